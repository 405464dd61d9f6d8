/*
 * Holds the profile picture's url, fixed when the model is built, and an editable flag that starts
 * false and changes only through setEditable.
 */
package com.solbenex.models;

import com.solbenex.defaultClasses.models.BaseModel;

/**
 * Model of the profile image dialog: the picture's url, and whether it may be edited. The dialog
 * shows no name, so the name its callers pass is not kept.
 */
public class ProfileDialogModel extends BaseModel {
    private String url;
    /**
     * Defaults to false, so the dialog is read-only unless a caller turns this on.
     */
    private boolean editable;

    public ProfileDialogModel(String name, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
