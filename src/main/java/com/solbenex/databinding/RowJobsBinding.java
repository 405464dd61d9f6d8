/*
 * Binding base for a job row. It holds fourteen view references that callers can reach directly
 * and two bindable values, a click listener and a job model. The constructor passes root and the
 * observable slot count to ViewDataBinding, then stores the views it is given. Subclasses supply
 * those views and decide how the bindable fields reach them.
 */
package com.solbenex.databinding;

import android.view.View;

public abstract class RowJobsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These fields are public and final, so code holding the binding can reach the views directly,
     * and none can be replaced after construction.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView jobLogoView;
    @androidx.annotation.NonNull
    public final android.widget.TextView jobTitleView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView jobIconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView jobSubtitleView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout jobContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout jobDetailsContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout jobTitleContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout jobDatesContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout jobLocationContainer;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout jobActionsLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout jobFooterContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView jobTitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView jobDateText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView jobStatusText;
    @androidx.databinding.Bindable
    protected com.solbenex.defaultClasses.callbacks.OnItemClickListener itemClickListener;
    @androidx.databinding.Bindable
    protected com.solbenex.models.JobsModel jobsModel;

    /**
     * Parameters arrive in the same order as the fields. Swapping two of the same type, such as
     * the two AppCompatImageView arguments, would still compile but wire the wrong view.
     */
    protected RowJobsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView jobLogoView
        , android.widget.TextView jobTitleView
        , androidx.appcompat.widget.AppCompatImageView jobIconView
        , android.widget.TextView jobSubtitleView
        , android.widget.LinearLayout jobContainer
        , android.widget.LinearLayout jobDetailsContainer
        , android.widget.LinearLayout jobTitleContainer
        , android.widget.LinearLayout jobDatesContainer
        , android.widget.LinearLayout jobLocationContainer
        , android.widget.RelativeLayout jobActionsLayout
        , android.widget.LinearLayout jobFooterContainer
        , androidx.appcompat.widget.AppCompatTextView jobTitleText
        , androidx.appcompat.widget.AppCompatTextView jobDateText
        , androidx.appcompat.widget.AppCompatTextView jobStatusText
        ) {
        // The base class receives root and the observable slot count before any view reference is
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.jobLogoView = jobLogoView;
        this.jobTitleView = jobTitleView;
        this.jobIconView = jobIconView;
        this.jobSubtitleView = jobSubtitleView;
        this.jobContainer = jobContainer;
        this.jobDetailsContainer = jobDetailsContainer;
        this.jobTitleContainer = jobTitleContainer;
        this.jobDatesContainer = jobDatesContainer;
        this.jobLocationContainer = jobLocationContainer;
        this.jobActionsLayout = jobActionsLayout;
        this.jobFooterContainer = jobFooterContainer;
        this.jobTitleText = jobTitleText;
        this.jobDateText = jobDateText;
        this.jobStatusText = jobStatusText;
    }
}
