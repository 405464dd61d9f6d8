/*
 * Base binding for a layout with a CustomViewPager and an included toolbar layout, exposing both
 * as non-null fields.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.views.CustomViewPager;

public abstract class ActivityCandidateReviewBinding extends ViewDataBinding {

    @NonNull
    public final CustomViewPager customViewPager;

    @NonNull
    public final LayoutToolbarDefaultBinding toolbarLayout;

    protected ActivityCandidateReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomViewPager customViewPager
            , LayoutToolbarDefaultBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customViewPager = customViewPager;
        this.toolbarLayout = toolbarLayout;
        // Marks the toolbar binding as contained in this one, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.toolbarLayout);
    }

}
