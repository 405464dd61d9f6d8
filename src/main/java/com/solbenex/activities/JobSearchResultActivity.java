/*
 * Shows paged job search results for a SearchFilter passed in the intent, loading ten per page as
 * the user scrolls to the bottom. loadJobs is guarded by the loading and hasMoreResults flags, so
 * only one request runs at a time and none follow the last page. Each success sets pageIndex from
 * the server's reported index and appends rows to the adapter. EventBus integer messages either
 * reset the list and reload (108) or close the screen (109). An empty adapter after a load shows a
 * placeholder whose action closes the activity.
 */
package com.solbenex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.ActivityJobSearchResultBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.views.NothingToShow;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.handlers.JobsListHandler;
import com.solbenex.models.JobsModel;
import com.solbenex.models.JobsSearchResultsModel;
import com.solbenex.models.SearchFilter;
import com.solbenex.utilities.UtilProject;
import com.solbenex.webserviceRetro.RetroService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class JobSearchResultActivity extends BaseProjectActivity {
    ActivityJobSearchResultBinding binding;
    private boolean loading;
    SearchFilter searchFilter;
    CommonAdapter<JobsModel> adapter;
    /**
     * Holds the page to request next. It is replaced from each response rather than incremented
     * locally.
     */
    int pageIndex = 0;//initially start from 0
    private boolean hasMoreResults = true;//initially we should fetch next page so make it true

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_search_result);
        searchFilter = (SearchFilter) getIntent().getSerializableExtra("BUNDLE");
        // The header text describes the filter before any results arrive.
        binding.setQuery(UtilProject.getInstance().describeFilter(searchFilter));
        // Must run before loadJobs, since loadJobs and its callbacks use the adapter created here.
        onSetupComplete();
        loadJobs();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resetting pageIndex and hasMoreResults before calling loadJobs lets the guard pass even when
     * the previous list had reached its last page.
     */
    @Subscribe
    public void onMessage(Integer message) {
        if (message == 108) {
            //clear all cached results
            pageIndex = 0;
            hasMoreResults = true;
            adapter.clearItems();
            loadJobs();
        } else if (message == 109) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(this, "JobSearchResultsScreen");
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        adapter = new CommonAdapter<>(R.layout.row_jobs, new ArrayList<>());
        JobsListHandler jobsListHandler = new JobsListHandler(adapter, this);
        adapter.setOnItemClickListener(jobsListHandler.getItemClickListener());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false at the bottom edge. This fires on every scroll
                // event there, and the guard in loadJobs drops repeats while a page is pending.
                if (!binding.nestedScrollView.canScrollVertically(1)) {
                    // Scroll View is scrolled to bottom
                    loadJobs();
                }
                if (!binding.nestedScrollView.canScrollVertically(-1)) {
                    // Scroll View is scrolled to top
                }
            }
        });
    }

    public void loadJobs() {
        if (!hasMoreResults || loading) {
            return;
        }
        NothingToShow.showProgress(binding.getRoot());
        loading = true;
        // The filter's location is reduced to city level before sending. A null result ends the
        // load without a request and leaves hasMoreResults unchanged, so later scrolls try again.
        SearchFilter filter = UtilProject.trimLocationToCity(searchFilter);
        if (filter == null) {
            loading = false;
            NothingToShow.hideNothing(binding.getRoot());
            return;
        }
        // Example: after a response reporting page 0 with more results, the next call asks for
        // page 1 with size 10.
        Call<JobsSearchResultsModel> call = ApplicationClass.getInstance().getApiServices().searchJobs(pageIndex, 10, filter);
        RetroService retroService = new RetroService();
        // On failure, loading is cleared so a later scroll can retry, and the server error screen
        // opens.
        retroService.setOnErrorListener(errorType -> {
            loading = false;
            NothingToShow.hideNothing(binding.getRoot());
            hideProgress();
            ServerErrorActivity.start(JobSearchResultActivity.this);
        });

        retroService.enqueue(call, jobsSearchResultsModel -> {
            loading = false;
            hasMoreResults = jobsSearchResultsModel.isHasMoreResults();
            // Example: a response whose getPageIndex() is 2 sets pageIndex to 3.
            pageIndex = jobsSearchResultsModel.getPageIndex() + 1;//for next call, increase this pageIndex if response was a success
            NothingToShow.hideNothing(binding.getRoot());
            ArrayList<JobsModel> models = jobsSearchResultsModel.getJobsDataModels();
            // A null or empty list adds nothing but still goes through the empty-state check
            // below.
            if (!isNullOrEmpty(models))
                adapter.addItems(models);
            updateEmptyState();
        });
    }

    /**
     * Runs after each successful page. The placeholder appears only when the adapter has no rows
     * at all, so an empty later page leaves earlier results visible.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            NothingToShow.showNothingWithAction(binding.getRoot(), getString(R.string.we_are_sorry), getString(R.string.msg_no_jobs), R.drawable.img_no_job_found, getString(R.string.change_your_criteria), v -> finish());
        } else {
            NothingToShow.hideNothing(binding.getRoot());
        }
    }
}
