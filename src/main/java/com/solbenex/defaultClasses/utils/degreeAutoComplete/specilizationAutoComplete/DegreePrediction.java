/*
 * Gson-mapped degree record whose display name joins the DegreeAbbr and DegreeNm values: "BSc" and
 * "Bachelor of Science" give "BSc - Bachelor of Science".
 */
package com.solbenex.defaultClasses.utils.degreeAutoComplete.specilizationAutoComplete;

import com.google.gson.annotations.SerializedName;

public class DegreePrediction {

    public String getDisplayName() {

        return degreeAbbr + " - " + degreeName;
    }

    @SerializedName("DegreeAbbr")
    private String degreeAbbr;

    @SerializedName("DegreeNm")
    private String degreeName;

}
