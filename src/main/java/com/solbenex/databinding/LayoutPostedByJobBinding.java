/*
 * Declares the views and bindable variables of a posted-by layout for a job. It holds four nested
 * small-profile bindings and two text views, plus three variables (an item click listener, an
 * expanded flag and a jobs model) whose setters a subclass implements. The constructor registers
 * each nested binding as contained in this one, so this binding drives their rebinding.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutPostedByJobBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.solbenex.defaultClasses.callbacks.OnItemClickListener mItemClickListener;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected java.lang.Boolean mExpanded;
    @Bindable
    protected com.solbenex.models.JobsModel mJobsModel;
    /**
     * The four profile views are nested bindings rather than plain views, so callers reach their
     * inner views through these objects.
     */
    @NonNull
    public final com.solbenex.databinding.LayoutProfileSmallBinding profileSmallFour;
    @NonNull
    public final com.solbenex.databinding.LayoutProfileSmallBinding profileSmallOne;
    @NonNull
    public final com.solbenex.databinding.LayoutProfileSmallBinding profileSmallThree;
    @NonNull
    public final com.solbenex.databinding.LayoutProfileSmallBinding profileSmallTwo;
    @NonNull
    public final android.widget.TextView postedByText;
    @NonNull
    public final android.widget.TextView postedDateText;

    protected LayoutPostedByJobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbenex.databinding.LayoutProfileSmallBinding profileSmallFour
        , com.solbenex.databinding.LayoutProfileSmallBinding profileSmallOne
        , com.solbenex.databinding.LayoutProfileSmallBinding profileSmallThree
        , com.solbenex.databinding.LayoutProfileSmallBinding profileSmallTwo
        , android.widget.TextView postedByText
        , android.widget.TextView postedDateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileSmallFour = profileSmallFour;
        // Each nested binding is registered right after its field is set; without this call, that
        // include would sit outside this binding's rebind cycle.
        setContainedBinding(this.profileSmallFour);
        this.profileSmallOne = profileSmallOne;
        setContainedBinding(this.profileSmallOne);
        this.profileSmallThree = profileSmallThree;
        setContainedBinding(this.profileSmallThree);
        this.profileSmallTwo = profileSmallTwo;
        setContainedBinding(this.profileSmallTwo);
        this.postedByText = postedByText;
        this.postedDateText = postedDateText;
    }
    public abstract void setItemClickListener(@Nullable com.solbenex.defaultClasses.callbacks.OnItemClickListener ItemClickListener);
    public abstract void setExpanded(@Nullable java.lang.Boolean Expanded);
    public abstract void setJobsModel(@Nullable com.solbenex.models.JobsModel JobsModel);
}
