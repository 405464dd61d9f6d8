/*
 * Shows the user's job posts, parsed from a JSON "response" argument, in a RecyclerView with a
 * hidden bottom sheet of actions. ManagePostAdapter receives the sheet so a row can open it, and
 * the row records the chosen post in the static selectedPosition and selectedJobId. Each sheet
 * action reads the post at selectedPosition and builds an intent through actionIntent, which hides
 * the sheet and adds the screen name and job id. DialogActivity is then started for the edit,
 * status or visibility screen. An empty list shows a placeholder instead.
 */
package com.solbenex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbenex.R;
import com.solbenex.activities.DialogActivity;
import com.solbenex.adapters.ManagePostAdapter;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.views.NothingToShow;
import com.solbenex.models.ManageJobPostModel;

import java.util.ArrayList;

/**
 * Lists the user's posts from the "response" argument (a JSON array, or "NoPosts"). A row's menu
 * sets selectedPosition and selectedJobId and opens the sheet of actions.
 */
public class ManagePostsFragment extends BaseProjectFragment {
    /**
     * Static, so the values are shared by every instance and outlive the view. Each action needs
     * an index within jobPosts, so a row must set it before the sheet is used.
     */
    public static int selectedPosition;
    public static String selectedJobId;

    /**
     * Starts empty so the adapter and the empty check work when no posts are parsed.
     */
    private ArrayList<ManageJobPostModel> jobPosts = new ArrayList<>();
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheetView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_posts, container, false);
        // Needs arguments to be set; a missing "response" key gives null and leaves the list
        // empty.
        String response = getArguments().getString("response");
        if (response != null && !response.equals("NoPosts")) {
            // The TypeToken keeps the generic element type, so Gson builds ManageJobPostModel
            // items and not maps.
            ArrayList<ManageJobPostModel> posts = new Gson().fromJson(response, new TypeToken<ArrayList<ManageJobPostModel>>() {
            }.getType());
            // Gson returns null for empty input, which keeps the initial empty list.
            if (posts != null) {
                jobPosts = posts;
            }
        }
        LinearLayout bottomSheetContainer = view.findViewById(R.id.bottomSheetContainer);
        bottomSheetView = view.findViewById(R.id.bottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
        // The sheet starts hidden, so only a row's menu shows it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        RecyclerView recyclerView = view.findViewById(R.id.rvManagePosts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same list instance, so it shows exactly what the actions index
        // into.
        recyclerView.setAdapter(new ManagePostAdapter(getActivity(), jobPosts, bottomSheetBehavior, bottomSheetView, bottomSheetContainer));
        if (jobPosts.isEmpty()) {
            NothingToShow.showNothing(view, "No posts yet", "Jobs you post will show here.", R.drawable.img_no_post);
        }

        view.findViewById(R.id.tvEditPost).setOnClickListener(v -> {
            ManageJobPostModel post = jobPosts.get(selectedPosition);
            // Numeric fields are turned into strings with String.valueOf, so the edit screen reads
            // every value as a String; a missing text field goes through as a null extra.
            startActivity(actionIntent("editposts")
                    .putExtra("org", post.getOrganization())
                    .putExtra("title", post.getJobTitle())
                    .putExtra("placeId", post.getJobLocationPlaceId())
                    .putExtra("loc", post.getJobLocation())
                    .putExtra("minexp", String.valueOf(post.getMinExperience()))
                    .putExtra("maxexp", String.valueOf(post.getMaxExperience()))
                    .putExtra("minsal", String.valueOf(post.getMinSalary()))
                    .putExtra("maxsal", String.valueOf(post.getMaxSalary()))
                    .putExtra("jd", post.getJobDescription())
                    .putExtra("jurl", post.getJobUrl())
                    .putExtra("orglogo", post.getOrgLogo())
                    .putExtra("visibility", post.getJobVisibility())
                    .putExtra("jobStatus", post.getJobStatus()));
        });
        view.findViewById(R.id.tvChangeStatus).setOnClickListener(v ->
                startActivity(actionIntent("changestatus").putExtra("status", jobPosts.get(selectedPosition).getJobStatus())));
        view.findViewById(R.id.tvVisibility).setOnClickListener(v ->
                startActivity(actionIntent("visibilitysettings").putExtra("status", jobPosts.get(selectedPosition).getJobVisibility())));
        return view;
    }

    /**
     * Closes the sheet and starts the DialogActivity screen for the pending job.
     */
    private Intent actionIntent(String screenName) {
        // Hiding the sheet here means every action closes it before its screen starts.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetView.setVisibility(View.GONE);
        return new Intent(getActivity(), DialogActivity.class)
                .putExtra("screenName", screenName)
                .putExtra("JobId", selectedJobId);
    }
}
