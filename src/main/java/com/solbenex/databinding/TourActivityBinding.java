/*
 * Declares the binding for the tour screen. It exposes five views that callers use directly: the
 * pager, its dot indicator, the next button, the floating button and an image. It also holds the
 * tour model that the layout reads. TourActivityBindingImpl fills these fields in its constructor
 * and supplies setTour, and ViewDataBinding drives the rebind cycle.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbenex.defaultClasses.views.CustomViewPager;
import com.solbenex.models.ModelTour;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class TourActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Set only through setTour in the subclass. Null is allowed, and the subclass then binds default
   * values.
   */
  @Bindable
  protected ModelTour tour;

  protected TourActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton nextButton, CustomViewPager viewPager, DotsIndicator dotsIndicator,
      FloatingActionButton fab, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.viewPager = viewPager;
    this.dotsIndicator = dotsIndicator;
    this.fab = fab;
    this.imageView = imageView;
  }

  public abstract void setTour(@Nullable ModelTour tour);
}
