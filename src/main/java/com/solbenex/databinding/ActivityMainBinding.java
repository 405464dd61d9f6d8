/*
 * Base binding for a layout with a BottomNavigationView and a CustomViewPager, exposing both as
 * non-null final fields assigned once in the constructor.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solbenex.defaultClasses.views.CustomViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final CustomViewPager customViewPager;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomNavigationView bottomNavigationView
            , CustomViewPager customViewPager
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.customViewPager = customViewPager;
    }

}
