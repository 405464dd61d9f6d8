/*
 * Gson-mapped body of the college suggestion response; InstituteAdapterCollege copies its
 * "college" list into rows, and a list absent from the response stays null.
 */
package com.solbenex.defaultClasses.utils.instituteAutoComplete.collegeAutoComplete;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeAutoCompleteRespose {

    @SerializedName("college")
    private List<CollegeItem> colleges;
    

    public CollegeAutoCompleteRespose() {
    }

    public List<CollegeItem> getColleges() {
        return colleges;
    }
}
