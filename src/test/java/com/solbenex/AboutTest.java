/*
 * Opens the about page from home and taps each entry in turn, checking the intent it starts: a
 * share chooser, container screens for posts and interests, web pages for the policy, the terms
 * and the website, a feedback mail and the store page. The user, the launches and the waits come
 * from AppTest's helpers.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.fragments.FragmentMyInterest;
import com.solbenex.fragments.ManagePostsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppTest {

    /** Taps the about page's entry that shows the given text and returns what it started. */
    private static Intent tap(MainActivity main, String label) {
        // The entry is found by its visible text, so renaming a label breaks this lookup.
        shownText(main.getWindow().getDecorView(), label).performClick();
        // Each started intent is taken off the activity's queue, so every tap's intent is read
        // once and in order.
        return nextStarted(main);
    }

    private static Fragment shown(Intent intent) throws Exception {
        ContainerActivity screen = launch(intent);
        // One idle pass lets the container add its fragment before it is looked up.
        await(() -> true);
        return screen.getSupportFragmentManager().findFragmentById(R.id.container_filler_common);
    }

    @Test
    public void eachAboutEntryDoesWhatItsHandlerDoes() throws Exception {
        // signUp makes a fresh user with a complete profile, and home saves that user's session
        // and profile before launching.
        MainActivity main = home(signUp("Asha"));
        main.findViewById(R.id.nav_about).performClick();
        await(() -> true);

        Intent share = tap(main, "Share the app");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.msg_share_solbenex), send.getStringExtra(Intent.EXTRA_TEXT));

        // Launching the started intent checks that the container picks its fragment from the
        // screen extra.
        Intent posts = tap(main, "Manage posts");
        assertEquals("managePost", posts.getStringExtra("screen"));
        assertTrue(shown(posts) instanceof ManagePostsFragment);
        Intent interests = tap(main, "Jobs I am interested in");
        assertTrue(shown(interests) instanceof FragmentMyInterest);

        // The web entries start intents whose data string is the page's address.
        assertEquals("https://contacto.example/privacy_policy.html", tap(main, "Privacy policy").getDataString());
        assertEquals("https://contacto.example/terms_of_service.html", tap(main, "Terms of service").getDataString());
        Intent mail = tap(main, "Send feedback");
        // The scheme-specific part is the mail address without its scheme.
        assertEquals("hello@contacto.example", mail.getData().getSchemeSpecificPart());
        assertEquals(main.getString(R.string.user_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://contacto.example/", tap(main, "Visit our website").getDataString());
        // The store entry's URI names the app's own package.
        assertEquals("market://details?id=com.solbenex", tap(main, "Rate us on the store").getDataString());
    }
}
