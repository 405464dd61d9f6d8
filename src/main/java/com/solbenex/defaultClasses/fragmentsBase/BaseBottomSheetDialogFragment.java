/*
 * Base bottom-sheet fragment that keeps a reference to its host when that host is a BaseActivity.
 * It also gives subclasses click, checked-change and lifecycle hooks that only call super or do
 * nothing.
 */
package com.solbenex.defaultClasses.fragmentsBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solbenex.defaultClasses.base.BaseActivity;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set only in onAttach, and only when the host is a BaseActivity; for any other host it stays
     * null, so subclasses must check it before use.
     */
    public BaseActivity activity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so a click does nothing here; subclasses override onClick to
        // react to their own view ids.
        switch (v.getId()) {

        }
    }
}
