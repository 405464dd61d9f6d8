/*
 * Declares a row binding that carries an EducationDetailsModel and a CommonAdapter as bindable
 * values, with no view fields of its own. A subclass supplies how the values are applied to the
 * row.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.models.EducationDetailsModel;

public abstract class RowEducationBinding extends ViewDataBinding {
    @Bindable
    protected EducationDetailsModel educationModel;
    @Bindable
    protected CommonAdapter adapter;

    /**
     * No views are passed in, so the only view this binding holds is the root handed to the super
     * constructor.
     */
    protected RowEducationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
