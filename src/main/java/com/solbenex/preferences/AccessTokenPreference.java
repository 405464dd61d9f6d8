/*
 * Serializes the token model with Gson and stores it under one key of the shared file from
 * AppPreferences, then parses it back on load. getAccessToken runs a load through the application
 * context for callers that have no Context, such as the HTTP interceptor in ApiClient, which reads
 * it on every request.
 */
package com.solbenex.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.solbenex.application.ApplicationClass;
import com.solbenex.models.AccessTokenModel;

/**
 * Keeps the login token as JSON in the app's preferences.
 */
public class AccessTokenPreference {

    private static final String KEY = "access_token";
    private static final AccessTokenPreference instance = new AccessTokenPreference();

    public static AccessTokenPreference getInstance() {
        return instance;
    }

    /**
     * The saved token string, or null when none is saved.
     */
    public static String getAccessToken() {
        AccessTokenModel model = instance.loadAccessToken(ApplicationClass.getInstance());
        return model == null ? null : model.getAccess_token();
    }

    public void saveAccessToken(Context context, AccessTokenModel accessTokenModel) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a load right after this save already sees the new token.
        AppPreferences.getInstance().getPreferences(context).edit()
                .putString(KEY, new Gson().toJson(accessTokenModel)).apply();
    }

    public AccessTokenModel loadAccessToken(Context context) {
        String json = AppPreferences.getInstance().getPreferences(context).getString(KEY, null);
        // A missing key gives null rather than an empty model, and getAccessToken turns that into
        // a null token.
        return json == null ? null : new Gson().fromJson(json, AccessTokenModel.class);
    }
}
