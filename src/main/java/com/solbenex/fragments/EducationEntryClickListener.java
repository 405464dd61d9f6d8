/*
 * Click listener that forwards the captured form inputs to EditProfileFragment.saveEducation,
 * followed by the clicked view.
 */
package com.solbenex.fragments;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Click handler for the education form's save action. It stores the fragment, the form's layouts
 * and checkbox, the date holders and the entry's type and position, and passes them all to
 * EditProfileFragment.saveEducation when clicked. The int arrays are kept by reference, so any
 * value written into them after construction, such as a picked year or month, is what
 * saveEducation receives. currentYear, type and position are copied at construction and stay
 * fixed. The clicked view is passed as the last argument.
 */
public final class EducationEntryClickListener
        implements View.OnClickListener {
    public EducationEntryClickListener(EditProfileFragment fragment, TextInputLayout instituteLayout, CheckBox currentlyStudying, int[] startYear, int[] endYear, int[] endMonth, int currentYear, String type, int position, TextInputLayout degreeLayout, TextInputLayout specializationLayout, int[] startMonth, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.instituteLayout = instituteLayout;
        this.currentlyStudying = currentlyStudying;
        this.startYear = startYear;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.currentYear = currentYear;
        this.type = type;
        this.position = position;
        this.degreeLayout = degreeLayout;
        this.specializationLayout = specializationLayout;
        this.startMonth = startMonth;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.saveEducation(this.instituteLayout, this.currentlyStudying, this.startYear, this.endYear, this.endMonth, this.currentYear, this.type, this.position, this.degreeLayout, this.specializationLayout, this.startMonth, this.recyclerView, view);
    }

    private final EditProfileFragment fragment;
    private final TextInputLayout instituteLayout;
    private final CheckBox currentlyStudying;
    /**
     * Only the array reference is stored, so later writes to its contents show up at click time.
     */
    private final int[] startYear;
    private final int[] endYear;
    private final int[] endMonth;
    private final int currentYear;
    private final String type;
    private final int position;
    private final TextInputLayout degreeLayout;
    private final TextInputLayout specializationLayout;
    private final int[] startMonth;
    private final RecyclerView recyclerView;
}
