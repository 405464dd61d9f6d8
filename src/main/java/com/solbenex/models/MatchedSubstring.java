/*
 * Gson model for one matched span: offset is where the match starts in the text, and length is how
 * many characters it covers.
 */
package com.solbenex.models;

import com.google.gson.annotations.SerializedName;

/**
 * One matched_substrings entry of a Places autocomplete prediction.
 */
public class MatchedSubstring {
    @SerializedName("length")
    private int length;
    @SerializedName("offset")
    private int offset;

    public void setLength(int length) {
        this.length = length;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
