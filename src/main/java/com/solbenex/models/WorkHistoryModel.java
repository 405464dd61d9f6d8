package com.solbenex.models;

import com.solbenex.defaultClasses.models.BaseModel;

public class WorkHistoryModel  extends BaseModel {
    private String Organization, City, Title, OrgLogo,PlaceId;
    /**
     * The month and year fields default to 0, so an unset date reads as 0 rather than null.
     */
    private int StartMonth, StartYear;
    private int EndMonth, EndYear;

    public String getCity() {
        return City;
    }

    /**
     * Returns EndMonth; the "Job" prefix appears only in the accessor names.
     */
    public int getJobEndMonth() {
        return EndMonth;
    }

    public int getJobEndYear() {
        return EndYear;
    }

    public int getJobStartMonth() {
        return StartMonth;
    }

    public int getJobStartYear() {
        return StartYear;
    }

    /**
     * Returns the Organization field under a shorter name; setOrg writes the same field.
     */
    public String getOrg() {
        return Organization;
    }

    /**
     * Replaces a null logo with "" and stores it, so this getter never returns null and later
     * calls see "" unless setOrgLogo stores null again.
     */
    public String getOrgLogo() {
        if(OrgLogo==null)OrgLogo="";
        return OrgLogo;
    }

    public String getPlaceId() { return PlaceId; }

    public String getTitle() {
        return Title;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setJobEndMonth(int endMonth) {
        EndMonth = endMonth;
    }

    public void setJobEndYear(int endYear) {
        EndYear = endYear;
    }

    public void setJobStartMonth(int startMonth) {
        StartMonth = startMonth;
    }

    public void setJobStartYear(int startYear) {
        StartYear = startYear;
    }

    public void setOrg(String org) {
        Organization = org;
    }

    public void setOrgLogo(String orgLogo) {
        OrgLogo = orgLogo;
    }

    public void setPlaceId(String placeId) { PlaceId = placeId; }

    public void setTitle(String title) {
        Title = title;
    }
}
