/*
 * Concrete binding for the education-entry dialog. It finds every view once, then on a rebind
 * passes null through three custom binding adapters, one for each auto-complete field.
 * Construction maps the view tree into a 23-slot array: slots 0–3 are tagged views, and the
 * remaining slots are placed through the id table. Rebinds follow the dirty-flag cycle shared by
 * invalidateAll, hasPendingBindings and executeBindings. In the code shown, only invalidateAll
 * sets a flag, because setVariable stores nothing.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;

public class EduEntryDialogLayoutBindingImpl extends EduEntryDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0–3 are missing here because
        // those views are found by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 4);
        sViewsWithIds.put(R.id.iv_editclose, 5);
        sViewsWithIds.put(R.id.entryTitle, 6);
        sViewsWithIds.put(R.id.btn_saveInfo, 7);
        sViewsWithIds.put(R.id.tin_institute, 8);
        sViewsWithIds.put(R.id.tin_degree, 9);
        sViewsWithIds.put(R.id.tin_specialization, 10);
        sViewsWithIds.put(R.id.monthSelector, 11);
        sViewsWithIds.put(R.id.yearSelector, 12);
        sViewsWithIds.put(R.id.tin_startYear, 13);
        sViewsWithIds.put(R.id.endDateRL, 14);
        sViewsWithIds.put(R.id.monthEndSelector, 15);
        sViewsWithIds.put(R.id.yearEndSelect, 16);
        sViewsWithIds.put(R.id.tin_endYear, 17);
        sViewsWithIds.put(R.id.cb, 18);
        sViewsWithIds.put(R.id.add, 19);
        sViewsWithIds.put(R.id.cancel, 20);
        sViewsWithIds.put(R.id.delete, 21);
        sViewsWithIds.put(R.id.textt, 22);
    }
    /**
     * Views bound only inside this class and not exposed on the parent: the root, and the two
     * auto-complete fields at slots 2 and 3.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final AutoCompleteTextView mboundView2;
    @NonNull
    private final AutoCompleteTextView secondPartAutoCompleteTv;

    public EduEntryDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the highest index in sViewsWithIds, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private EduEntryDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are taken by slot, not in field order; for example slot 19 becomes add and slot 7
        // becomes btnSaveInfo. The count of 0 means no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views do not
        // keep them afterwards.
        this.autoCompleteField.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AutoCompleteTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.secondPartAutoCompleteTv = (AutoCompleteTextView) bindings[3];
        this.secondPartAutoCompleteTv.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Sets bit 0 so that the first executeBindings runs the three adapter calls.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the initial all-ones value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because bit 0 is the only flag this layout uses.
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set during this pass is kept for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0, set by invalidateAll, triggers all three adapter calls together.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterCustom.setInstituteAdapter(this.autoCompleteField, null);
            // The cast fixes the static type of the null argument to String, which decides which
            // parameter type the call resolves to.
            BindingAdapterCustom.setDegreeAdapter(this.mboundView2, (String) null);
            BindingAdapterCustom.setSpecializationAdapter(this.secondPartAutoCompleteTv, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
