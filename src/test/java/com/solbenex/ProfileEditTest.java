/*
 * Robolectric tests that drive the profile page of MainActivity through its views and then check
 * both the screen and the stored user JSON in Backend (and photos in ProfileRoutes.PHOTOS). The
 * areas covered are editing the profile with suggestions, work and education entries in dialogs,
 * validation and cancel, the resume, the profile photo, and leaving the activity during a save.
 * Each test calls signUp, opens home with the returned phone and reaches the page through
 * profilePage. Dialogs are read as ShadowDialog's latest, so each lookup must come right after the
 * click that opens that dialog. pickFile and nextForResult answer the activity-for-result requests
 * the page starts, in the order it starts them.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbenex.activities.MainActivity;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.server.Backend;
import com.solbenex.server.ProfileRoutes;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends AppTest {

    /** The profile page, opened from the bottom navigation. */
    static View profilePage(MainActivity main) {
        main.findViewById(R.id.nav_profile).performClick();
        await(() -> true);
        // requireView throws when the fragment has no view, so the nav click and the await above
        // must come before it.
        return main.getEditProfileFragment().requireView();
    }

    /**
     * Spinner items are compared by their String.valueOf text, so the string "03" and the int 2018
     * can both be matched whatever item type the adapter holds. Every matching position is
     * selected in turn, so with duplicates the last one wins. With no match, the selection stays
     * as it was and no error is raised.
     */
    static void select(Dialog dialog, int spinner, Object value) {
        Spinner s = dialog.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) if (String.valueOf(s.getItemAtPosition(i)).equals(String.valueOf(value))) s.setSelection(i);
        // await is given a condition that holds at once, so only what await does before checking
        // matters here.
        await(() -> true);
    }

    @Test
    public void profilePageShowsTheProfileAndSavesItsEditsWithSuggestions() throws Exception {
        // The phone signUp returns is the key for both home and every later Backend.user lookup.
        String phone = signUp("Asha");
        View page = profilePage(home(phone));
        // Before any edit, the read-only view shows the values signUp stored.
        assertEquals("Engineer at Acme", text(page, R.id.txtViewJobTitle));
        assertEquals("Pune, Maharashtra", text(page, R.id.txtViewLocation));
        assertEquals("AR", text(page, R.id.profile_text));

        // Edit shows rootRelativeLayout, the form, and a successful save hides it again, as the
        // GONE check below confirms.
        page.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rootRelativeLayout).getVisibility());
        ((EditText) page.findViewById(R.id.txtFirstName)).setText("Ashwini");
        // Each pick types a fragment such as "product", and the saved values are the full
        // suggestion texts it led to, not the fragments.
        pick(page, R.id.txtjobTitle, "product");
        pick(page, R.id.txtOrgName, "tata mo");
        pick(page, R.id.txtLocation, "mum");
        page.findViewById(R.id.btnSaveUserProfile).performClick();

        // The toast marks the end of the save round trip, so the view fields are read only after
        // it appears.
        await(() -> "Profile updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ashwini", text(page, R.id.txtViewFirstName));
        assertEquals("Product Manager at Tata Motors", text(page, R.id.txtViewJobTitle));
        assertEquals("Mumbai, Maharashtra", text(page, R.id.txtViewLocation));
        assertEquals(View.GONE, page.findViewById(R.id.rootRelativeLayout).getVisibility());
        // Checking the backend proves the suggested organization was actually sent, not just
        // shown.
        assertEquals("Tata Motors", Backend.user(phone).get("Organization").getAsString());
    }

    @Test
    public void workEntriesAreAddedEditedAndDeleted() throws Exception {
        String phone = signUp("Asha");
        View page = profilePage(home(phone));
        page.findViewById(R.id.ll_addJobs).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One dialog layout serves both add and edit; entryTitle tells which mode it opened in.
        assertEquals("Add Experience", text(dialog.getWindow().getDecorView(), R.id.entryTitle));
        pick(dialog.getWindow().getDecorView(), R.id.actv_Title, "analyst");
        pick(dialog.getWindow().getDecorView(), R.id.actv_org, "infos");
        // A place lookup that finds nothing takes the earlier suggestions away.
        AutoCompleteTextView city = dialog.findViewById(R.id.actv_loc);
        city.setText("beng");
        // The test first waits for suggestions to appear, so that the later null adapter can only
        // come from the failed lookup.
        await(() -> city.getAdapter() != null);
        city.setText("bengx");
        await(() -> city.getAdapter() == null);
        pick(dialog.getWindow().getDecorView(), R.id.actv_loc, "bengal");
        ((CheckBox) dialog.findViewById(R.id.currentlyWorking)).setChecked(false);
        // Unchecking currentlyWorking lets the end month and year count. Months are matched as
        // zero-padded strings and years as ints.
        select(dialog, R.id.monthSelector, "03");
        select(dialog, R.id.yearSelector, 2018);
        select(dialog, R.id.monthEndSelector, "06");
        select(dialog, R.id.yearEndSelect, 2020);
        dialog.findViewById(R.id.btn_saveInfo).performClick();
        await(() -> !dialog.isShowing());

        RecyclerView jobs = page.findViewById(R.id.rvJobs);
        await(() -> jobs.getChildCount() == 1);
        View row = jobs.getChildAt(0);
        assertEquals("Data Analyst", text(row, R.id.jTitle));
        assertEquals("Infosys", text(row, R.id.companyName));
        assertEquals("Bengaluru", text(row, R.id.location));
        // Months are shown by name (03 as March, 06 as June), with start and end joined by " - ".
        assertEquals("March, 2018 - June, 2020", text(row, R.id.experience));

        row.findViewById(R.id.editJobnew).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Edit Experience", text(edit.getWindow().getDecorView(), R.id.entryTitle));
        ((CheckBox) edit.findViewById(R.id.currentlyWorking)).setChecked(true);
        edit.findViewById(R.id.btn_saveInfo).performClick();
        await(() -> !edit.isShowing());
        // Once currently working is checked, the end shows as Present, even though June 2020 is
        // still chosen in the spinners.
        await(() -> text(jobs.getChildAt(0), R.id.experience).equals("March, 2018 - Present"));

        jobs.getChildAt(0).findViewById(R.id.editJobnew).performClick();
        // textt in the edit dialog asks to delete and opens an AlertDialog, which then becomes the
        // latest dialog; its positive button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.textt).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Both the backend array and the adapter are awaited, because the stored deletion and the
        // list refresh are checked separately.
        await(() -> Backend.user(phone).getAsJsonArray("WorkHistory").size() == 0);
        await(() -> jobs.getAdapter().getItemCount() == 0);
    }

    @Test
    public void withoutAPictureTwoEntriesAreDeletedInTurn() throws Exception {
        String phone = signUp("Asha");
        // The stored user is changed before home opens, so the page loads with no ProfilePic and
        // two work entries that have only a start year.
        JsonObject user = Backend.user(phone);
        user.remove("ProfilePic");
        user.add("WorkHistory", new Gson().toJsonTree(List.of(Map.of("Organization", "Acme", "Title", "Engineer", "StartYear", 2019),
                Map.of("Organization", "Infosys", "Title", "Analyst", "StartYear", 2016))));
        RecyclerView jobs = profilePage(home(phone)).findViewById(R.id.rvJobs);
        // The loop runs with left at 1 and then 0. Each pass waits for left+1 rows, deletes the
        // first row and waits for left stored entries, so the second delete acts on a list that
        // has already shrunk.
        for (int left = 1; left >= 0; left--) {
            // count is an effectively final copy of left, which the lambdas below need because
            // left changes.
            int count = left;
            await(() -> jobs.getChildCount() == count + 1);
            jobs.getChildAt(0).findViewById(R.id.editJobnew).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.textt).performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            await(() -> Backend.user(phone).getAsJsonArray("WorkHistory").size() == count);
        }
    }

    @Test
    public void educationEntriesAreAddedEditedAndDeleted() throws Exception {
        String phone = signUp("Asha");
        View page = profilePage(home(phone));
        page.findViewById(R.id.ll_addEdu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Add Education", text(dialog.getWindow().getDecorView(), R.id.entryTitle));
        pick(dialog.getWindow().getDecorView(), R.id.actv_institute, "bombay");
        // Typing "tech" picks a degree that is shown as BTech in the row below.
        pick(dialog.getWindow().getDecorView(), R.id.tin_degree, "tech");
        pick(dialog.getWindow().getDecorView(), R.id.tin_specialization, "computer");
        select(dialog, R.id.yearSelector, 2016);
        dialog.findViewById(R.id.btn_saveInfo).performClick();
        await(() -> !dialog.isShowing());

        RecyclerView edu = page.findViewById(R.id.rvEdu);
        await(() -> edu.getChildCount() == 1);
        View row = edu.getChildAt(0);
        assertEquals("Indian Institute of Technology Bombay", text(row, R.id.School));
        // Degree and specialization are joined with " , ", and with no end year the period ends in
        // Present.
        assertEquals("BTech , Computer Science", text(row, R.id.degreenspec));
        assertEquals("2016 - Present", text(row, R.id.period));

        row.findViewById(R.id.editEduNew).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Edit Education", text(edit.getWindow().getDecorView(), R.id.entryTitle));
        ((CheckBox) edit.findViewById(R.id.cb)).setChecked(false);
        // Unchecking cb makes the end year count, so the period becomes "2016 - 2020".
        select(edit, R.id.yearEndSelect, 2020);
        edit.findViewById(R.id.btn_saveInfo).performClick();
        await(() -> !edit.isShowing());
        await(() -> text(edu.getChildAt(0), R.id.period).equals("2016 - 2020"));

        edu.getChildAt(0).findViewById(R.id.editEduNew).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textt).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the delete empties EdHistory on the stored user.
        await(() -> Backend.user(phone).getAsJsonArray("EdHistory").size() == 0);
    }

    @Test
    public void blankRequiredFieldsAreRefusedCancelRestoresAndAFailedSaveSaysSo() throws Exception {
        String phone = signUp("Asha");
        MainActivity main = home(phone);
        View page = profilePage(main);
        page.findViewById(R.id.edit).performClick();
        EditText first = page.findViewById(R.id.txtFirstName), org = page.findViewById(R.id.txtOrgName);
        // Validation reports one field per save: with both fields blank only the first-name error
        // is checked, and the organization error shows once the first name is filled again.
        first.setText("");
        org.setText("");
        page.findViewById(R.id.btnSaveUserProfile).performClick();
        assertEquals("First is required", String.valueOf(first.getError()));
        first.setText("Asha");
        page.findViewById(R.id.btnSaveUserProfile).performClick();
        assertEquals("Organization is required", String.valueOf(org.getError()));
        // No dialog has been shown at all, so the refused saves went no further than the inline
        // errors.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Cancel restores the stored values, so the cleared organization reads Acme again and the
        // form hides.
        page.findViewById(R.id.btnCancelEdit).performClick();
        assertEquals("Acme", org.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rootRelativeLayout).getVisibility());
        page.findViewById(R.id.edit).performClick();
        // Back while editing leaves the form rather than the activity: MainActivity does not
        // finish and rel_top shows again.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_top).getVisibility());

        page.findViewById(R.id.edit).performClick();
        org.setText("Initech");
        // A token the backend never issued replaces the session, so the next save fails on the
        // server. The stored organization must stay Acme, and the failure toast must appear.
        AccessTokenModel rejected = new AccessTokenModel();
        rejected.setAccess_token("not-issued");
        AccessTokenPreference.getInstance().saveAccessToken(main, rejected);
        page.findViewById(R.id.btnSaveUserProfile).performClick();
        await(() -> "Unable to update profile. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Acme", Backend.user(phone).get("Organization").getAsString());
    }

    @Test
    public void workAndEducationDatesAndRequiredFieldsFollowTheRules() throws Exception {
        String phone = signUp("Asha");
        View page = profilePage(home(phone));
        page.findViewById(R.id.ll_addJobs).performClick();
        Dialog work = ShadowDialog.getLatestDialog();
        work.findViewById(R.id.btn_saveInfo).performClick();
        // The expected error strings end in a space, and the comparison is exact.
        assertEquals("Please enter job title ", String.valueOf(((TextInputLayout) work.findViewById(R.id.tin_title)).getError()));
        ((EditText) work.findViewById(R.id.actv_Title)).setText("Teacher");
        work.findViewById(R.id.btn_saveInfo).performClick();
        assertEquals("Please enter your organization ", String.valueOf(((TextInputLayout) work.findViewById(R.id.tin_org)).getError()));
        ((EditText) work.findViewById(R.id.actv_org)).setText("Wipro");
        ((CheckBox) work.findViewById(R.id.currentlyWorking)).setChecked(false);
        // June 2020 to March 2020 ends before it starts, so the save is refused with a toast and
        // the dialog stays open.
        select(work, R.id.monthSelector, "06");
        select(work, R.id.yearSelector, 2020);
        select(work, R.id.monthEndSelector, "03");
        select(work, R.id.yearEndSelect, 2020);
        work.findViewById(R.id.btn_saveInfo).performClick();
        assertEquals("End date should be greater than start data", ShadowToast.getTextOfLatestToast());
        assertTrue(work.isShowing());

        // iv_editclose closes the work dialog, so the next latest dialog is the education one.
        work.findViewById(R.id.iv_editclose).performClick();
        page.findViewById(R.id.ll_addEdu).performClick();
        Dialog edu = ShadowDialog.getLatestDialog();
        edu.findViewById(R.id.btn_saveInfo).performClick();
        assertEquals("Please enter college name ", String.valueOf(((TextInputLayout) edu.findViewById(R.id.tin_institute)).getError()));
        ((EditText) edu.findViewById(R.id.actv_institute)).setText("Delhi University");
        ((CheckBox) edu.findViewById(R.id.cb)).setChecked(false);
        select(edu, R.id.yearSelector, 2019);
        // 2019 to 2017 is refused by the start-after-end check, with its own toast text.
        select(edu, R.id.yearEndSelect, 2017);
        edu.findViewById(R.id.btn_saveInfo).performClick();
        assertEquals("start date cannot be less than end date", ShadowToast.getTextOfLatestToast());
        // The refused entry leaves no EdHistory key on the stored user.
        assertFalse(Backend.user(phone).has("EdHistory"));
    }

    @Test
    public void resumeIsCheckedUploadedDownloadedAndDeleted() throws Exception {
        String phone = signUp("Asha");
        // Storage permissions are granted up front, so neither picking nor downloading stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home(phone);
        View page = profilePage(main);
        page.findViewById(R.id.addResume).performClick();
        // photo.jpg is refused with an inline message on the page, and nothing is uploaded.
        pickFile(main, "photo.jpg", "not a resume");
        assertEquals(View.VISIBLE, page.findViewById(R.id.errorResume).getVisibility());
        assertEquals("Only PDF, DOC or DOCX files can be uploaded.", text(page, R.id.errorResume));

        page.findViewById(R.id.addResume).performClick();
        pickFile(main, "cv.pdf", "%PDF-1.4 Asha Rao");
        await(() -> page.findViewById(R.id.resumeLayout).getVisibility() == View.VISIBLE);
        // The shown name does not come from the picked name cv.pdf.
        assertEquals("AshaRao_Resume.pdf", text(page, R.id.resumeLink));
        // The upload time is the stored LastResumeUpload as shownTime formats it, with the commas
        // removed.
        assertEquals("Uploaded on " + shownTime(Backend.user(phone), "LastResumeUpload").replace(",", "") + ".", text(page, R.id.uploadTime));
        assertEquals(View.GONE, page.findViewById(R.id.addResume).getVisibility());

        page.findViewById(R.id.downloadtext).performClick();
        // The download is expected in the public Downloads directory under the shown name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AshaRao_Resume.pdf");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download complete."));
        // The bytes written in pickFile come back unchanged through upload and download.
        assertEquals("%PDF-1.4 Asha Rao", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        page.findViewById(R.id.deleteText).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> "Your resume is now deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.resumeLayout).getVisibility());
        // After deletion, neither the file name nor the upload time is left in any shown text.
        assertNull(shownText(page, "AshaRao_Resume.pdf"));
        assertNull(shownText(page, "Uploaded on"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.addResume).getVisibility());
        assertFalse(Backend.user(phone).has("Resume"));
    }

    /** Answers the file chooser that the page opened with a file of the given name and content. */
    static void pickFile(MainActivity main, String name, String content) throws Exception {
        // The file is written to the activity's cache directory and answered as a RESULT_OK intent
        // carrying its file Uri.
        File file = new File(main.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // nextForResult waits until the page has started its chooser, so the result goes to the
        // request the page actually made.
        shadowOf(main).receiveResult(nextForResult(main), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> true);
    }

    static Intent nextForResult(Activity activity) {
        // A one-slot array lets the lambda keep the intent it found, since a captured local cannot
        // be assigned inside it.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so successive calls yield
        // the page's requests in order.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return started[0].intent;
    }

    @Test
    public void photoIsReplacedThroughPickAndCropViewedAndRemoved() throws Exception {
        String phone = signUp("Asha");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home(phone);
        View page = profilePage(main);
        page.findViewById(R.id.edit).performClick();
        page.findViewById(R.id.tvUploadPic).performClick();
        Dialog picture = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, picture.findViewById(R.id.delete).getVisibility());
        // editDialog starts the gallery pick that the result below answers.
        picture.findViewById(R.id.editDialog).performClick();
        File jpeg = new File(main.getCacheDir(), "face.jpg");
        // A real 640×480 JPEG is written so that the crop screen has an image it can decode.
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(jpeg));
        shadowOf(main).receiveResult(nextForResult(main), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Answering the pick makes the page start the crop screen. That intent is run in a real
        // CropImageActivity, and its result code and intent are handed back to the page.
        Intent crop = nextForResult(main);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        page.findViewById(R.id.btnSaveUserProfile).performClick();
        await(() -> "Profile updated.".equals(ShadowToast.getTextOfLatestToast()));
        String id = Backend.user(phone).get("Id").getAsString();
        // PHOTOS is keyed by the user's Id, so saving the profile is what uploads the cropped
        // picture.
        assertTrue(ProfileRoutes.PHOTOS.containsKey(id));
        await(() -> ((ImageView) page.findViewById(R.id.imgUserProfilePic)).getDrawable() != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgUserProfilePic).getVisibility());

        page.findViewById(R.id.imgUserProfilePic).performClick();
        Dialog view = ShadowDialog.getLatestDialog();
        // Opened from the shown picture, the dialog only views the photo, so its edit option is
        // hidden.
        assertEquals(View.GONE, view.findViewById(R.id.editDialog).getVisibility());
        await(() -> ((ImageView) view.findViewById(R.id.picture)).getDrawable() != null);
        view.findViewById(R.id.back).performClick();

        page.findViewById(R.id.edit).performClick();
        page.findViewById(R.id.ivProfilePic).performClick();
        // Delete then its AlertDialog's positive button only marks the photo for removal. The
        // toast asks for Save, and the stored photo stays until then.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> true);
        assertEquals("Click Save for the changes to take effect", ShadowToast.getTextOfLatestToast());
        assertTrue(ProfileRoutes.PHOTOS.containsKey(id));
        page.findViewById(R.id.btnSaveUserProfile).performClick();
        await(() -> !ProfileRoutes.PHOTOS.containsKey(id));
        // After removal the picture view becomes INVISIBLE, not GONE.
        await(() -> page.findViewById(R.id.imgUserProfilePic).getVisibility() == View.INVISIBLE);
        page.findViewById(R.id.edit).performClick();
        ((EditText) page.findViewById(R.id.txtFirstName)).setText("Ashwini");
        // A later save that does not touch the photo must not bring it back.
        page.findViewById(R.id.btnSaveUserProfile).performClick();
        await(() -> "Ashwini".equals(text(page, R.id.txtViewFirstName)));
        assertEquals("Ashwini", Backend.user(phone).get("FirstName").getAsString());
        assertFalse(ProfileRoutes.PHOTOS.containsKey(id));
    }

    @Test
    public void leavingHomeAfterSaveBeforeTheReplyEndsQuietly() throws Exception {
        String phone = signUp("Asha");
        // The ActivityController is kept so that the test can pause, stop and destroy the activity
        // itself.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, homeIntent(phone)).setup();
        View page = profilePage(home.get());
        page.findViewById(R.id.edit).performClick();
        ((EditText) page.findViewById(R.id.txtFirstName)).setText("Ashwini");
        // The latch is made before the click, so it is already counting when the UpdateUserInfo
        // reply is sent.
        CountDownLatch answered = answered("UpdateUserInfo");
        page.findViewById(R.id.btnSaveUserProfile).performClick();
        // The user leaves home once the answer has come, before the page handles it.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // The activity is torn down after the reply arrives but before the page handles it. The
        // test passes if this causes no failure and the change is still stored.
        home.pause().stop().destroy();
        await(() -> true);
        assertEquals("Ashwini", Backend.user(phone).get("FirstName").getAsString());
    }
}
