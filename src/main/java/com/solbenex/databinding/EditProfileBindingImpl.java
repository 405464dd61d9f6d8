/*
 * Connects the edit_profile layout to EditProfileBinding: a static table maps 56 view ids to
 * slots, mapBindings fills a 59-slot array from the root, and the constructor hands 58 of those
 * slots to the superclass in field order while keeping slot 0, a NestedScrollView, for itself. No
 * variables are declared and no fields are observed, so the only update is one call passing
 * autoCompleteName and null to BindingAdapterCustom.setTitleAdapter. That call runs on the first
 * pass after each invalidateAll, which sets bit 0x1 and schedules a rebind. The pass clears the
 * bit, so later passes do nothing until the next invalidateAll.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;
import com.solbenex.utilities.CircleImageView;

public class EditProfileBindingImpl extends EditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes are registered, so there are no child bindings to attach or run.
        sIncludes = null;
        // Ids map to slots 3 through 58; slots 0 to 2 are the root and the two views found by tag,
        // cardViewMain and autoCompleteName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.rel_top, 4);
        sViewsWithIds.put(R.id.cv_pro, 5);
        sViewsWithIds.put(R.id.edit, 6);
        sViewsWithIds.put(R.id.topLayout, 7);
        sViewsWithIds.put(R.id.profile_img, 8);
        sViewsWithIds.put(R.id.rl_profileText, 9);
        sViewsWithIds.put(R.id.profile_text, 10);
        sViewsWithIds.put(R.id.imgUserProfilePic, 11);
        sViewsWithIds.put(R.id.userInfoLayout, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
        sViewsWithIds.put(R.id.txtViewFirstName, 14);
        sViewsWithIds.put(R.id.txtViewLastName, 15);
        sViewsWithIds.put(R.id.linearLayout6, 16);
        sViewsWithIds.put(R.id.txtViewJobTitle, 17);
        sViewsWithIds.put(R.id.txtViewOrgName, 18);
        sViewsWithIds.put(R.id.txtViewLocation, 19);
        sViewsWithIds.put(R.id.primaryContactLayout, 20);
        sViewsWithIds.put(R.id.btnCall, 21);
        sViewsWithIds.put(R.id.btnMessage, 22);
        sViewsWithIds.put(R.id.expCV, 23);
        sViewsWithIds.put(R.id.editJobs, 24);
        sViewsWithIds.put(R.id.titleXp, 25);
        sViewsWithIds.put(R.id.ll_addJobs, 26);
        sViewsWithIds.put(R.id.rvJobs, 27);
        sViewsWithIds.put(R.id.eduCv, 28);
        sViewsWithIds.put(R.id.colgTitle, 29);
        sViewsWithIds.put(R.id.editedu, 30);
        sViewsWithIds.put(R.id.ll_addEdu, 31);
        sViewsWithIds.put(R.id.rvEdu, 32);
        sViewsWithIds.put(R.id.rootRelativeLayout, 33);
        sViewsWithIds.put(R.id.btnEdit, 34);
        sViewsWithIds.put(R.id.cardView, 35);
        sViewsWithIds.put(R.id.cardViewContent, 36);
        sViewsWithIds.put(R.id.bottomLayout, 37);
        sViewsWithIds.put(R.id.nameLayout, 38);
        sViewsWithIds.put(R.id.icnUser, 39);
        sViewsWithIds.put(R.id.nameInnerLayout, 40);
        sViewsWithIds.put(R.id.txtFirstName, 41);
        sViewsWithIds.put(R.id.txtLastName, 42);
        sViewsWithIds.put(R.id.jobTitleLayout, 43);
        sViewsWithIds.put(R.id.icnJTitle, 44);
        sViewsWithIds.put(R.id.orgNameLayout, 45);
        sViewsWithIds.put(R.id.icnOrgName, 46);
        sViewsWithIds.put(R.id.txtOrgName, 47);
        sViewsWithIds.put(R.id.locationLayout, 48);
        sViewsWithIds.put(R.id.icnLocation, 49);
        sViewsWithIds.put(R.id.txtLocation, 50);
        sViewsWithIds.put(R.id.btnCancelEdit, 51);
        sViewsWithIds.put(R.id.btnSaveUserProfile, 52);
        sViewsWithIds.put(R.id.rootSplitLayout, 53);
        sViewsWithIds.put(R.id.topBlueLayout, 54);
        sViewsWithIds.put(R.id.imageLayout, 55);
        sViewsWithIds.put(R.id.ivProfilePic, 56);
        sViewsWithIds.put(R.id.tvUploadPic, 57);
        sViewsWithIds.put(R.id.userPhone, 58);
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The layout root, which the superclass has no field for.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    public EditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is one more than the highest slot, 58, which holds userPhone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the field it fills, for example 37 for bottomLayout and 1 for
        // cardViewMain; a wrong index throws ClassCastException only when the view types differ.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[37]
                , (AppCompatImageButton) bindings[21]
                , (Button) bindings[51]
                , (FloatingActionButton) bindings[34]
                , (AppCompatImageButton) bindings[22]
                , (Button) bindings[52]
                , (CardView) bindings[35]
                , (LinearLayout) bindings[36]
                , (TextView) bindings[29]
                , (CardView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[24]
                , (ImageView) bindings[30]
                , (CardView) bindings[28]
                , (CardView) bindings[23]
                , (AppCompatImageView) bindings[44]
                , (AppCompatImageView) bindings[49]
                , (AppCompatImageView) bindings[46]
                , (AppCompatImageView) bindings[39]
                , (LinearLayout) bindings[55]
                , (CircleImageView) bindings[11]
                , (CircleImageView) bindings[56]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[48]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[20]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[4]
                , (CardView) bindings[1]
                , (RelativeLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[33]
                , (LinearLayout) bindings[53]
                , (RecyclerView) bindings[32]
                , (RecyclerView) bindings[27]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[54]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[57]
                , (EditText) bindings[41]
                , (EditText) bindings[42]
                , (AutoCompleteTextView) bindings[50]
                , (AutoCompleteTextView) bindings[47]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (AutoCompleteTextView) bindings[2]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[58]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two views found by tag have a binding tag to clear; views found by
        // id carry none.
        this.cardViewMain.setTag(null);
        this.autoCompleteName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll that arrives mid-pass leaves
        // a fresh 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: right after construction the flags are 0x1, so setTitleAdapter runs once; the
        // next pass sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterCustom.setTitleAdapter(this.autoCompleteName, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work depends only on this object's bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use, so assigning it has the same effect as ORing it in.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
