package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.DialogActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyInterestsTest extends AppTest {

    /**
     * Keys returned by signUp for the two users, set again before every test; the static helpers
     * read them.
     */
    private static String viewer, poster;

    /**
     * Runs before every test, so each test starts with both users. Adding a last name to the
     * poster's backend record is what lets a row show the poster's full name, as the first test
     * checks.
     */
    @Before
    public void signUpBoth() {
        viewer = signUp("Asha");
        poster = signUp("Ravi");
        Backend.user(poster).addProperty("LastName", "Iyer");
    }

    /** Posts a job as the poster, and shows the viewer's interest in it as the job row does; returns its id. */
    private static String interestIn(String title, String description) throws Exception {
        // Minimum 3 and maximum 6 come back on the row as "3 - 6 lakhs"; a null description is
        // passed through unchanged.
        String id = post(poster, title, "Acme", "Pune, Maharashtra, India", "JobDescription", description, "MinSalary", 3, "MaxSalary", 6);
        sendInterest(viewer, id);
        return id;
    }

    /** Sets the job's state and the viewer's status through the poster's paths (manage posts, candidate review). */
    private static void setStatus(String jobId, String jobStatus, int candidateStatus) throws Exception {
        // The job state and the candidate status go to two separate endpoints, each with its own
        // body, both sent as the poster.
        JsonObject state = new JsonObject(), status = new JsonObject();
        state.addProperty("JobId", jobId);
        state.addProperty("JobStatus", jobStatus);
        call(poster, "/api/Jobs/SetJobStatus", state);
        status.addProperty("JobId", jobId);
        status.addProperty("JobInterestStatus", candidateStatus);
        // The candidate is named by the viewer's profile Id from the backend record, not by the
        // phone key.
        status.addProperty("ProfileId", Backend.user(viewer).get("Id").getAsString());
        call(poster, "/api/Jobs/SetJobInterestStatus", status);
    }

    /** My interests, opened from the about page of the viewer's home. */
    private static ContainerActivity myInterests() throws Exception {
        return aboutEntry(viewer, "Jobs I am interested in");
    }

    /** The job titles the list shows, once it shows the given number of rows. */
    private static List<String> titles(RecyclerView list, int count) {
        // Waits for both the adapter count and the laid-out child count, because rows are read by
        // child index; a matching adapter count alone could leave getChildAt returning null.
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> titles = new ArrayList<>();
        // Child order is screen order, so the list comes out top row first.
        for (int i = 0; i < count; i++) titles.add(text(list.getChildAt(i), R.id.JobTitle));
        return titles;
    }

    /** The colour of the circle that fills the row's status dot. */
    private static int dotColor(View row) {
        View dot = row.findViewById(R.id.statusdot);
        // Drawing onto a bare Canvas lets Robolectric's ShadowCanvas record the calls; the paint
        // of the first recorded circle gives the dot's fill colour.
        Canvas canvas = new Canvas();
        dot.draw(canvas);
        ShadowCanvas.CirclePaintHistoryEvent circle = shadowOf(canvas).getDrawnCircle(0);
        return circle.paint.getColor();
    }

    /**
     * The drawable resource the status icon was created from, or 0 when the icon isn't shown, so a
     * row without a mark compares equal to 0.
     */
    private static int mark(View row) {
        ImageView status = row.findViewById(R.id.status);
        return status.isShown() ? shadowOf(status.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void myInterestsListsTheJobsFiveAPageWithALoadingRowWhileTheNextPageLoads() throws Exception {
        // Seven interests; job 1 alone has a null description. Rows come newest first, so the
        // first page of five runs from Job 7 to Job 3.
        for (int i = 1; i <= 7; i++) interestIn("Job " + i, i == 1 ? null : "Lead the team");
        ContainerActivity screen = myInterests();
        RecyclerView list = screen.findViewById(R.id.rvDefault);
        assertEquals(List.of("Job 7", "Job 6", "Job 5", "Job 4", "Job 3"), titles(list, 5));
        View row = list.getChildAt(0);
        assertEquals("Acme", text(row, R.id.Organization));
        assertEquals("3 - 6 lakhs", text(row, R.id.packageRs));
        assertEquals("Ravi Iyer", text(row, R.id.userName));
        // Index 6 is the seventh post, Job 7, which is the top row.
        assertEquals(shownTime(Backend.JOBS.get(6), "PostedOn"), text(row, R.id.dateTime));
        assertEquals("Interest shown on " + shownTime(Backend.INTERESTS.get(6), "On"), text(row, R.id.interestSentDate));

        NestedScrollView scroll = screen.findViewById(R.id.nestedScrollView);
        // A failed page takes its loading row away, and the next scroll to the bottom asks for it again.
        Backend.STATUS.put("/api/Jobs/GetMyJobsInterests", 500);
        scrollToBottom(scroll);
        // Going back to five items means the loading row added for the failed page was removed
        // again.
        await(() -> list.getAdapter().getItemCount() == 5);
        Backend.STATUS.clear();
        // Scrolling back to the top first makes the next scrollToBottom a fresh scroll change that
        // can trigger another page request.
        scroll.scrollTo(0, 0);
        scrollToBottom(scroll);
        // Straight after the scroll there are five jobs plus one item of view type 1 at index 5,
        // the loading row.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(5));
        assertEquals(List.of("Job 7", "Job 6", "Job 5", "Job 4", "Job 3", "Job 2", "Job 1"), titles(list, 7));
        // Job 1 was posted with no description, so its description view is gone.
        assertEquals(View.GONE, list.getChildAt(6).findViewById(R.id.jobDesc).getVisibility());
        scrollToBottom(scroll);
        // With all seven jobs loaded, a further scroll adds no loading row and the count stays 7.
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheInterestsArriveEndsTheScreenQuietly() throws Exception {
        // Opens the screen by hand rather than through myInterests, so the test controls when the
        // activity is built and torn down.
        MainActivity main = home(viewer);
        main.findViewById(R.id.nav_about).performClick();
        await(() -> shownText(main.getWindow().getDecorView(), "Jobs I am interested in") != null);
        shownText(main.getWindow().getDecorView(), "Jobs I am interested in").performClick();
        CountDownLatch answered = answered("GetMyJobsInterests");
        // The activity is built from the intent home started, then created and started but never
        // resumed.
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class, nextStarted(main)).create().start();
        // The wait dialog shown while the interests load; it must be gone after destroy, or the
        // test times out in await.
        Dialog wait = ShadowDialog.getLatestDialog();
        // The user leaves once the answer has come, before the screen handles it.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        screen.stop().destroy();
        await(() -> !wait.isShowing());
    }

    @Test
    public void eachRowMarksThePostersStatusAndTheJobsState() throws Exception {
        String[] states = {"Active", "OnHold", "Filled", "Expired", "EnoughInterestsReceived"};
        // i % 4 gives candidate statuses 0, 1, 2, 3, 0 to the states in order.
        for (int i = 0; i < states.length; i++) setStatus(interestIn("Job " + i, "Lead the team"), states[i], i % 4);
        RecyclerView list = myInterests().findViewById(R.id.rvDefault);
        // Called only to wait for five laid-out rows; the titles themselves are not needed.
        titles(list, 5);
        // Rows are newest first, so row 0 is Job 4 (EnoughInterestsReceived, status 0) and row 4
        // is Job 0 (Active, status 0, no mark). Rows 0 and 4 share candidate status 0 and expect
        // the same dot while their marks differ, so the dot follows the candidate status and the
        // mark follows the job state.
        int[] marks = {R.drawable.interestdisable, R.drawable.expired_inactive, R.drawable.filled_inactive, R.drawable.hold_inactive, 0};
        String[] dots = {"#329EB6", "#E83F3F", "#77C26A", "#EBD035", "#329EB6"};
        for (int i = 0; i < 5; i++) {
            assertEquals(marks[i], mark(list.getChildAt(i)));
            assertEquals(Color.parseColor(dots[i]), dotColor(list.getChildAt(i)));
        }
    }

    @Test
    public void withoutInterestsTheEmptyStateLeadsBackHome() throws Exception {
        // The viewer has no interests in this test, so the screen's answer is empty.
        ContainerActivity screen = myInterests();
        View action = screen.findViewById(R.id.btnNothing);
        // The empty-state button shows only once the empty answer is handled.
        await(action::isShown);
        assertEquals(screen.getString(R.string.no_interest_yet), text(screen.getWindow().getDecorView(), R.id.tvTitleNothing));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvDefault)).getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.show_jobs), ((TextView) action).getText().toString());
        action.performClick();
        Intent home = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // An exact match, so no flags other than CLEAR_TOP and CLEAR_TASK are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // The screen finishes itself after starting home.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRowsDescriptionLinkOpensTheJobsDetailsPage() throws Exception {
        interestIn("Job 1", "Lead sales in Rajasthan");
        ContainerActivity screen = myInterests();
        RecyclerView list = screen.findViewById(R.id.rvDefault);
        titles(list, 1);
        // Clicks the link span found by its text in the row's description.
        clickLink(list.getChildAt(0).findViewById(R.id.jobDesc), "Rajasthan");
        DialogActivity page = launch(nextStarted(screen));
        // The details page title joins the job title and the organization with '@'.
        assertEquals("Job 1@Acme", page.getSupportActionBar().getTitle().toString());
        assertEquals("https://careers.example/Job-1", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
