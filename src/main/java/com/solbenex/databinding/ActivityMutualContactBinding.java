/*
 * Base binding for a layout with a RecyclerView and an included toolbar layout, exposing both as
 * non-null fields.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMutualContactBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutToolbarDefaultBinding toolbarLayout;

    protected ActivityMutualContactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , LayoutToolbarDefaultBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        // Marks the toolbar binding as contained in this one, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.toolbarLayout);
    }

}
