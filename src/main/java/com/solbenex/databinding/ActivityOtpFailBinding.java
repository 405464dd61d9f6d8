/*
 * Declares the two views the OTP failure screen exposes as public final fields, so the activity
 * can reach them directly. The generated subclass maps them from the layout and passes them in
 * through the constructor. The local field count goes straight on to ViewDataBinding.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the OTP failure screen: the text that names the phone and the retry button.
 */
public abstract class ActivityOtpFailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnRetry;
    @NonNull
    public final TextView tvPhone;

    protected ActivityOtpFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnRetry, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.tvPhone = tvPhone;
    }
}
