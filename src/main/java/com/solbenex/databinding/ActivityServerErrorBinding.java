/*
 * Declares the abstract binding for a layout with a title TextView and a ServerErrorActivity
 * variable. Subclasses implement setActivity, and the protected field mActivity holds the value
 * their click handlers read.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.activities.ServerErrorActivity;

public abstract class ActivityServerErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

  @Bindable
  protected ServerErrorActivity mActivity;

  protected ActivityServerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setActivity(@Nullable ServerErrorActivity activity);
}
