/*
 * Binds the medium profile picture, which is just the root FrameLayout, to three variables. Each
 * setter records its own dirty bit and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings snapshots the flags and updates the listener and the picture independently, so
 * changing only the listener never reloads the picture. setVariable accepts BR.imageText,
 * BR.onClick and BR.imageUrl.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;

/**
 * Binds the click listener and the picture (or the name placeholder) on the root container.
 */
public class LayoutProfileMediumBindingImpl extends LayoutProfileMediumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    // bit 0: imageText, bit 1: clickListener, bit 2: imageUrl, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public LayoutProfileMediumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot, the root itself, because no child views are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutProfileMediumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public void setImageText(@Nullable String ImageText) {
        this.mImageText = ImageText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is queued. Several setters called in a row
        // still yield one executeBindings pass, because requestRebind schedules only once until
        // that pass runs.
        notifyPropertyChanged(BR.imageText);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageText == variableId) {
            // A value that is not a String throws ClassCastException here.
            setImageText((String) variable);
        }
        else if (BR.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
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
        String imageText = mImageText;
        View.OnClickListener clickListener = mClickListener;
        String imageUrl = mImageUrl;

        // 0xa is the listener bit 0x2 plus the full-rebind bit 0x8, so only those changes reassign
        // the listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // 0xd is 0x1 | 0x4 | 0x8, so a change to either the text or the URL triggers a reload,
        // because loadProfileImage takes both. For example, setImageText alone gives 0x1 & 0xd =
        // 0x1, and the picture is reloaded with the current URL.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapterCustom.loadProfileImage(this.mboundView0, imageUrl, imageText);
        }
    }
}
