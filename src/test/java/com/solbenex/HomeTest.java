/*
 * Robolectric tests drive the home flow end to end: the wait screen's contact sync, the main
 * screen's bottom navigation, and the server-error screen that a failing job search opens. Each
 * test seeds the session, the device contacts or the Backend store, launches a screen, and then
 * follows the intents it starts. It then checks what the next screen or the backend holds.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.solbenex.activities.ActivityWait;
import com.solbenex.activities.JobSearchResultActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.activities.ServerErrorActivity;
import com.solbenex.defaultClasses.utils.PrefSetup;
import com.solbenex.fragments.AboutUsFragment;
import com.solbenex.fragments.EditProfileFragment;
import com.solbenex.fragments.SearchParentFragment;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.models.SearchFilter;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.server.Backend;
import com.solbenex.server.DeviceContacts;
import com.solbenex.service.ContactSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /** Runs the contact sync that the wait screen started, as the system would, and returns where it leads. */
    private static String syncFrom(ActivityWait wait) {
        // The wait screen only requests the service, and Robolectric records that intent without
        // running it, so the sync is started by hand with the same intent.
        Intent service = shadowOf(wait).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1, the values of a first start; the
        // screen the sync leads to is read after it returns.
        Robolectric.buildService(ContactSyncService.class, service).create().startCommand(0, 1);
        return nextStarted(wait).getComponent().getClassName();
    }

    @Test
    public void waitScreenUploadsTheValidContactsThenOpensHome() throws Exception {
        // The number saved as the session user is also the key under which Backend keeps that
        // user's uploaded contacts, which are read back below.
        Context context = saveSession("+919800000201");
        // Names and numbers alternate. The assertions expect only the first two pairs in the
        // upload: the entry whose number matches Ravi's once normalised, the five-digit number and
        // the blank name are all left out.
        DeviceContacts.give("Ravi", "098000 00202", "Meera", "+91 98000 00203", "Ravi Office", "919800000202",
                "Short", "12345", "", "9800000204");
        ActivityWait wait = launch(new Intent(context, ActivityWait.class));
        assertEquals(MainActivity.class.getName(), syncFrom(wait));
        List<JsonObject> uploaded = Backend.CONTACTS.get("+919800000201");
        assertEquals(List.of("Ravi", "Meera"), uploaded.stream().map(c -> c.get("DisplayName").getAsString()).collect(Collectors.toList()));
        // Numbers are expected in one form: "098000 00202" loses its spaces and its leading 0 and
        // gains +91, giving +919800000202, while "+91 98000 00203" only loses its spaces.
        assertEquals(List.of("+919800000202", "+919800000203"), uploaded.stream()
                .map(c -> c.getAsJsonArray("PhoneNumbers").get(0).getAsJsonObject().get("PhoneNumber").getAsString()).collect(Collectors.toList()));
        // A positive value shows the sync stored its completion time in preferences.
        assertTrue(PrefSetup.getInstance().getLong("LAST_CONTACT_SYNC_TIME") > 0);
    }

    @Test
    public void bottomNavigationOpensEachPageAndBackLeavesEditModeThenHome() throws Exception {
        Backend.user("+919800000301").addProperty("FirstName", "Asha");
        MainActivity home = home("+919800000301");
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigationView);
        ViewPager pager = home.findViewById(R.id.customViewPager);
        int[] items = {R.id.nav_profile, R.id.nav_about, R.id.nav_search};
        Class<?>[] pages = {EditProfileFragment.class, AboutUsFragment.class, SearchParentFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // Selecting an item posts work to the main looper; idling it lets the pager switch
            // pages and the fragment views settle before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // The pager keeps neighbouring fragments alive with views, so the shown page is the
            // fragment whose view is on screen and whose user-visible hint is set.
            Fragment shown = home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() != null && f.getView().isShown() && f.getUserVisibleHint()).findFirst().get();
            assertEquals(pages[i], shown.getClass());
            // Items map to pages out of menu order: profile is page 1, about is page 2 and search
            // is page 0, which is what (i + 1) % 3 gives for i = 0, 1, 2.
            assertEquals((i + 1) % 3, pager.getCurrentItem());
        }
        navigation.setSelectedItemId(R.id.nav_profile);
        home.findViewById(R.id.edit).performClick();
        // The first back only leaves the edit mode the edit button entered; the second back, with
        // no edit mode left, finishes home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void failedSearchOpensServerErrorScreenWhoseRetryAndExitAct() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A token the backend never issued makes the search request fail, which sends the results
        // screen on to the error screen.
        AccessTokenModel unknown = new AccessTokenModel();
        unknown.setAccess_token("not-issued");
        AccessTokenPreference.getInstance().saveAccessToken(context, unknown);
        SearchFilter filter = new SearchFilter();
        filter.setJobTitle("Engineer");
        filter.setLocation("Pune");
        JobSearchResultActivity results = launch(new Intent(context, JobSearchResultActivity.class).putExtra("BUNDLE", filter));
        ServerErrorActivity error = launch(nextStarted(results));
        // Try again is expected to finish the error screen and rerun the search, which fails the
        // same way and starts a second error screen from results.
        shownText(error.getWindow().getDecorView(), "Try again").performClick();
        assertTrue(error.isFinishing());
        ServerErrorActivity again = launch(nextStarted(results));
        // Exit closes only the error screen; the results screen behind it stays open.
        shownText(again.getWindow().getDecorView(), "Exit").performClick();
        assertTrue(again.isFinishing());
        assertFalse(results.isFinishing());
    }
}
