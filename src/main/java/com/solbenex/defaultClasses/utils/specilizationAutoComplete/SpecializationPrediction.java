/*
 * Gson model for one search result, where the JSON key "Specialization" fills the field the
 * adapter displays.
 */
package com.solbenex.defaultClasses.utils.specilizationAutoComplete;

import com.google.gson.annotations.SerializedName;

public class SpecializationPrediction {
    @SerializedName("Specialization")
    String specialization;

    public String getSpecialization() {
        return specialization;
    }
}
