/*
 * Abstract binding for the about screen layout. It holds the bindable AboutUsFragment whose click
 * handlers the layout's views call. Its inflate helpers ask the data binding runtime for the
 * concrete subclass. Calling setFragment is what lets that subclass attach the click listeners.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;
import com.solbenex.fragments.AboutUsFragment;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @Bindable
  protected AboutUsFragment fragment;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the fragment, marks bit 0 dirty and schedules a rebind.
   */
  public abstract void setFragment(@Nullable AboutUsFragment fragment);

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_about through the runtime, with the same root and attach rules as
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }
}
