/*
 * Abstract binding for the search layout. It exposes the custom view pager and the tab layout so
 * callers can connect them, and holds a bindable SearchParentFragment that the subclass's
 * setFragment fills.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.solbenex.defaultClasses.views.CustomViewPager;
import com.solbenex.fragments.SearchParentFragment;

public abstract class FragmentAllSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager customViewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written only by the subclass's setFragment, which stores it without scheduling a rebind.
   */
  @Bindable
  protected SearchParentFragment searchFragment;

  protected FragmentAllSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager customViewPager, TabLayout tabLayout) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewPager = customViewPager;
    this.tabLayout = tabLayout;
  }
}
