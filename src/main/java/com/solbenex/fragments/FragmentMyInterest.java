/*
 * Lists the signed-in user's job interests, loading them five at a time with Volley as the user
 * scrolls to the bottom of the nested scroll view. Paging runs through shared state: the jobs list
 * the adapter displays, pageIndex, the loading flag and the last parsed resultModel. Reaching the
 * bottom appends a placeholder row, advances pageIndex and calls loadJobs; the response removes
 * that placeholder and appends the new jobs, while a failure removes it and rolls pageIndex back.
 * After each response, an empty-state view with a shortcut back to MainActivity is shown or hidden
 * according to the adapter's contents.
 */
package com.solbenex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.solbenex.R;
import com.solbenex.activities.MainActivity;
import com.solbenex.adapters.MyJobInterestsAdapter;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.FragmentMyJobInterestBinding;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.views.NothingToShow;
import com.solbenex.models.JobsModel;
import com.solbenex.models.MyJobInterestMainModel;
import com.solbenex.preferences.AccessTokenPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentMyInterest extends BaseProjectFragment {

    private RecyclerView recyclerView;
    private MyJobInterestsAdapter adapter;
    /**
     * Shared with the adapter from onCreateView on; it holds the loaded jobs plus, while a page is
     * in flight, one trailing placeholder row.
     */
    private ArrayList<JobsModel> jobs = new ArrayList<>();
    private FragmentMyJobInterestBinding binding;
    private NestedScrollView scrollView;
    private MyJobInterestMainModel resultModel;

    /**
     * Set while a request is outstanding so the scroll listener does not start a second one.
     */
    private boolean loading = false;

    private int pageIndex = 0;
    private int pageSize = 5;

    public FragmentMyInterest() {
    }

    private void loadJobs() {
        ProgressDialog progressDialog =new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Only the first page blocks the screen with a dialog; later pages show the placeholder
        // row instead.
        if (pageIndex==0)
            progressDialog.show();
        // After one scroll to the bottom, for example, this URL carries Index=1&PageSize=5.
        String url = "https://api.jobboard.example/api/Jobs/GetMyJobsInterests?Index=" + pageIndex + "&PageSize=" + pageSize;

        loading = true;

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url ,null,
                response -> {
                    progressDialog.dismiss();
                    if (null != response) {
                        loading = false;

                        // Drops the last row, which after a scroll is the placeholder added by
                        // addLoadingItem; on the first load the list is still empty, so nothing is
                        // removed.
                        if (jobs.size() > 0) {
                            jobs.remove(jobs.size() - 1);
                        }
                        resultModel = new Gson().fromJson(response.toString(), MyJobInterestMainModel.class);

                        // When the server reports no further results, the adapter's hasMore flag
                        // is cleared on the UI thread.
                        if (resultModel != null && !resultModel.isHasMoreResults()) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    if (adapter != null)
                                        adapter.hasMore = false;
                                });
                            }
                        }
                        if (resultModel != null && resultModel.getJobs() != null && resultModel.getJobs().size() > 0) {
                            jobs.addAll(resultModel.getJobs());
                        }
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                if (jobs != null && jobs.size() > 0) {
                                    if (adapter != null)
                                        adapter.updateJobs(jobs);
                                } else if (jobs == null) {
                                } else if (pageIndex > 0 && jobs.size() == 0) {
                                } else if (jobs.size() == 0) {
                                }
                            });
                    }

                    else {
                        loading = false;
                    }
                    if (isAdded())
                        updateEmptyState();
                }, error -> {
            // Stops once the fragment is detached; the success path then skips its empty state too.
            if(!isAdded()){
                return;
            }
            progressDialog.dismiss();
            loading = false;
            // Removes the placeholder after a failed page and steps pageIndex back, so the next
            // scroll to the bottom requests the failed page again.
            if (jobs != null && jobs.size() > 0) {
                jobs.remove(jobs.size() - 1);
                pageIndex--;
                adapter.updateJobs(jobs);
            }
            updateEmptyState();
        }

        ) {


            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer  " + AccessTokenPreference.getInstance().loadAccessToken(FragmentMyInterest.this.getActivity()).getAccess_token());
                return headers;
            }
        };
        ApplicationClass.getInstance().addToRequestQueue(jsonObjReq);

    }

    private void updateEmptyState() {
        // Any loaded job hides the empty state; otherwise it is shown with a button that restarts
        // MainActivity with the task cleared and finishes the current activity.
        if (adapter !=null && !isCollectionEmpty(adapter.getJobs())) {
            NothingToShow.hideNothing(this);
            return;
        }
        NothingToShow.showNothingWithAction(this, getString(R.string.no_interest_yet), getString(R.string.msg_no_interest), R.drawable.img_no_interest, getString(R.string.show_jobs), view -> {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        });
    }

    private void addLoadingItem(int index) {
        // This JobsModel(1) entry stands in as the trailing loading row that the response or error
        // handler removes again.
        JobsModel progressBarItem = new JobsModel(1);
        jobs.add(progressBarItem);
        adapter.notifyItemInserted(jobs.size() - 1);


        // pageIndex moves forward before loadJobs builds its URL, so that request asks for the
        // next page; the error handler steps it back.
        pageIndex++;

        loadJobs();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyJobInterestBinding.inflate(inflater, container, false);
        recyclerView = binding.recyclerView;
        scrollView = binding.nestedScroll;
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new MyJobInterestsAdapter(getActivity(), jobs, recyclerView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the child's height minus the view's
            // height, e.g. 2000 - 800 = 1200.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                // resultModel is the last parsed page, so further pages are requested only while
                // the server says more exist, and the loading flag blocks duplicates.
                if (resultModel.isHasMoreResults()) {
                    int index = jobs.size() - 1;
                    if (!loading) {
                        addLoadingItem(index);
                    }


                }
            }
        });


        // Requests the current pageIndex, which starts at 0, as soon as the view is built.
        loadJobs();
        return binding.getRoot();
    }


}
