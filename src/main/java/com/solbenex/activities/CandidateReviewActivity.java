/*
 * Loads the candidates for one job, optionally limited to a single interest status, and shows each
 * candidate as a FragmentCandidateReview page in a pager. The job id and status come from intent
 * extras and drive both the request and the empty-state text chosen when no candidates come back.
 * When results arrive, the pages are built, a toolbar progress bar tracks the current page, and a
 * one-time hint dialog may appear based on a stored preference. showNextReviewOrFinish steps
 * through the pages and closes the screen after the last one. On destroy the hint dialog is
 * dismissed, and if a ContainerActivity is registered in the application's context map, it is
 * asked to fetch job posts again.
 */
package com.solbenex.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.ActivityCandidateReviewBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.models.BeanViewPager;
import com.solbenex.defaultClasses.utils.PrefSetup;
import com.solbenex.defaultClasses.views.NothingToShow;
import com.solbenex.dialogs.CommonDialog;
import com.solbenex.enums.JobInterestStatus;
import com.solbenex.fragments.FragmentCandidateReview;
import com.solbenex.models.UserProfileData;
import com.solbenex.webserviceRetro.RetroService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CandidateReviewActivity extends BaseProjectActivity {

    ActivityCandidateReviewBinding binding;
    String jobId;
    int jobStatus;
    CommonDialog dialog = null;

    private void showReviews(List<UserProfileData> userProfiles) {
        ArrayList<BeanViewPager> viewFragments = new ArrayList<>();
        // One page per profile, each given the same job id so that its review actions refer to
        // this job.
        for (UserProfileData profile : userProfiles) {
            FragmentCandidateReview fragmentCandidateReview = new FragmentCandidateReview();
            fragmentCandidateReview.setProfile(profile);
            fragmentCandidateReview.setJobId(jobId);
            viewFragments.add(new BeanViewPager("", fragmentCandidateReview));
        }

        // The adapter must be set before setupProgressBar, which reads the adapter's page count.
        setupPager(binding.customViewPager, viewFragments);
        setupProgressBar();
    }

    private void showEmptyState(List<UserProfileData> userProfiles) {
        if (isNullOrEmpty(userProfiles)) {
            // These defaults apply to any status the switch does not name, such as All.
            int title = R.string.no_response_yet, msg = R.string.msg_no_response;
            JobInterestStatus status = JobInterestStatus.fromId(jobStatus);
            switch (status) {
                case Pending:
                    title = R.string.title_no_pending;
                    msg = R.string.msg_no_pending;
                    break;
                case Hired:
                    title = R.string.title_no_hired;
                    msg = R.string.msg_no_hired;
                    break;
                case Rejected:
                    title = R.string.title_no_rejected;
                    msg = R.string.msg_no_rejected;
                    break;
                case Shortlisted:
                    title = R.string.title_no_shortlisted;
                    msg = R.string.msg_no_shortlisted;
                    break;
            }
            NothingToShow.showNothing(this, getString(title), getString(msg),
                    R.drawable.bg_no_response_job);
        } else NothingToShow.hideNothing(this);
    }

    private void setupProgressBar() {
        ProgressBar progressBar = binding.toolbarLayout.progressBar;
        // Progress starts at page 1 and the maximum is the page count; secondary progress is also
        // the count, so it fills the whole bar behind the primary progress.
        progressBar.setProgress(1);
        progressBar.setSecondaryProgress(binding.customViewPager.getAdapter().getCount());
        progressBar.setMax(binding.customViewPager.getAdapter().getCount());
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_white));
        binding.customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so with 4 candidates selecting position 2 shows 3 of 4.
                binding.toolbarLayout.progressBar.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadReviews() {
        Call<List<UserProfileData>> request = ApplicationClass.getInstance().getApiServices()
                .getJobCandidates(jobId, jobStatus == JobInterestStatus.All.getId() ? null : "" + jobStatus);
        new RetroService().enqueue(this, request, userProfileData -> {
            // The empty state is decided first, and pages plus the hint are only built for a
            // non-empty list.
            showEmptyState(userProfileData);
            if (!isNullOrEmpty(userProfileData)) {
                showReviews(userProfileData);
                showHintIfNeeded();
            }
        });
    }

    private void showHintIfNeeded() {
        if (!PrefSetup.getInstance().getBoolean("HINT_SEEN")) {
            dialog = new CommonDialog(this, R.layout.dialog_review_educate,
                    (view, object) -> {
                        PrefSetup.getInstance().setBoolean("HINT_SEEN", (boolean) object[0]);
                        dialog.dismiss();
                    });
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_candidate_review);
        jobId = getIntent().getStringExtra("JOB_ID");
        // A missing JOB_STATUS defaults to 0.
        jobStatus = getIntent().getIntExtra("JOB_STATUS", 0);
        // Runs after both extras are read, since the request uses jobId and jobStatus.
        loadReviews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) dialog.dismiss();
        // The container is looked up by the "ContainerActivity" key and refreshed only when
        // present, so its job list can reflect changes made while reviewing.
        if (ApplicationClass.getInstance().getContexts().get("ContainerActivity") != null)
            ((ContainerActivity) ApplicationClass.getInstance().getContexts().get("ContainerActivity")).fetchJobPosts();
    }

    public void showNextReviewOrFinish() {
        // At the last index, count minus one, the screen closes; with 3 pages, index 2 finishes
        // and indexes 0 and 1 advance by one. The pager adapter must already be set by
        // showReviews.
        if (binding.customViewPager.getCurrentItem() == binding.customViewPager.getAdapter().getCount() - 1)
            finish();
        else
            binding.customViewPager.setCurrentItem(binding.customViewPager.getCurrentItem() + 1);
    }
}
