/*
 * Holds one phone entry as a numeric id, a numeric type code and the number text, all set together
 * by the constructor and changeable later through the setters.
 */
package com.solbenex.models;

public class PhoneModel {
    private int Id, Type;
    private String PhoneNumber;

    /**
     * The constructor stores the values exactly as given, with no check, so a null PhoneNumber
     * stays null.
     */
    public PhoneModel(int Id, int Type, String PhoneNumber) {
        this.Id = Id;
        this.Type = Type;
        this.PhoneNumber = PhoneNumber;
    }

    public int getId() {
        return Id;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public int getType() {
        return Type;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setType(int type) {
        Type = type;
    }
}
