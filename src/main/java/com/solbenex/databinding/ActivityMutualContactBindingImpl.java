/*
 * Wires the mutual-contact layout to its base binding. mapBindings fills a three-slot array: the
 * root LinearLayout at 0, the included toolbar binding at 1 and the RecyclerView at 2. The private
 * constructor casts these slots into the base class. One flag word records pending work.
 * invalidateAll and toolbar changes set it, executeBindings clears it, and every rebind is passed
 * on to the toolbar binding.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.BR;
import com.solbenex.R;

/**
 * Binds no values of its own; the toolbar include is observed as local field 0.
 */
public class ActivityMutualContactBindingImpl extends ActivityMutualContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: the root, the toolbar include and the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar layout is included inside the root view (slot 0), and its binding is stored
        // at slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_default"},
                new int[] {1}, new int[] {R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is located by id and placed in slot
        // 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // bit 0: toolbar include, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMutualContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMutualContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar include, which is observed as field 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (LayoutToolbarDefaultBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, because invalidateAll touches
        // toolbarLayout and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR discards any older bits; 0x2 marks a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so both bindings redraw on the same pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts, because it is executed from this binding's
        // executeBindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((LayoutToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutToolbarDefaultBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. Any specific property id returns false
        // and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local dirtyFlags is not consulted; the include is rebound through executeBindingsOn
        // on every pass.
        executeBindingsOn(toolbarLayout);
    }
}
