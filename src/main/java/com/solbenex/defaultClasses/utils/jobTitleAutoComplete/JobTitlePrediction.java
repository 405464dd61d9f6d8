/*
 * Gson-mapped body of the job-title suggestion response; it wraps the resultList object that holds
 * the title and institute lists.
 */
package com.solbenex.defaultClasses.utils.jobTitleAutoComplete;

import com.google.gson.annotations.SerializedName;

public class JobTitlePrediction {
    @SerializedName("resultList")
    private ResultList resultList;

    public JobTitlePrediction() {
    }

    public ResultList getResultList() {
        return resultList;
    }
}
