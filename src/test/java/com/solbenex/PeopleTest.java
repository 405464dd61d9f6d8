/*
 * Robolectric tests for people search. They cover the form on home's People tab, the contacts
 * permission and the ContactSyncService upload, the results screen with its All, Primary and
 * Secondary tabs, paging, errors and the filter, the swipe hint dialog, and a result row's
 * actions. Tests seed Backend users with person and uploaded contact lists with contacts, and fill
 * the device address book through DeviceContacts.give. peopleTab, search and results drive the
 * screens, while answer stands in for the system permission dialog. Primary holds users in the
 * searcher's own uploaded contacts, and Secondary holds users found only in those users' contacts,
 * as the tab tests show.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solbenex.activities.ActivityMutualContact;
import com.solbenex.activities.ActivityPeopleSearchResult;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.MainActivity;
import com.solbenex.activities.ServerErrorActivity;
import com.solbenex.databinding.RowPeopleSearchResultBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.dialogs.CommonDialog;
import com.solbenex.fragments.PeopleSearchChildFragment;
import com.solbenex.fragments.SearchParentFragment;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.models.ContactModel;
import com.solbenex.models.PhoneModel;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets ProfileComplete so that home opens for this user with a complete profile. It returns
     * the backend record so a caller can add further fields such as work history.
     */
    private static JsonObject person(String phone, String first, String last, String title, String org, String city) {
        JsonObject user = Backend.user(phone);
        user.addProperty("FirstName", first);
        user.addProperty("LastName", last);
        user.addProperty("JobTitle", title);
        user.addProperty("Organization", org);
        user.addProperty("City", city);
        user.addProperty("ProfileComplete", true);
        return user;
    }

    /** The contacts a user uploaded, as ContactSyncService sends them. */
    private static void contacts(String userName, String... phones) {
        // Each ContactModel gets its position in the list as its id and a single PhoneModel
        // carrying the same number.
        List<JsonObject> list = new ArrayList<>();
        for (String phone : phones)
            list.add(new Gson().toJsonTree(new ContactModel(list.size(), phone, new ArrayList<>(List.of(new PhoneModel(1, 2, phone))))).getAsJsonObject());
        // Replaces any list already stored under that user name.
        Backend.CONTACTS.put(userName, list);
    }

    /** Home for a signed-in user with a complete profile, on its People tab. */
    private static Fragment peopleTab(String phone) throws Exception {
        MainActivity main = home(phone);
        // Home's SearchParentFragment is found among the activity's fragments; tab 0 of its
        // TabLayout is People.
        Fragment parent = find(main.getSupportFragmentManager().getFragments(), SearchParentFragment.class);
        ((TabLayout) parent.requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // The condition is already true; it serves as a pause so the tab switch settles before the
        // child fragment is looked up.
        await(() -> true);
        return find(parent.getChildFragmentManager().getFragments(), PeopleSearchChildFragment.class);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return f;
        // An AssertionError, so a missing fragment fails the test and names the type it looked
        // for.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static AutoCompleteTextView input(Fragment form, int layoutId) {
        // The field is the TextInputLayout's EditText, cast to AutoCompleteTextView; any other
        // editor type throws ClassCastException.
        return (AutoCompleteTextView) ((TextInputLayout) form.requireView().findViewById(layoutId)).getEditText();
    }

    private static List<View> withText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // a phrase can find a longer label.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    private static void search(Fragment form, String organization) {
        // Null leaves the field as already picked, while an empty string clears it, which is how
        // the deny test submits an empty form.
        if (organization != null) input(form, R.id.textInputLayoutOrg).setText(organization);
        withText(form.requireView(), "Search people").get(0).performClick();
        await(() -> true);
    }

    /** Answers the permission request that the activity made, as the user does in the system's dialog. */
    private static void answer(Activity activity, String permission, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fails first if the activity asked for a different permission.
        assertEquals(permission, request.requestedPermissions[0]);
        // Drops the pending started-activity entry so that later nextStarted calls see only what
        // the answer itself starts.
        shadowOf(activity).getNextStartedActivity();
        // The grant is recorded before the callback runs, so a permission check made inside the
        // callback sees it.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        await(() -> true);
    }

    /** The results screen of a search from home, the contacts permission given. */
    private static ActivityPeopleSearchResult results(String phone, String organization) throws Exception {
        // Granted up front, so the search in results does not stop at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Fragment form = peopleTab(phone);
        search(form, organization);
        ActivityPeopleSearchResult results = launch(nextStarted(form.requireActivity()));
        // Each tab title gains a count in parentheses, such as "All(12)", once its answer arrives.
        await(() -> tabTitle(results, 0).contains("(") && tabTitle(results, 1).contains("(") && tabTitle(results, 2).contains("("));
        return results;
    }

    private static String tabTitle(ActivityPeopleSearchResult results, int position) {
        View tab = ((SmartTabLayout) results.findViewById(R.id.tabLayout)).getTabAt(position);
        return ((TextView) tab.findViewById(R.id.customTab)).getText().toString();
    }

    private static View tab(ActivityPeopleSearchResult results, int position) {
        // Relies on the fragment manager listing the three tab fragments in tab order.
        return results.getSupportFragmentManager().getFragments().get(position).requireView();
    }

    private static RowPeopleSearchResultBinding row(ActivityPeopleSearchResult results, int tab, int position) {
        RecyclerView list = tab(results, tab).findViewById(R.id.recyclerView);
        // The position must already be laid out, or findViewHolderForAdapterPosition returns null.
        return (RowPeopleSearchResultBinding) ((CommonAdapter.GRViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static void scrollToEnd(NestedScrollView scroll) {
        // Integer.MAX_VALUE is clamped to the bottom of the scroll range.
        scroll.scrollTo(0, Integer.MAX_VALUE);
        // The framework tells scroll listeners on drawing, which Robolectric's windows do not do.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void searchFormSyncsContactsOnceAllowedThenOpensResults() throws Exception {
        person("+919700008001", "Asha", "Rao", "Engineer", "Nimbus Looms", "Pune");
        // Two device contacts whose numbers are written in different formats; the last assertion
        // expects both to be uploaded.
        DeviceContacts.give("Bela", "+91 97000 08002", "Chef Ravi", "9700008003");
        Fragment form = peopleTab("+919700008001");
        String title = pick(form.requireView(), R.id.textInputLayoutJob, "Sales");
        String organization = pick(form.requireView(), R.id.textInputLayoutOrg, "Tata");
        String location = pick(form.requireView(), R.id.textInputLayoutLoc, "Pun");
        // Null keeps the three values picked from the suggestions.
        search(form, null);
        answer(form.requireActivity(), Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
        // The service that granting the permission started; it is run by hand so its upload
        // reaches the Backend.
        Intent sync = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(ContactSyncService.class, sync).create().startCommand(0, 1);
        // Results open only after the sync is done.
        Intent opened = nextStarted(form.requireActivity());
        assertEquals(ActivityPeopleSearchResult.class.getName(), opened.getComponent().getClassName());
        SearchFilter filter = (SearchFilter) opened.getSerializableExtra("FILTER");
        assertEquals(organization, filter.getOrganization());
        assertEquals(title, filter.getJobTitle());
        assertEquals(location, filter.getLocation());
        // Picking a location from the suggestions also fills in a place id.
        assertFalse(filter.getPlaceId().isEmpty());
        assertEquals(2, Backend.CONTACTS.get("+919700008001").size());
    }

    @Test
    public void deniedContactsPermissionExplainsAndEmptyFormDoesNotSearch() throws Exception {
        person("+919700008011", "Dev", "Iyer", "Engineer", "Nimbus Looms", "Pune");
        Fragment form = peopleTab("+919700008011");
        search(form, "Nimbus");
        answer(form.requireActivity(), Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.msg_contact_permission_deny),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After a denial no sync service is started, only the explaining dialog.
        assertNull(shadowOf(app()).getNextStartedService());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        search(form, "");
        // With the permission granted, an empty form still starts no results screen.
        assertNull(shadowOf(form.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void resultsPageAllUsersAndSplitContactsIntoTabs() throws Exception {
        String me = "+919700008021";
        person(me, "Esha", "Das", "Engineer", "Orbit Pulp", "Pune");
        // Twelve more users at the same organization, named User plus a letter from a to l, with
        // numbers ending 110 to 121.
        for (int i = 0; i < 12; i++)
            person("+9197000081" + (10 + i), "User" + (char) ('a' + i), "Kumar", "Clerk", "Orbit Pulp", "Pune");
        // The searcher uploads the first new user and a number that belongs to no user; the first
        // new user uploads the second new user and the searcher.
        contacts(me, "+919700008110", "+919800009999");
        contacts("+919700008110", "+919700008111", me);
        ActivityPeopleSearchResult results = results(me, "Orbit");
        // Thirteen people match, but All counts 12, so the searcher is left out. Primary holds the
        // first new user, and Secondary the second one, reached through the first.
        assertEquals("All(12)", tabTitle(results, 0));
        assertEquals("Primary(1)", tabTitle(results, 1));
        assertEquals("Secondary(1)", tabTitle(results, 2));
        assertEquals(1, withText(tab(results, 1), "Usera Kumar").size());
        assertEquals(1, withText(tab(results, 2), "Userb Kumar").size());
        assertEquals(1, withText(results.getWindow().getDecorView(), "12 results").size());
        RecyclerView all = tab(results, 0).findViewById(R.id.recyclerView);
        // The first page holds 10 of the 12 matches.
        assertEquals(10, all.getAdapter().getItemCount());
        NestedScrollView scroll = tab(results, 0).findViewById(R.id.scrollView);
        // A failed second page opens the error screen, whose "Try again" restarts the list from the first page.
        AccessTokenModel session = AccessTokenPreference.getInstance().loadAccessToken(app()), unknown = new AccessTokenModel();
        unknown.setAccess_token("not-issued");
        AccessTokenPreference.getInstance().saveAccessToken(app(), unknown);
        scrollToEnd(scroll);
        ServerErrorActivity error = launch(nextStarted(results));
        // The real session returns before "Try again", so the restarted list loads.
        AccessTokenPreference.getInstance().saveAccessToken(app(), session);
        // One more match by then: the restarted list counts it.
        person("+919700008122", "Userm", "Kumar", "Clerk", "Orbit Pulp", "Pune");
        shownText(error.getWindow().getDecorView(), "Try again").performClick();
        // The restart begins again at page one: 10 rows, with the first new user on top.
        await(() -> all.getAdapter().getItemCount() == 10 && all.getChildCount() > 0);
        assertEquals(1, withText(all.getChildAt(0), "Usera Kumar").size());
        // 12 earlier matches plus the user added while the error screen was open make 13.
        assertEquals("All(13)", tabTitle(results, 0));
        assertEquals(1, withText(results.getWindow().getDecorView(), "13 results").size());
        // A page answered with no body leaves the list as it was, and the next scroll asks again.
        Backend.STATUS.put("/api/Account/SearchUsers", 204);
        scrollToEnd(scroll);
        // The loading indicator hides once the 204 answer is handled, and the row count is
        // unchanged.
        await(() -> !tab(results, 0).findViewById(R.id.pbNothing).isShown());
        Backend.STATUS.clear();
        scrollToEnd(scroll);
        // The next scroll fetches the remaining three: 10 + 3 = 13.
        await(() -> all.getAdapter().getItemCount() == 13);
        results.findViewById(R.id.rlFilter).performClick();
        await(() -> true);
        assertTrue(results.findViewById(R.id.ivFilter).isSelected());
        // Opening the filter selects its icon and hides the result count line.
        assertEquals(0, withText(results.getWindow().getDecorView(), "13 results").size());
    }

    @Test
    public void swipeHintStaysUntilTickedAway() throws Exception {
        person("+919700008031", "Farah", "Ali", "Engineer", "Tidal Ink", "Pune");
        results("+919700008031", "Tidal");
        // The swipe hint dialog shows when the results open.
        CommonDialog hint = (CommonDialog) ShadowDialog.getLatestDialog();
        withText(hint.getWindow().getDecorView(), "Got it").get(0).performClick();
        assertFalse(hint.isShowing());
        // Dismissing without ticking the box brings the hint back on the next results screen as a
        // new dialog.
        results("+919700008031", "Tidal");
        CommonDialog again = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != hint && again.isShowing());
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        withText(again.getWindow().getDecorView(), "Got it").get(0).performClick();
        results("+919700008031", "Tidal");
        // After it is dismissed with the box ticked, no new dialog appears, so the latest is still
        // the earlier one.
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void noMatchesShowEachTabsEmptyStateAndInvite() throws Exception {
        person("+919700008051", "Jai", "Roy", "Engineer", "Nobody Works Here", "Pune");
        // No user's organization matches, so all three tabs are empty.
        ActivityPeopleSearchResult results = results("+919700008051", "Zzyzx");
        int[] messages = {R.string.msg_no_all_user_result, R.string.msg_no_primary_contact, R.string.msg_no_secondary_contact};
        for (int i = 0; i < 3; i++) {
            TextView message = tab(results, i).findViewById(R.id.tvMsgNothing);
            assertEquals(app().getString(messages[i]), message.getText().toString());
            assertTrue(message.isShown());
        }
        assertEquals("All(0)", tabTitle(results, 0));
        results.findViewById(R.id.rlFilter).performClick();
        // With no results, tapping the filter leaves its icon unselected.
        assertFalse(results.findViewById(R.id.ivFilter).isSelected());
        tab(results, 1).findViewById(R.id.btnNothing).performClick();
        // The Primary tab's empty-state button starts a store-listing intent for the app's own
        // package.
        assertEquals("market://details?id=com.solbenex", nextStarted(results).getDataString());
    }

    @Test
    public void rejectedSessionOnResultsOpensServerError() throws Exception {
        person("+919700008061", "Kiran", "Bose", "Engineer", "Late Lamps", "Pune");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Fragment form = peopleTab("+919700008061");
        search(form, "Late");
        // The unissued token is saved after the search and before the results screen launches, so
        // that screen's first request is the one rejected.
        AccessTokenModel unknown = new AccessTokenModel();
        unknown.setAccess_token("not-issued");
        unknown.setExpires("Tue, 1 Jan 2030 00:00:00 GMT");
        AccessTokenPreference.getInstance().saveAccessToken(app(), unknown);
        ActivityPeopleSearchResult results = launch(nextStarted(form.requireActivity()));
        assertEquals(ServerErrorActivity.class.getName(), nextStarted(results).getComponent().getClassName());
    }

    @Test
    public void rowOpensPictureMutualContactsAndProfileWithCallAndMessage() throws Exception {
        String me = "+919700008041";
        person(me, "Gita", "Nair", "Engineer", "Quill Forge", "Pune");
        person("+919700008042", "Hari", "Pal", "Manager", "Quill Forge", "Pune");
        // The third user lives in another city and gets one work entry and one education entry,
        // which the profile checks below count.
        JsonObject far = person("+919700008043", "Isha", "Kaur", "Designer", "Quill Forge", "Mumbai");
        far.add("WorkHistory", new Gson().toJsonTree(List.of(Map.of("Organization", "Quill Forge", "Title", "Designer", "StartYear", 2019))));
        far.add("EdHistory", new Gson().toJsonTree(List.of(Map.of("Institute", "Design School", "Degree", "B.Des", "EndYear", 2018))));
        // A user with an empty last name, whose name later shows as just "J" among the common
        // contacts.
        person("+919700008044", "J", "", "Manager", "Quill Forge", "Pune");
        // The searcher uploads the second and fourth users, and each of them uploads the third, so
        // the third user is a Secondary match with 2 mutual contacts.
        contacts(me, "+919700008042", "+919700008044");
        contacts("+919700008042", "+919700008043");
        contacts("+919700008044", "+919700008043");
        DeviceContacts.give("Hari", "+91 97000 08042", "Isha", "9700008043").account("+91 97000 08042", "com.whatsapp");
        ActivityPeopleSearchResult results = results(me, "Quill");
        // The first row of the Secondary tab, the third user.
        RowPeopleSearchResultBinding row = row(results, 2, 0);
        assertTrue(shownText(row.getRoot(), "mutual contacts") != null);
        // Tapping the profile picture area opens a picture dialog that its close button dismisses.
        row.getRoot().findViewById(R.id.parentProfileLayout).performClick();
        await(() -> true);
        Dialog picture = ShadowDialog.getLatestDialog();
        picture.findViewById(R.id.ivClose).performClick();
        assertFalse(picture.isShowing());
        // A message goes out and the row stays: the profile is not opened after it.
        row.chatIcon.performClick();
        assertEquals("smsto:+919700008043", nextStarted(results).getDataString());
        await(() -> true);
        assertNull(shadowOf(results).getNextStartedActivity());
        // The left profile picture opens the mutual contacts screen with both shared contacts in
        // its "LIST" extra.
        row.leftProfile.getRoot().performClick();
        Intent mutual = nextStarted(results);
        assertEquals(ActivityMutualContact.class.getName(), mutual.getComponent().getClassName());
        assertEquals(2, mutual.getParcelableArrayListExtra("LIST").size());
        // Tapping the card opens the full profile in a ContainerActivity.
        row.card.performClick();
        ContainerActivity profile = launch(nextStarted(results));
        await(() -> true);
        assertEquals("Isha Kaur", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.rvJobs)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.rvEdu)).getAdapter().getItemCount());
        // The profile shows the same count of 2 mutual contacts as the row.
        assertEquals("2 mutual contacts", ((TextView) profile.findViewById(R.id.txtconnection)).getText().toString());
        assertEquals(1, withText(profile.findViewById(R.id.common_contact_pic), "J").size());
        profile.findViewById(R.id.btnMessage).performClick();
        assertEquals("smsto:+919700008043", shadowOf(profile).getNextStartedActivity().getDataString());
        profile.findViewById(R.id.btnCall).performClick();
        // Calling needs CALL_PHONE; only after the grant does the call intent start.
        answer(profile, Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919700008043", call.getDataString());
    }
}
