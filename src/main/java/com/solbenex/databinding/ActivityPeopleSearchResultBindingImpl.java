/*
 * Each setter stores its value, sets its own dirty bit, notifies its BR id and requests a rebind.
 * executeBindings then reads and clears the bits under the lock. It writes only the views whose
 * bit, or the full-rebind bit 0x10, is set. setVariable is the generic entry point that routes the
 * four layout variable ids to those setters. mapBindings fills eight slots: the root and the three
 * expression views at 0 to 3, then the filter container, filter icon, tabs and pager at 4 to 7.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.views.CustomViewPager;

/**
 * Binds the filter text as title, the result count as subtitle, the filter icon's selected state
 * and the filter dot.
 */
public class ActivityPeopleSearchResultBindingImpl extends ActivityPeopleSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views located by id take slots 4 to 7, after the four bound views. The constructor's
        // casts depend on these numbers.
        sViewsWithIds.put(R.id.rlFilter, 4);
        sViewsWithIds.put(R.id.ivFilter, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    // bit 0: filterText, bit 1: filterApplied, bit 2: filterVisible, bit 3: query, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public ActivityPeopleSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPeopleSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the values are plain fields, not observables, so changes arrive only
        // through the setters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (SmartTabLayout) bindings[6]
            , (CustomViewPager) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask in executeBindings includes 0x10, so the
                // first pass writes all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout's variable names differ from the setters: toolbarTitle sets the filter text,
        // filterEnable the applied flag, dotVisible the dot's visibility and toolbarSubTitle the
        // query.
        if (BR.toolbarTitle == variableId) {
            setFilterText((String) variable);
        }
        else if (BR.filterEnable == variableId) {
            // The cast unboxes a Boolean, so passing null or a value of another type throws here.
            setFilterApplied((boolean) variable);
        }
        else if (BR.dotVisible == variableId) {
            setFilterVisible((boolean) variable);
        }
        else if (BR.toolbarSubTitle == variableId) {
            setQuery((String) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterText(@Nullable String FilterText) {
        // The field is written before the bit is set, so the rebind it requests reads the new
        // value.
        this.mFilterText = FilterText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the layout's variable id, not under the
        // setter's name.
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }

    @Override
    public void setFilterApplied(boolean FilterApplied) {
        this.mFilterApplied = FilterApplied;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filterEnable);
        super.requestRebind();
    }

    @Override
    public void setFilterVisible(boolean FilterVisible) {
        this.mFilterVisible = FilterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dotVisible);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.toolbarSubTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every view in this pass sees one consistent set of
        // values.
        String filterText = mFilterText;
        boolean filterApplied = mFilterApplied;
        boolean filterVisible = mFilterVisible;
        String query = mQuery;

        // 0x11 combines the filter-text bit 0x1 with the full-rebind bit 0x10. For example, after
        // only setFilterText, dirtyFlags is 0x1: this branch runs, and the 0x12, 0x14 and 0x18
        // branches are all skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, filterText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The icon is marked selected exactly when a filter is applied.
            this.ivFilter.setSelected(filterApplied);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Bit 0x4: the app adapter decides the dot view's visibility from filterVisible.
            BindingAdapterCommon.setVisible(this.mboundView3, filterVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The query goes to the subtitle view, and the app adapter then sets that view's
            // visibility from the same text.
            TextViewBindingAdapter.setText(this.mboundView2, query);
            BindingAdapterCommon.setViewVisibilityByText(this.mboundView2, query);
        }
    }
}
