/*
 * Abstract binding base for an experience row. It holds a bindable work-history model and a click
 * listener for subclasses to fill, and forwards root and slot count to ViewDataBinding.
 */
package com.solbenex.databinding;

import android.view.View;

public abstract class RowExperienceBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.solbenex.models.WorkHistoryModel workHistory;
    @androidx.databinding.Bindable
    protected com.solbenex.defaultClasses.callbacks.OnItemClickListener itemClickListener;

    protected RowExperienceBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
