/*
 * Observable state for the OTP verification screen: the phone number, the grant type (preset to
 * "otp"), the entered code and an int that selects the visible view. Only the code and the current
 * view are @Bindable; their setters raise BR.oTP and BR.currentView so bound layouts update when
 * either changes.
 */
package com.solbenex.models;

import androidx.databinding.Bindable;

import com.solbenex.BR;
import com.solbenex.defaultClasses.models.BaseModel;

public class VerifyOtpBindingModel extends BaseModel {
    private String Phone;
    /**
     * Starts as "otp" so a new model already carries that grant type without a setter call.
     */
    private String GrantType="otp";
    private String OTP;
    /**
     * The meaning of each int value is left to the bound layout.
     */
    private int currentView;

    @Bindable
    public int getCurrentView() {
        return currentView;
    }

    public String getGrantType() {
        return GrantType;
    }

    @Bindable
    public String getOTP() {
        return OTP;
    }

    public String getPhone() {
        return Phone;
    }

    public void setCurrentView(int currentView) {
        this.currentView = currentView;
        // Raising BR.currentView makes the layout re-read getCurrentView and switch what is shown.
        notifyPropertyChanged(BR.currentView);
    }

    public void setGrantType(String grantType) {
        GrantType = grantType;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
        // The BR id is oTP because data binding builds it from the getter name getOTP.
        notifyPropertyChanged(BR.oTP);
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
