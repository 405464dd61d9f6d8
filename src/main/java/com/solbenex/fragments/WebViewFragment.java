/*
 * Loads the page named by the "url" argument into a WebView with JavaScript enabled. It shows the
 * base fragment's progress indicator while a page loads and hides it in onPageFinished. Load
 * errors appear as a short toast with the error description. The newer error callback forwards to
 * the older one, so both API paths show the same message.
 */
package com.solbenex.fragments;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;

public class WebViewFragment extends BaseProjectFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.web_view, null);

        WebView webView = rootView.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        String url = getArguments().getString("url");
        // The client ties page start and finish events to the progress indicator, so each
        // navigation inside the page toggles it too.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page loading finished
                hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page loading started

                showProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            }

            // On API level M and above the system calls this overload; it unpacks the code,
            // description and url and passes them to the older overload above.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to the deprecated method
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        });
        webView.loadUrl(url);
        // Progress is shown right after loadUrl, so the indicator is visible before onPageStarted
        // first fires.
        showProgress();
        return rootView;
    }
}
