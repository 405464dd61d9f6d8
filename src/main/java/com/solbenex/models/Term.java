/*
 * Gson fills both fields from the JSON keys named in the annotations; the class has setters only,
 * so nothing in it reads the values back.
 */
package com.solbenex.models;

import com.google.gson.annotations.SerializedName;

/**
 * One terms entry of a Places autocomplete prediction.
 */
public class Term {
    @SerializedName("offset")
    private int offset;
    @SerializedName("value")
    private String value;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
