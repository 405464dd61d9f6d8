package com.solbenex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.databinding.FragmentContactsChildBinding;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.utilities.UtilProject;

/**
 * A contacts list page; its invite text shares the app.
 */
public class NetworkChildFragment extends BaseProjectFragment {
    FragmentContactsChildBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentContactsChildBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void shareApp(View view) {
        UtilProject.shareApp(requireActivity());
    }
}
