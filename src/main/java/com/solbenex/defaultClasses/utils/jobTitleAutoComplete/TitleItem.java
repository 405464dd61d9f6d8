/*
 * Gson-mapped suggestion entry whose displayTextEn value is the text NaukariAutoCompleteAdapter
 * shows for a row.
 */
package com.solbenex.defaultClasses.utils.jobTitleAutoComplete;

import com.google.gson.annotations.SerializedName;

public class TitleItem {
    @SerializedName("id")
    private int id;

    public TitleItem() {
    }

    public String getDisplayText() {
        return displayText;
    }

    @SerializedName("displayTextEn")
    private String displayText;

}
