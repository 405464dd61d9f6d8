/*
 * Hands out the one private SharedPreferences file that the token and profile helpers both read
 * and write, so they share a single store.
 */
package com.solbenex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file.
 */
public class AppPreferences {

    private static final String NAME = "solbenex_preferences";
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
