/*
 * Placeholder screen that shows the app name as the toolbar title each time it resumes. Its
 * progress methods are overridden to do nothing.
 */
package com.solbenex.defaultClasses.fragmentsBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solbenex.R;

public class FragmentDummy extends BaseProjectFragment {

    public View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the view field as it stands; nothing in this class inflates or assigns it.
        initViews();
        return view;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.app_name));
    }

    /**
     * Left empty, so progress requests are not forwarded to the host activity.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
