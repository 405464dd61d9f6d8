/*
 * Keeps three bindable values for a small profile layout and pushes them onto its root container
 * when a rebind runs. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies a property id and schedules a rebind. executeBindings then takes and clears the
 * flags in one locked step and applies only the parts whose bits are set. setVariable lets callers
 * set the same values by BR id. The constructor leaves a full rebind pending, so the first pass
 * applies everything.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.R;

/**
 * Binds the small profile layout: imageText, imageUrl and clickListener are applied to
 * profileContainer, the root view at bindings[0].
 */
public class LayoutProfileSmallBindingImpl extends LayoutProfileSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views listed by id get slots 1 to 3 in the bindings array that mapBindings fills. Slot 0
        // is the root, so the constructor asks for 4 slots.
        sViewsWithIds.put(R.id.civProfile, 1);
        sViewsWithIds.put(R.id.tvProfile, 2);
        sViewsWithIds.put(R.id.pb, 3);
    }

    // bit 0: imageText, bit 1: clickListener, bit 2: imageUrl, bit 3: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The views are collected into the bindings array first and then handed to the private
     * constructor, which casts each slot to its view type.
     */
    public LayoutProfileSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutProfileSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbenex.utilities.CircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.profileContainer.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending single bits with the full-rebind
            // bit 0x8, and every mask tested in executeBindings includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter that ran after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The listener is announced under BR.onClick, the same id that setVariable accepts for it.
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setImageText(@Nullable String ImageText) {
        this.mImageText = ImageText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageText);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id throws ClassCastException at the cast.
        if (BR.imageText == variableId) {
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
        // None of the three values is registered as an observable with this binding, since the
        // local field count passed up is 0, so no field change is handled here.
        return false;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked block means a setter that runs during
            // the pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageText = mImageText;
        java.lang.String imageUrl = mImageUrl;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xa is clickListener (0x2) or full rebind (0x8). A null listener is passed on as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.profileContainer.setOnClickListener(clickListener);
        }
        // 0xd is imageText (0x1), imageUrl (0x4) or full rebind (0x8); both values are always
        // passed together, so a change in either reloads the image.
        if ((dirtyFlags & 0xdL) != 0) {
            com.solbenex.defaultClasses.adapters.BindingAdapterCustom.loadProfileImage(this.profileContainer, imageUrl, imageText);
        }
    }
}
