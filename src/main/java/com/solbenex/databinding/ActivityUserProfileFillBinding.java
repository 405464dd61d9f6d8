/*
 * Abstract binding for the profile-fill screen that holds the layout's named views as public final
 * fields, plus the included location sub-layout as a binding of its own. The constructor only
 * stores what the subclass passes in and registers the location binding as contained, which ties
 * it to this binding as a child.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.solbenex.utilities.CircleImageView;

public abstract class ActivityUserProfileFillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomWhiteLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlPicInput;

  @NonNull
  public final LinearLayout rootSplitLayout;

  @NonNull
  public final LinearLayout topBlueLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView uploadBtn;

  /**
   * Unlike the other fields this is a nested binding, not a view; the subclass observes it as its
   * only local field, id 0.
   */
  @NonNull
  public final LayoutProfileLocationBinding locationLayout;

  protected ActivityUserProfileFillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomWhiteLayout, AppCompatButton btnSubmit, ViewFlipper viewFlipper,
      LinearLayout llProgress, LayoutProfileLocationBinding locationLayout,
      CircleImageView profileImage, RelativeLayout rootLayout, RelativeLayout rlPicInput,
      LinearLayout rootSplitLayout, LinearLayout topBlueLayout, TextView tv, TextView uploadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWhiteLayout = bottomWhiteLayout;
    this.btnSubmit = btnSubmit;
    this.viewFlipper = viewFlipper;
    this.llProgress = llProgress;
    this.profileImage = profileImage;
    this.rootLayout = rootLayout;
    this.rlPicInput = rlPicInput;
    this.rootSplitLayout = rootSplitLayout;
    this.topBlueLayout = topBlueLayout;
    this.tv = tv;
    this.uploadBtn = uploadBtn;
    this.locationLayout = locationLayout;
    setContainedBinding(this.locationLayout);
  }
}
