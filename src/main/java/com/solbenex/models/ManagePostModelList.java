/*
 * Wraps a list of job-post models; the list starts null until set, and the getter returns the same
 * reference the setter stored.
 */
package com.solbenex.models;

import java.util.ArrayList;

public class ManagePostModelList {
    private ArrayList<ManageJobPostModel> manageJobPostModels;

    public ArrayList<ManageJobPostModel> getManageJobPostModels() {
        return manageJobPostModels;
    }

    public void setManageJobPostModels(ArrayList<ManageJobPostModel> manageJobPostModels) {
        this.manageJobPostModels = manageJobPostModels;
    }
}
