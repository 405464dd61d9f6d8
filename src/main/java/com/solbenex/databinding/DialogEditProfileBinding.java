/*
 * Declares the views of the dialog_edit_profile layout and two bindable variables, a
 * UserProfileData and an EditProfileDialog, and inflates that layout into a binding. Both inflate
 * overloads end in inflateInternal with the layout id. The shorter one supplies the default
 * DataBindingComponent. A concrete subclass supplies setUserProfile and the binding logic.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;
import com.solbenex.dialogs.EditProfileDialog;
import com.solbenex.models.UserProfileData;

public abstract class DialogEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteInput;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final EditText firstEditText;
  @NonNull
  public final EditText secondEditText;
  @NonNull
  public final TextView titleText;
  /**
   * Read back through getUserProfile; the subclass's setUserProfile is expected to write it.
   */
  @Bindable
  protected UserProfileData userProfile;

  @Bindable
  protected EditProfileDialog editProfileDialog;

  protected DialogEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AutoCompleteTextView autoCompleteInput, CardView cardView, LinearLayout containerLayout
    , EditText firstEditText, EditText secondEditText, TextView titleText
  ) {
    // The local field count sizes the set of observable fields that the concrete binding can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteInput = autoCompleteInput;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.titleText = titleText;
  }

  @Nullable
  public UserProfileData getUserProfile() {
      return userProfile;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes along the component set through DataBindingUtil, which may be null if none was set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater
      , @Nullable ViewGroup root, boolean attachToRoot
      , @Nullable Object bindingComponent) {
    // The cast holds only if the binding class created for this layout extends this one.
    return (DialogEditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_profile, root, attachToRoot, bindingComponent);
  }

  /**
   * Abstract here, so every concrete binding for this layout must provide it.
   */
  public abstract void setUserProfile(@Nullable UserProfileData userProfile);

}
