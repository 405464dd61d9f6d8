/*
 * Holds one public final reference for each named view in the education-entry dialog layout, and
 * offers static inflate helpers. Each reference is filled once, through the constructor, from the
 * concrete subclass. Callers go through inflate, which passes the layout resource to the data
 * binding runtime. The runtime returns that subclass after it has found every view. Dialog code
 * then reads these fields directly to attach listeners and read what the user entered.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.R;

public abstract class EduEntryDialogLayoutBinding extends ViewDataBinding {
  /**
   * Index 1 of the subclass's bindings array; its executeBindings passes this view to
   * setInstituteAdapter, while the other two auto-complete fields of the layout stay private to
   * the subclass.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteField;

  @NonNull
  public final Button add;

  @NonNull
  public final Button btnSaveInfo;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout endDateRL;

  @NonNull
  public final TextView entryTitle;

  @NonNull
  public final AppCompatImageView ivEditclose;

  @NonNull
  public final Spinner monthEndSelector;

  @NonNull
  public final Spinner monthSelector;

  @NonNull
  public final TextView textt;

  @NonNull
  public final TextInputLayout tinDegree;

  @NonNull
  public final TextInputLayout tinEndYear;

  @NonNull
  public final TextInputLayout tinInstitute;

  @NonNull
  public final TextInputLayout tinSpecialization;

  @NonNull
  public final TextInputLayout tinStartYear;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final Spinner yearEndSelect;

  @NonNull
  public final Spinner yearSelector;

  /**
   * Parameter order must match the argument order the subclass passes from its bindings array;
   * there are three Buttons and four Spinners, so swapping two views of the same type would still
   * compile and would silently wire the wrong view.
   */
  protected EduEntryDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteField, Button add, Button btnSaveInfo, Button cancel,
      CheckBox cb, ImageView delete, RelativeLayout endDateRL, TextView entryTitle,
      AppCompatImageView ivEditclose, Spinner monthEndSelector, Spinner monthSelector,
      TextView textt, TextInputLayout tinDegree, TextInputLayout tinEndYear,
      TextInputLayout tinInstitute, TextInputLayout tinSpecialization, TextInputLayout tinStartYear,
      RelativeLayout topBar, Spinner yearEndSelect, Spinner yearSelector) {
    // The subclass passes 0 as the local field count, so no observable fields are tracked by this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteField = autoCompleteField;
    this.add = add;
    this.btnSaveInfo = btnSaveInfo;
    this.cancel = cancel;
    this.cb = cb;
    this.delete = delete;
    this.endDateRL = endDateRL;
    this.entryTitle = entryTitle;
    this.ivEditclose = ivEditclose;
    this.monthEndSelector = monthEndSelector;
    this.monthSelector = monthSelector;
    this.textt = textt;
    this.tinDegree = tinDegree;
    this.tinEndYear = tinEndYear;
    this.tinInstitute = tinInstitute;
    this.tinSpecialization = tinSpecialization;
    this.tinStartYear = tinStartYear;
    this.topBar = topBar;
    this.yearEndSelect = yearEndSelect;
    this.yearSelector = yearSelector;
  }

  @NonNull
  public static EduEntryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the other inflate overload reaches it with
   * the default component.
   */
  @Deprecated
  @NonNull
  public static EduEntryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.edu_entry_dialog_layout and returns the binding the
    // runtime maps to it; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edu_entry_dialog_layout, root, attachToRoot, component);
  }
}
