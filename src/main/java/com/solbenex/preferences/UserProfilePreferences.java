/*
 * Stores the profile as one JSON string under a single key of the shared AppPreferences file and
 * parses it back with Gson; a load before any save returns null.
 */
package com.solbenex.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.solbenex.models.UserProfileData;

/**
 * Keeps the signed-in user's profile as JSON in the app's preferences.
 */
public class UserProfilePreferences {

    private static final String KEY = "user_profile";
    private static final UserProfilePreferences instance = new UserProfilePreferences();

    public static UserProfilePreferences getInstance() {
        return instance;
    }

    public void saveUserProfile(Context context, UserProfileData userProfileData) {
        // Each save replaces the whole stored profile; its fields are not merged with an earlier
        // copy.
        AppPreferences.getInstance().getPreferences(context).edit()
                .putString(KEY, new Gson().toJson(userProfileData)).apply();
    }

    public UserProfileData loadUserProfile(Context context) {
        String json = AppPreferences.getInstance().getPreferences(context).getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, UserProfileData.class);
    }
}
