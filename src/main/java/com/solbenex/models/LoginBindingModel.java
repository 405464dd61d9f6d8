/*
 * Holds the phone number entered for login through a plain getter and setter.
 */
package com.solbenex.models;

public class LoginBindingModel {

    private String Phone;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
