/*
 * Reads the current "status" and the "JobId" from the fragment arguments, paints the rows for that
 * status, and wires each of the five rows to changeStatus with a fixed status string. changeStatus
 * builds a JSON body and submitStatus posts it asynchronously with OkHttp while a progress dialog
 * is shown. The callbacks switch to the UI thread and, on success, call updateStatusViews with the
 * status that was sent. Arguments must be set before the view is created, and onDestroy asks the
 * ContainerActivity to reload its job posts.
 */
package com.solbenex.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solbenex.R;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.webserviceRetro.ApiClient;
import com.solbenex.preferences.AccessTokenPreference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user change a job's status: the row tapped is sent to the server, and once the server
 * accepts it the check marks are redrawn for that status.
 */
public class ChangeStatusDialog extends Fragment {
    /**
     * Clickable rows, one per status, set up in onCreateView.
     */
    private RelativeLayout activeLayout, interestDoneLayout, onHoldLayout, filledLayout, expiredLayout;
    /**
     * Per-status icons, swapped between active and inactive drawables by updateStatusViews.
     */
    private ImageView activeIcon, interestDoneIcon, onHoldIcon, filledIcon, expiredIcon;
    /**
     * Check marks; updateStatusViews makes exactly one of these visible for a known status.
     */
    private ImageView activeCheck, interestDoneCheck, onHoldCheck, filledCheck, expiredCheck;
    /**
     * Labels, coloured primary for the selected status and greyText for the others.
     */
    private TextView activeText, interestDoneText, onHoldText, filledText, expiredText;
    View rootView;


    public ChangeStatusDialog() {
    }


    /**
     * Creates a new OkHttpClient for each submission, and the progressDialog captured here is
     * dismissed only by the callbacks below.
     */
    private void submitStatus(JSONObject jsonObject) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        OkHttpClient okHttpClient = new OkHttpClient();
        // For example, changeStatus("42", "OnHold") produces the body
        // {"JobId":"42","JobStatus":"OnHold"}.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(ApiClient.url("https://api.jobboard.example/api/Jobs/SetJobStatus"))
                .post(jsonBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer  " + AccessTokenPreference.getInstance().loadAccessToken(getActivity()).getAccess_token())
                .build();

        // The fragment may be detached (screen left or rotated) before the answer arrives or before it
        // is shown; the callbacks then do nothing.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // OkHttp runs this callback on a background thread, so all UI work is posted
                // through runOnUiThread.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // Checks again, because the fragment can detach between posting the runnable
                    // and running it.
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "failed. Try again later", Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onResponse(Response response) {
                // An error status counts as a failure; on success the views show the status that was
                // sent, not one read back from the server.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                    // A non-2xx response leaves the rows unchanged and only shows the toast.
                    if (!response.isSuccessful()) {
                        Toast.makeText(getActivity(), "failed. Try again later", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        // Reads the status back from the request JSON, so a status the server
                        // altered would not be reflected here.
                        updateStatusViews(jsonObject.getString("JobStatus"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Expects a non-null jobStatus because equalsIgnoreCase is called on it. Matching ignores
     * case, so "onhold" selects the OnHold branch, and any other string leaves every view as it
     * was. Each branch marks one row with a visible check, an active icon and the primary colour,
     * and greys the other four.
     */
    private void updateStatusViews(String jobStatus) {
        if (jobStatus.equalsIgnoreCase("Active")) {
            // The Active row hides its icon behind the check instead of swapping drawables, which
            // is why every other branch sets activeIcon visible again.
            activeIcon.setVisibility(View.INVISIBLE);
            activeCheck.setVisibility(View.VISIBLE);
            activeText.setTextColor(getResources().getColor(R.color.primary));
            interestDoneCheck.setVisibility(View.INVISIBLE);
            interestDoneIcon.setImageResource(R.drawable.interestdisable);
            interestDoneText.setTextColor(getResources().getColor(R.color.greyText));
            onHoldCheck.setVisibility(View.INVISIBLE);
            onHoldIcon.setImageResource(R.drawable.hold_inactive);
            onHoldText.setTextColor(getResources().getColor(R.color.greyText));
            filledCheck.setVisibility(View.INVISIBLE);
            filledIcon.setImageResource(R.drawable.filled_inactive);
            filledText.setTextColor(getResources().getColor(R.color.greyText));
            expiredCheck.setVisibility(View.INVISIBLE);
            expiredIcon.setImageResource(R.drawable.expired_inactive);
            expiredText.setTextColor(getResources().getColor(R.color.greyText));
        } else if (jobStatus.equalsIgnoreCase("EnoughInterestsReceived")) {
            activeIcon.setVisibility(View.VISIBLE);
            activeCheck.setVisibility(View.INVISIBLE);
            activeText.setTextColor(getResources().getColor(R.color.greyText));
            interestDoneCheck.setVisibility(View.VISIBLE);
            interestDoneIcon.setImageResource(R.drawable.interest_active);
            interestDoneText.setTextColor(getResources().getColor(R.color.primary));
            onHoldIcon.setImageResource(R.drawable.hold_inactive);
            onHoldCheck.setVisibility(View.INVISIBLE);
            onHoldText.setTextColor(getResources().getColor(R.color.greyText));
            filledCheck.setVisibility(View.INVISIBLE);
            filledIcon.setImageResource(R.drawable.filled_inactive);
            filledText.setTextColor(getResources().getColor(R.color.greyText));
            expiredCheck.setVisibility(View.INVISIBLE);
            expiredIcon.setImageResource(R.drawable.expired_inactive);
            expiredText.setTextColor(getResources().getColor(R.color.greyText));
        } else if (jobStatus.equalsIgnoreCase("OnHold")) {
            activeIcon.setVisibility(View.VISIBLE);
            activeCheck.setVisibility(View.INVISIBLE);
            activeText.setTextColor(getResources().getColor(R.color.greyText));
            interestDoneCheck.setVisibility(View.INVISIBLE);
            interestDoneIcon.setImageResource(R.drawable.interestdisable);
            interestDoneText.setTextColor(getResources().getColor(R.color.greyText));
            onHoldCheck.setVisibility(View.VISIBLE);
            onHoldIcon.setImageResource(R.drawable.hold_active);
            onHoldText.setTextColor(getResources().getColor(R.color.primary));
            filledCheck.setVisibility(View.INVISIBLE);
            filledIcon.setImageResource(R.drawable.filled_inactive);
            filledText.setTextColor(getResources().getColor(R.color.greyText));
            expiredCheck.setVisibility(View.INVISIBLE);
            expiredIcon.setImageResource(R.drawable.expired_inactive);
            expiredText.setTextColor(getResources().getColor(R.color.greyText));
        } else if (jobStatus.equalsIgnoreCase("Filled")) {
            activeIcon.setVisibility(View.VISIBLE);
            activeCheck.setVisibility(View.INVISIBLE);
            activeText.setTextColor(getResources().getColor(R.color.greyText));
            interestDoneCheck.setVisibility(View.INVISIBLE);
            interestDoneIcon.setImageResource(R.drawable.interestdisable);
            interestDoneText.setTextColor(getResources().getColor(R.color.greyText));
            onHoldCheck.setVisibility(View.INVISIBLE);
            onHoldIcon.setImageResource(R.drawable.hold_inactive);
            onHoldText.setTextColor(getResources().getColor(R.color.greyText));
            filledCheck.setVisibility(View.VISIBLE);
            filledIcon.setImageResource(R.drawable.filled_active);
            filledText.setTextColor(getResources().getColor(R.color.primary));
            expiredCheck.setVisibility(View.INVISIBLE);
            expiredIcon.setImageResource(R.drawable.expired_inactive);
            expiredText.setTextColor(getResources().getColor(R.color.greyText));
        } else if (jobStatus.equalsIgnoreCase("Expired")) {
            activeIcon.setVisibility(View.VISIBLE);
            activeCheck.setVisibility(View.INVISIBLE);
            activeText.setTextColor(getResources().getColor(R.color.greyText));
            interestDoneCheck.setVisibility(View.INVISIBLE);
            interestDoneIcon.setImageResource(R.drawable.interestdisable);
            interestDoneText.setTextColor(getResources().getColor(R.color.greyText));
            onHoldCheck.setVisibility(View.INVISIBLE);
            onHoldIcon.setImageResource(R.drawable.hold_inactive);
            onHoldText.setTextColor(getResources().getColor(R.color.greyText));
            filledCheck.setVisibility(View.INVISIBLE);
            filledIcon.setImageResource(R.drawable.filled_inactive);
            filledText.setTextColor(getResources().getColor(R.color.greyText));
            expiredCheck.setVisibility(View.VISIBLE);
            expiredIcon.setImageResource(R.drawable.expired_active);
            expiredText.setTextColor(getResources().getColor(R.color.primary));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        rootView = inflater.inflate(R.layout.change_status_layout, null);
        activeLayout = rootView.findViewById(R.id.activeRl);
        interestDoneLayout = rootView.findViewById(R.id.interestDoneRl);
        onHoldLayout = rootView.findViewById(R.id.onHoldRl);
        filledLayout = rootView.findViewById(R.id.FilledRl);
        expiredLayout = rootView.findViewById(R.id.expiredRl);

        activeIcon = rootView.findViewById(R.id.activeIv);
        interestDoneIcon = rootView.findViewById(R.id.interestDoneIv);
        onHoldIcon = rootView.findViewById(R.id.onHoldIv);
        filledIcon = rootView.findViewById(R.id.filledIv);
        expiredIcon = rootView.findViewById(R.id.expiredIv);

        activeCheck = rootView.findViewById(R.id.checkActive);
        interestDoneCheck = rootView.findViewById(R.id.interestDoneCheckedIV);
        onHoldCheck = rootView.findViewById(R.id.onHoldCheckedIv);
        filledCheck = rootView.findViewById(R.id.filledCheckedIv);
        expiredCheck = rootView.findViewById(R.id.expiredCheckedIv);

        activeText = rootView.findViewById(R.id.activeText);
        interestDoneText = rootView.findViewById(R.id.interestDoneTv);
        onHoldText = rootView.findViewById(R.id.onHoldTv);
        filledText = rootView.findViewById(R.id.filledTv);
        expiredText = rootView.findViewById(R.id.expiredText);
        // Arguments must be present with a non-null "status", or updateStatusViews fails on the
        // string comparison.
        String status = getArguments().getString("status");
        updateStatusViews(status);

        // Captured by all five listeners below.
        String jobId = getArguments().getString("JobId");
        // A tap only sends the request, even for the status already shown, and the rows change
        // after the server accepts it.
        activeLayout.setOnClickListener(v -> changeStatus(jobId, "Active"));
        interestDoneLayout.setOnClickListener(v -> changeStatus(jobId, "EnoughInterestsReceived"));
        onHoldLayout.setOnClickListener(v -> changeStatus(jobId, "OnHold"));
        filledLayout.setOnClickListener(v -> changeStatus(jobId, "Filled"));
        expiredLayout.setOnClickListener(v -> changeStatus(jobId, "Expired"));

        return rootView;
    }


    /**
     * If a put fails, the exception is printed and the possibly incomplete object is still
     * submitted.
     */
    public void changeStatus(String jobId, String jobStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("JobId", jobId);
            jsonObject.put("JobStatus", jobStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        submitStatus(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looks up the activity by the key "ContainerActivity" in a map held by the application
        // object, and gets null if none was registered.
        ContainerActivity containerActivity = (ContainerActivity) ApplicationClass.getInstance().getContexts().get("ContainerActivity");
        if (containerActivity != null) {

            // Reloads the job list so that it reflects any status changed while this fragment was
            // open.
            containerActivity.fetchJobPosts();
        }
    }
}
