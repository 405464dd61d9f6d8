/*
 * Plain mutable holder for the fields of one job posting: text fields for title, description,
 * organization, logo, link and visibility, a location given both as text and as a place id, and
 * float bounds for the experience and salary ranges. Nothing here computes or checks values, so
 * the getters return exactly what the setters last stored.
 */
package com.solbenex.models;

public class PostJobDataModel
{
    private String JobDescription;
    private String JobLocation;
    /**
     * Kept next to JobLocation so the free-text location can be paired with a place identifier, in
     * the same way Prediction and UserProfileData carry a place id.
     */
    private String JobLocationPlaceId;
    private String JobTitle;
    private String JobUrl;
    /**
     * Visibility is held as free text; no set of allowed values is enforced here.
     */
    private String JobVisibility;
    /**
     * The experience and salary bounds are floats that default to 0 and are never compared, so
     * nothing stops a minimum from being set above its maximum.
     */
    private float MaxExperience;
    private float MaxSalary;
    private float MinExperience;
    private float MinSalary;
    private String OrgLogo;
    private String Organization;

    public String getJobDescription() {
        return JobDescription;
    }

    public String getJobLocation() {
        return JobLocation;
    }

    public String getJobLocationPlaceId() {
        return JobLocationPlaceId;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public String getJobUrl() { return JobUrl; }

    public String getJobVisibility() { return JobVisibility; }

    public float getMaxExperience() {
        return MaxExperience;
    }

    public float getMaxSalary() {
        return MaxSalary;
    }

    public float getMinExperience() {
        return MinExperience;
    }

    public float getMinSalary() {
        return MinSalary;
    }

    public String getOrgLogo() {
        return OrgLogo;
    }

    public String getOrganization() {
        return Organization;
    }

    public void setJobDescription(String jobDescription) {
        JobDescription = jobDescription;
    }

    public void setJobLocation(String jobLocation) {
        JobLocation = jobLocation;
    }

    public void setJobLocationPlaceId(String jobLocationPlaceId) {
        JobLocationPlaceId = jobLocationPlaceId;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    public void setJobUrl(String jobUrl) {
        JobUrl = jobUrl;
    }

    public void setJobVisibility(String jobVisibility) {
        JobVisibility = jobVisibility;
    }

    /**
     * Stores the value as given; keeping MinExperience no greater than MaxExperience is left to
     * the caller, and the same holds for the salary pair.
     */
    public void setMaxExperience(float maxExperience) {
        MaxExperience = maxExperience;
    }

    public void setMaxSalary(float maxSalary) {
        MaxSalary = maxSalary;
    }

    public void setMinExperience(float minExperience) {
        MinExperience = minExperience;
    }

    public void setMinSalary(float minSalary) {
        MinSalary = minSalary;
    }

    public void setOrgLogo(String orgLogo) {
        OrgLogo = orgLogo;
    }

    public void setOrganization(String organization) {
        Organization = organization;
    }
}
