/*
 * Base binding for a layout made of a CoordinatorLayout root, a BottomNavigationView and a
 * CustomViewPager, exposing each as a non-null final field assigned once in the constructor.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solbenex.defaultClasses.views.CustomViewPager;

public abstract class ActivityHomeMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CustomViewPager customViewPager;

    protected ActivityHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomNavigationView bottomNavigationView
            , CoordinatorLayout coordinatorLayout
            , CustomViewPager customViewPager
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.coordinatorLayout = coordinatorLayout;
        this.customViewPager = customViewPager;
    }

}
