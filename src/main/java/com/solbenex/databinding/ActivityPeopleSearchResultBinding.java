/*
 * Declares the people-search header's views and four bindable values. The subclass supplies the
 * setters, marks dirty bits and decides which view each value reaches. The values live in the
 * protected m-fields, which the subclass reads when it rebinds.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solbenex.defaultClasses.views.CustomViewPager;

/**
 * Base binding for people search results: the filter summary, the result count and the tabs.
 */
public abstract class ActivityPeopleSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final RelativeLayout rlFilter;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final CustomViewPager viewPager;
    /**
     * Shown as the title text. The subclass receives it under the layout variable id toolbarTitle,
     * not under the field's own name.
     */
    @Bindable
    protected String mFilterText;
    /**
     * Drives the filter icon's selected state. It is also the only value that can be read back,
     * through isFilterApplied.
     */
    @Bindable
    protected boolean mFilterApplied;
    @Bindable
    protected boolean mFilterVisible;
    @Bindable
    protected String mQuery;

    protected ActivityPeopleSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFilter, RelativeLayout rlFilter, SmartTabLayout tabLayout, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilter = ivFilter;
        this.rlFilter = rlFilter;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Setters are abstract because each one has to set a dirty bit that only the subclass defines.
     */
    public abstract void setFilterText(@Nullable String filterText);

    public abstract void setFilterApplied(boolean filterApplied);

    /**
     * Only the applied flag has a getter here; the other three values can be set but not read back
     * through this type.
     */
    public boolean isFilterApplied() {
        return mFilterApplied;
    }

    public abstract void setFilterVisible(boolean filterVisible);

    public abstract void setQuery(@Nullable String query);
}
