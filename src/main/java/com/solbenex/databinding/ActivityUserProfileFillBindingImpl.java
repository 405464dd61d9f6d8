/*
 * Builds the profile-fill screen from a root layout whose ViewFlipper holds six included
 * sub-layouts, each with its own binding, plus nine views found by id. Static tables give every
 * view and include a fixed slot in a 17-entry array that mapBindings fills, and the constructor
 * casts each slot to its field. This binding sets no values of its own. invalidateAll,
 * hasPendingBindings and executeBindings fan out to the six child bindings in the same order, and
 * only the location binding is observed for changes, as local field 0.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;

public class ActivityUserProfileFillBindingImpl extends ActivityUserProfileFillBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root RelativeLayout, 1 the ViewFlipper, 2 to 7 the six
        // includes and 8 to 16 the views listed below by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The includes sit under slot 1, and the three arrays line up index by index. For example,
        // layout_profile_location goes to slot 4 with its layout resource, and slot 4 is what the
        // constructor passes up as locationLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_profile_first_name", "layout_profile_last_name", "layout_profile_location", "layout_profile_user_type", "layout_profile_job_title_new", "layout_profile_organization"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.solbenex.R.layout.layout_profile_first_name,
                com.solbenex.R.layout.layout_profile_last_name, com.solbenex.R.layout.layout_profile_location,
                com.solbenex.R.layout.layout_profile_user_type, com.solbenex.R.layout.layout_profile_job_title_new,
                com.solbenex.R.layout.layout_profile_organization});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbenex.R.id.rootSplitLayout, 8);
        sViewsWithIds.put(com.solbenex.R.id.topBlueLayout, 9);
        sViewsWithIds.put(com.solbenex.R.id.bottomWhiteLayout, 10);
        sViewsWithIds.put(com.solbenex.R.id.rlPicInput, 11);
        sViewsWithIds.put(com.solbenex.R.id.tv, 12);
        sViewsWithIds.put(com.solbenex.R.id.uploadBtn, 13);
        sViewsWithIds.put(com.solbenex.R.id.profile_image, 14);
        sViewsWithIds.put(com.solbenex.R.id.btnSubmit, 15);
        sViewsWithIds.put(com.solbenex.R.id.llProgress, 16);
    }
    // views
    @Nullable
    private final com.solbenex.databinding.LayoutProfileFirstNameBinding mboundView2;
    @Nullable
    private final com.solbenex.databinding.LayoutProfileLastNameBinding mboundView3;
    @Nullable
    private final com.solbenex.databinding.LayoutProfileUserTypeBinding mboundView5;
    @Nullable
    private final com.solbenex.databinding.LayoutProfileJobTitleNewBinding mboundView6;
    @Nullable
    private final com.solbenex.databinding.LayoutProfileOrganizationBinding mboundView7;

    public ActivityUserProfileFillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileFillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, the location binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ViewFlipper) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.solbenex.databinding.LayoutProfileLocationBinding) bindings[4]
            , (com.solbenex.utilities.CircleImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.viewFlipper.setTag(null);
        // The other five includes stay private to this class, and each is registered as contained
        // so it is tied to this binding as a child.
        this.mboundView2 = (com.solbenex.databinding.LayoutProfileFirstNameBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.solbenex.databinding.LayoutProfileLastNameBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView5 = (com.solbenex.databinding.LayoutProfileUserTypeBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.solbenex.databinding.LayoutProfileJobTitleNewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.solbenex.databinding.LayoutProfileOrganizationBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and bit 0x1 is set only by a change to the location
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Each child binding is invalidated too, so a full refresh reaches every included layout,
        // not just this one.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        locationLayout.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding count as pending; children are checked in
        // include order.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (locationLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeLocationLayout((com.solbenex.databinding.LayoutProfileLocationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-fields notification marks bit 0x1 and returns true, so a change to any single
     * field of the location binding returns false and leaves this binding clean.
     */
    private boolean onChangeLocationLayout(com.solbenex.databinding.LayoutProfileLocationBinding LayoutProfileLocationBinding, int fieldId) {
        // 0 stands for a change of all fields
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings, in include order. The captured flags are never
        // consulted, so the pass does the same work whether bit 0x1 or 0x2 triggered it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView3);
        androidx.databinding.ViewDataBinding.executeBindingsOn(locationLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView5);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView6);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
