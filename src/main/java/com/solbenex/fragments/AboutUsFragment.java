/*
 * Hosts the about screen: data binding routes its click handlers here, and most of them hand the
 * host activity to a UtilProject helper, while the posts and interests handlers open
 * ContainerActivity with a "screen" extra. The posts handler first fetches the user's posts
 * through RetroService and passes the outcome on as a "response" extra: the posts serialized to
 * JSON with Gson, or "NoPosts" when RetroService reports an error. Every visit through onResume
 * logs the screen to analytics.
 */
package com.solbenex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.FragmentAboutBinding;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragmentParent;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.utilities.UtilProject;
import com.solbenex.webserviceRetro.RetroService;

import java.util.Objects;

import retrofit2.Call;

public class AboutUsFragment extends BaseProjectFragmentParent {
    FragmentAboutBinding binding;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        // Gives the layout this fragment so its click bindings can call the public on...Click
        // methods.
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void onRateClick(View view) {
        // requireNonNull makes a click after the fragment has lost its activity throw instead of
        // passing null to the helper.
        UtilProject.sendFeedbackEmail(Objects.requireNonNull(getActivity()));
    }

    public void onShareClick(View view) {
        // Either callback opens the same managePost screen, so that screen receives the posts as
        // JSON on success or the literal "NoPosts" on error.
        Call call = ApplicationClass.getInstance().getApiServices().getMyPosts();
        RetroService retroService = new RetroService();
        retroService.setOnErrorListener(errorType -> startActivity(new Intent(getActivity(), ContainerActivity.class).putExtra("screen", "managePost").putExtra("response", "NoPosts")));
        retroService.enqueue(this, call, data -> startActivity(new Intent(getActivity(), ContainerActivity.class).putExtra("screen", "managePost").putExtra("response", new Gson().toJson(data))));
    }

    public void onInterestsClick(View view) {
        startActivity(new Intent(getActivity(), ContainerActivity.class).putExtra("screen", "interests"));
    }

    public void onTermsClick(View view) {
        UtilProject.openPrivacyPolicy(Objects.requireNonNull(getActivity()));
    }

    public void onPrivacyClick(View view) {
        UtilProject.openPlayStore(Objects.requireNonNull(getActivity()));
    }

    public void onFeedbackClick(View view) {
        UtilProject.shareApp(Objects.requireNonNull(getActivity()));
    }

    public void onHelpClick(View view) {
        UtilProject.openTermsOfService(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen is logged each time onResume runs, after the superclass work.
        FirebaseAnalyticsProject.logScreen(getActivity(), "AboutScreen");
    }

    public void onContactClick(View view) {
        UtilProject.openWebsite(Objects.requireNonNull(getActivity()));
    }
}
