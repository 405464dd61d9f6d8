/*
 * Gives typed access to the single RecyclerView of the default list layout, which the subclass
 * supplies from its mapped views. No bindable variables are declared.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutRecyclerViewDefaultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    protected LayoutRecyclerViewDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
