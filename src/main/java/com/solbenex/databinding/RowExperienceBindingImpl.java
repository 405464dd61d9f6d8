/*
 * Binds one work-history entry to a row of four text views and a logo image inside a LinearLayout.
 * A model passed to setModel, directly or through setVariable, is observed in local slot 0.
 * setModel, whole-object change notices and invalidateAll set bits in dirtyFlags. executeBindings
 * then reads every model getter once and updates title, organisation, date range, city and logo
 * together. The click listener is stored but plays no part in binding.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;

public class RowExperienceBindingImpl extends RowExperienceBinding  {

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
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView orgText;
    @NonNull
    private final android.widget.TextView dateRangeText;
    @NonNull
    private final android.widget.TextView cityText;
    @NonNull
    private final android.widget.ImageView orgLogoView;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x4 before any
     * rebind runs.
     */
    private long dirtyFlags = -1;
    public RowExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots, 0 to 5, matching the casts in the private constructor; a layout whose
        // tagged views have other types would fail those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, the one that setModel registers the work-history model in.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.orgText = (android.widget.TextView) bindings[2];
        this.orgText.setTag(null);
        this.dateRangeText = (android.widget.TextView) bindings[3];
        this.dateRangeText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[4];
        this.cityText.setTag(null);
        this.orgLogoView = (android.widget.ImageView) bindings[5];
        this.orgLogoView.setTag(null);
        setRootTag(root);
        // Makes the first rebind write all five views, with null text and zero dates if no model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; because executeBindings masks with 0x5, it
                // triggers the same updates as a model change.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags,
            // because the constructor leaves 0x4 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item carries the WorkHistoryModel and BR.onItemClickListener carries the listener;
        // any other id returns false so the caller knows the value was not taken.
        if (BR.item == variableId) {
            setModel((com.solbenex.models.WorkHistoryModel) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setItemClickListener((com.solbenex.defaultClasses.callbacks.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemClickListener(@Nullable com.solbenex.defaultClasses.callbacks.OnItemClickListener ItemClickListener) {
        // No dirty bit or rebind follows, so replacing the listener never refreshes the row.
        this.itemClickListener = ItemClickListener;
    }

    public void setModel(@Nullable com.solbenex.models.WorkHistoryModel WorkHistory) {
        updateRegistration(0, WorkHistory);
        this.workHistory = WorkHistory;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; it is OR-ed in so that a pending full invalidate
            // is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solbenex.models.WorkHistoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.solbenex.models.WorkHistoryModel WorkHistory, int fieldId) {
        // Notifications for a single property return false and mark nothing; only BR._all causes a
        // refresh.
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
            // Taking the bits and clearing them in one locked step keeps any change made during
            // the updates below for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        int modelJobEndMonth = 0;
        java.lang.String modelCity = null;
        java.lang.String modelOrg = null;
        java.lang.String modelOrgLogo = null;
        com.solbenex.models.WorkHistoryModel model = workHistory;
        int modelJobStartYear = 0;
        int modelJobEndYear = 0;
        int modelJobStartMonth = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // Each getter is read once per pass; with a null model every string stays null and
                // the four date integers stay 0.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.jobEndMonth
                    modelJobEndMonth = model.getJobEndMonth();
                    // read model.org
                    modelOrg = model.getOrg();
                    // read model.jobStartYear
                    modelJobStartYear = model.getJobStartYear();
                    // read model.orgLogo
                    modelOrgLogo = model.getOrgLogo();
                    // read model.city
                    modelCity = model.getCity();
                    // read model.jobEndYear
                    modelJobEndYear = model.getJobEndYear();
                    // read model.jobStartMonth
                    modelJobStartMonth = model.getJobStartMonth();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setViewVisibilityByText(this.titleText, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setViewVisibilityByText(this.orgText, modelOrg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orgText, modelOrg);
            // Start month and year come before end month and year, the same order the education
            // row uses.
            com.solbenex.defaultClasses.adapters.BindingAdapterCustom.setDateRange(this.dateRangeText, modelJobStartMonth, modelJobStartYear, modelJobEndMonth, modelJobEndYear);
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setViewVisibilityByText(this.cityText, modelCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, modelCity);
            // Only the logo source is bound; the other arguments are passed as null or false on
            // every call.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.loadImage(this.orgLogoView, modelOrgLogo, null, null, false, null);
        }
    }
}
