/*
 * Declares the binding for a single tour page. It holds the tour model the page reads and offers
 * inflate methods that build the binding from the tour_fragment layout, while
 * TourFragmentBindingImpl supplies setTour.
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
import com.solbenex.models.ModelTour;

public abstract class TourFragmentBinding extends ViewDataBinding {
  @Bindable
  protected ModelTour tour;

  protected TourFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTour(@Nullable ModelTour tour);

  @NonNull
  public static TourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default binding component, if one is set, on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tour_fragment and returns its binding, cast here.
    // attachToRoot keeps its usual LayoutInflater meaning.
    return (TourFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tour_fragment, root, attachToRoot, component);
  }
}
