/*
 * Fills the view fields of LayoutNothingToDisplayBinding from the inflated layout. The ID table
 * assigns slots 1 to 7, the root takes slot 0, and the private constructor casts each slot to its
 * field. Nothing is bound, so the dirty flag only signals a pending rebind, which executeBindings
 * clears under a lock shared with hasPendingBindings and invalidateAll.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;

public class LayoutNothingToDisplayBindingImpl extends LayoutNothingToDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which indexes the private constructor reads. For example,
        // btnNothing maps to 7 and is read from bindings[7]; changing one side without the other
        // casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pbNothing, 1);
        sViewsWithIds.put(R.id.flParentNothing, 2);
        sViewsWithIds.put(R.id.llInner, 3);
        sViewsWithIds.put(R.id.tvTitleNothing, 4);
        sViewsWithIds.put(R.id.ivNothing, 5);
        sViewsWithIds.put(R.id.tvMsgNothing, 6);
        sViewsWithIds.put(R.id.btnNothing, 7);
    }
    // starts fully dirty so the first pass runs all bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutNothingToDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutNothingToDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth argument, bindings[0], becomes the superclass's rootLayout; each other cast
        // must match the view type at its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root's tag is cleared before setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once the fields are set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step; no bound expressions follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending until executeBindings resets the flag to zero.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass.
        requestRebind();
    }
}
