/*
 * Declares the post-job form's binding, whose one mapped view is the job title input layout,
 * together with static inflate helpers. The three-argument inflate uses the default binding
 * component and forwards to the deprecated four-argument form. That form inflates
 * activity_post_job through inflateInternal. The result can be attached to root or left detached
 * when attachToRoot is false.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.R;

/**
 * Base binding for the post-job form, used by the post screen and by the edit-post dialog.
 */
public abstract class ActivityPostJobBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout jobTitleLayout;

    protected ActivityPostJobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout jobTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jobTitleLayout = jobTitleLayout;
    }

    @NonNull
    public static ActivityPostJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Prefer this overload, since the overload it calls is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result is taken as this type, which holds only if activity_post_job maps to
        // a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_job, root, attachToRoot, component);
    }
}
