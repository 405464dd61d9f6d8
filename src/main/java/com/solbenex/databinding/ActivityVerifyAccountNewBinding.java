/*
 * Holds the views of the verification screen as public final fields, among them a PinView for
 * entering the code, a timer text and a progress bar, and stores two bindable values that a
 * subclass sets. Only the model has a getter here. Both setters are abstract, so the subclass
 * decides how setting them marks the binding dirty and updates the views. The constructor just
 * stores the views passed in.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.solbenex.models.VerifyOtpBindingModel;

/**
 * Base binding for the account verification screen, driven by an OTP model and an incorrect-code
 * flag.
 */
public abstract class ActivityVerifyAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvRedirecting;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView tvHint;

  /**
   * Starts null and is returned unchanged by getVerifyOtpModel, so callers must handle null.
   */
  @Bindable
  protected VerifyOtpBindingModel verifyOtpModel;

  /**
   * Defaults to false until setIncorrectOtp is called.
   */
  @Bindable
  protected boolean incorrectOtp;

  protected ActivityVerifyAccountNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, TextView tvSubtitle, Button btnVerify,
      AppCompatImageView ivDelete, ProgressBar progressBar, PinView pinView, TextView tvRedirecting,
      TextView tvPhone, TextView txtTimer, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btnVerify = btnVerify;
    this.ivDelete = ivDelete;
    this.progressBar = progressBar;
    this.pinView = pinView;
    this.tvRedirecting = tvRedirecting;
    this.tvPhone = tvPhone;
    this.txtTimer = txtTimer;
    this.tvHint = tvHint;
  }

  @Nullable
  public VerifyOtpBindingModel getVerifyOtpModel() {
    return verifyOtpModel;
  }

  public abstract void setVerifyOtpModel(@Nullable VerifyOtpBindingModel verifyOtpModel);

  /**
   * Takes a primitive, so unlike the model this value can never be cleared to null.
   */
  public abstract void setIncorrectOtp(boolean incorrectOtp);
}
