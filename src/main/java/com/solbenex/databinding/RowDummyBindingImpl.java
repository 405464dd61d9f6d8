/*
 * Holds a BaseModel and an OnItemClickListener for a row whose root LinearLayout has nothing bound
 * to it. The setters store their values. onModelChanged marks bit 0 when a whole-object change is
 * notified through observed field slot 0. executeBindings clears the pending flags without
 * touching any view.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.models.BaseModel;

public class RowDummyBindingImpl extends RowDummyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // bit 0: model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public RowDummyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped, so the bindings array has one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RowDummyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one that onFieldChange dispatches as slot 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-rebind bit. Only hasPendingBindings reads it, and it reports true
            // until the next pass clears the flags.
            mDirtyFlags = 0x4L;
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

    public void setItemClickListener(@Nullable OnItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
    }

    public void setModel(@Nullable BaseModel Model) {
        this.model = Model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model is set under BR.item and the listener under BR.onItemClickListener. Any other
        // id returns false.
        if (com.solbenex.BR.onItemClickListener == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        }
        else if (com.solbenex.BR.item == variableId) {
            setModel((BaseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((BaseModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(BaseModel Model, int fieldId) {
        // A notification for a single property returns false and leaves the flags unchanged.
        if (fieldId == com.solbenex.BR._all) {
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
            // Clearing the flags is the whole effect of a pass here, and it is what makes
            // hasPendingBindings report false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
