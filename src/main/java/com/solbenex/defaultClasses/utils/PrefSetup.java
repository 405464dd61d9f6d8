/*
 * Single access point for app-wide SharedPreferences. Every call reopens the private "PrefSetup"
 * file through the application context, so a method can be used without an Activity, but only once
 * ApplicationClass.getInstance() returns the app. The profile methods skip this file and delegate
 * to UserProfilePreferences.
 */
package com.solbenex.defaultClasses.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solbenex.application.ApplicationClass;
import com.solbenex.models.UserProfileData;
import com.solbenex.preferences.UserProfilePreferences;

/**
 * App-context preferences: plain flags and values by key, and the saved user profile.
 */
public class PrefSetup {
    private static PrefSetup instance;

    public static PrefSetup getInstance() {
        if (instance == null) instance = new PrefSetup();
        return instance;
    }

    private SharedPreferences preferences() {
        // Each call reopens the file by name, and Android returns the same cached instance for the
        // same name.
        return ApplicationClass.getInstance().getSharedPreferences("PrefSetup", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A key that was never saved reads as false.
        return preferences().getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the value straight away.
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * -1 when the value was never saved.
     */
    public long getLong(String key) {
        return preferences().getLong(key, -1);
    }

    public void setLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public UserProfileData getUserProfile() {
        // Passes the application context, so the profile loads without any screen in scope.
        return UserProfilePreferences.getInstance().loadUserProfile(ApplicationClass.getInstance());
    }

    public void saveUserProfile(UserProfileData profile) {
        UserProfilePreferences.getInstance().saveUserProfile(ApplicationClass.getInstance(), profile);
    }
}
