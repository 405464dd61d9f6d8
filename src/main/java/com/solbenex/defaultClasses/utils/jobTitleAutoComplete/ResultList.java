/*
 * Gson-mapped resultList object holding two suggestion lists, "title" for job titles and
 * "institute" for institutes; NaukariAutoCompleteAdapter picks one by its category.
 */
package com.solbenex.defaultClasses.utils.jobTitleAutoComplete;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultList {

    @SerializedName("title")
    private List<TitleItem> titles;


    public List<TitleItem> getInstitutes() {
        return institutes;
    }

    public List<TitleItem> getTitles() {
        return titles;
    }

    @SerializedName("institute")
    private List<TitleItem> institutes;


}
