/*
 * Describes one device contact: its numeric id, display name, list of phone numbers and an
 * optional photo id. The constructor keeps the given phone list reference without copying, so
 * later changes to that list show through getPhoneNumbers.
 */
package com.solbenex.models;

import java.util.ArrayList;

public class ContactModel {

    private long Id;
    private String DisplayName;
    private ArrayList<PhoneModel> PhoneNumbers;
    /**
     * Not set by the constructor; stays null until setPhotoId is called.
     */
    private String PhotoId;

    public ContactModel(long contactId, String contactName, ArrayList<PhoneModel> phoneNumbers) {

        this.Id = contactId;

        this.DisplayName = contactName;

        this.PhoneNumbers = phoneNumbers;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public long getId() {
        return Id;
    }


    public ArrayList<PhoneModel> getPhoneNumbers() {
        return PhoneNumbers;
    }


    public String getPhotoId() {
        return PhotoId;
    }

    public void setDisplayName(String displayName) {

        DisplayName = displayName;
    }

    public void setId(long id) {

        Id = id;
    }

    public void setPhoneNumbers(ArrayList<PhoneModel> phoneNumbers) {

        PhoneNumbers = phoneNumbers;
    }


    public void setPhotoId(String photoId) {
        PhotoId = photoId;
    }
}
