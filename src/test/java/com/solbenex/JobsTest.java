/*
 * Robolectric tests cover home's jobs page and the search results screen: paging through posted
 * jobs and dropping those the viewer already showed interest in. They also cover the search form
 * with its suggestions, expanding rows, sending interest, the apply and description pages, and a
 * row's mutual-contact and poster links. Users and jobs are created in the backend before home
 * opens, so each list is built from that state, newest job first. The private helpers read titles
 * and bindings only after the list has laid out the expected number of rows.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.activities.ActivityMutualContact;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.DialogActivity;
import com.solbenex.activities.JobSearchResultActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.databinding.RowJobsBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.dialogs.JobDescDialog;
import com.solbenex.fragments.UserProfileInfoFragment;
import com.solbenex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobsTest extends AppTest {

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.rvDefault);
    }

    /** The job titles the list shows, once it shows the given number of rows. */
    private static List<String> titles(RecyclerView list, int count) {
        // Both counts are awaited because the adapter can hold rows before the RecyclerView has
        // laid them out, and findViewHolderForAdapterPosition returns null for a row not yet laid
        // out.
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> titles = new ArrayList<>();
        // In this row layout, jobSubtitleView is the view that holds the job title, as the
        // expected titles show.
        for (int i = 0; i < count; i++) titles.add(row(list, i).jobSubtitleView.getText().toString());
        return titles;
    }

    private static RowJobsBinding row(RecyclerView list, int position) {
        // The adapter's holders share one generic type, so the binding is cast to the jobs row
        // binding.
        return (RowJobsBinding) ((CommonAdapter.GRViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The list of a user's home once its only job row is expanded. */
    private static RecyclerView expandedRow(MainActivity main) {
        RecyclerView list = list(jobsPage(main));
        titles(list, 1);
        // Tapping the row's parent layout expands it, and the description only shows once the row
        // is expanded.
        list.getChildAt(0).findViewById(R.id.llParent).performClick();
        await(() -> list.getChildAt(0).findViewById(R.id.tvDescription).isShown());
        return list;
    }

    /** The shown initials avatars under a view. */
    private static List<View> avatars(View root) {
        List<View> found = new ArrayList<>();
        // The walk is depth-first with parents before children, and keeps only tvProfile views
        // that are shown, so avatars inside collapsed or hidden parts are left out.
        if (root.getId() == R.id.tvProfile && root.isShown()) found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(avatars(((ViewGroup) root).getChildAt(i)));
        return found;
    }

    private static List<String> numbered(String title, int from, int to) {
        List<String> titles = new ArrayList<>();
        // The loop counts down with both ends included, matching the newest-first list:
        // numbered("Job", 11, 3) gives Job 11 to Job 3, nine titles, and a from below to gives an
        // empty list.
        for (int i = from; i >= to; i--) titles.add(title + " " + i);
        return titles;
    }

    @Test
    public void jobsPageListsTenAPageWithoutSentInterestsAndLoadsTheNextAtTheBottom() throws Exception {
        String poster = signUp("Asha"), viewer = signUp("Ravi");
        String newest = null;
        // Jobs are posted in order, so newest ends as Job 12, the one the viewer then shows
        // interest in.
        for (int i = 1; i <= 12; i++) newest = post(poster, "Job " + i, "Acme", "Pune, Maharashtra, India");
        sendInterest(viewer, newest);
        View page = jobsPage(home(viewer));
        RecyclerView list = list(page);
        // The first page of ten holds Job 12 to Job 3; Job 12 is dropped because interest was
        // already sent, leaving nine.
        assertEquals(numbered("Job", 11, 3), titles(list, 9));
        // A page answered with no body leaves the list as it was, and the next scroll asks again.
        NestedScrollView scroll = page.findViewById(R.id.nestedScrollView);
        // Status 204 is set only until the progress bar hides and is then cleared, so only that
        // one page request comes back empty.
        Backend.STATUS.put("/api/Jobs/GetJobs", 204);
        scrollToBottom(scroll);
        await(() -> !page.findViewById(R.id.pbNothing).isShown());
        Backend.STATUS.clear();
        // Returning to the top first makes the next scroll reach the bottom anew, which requests
        // the page again.
        scroll.scrollTo(0, 0);
        scrollToBottom(scroll);
        // The repeated request brings Job 2 and Job 1, giving eleven rows from Job 11 down.
        assertEquals(numbered("Job", 11, 1), titles(list, 11));
    }

    @Test
    public void jobsPageShowsTheEmptyStateAndFetchesOnPastPagesWhollyFilteredOut() throws Exception {
        String poster = signUp("Asha"), viewer = signUp("Ravi");
        View page = jobsPage(home(viewer));
        // With no jobs at all, the search card shows and the suggestion card does not.
        await(() -> page.findViewById(R.id.searchCard).isShown());
        assertFalse(page.findViewById(R.id.cv_suggestion).isShown());

        for (int i = 1; i <= 11; i++) {
            String job = post(poster, "Job " + i, "Acme", "Pune");
            // Interest goes to Jobs 2 to 11, so the first page of ten, Job 11 to Job 2, is wholly
            // filtered out and the page must fetch again to reach Job 1.
            if (i > 1) sendInterest(viewer, job);
        }
        View again = jobsPage(home(viewer));
        assertEquals(List.of("Job 1"), titles(list(again), 1));
        // Once jobs are listed, the suggestion card takes the place of the search card.
        assertTrue(again.findViewById(R.id.cv_suggestion).isShown());
        assertFalse(again.findViewById(R.id.searchCard).isShown());
    }

    @Test
    public void searchFormWithSuggestionsOpensResultsThatPageThroughTheMatches() throws Exception {
        String poster = signUp("Asha"), viewer = signUp("Ravi");
        for (int i = 1; i <= 12; i++) post(poster, "Software Engineer " + i, "Infosys", "Pune, Maharashtra, India");
        // Each extra job misses exactly one criterion (organisation, title or location), so none
        // of them may appear among the results.
        post(poster, "Software Engineer 13", "Wipro", "Pune, Maharashtra, India");
        post(poster, "Sales Manager", "Infosys", "Pune, Maharashtra, India");
        post(poster, "Software Engineer 14", "Infosys", "Mumbai, Maharashtra, India");
        MainActivity main = home(viewer);
        View page = jobsPage(main);
        // pick types the prefix into the field and returns the suggestion taken; the location
        // suggestion drops the country part of the posted location.
        assertEquals("Software Engineer", pick(page, R.id.textInputLayoutJob, "softw"));
        assertEquals("Infosys", pick(page, R.id.textInputLayoutOrg, "info"));
        assertEquals("Pune, Maharashtra", pick(page, R.id.textInputLayoutLoc, "pun"));
        shownText(page, "Search jobs").performClick();
        JobSearchResultActivity activity = launch(nextStarted(main));
        RecyclerView list = activity.findViewById(R.id.rvDefault);
        // Results come ten a page, newest first: Software Engineer 12 down to 3, then the bottom
        // scroll adds 2 and 1 for twelve rows, with none of the three non-matching jobs.
        assertEquals(numbered("Software Engineer", 12, 3), titles(list, 10));
        scrollToBottom(activity.findViewById(R.id.nestedScrollView));
        assertEquals(12, titles(list, 12).size());
    }

    @Test
    public void searchRefusesShortLocationsAndOffersToChangeCriteriaWhenNothingMatches() throws Exception {
        post(signUp("Asha"), "Sales Manager", "Wipro", "Pune");
        MainActivity main = home(signUp("Ravi"));
        View page = jobsPage(main);
        ((TextInputLayout) page.findViewById(R.id.textInputLayoutLoc)).getEditText().setText("Pu");
        shownText(page, "Search jobs").performClick();
        // A two-character location is refused with a toast before any request is made, so no
        // results screen is started.
        assertEquals(main.getString(R.string.msg_three_char_location), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        ((TextInputLayout) page.findViewById(R.id.textInputLayoutLoc)).getEditText().setText("Mumbai");
        shownText(page, "Search jobs").performClick();
        JobSearchResultActivity results = launch(nextStarted(main));
        View change = results.findViewById(R.id.btnNothing);
        await(change::isShown);
        assertEquals(main.getString(R.string.change_your_criteria), ((TextView) change).getText().toString());
        change.performClick();
        // The change-criteria button finishes results, which returns the user to the form.
        assertTrue(results.isFinishing());
    }

    @Test
    public void jobRowExpandsOnTapCollapsingTheOthersAndCollapsesByItsButton() throws Exception {
        String poster = signUp("Asha");
        post(poster, "Job 1", "Acme", "Pune");
        post(poster, "Job 2", "Acme", "Pune");
        RecyclerView list = list(jobsPage(home(signUp("Ravi"))));
        titles(list, 2);
        // Rows are newest first, so the first child is Job 2, as the description below confirms.
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertFalse(first.findViewById(R.id.tvDescription).isShown());
        first.findViewById(R.id.llParent).performClick();
        await(() -> first.findViewById(R.id.tvDescription).isShown());
        // The description is cut short and ends with the read more link.
        assertEquals("Lead the Job 2 team... Read more", ((TextView) first.findViewById(R.id.tvDescription)).getText().toString());
        second.findViewById(R.id.llParent).performClick();
        // Only one row stays expanded: tapping the second row collapses the first.
        await(() -> second.findViewById(R.id.tvDescription).isShown() && !first.findViewById(R.id.tvDescription).isShown());
        second.findViewById(R.id.ivBtnCollapse).performClick();
        await(() -> !second.findViewById(R.id.tvDescription).isShown());
    }

    @Test
    public void showingInterestIsRecordedShownOnTheRowAndSnackAndTheJobLeavesTheList() throws Exception {
        String viewer = signUp("Ravi");
        String job = post(signUp("Asha"), "Job 1", "Acme", "Pune");
        MainActivity main = home(viewer);
        RecyclerView list = expandedRow(main);
        assertNotNull(shownText(list, main.getString(R.string.show_interest)));
        list.getChildAt(0).findViewById(R.id.llBtnInterested).performClick();
        await(() -> shownText(list, main.getString(R.string.interest_sent)) != null);
        // The interest is stored in the backend with the job's id and the viewer's user id.
        assertEquals(1, Backend.INTERESTS.size());
        assertEquals(job, Backend.INTERESTS.get(0).get("JobId").getAsString());
        assertEquals(viewer, Backend.INTERESTS.get(0).get("User").getAsString());
        // The snackbar's view-all action opens the container screen on its interests page.
        shownText(main.getWindow().getDecorView(), main.getString(R.string.viewallinterst)).performClick();
        assertEquals("interests", nextStarted(main).getStringExtra("screen"));

        // A fresh home no longer lists the job, and with no rows left the search card shows.
        View page = jobsPage(home(viewer));
        await(() -> page.findViewById(R.id.searchCard).isShown());
        assertEquals(0, list(page).getAdapter().getItemCount());
    }

    @Test
    public void readMoreOpensTheApplyPageWhichSharesItsAddress() throws Exception {
        post(signUp("Asha"), "Job 1", "Acme", "Pune");
        MainActivity main = home(signUp("Ravi"));
        // The read more span inside the description opens the job's apply page in DialogActivity.
        clickLink((TextView) expandedRow(main).getChildAt(0).findViewById(R.id.tvDescription), main.getString(R.string.read_more));
        DialogActivity page = launch(nextStarted(main));
        WebView web = page.findViewById(R.id.webview);
        // The apply page loads the job's own address, and share later passes that same address as
        // its whole text.
        assertEquals("https://careers.example/Job-1", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.ivBtnShare).performClick();
        // The share intent is a chooser, so the wrapped intent is read through EXTRA_INTENT.
        Intent share = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://careers.example/Job-1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void viewDetailsOpensTheJobDescriptionOnItsApplyPageAndSharesTheJobAsText() throws Exception {
        post(signUp("Asha"), "Job 1", "Acme", "Pune");
        MainActivity main = home(signUp("Ravi"));
        // The row shows this button for jobs of outside sources; the stand-in holds only jobs posted in the app.
        expandedRow(main).getChildAt(0).findViewById(R.id.llBtnViewIndeed).performClick();
        // The dialog appears only after the click is handled, so the test waits for it to become
        // the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof JobDescDialog);
        JobDescDialog dialog = (JobDescDialog) ShadowDialog.getLatestDialog();
        assertEquals("Job 1", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        WebView web = dialog.findViewById(R.id.webview);
        assertTrue(web.isShown());
        assertEquals("https://careers.example/Job-1", shadowOf(web).getLastLoadedUrl());
        dialog.findViewById(R.id.share).performClick();
        String text = nextStarted(main).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the msg_share phrase, then the address and a space; anything
        // after that is not checked.
        assertTrue(text, text.startsWith(main.getString(R.string.msg_share) + " https://careers.example/Job-1 "));
    }

    @Test
    public void moreMutualContactsOpensTheContactsSharedWithThePoster() throws Exception {
        String poster = signUp("Asha"), viewer = signUp("Ravi");
        String[] mutual = new String[4], names = {"Bela", "Chirag", "Dev", "Esha"};
        for (int i = 0; i < 4; i++) {
            mutual[i] = signUp(names[i]);
            // Each of the four users has the poster among their uploaded contacts, and the viewer
            // has all four, so all four are mutual contacts of viewer and poster.
            uploadContacts(mutual[i], poster);
        }
        uploadContacts(viewer, mutual);
        post(poster, "Job 1", "Acme", "Pune");
        MainActivity main = home(viewer);
        RecyclerView list = list(jobsPage(main));
        titles(list, 1);
        // The three shown avatars are three of the mutual contacts, not the poster.
        List<String> shown = new ArrayList<>();
        for (View avatar : avatars(list.getChildAt(0))) shown.add(((TextView) avatar).getText().toString());
        // Three avatars show and all differ, so the row shows at most three and counts the rest.
        assertEquals(3, new HashSet<>(shown).size());
        // The expected initials pair each first name's letter with R, the surname initial these
        // signed-up users share.
        assertTrue(shown.toString(), List.of("BR", "CR", "DR", "ER").containsAll(shown));
        // The count is the four mutual contacts less the three shown, so the label reads + 1
        // followed by the more string.
        TextView more = shownText(list.getChildAt(0), "+ 1 " + main.getString(R.string.more));
        more.performClick();
        ActivityMutualContact contacts = launch(nextStarted(main));
        // The contacts screen's title carries the full count in parentheses.
        assertNotNull(shownText(contacts.getWindow().getDecorView(), main.getString(R.string.mutual_contacts_cap) + " (4)"));
        RecyclerView people = contacts.findViewById(R.id.recyclerView);
        await(() -> people.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            String friend = names[i];
            // Only rows near the visible area are bound, so each position is scrolled to before
            // its name is looked for.
            people.scrollToPosition(i);
            await(() -> shownText(people, friend) != null);
        }
    }

    @Test
    public void postersNameOpensTheirProfile() throws Exception {
        String poster = signUp("Asha"), viewer = signUp("Ravi");
        // Having the poster as a contact makes the row show a referral line with the poster's full
        // name as a link.
        uploadContacts(viewer, poster);
        post(poster, "Job 1", "Acme", "Pune");
        MainActivity main = home(viewer);
        RecyclerView list = expandedRow(main);
        // The poster's avatar shows the initials of Asha Rao, the full name the link below uses.
        assertEquals("AR", ((TextView) list.getChildAt(0).findViewById(R.id.parentProfileLayoutJobPoster).findViewById(R.id.tvProfile)).getText().toString());
        clickLink(shownText(list, "can refer you"), "Asha Rao");
        Intent profile = nextStarted(main);
        // The profile intent marks its source as search, and the container then shows the poster's
        // profile in UserProfileInfoFragment.
        assertEquals("search", profile.getStringExtra("screen"));
        ContainerActivity container = launch(profile);
        await(() -> shownText(container.getWindow().getDecorView(), "Asha") != null);
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.container_filler_common) instanceof UserProfileInfoFragment);
    }
}
