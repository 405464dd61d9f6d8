package com.solbenex.defaultClasses.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;

import java.util.Collection;

/**
 * I will be the parent class of all activities and will only contains some of the common function and properties
 * which doesn't depend on view instance.
 * <p>
 * Commonly shared view related methods will be present in {@link BaseProjectActivity} which should be usd by most of the child classes
 * except some special cases.
 */

public abstract class BaseActivity extends BaseSecondaryActivity implements BaseView, View.OnClickListener {


    /**
     * True from the moment an overlay is added until removeProgressView runs. It stops a second
     * overlay from stacking and blocks back presses.
     */
    protected boolean progressShowing = false;
    ViewGroup progressOverlay;
    public String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }


    public void setBlankError(EditText field) {
        field.setError(getString(R.string.field_can_not_be_blank));
        field.requestFocus();
    }

    public void setFieldError(EditText field, String error) {
        field.setError(error);
        field.requestFocus();
    }


    @Override
    public void showToast(String message) {
        showToastMessage(message);
    }

    /**
     * A null collection counts as empty.
     */
    public boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Whitespace-only text counts as blank.
     */
    public boolean isTextBlank(TextView textView) {
        return textView.getText().toString().trim().length() == 0;
    }


    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both are
     * added and the target starts a fresh task.
     */
    public void addClearTaskFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void showProgressWithText(@Nullable final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A call while the overlay is already up does nothing, so its message is not
                // applied.
                if (!progressShowing) {
                    progressShowing = true;
                    progressOverlay = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_progressbar, null);
                    ((ViewGroup) findViewById(android.R.id.content).getRootView()).addView(progressOverlay);
                    try {
                        // The click listener makes the overlay consume taps, so views underneath
                        // cannot be touched. onClick here ignores them.
                        progressOverlay.findViewById(R.id.ll_progressBar).setOnClickListener(BaseActivity.this);
                        if (!TextUtils.isEmpty(message)) {
                            progressOverlay.findViewById(R.id.tvDefaultProgress).setVisibility(View.VISIBLE);
                            ((TextView) progressOverlay.findViewById(R.id.tvDefaultProgress)).setText(message);
                        } else {
                            progressOverlay.findViewById(R.id.tvDefaultProgress).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // The overlay stays added and progressShowing stays true until
                        // hideProgress runs.
                        ApplicationClass.getInstance().logError(e, getClass());
                    }
                }
            }
        });
    }


    @Override
    public void showProgress() {
        showProgressWithText(null);
    }


    public void doNothing(View v) {
        //this will do nothing.
    }

    @Override
    public void onClick(View v) {
        /**
         * This method will be very helpful for activities where progressbar is showed on api call.
         * so here we can set the onclick listener of only need to override onclick method.
         */
    }

    public View setClickListenerById(int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void hideProgress() {
        runOnUiThread(this::removeProgressView);
    }

    /**
     * Touches views, so it must run on the UI thread; hideProgress posts it there.
     */
    public void removeProgressView() {
        ((ViewGroup) findViewById(android.R.id.content).getRootView()).removeView(progressOverlay);
        progressShowing = false;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress overlay is showing.
        if (!progressShowing)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
