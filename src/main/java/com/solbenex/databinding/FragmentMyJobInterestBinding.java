/*
 * Abstract binding for the my-job-interest layout that exposes its scroll container and recycler
 * view; inflate builds it from fragment_my_job_interest, and the data binding library supplies the
 * concrete subclass.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.R;

public abstract class FragmentMyJobInterestBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * The implementation fills this from the view with id rvDefault.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMyJobInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScroll, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMyJobInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyJobInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_job_interest, root, attachToRoot, component);
  }
}
