/*
 * Robolectric tests that drive the job-posting screens as a user would and check the results in
 * the in-process fake server. A test signs users up, posts or opens posts, taps through
 * PostJobActivity, the manage-posts list in ContainerActivity, the DialogActivity actions and
 * CandidateReviewActivity, then reads what arrived through Backend.JOBS, Backend.INTERESTS and
 * Backend.user. The private helpers share one pattern: find a view, act on it, then await a
 * condition, because server replies and list layouts arrive asynchronously. Network access is
 * switched off only for short spans and always switched back on before the test continues.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbenex.activities.CandidateReviewActivity;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.DialogActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.activities.PostJobActivity;
import com.solbenex.databinding.RowJobsBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.dialogs.CommonDialog;
import com.solbenex.dialogs.VisibilitySettingsForNewPosts;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.server.Backend;
import com.solbenex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Runs on Robolectric, so activities, dialogs, toasts and list popups are read through shadows
 * rather than a device. The sign-up, launch, await and network helpers used throughout come from
 * AppTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest extends AppTest {

    /** Posts a job as PostJobActivity sends it; returns its id. */
    private static String post(String phone, String title) throws Exception {
        // Fills in a fixed post: an empty OrgLogo, experience 2 to 5 and salary 0 to 12. The
        // manage-posts test reads these back as "2 - 5 years", "Less than 12 lakhs" and the
        // description "Build it... Read More", so changing a value here means changing those
        // expectations too.
        return post(phone, title, "Acme", "Pune, Maharashtra, India", "OrgLogo", "", "JobDescription", "Build it",
                "JobUrl", "https://careers.example/1", "MinExperience", 2, "MaxExperience", 5, "MinSalary", 0, "MaxSalary", 12);
    }

    /**
     * Signs up a new user under the given first name and registers that user's interest in the
     * job. Returns the new user's phone so the caller can look the user up later, for example
     * through Backend.user.
     */
    private static String interested(String firstName, String jobId) throws Exception {
        String phone = signUp(firstName);
        sendInterest(phone, jobId);
        return phone;
    }

    /** The manage-posts screen, opened from the about page. */
    private static ContainerActivity managePosts(String phone) throws Exception {
        return aboutEntry(phone, "Manage posts");
    }

    private static View row(ContainerActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rvManagePosts);
        // Waits until the adapter's count and the number of laid-out children both equal count.
        // Checking only the adapter could return before any row is bound. Only the first row is
        // returned, so callers pass the count they expect and read row 0.
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list.getChildAt(0);
    }

    private static TextInputLayout field(View page, int id) {
        return page.findViewById(id);
    }

    private static void type(View page, int id, String text) {
        // For suggesting fields this setText goes through the AutoCompleteTextView, so it can also
        // start a suggestion request. The crash test relies on that.
        field(page, id).getEditText().setText(text);
    }

    /** Opens one of the first post's actions (its bottom-sheet entry) as a DialogActivity. */
    private static ActivityController<DialogActivity> action(ContainerActivity screen, int entry) {
        // Assumes exactly one post in the list, since row(screen, 1) waits for that. The
        // bottom-sheet entry is looked up through the screen after viewMore opens it.
        row(screen, 1).findViewById(R.id.viewMore).performClick();
        screen.findViewById(entry).performClick();
        // setup() brings the DialogActivity up to resumed. The caller owns the returned controller
        // and decides when to pause or destroy it.
        return Robolectric.buildActivity(DialogActivity.class, nextStarted(screen)).setup();
    }

    /**
     * Types into a suggesting field (by its TextInputLayout's id) and, once suggestions show, types on while offline, so
     * that only the dropdown's own filter narrows its rows; taps the first row left and returns the field's text.
     */
    private static String pickNarrowed(View root, int id, String typed, String more) {
        AutoCompleteTextView field = (AutoCompleteTextView) ((TextInputLayout) root.findViewById(id)).getEditText();
        field.setText(typed);
        // First waits for server suggestions for the short prefix, then records their count as the
        // baseline.
        await(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        int all = field.getAdapter().getCount();
        // Going offline stops the longer text from fetching a fresh list, so any drop below the
        // baseline can only come from the adapter's own filter.
        network(false);
        field.setText(more);
        await(() -> field.getAdapter().getCount() < all);
        // Network is restored before the tap, so the pick and anything the form requests
        // afterwards reach the server.
        network(true);
        field.showDropDown();
        // An await whose condition is already true just gives pending UI work a turn, here so the
        // dropdown is showing before the popup is clicked. It is repeated after the click so the
        // picked text is in place before it is read.
        await(() -> true);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        await(() -> true);
        return field.getText().toString();
    }

    /**
     * Indexes follow the order in which posts reached the fake server. In the manage-posts test,
     * job(1) is the second post made, "Data Analyst".
     */
    private static JsonObject job(int index) {
        return Backend.JOBS.get(index);
    }

    @Test
    public void postAJobFromTheJobsPageWithSuggestionsAndVisibilityShowsItToTheChosenContacts() throws Exception {
        String poster = signUp("Asha"), contact = signUp("Ravi"), stranger = signUp("Mira");
        uploadContacts(poster, contact);
        MainActivity main = home(poster);
        find(jobsPage(main), FloatingActionButton.class, null).performClick();
        PostJobActivity page = launch(nextStarted(main));
        View form = page.getWindow().getDecorView();

        type(form, R.id.JobTitleLayout, "Data Analyst");
        // Each pick narrows "m" to "ma" or "mu" and takes the first remaining row. The
        // organization pick also determines the OrgLogo, which is checked below against the
        // server's logo path.
        assertEquals("Tech Mahindra", pickNarrowed(form, R.id.Organization, "m", "ma"));
        assertEquals("Mumbai, Maharashtra, India", pickNarrowed(form, R.id.JobLocation, "m", "mu"));
        type(form, R.id.MinExperience, "2");
        type(form, R.id.MaxExperience, "4.5");
        type(form, R.id.MinSalary, "6");
        type(form, R.id.MaxSalary, "9");
        type(form, R.id.jobUrl, "careers.example/analyst");
        ((EditText) page.findViewById(R.id.JobDescription)).setText("Analyse sales data");
        // The description "Analyse sales data" has 18 characters and 262 remain, which implies a
        // 280-character limit. The edit test agrees: 13 characters in "Build it well" plus 267
        // remaining also make 280.
        assertEquals("262 characters remaining", text(form, R.id.letterCounter));
        page.findViewById(R.id.Iv_settings).performClick();
        Dialog visibility = ShadowDialog.getLatestDialog();
        assertTrue(visibility instanceof VisibilitySettingsForNewPosts);
        // statusRl2 ticks cbPrimary. That choice reaches the server as JobVisibility
        // "PrimaryOnly", which is asserted further down.
        visibility.findViewById(R.id.statusRl2).performClick();
        assertEquals(View.VISIBLE, visibility.findViewById(R.id.cbPrimary).getVisibility());
        visibility.findViewById(R.id.back).performClick();

        page.findViewById(R.id.post).performClick();
        // The first attempt fails because the link has no scheme. The expected toast keeps its
        // trailing space, so the match must be exact.
        assertEquals("Please enter a valid website ", ShadowToast.getTextOfLatestToast());
        // Clearing MinSalary before the second attempt shows that a blank bound is sent as 0.0.
        // That is why the list below reads 2.0, 4.5, 0.0, 9.0 and not 6.0.
        type(form, R.id.MinSalary, "");
        type(form, R.id.jobUrl, "https://careers.example/analyst");
        page.findViewById(R.id.post).performClick();
        await(page::isFinishing);
        assertEquals("Job posted successfully", ShadowToast.getTextOfLatestToast());
        JsonObject job = job(0);
        assertEquals("Data Analyst", job.get("JobTitle").getAsString());
        assertEquals("Tech Mahindra", job.get("Organization").getAsString());
        assertEquals(BackendServer.baseUrl() + "/logo/techmahindra.com", job.get("OrgLogo").getAsString());
        assertEquals("Mumbai, Maharashtra, India", job.get("FormattedLocation").getAsString());
        // The fake server's place id is expected to be the hex hashCode of the formatted location
        // string, so the test derives it the same way.
        assertEquals(Integer.toHexString("Mumbai, Maharashtra, India".hashCode()), job.get("JobLocationPlaceId").getAsString());
        assertEquals(List.of(2.0, 4.5, 0.0, 9.0), List.of(job.get("MinExperience").getAsDouble(), job.get("MaxExperience").getAsDouble(),
                job.get("MinSalary").getAsDouble(), job.get("MaxSalary").getAsDouble()));
        assertEquals("Analyse sales data", job.get("JobDescription").getAsString());
        assertEquals("https://careers.example/analyst", job.get("ApplyUrl").getAsString());
        assertEquals("PrimaryOnly", job.get("JobVisibility").getAsString());

        RecyclerView seen = jobsPage(home(contact)).findViewById(R.id.rvDefault);
        await(() -> seen.getChildCount() == 1);
        assertNotNull(shownText(seen, "Data Analyst"));
        // Waits on the row's bound logo drawable, so the contact's row must actually load the
        // organization logo.
        await(() -> ((RowJobsBinding) ((CommonAdapter.GRViewHolder) seen.findViewHolderForAdapterPosition(0)).binding).jobLogoView.getDrawable() != null);
        // The stranger was never uploaded as a contact. With PrimaryOnly visibility their jobs
        // page is expected to reach the searchCard state instead of listing the post.
        View other = jobsPage(home(stranger));
        await(() -> other.findViewById(R.id.searchCard).isShown());
    }

    @Test
    public void postingChecksRequiredFieldsBoundsAndLinkBeforeSendingAndSaysWhenThePostIsRefused() throws Exception {
        MainActivity main = home(signUp("Asha"));
        find(jobsPage(main), FloatingActionButton.class, null).performClick();
        PostJobActivity page = launch(nextStarted(main));
        View form = page.getWindow().getDecorView(), post = page.findViewById(R.id.post);
        // A title of spaces only still counts as missing. Each check below fails on its own field
        // before any later field is looked at.
        type(form, R.id.JobTitleLayout, "   ");
        post.performClick();
        assertEquals("Job title is required", field(form, R.id.JobTitleLayout).getError().toString());
        type(form, R.id.JobTitleLayout, "Analyst");
        post.performClick();
        assertEquals("Organization is required", field(form, R.id.Organization).getError().toString());
        type(form, R.id.Organization, "Acme");
        post.performClick();
        assertEquals("Job location is required", field(form, R.id.JobLocation).getError().toString());
        type(form, R.id.JobLocation, "Pune");
        // Salary is checked before experience. Each loop pass clears only the max, so the leftover
        // min of 9 with an empty max must not block the next check.
        int[][] bounds = {{R.id.MinSalary, R.id.MaxSalary}, {R.id.MinExperience, R.id.MaxExperience}};
        String[] messages = {"Maximum salary should be greater than minimum salary", "Maximum experience should be greater than minimum experience"};
        for (int i = 0; i < 2; i++) {
            type(form, bounds[i][0], "9");
            type(form, bounds[i][1], "6");
            post.performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(form, bounds[i][1], "");
        }
        type(form, R.id.jobUrl, "not a link");
        post.performClick();
        assertEquals("Please enter a valid website ", ShadowToast.getTextOfLatestToast());
        // An await that is already true lets any queued request run. The asserts then prove that
        // failed validation neither finished the page nor posted anything.
        await(() -> true);
        assertFalse(page.isFinishing());
        assertTrue(Backend.JOBS.isEmpty());
        // A lone "." is no number; a session the server no longer knows is refused.
        type(form, R.id.jobUrl, "");
        // With the link cleared and experience set to ".", the form passes its local checks. The
        // only failure left is the server rejecting the saved token, which yields "Job not posted"
        // and finishes the page with nothing stored.
        type(form, R.id.MinExperience, ".");
        AccessTokenModel expired = new AccessTokenModel();
        expired.setAccess_token("not-issued");
        AccessTokenPreference.getInstance().saveAccessToken(page, expired);
        post.performClick();
        await(page::isFinishing);
        assertEquals("Job not posted", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.JOBS.isEmpty());
    }

    @Test
    public void aLocationTypedOverAPickedOneIsPostedWithoutThePickedPlace() throws Exception {
        MainActivity main = home(signUp("Asha"));
        find(jobsPage(main), FloatingActionButton.class, null).performClick();
        PostJobActivity page = launch(nextStarted(main));
        View form = page.getWindow().getDecorView();
        type(form, R.id.JobTitleLayout, "Analyst");
        type(form, R.id.Organization, "Acme");
        pick(form, R.id.JobLocation, "pun");
        // Retyping over a picked place drops its place id. The post then carries the typed text
        // and an empty JobLocationPlaceId.
        type(form, R.id.JobLocation, "Goa");
        page.findViewById(R.id.post).performClick();
        await(page::isFinishing);
        assertEquals(List.of("Goa", ""), List.of(job(0).get("FormattedLocation").getAsString(), job(0).get("JobLocationPlaceId").getAsString()));
    }

    @Test
    public void managePostsListsTheUsersPostsWithStatusAndCandidateCountsOrTheEmptyState() throws Exception {
        // A fresh user with no posts must see the "No posts yet" state, looked up anywhere under
        // the list's root view.
        View empty = managePosts(signUp("Asha")).findViewById(R.id.rvManagePosts).getRootView();
        await(() -> shownText(empty, "No posts yet") != null);

        String poster = signUp("Ravi");
        // Uses the other post overload with a null description and no status change. This gives
        // the second row's bare " Read More" text and its GONE status.
        post(poster, "Other job", "Acme", "Pune, Maharashtra, India", "JobDescription", null);
        String jobId = post(poster, "Data Analyst");
        // A post by another user, so the list count of 2 also proves filtering to the poster's own
        // posts.
        post(signUp("Mira"), "Not mine");
        interested("Kiran", jobId);
        interested("Dev", jobId);
        // Setting OnHold is what makes the first row's status view VISIBLE.
        call(poster, "/api/Jobs/SetJobStatus", Map.of("JobId", jobId, "JobStatus", "OnHold"));
        ContainerActivity screen = managePosts(poster);
        RecyclerView list = screen.findViewById(R.id.rvManagePosts);
        // The newer post, "Data Analyst", is expected at position 0, so the list runs newest
        // first.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Data Analyst", text(row, R.id.JobTitle));
        // Every user from signUp is shown as the first name plus "Rao".
        assertEquals("Ravi Rao", text(row, R.id.userName));
        assertEquals("2 - 5 years", text(row, R.id.experienceReq));
        assertEquals("Less than 12 lakhs", text(row, R.id.packageRs));
        assertEquals("Build it... Read More", text(row, R.id.jobDesc));
        assertEquals(shownTime(job(1), "PostedOn"), text(row, R.id.dateTime));
        assertEquals(View.VISIBLE, row.findViewById(R.id.status).getVisibility());
        // The counts read total, pending, shortlisted, hired and rejected. Two interested users
        // who have not yet been reviewed give 2, 2, 0, 0, 0.
        assertEquals(List.of("2", "2", "0", "0", "0"), List.of(text(row, R.id.totalValue), text(row, R.id.pendingValue),
                text(row, R.id.shortListValue), text(row, R.id.hireValue), text(row, R.id.rejectedValue)));
        // The second row may not be laid out yet, so the list scrolls to it and waits for its
        // holder.
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Other job", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.JobTitle));
        assertEquals(" Read More", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.jobDesc));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status).getVisibility());
    }

    @Test
    public void editingAPostSendsTheUpdateAndTheListReloads() throws Exception {
        String poster = signUp("Asha");
        post(poster, "Data Analyst");
        ContainerActivity screen = managePosts(poster);
        ActivityController<DialogActivity> edit = action(screen, R.id.tvEditPost);
        View form = edit.get().findViewById(R.id.dialog_frags);
        assertEquals("Edit Post", text(form, R.id.title));
        assertEquals("Data Analyst", field(form, R.id.JobTitleLayout).getEditText().getText().toString());
        assertEquals("Pune, Maharashtra, India", field(form, R.id.JobLocation).getEditText().getText().toString());
        assertEquals("Build it", ((EditText) form.findViewById(R.id.JobDescription)).getText().toString());
        // A MinSalary of 0 loads into the edit form as an empty field rather than "0".
        assertEquals(List.of("2", "5", "", "12"), List.of(field(form, R.id.MinExperience).getEditText().getText().toString(),
                field(form, R.id.MaxExperience).getEditText().getText().toString(), field(form, R.id.MinSalary).getEditText().getText().toString(),
                field(form, R.id.MaxSalary).getEditText().getText().toString()));
        type(form, R.id.JobTitleLayout, "Senior Data Analyst");
        type(form, R.id.JobLocation, "");
        form.findViewById(R.id.post).performClick();
        assertEquals("Job location is required", field(form, R.id.JobLocation).getError().toString());
        assertEquals("Mumbai, Maharashtra, India", pickNarrowed(form, R.id.JobLocation, "m", "mu"));
        // Picking a suggestion must clear the error left by the empty-location attempt above.
        assertNull(field(form, R.id.JobLocation).getError());
        assertEquals("Tech Mahindra", pickNarrowed(form, R.id.Organization, "m", "ma"));
        ((EditText) form.findViewById(R.id.JobDescription)).setText("Build it well");
        assertEquals("267 characters remaining", text(form, R.id.letterCounter));
        // "." in MinSalary is accepted locally, as in the posting test. Going offline then makes
        // the send fail, so the server keeps the old title while the form stays open for a retry.
        type(form, R.id.MinSalary, ".");
        network(false);
        form.findViewById(R.id.post).performClick();
        // The await waits for the progress dialog to close before the toast is read. The toast may
        // only be checked after the request has ended.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        network(true);
        assertEquals("Job not posted", ShadowToast.getTextOfLatestToast());
        assertEquals("Data Analyst", job(0).get("JobTitle").getAsString());
        form.findViewById(R.id.post).performClick();
        await(edit.get()::isFinishing);
        assertEquals("Senior Data Analyst", job(0).get("JobTitle").getAsString());
        // City is taken from the picked Mumbai place.
        assertEquals("Mumbai", job(0).get("City").getAsString());
        assertEquals(Integer.toHexString("Mumbai, Maharashtra, India".hashCode()), job(0).get("JobLocationPlaceId").getAsString());
        assertEquals(BackendServer.baseUrl() + "/logo/techmahindra.com", job(0).get("OrgLogo").getAsString());
        // The edit updated the existing post; it did not add a new one.
        assertEquals(1, Backend.JOBS.size());
        // Destroying the dialog returns to the list, which must reload and show the new title.
        edit.destroy();
        await(() -> shownText(screen.getWindow().getDecorView(), "Senior Data Analyst") != null);
    }

    @Test
    public void changingAPostsStatusIsSentShownAndTakesItOffOthersLists() throws Exception {
        String poster = signUp("Asha");
        post(poster, "Data Analyst");
        ContainerActivity screen = managePosts(poster);
        ActivityController<DialogActivity> change = action(screen, R.id.tvChangeStatus);
        View page = change.get().findViewById(R.id.dialog_frags);
        // checkActive marks the current status. Choosing Filled must hide it, show filledCheckedIv
        // and send "Filled".
        assertEquals(View.VISIBLE, page.findViewById(R.id.checkActive).getVisibility());
        page.findViewById(R.id.FilledRl).performClick();
        await(() -> page.findViewById(R.id.filledCheckedIv).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.checkActive).getVisibility());
        assertEquals("Filled", job(0).get("JobStatus").getAsString());
        change.destroy();
        await(() -> row(screen, 1).findViewById(R.id.status).getVisibility() == View.VISIBLE);
        // A new user's jobs page falls back to searchCard, because a filled post is no longer
        // listed for others.
        View other = jobsPage(home(signUp("Ravi")));
        await(() -> other.findViewById(R.id.searchCard).isShown());
    }

    @Test
    public void changesThatTheServerRefusesAreReportedAndNotShownAsDone() throws Exception {
        String poster = signUp("Asha");
        post(poster, "Data Analyst");
        ContainerActivity screen = managePosts(poster);
        // All three actions are opened and kept before the server copy is removed, so every tap
        // fails against a missing post.
        View status = action(screen, R.id.tvChangeStatus).get().findViewById(R.id.dialog_frags);
        View visibility = action(screen, R.id.tvVisibility).get().findViewById(R.id.dialog_frags);
        DialogActivity edit = action(screen, R.id.tvEditPost).get();
        Backend.JOBS.clear(); // the post is gone on the server, which now answers 404 to each change
        View[] taps = {status.findViewById(R.id.FilledRl), visibility.findViewById(R.id.statusRl3), edit.findViewById(R.id.post)};
        String[] errors = {"failed. Try again later", "failed. Try again later", "Job not posted"};
        for (int i = 0; i < 3; i++) {
            taps[i].performClick();
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(errors[i], ShadowToast.getTextOfLatestToast());
        }
        // After the refusals, Filled stays unticked, the None tick stays hidden and the edit form
        // stays open.
        assertEquals(View.INVISIBLE, status.findViewById(R.id.filledCheckedIv).getVisibility());
        assertEquals(View.GONE, visibility.findViewById(R.id.cbMe).getVisibility());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void leavingAPostsActionBeforeTheServerAnswersDoesNotCrash() throws Exception {
        String poster = signUp("Asha");
        post(poster, "Data Analyst");
        ContainerActivity screen = managePosts(poster);
        int[][] taps = {{R.id.tvChangeStatus, R.id.FilledRl}, {R.id.tvVisibility, R.id.statusRl3}, {R.id.tvEditPost, R.id.post}};
        String[][] sent = {{"JobStatus", "Filled"}, {"JobVisibility", "None"}, {"JobTitle", "Data Analyst II"}};
        Throwable[] crash = new Throwable[1];
        // Exceptions are collected from any thread instead of ending the test. The previous
        // handler is put back in finally, so other tests are not affected.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            for (int i = 0; i < 3; i++) {
                ActivityController<DialogActivity> action = action(screen, taps[i][0]);
                if (i == 2) {
                    View form = action.get().getWindow().getDecorView();
                    type(form, R.id.JobTitleLayout, "Data Analyst II");
                    // All three texts are typed before the tap, so replies to both the suggestion
                    // requests and the save arrive after the screen is gone.
                    type(form, R.id.Organization, "Infosys"); // each asks for suggestions, answered once the screen is gone
                    type(form, R.id.JobLocation, "Mumbai");
                }
                action.get().findViewById(taps[i][1]).performClick();
                // The action screen is torn down right after the tap, before its request has been
                // answered.
                action.pause().stop().destroy();
                // A copy of i is needed because the lambda can only capture effectively final
                // variables.
                int at = i;
                // Waits until the server holds the sent value, which means the request was
                // answered after the screen had already been destroyed.
                await(() -> sent[at][1].equals(job(0).get(sent[at][0]).getAsString()));
            }
            Thread.sleep(500); // the last answer reaches the app
            await(() -> true);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // A crash from a late reply would have been stored in crash[0] by the replaced handler.
        assertNull(crash[0]);
    }

    @Test
    public void changingAPostsVisibilityIsSentAndShown() throws Exception {
        String poster = signUp("Asha");
        post(poster, "Data Analyst");
        ContainerActivity screen = managePosts(poster);
        View page = action(screen, R.id.tvVisibility).get().findViewById(R.id.dialog_frags);
        // cbAll is ticked before the change. statusRl3 moves the post to "None", shows cbMe,
        // confirms with a toast and hides cbAll.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cbAll).getVisibility());
        page.findViewById(R.id.statusRl3).performClick();
        await(() -> page.findViewById(R.id.cbMe).getVisibility() == View.VISIBLE);
        assertEquals("Visibility changed", ShadowToast.getTextOfLatestToast());
        assertEquals("None", job(0).get("JobVisibility").getAsString());
        assertEquals(View.GONE, page.findViewById(R.id.cbAll).getVisibility());
    }

    @Test
    public void reviewingCandidatesSetsEachOnesStatusAndClosesAfterTheLast() throws Exception {
        String poster = signUp("Asha");
        String jobId = post(poster, "Data Analyst");
        String kiran = interested("Kiran", jobId);
        // Months run from 1, so StartMonth 7 of 2014 to EndMonth 5 of 2018 is expected to read
        // "July, 2014 - May, 2018".
        Backend.user(kiran).add("EdHistory", new Gson().toJsonTree(List.of(Map.of("Institute", "College of Engineering Pune", "Degree", "B.E.",
                "StartMonth", 7, "StartYear", 2014, "EndMonth", 5, "EndYear", 2018))));
        // EndYear -1 marks a current job and renders as "December, 2018 - Present".
        Backend.user(kiran).add("WorkHistory", new Gson().toJsonTree(List.of(Map.of("Organization", "Wipro", "Title", "Analyst",
                "StartMonth", 12, "StartYear", 2018, "EndYear", -1))));
        interested("Dev", jobId);
        interested("Mira", jobId);
        ContainerActivity screen = managePosts(poster);
        row(screen, 1).findViewById(R.id.totalLL).performClick();
        CandidateReviewActivity review = launch(nextStarted(screen));
        await(() -> hint() != null);
        // Ticking the checkbox before "Got it" turns the hint off. The shortlisted review opened
        // later checks that it no longer appears.
        hint().findViewById(R.id.checkbox).performClick();
        shownText(hint().getWindow().getDecorView(), "Got it").performClick();
        ViewPager pager = review.findViewById(R.id.custom_view_pager);
        // The first ProgressBar on the review screen is the review's progress. It should read one
        // more than the current page, out of 3.
        ProgressBar bar = find(review.getWindow().getDecorView(), ProgressBar.class, null);
        await(() -> shownText(page(pager), "College of Engineering Pune") != null);
        assertNotNull(shownText(page(pager), "Wipro"));
        assertNotNull(shownText(page(pager), "July, 2014 - May, 2018"));
        assertNotNull(shownText(page(pager), "December, 2018 - Present"));
        assertNotNull(shownText(page(pager), "Pending"));

        String[] names = {"Kiran Rao", "Dev Rao", "Mira Rao"}, buttons = {"Shortlist", "Reject", "Hire"}, set = {"Shortlisted", "Rejected", "Hired"};
        for (int i = 0; i < 3; i++) {
            int at = i;
            await(() -> pager.getCurrentItem() == at && shownText(page(pager), names[at]) != null);
            assertEquals(List.of(at + 1, 3), List.of(bar.getProgress(), bar.getMax()));
            shownText(page(pager), buttons[i]).performClick();
            // Backend.INTERESTS is indexed in the order the interests were sent, which is also the
            // order the pager shows the candidates.
            await(() -> set[at].equals(Backend.INTERESTS.get(at).get("Status").getAsString()));
        }
        // Acting on the last candidate closes the review by itself.
        await(review::isFinishing);

        row(screen, 1).findViewById(R.id.shortListLL).performClick();
        ViewPager shortlisted = launch(nextStarted(screen)).findViewById(R.id.custom_view_pager);
        await(() -> shownText(page(shortlisted), "Kiran Rao") != null);
        assertEquals(1, shortlisted.getAdapter().getCount());
        // Reopening the shortlist shows only Kiran, and the Shortlist button there is still
        // enabled.
        assertTrue(find(page(shortlisted), TextView.class, "Shortlist").isEnabled());
        assertNull(hint());
    }

    @Test
    public void reviewShowsTheEmptyStateOfTheChosenStatusAndTheHintUntilTickedNotToShow() throws Exception {
        String poster = signUp("Asha");
        interested("Kiran", post(poster, "Data Analyst"));
        ContainerActivity screen = managePosts(poster);
        row(screen, 1).findViewById(R.id.HireLL).performClick();
        CandidateReviewActivity none = launch(nextStarted(screen));
        // With no one hired, the review shows the no-hired title and never raises the hint.
        await(() -> shownText(none.getWindow().getDecorView(), none.getString(R.string.title_no_hired)) != null);
        assertNull(hint());
        // The first pass leaves the box unticked, so the second open must show the hint again. The
        // second pass ticks it, so the total review opened afterwards must not.
        for (boolean tick : new boolean[]{false, true}) {
            row(screen, 1).findViewById(R.id.pendingLL).performClick();
            launch(nextStarted(screen));
            await(() -> hint() != null);
            ((CheckBox) hint().findViewById(R.id.checkbox)).setChecked(tick);
            shownText(hint().getWindow().getDecorView(), "Got it").performClick();
        }
        row(screen, 1).findViewById(R.id.totalLL).performClick();
        ViewPager all = launch(nextStarted(screen)).findViewById(R.id.custom_view_pager);
        await(() -> shownText(page(all), "Kiran Rao") != null);
        assertNull(hint());
    }

    /** The review hint, while it shows. */
    private static Dialog hint() {
        // Any other latest dialog, or a dismissed hint, reads as null. That lets asserts check
        // that the hint is absent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof CommonDialog && dialog.isShowing() ? dialog : null;
    }

    /** The candidate card the review screen shows, once its candidates have loaded. */
    private static View page(ViewPager pager) {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // Returns null while the pager has no adapter. Callers wait on shownText, because the
        // card's contents appear only after the candidates load.
        return adapter == null ? null : adapter.getItem(pager.getCurrentItem()).getView();
    }
}
