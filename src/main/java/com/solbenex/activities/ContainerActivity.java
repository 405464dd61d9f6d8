/*
 * Hosts one of three fragments in a single container view, chosen in onCreate from the "response"
 * and "screen" intent extras. When both extras are present, "network" or "search" opens the user
 * profile fragment and "managePost" opens the manage-posts fragment. When either extra is missing,
 * only "interests" is handled, and it opens the interests fragment. Each show method replaces
 * whatever is in the container, so the last call wins. fetchJobPosts loads job posts over Volley
 * and sends both success and failure back into showManagePosts. While alive, the activity is
 * registered with the application object under a fixed key, and that entry is removed on destroy.
 */
package com.solbenex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.JsonArrayRequest;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.fragments.FragmentMyInterest;
import com.solbenex.fragments.ManagePostsFragment;
import com.solbenex.fragments.UserProfileInfoFragment;
import com.solbenex.preferences.AccessTokenPreference;

import java.util.HashMap;
import java.util.Map;

public class ContainerActivity extends BaseProjectActivity {
    private View backgroundView;
    private String screen;

    private void showMyInterests() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment currentFragment = new FragmentMyInterest();
        ft.replace(R.id.container_filler_common, currentFragment);
        ft.commit();
    }

    /**
     * Replaces the container content with a manage-posts fragment whose arguments carry the raw
     * response string and the screen name. fetchJobPosts calls this with either the JSON array
     * text or the literal "NoPosts".
     */
    public void showManagePosts(String response, String screenName) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragManagePosts = new ManagePostsFragment();
        ft.replace(R.id.container_filler_common, fragManagePosts);
        Bundle args = new Bundle();
        args.putString("response", response);
        args.putString("screen", screenName);
        fragManagePosts.setArguments(args);
        ft.commit();
    }

    /**
     * Works like showManagePosts but for the profile fragment. The caller passes the screen name
     * through so the fragment can tell a network entry from a search entry.
     */
    public void showUserProfile(String response, String screenName) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragUserProfileInfo = new UserProfileInfoFragment();
        ft.replace(R.id.container_filler_common, fragUserProfileInfo);
        Bundle args = new Bundle();
        args.putString("response", response);
        args.putString("screen", screenName);
        fragUserProfileInfo.setArguments(args);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The view is looked up here and then passed to setBg, which only stores it back in the
        // same field.
        backgroundView = findViewById(R.id.bg);
        setBg(backgroundView);
        // Registered under "ContainerActivity" so other code can reach this instance through the
        // application object. onDestroy removes the same key.
        ApplicationClass.getInstance().putContext("ContainerActivity", this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        // getExtras() returns null when the intent carries no extras, so callers must always send
        // at least one extra.
        String jsonResponse = getIntent().getExtras().getString("response");
        String screenName = getIntent().getExtras().getString("screen");
        // Having both extras selects a data-carrying fragment. Screen names are compared ignoring
        // case, so "Network" and "network" behave the same, and an unmatched name leaves the
        // container empty.
        if (jsonResponse != null && screenName != null) {
            screen = screenName;
            if (screen.equalsIgnoreCase("network") || screen.equalsIgnoreCase("search")) {
                // Show user profile info fragment
                showUserProfile(jsonResponse, screenName);
            } else if (screenName.equalsIgnoreCase("managePost")) {
                screen = screenName;
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("Manage Post");
                toolbar.setTitle("Manage Posts");
                showManagePosts(jsonResponse, "managePost");
            }
        } else {
            // Reached when either extra is missing. Only the interests screen is handled here, and
            // it needs no response data.
            if (screenName.equalsIgnoreCase("interests")) {
                screen = screenName;
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("My Interests");
                toolbar.setTitle("My Interests");
                showMyInterests();
            }
        }
        // The toolbar back arrow closes the activity, as does the hardware back key in onKeyDown.
        toolbar.setNavigationIcon(R.mipmap.ic_keyboard_backspace_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationClass.getInstance().removeContext("ContainerActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setBg(View view) {
        backgroundView = view;
    }

        /**
         * Shows a non-cancelable progress dialog and requests the job posts array. On either
         * outcome it dismisses the dialog before handing the result to showManagePosts.
         */
        public void fetchJobPosts() {
            final ProgressDialog progressDialog;
            progressDialog = new ProgressDialog(ContainerActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCancelable(false);
            JsonArrayRequest request = new JsonArrayRequest("https://api.app.example/api/Jobs/JobPosts",
                    jsonArray -> {
                        progressDialog.dismiss();
                        if (jsonArray != null) {
                            showManagePosts(jsonArray.toString(), "managePost");
                        }
                    },
                    error -> {
                        progressDialog.dismiss();
                        // On any network or parse error, the fragment receives the marker string
                        // "NoPosts" instead of JSON.
                        showManagePosts("NoPosts", "managePost");
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization",
                            "Bearer " + " "
                                    + AccessTokenPreference
                                    .getInstance()
                                    .loadAccessToken(ContainerActivity.this)
                                    .getAccess_token());
                    return headers;
                }
            };
            // The request runs asynchronously on the application-wide queue, and Volley delivers
            // the callbacks above later on the main thread.
            ApplicationClass.getInstance().addToRequestQueue(request);
        }

}
