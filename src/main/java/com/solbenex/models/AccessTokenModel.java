/*
 * Holds an access-token response: issue and expiry strings, a numeric lifetime, the token string
 * and type, the user name and a profile-complete flag. Expiry is judged by isTokenExpired, which
 * treats a missing expiry string as expired and otherwise returns the public TokenExpired flag,
 * which nothing in this class assigns.
 */
package com.solbenex.models;

import android.text.TextUtils;

public class AccessTokenModel {

    private String issued;

    private String expires;

    /**
     * Public as well as exposed through accessors, so code may write it directly.
     */
    public int expires_in;

    private String access_token;

    private String token_type;

    private String userName;
    public boolean profileComplete;

    /**
     * Defaults to false and is consulted only when an expiry string is present.
     */
    public boolean TokenExpired;

    public boolean isProfileComplete() {
        return profileComplete;
    }

    public void setProfileComplete(boolean profileComplete) {
        this.profileComplete = profileComplete;
    }

    public String getIssued() {
        return issued;
    }


    public void setIssued(String issued) {
        this.issued = issued;
    }


    public String getExpires() {
        return expires;
    }


    public void setExpires(String expires) {
        this.expires = expires;
    }


    public int getExpires_in() {
        return expires_in;
    }


    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }


    public String getAccess_token() {
        return access_token;
    }


    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }


    public String getToken_type() {
        return token_type;
    }


    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }


    public String getUserName() {
        return userName;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * TextUtils.isEmpty covers both null and the empty string, so a model without an expires value
     * always reports expired.
     */
    public boolean isTokenExpired() {
        if (TextUtils.isEmpty(getExpires())) {
            return true;
        } else {
            return TokenExpired;
        }
    }


}
