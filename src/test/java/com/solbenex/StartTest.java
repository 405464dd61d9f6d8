/*
 * Checks which activity the splash screen starts in each start-up case: a fresh install, a raised
 * minimum version, a saved session the test expects to be rejected, and accepted sessions that
 * lead to home or to profile fill. Every case builds a new SplashActivity and inspects the Intent
 * returned by AppTest's nextStarted, so each assertion concerns the splash's first started
 * activity.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.solbenex.activities.ActivityTour;
import com.solbenex.activities.MainActivity;
import com.solbenex.activities.SplashActivity;
import com.solbenex.activities.UpdateActivity;
import com.solbenex.activities.UserProfileFillActivity;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * Reads only the target class name of the started Intent; an Intent with no explicit component
     * makes getComponent() null and fails with NullPointerException.
     */
    private static String startsFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void freshInstallRestsOnTheTour() {
        assertEquals(ActivityTour.class.getName(), startsFromSplash());
    }

    @Test
    public void outdatedVersionOpensTheUpdateScreenAndItsStoreListing() throws Exception {
        // Assigned before the splash is built, so it is already in place when setup() runs the
        // splash's callbacks.
        Backend.minimumVersion = "99";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateActivity update = launch(nextStarted(splash));
        assertEquals(UpdateActivity.class, update.getClass());
        update.findViewById(R.id.btnNothing).performClick();
        Intent store = nextStarted(update);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the suffix is checked, so the scheme and host of the store link may be anything.
        assertTrue(store.getDataString().endsWith("details?id=com.solbenex"));
    }

    @Test
    public void rejectedSessionShowsExpiryAndOpensTheTour() {
        Context context = RuntimeEnvironment.getApplication();
        AccessTokenModel unknown = new AccessTokenModel();
        // A token that no sign-up handed out, which the test expects the splash to treat as a
        // rejected session.
        unknown.setAccess_token("not-issued");
        unknown.setExpires("Tue, 1 Jan 2030 00:00:00 GMT");
        AccessTokenPreference.getInstance().saveAccessToken(context, unknown);
        assertEquals(ActivityTour.class.getName(), startsFromSplash());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Session Expired"));
    }

    @Test
    public void acceptedSessionOpensHomeOrProfileFill() {
        saveSession(signUp("Asha"));
        assertEquals(MainActivity.class.getName(), startsFromSplash());
        // Each startsFromSplash builds a new splash, so this second call sees the state left by
        // this second saveSession.
        saveSession("+919800000002");
        assertEquals(UserProfileFillActivity.class.getName(), startsFromSplash());
    }
}
