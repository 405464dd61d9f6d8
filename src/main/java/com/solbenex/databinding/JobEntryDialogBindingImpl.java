/*
 * Binds the job entry dialog layout to its views. The static table gives each view ID a slot
 * number, and the public constructor has the data binding library fill an array of views by those
 * slots. The private constructor then hands each slot to a superclass field in parameter order. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it, all under the same lock.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class JobEntryDialogBindingImpl extends JobEntryDialogBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource ID to its slot in the bindings array. Slot 0 is left for the
        // root, so the slots run 1 to 22 and the array size passed to mapBindings is 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbenex.R.id.topBar, 1);
        sViewsWithIds.put(com.solbenex.R.id.iv_editclose, 2);
        sViewsWithIds.put(com.solbenex.R.id.entryTitle, 3);
        sViewsWithIds.put(com.solbenex.R.id.btn_saveInfo, 4);
        sViewsWithIds.put(com.solbenex.R.id.tin_title, 5);
        sViewsWithIds.put(com.solbenex.R.id.actv_Title, 6);
        sViewsWithIds.put(com.solbenex.R.id.tin_org, 7);
        sViewsWithIds.put(com.solbenex.R.id.actv_org, 8);
        sViewsWithIds.put(com.solbenex.R.id.tin_loc, 9);
        sViewsWithIds.put(com.solbenex.R.id.actv_loc, 10);
        sViewsWithIds.put(com.solbenex.R.id.monthSelector, 11);
        sViewsWithIds.put(com.solbenex.R.id.yearSelector, 12);
        sViewsWithIds.put(com.solbenex.R.id.tin_startYear, 13);
        sViewsWithIds.put(com.solbenex.R.id.endDateRL, 14);
        sViewsWithIds.put(com.solbenex.R.id.monthEndSelector, 15);
        sViewsWithIds.put(com.solbenex.R.id.yearEndSelect, 16);
        sViewsWithIds.put(com.solbenex.R.id.tin_endYear, 17);
        sViewsWithIds.put(com.solbenex.R.id.currentlyWorking, 18);
        sViewsWithIds.put(com.solbenex.R.id.add, 19);
        sViewsWithIds.put(com.solbenex.R.id.cancel, 20);
        sViewsWithIds.put(com.solbenex.R.id.delete, 21);
        sViewsWithIds.put(com.solbenex.R.id.textt, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // starts fully dirty so the first pass runs all bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JobEntryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the root plus the 22 mapped views, and it must stay one above the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private JobEntryDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. For example, bindings[10] holds the
        // view with ID actv_loc and is cast to AutoCompleteTextView; a wrong type throws
        // ClassCastException here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[12]
            );
        // The root comes from slot 0 and is kept in this class's own field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag marks the root with this binding, so the
        // binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once every field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the dirty bits in one locked step, so an invalidateAll racing with this
        // pass is not lost. With no bound expressions, nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // This locked read pairs with the locked writes in executeBindings and invalidateAll.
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
                // Any nonzero value means a pass is pending, and 0x1 is the only bit this binding
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later pass rather than right away.
        requestRebind();
    }
}
