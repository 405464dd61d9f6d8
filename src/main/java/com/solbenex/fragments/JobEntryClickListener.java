/*
 * Click listener that forwards the captured work-entry inputs to EditProfileFragment.saveWork,
 * followed by the clicked view.
 */
package com.solbenex.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Click handler for the work-experience form's save action. It stores the fragment, the input
 * layouts, the currently-working checkbox, the text fields and the date and logo holders, and
 * passes them all to EditProfileFragment.saveWork. The int and String arrays are stored by
 * reference, so dates or a logo set after construction reach saveWork. type and position are fixed
 * when the listener is built. The text fields are read by saveWork when the click happens, not
 * when the listener is created.
 */
public final class JobEntryClickListener
        implements View.OnClickListener {
    public JobEntryClickListener(EditProfileFragment fragment, TextInputLayout titleLayout, TextInputLayout orgLayout, CheckBox currentlyWorking, int[] startYear, int[] startMonth, int[] endYear, int[] endMonth, String type, int position, AutoCompleteTextView city, AutoCompleteTextView org, AutoCompleteTextView title, String[] orgLogo) {
        this.fragment = fragment;
        this.titleLayout = titleLayout;
        this.orgLayout = orgLayout;
        this.currentlyWorking = currentlyWorking;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.type = type;
        this.position = position;
        this.city = city;
        this.org = org;
        this.title = title;
        this.orgLogo = orgLogo;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.saveWork(this.titleLayout, this.orgLayout, this.currentlyWorking, this.startYear, this.startMonth, this.endYear, this.endMonth, this.type, this.position, this.city, this.org, this.title, this.orgLogo, view);
    }

    private final EditProfileFragment fragment;
    private final TextInputLayout titleLayout;
    private final TextInputLayout orgLayout;
    private final CheckBox currentlyWorking;
    private final int[] startYear;
    private final int[] startMonth;
    private final int[] endYear;
    private final int[] endMonth;
    private final String type;
    private final int position;
    private final AutoCompleteTextView city;
    private final AutoCompleteTextView org;
    private final AutoCompleteTextView title;
    /**
     * Shared with the code that chooses a logo, so a later choice is the one saved.
     */
    private final String[] orgLogo;
}
