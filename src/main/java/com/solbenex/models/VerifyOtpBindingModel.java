package com.solbenex.models;

import androidx.databinding.Bindable;

import com.solbenex.defaultClasses.models.BaseModel;

/**
 * Binding state for OTP verification; the grant type defaults to "otp".
 */
public class VerifyOtpBindingModel extends BaseModel {
    private String Phone;
    private String GrantType="otp";
    private String OTP;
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
        // The numeric id must match the generated binding id for currentView, or the view switch
        // is not observed.
        notifyPropertyChanged(26);
    }

    public void setGrantType(String grantType) {
        GrantType = grantType;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
        // Notifies id 28 so OTP input bindings refresh.
        notifyPropertyChanged(28);
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
