/*
 * Exposes the result list of one results tab and its enclosing NestedScrollView, and inflates the
 * matching layout. The concrete subclass finds both views and passes them to the constructor, and
 * callers reach both views through the fields.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.R;

/**
 * Base binding for one people-search results tab: a result list inside a scroll view.
 */
public abstract class FragmentSearchResultChildBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The list comes first and the scroll view second; the subclass passes slot 3 and then slot 2
     * to match this order.
     */
    protected FragmentSearchResultChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentSearchResultChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the component through lets a caller supply different binding adapters for this
        // one inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_child, root, attachToRoot, component);
    }
}
