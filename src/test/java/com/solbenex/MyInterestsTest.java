package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.DialogActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.server.Backend;
import com.solbenex.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyInterestsTest extends AppTest {

    private static final String VIEWER = "+919811000011", POSTER = "+919811000012";

    @Before
    public void clearJobs() {
        Backend.JOBS.clear();
        Backend.INTERESTS.clear();
        JsonObject poster = Backend.user(POSTER);
        poster.addProperty("FirstName", "Ravi");
        poster.addProperty("LastName", "Iyer");
        poster.addProperty("ProfileComplete", true);
    }

    /** A call to the stand-in as the given user makes it from their device; returns the answer's text. */
    private static String call(String phone, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + Backend.issueToken(phone).get("access_token").getAsString());
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write((body == null ? "" : body.toString()).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Posts a job as the poster, and shows the viewer's interest in it as the job row does; returns its id. */
    private static String interestIn(String title, String description) throws Exception {
        JsonObject job = new JsonObject();
        job.addProperty("JobTitle", title);
        job.addProperty("Organization", "Acme");
        job.addProperty("JobLocation", "Pune, Maharashtra, India");
        job.addProperty("JobDescription", description);
        job.addProperty("JobUrl", "https://careers.example/" + title.replace(' ', '-'));
        job.addProperty("JobVisibility", "all");
        job.addProperty("MinSalary", 3);
        job.addProperty("MaxSalary", 6);
        String id = JsonParser.parseString(call(POSTER, "/api/Jobs/PostJob", job)).getAsJsonObject().get("JobId").getAsString();
        call(VIEWER, "/api/Jobs/SendJobInterest?JobId=" + id, null);
        return id;
    }

    /** Sets the job's state and the viewer's status through the poster's paths (manage posts, candidate review). */
    private static void setStatus(String jobId, String jobStatus, int candidateStatus) throws Exception {
        JsonObject state = new JsonObject(), status = new JsonObject();
        state.addProperty("JobId", jobId);
        state.addProperty("JobStatus", jobStatus);
        call(POSTER, "/api/Jobs/SetJobStatus", state);
        status.addProperty("JobId", jobId);
        status.addProperty("JobInterestStatus", candidateStatus);
        status.addProperty("ProfileId", Backend.user(VIEWER).get("Id").getAsString());
        call(POSTER, "/api/Jobs/SetJobInterestStatus", status);
    }

    /** My interests, opened from the about page of the viewer's home. */
    private static ContainerActivity myInterests() throws Exception {
        MainActivity main = ProfileEditTest.home(VIEWER);
        main.findViewById(R.id.nav_about).performClick();
        await(() -> true);
        shown(main.getWindow().getDecorView(), "Jobs I am interested in").performClick();
        return launch(nextStarted(main));
    }

    private static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The job titles the list shows, once it shows the given number of rows. */
    private static List<String> titles(RecyclerView list, int count) {
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(text(list.getChildAt(i), R.id.JobTitle));
        return titles;
    }

    private static int dotColor(View row) {
        View dot = row.findViewById(R.id.statusdot);
        Bitmap bitmap = Bitmap.createBitmap(dot.getWidth(), dot.getHeight(), Bitmap.Config.ARGB_8888);
        dot.draw(new Canvas(bitmap));
        return bitmap.getPixel(dot.getWidth() / 2, dot.getHeight() / 2);
    }

    private static int mark(View row) {
        ImageView status = row.findViewById(R.id.status);
        return status.isShown() ? shadowOf(status.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void myInterestsListsTheJobsFiveAPageWithALoadingRowWhileTheNextPageLoads() throws Exception {
        for (int i = 1; i <= 7; i++) interestIn("Job " + i, "Lead the team");
        ContainerActivity screen = myInterests();
        RecyclerView list = screen.findViewById(R.id.rvDefault);
        assertEquals(List.of("Job 7", "Job 6", "Job 5", "Job 4", "Job 3"), titles(list, 5));
        View row = list.getChildAt(0);
        assertEquals("Acme", text(row, R.id.Organization));
        assertEquals("3 - 6 lakhs", text(row, R.id.packageRs));
        assertEquals("Ravi Iyer", text(row, R.id.userName));
        assertTrue(text(row, R.id.interestSentDate).startsWith("Interest shown on "));

        NestedScrollView scroll = screen.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(5));
        assertEquals(List.of("Job 7", "Job 6", "Job 5", "Job 4", "Job 3", "Job 2", "Job 1"), titles(list, 7));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRowMarksThePostersStatusAndTheJobsState() throws Exception {
        String[] states = {"Active", "OnHold", "Filled", "Expired", "EnoughInterestsReceived"};
        for (int i = 0; i < states.length; i++) setStatus(interestIn("Job " + i, "Lead the team"), states[i], i % 4);
        RecyclerView list = myInterests().findViewById(R.id.rvDefault);
        titles(list, 5);
        int[] marks = {R.drawable.interestdisable, R.drawable.expired_inactive, R.drawable.filled_inactive, R.drawable.hold_inactive, 0};
        String[] dots = {"#329EB6", "#E83F3F", "#77C26A", "#EBD035", "#329EB6"};
        for (int i = 0; i < 5; i++) {
            assertEquals(marks[i], mark(list.getChildAt(i)));
            assertEquals(Color.parseColor(dots[i]), dotColor(list.getChildAt(i)));
        }
    }

    @Test
    public void withoutInterestsTheEmptyStateLeadsBackHome() throws Exception {
        ContainerActivity screen = myInterests();
        View action = screen.findViewById(R.id.btnNothing);
        await(action::isShown);
        assertEquals(screen.getString(R.string.no_interest_yet), text(screen.getWindow().getDecorView(), R.id.tvTitleNothing));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvDefault)).getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.show_jobs), ((TextView) action).getText().toString());
        action.performClick();
        Intent home = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRowsDescriptionLinkOpensTheJobsDetailsPage() throws Exception {
        interestIn("Job 1", "Lead sales in Rajasthan");
        ContainerActivity screen = myInterests();
        RecyclerView list = screen.findViewById(R.id.rvDefault);
        titles(list, 1);
        TextView description = list.getChildAt(0).findViewById(R.id.jobDesc);
        Spanned spanned = (Spanned) description.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(description);
        DialogActivity page = launch(nextStarted(screen));
        assertEquals("Job 1@Acme", page.getSupportActionBar().getTitle().toString());
        assertEquals("https://careers.example/Job-1", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
