/*
 * Base dialog fragment that keeps a reference to its host BaseActivity from onAttach. It also
 * offers small emptiness and trimming helpers for strings, text views and collections.
 */
package com.solbenex.defaultClasses.fragmentsBase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solbenex.defaultClasses.base.BaseActivity;

import java.util.Collection;

public class BaseFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Null unless the fragment was attached to a BaseActivity.
     */
    public BaseActivity activity;

    /**
     * True for null or zero length only, so "  " counts as non-empty here, unlike in isTextEmpty.
     */
    public boolean isStringEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public boolean isTextEmpty(TextView textView) {
        // Trims before measuring, so a view holding "  " counts as empty; the view itself must not
        // be null.
        return textView.getText().toString().trim().length() == 0;
    }

    /**
     * A null collection counts as empty, so both null and an empty list give true.
     */
    public boolean isCollectionEmpty(Collection list) {
        boolean isEmpty = true;
        if (list != null) {
            isEmpty = list.isEmpty();
        }
        return isEmpty;
    }

    public String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks are ignored until a subclass overrides this.
        switch (v.getId()) {

        }
    }
}
