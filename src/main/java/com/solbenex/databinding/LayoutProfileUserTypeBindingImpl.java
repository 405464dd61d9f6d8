/*
 * Maps the user-type layout's views and, on a pass with the full-rebind bit set, enables
 * userTypeButton only when studentText or professionalText is selected. There are no variables, so
 * the only dirty bit is the one set by invalidateAll, which the constructor calls. The button
 * state is recomputed only on such a pass, not on every selection change.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;

public class LayoutProfileUserTypeBindingImpl extends LayoutProfileUserTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The three text views get slots 2 to 4. Slots 0 and 1 are the container and the button,
        // which are found through their tags, so the array size is 5.
        sViewsWithIds.put(R.id.tvUserType, 2);
        sViewsWithIds.put(R.id.tvStudent, 3);
        sViewsWithIds.put(R.id.tvProfessional, 4);
    }

    // bit 0: full rebind
    private long mDirtyFlags = -1L;

    public LayoutProfileUserTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutProfileUserTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.userTypeButton.setTag(null);
        this.userTypeContainer.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the super
        // constructor is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The ternary acts as an OR. If studentText is selected, the button is enabled without
            // checking professionalText. Neither selected gives false; either one selected gives
            // true.
            this.userTypeButton.setEnabled((studentText.isSelected()) ? true :(professionalText.isSelected()));
        }
    }
}
