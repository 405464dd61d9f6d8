/*
 * Declares the permission screen's one view, the continue button, as a final field set in the
 * constructor. The generated subclass maps it from the layout and passes the local field count
 * through.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the permission explanation screen: its continue button.
 */
public abstract class ActivityPermissionInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnContinue;

    protected ActivityPermissionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
    }
}
