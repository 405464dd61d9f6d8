/*
 * Holds a checkbox reference and two bindable variables, a click listener and a checked state,
 * which a subclass binds to its layout.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;

public abstract class DialogReviewEducateBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @Bindable
    protected OnItemClickListener clickListener;
    /**
     * A primitive, so it reads false until a value is set.
     */
    @Bindable
    protected boolean checkedState;

    protected DialogReviewEducateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
