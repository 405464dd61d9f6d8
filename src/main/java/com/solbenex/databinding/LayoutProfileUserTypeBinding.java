/*
 * Holds typed references to the five views of the user-type layout, so callers reach them without
 * looking them up. The subclass passes the views in and supplies the binding behaviour. No
 * bindable variables are declared, so any state lives in the views themselves.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutProfileUserTypeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton userTypeButton;
    @NonNull
    public final LinearLayout userTypeContainer;
    @NonNull
    public final TextView professionalText;
    @NonNull
    public final TextView studentText;
    @NonNull
    public final TextView userTypeText;
    /**
     * Each view is stored in a final field once, so the fields keep referring to the same view
     * objects for the binding's lifetime.
     */
    protected LayoutProfileUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton userTypeButton, LinearLayout userTypeContainer, TextView professionalText, TextView studentText
        , TextView userTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userTypeButton = userTypeButton;
        this.userTypeContainer = userTypeContainer;
        this.professionalText = professionalText;
        this.studentText = studentText;
        this.userTypeText = userTypeText;
    }
}
