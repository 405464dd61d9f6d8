package com.solbenex.fragments;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class EducationEntryClickListener
        implements View.OnClickListener {
    public EducationEntryClickListener(EditProfileFragment fragment, TextInputLayout firstInputLayout, CheckBox checkBox, int[] firstIds, int[] secondIds, int[] thirdIds, int firstCount, String text, int secondCount, TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout, int[] intList, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.firstInputLayout = firstInputLayout;
        this.checkBox = checkBox;
        this.firstIds = firstIds;
        this.secondIds = secondIds;
        this.thirdIds = thirdIds;
        this.firstCount = firstCount;
        this.text = text;
        this.secondCount = secondCount;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.intList = intList;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.saveEducation(this.firstInputLayout, this.checkBox, this.firstIds, this.secondIds, this.thirdIds, this.firstCount, this.text, this.secondCount, this.secondInputLayout, this.thirdInputLayout, this.intList, this.recyclerView, view);
    }

    private final EditProfileFragment fragment;
    private final TextInputLayout firstInputLayout;
    private final CheckBox checkBox;
    private final int[] firstIds;
    private final int[] secondIds;
    private final int[] thirdIds;
    private final int firstCount;
    private final String text;
    private final int secondCount;
    private final TextInputLayout secondInputLayout;
    private final TextInputLayout thirdInputLayout;
    private final int[] intList;
    private final RecyclerView recyclerView;
}
