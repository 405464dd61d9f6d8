/*
 * Concrete binding for the search layout. It maps the root, the tab layout and the view pager from
 * the inflated tree, and hands the last two to its parent. The dirty-flag cycle runs as in the
 * other bindings, but executeBindings only clears the flags, so a rebind changes no view.
 * setVariable routes BR.fragment into setFragment, which only stores the fragment.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;
import com.solbenex.R;

public class FragmentAllSearchBindingImpl extends FragmentAllSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tabLayout goes to slot 1 and customViewPager to slot 2; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customViewPager, 2);
        sViewsWithIds.put(R.id.tabLayout, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAllSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the tab layout and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAllSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, pager first, even though the pager sits
        // in slot 2.
        super(bindingComponent, root, 0
            , (com.solbenex.defaultClasses.views.CustomViewPager) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only; the pass it schedules does nothing besides clearing the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Declared only on this class, so callers holding the parent type reach it through
     * setVariable(BR.fragment, ...). It sets no flag and requests no rebind.
     */
    public void setFragment(@Nullable com.solbenex.fragments.SearchParentFragment fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((com.solbenex.fragments.SearchParentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock, and nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
