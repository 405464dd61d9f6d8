/*
 * Binds the default list layout: a root LinearLayout, a RecyclerView and an included
 * nothing-to-display layout whose own binding is held in mboundView1. This binding has no
 * variables of its own. Its work is to keep the included binding in step: invalidateAll and
 * hasPendingBindings pass through to it, and executeBindings runs it.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;

public class LayoutRecyclerViewDefaultBindingImpl extends LayoutRecyclerViewDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the included layout and 2 is the
        // RecyclerView. setIncludes at index 0 records that the view in slot 0 contains one
        // include of layout_nothing_to_display, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_nothing_to_display"},
            new int[] {1}, new int[] {R.layout.layout_nothing_to_display});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvDefault, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.solbenex.databinding.LayoutNothingToDisplayBinding mboundView1;

    // bit 0: full rebind
    private long mDirtyFlags = -1L;

    public LayoutRecyclerViewDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRecyclerViewDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView1 = (com.solbenex.databinding.LayoutNothingToDisplayBinding) bindings[1];
        // Registering it as contained makes the included binding's rebind requests go through this
        // binding rather than run on their own.
        setContainedBinding(mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so a full rebind here also refreshes every binding
        // inside the included layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding, because the include is
        // executed from this binding's pass.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not tested, because the include is run on every pass of this
        // binding.
        executeBindingsOn(mboundView1);
    }
}
