/*
 * Declares the view handles and bound variables of the job search layout: three autocomplete text
 * fields with their input layouts, apply and add buttons, a suggestion card and list, a
 * swipe-refresh root and an included recycler-view binding. Subclasses receive every view through
 * the constructor and must implement both setters. The static inflate methods go through
 * ViewDataBinding.inflateInternal with the fragment_jobs_search layout, and the data binding
 * library picks the concrete subclass to build.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.R;
import com.solbenex.fragments.JobsSearchFragment;
import com.solbenex.models.SearchFilter;

public abstract class FragmentJobsSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final CardView suggestionCard;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Holds the binding of the included recycler layout, not a plain view; the constructor registers
   * it as a contained binding.
   */
  @NonNull
  public final LayoutRecyclerViewDefaultBinding layoutRecycler;

  @NonNull
  public final AutoCompleteTextView jobTitleField;

  @NonNull
  public final LinearLayout suggestionLayout;

  @NonNull
  public final AutoCompleteTextView locationField;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AutoCompleteTextView organizationField;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputLayout jobTitleLayout;

  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final TextInputLayout organizationLayout;

  /**
   * Holds the search fields that the text inputs show and write back to; getSearchFilter reads it.
   */
  @Bindable
  protected SearchFilter searchFilter;

  /**
   * Receives the clicks of the apply and add buttons.
   */
  @Bindable
  protected JobsSearchFragment jobsFragment;

  protected FragmentJobsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyButton, CardView suggestionCard, FloatingActionButton addButton,
      LayoutRecyclerViewDefaultBinding layoutRecycler, AutoCompleteTextView jobTitleField,
      LinearLayout suggestionLayout, AutoCompleteTextView locationField,
      NestedScrollView nestedScroll, AutoCompleteTextView organizationField,
      LinearLayout filterLayout, CardView searchCard, SwipeRefreshLayout swipeRefresh,
      TextInputLayout jobTitleLayout, TextInputLayout locationLayout,
      TextInputLayout organizationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.suggestionCard = suggestionCard;
    this.addButton = addButton;
    this.layoutRecycler = layoutRecycler;
    // Registering the included binding lets it share this binding's lifecycle and binding
    // component.
    setContainedBinding(this.layoutRecycler);
    this.jobTitleField = jobTitleField;
    this.suggestionLayout = suggestionLayout;
    this.locationField = locationField;
    this.nestedScroll = nestedScroll;
    this.organizationField = organizationField;
    this.filterLayout = filterLayout;
    this.searchCard = searchCard;
    this.swipeRefresh = swipeRefresh;
    this.jobTitleLayout = jobTitleLayout;
    this.locationLayout = locationLayout;
    this.organizationLayout = organizationLayout;
  }

  @NonNull
  public static FragmentJobsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJobsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_jobs_search, root, attachToRoot, component);
  }

  public abstract void setSearchFilter(@Nullable SearchFilter searchFilter);

  @Nullable
  public SearchFilter getSearchFilter() {
    return searchFilter;
  }

  public abstract void setJobsFragment(@Nullable JobsSearchFragment jobsFragment);
}
