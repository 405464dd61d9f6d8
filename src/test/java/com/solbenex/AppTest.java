/*
 * Base class for the app's Robolectric tests. Before a class runs it starts BackendServer and sets
 * the solbenex.server property, so ApiClient sends every call there; after each test it destroys
 * the launched activities and clears the backend's shared state. Its static helpers create users
 * and sessions, launch screens as the system would, call the backend directly as another device of
 * a user, and drive views, idling the main looper until the app's asynchronous work has settled.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.fragments.JobsSearchFragment;
import com.solbenex.fragments.SearchParentFragment;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.models.UserProfileData;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.UserProfilePreferences;
import com.solbenex.server.Backend;
import com.solbenex.server.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in, points the app at it, and waits for the app's asynchronous work. */
public abstract class AppTest {

    /**
     * Runs once per test class, before its first test; ApiClient.url reads this property on every
     * request.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("solbenex.server", BackendServer.start());
    }

    /** Activities launched by a test; destroyed after it, so none stays subscribed to the app's events. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();
    /**
     * Counter behind signUp's phone numbers; it is static and never reset, so two signUp calls
     * never return the same number while it lives.
     */
    private static int users;

    @After
    public void resetBackend() {
        // Each controller goes through pause and stop before destroy, the order the system uses,
        // so the activities' own teardown callbacks run.
        for (ActivityController<?> controller : LAUNCHED) controller.pause().stop().destroy();
        LAUNCHED.clear();
        // Undoes any test that went offline, so the next test starts with the backend reachable.
        network(true);
        // Backend keeps these in static fields that outlive a test, so they are reset here to keep
        // one test's version, jobs, interests and statuses out of the next.
        Backend.minimumVersion = "1.0";
        Backend.JOBS.clear();
        Backend.INTERESTS.clear();
        Backend.STATUS.clear();
        // FileProvider keeps the roots it read (in this test's data folder) for the life of the process.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Takes the app's network away (false), as when the device goes offline, or gives it back (true). */
    public static void network(boolean up) {
        // ApiClient.url reads the property per request, so the switch applies to the next call
        // without rebuilding services; offline means the property names an address other than
        // BackendServer's.
        System.setProperty("solbenex.server", up ? BackendServer.baseUrl() : "http://127.0.0.1:1");
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first runs every ready main-looper task, so the condition sees what the
            // app has handled; await(() -> true) is therefore a single idle pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked only after the condition, so a condition met on the last
            // pass still succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The pause between rounds gives worker and network threads time to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the given one starts, once it has started one. */
    public static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda pass the intent out; getNextStartedActivity also
        // removes it from the queue, so each intent is returned once.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Launches the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit; an implicit
        // one has no component and fails here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that resetBackend can tear the activity down after the test.
        LAUNCHED.add(controller);
        return controller.get();
    }

    /** A new user with a complete profile; returns the phone number. */
    public static String signUp(String firstName) {
        // The pre-increment makes the first call append 1000001 to the prefix, the second 1000002,
        // and so on.
        String phone = "+91907" + (1000000 + ++users);
        // Nothing is saved after these edits, so they rely on Backend.user returning the backend's
        // own record for the phone.
        JsonObject profile = Backend.user(phone);
        profile.addProperty("FirstName", firstName);
        profile.addProperty("LastName", "Rao");
        profile.addProperty("JobTitle", "Engineer");
        profile.addProperty("Organization", "Acme");
        profile.addProperty("City", "Pune");
        profile.addProperty("State", "Maharashtra");
        profile.addProperty("ProfileComplete", true);
        return phone;
    }

    /** Saves a session for the user, as OTP verification does. */
    public static Context saveSession(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        // The issued token JSON is parsed into the model the app saves after OTP verification, so
        // the interceptor finds it like any logged-in session.
        AccessTokenPreference.getInstance().saveAccessToken(context, new Gson().fromJson(Backend.issueToken(phone), AccessTokenModel.class));
        return context;
    }

    /** Home, reached with a saved session and the user's saved profile. */
    public static MainActivity home(String phone) throws ClassNotFoundException {
        return launch(homeIntent(phone));
    }

    /** Saves the user's session and profile and returns the intent that opens home. */
    public static Intent homeIntent(String phone) {
        Context context = saveSession(phone);
        // The profile is parsed into a new object from the backend's record as it is now, so later
        // changes to that record do not reach the app's saved copy.
        UserProfilePreferences.getInstance().saveUserProfile(context, new Gson().fromJson(Backend.user(phone), UserProfileData.class));
        return new Intent(context, MainActivity.class);
    }

    /** Counts down once the server has answered a request whose URL holds the given part, before the app handles the answer. */
    public static CountDownLatch answered(String urlPart) {
        CountDownLatch answered = new CountDownLatch(1);
        // The listener is added to the app's request queue and never removed, so later matching
        // requests also count down; a latch of one ignores those.
        ApplicationClass.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED && request.getUrl().contains(urlPart))
                answered.countDown();
        });
        return answered;
    }

    /** The jobs page of home. */
    public static View jobsPage(MainActivity main) {
        // Only the SearchParentFragment's direct child fragments are searched; if the jobs page is
        // not added yet, this fails with an AssertionError.
        for (Fragment parent : main.getSupportFragmentManager().getFragments())
            if (parent instanceof SearchParentFragment)
                for (Fragment child : parent.getChildFragmentManager().getFragments())
                    if (child instanceof JobsSearchFragment) return child.getView();
        throw new AssertionError("no jobs page");
    }

    /** The screen that an entry of the about page of the user's home opens. */
    public static ContainerActivity aboutEntry(String phone, String entry) throws Exception {
        MainActivity main = home(phone);
        main.findViewById(R.id.nav_about).performClick();
        // Waits for the entry to appear, since the about page is shown only after the tap is
        // handled.
        await(() -> shownText(main.getWindow().getDecorView(), entry) != null);
        shownText(main.getWindow().getDecorView(), entry).performClick();
        // Robolectric records a started intent but does not start it, so the intent is launched
        // here by hand.
        return launch(nextStarted(main));
    }

    /** A call to the stand-in as the given user, as another device of theirs would make it; returns the answer. */
    public static JsonElement call(String phone, String path, Object body) throws Exception {
        // Connects straight to BackendServer, bypassing the app's interceptor and server property;
        // the bearer token is issued for the phone on the spot.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        // Always a POST; when body is null no body is written.
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + Backend.issueToken(phone).get("access_token").getAsString());
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // An empty reply gives null, which is what callers of void endpoints get.
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
    }

    /** Posts a job as PostJobActivity sends it, with any further fields as name, value pairs; returns its id. */
    public static String post(String phone, String title, String organization, String location, Object... fields) throws Exception {
        JsonObject job = new JsonObject();
        job.addProperty("JobTitle", title);
        job.addProperty("Organization", organization);
        job.addProperty("JobLocation", location);
        job.addProperty("JobDescription", "Lead the " + title + " team");
        // Spaces in the title become hyphens in the job URL's path; for example, Data Lead gives
        // Data-Lead.
        job.addProperty("JobUrl", "https://careers.example/" + title.replace(' ', '-'));
        job.addProperty("JobVisibility", "all");
        // Extra fields come in pairs, a name at each even index and its value next, converted to
        // JSON by Gson; a name given twice keeps the later value, and an odd count throws on the
        // last name.
        for (int i = 0; i < fields.length; i += 2) job.add((String) fields[i], new Gson().toJsonTree(fields[i + 1]));
        // The answer must be a JSON object with a JobId, whose value is returned as a string.
        return call(phone, "/api/Jobs/PostJob", job).getAsJsonObject().get("JobId").getAsString();
    }

    /** Shows the user's interest in a job, as the job row does. */
    public static void sendInterest(String phone, String jobId) throws Exception {
        // The job id goes in the query, as in ApiServices.sendJobInterest, and no body is sent.
        call(phone, "/api/Jobs/SendJobInterest?JobId=" + jobId, null);
    }

    /** Uploads a user's device contacts (the given users) as the contact sync does. */
    public static void uploadContacts(String phone, String... users) throws Exception {
        JsonArray contacts = new JsonArray();
        for (String user : users) {
            // Each contact gets the user's backend FirstName and a one-entry PhoneNumbers array
            // holding that phone, so every listed user must already exist in the backend with a
            // first name.
            JsonObject number = new JsonObject(), contact = new JsonObject();
            number.addProperty("PhoneNumber", user);
            contact.addProperty("DisplayName", Backend.user(user).get("FirstName").getAsString());
            contact.add("PhoneNumbers", new JsonArray());
            contact.getAsJsonArray("PhoneNumbers").add(number);
            contacts.add(contact);
        }
        call(phone, "/api/Account/SyncContacts", contacts);
    }

    /** A shown text whose text holds the given part. */
    public static TextView shownText(View view, String part) {
        // A view counts only if isShown, meaning it and every ancestor are visible and attached;
        // the search is depth first, so the first match in child order wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        return null;
    }

    /** The first view of a type under a root, depth first, showing the given text (any, if null). */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // A match is cast to TextView to read its text, so text must be null unless type is a
        // TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString())))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The id must name a TextView under root, or the cast or the null lookup throws.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into a suggesting field (by its id or its TextInputLayout's) and taps the first suggestion; returns the field's text. */
    public static String pick(View root, int id, String typed) {
        View view = root.findViewById(id);
        // When the id names a TextInputLayout, its inner edit text is used, and that must be an
        // AutoCompleteTextView.
        AutoCompleteTextView field = (AutoCompleteTextView) (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : view);
        // One idle pass settles pending main-thread work before the typing.
        await(() -> true);
        field.requestFocus();
        field.setText(typed);
        // Waits until the field's adapter holds at least one suggestion, however those suggestions
        // are loaded.
        await(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.showDropDown(); // the window has no focus under Robolectric, so the field does not open it itself
        await(() -> true);
        // Taps the first item of the most recent list popup, the one showDropDown just opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        await(() -> true);
        // The text after the tap, that is, what choosing the first suggestion put into the field.
        return field.getText().toString();
    }

    public static void scrollToBottom(NestedScrollView scroll) {
        // Lines the bottom of the content up with the bottom of the view; for example, content
        // 1500 high in a 600 high view scrolls to 900.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
    }

    /** A time that the stand-in gave (UTC), as the app shows it in the device's zone. */
    public static String shownTime(JsonObject stored, String field) {
        // SimpleDateFormat uses the device's default zone and locale, so month names follow the
        // locale; for example, 09:30 UTC in a zone five and a half hours ahead shows as 03:00 PM.
        return new SimpleDateFormat("dd MMMM yyyy, hh:mm a").format(Date.from(Instant.parse(stored.get(field).getAsString())));
    }

    /** Taps the link of a text that starts at the given part. */
    public static void clickLink(TextView text, String link) {
        Spanned spanned = (Spanned) text.getText();
        // The span is looked up at the link's first character, so the text must contain the link
        // with a ClickableSpan there; otherwise indexOf gives -1 or the span array is empty, and
        // this throws.
        int at = spanned.toString().indexOf(link);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }
}
