package com.solbenex.models;

import com.solbenex.defaultClasses.models.BaseModel;

/**
 * Model of the profile image dialog: whose picture, its url, and whether it may be edited.
 */
public class ProfileDialogModel extends BaseModel {
    private String name;
    private String url;
    private boolean editable;

    public ProfileDialogModel(String name, String url) {
        this.name = name;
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
