/*
 * Shows the job search form with a paged feed of suggested jobs under it. loadNextPage fetches ten
 * jobs per page through RetroService, drops jobs the user already sent interest for, and appends
 * the rest to the adapter. It keeps fetching while a page was filtered to nothing or fewer than
 * four rows show. Reaching the bottom of the scroll view, swipe-to-refresh and an EventBus message
 * of 102 all feed the same paging state (pageIndex, hasMoreResults, loadingInProgress), while
 * onSearchClick copies the bound SearchFilter, attaches a place id from the location autocomplete
 * and opens the results screen.
 */
package com.solbenex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.solbenex.R;
import com.solbenex.activities.JobSearchResultActivity;
import com.solbenex.activities.PostJobActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.FragmentJobsSearchBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.defaultClasses.utils.UtilitiesV2;
import com.solbenex.defaultClasses.utils.placeapi.PlacesAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.placeapi.models.PredictionsItem;
import com.solbenex.defaultClasses.views.NothingToShow;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.handlers.JobsListHandler;
import com.solbenex.models.JobsMainResultSet;
import com.solbenex.models.JobsModel;
import com.solbenex.models.SearchFilter;
import com.solbenex.webserviceRetro.RetroService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class JobsSearchFragment extends BaseProjectFragment {
    FragmentJobsSearchBinding binding;
    CommonAdapter<JobsModel> adapter;
    /**
     * True from the moment a request is enqueued until its success or error callback runs;
     * loadNextPage refuses to start another meanwhile.
     */
    private boolean loadingInProgress;
    int pageIndex = 0;
    private boolean hasMoreResults = true;


    public JobsSearchFragment() {
        // Required empty public constructor
    }

    private void setupScrollListener() {
        binding.nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Bottom of the scroll content: scrollY equals the child's height minus the view's
            // height, e.g. 3000 - 1000 = 2000.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                binding.addButton.show();
                loadNextPage();
            }
            // This direction check runs after the bottom check, so its show or hide is the
            // button's final state for the callback: shown when scrolling up or staying put,
            // hidden when scrolling down.
            if (scrollY <= oldScrollY) {
                binding.addButton.show();

            } else {
                binding.addButton.hide();
            }
        });
    }

    private void updateLayoutVisibility() {
        // With no rows the two views are passed to swapVisibility in one order, otherwise in the
        // other, so the screen switches layout once jobs arrive.
        if (adapter.getItemCount() == 0) {
            UtilitiesV2.getInstance().swapVisibility(binding.searchCard, binding.suggestionLayout);
        } else
            UtilitiesV2.getInstance().swapVisibility(binding.suggestionLayout, binding.searchCard);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    public void loadNextPage() {
        // A page is started only when none is in flight and the last response said more results
        // exist.
        if (loadingInProgress || !hasMoreResults) return;

        Call<JobsMainResultSet> call = ApplicationClass.getInstance().getApiServices().getJobs(pageIndex, 10);
        loadingInProgress = true;
        RetroService retroService = new RetroService();
        // On failure the flag is cleared so a later scroll or refresh can retry the same
        // pageIndex.
        retroService.setOnErrorListener(errorType -> {
            loadingInProgress = false;
            updateLayoutVisibility();
        });
        retroService.enqueue(this, call, jobsMainResultSet -> {

            // A null body or job list clears loadingInProgress below, so a later scroll or refresh
            // asks again.
            if (jobsMainResultSet != null && jobsMainResultSet.getJobs() != null) {
                loadingInProgress = false;
                hasMoreResults = jobsMainResultSet.isHasMoreResults();
                // Uses the index the server returned rather than the one sent, e.g. a response for
                // page 2 sets pageIndex to 3.
                pageIndex = jobsMainResultSet.getPageIndex() + 1;
                ArrayList<JobsModel> filteredJobs = filterInterested(jobsMainResultSet.getJobs());
                if (!isCollectionEmpty(filteredJobs))
                    adapter.addItems(filteredJobs);
                updateLayoutVisibility();
                // Chains another request when a non-empty page lost all its jobs to the filter, or
                // when fewer than four rows are showing. For example, ten jobs that all have
                // interest sent give zero rows, and page 1 is fetched at once. The chain ends once
                // hasMoreResults is false.
                if ((!isCollectionEmpty(jobsMainResultSet.getJobs()) && isCollectionEmpty(filteredJobs)) || adapter.getItemCount() < 4)
                    loadNextPage();
                return;
            }
            loadingInProgress = false;
            updateLayoutVisibility();
        });
    }

    private ArrayList<JobsModel> filterInterested(ArrayList<JobsModel> jobs) {
        ArrayList<JobsModel> filteredJobs = new ArrayList<>();
        for (JobsModel jobsModel : jobs) {
            if (!jobsModel.isInterestSent()) filteredJobs.add(jobsModel);
        }
        return filteredJobs;
    }

    /**
     * Resets paging and empties the list before reloading; loadingInProgress is left as is, so
     * with a request in flight the new loadNextPage returns at once.
     */
    public void refresh() {
        pageIndex = 0;
        hasMoreResults = true;
        adapter.clearItems();
        loadNextPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentJobsSearchBinding.inflate(inflater, container, false);
        binding.setJobsFragment(this);
        if (getParentFragment() != null) {
            // Any parent fragment is cast to SearchParentFragment, and the filter it holds becomes
            // the binding's SearchFilter that onSearchClick and logSearch read.
            SearchParentFragment searchParentFragment = (SearchParentFragment) getParentFragment();
            binding.setSearchFilter(searchParentFragment.getSearchFilter());

        }

        setupScrollListener();
        adapter = new CommonAdapter<>(R.layout.row_jobs, new ArrayList<>());
        JobsListHandler jobsListHandler = new JobsListHandler(adapter, getProjectActivity());
        adapter.setOnItemClickListener(jobsListHandler.getItemClickListener());
        binding.layoutRecycler.recyclerView.setNestedScrollingEnabled(false);
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
        setEnterActionButton(binding.jobTitleField, binding.applyButton);
        setEnterActionButton(binding.organizationField, binding.applyButton);
        setEnterActionButton(binding.locationField, binding.applyButton);
        // Registers for EventBus; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        binding.swipeRefresh.setOnRefreshListener(this::refresh);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads only after onCreateView has built the adapter and binding that the
        // callbacks use.
        loadNextPage();

    }

    public void onPostJobClick(View view) {
        startActivity(new Intent(getActivity(), PostJobActivity.class));
    }

    public void onSearchClick(View view) {
        if (!Utilities.getInstance().isNetworkAvailable(requireContext())) {
            return;
        }
        Utilities.getInstance().hideKeyboard(getActivity());
        SearchFilter searchFilter;
        try {
            // Works on a clone so the place id set below does not change the filter bound to the
            // form.
            searchFilter = (SearchFilter) binding.getSearchFilter().clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }
        String searchText = searchFilter.getLocation();
        if (!isStringEmpty(searchText)) {
            // A location of one or two characters, e.g. "NY", is rejected with a toast; an empty
            // location skips the place lookup.
            if (searchText.length() < 3) {
                showShortToast(getString(R.string.msg_three_char_location));
                return;
            }
            PlacesAutoCompleteAdapter placesAutoCompleteAdapter = (PlacesAutoCompleteAdapter) binding.locationField.getAdapter();

            String placeId = null;
            for (PredictionsItem predictionsItem : placesAutoCompleteAdapter.getPredictions()) {
                // The typed text must equal a prediction's display text exactly; the first match
                // supplies the place id, and no match leaves the filter without one.
                if (predictionsItem.getDisplayText().equals(searchText)) {
                    placeId = predictionsItem.getPlaceId();
                    break;
                }
            }
            if (!isStringEmpty(placeId)) searchFilter.setPlaceId(placeId);
        }
        logSearch();
        startActivity(new Intent(requireContext(), JobSearchResultActivity.class).putExtra("BUNDLE", searchFilter));
    }

    private void logSearch() {
        SearchFilter searchFilter = binding.getSearchFilter();
        Bundle bundle = new Bundle();
        bundle.putString("location_search", searchFilter.getLocation());
        bundle.putString("title_search", searchFilter.getJobTitle());
        bundle.putString("organization_search", searchFilter.getOrganization());
        FirebaseAnalyticsProject.logEvent(getActivity(), "search_job", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        NothingToShow.hideNothing(binding.getRoot());
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        // Shows the NothingToShow progress view and turns off the swipe spinner; unlike
        // hideProgress, it does not call the superclass method.
        NothingToShow.showProgress(binding.getRoot());
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(getActivity(), "JobSearchScreen");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer message) {
        if (message == 102) {
            refresh();
        }
    }
}
