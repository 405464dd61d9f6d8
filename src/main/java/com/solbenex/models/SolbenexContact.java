/*
 * Models a contact with name, job, location, phone, picture, a nested list of related contacts,
 * and work and education history, plus flags for display. It implements Parcelable by hand: the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, with each
 * boolean sent as one byte. The Relations list is parceled as contacts of this same type through
 * CREATOR, so nested contacts rebuild recursively. Derived getters (full name, job line, location
 * text, initials, WhatsApp check, icon visibility) combine stored fields with UtilProject helpers
 * and app resources.
 */
package com.solbenex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.models.BaseModel;
import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;

public class SolbenexContact extends BaseModel implements Parcelable,Cloneable {
    /**
     * Only ProfilePic gets an initial value (""); the other strings here start as null. Location
     * is not written to or read from a Parcel, so it does not survive parceling.
     */
    private String Id, FirstName, LastName, JobTitle, Organization, City, State, Zip, Phone,Location, ProfilePic = "";
    private ArrayList<SolbenexContact> Relations;
    private boolean IsSecondary, PrimaryLinkAvailable;
    /**
     * The initializer applies to tabNumber only; profileColor also starts at 0 as an int default.
     */
    private int profileColor, tabNumber = 0;
    private boolean IsPrimary;
    private String LastEdInstitute;
    public boolean ProfileComplete;
    private boolean showMutualContacts;

    /**
     * Both history lists start empty rather than null, but the setters and parcel reading can
     * replace them.
     */
    private ArrayList<WorkHistoryModel> WorkHistory = new ArrayList<>();
    private ArrayList<EducationDetailsModel> EdHistory = new ArrayList<>();
    private String OrgLogo;

    public SolbenexContact() {

    }

    /**
     * Reads fields in the same order as writeToParcel. Inserting, removing or reordering a read on
     * one side and not the other shifts every later value and corrupts the object.
     */
    protected SolbenexContact(Parcel in) {
        Id = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        JobTitle = in.readString();
        Organization = in.readString();
        City = in.readString();
        State = in.readString();
        Zip = in.readString();
        Phone = in.readString();
        ProfilePic = in.readString();
        IsSecondary = in.readByte() != 0;
        // CREATOR rebuilds each related contact through this same constructor, so relations of
        // relations are restored too.
        Relations = in.createTypedArrayList(CREATOR);
        PrimaryLinkAvailable = in.readByte() != 0;
        profileColor = in.readInt();
        tabNumber = in.readInt();
        IsPrimary = in.readByte() != 0;
        LastEdInstitute = in.readString();
        ProfileComplete = in.readByte() != 0;
        OrgLogo = in.readString();
        // The lists are created before readList because readList adds into an existing list; the
        // class loader of each element type is passed so their elements can be rebuilt.
        WorkHistory = new ArrayList<>();
        in.readList(WorkHistory, WorkHistoryModel.class.getClassLoader());
        EdHistory = new ArrayList<>();
        in.readList(EdHistory, EducationDetailsModel.class.getClassLoader());
        showMutualContacts = in.readByte() != 0;
    }

    public static final Creator<SolbenexContact> CREATOR = new Creator<SolbenexContact>() {
        @Override
        public SolbenexContact createFromParcel(Parcel in) {
            return new SolbenexContact(in);
        }

        @Override
        public SolbenexContact[] newArray(int size) {
            return new SolbenexContact[size];
        }
    };

    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    /**
     * 0 means the parceled content declares no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    public String getCity() {
        return City;
    }

    public ArrayList<EducationDetailsModel> getEducationData() {
        return EdHistory;
    }

    public String getFirstName() {
        return FirstName;
    }

    /**
     * FirstName must be non-null, since concat is called on it. For example, "Ana" and "Diaz" give
     * "Ana Diaz".
     */
    public String getFullName() {
        return getFirstName().concat(" " + getLastName());
    }

    public String getId() {
        return Id;
    }

    /**
     * Starts from the trimmed job title and appends a space, the R.string.at resource text, a
     * space and the trimmed organization, but only when isEmpty says the organization is not
     * empty. An empty organization leaves just the title, and the title must be non-null.
     */
    public String getJobName() {
     return getJobTitle().concat(isEmpty(getOrganization())?"":" "+ ApplicationClass.getAppResources().getString(R.string.at) + " " + getOrganization());
    }

    public String getJobTitle() {
        // Trims surrounding whitespace on read while keeping the stored value untouched; null
        // passes through as null.
        return JobTitle == null ? null : JobTitle.trim();
    }

    public String getLastEdInstitute() {
        return LastEdInstitute;
    }

    public String getLastName() {
        return LastName;
    }

    @Nullable
    public String getLocationText() {
        return UtilProject.joinWithComma(getCity(),getState());
    }

    /**
     * Returns a new empty contact instead of null when the relations list is null or shorter than
     * i+1. With 2 relations, i = 1 returns the second one and i = 2 a blank contact. A negative i
     * still reaches get and throws.
     */
    public SolbenexContact getNonNullRelationAtPosition(int i) {
        SolbenexContact model = new SolbenexContact();
        if (getRelations() != null && getRelations().size() > i)
            model = getRelations().get(i);
        return model;
    }

    public String getOrgLogo() {
        return OrgLogo;
    }

    public String getOrganization() {
        return Organization == null ? null : Organization.trim() ;
    }

    public String getPhone() {
        return Phone;
    }

    public int getProfileColor() {
        return profileColor;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public ArrayList<SolbenexContact> getRelations() {
        return Relations;
    }

    public String getState() {
        return State;
    }

    public int getTabNumber() {
        return tabNumber;
    }

    /**
     * Initials come from UtilProject.getInitials on the raw first and last names, without the
     * null-to-empty handling that UserProfileData applies.
     */
    public String getTwoCharName() {
        return UtilProject.getInitials(getFirstName(),getLastName());
    }

    public ArrayList<WorkHistoryModel> getWorkHistory() {
        return WorkHistory;
    }

    public String getZip() {
        return Zip;
    }

    /**
     * True only when the list holds more than i entries. For example, i = 2 needs at least 3
     * relations.
     */
    public boolean hasRelationsGreaterThan(int i) {
        return Relations != null && Relations.size() > i;
    }

    /**
     * Decided by UtilProject from the stored phone text alone.
     */
    public boolean hasWhatsApp() {
       return UtilProject.getInstance().isWhatsappContact(getPhone());
    }

    /**
     * Shown only on tab 0, and then only for a contact marked primary or secondary.
     */
    public boolean isIconVisible() {
        return tabNumber == 0 && (isPrimary() || isSecondary());

    }

    public boolean isPrimary() {
        return IsPrimary;
    }


    public boolean isPrimaryLinkAvailable() {
        return PrimaryLinkAvailable;
    }

    public boolean isProfileComplete() {
        return ProfileComplete;
    }

    public boolean isSecondary() {
        return IsSecondary;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setEducationData(ArrayList<EducationDetailsModel> educationData) {
        EdHistory = educationData;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    public void setLastEdInstitute(String lastEdInstitute) {
        LastEdInstitute = lastEdInstitute;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setOrgLogo(String orgLogo) {
        OrgLogo = orgLogo;
    }

    public void setOrganization(String organization) {
        Organization = organization;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPrimary(boolean primary) {
        IsPrimary = primary;
    }

    public void setPrimaryLinkAvailable(boolean primaryLinkAvailable) {
        PrimaryLinkAvailable = primaryLinkAvailable;
    }

    public void setProfileColor(int profileColor) {
        this.profileColor = profileColor;
    }

    public void setProfileComplete(boolean profileComplete) {
        ProfileComplete = profileComplete;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }

    public void setRelations(ArrayList<SolbenexContact> relations) {
        Relations = relations;
    }

    public void setSecondary(boolean secondary) {
        IsSecondary = secondary;
    }

    public void setTabNumber(int tabNumber) {
        this.tabNumber = tabNumber;
    }

    public void setWorkHistory(ArrayList<WorkHistoryModel> workHistory) {
        WorkHistory = workHistory;
    }

    public void setZip(String zip) { Zip = zip; }


    public boolean showMutualContacts() {
        return showMutualContacts;
    }


    /**
     * Writes in the order the Parcel constructor reads. A new field must be added at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(JobTitle);
        dest.writeString(Organization);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Zip);
        dest.writeString(Phone);
        dest.writeString(ProfilePic);
        dest.writeByte((byte) (IsSecondary ? 1 : 0));
        // writeTypedList pairs with createTypedArrayList on the read side.
        dest.writeTypedList(Relations);
        dest.writeByte((byte) (PrimaryLinkAvailable ? 1 : 0));
        dest.writeInt(profileColor);
        dest.writeInt(tabNumber);
        dest.writeByte((byte) (IsPrimary ? 1 : 0));
        dest.writeString(LastEdInstitute);
        dest.writeByte((byte) (ProfileComplete ? 1 : 0));
        dest.writeString(OrgLogo);
        // writeList pairs with readList on the read side; the elements must be of a kind Parcel
        // can write as values.
        dest.writeList(WorkHistory);
        dest.writeList(EdHistory);
        dest.writeByte((byte) (showMutualContacts ? 1 : 0));
    }

    public void setShowMutualContacts(boolean showMutualContacts) {
        this.showMutualContacts = showMutualContacts;
    }
}
