/*
 * Binds one education entry to a row of three text views inside a LinearLayout. setModel and
 * invalidateAll set bits in dirtyFlags and ask for a rebind. executeBindings then copies those
 * bits, clears them, reads the model's getters and pushes degree, institute and date range into
 * the views. Change notices from the model reach onFieldChange through local slot 0, which
 * setModel registers. Every read and write of dirtyFlags holds the instance lock, so a setter and
 * the rebind pass cannot lose each other's bits.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;

public class RowEducationBindingImpl extends RowEducationBinding  {

    /**
     * Both tables are null because the row has no included layouts and no views kept only by id,
     * so only the four tagged views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView degreeText;
    @NonNull
    private final android.widget.TextView instituteText;
    @NonNull
    private final android.widget.TextView dateRangeText;

    /**
     * Bit 0x1 means the model changed and 0x4 means everything is invalid. Starting at -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;
    public RowEducationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings fills, indexed 0 to 3 in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowEducationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used as id 0 by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag frees each view's tag once its reference has been captured.
        this.rootLayout.setTag(null);
        this.degreeText = (android.widget.TextView) bindings[1];
        this.degreeText.setTag(null);
        this.instituteText = (android.widget.TextView) bindings[2];
        this.instituteText.setTag(null);
        this.dateRangeText = (android.widget.TextView) bindings[3];
        this.dateRangeText.setTag(null);
        setRootTag(root);
        // Marks the row fully dirty, so the first rebind fills every view even before a model is
        // set; with no model the text is null and the date parts are 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits with 0x4, which
                // executeBindings treats like a model change.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setModel((com.solbenex.models.EducationDetailsModel) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            // The listener id is cast to CommonAdapter, so a value of another type throws
            // ClassCastException here.
            setAdapter((com.solbenex.defaultClasses.adapters.CommonAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.solbenex.defaultClasses.adapters.CommonAdapter Adapter) {
        // The adapter is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.adapter = Adapter;
    }

    public void setModel(@Nullable com.solbenex.models.EducationDetailsModel Model) {
        // Registers the model in slot 0 so that its change notifications call onFieldChange.
        updateRegistration(0, Model);
        this.educationModel = Model;
        synchronized(this) {
            // OR keeps any 0x4 already pending; for example, flags of 0x4 become 0x5, which still
            // means one rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solbenex.models.EducationDetailsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.solbenex.models.EducationDetailsModel Model, int fieldId) {
        // Only a whole-object notification marks the row dirty; a notification that carries one
        // property's id returns false and leaves the views as they are until another rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set while the views below are updated
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int instituteNameVisibility = 0;
        int modelEdEndYear = 0;
        int modelEdEndMonth = 0;
        java.lang.String modelDegree = null;
        int modelEdStartMonth = 0;
        java.lang.String modelInstituteName = null;
        com.solbenex.models.EducationDetailsModel model = educationModel;
        int modelEdStartYear = 0;
        boolean instituteNameIsEmpty = false;

        // Mask 0x5 accepts a model change (0x1) or a full invalidate (0x4). After setModel the
        // flags are 0x1, and 0x1 & 0x5 = 0x1, so the views update.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the strings stay null and the month and year values stay 0.
                if (model != null) {
                    // read model.instituteName
                    modelInstituteName = model.getInstituteName();
                    // read model.edEndYear
                    modelEdEndYear = model.getEdEndYear();
                    // read model.edEndMonth
                    modelEdEndMonth = model.getEdEndMonth();
                    // read model.degree
                    modelDegree = model.getDegree();
                    // read model.edStartMonth
                    modelEdStartMonth = model.getEdStartMonth();
                    // read model.edStartYear
                    modelEdStartYear = model.getEdStartYear();
                }


                // read (model.instituteName) == (null)
                instituteNameIsEmpty = (modelInstituteName) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(instituteNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (model.instituteName) == (null) ? View.GONE : View.VISIBLE
                instituteNameVisibility = ((instituteNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setViewVisibilityByText(this.degreeText, modelDegree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, modelDegree);
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setViewVisibilityByText(this.instituteText, modelInstituteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instituteText, modelInstituteName);
            // This runs after the visibility adapter, so its choice is applied last: a null
            // institute name ends as GONE and any non-null name, even an empty one, as VISIBLE.
            this.instituteText.setVisibility(instituteNameVisibility);
            // Both ends of the range are passed as month and year integers; setDateRange decides
            // how they are shown.
            com.solbenex.defaultClasses.adapters.BindingAdapterCustom.setDateRange(this.dateRangeText, modelEdStartMonth, modelEdStartYear, modelEdEndMonth, modelEdEndYear);
        }
    }
}
