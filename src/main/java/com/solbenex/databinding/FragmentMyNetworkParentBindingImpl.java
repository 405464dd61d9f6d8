/*
 * Binds a frame-rooted screen that holds an included empty-state layout, a container, a
 * SmartTabLayout and a ViewPager, and has no variables of its own. The constructor maps the
 * inflated views into five slots and passes them to the base class. It then calls invalidateAll,
 * and after that each rebind only forwards to the included binding. A two-bit dirty mask, guarded
 * by the instance lock, records whether the included binding changed or a full refresh was asked
 * for.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solbenex.BR;
import com.solbenex.R;

public class FragmentMyNetworkParentBindingImpl extends FragmentMyNetworkParentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count passed to mapBindings: slot 0 is the root, slot 1 is the
        // included layout attached under it, and slots 2 to 4 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_nothing_to_display"},
                new int[]{1}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.networkMap, 2);
        sViewsWithIds.put(R.id.tabs_network, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentMyNetworkParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyNetworkParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the number of observed local fields; field 0 is the included binding,
        // which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (LayoutNothingToDisplayBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (SmartTabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapping has found the views, and setRootTag then marks
        // the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces it with 0x2 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    private boolean onChangeLayoutNothingToDisplay(LayoutNothingToDisplayBinding LayoutNothingToDisplay, int fieldId) {
        // field id 0: any property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNothingToDisplay((LayoutNothingToDisplayBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Execute LayoutNothingToDisplay
        ViewDataBinding.executeBindingsOn(nothingToDisplay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included layout has its own unapplied changes,
        // even when this mask is clear.
        if (nothingToDisplay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes the next pass redraw it fully, not just
        // react to this mask.
        nothingToDisplay.invalidateAll();
        requestRebind();
    }
}
