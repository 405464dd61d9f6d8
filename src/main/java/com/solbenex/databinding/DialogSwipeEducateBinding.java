/*
 * Declares the views and bindable state of a swipe-education dialog: a checkbox found by id, plus
 * a checked flag and a click listener that a subclass stores and reads when the dialog's text view
 * is clicked.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;

public abstract class DialogSwipeEducateBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @Bindable
    protected boolean mChecked;

    @Bindable
    protected OnItemClickListener mClickListener;

    protected DialogSwipeEducateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

}
