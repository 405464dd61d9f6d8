/*
 * Shows one candidate's profile for review against a job and lets the reviewer change the
 * candidate's interest status. The host must call setProfile and setJobId before the view is
 * created, because onCreateView reads the profile straight away, and the fragment must be attached
 * to a CandidateReviewActivity. After a status update succeeds, the binding shows the new status
 * and the activity is asked to move to the next review or finish.
 */
package com.solbenex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.activities.CandidateReviewActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.FragmentReviewCandidateBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.enums.JobInterestStatus;
import com.solbenex.models.UserProfileData;
import com.solbenex.webserviceRetro.RetroService;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class FragmentCandidateReview extends BaseProjectFragment {
    FragmentReviewCandidateBinding binding;
    UserProfileData profile;
    CandidateReviewActivity reviewActivity;
    String jobId;

    private void setupEducation() {
        // Hides the whole education section when the profile has no education entries, otherwise
        // lists them with row_education rows; setupWorkHistory does the same for work history.
        ArrayList educationDetails = profile.getEducationData();
        if (isCollectionEmpty(educationDetails)) {
            binding.topLayout.setVisibility(View.GONE);
            return;
        }
        binding.topLayout.setVisibility(View.VISIBLE);
        binding.recyclerLayoutPrimary.recyclerView.setAdapter(new CommonAdapter<>(R.layout.row_education, educationDetails));

    }

    private void setupWorkHistory() {
        ArrayList experienceModels = profile.getWorkHistory();
        if (isCollectionEmpty(experienceModels)) {
            binding.bottomLayout.setVisibility(View.GONE);
            return;
        }
        binding.bottomLayout.setVisibility(View.VISIBLE);

        binding.recyclerLayoutSecondary.recyclerView.setAdapter(new CommonAdapter<>(R.layout.row_experience, experienceModels));
    }

    public void downloadResume() {

        String link = binding.getUserProfile().getResume();
        // TextUtils.isEmpty covers both a null and an empty link, so profiles without a resume do
        // nothing.
        if (TextUtils.isEmpty(link)) return;
        Utilities.getInstance().downloadFile(getActivity(), link);
    }

    public FragmentCandidateReview() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentReviewCandidateBinding.inflate(inflater, container, false);

        binding.setUserProfile(profile);
        binding.setCandidateReviewFragment(this);
        // The status arrives as a string and must parse as an integer, or parseInt throws; an id
        // matching no constant, such as 7, shows as All.
        binding.setJobInterestStatus(JobInterestStatus.fromId(Integer.parseInt(profile.getCandidateStatus())));
        setupWorkHistory();
        setupEducation();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        // The cast fails with ClassCastException if the fragment is attached to any other
        // activity.
        reviewActivity = (CandidateReviewActivity) context;
        super.onAttach(context);
    }

    public void updateInterestStatus(JobInterestStatus jobInterestStatus) {

        // Request body keys are JobId, JobInterestStatus (the enum's numeric id, e.g. 1 for
        // Shortlisted) and ProfileId.
        HashMap<String, Object> result = new HashMap<>();
        result.put("JobId", jobId);
        result.put("JobInterestStatus", jobInterestStatus.getId());
        result.put("ProfileId", profile.getId());
        RetroService retroService = new RetroService();
        Call call = ApplicationClass.getInstance().getApiServices().updateJobInterestStatus(result);
        retroService.enqueue(this, call, eventModel -> {
            // The displayed status changes only after the server accepts the update, and
            // reviewActivity is null-checked since it is only assigned in onAttach.
            binding.setJobInterestStatus(jobInterestStatus);
            if (reviewActivity != null) reviewActivity.showNextReviewOrFinish();
        });


    }

    public void setProfile(UserProfileData profileData) {
        this.profile = profileData;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
