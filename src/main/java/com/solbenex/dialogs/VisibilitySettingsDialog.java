/*
 * Lets the user change who can see an existing job post by choosing among three rows labelled
 * Primary & Secondary Contacts, Primary Contacts and Me, which map to the server values All,
 * PrimaryOnly and None. The fragment reads the current value and the job id from its arguments and
 * highlights the current row. Each row tap posts a JSON body with JobId and JobVisibility to the
 * job visibility endpoint, using the stored access token. The highlight moves only after a
 * successful response. When the fragment is destroyed, it asks the registered ContainerActivity to
 * refetch job posts.
 */
package com.solbenex.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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

public class VisibilitySettingsDialog extends Fragment {

    private View rootView;
    /**
     * Host activity, assigned in onCreate; setIconTint reads it for the unselected tint color.
     */
    private Context context;
    private TextView allTv;
    private TextView meTv;
    private TextView primaryTv;
    private ImageView allCb;
    private ImageView meCb;
    private ImageView primaryCb;
    private ImageView allIc;
    private ImageView meIc;
    private ImageView primaryIc;
    private RelativeLayout allRf;
    private RelativeLayout meRf;
    private RelativeLayout primaryRf;

    /**
     * Selected icons keep their own drawable colors. Unselected icons are painted black92 with
     * SRC_IN, which keeps the icon's shape from its alpha and replaces the color of every visible
     * pixel.
     */
    private void setIconTint(ImageView iv, boolean selected) {
        if (selected) {
            iv.setColorFilter(null);
        } else {
            iv.setColorFilter(ContextCompat.getColor(context, R.color.black92), PorterDuff.Mode.SRC_IN);
        }
    }

    private void postVisibility(JSONObject postData) {
        // getActivity() is used throughout for the host activity, and the context field is assigned in onCreate()
        // from it.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage("Please wait...");
        pd.show();
        String url = "https://api.service.example/api/Jobs/SetJobVisibility";
        // A new client is built for every request, and enqueue runs the call asynchronously, so
        // this method returns while the progress dialog is still showing.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), postData.toString());

        // The JSON body goes through builder method post. Content-Type and a bearer Authorization
        // header are added through addHeader. The header value has two spaces after "Bearer".
        Request request = new Request.Builder()
                .url(ApiClient.url(url))
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer  " + AccessTokenPreference.getInstance().loadAccessToken(getActivity()).getAccess_token())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // OkHttp callbacks run off the main thread, so dialog and toast work is posted to
                // the UI thread. Nothing is done once the fragment is detached.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // Checked again inside the posted task, because the fragment can detach
                    // between posting the task and running it.
                    if (getActivity() == null) return;
                    pd.dismiss();
                    Toast.makeText(getActivity(), "failed. Try again later", Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onResponse(Response response) {
                // Every HTTP response, error statuses included, arrives here. An error status is
                // reported as a failure; otherwise it reports success and highlights the requested value.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (getActivity() == null) return;
                    // On an error status the progress dialog closes and the highlight stays on the
                    // previously shown row, because highlightVisibility is only reached on
                    // success.
                    if (!response.isSuccessful()) {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "failed. Try again later", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(getActivity(), "Visibility changed", Toast.LENGTH_LONG).show();
                    pd.dismiss();
                    try {
                        // The highlight is taken from the value that was sent, not from the
                        // response body; e.g. after posting PrimaryOnly, the Primary Contacts row
                        // is selected.
                        highlightVisibility(postData.getString("JobVisibility"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.visibility_settings_layout, null);
        allIc = rootView.findViewById(R.id.ivAll);
        primaryIc = rootView.findViewById(R.id.ivPrimary);
        meIc = rootView.findViewById(R.id.ivMe);
        allCb = rootView.findViewById(R.id.cbAll);
        primaryCb = rootView.findViewById(R.id.cbPrimary);
        meCb = rootView.findViewById(R.id.cbMe);
        allTv = rootView.findViewById(R.id.tvAll);
        allTv.setText("Primary & Secondary Contacts");
        primaryTv = rootView.findViewById(R.id.tvPrimary);
        meTv = rootView.findViewById(R.id.tvMe);
        primaryTv.setText("Primary Contacts");
        meTv.setText("Me");

        allRf = rootView.findViewById(R.id.statusRl1);
        primaryRf = rootView.findViewById(R.id.statusRl2);
        meRf = rootView.findViewById(R.id.statusRl3);

        // The fragment must be created with arguments carrying status and JobId; status must be
        // non-null because highlightVisibility calls equalsIgnoreCase on it.
        String visibility = getArguments().getString("status");
        String jobId = getArguments().getString("JobId");
        highlightVisibility(visibility);
        // Taps do not change the highlight directly; each one starts a request, and the row is
        // selected only when that request succeeds.
        allRf.setOnClickListener(v -> updateJobVisibility(jobId, "All"));
        primaryRf.setOnClickListener(v -> updateJobVisibility(jobId, "PrimaryOnly"));
        meRf.setOnClickListener(v -> updateJobVisibility(jobId, "None"));
        return rootView;
    }

    /**
     * Builds a body such as {"JobId":"42","JobVisibility":"None"} and sends it. If building fails,
     * the exception is only printed, and whatever was put so far is still posted.
     */
    public void updateJobVisibility(String jobId, String status) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("JobId", jobId);
            postData.put("JobVisibility", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        postVisibility(postData);
    }

    /**
     * onCreate runs before onCreateView, so context is set before the first highlightVisibility
     * call needs it for tinting.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context=getActivity();
    }

    /**
     * Matching is case-insensitive. all selects the first row, None selects the Me row, and any
     * other value, including PrimaryOnly or an unrecognised string, selects the Primary Contacts
     * row. For example, ALL selects the first row and Public selects Primary Contacts.
     */
    public void highlightVisibility(String status) {
        if (status.equalsIgnoreCase("all")) {
            setIconTint(allIc, true);
            setIconTint(meIc, false);
            setIconTint(primaryIc, false);
            allTv.setTextColor(getResources().getColor(R.color.primary));
            primaryTv.setTextColor(getResources().getColor(R.color.greyText));
            meTv.setTextColor(getResources().getColor(R.color.greyText));
            allCb.setVisibility(View.VISIBLE);
            primaryCb.setVisibility(View.GONE);
            meCb.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("None")) {
            setIconTint(allIc, false);
            setIconTint(meIc, true);
            setIconTint(primaryIc, false);
            allTv.setTextColor(getResources().getColor(R.color.greyText));
            primaryTv.setTextColor(getResources().getColor(R.color.greyText));
            meTv.setTextColor(getResources().getColor(R.color.primary));
            allCb.setVisibility(View.GONE);
            primaryCb.setVisibility(View.GONE);
            meCb.setVisibility(View.VISIBLE);
        } else {
            setIconTint(allIc, false);
            setIconTint(meIc, false);
            setIconTint(primaryIc, true);
            allTv.setTextColor(getResources().getColor(R.color.greyText));
            primaryTv.setTextColor(getResources().getColor(R.color.primary));
            meTv.setTextColor(getResources().getColor(R.color.greyText));
            allCb.setVisibility(View.GONE);
            primaryCb.setVisibility(View.VISIBLE);
            meCb.setVisibility(View.GONE);
        }
    }

    /**
     * The host is looked up by the key ContainerActivity in the application's context map and
     * cast. When it is registered, its job posts are reloaded so the list reflects the change.
     * This runs on every destroy, whether or not any request succeeded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ContainerActivity act= (ContainerActivity) ApplicationClass.getInstance().getContexts().get("ContainerActivity");
        if( act!=null){
            act.fetchJobPosts();
        }

    }
}
