/*
 * Holds typed references to the work-entry dialog's views. These are three AutoCompleteTextView
 * fields (actvTitle, actvOrg, actvLoc) with TextInputLayout wrappers, start and end month and year
 * spinners, a checkbox, and the add, save, cancel, delete and close controls. There are no
 * variables and no inflate helpers, so a concrete subclass must locate the views and pass them to
 * the constructor, which stores each one exactly once. Callers reach the views only through these
 * public final fields.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the work-entry dialog: the id'd views, in the order the subclass passes them.
 */
public abstract class JobEntryDialogBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView actvLoc;
    @NonNull
    public final AutoCompleteTextView actvOrg;
    @NonNull
    public final AutoCompleteTextView actvTitle;
    @NonNull
    public final Button add;
    @NonNull
    public final Button btnSaveInfo;
    @NonNull
    public final Button cancel;
    @NonNull
    public final CheckBox currentlyWorking;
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
    public final TextInputLayout tinEndYear;
    @NonNull
    public final TextInputLayout tinLoc;
    @NonNull
    public final TextInputLayout tinOrg;
    @NonNull
    public final TextInputLayout tinStartYear;
    @NonNull
    public final TextInputLayout tinTitle;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final Spinner yearEndSelect;
    @NonNull
    public final Spinner yearSelector;

    /**
     * The twenty-two view parameters are positional, and several share a type: five
     * TextInputLayouts, four Spinners, three AutoCompleteTextViews and three Buttons. A subclass
     * that passes them out of order still compiles but wires the wrong view to a field.
     */
    protected JobEntryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoCompleteTextView actvLoc, AutoCompleteTextView actvOrg, AutoCompleteTextView actvTitle
        , Button add, Button btnSaveInfo, Button cancel, CheckBox currentlyWorking, ImageView delete
        , RelativeLayout endDateRL, TextView entryTitle, AppCompatImageView ivEditclose
        , Spinner monthEndSelector, Spinner monthSelector, TextView textt, TextInputLayout tinEndYear
        , TextInputLayout tinLoc, TextInputLayout tinOrg, TextInputLayout tinStartYear
        , TextInputLayout tinTitle, RelativeLayout topBar, Spinner yearEndSelect, Spinner yearSelector) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.actvLoc = actvLoc;
        this.actvOrg = actvOrg;
        this.actvTitle = actvTitle;
        this.add = add;
        this.btnSaveInfo = btnSaveInfo;
        this.cancel = cancel;
        this.currentlyWorking = currentlyWorking;
        this.delete = delete;
        this.endDateRL = endDateRL;
        this.entryTitle = entryTitle;
        this.ivEditclose = ivEditclose;
        this.monthEndSelector = monthEndSelector;
        this.monthSelector = monthSelector;
        this.textt = textt;
        this.tinEndYear = tinEndYear;
        this.tinLoc = tinLoc;
        this.tinOrg = tinOrg;
        this.tinStartYear = tinStartYear;
        this.tinTitle = tinTitle;
        this.topBar = topBar;
        this.yearEndSelect = yearEndSelect;
        this.yearSelector = yearSelector;
    }
}
