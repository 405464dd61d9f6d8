/*
 * Declares the binding for the candidate-review screen. Its final fields are two included
 * recycler-view layouts and two linear layouts, and it has three bindable variables for the user
 * profile, the interest status and the fragment. A subclass implements the three abstract setters,
 * and callers build the binding through inflate with the review layout.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;
import com.solbenex.enums.JobInterestStatus;
import com.solbenex.fragments.FragmentCandidateReview;
import com.solbenex.models.UserProfileData;

public abstract class FragmentReviewCandidateBinding extends ViewDataBinding {
    @NonNull
    public final LayoutRecyclerViewDefaultBinding recyclerLayoutPrimary;
    @NonNull
    public final LayoutRecyclerViewDefaultBinding recyclerLayoutSecondary;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @Bindable
    protected UserProfileData userProfile;
    @Bindable
    protected JobInterestStatus jobInterestStatus;
    /**
     * Only userProfile has a public getter; the status and the fragment can be read only by
     * subclasses.
     */
    @Bindable
    protected FragmentCandidateReview candidateReviewFragment;

    protected FragmentReviewCandidateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutRecyclerViewDefaultBinding recyclerLayoutPrimary
        , LayoutRecyclerViewDefaultBinding recyclerLayoutSecondary
        , LinearLayout topLayout
        , LinearLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerLayoutPrimary = recyclerLayoutPrimary;
        // Each included binding is passed to setContainedBinding right after it is stored, which
        // attaches it to this binding as its container.
        setContainedBinding(this.recyclerLayoutPrimary);
        this.recyclerLayoutSecondary = recyclerLayoutSecondary;
        setContainedBinding(this.recyclerLayoutSecondary);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }
    public abstract void setUserProfile(@Nullable UserProfileData userProfile);
    @Nullable
    public UserProfileData getUserProfile(){ return userProfile;}

    public abstract void setJobInterestStatus(@Nullable JobInterestStatus jobInterestStatus);

    public abstract void setCandidateReviewFragment(@Nullable FragmentCandidateReview candidateReviewFragment);

    @NonNull
    public static FragmentReviewCandidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReviewCandidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_review_candidate and casts the result; attachToRoot decides whether
        // the new views are added to root.
        return (FragmentReviewCandidateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_review_candidate, root, attachToRoot, component);
    }
}
