/*
 * Implements the wait layout, which binds no variables of its own and only hosts the included
 * layout_nothing_to_display binding. Bit 0x2 marks a full rebind and bit 0x1 a whole-object change
 * in the included binding. Each pass just forwards execution to the child, so pending state,
 * invalidation and rebinding all reach the included layout through this class.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.R;

public class ActivityWaitBindingImpl extends ActivityWaitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The root at slot 0 holds one include, layout_nothing_to_display, whose binding lands in
        // slot 1 of the bindings array.
        includedLayouts.setIncludes(0
                    , new String[] {"layout_nothing_to_display"}
                    , new int[] {1}
                    , new int[] {R.layout.layout_nothing_to_display});
        viewIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityWaitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private ActivityWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.solbenex.databinding.LayoutNothingToDisplayBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the included layout counts as pending here, because this binding
        // executes it.
        if (nothingToDisplayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full rebind refreshes the included views as well.
        nothingToDisplayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; only its whole-object change sets a bit.
                return onNothingToDisplayChanged((com.solbenex.databinding.LayoutNothingToDisplayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNothingToDisplayChanged(LayoutNothingToDisplayBinding NothingToDisplay
            , int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(nothingToDisplayBinding);
    }
}
