/*
 * Abstract binding for the my-network parent layout: a container with a SmartTabLayout and a
 * ViewPager, plus an included empty-state binding. inflate builds it from
 * fragment_my_network_parent, and the data binding library supplies the concrete subclass.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solbenex.R;

public abstract class FragmentMyNetworkParentBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included empty-state layout, not a view; the constructor registers it
   * as a contained binding.
   */
  @NonNull
  public final LayoutNothingToDisplayBinding nothingToDisplay;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentMyNetworkParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNothingToDisplayBinding nothingToDisplay, LinearLayout container,
      SmartTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nothingToDisplay = nothingToDisplay;
    // Registering the included binding lets it share this binding's lifecycle and binding
    // component.
    setContainedBinding(this.nothingToDisplay);
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyNetworkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyNetworkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_network_parent, root, attachToRoot, component);
  }
}
