/*
 * Base binding for a layout whose only bound child is an included nothing-to-display layout.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWaitBinding extends ViewDataBinding {

  @NonNull
  public final LayoutNothingToDisplayBinding nothingToDisplayBinding;

  protected ActivityWaitBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LayoutNothingToDisplayBinding nothingToDisplayBinding
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nothingToDisplayBinding = nothingToDisplayBinding;
    // Links the included binding so that this parent drives its rebinds.
    setContainedBinding(this.nothingToDisplayBinding);
  }
}
