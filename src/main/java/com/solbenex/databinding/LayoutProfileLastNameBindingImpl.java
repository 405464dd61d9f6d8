/*
 * Binds the last-name step. mapBindings finds the root RelativeLayout, an EditText and an
 * AppCompatButton by tag, and the constructor clears those tags and calls invalidateAll, so the
 * next frame runs executeBindings. That pass hands the EditText and the button to the IME-action
 * adapter, and the EditText alone to the capitalised-input adapter. No variable ever sets a dirty
 * bit, so these adapters run only after invalidateAll.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;

/**
 * Sets up the last-name input once: capitalised words, and the IME next action presses Next.
 */
public class LayoutProfileLastNameBindingImpl extends LayoutProfileLastNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;
    // bit 0: full rebind
    private long mDirtyFlags = -1L;

    public LayoutProfileLastNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutProfileLastNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll must come last, after every field is assigned, because the rebind it
        // schedules reads mboundView1 and mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules executeBindings; the adapters are applied on that later
        // pass, not here.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside the lock means that an invalidateAll arriving
        // during this pass schedules another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterCommon.bindImeActionClick(this.mboundView1, this.mboundView2);
            BindingAdapterCustom.setCapitalizedInput(this.mboundView1, null);
        }
    }
}
