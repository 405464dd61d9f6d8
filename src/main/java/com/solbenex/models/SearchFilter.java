/*
 * Search criteria (organization, job title, location text and place id) that data binding can
 * observe. The three text fields shown in the UI have @Bindable getters, and their setters raise
 * the matching BR id so bound views refresh, while the place id is stored silently. The class is
 * Cloneable and Serializable, so a filter can be copied or passed on as a whole.
 */
package com.solbenex.models;

import androidx.databinding.Bindable;

import com.solbenex.BR;
import com.solbenex.defaultClasses.models.BaseModel;

import java.io.Serializable;

public class SearchFilter extends BaseModel implements Cloneable, Serializable {
    /**
     * Every field starts as an empty string rather than null, so getters and toString give ""
     * until a setter stores something else.
     */
    private String Organization="";
    private String JobTitle = "";
    private String Location = "";
    private String PlaceId = "";


    /**
     * Widened to public so callers outside the class hierarchy can copy a filter; the result must
     * be cast back to SearchFilter.
     */
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    @Bindable
    public String getJobTitle() {
        return JobTitle;
    }
    @Bindable
    public String getLocation() {
        return Location;
    }
    @Bindable
    public String getOrganization() {
        return Organization;
    }

    public String getPlaceId() {
        return PlaceId;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
        // The BR id must match the @Bindable getter getJobTitle, or bound views will not re-read
        // the new value.
        notifyPropertyChanged(BR.jobTitle);
    }

    public void setLocation(String location) {
        Location = location;
        notifyPropertyChanged(BR.location);
    }

    public void setOrganization(String organization) {
        Organization = organization;
        notifyPropertyChanged(BR.organization);
    }

    public void setPlaceId(String placeId) {
        PlaceId = placeId;
    }

    /**
     * Lists all four fields in single quotes, so an empty field shows as '' and stays visible in
     * logs.
     */
    @Override
    public String toString() {
        return "SearchFilter{" +
                "Organization='" + Organization + '\'' +
                ", JobTitle='" + JobTitle + '\'' +
                ", Location='" + Location + '\'' +
                ", PlaceId='" + PlaceId + '\'' +
                '}';
    }
}
