/*
 * Base binding for a layout with a NestedScrollView and a RecyclerView, exposing both as non-null
 * fields and holding a bindable query string that subclasses apply through setQuery.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityJobSearchResultBinding extends ViewDataBinding {

    @Bindable
    protected String query;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityJobSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView nestedScrollView
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
    }

    public abstract void setQuery(@Nullable java.lang.String Query);

}
