/*
 * Shows a full-screen job detail view with title, logo, company, description, location and
 * relative time. When Apply is tapped, it hides those details and loads the job's apply URL in an
 * embedded WebView, showing a progress dialog while each page loads. The field webViewVisible
 * records which pane is shown, and the toolbar back button reads it together with autoApply. With
 * autoApply set, the apply click is triggered during construction, so the dialog opens on the web
 * page and back closes it outright. The hardware back key first steps back through the WebView's
 * page history.
 */
package com.solbenex.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solbenex.R;
import com.solbenex.databinding.DialogJobDescBinding;
import com.solbenex.defaultClasses.utils.UtilitiesV2;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.JobsModel;
import com.squareup.picasso.Picasso;

public class JobDescDialog extends Dialog {
    private JobsModel job;
    private WebView webView;
    private Context context;
    private RelativeLayout container;
    /**
     * True while the WebView pane is shown and the details container is hidden; only showWebView
     * sets it and only the toolbar back button clears it.
     */
    private boolean webViewVisible=false;
    private ProgressDialog progressDialog;
    /**
     * When true, the dialog skips the details pane on open, and its back button dismisses instead
     * of returning to the details.
     */
    private boolean autoApply;
    public JobDescDialog(Context context, JobsModel job,boolean autoApply) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.job = job;
        this.autoApply=autoApply;
        initViews();
        // The context is cast to Activity here and in the share handler, so callers must pass an
        // Activity.
        FirebaseAnalyticsProject.logScreen((Activity) context, "JobDescriptionScreen");
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
    }

    /**
     * Swaps panes by hiding the details container and revealing the WebView, and records the
     * switch so the back button can undo it.
     */
    private void showWebView() {
        container.setVisibility(View.GONE);
        webViewVisible=true;
        webView.setVisibility(View.VISIBLE);
    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DialogJobDescBinding binding = DialogJobDescBinding.inflate(inflater, null, false);
        View root = binding.getRoot();
        // The status bar color is set only on API 21 and later, where Window.setStatusBarColor
        // exists, and only when the dialog has a window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (this.getWindow()!=null)) {
            this.getWindow().setStatusBarColor(context.getResources().getColor(R.color.primary));
        }
        setContentView(root);
        ImageView logo = root.findViewById(R.id.logo);
        ImageView backBtn = root.findViewById(R.id.iv_back);
        ImageView shareBtn = root.findViewById(R.id.share);
        TextView title = root.findViewById(R.id.title);
        TextView company = root.findViewById(R.id.company);
        TextView desc = root.findViewById(R.id.desc);
        TextView time = root.findViewById(R.id.time);
        TextView place = root.findViewById(R.id.location);
        Button apply = root.findViewById(R.id.apply);
        webView = root.findViewById(R.id.webview);
        container = root.findViewById(R.id.container);
        title.setText(job.getJobTitle());
        Picasso.with(context).load(job.getOrgLogo()).placeholder(R.drawable.building).into(logo);
        company.setText(job.getOrganization());
        desc.setText(job.getJobDescription());
        // Location is shown as city and country joined by a bare comma, e.g. Paris and France give
        // Paris,France; string concatenation renders a null part as the text null.
        place.setText(job.getCity() + "," + job.getCountry());
        // The time line is filled from getRelativeTimeText only when getRelativeTime is non-empty;
        // otherwise it is left blank.
        time.setText(!TextUtils.isEmpty(job.getRelativeTime())? job.getRelativeTimeText(): "");
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWebView();
                // JavaScript and the progress-tracking client are set on every Apply tap before
                // loadUrl, so the first page load already reports its start and finish to the
                // progress dialog.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        progressDialog.show();
                        super.onPageStarted(view, url, favicon);
                    }
                });
                webView.loadUrl(job.getApplyUrl());
            }
        });
        shareBtn.setOnClickListener(v -> {
            // The share text is the msg_share string, the apply URL and the on_solbenex string,
            // followed by a newline and the store listing link in parentheses.
            String msgText = context.getString(R.string.msg_share) + " " + job.getApplyUrl() + " " + context.getString(R.string.on_solbenex)+" \n(https://play.google.com/store/apps/details?id=com.solbenex)";
            UtilitiesV2.getInstance().shareText((Activity) context, null, msgText);
        });
        backBtn.setOnClickListener(view -> {
            // From the web pane, back returns to the details unless the dialog was opened in
            // autoApply mode, where the details were never shown first, so it closes; from the
            // details pane it always closes.
            if(webViewVisible){
                if(autoApply){
                    dismiss();
                }else {
                    webViewVisible = false;
                    webView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                }
            }else{
                dismiss();
            }


        });
        // Placed after all listeners are attached, so the simulated tap runs the Apply handler and
        // the back button already has its behavior.
        if(autoApply){
            apply.performClick();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Navigation client that keeps a URL in the WebView when that URL's host equals the job's
     * apply URL string. Otherwise it hands the URL to an external ACTION_VIEW activity and returns
     * true so the WebView does not load it.
     */
    private class MyWebViewClient extends WebViewClient {

        JobDescDialog dialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (Uri.parse(url).getHost().equals(dialog.job.getApplyUrl())) {
                // Same site as the apply URL, so do not override; let the WebView load the page
                return false;
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                dialog.context.startActivity(intent);
                return true;
            }
        }
    }
}
