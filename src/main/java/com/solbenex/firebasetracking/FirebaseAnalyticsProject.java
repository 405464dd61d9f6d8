/*
 * Wraps Firebase Analytics for screen views and custom events. Both calls do nothing while
 * ApplicationClass's enabled flag is false; otherwise each fetches the FirebaseAnalytics instance
 * for the given context and forwards the screen name, or the event with its optional parameter
 * bundle.
 */
package com.solbenex.firebasetracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solbenex.application.ApplicationClass;

import java.util.Objects;

import javax.annotation.Nullable;

public class FirebaseAnalyticsProject {

    public static void logScreen(Activity activity, String screen) {
        if(!ApplicationClass.getInstance().enabled){
            return;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        analytics.setCurrentScreen(activity, screen, screen);
    }



    public static void logEvent(Context context, @NonNull String event, @Nullable Bundle params) {
        if(!ApplicationClass.getInstance().enabled){
            return;
        }
        // A null context throws here, but only when tracking is enabled.
        Objects.requireNonNull(context);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(event, params);
    }

    public interface Param {
    }

    public interface Event {
    }

}
