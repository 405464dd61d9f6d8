/*
 * Abstract binding for the contacts child layout. It exposes an included recycler-view layout as a
 * nested binding, and holds a bindable NetworkChildFragment that is set through setFragment.
 * Callers go through inflate, which asks the data binding runtime for the concrete subclass mapped
 * to R.layout.fragment_contacts_child.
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
import com.solbenex.fragments.NetworkChildFragment;

public abstract class FragmentContactsChildBinding extends ViewDataBinding {
  /**
   * Binding of the included layout, giving typed access to its views.
   */
  @NonNull
  public final LayoutRecyclerViewDefaultBinding recyclerLayout;

  /**
   * Written through setFragment, which the subclass implements.
   */
  @Bindable
  protected NetworkChildFragment fragment;

  protected FragmentContactsChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutRecyclerViewDefaultBinding recyclerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLayout = recyclerLayout;
    // Registers this binding as the container of the included one, so a rebind that the included
    // binding requests goes through this binding's requestRebind.
    setContainedBinding(this.recyclerLayout);
  }

  @NonNull
  public static FragmentContactsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the concrete binding the runtime maps to it, including the
    // nested included binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contacts_child, root, attachToRoot, component);
  }

  /**
   * Takes a nullable fragment.
   */
  public abstract void setFragment(@Nullable NetworkChildFragment fragment);
}
