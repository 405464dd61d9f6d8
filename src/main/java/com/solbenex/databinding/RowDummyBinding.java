/*
 * Declares a row binding with no view fields of its own and two bindable values, a BaseModel and
 * an OnItemClickListener, for the subclass to store and observe.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.models.BaseModel;

public abstract class RowDummyBinding extends ViewDataBinding {
    @Bindable
    protected BaseModel model;
    @Bindable
    protected OnItemClickListener itemClickListener;
    protected RowDummyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
