/*
 * Gson-mapped entry of the college suggestion list. Only the name has an accessor, and
 * InstituteAdapterCollege shows it as the row text; Gson also fills the type, URL, score, id and
 * tabs fields, but nothing reads them.
 */
package com.solbenex.defaultClasses.utils.instituteAutoComplete.collegeAutoComplete;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeItem {

    @SerializedName("item_type")
    private String itemType;

    @SerializedName("url")
    private String url;

    @SerializedName("name")
    private String name;

    @SerializedName("score")
    private double score;

    public String getName() {
        return name;
    }

    @SerializedName("college_id")
    private String collegeId;

    @SerializedName("tabs")
    private List<String> tabs;


}
