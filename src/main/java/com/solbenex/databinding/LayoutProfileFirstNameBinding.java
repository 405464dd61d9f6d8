/*
 * Holds a first-name form's views as public final fields: the save button, the root container, the
 * input row, the name input and a quick-name text, assigned once by the subclass constructor.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutProfileFirstNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;
  @NonNull
  public final EditText firstNameInput;
  @NonNull
  public final RelativeLayout nameContainer;
  @NonNull
  public final LinearLayout inputLayout;
  @NonNull
  public final TextView quickFirstName;
  /**
   * Stores the views the subclass has already cast, unchanged; the local field count passes
   * straight to ViewDataBinding.
   */
  protected LayoutProfileFirstNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton saveButton, RelativeLayout nameContainer,
      LinearLayout inputLayout, EditText firstNameInput, TextView quickFirstName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nameContainer = nameContainer;
    this.inputLayout = inputLayout;
    this.firstNameInput = firstNameInput;
    this.quickFirstName = quickFirstName;
  }
}
