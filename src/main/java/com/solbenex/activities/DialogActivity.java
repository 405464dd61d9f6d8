/*
 * Shows one dialog-style fragment chosen by the "screenName" intent extra, compared ignoring case:
 * change status, visibility settings, edit post, add post, or a web page for "read_more". Each
 * show method copies the relevant intent extras into a fresh argument bundle and commits its
 * fragment into the same container. The toolbar title and navigation icon are set per screen. A
 * missing screen name closes the activity at once.
 */
package com.solbenex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.solbenex.R;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.utils.UtilitiesV2;
import com.solbenex.dialogs.ChangeStatusDialog;
import com.solbenex.dialogs.EditPostDialog;
import com.solbenex.dialogs.VisibilitySettingsDialog;
import com.solbenex.fragments.WebViewFragment;

public class DialogActivity extends BaseProjectActivity {
    /**
     * Static, so any value written here outlives this activity and is seen by every later instance
     * in the process. It starts as "all".
     */
    public static String defaultVisibility = "all";

    /**
     * Uses add rather than replace, so the web view fragment stacks on top of anything already in
     * the container. The page address reaches the fragment under the "url" argument.
     */
    private void showWebView(String url) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment currentFragment = new WebViewFragment();
        ft.add(R.id.dialog_frags, currentFragment);
        Bundle args = new Bundle();
        args.putString("url", url);
        currentFragment.setArguments(args);
        ft.commit();
    }

    /**
     * Uses the same EditPostDialog as the edit screen, but with "edit" set to false and no job
     * fields, so the fragment starts from an empty post.
     */
    private void showAddPost() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment editPostDialog = new EditPostDialog();
        ft.replace(R.id.dialog_frags, editPostDialog);
        Bundle args = new Bundle();
        args.putBoolean("edit", false);
        editPostDialog.setArguments(args);
        ft.commit();
    }

    /**
     * Forwards only the current status and job id from the intent. Key case matters: "JobId" is
     * read and written with a capital J.
     */
    private void showChangeStatus() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment changeStatusDialog = new ChangeStatusDialog();
        ft.replace(R.id.dialog_frags, changeStatusDialog);
        Bundle args = new Bundle();
        String jobStatus = getIntent().getExtras().getString("status");
        String jobId = getIntent().getExtras().getString("JobId");
        args.putString("status", jobStatus);
        args.putString("JobId", jobId);
        changeStatusDialog.setArguments(args);
        ft.commit();
    }

    /**
     * Copies every job field from the intent under the same keys, plus "edit" set to true, so the
     * fragment can prefill its form. Any extra the caller omits arrives as null.
     */
    private void showEditPost() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment editPostDialog = new EditPostDialog();
        ft.replace(R.id.dialog_frags, editPostDialog);
        Bundle args = new Bundle();
        String jobId = getIntent().getExtras().getString("JobId");
        args.putBoolean("edit", true);
        args.putString("JobId", jobId);
        args.putString("org", getIntent().getExtras().getString("org"));
        args.putString("title", getIntent().getExtras().getString("title"));
        args.putString("placeId", getIntent().getExtras().getString("placeId"));
        args.putString("loc", getIntent().getExtras().getString("loc"));
        args.putString("minexp", getIntent().getExtras().getString("minexp"));
        args.putString("maxexp", getIntent().getExtras().getString("maxexp"));
        args.putString("minsal", getIntent().getExtras().getString("minsal"));
        args.putString("maxsal", getIntent().getExtras().getString("maxsal"));
        args.putString("jd", getIntent().getExtras().getString("jd"));
        args.putString("jurl", getIntent().getExtras().getString("jurl"));
        args.putString("orglogo", getIntent().getExtras().getString("orglogo"));
        args.putString("visibility", getIntent().getExtras().getString("visibility"));
        args.putString("jobStatus", getIntent().getExtras().getString("jobStatus"));
        editPostDialog.setArguments(args);
        ft.commit();
    }

    private void showVisibilitySettings() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment visibilitySettingsDialog = new VisibilitySettingsDialog();
        ft.replace(R.id.dialog_frags, visibilitySettingsDialog);
        Bundle args = new Bundle();
        String jobStatus = getIntent().getExtras().getString("status");
        String jobId = getIntent().getExtras().getString("JobId");
        args.putString("status", jobStatus);
        args.putString("JobId", jobId);
        visibilitySettingsDialog.setArguments(args);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_keyboard_backspace_white_24dp);
        // The intent must carry extras. A missing "screenName" ends the activity before any of the
        // view setup below runs.
        String screenName = getIntent().getExtras().getString("screenName");
        if (screenName == null) {
            finish();
            return;
        }

        if (screenName.equalsIgnoreCase("changestatus")) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("Change Status");
            toolbar.setTitle("Change Status");
            // Change status swaps the back arrow for a close icon, while the other screens keep
            // the arrow set above.
            toolbar.setNavigationIcon(R.drawable.ic_close_white_36dp);
            showChangeStatus();
        } else if (screenName.equalsIgnoreCase("visibilitysettings")) {
            showVisibilitySettings();
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("Visibility Settings");
            toolbar.setTitle("Visibility Settings");
        } else if (screenName.equalsIgnoreCase("editposts")) {
            // The edit and add screens hide the toolbar entirely, so the titles set just after
            // have no visible effect on it.
            toolbar.setVisibility(View.GONE);
            showEditPost();
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("Edit Post");
            toolbar.setTitle("Edit Post");
        } else if (screenName.equalsIgnoreCase("Addpost")) {
            toolbar.setVisibility(View.GONE);
            showAddPost();
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("Add Post");
            toolbar.setTitle("Add Post");
        }

        // The floating button is hidden right away, and its listener only shows a placeholder
        // snackbar if the button is ever shown.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.hide();
        fab.setOnClickListener(view -> Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null)
                .show());

        // This is checked separately from the chain above, which has no "read_more" branch. The
        // title is shown as "title@company", and the toolbar is made visible.
        if (screenName.equalsIgnoreCase("read_more")) {
            String title=getIntent().getExtras().getString("title");
            String url = getIntent().getExtras().getString("url");
            String company=getIntent().getExtras().getString("company");
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(title+"@"+company);
                    toolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
            showWebView(url);
            toolbar.setNavigationOnClickListener(v -> finish());
            // The share button sits inside the toolbar layout and is made visible only for this
            // screen. Tapping it shares the page address with a fixed prompt text.
            View share=toolbar.findViewById(R.id.ivBtnShare);
            share.setOnClickListener(v -> UtilitiesV2.getInstance().shareText(DialogActivity.this,
                            getString(R.string.sharing_job), url));
            share.setVisibility(View.VISIBLE);
        }
        // Set last, so every screen, including those whose navigation icon was changed, closes the
        // activity on a navigation tap.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
