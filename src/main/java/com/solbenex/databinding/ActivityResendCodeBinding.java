/*
 * Holds the resend screen's button in the final field btnResend, set once in the constructor from
 * the subclass's mapped view. The local field count passes straight on to ViewDataBinding.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the resend-code screen; its one view is the button with id btnSendSms.
 */
public abstract class ActivityResendCodeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnResend;

    protected ActivityResendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnResend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResend = btnResend;
    }
}
