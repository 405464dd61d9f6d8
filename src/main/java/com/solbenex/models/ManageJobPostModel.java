/*
 * Carries one job post as managed by its poster, including status, visibility, a location with its
 * place id, and an interest summary object. Every accessor except getJobDescription returns its
 * field as stored. The experience and salary bounds are raw floats without the formatting that
 * JobsModel applies. getJobDescription depends on JobUrl: when a URL is present the description
 * comes back with a read-more suffix instead of as stored.
 */
package com.solbenex.models;

import android.text.TextUtils;

public class ManageJobPostModel {
    private String JobId;
    private String JobTitle;
    private String JobStatus;
    private String JobVisibility;
    private String JobUrl;
    private String JobLocation;
    private String JobLocationPlaceId;
    private String JobDescription;
    private String Organization;
    /**
     * The field shares its type's name, so in expressions inside this class the bare name
     * JobInterestSummary refers to the field.
     */
    private JobInterestSummary JobInterestSummary;

    private String PostedOn;
    private String OrgLogo;
    private float MinExperience;
    private float MaxExperience;
    private float MinSalary;
    private float MaxSalary;
    /**
     * Relative posting time as a preformatted string, returned as stored rather than shortened as
     * in JobsModel.
     */
    private String PostedOnRelativeTime;

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    public String getJobStatus() {
        return JobStatus;
    }

    public void setJobStatus(String jobStatus) {
        JobStatus = jobStatus;
    }

    public String getJobVisibility() {
        return JobVisibility;
    }

    public void setJobVisibility(String jobVisibility) {
        JobVisibility = jobVisibility;
    }

    public String getJobUrl() {
        return JobUrl;
    }

    public void setJobUrl(String jobUrl) {
        JobUrl = jobUrl;
    }

    public String getJobLocation() {
        return JobLocation;
    }

    public void setJobLocation(String jobLocation) {
        JobLocation = jobLocation;
    }

    public String getJobLocationPlaceId() {
        return JobLocationPlaceId;
    }

    public void setJobLocationPlaceId(String jobLocationPlaceId) {
        JobLocationPlaceId = jobLocationPlaceId;
    }

    public String getJobDescription() {

        // The null check is already covered by TextUtils.isEmpty. A null JobDescription counts as
        // empty.
        if (getJobUrl() != null && !TextUtils.isEmpty(getJobUrl())) {


            // A description of one or more characters gets "... Read More" appended, a fixed
            // literal rather than a string resource.
            if (JobDescription != null && JobDescription.length() >= 1) {

                return JobDescription + "... Read More";

            } else if (JobDescription == null || JobDescription.length() == 0) {

                // The remaining case, a null or empty description, returns the suffix alone with a
                // leading space; the else-if test is always true once reached.
                return " Read More";
            }
        }
        // Reached when JobUrl is null or empty; the description is returned as stored, null
        // included, with no markup removed.
        return JobDescription;
    }

    public void setJobDescription(String jobDescription) {
        JobDescription = jobDescription;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String postedOn) {
        PostedOn = postedOn;
    }

    public String getOrgLogo() {
        return OrgLogo;
    }

    public void setOrgLogo(String orgLogo) {
        OrgLogo = orgLogo;
    }

    public float getMinExperience() {
        return MinExperience;
    }

    public void setMinExperience(float minExperience) {
        MinExperience = minExperience;
    }

    public float getMaxExperience() {
        return MaxExperience;
    }

    public void setMaxExperience(float maxExperience) {
        MaxExperience = maxExperience;
    }

    public float getMinSalary() {
        return MinSalary;
    }

    public void setMinSalary(float minSalary) {
        MinSalary = minSalary;
    }

    public float getMaxSalary() {
        return MaxSalary;
    }

    public void setMaxSalary(float maxSalary) {
        MaxSalary = maxSalary;
    }

    public String getPostedOnRelativeTime() {
        return PostedOnRelativeTime;
    }

    public void setPostedOnRelativeTime(String postedOnRelativeTime) {
        PostedOnRelativeTime = postedOnRelativeTime;
    }

    public JobInterestSummary getJobInterestSummary() {
        return JobInterestSummary;
    }

    public void setJobInterestSummary(JobInterestSummary jobInterestSummary) {
        JobInterestSummary = jobInterestSummary;
    }

    public String getOrganization() {
        return Organization;
    }

    public void setOrganization(String organization) {
        Organization = organization;
    }
}
