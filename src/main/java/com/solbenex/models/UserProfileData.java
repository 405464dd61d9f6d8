/*
 * Holds the signed-in user's profile and derives display text from it: a city/state line, a job
 * line, an interest-sent line with relative time, initials for the picture placeholder and a
 * resume file name. isValidData is @Bindable, and the setters of fields that affect it raise
 * BR.validData, so a bound view (for example a save button) re-checks validity as the user edits.
 * Some getters normalise values: first and last names and the resume turn null into "", and
 * getLastResumeUpload rewrites its own stored value when read.
 */
package com.solbenex.models;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.databinding.Bindable;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.models.BaseModel;
import com.solbenex.defaultClasses.utils.UtilDate;
import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;

public class UserProfileData extends BaseModel {
    private String Id, FirstName, LastName, JobTitle, Organization, City, State, Zip, Phone, PlaceId, Company;
    private String CandidateStatus, LastResumeUpload, InterestShownOn;
    private boolean ProfileComplete;
    private String OrgLogo, Resume,
            ProfilePic;
    /**
     * Kept beside the ProfilePic string, which holds a picture reference in text form.
     */
    private Uri profileUri;
    private ArrayList<WorkHistoryModel> WorkHistory = new ArrayList<>();


    private ArrayList<EducationDetailsModel> EdHistory = new ArrayList<>();

    /**
     * Starts Resume as "" so getResumeName has text to parse even before a resume is set.
     */
    public UserProfileData() {
        Resume="";
    }


    public String getCandidateStatus() {
        return CandidateStatus;
    }

    public String getCity() {
        return City;
    }

    public String getCityStateOnly() {
        return UtilProject.joinWithComma(getCity(), getState());
    }

    public String getCompany() {
        return Company;
    }

    /**
     * Returns the same list as getEducationData; both names read and write the one EdHistory
     * field.
     */
    public ArrayList<EducationDetailsModel> getEdHistory() {
        return EdHistory;
    }


    public ArrayList<EducationDetailsModel> getEducationData() {
        return EdHistory;
    }

    public String getFirstName() {
        // Returns "" for null so initials, resume naming and validity checks can use the name
        // directly.
        return FirstName == null ? "" : FirstName;
    }

    public String getId() {
        return Id;
    }

    public String getInterestShownOn() {
        return InterestShownOn;
    }

    /**
     * Returns "" when no date is stored. Otherwise it joins the R.string.interest_sent text, a
     * space and the relative time that UtilDate computes from the stored string read with
     * UtilDate.dateFormat.
     */
    public String getInterestShownOnText() {
        if (TextUtils.isEmpty(InterestShownOn))
            return "";

        return ApplicationClass.getAppResources().getString(R.string.interest_sent) + " "+
                UtilDate.getInstance().toRelativeTime(InterestShownOn,UtilDate.dateFormat);

    }

    public String getJobTitle() {
        return JobTitle;
    }

    public String getJobTitleToShow() {
        // Joins title, the R.string.at text and organization with spaces and no null checks, so a
        // missing part appears as the text "null".
        return getJobTitle() + " " + ApplicationClass.getAppResources().getString(R.string.at) + " " + getOrganization();
    }

    public String getLastName() {
        return LastName == null ? "":LastName;
    }

    /**
     * Cuts the stored value at its first '.' and appends "Z", writing the result back into the
     * field. For example, "12:30:45.678" becomes "12:30:45Z". The result contains no '.', so later
     * calls return it unchanged.
     */
    public String getLastResumeUpload() {
        if (LastResumeUpload != null && LastResumeUpload.contains(".")) {
            LastResumeUpload = LastResumeUpload.substring(0, LastResumeUpload.indexOf(".")) + "Z";
        }
        return LastResumeUpload;
    }

    public String getOrgLogo() {
        return OrgLogo;
    }

    public String getOrganization() {
        return Organization;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPlaceId() {
        return PlaceId;
    }

    public String getProfilePic() {
        return ProfilePic;
    }


    /**
     * For example, "Ana" with "Diaz" gives "AD", "Ana" with no last name gives "An", "A" alone
     * gives "A", and no names give "".
     */
    public String getProfilePicTitle() {
        if (TextUtils.isEmpty(getFirstName()) && TextUtils.isEmpty(getLastName()))
            return "";
        String first = !TextUtils.isEmpty(getFirstName()) ? String.valueOf(getFirstName().charAt(0)) : "";
        String last = "";
        if (!TextUtils.isEmpty(getLastName()))
            last = String.valueOf(getLastName().charAt(0));
        // Without a last name, the second letter of the first name is used instead
        return first + (last.isEmpty() && getFirstName().length() > 1 ? String.valueOf(getFirstName().charAt(1)) : last);
    }

    public Uri getProfileUri() {
        return profileUri;
    }

    public String getResume() {
        return Resume == null ? "" : Resume;
    }

    /**
     * Concatenates first and last name with no separator, then "_Resume." and the extension that
     * MimeTypeMap derives from the "file" query parameter of the resume string parsed as a URI.
     * For example, Ana Diaz with a file parameter of cv.pdf gives "AnaDiaz_Resume.pdf".
     */
    public String getResumeName() {
        return getFirstName() + getLastName() + "_Resume." + MimeTypeMap.getFileExtensionFromUrl(Uri.parse(getResume()).getQueryParameter("file"));
    }

    public String getState() {
        return State;
    }

    public ArrayList<WorkHistoryModel> getWorkHistory() {
        return WorkHistory;
    }

    public String getZip() {
        return Zip;
    }

    public boolean isProfileComplete() {
        return ProfileComplete;
    }
    /**
     * Valid only when first name, job title and organization are non-empty and the joined
     * city/state text is non-empty, so either city or state can satisfy the location check as far
     * as joinWithComma allows.
     */
    @Bindable
    public boolean isValidData() {
        return !isEmpty(getFirstName()) && !isEmpty(getJobTitle()) && !isEmpty(getOrganization()) && !isEmpty(getCityStateOnly());
    }



    public void setCandidateStatus(String candidateStatus) {
        CandidateStatus = candidateStatus;
    }

    public void setCity(String city) {
        City = city;
        // Location feeds isValidData through getCityStateOnly, so changing city must refresh the
        // bound validity.
        notifyPropertyChanged(BR.validData);
    }

    public void setCompany(String company) {
        Company = company;
        // Every setter that can change validity notifies BR.validData, so the bound validity state is
        // re-read. setLastName does not notify.
        notifyPropertyChanged(BR.validData);
    }

    public void setEdHistory(ArrayList<EducationDetailsModel> edHistory) {
        EdHistory = edHistory;
    }

    public void setEducationData(ArrayList<EducationDetailsModel> educationData) {
        EdHistory = educationData;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
        notifyPropertyChanged(BR.validData);
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInterestShownOn(String interestShownOn) {
        InterestShownOn = interestShownOn;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
        // Job title is one of the four checks in isValidData.
        notifyPropertyChanged(BR.validData);
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLastResumeUpload(String lastResumeUpload) {
        LastResumeUpload = lastResumeUpload;
    }

    public void setOrgLogo(String orgLogo) {
        OrgLogo = orgLogo;
    }

    public void setOrganization(String organization) {
        Organization = organization;
        // Organization is one of the four checks in isValidData.
        notifyPropertyChanged(BR.validData);
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPlaceId(String placeId) {
        PlaceId = placeId;
    }

    public void setProfileComplete(boolean profileComplete) {
        ProfileComplete = profileComplete;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }

    public void setProfileUri(Uri profileUri) {
        this.profileUri = profileUri;
    }

    public void setResume(String resume) {
        this.Resume = resume;
    }

    public void setState(String state) {
        State = state;
        // Like setCity, this changes the location text that isValidData checks.
        notifyPropertyChanged(BR.validData);
    }

    public void setWorkHistory(ArrayList<WorkHistoryModel> workHistory) {
        WorkHistory = workHistory;
    }

    public void setZip(String zip) {
        Zip = zip;
    }
}
