/*
 * Robolectric tests of UserProfileFillActivity, a step-by-step first-profile form in a
 * ViewFlipper: names, location (typed, suggested or from "use my location"), user type, job title,
 * organization or institute, photo and submit. The nested shadow classes replace Play services
 * location settings, the fused location provider and the geocoder. They are driven by static
 * fields, which tests set and, where it matters, reset, because static values outlive a test. Each
 * flow is checked on the stored Backend user, ProfileRoutes.PHOTOS, the saved preferences and the
 * activity started at the end.
 */
package com.solbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.solbenex.activities.ActivityWait;
import com.solbenex.activities.MainActivity;
import com.solbenex.activities.UserProfileFillActivity;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.UserProfilePreferences;
import com.solbenex.server.Backend;
import com.solbenex.server.BackendServer;
import com.solbenex.server.ProfileRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ProfileFillTest extends AppTest {

    /**
     * The session is saved for the given phone first. The activity is then fully set up and given
     * window focus before a test touches it.
     */
    private static UserProfileFillActivity openProfileFill(String userName) {
        Intent intent = new Intent(saveSession(userName), UserProfileFillActivity.class);
        return Robolectric.buildActivity(UserProfileFillActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    /**
     * enter sets the text and then clicks the step's next button, so it moves the form on only
     * when that step accepts the text.
     */
    private static void enter(Activity activity, int input, String text, int next) {
        ((TextView) activity.findViewById(input)).setText(text);
        activity.findViewById(next).performClick();
    }

    /**
     * Stands in for the device's Play services: location settings are met (unless a test says they cannot be) and the
     * fused provider answers with one location, keeping the callbacks still asking for updates.
     */
    @Implements(SettingsClient.class)
    public static class DeviceLocationSettings {
        /**
         * Null means the settings are met. Because the field is static, a failure set by one test
         * would stay for later tests unless it is reset.
         */
        static ApiException failure;

        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            return failure == null ? Tasks.forResult(new LocationSettingsResponse()) : Tasks.forException(failure);
        }
    }

    @Implements(FusedLocationProviderClient.class)
    public static class DeviceFusedLocation {
        /**
         * This holds the callbacks still registered. An empty set after "use my location" shows
         * the activity removed its callback after the single fix.
         */
        static final Set<LocationCallback> listening = new HashSet<>();

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            listening.add(callback);
            // The coordinates are not used further: DeviceGeocoder returns its preset list
            // whatever position is asked.
            Location location = new Location("fused");
            location.setLatitude(18.52);
            location.setLongitude(73.85);
            // The location is delivered inside the request call, before the request's Task is even
            // returned.
            callback.onLocationResult(LocationResult.create(List.of(location)));
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            listening.remove(callback);
            return Tasks.forResult(null);
        }
    }

    /** Stands in for the device's geocoder, which answers with the addresses a test gives. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Empty by default, so a location with no address is the default case.
         */
        static List<Address> addresses = List.of();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = {DeviceLocationSettings.class, DeviceFusedLocation.class, DeviceGeocoder.class})
    public void professionalFillsProfileWithCroppedPhotoAndGoesHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        UserProfileFillActivity fill = openProfileFill("+919800000101");
        enter(fill, R.id.inputFirstName, "Asha", R.id.btnBottomFNext);
        enter(fill, R.id.inputLastName, "Rao", R.id.btnBottomLNameNext);
        // "Use my location": the overlay clears whether or not the location has an address.
        DeviceGeocoder.addresses = List.of();
        // A null ll_progressBar is taken to mean the overlay was removed; this first round has no
        // address to show.
        fill.findViewById(R.id.llLocationClick).performClick();
        await(() -> fill.findViewById(R.id.ll_progressBar) == null);
        Address mumbai = new Address(Locale.getDefault());
        mumbai.setLocality("Mumbai");
        mumbai.setAdminArea("Maharashtra");
        DeviceGeocoder.addresses = List.of(mumbai);
        fill.findViewById(R.id.llLocationClick).performClick();
        await(() -> fill.findViewById(R.id.ll_progressBar) == null);
        // Locality and admin area are joined with ", ".
        assertEquals("Mumbai, Maharashtra", ((TextView) fill.findViewById(R.id.inputLocation)).getText().toString());
        assertTrue(DeviceFusedLocation.listening.isEmpty());
        // A picked suggestion then replaces it.
        fill.findViewById(R.id.inputLocation).performClick();
        // The picked suggestion replaces the located place, and the submitted city is Pune, not
        // Mumbai.
        assertEquals("Pune, Maharashtra", pick(fill.getWindow().getDecorView(), R.id.inputLocation, "pun"));
        fill.findViewById(R.id.btnBottomLocationNext).performClick();
        fill.findViewById(R.id.tvProfessional).performClick();
        fill.findViewById(R.id.btnUserTypeNext).performClick();
        assertEquals("Software Engineer", pick(fill.getWindow().getDecorView(), R.id.inputJobTitle, "soft"));
        fill.findViewById(R.id.btnBottomJobTitleNext).performClick();
        // Choosing professional labels the organization step "My organization is ".
        assertEquals("My organization is ", ((TextView) fill.findViewById(R.id.tvOrgName)).getText().toString());
        assertEquals("Infosys", pick(fill.getWindow().getDecorView(), R.id.inputOrgName, "info"));
        fill.findViewById(R.id.btnBottomOrgNameNext).performClick();

        // The photo: picked from the gallery, then cropped.
        File picture = new File(fill.getFilesDir(), "picture.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        fill.findViewById(R.id.profile_image).performClick();
        Intent chooser = nextStarted(fill);
        // The started intent is a chooser that wraps an ACTION_GET_CONTENT intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(fill).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = nextStarted(fill);
        // The crop intent is run as a real activity, and its result is handed back to the form
        // like the gallery result above.
        Activity cropper = launch(crop);
        shadowOf(fill).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        fill.findViewById(R.id.btnSubmit).performClick();
        // Submit for a professional leads to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(fill).getComponent().getClassName());
        JsonObject profile = Backend.user("+919800000101");
        assertEquals("Asha", profile.get("FirstName").getAsString());
        assertEquals("Infosys", profile.get("Organization").getAsString());
        // The work entry's logo URL is the server base URL followed by /logo/ and the
        // organization's domain.
        assertEquals(BackendServer.baseUrl() + "/logo/infosys.com",
                profile.getAsJsonArray("WorkHistory").get(0).getAsJsonObject().get("OrgLogo").getAsString());
        assertEquals("Pune", profile.get("City").getAsString());
        // The state is trimmed before comparison, so whitespace around the stored value does not
        // matter.
        assertEquals("Maharashtra", profile.get("State").getAsString().trim());
        byte[] photo = ProfileRoutes.PHOTOS.get(profile.get("Id").getAsString());
        // Robolectric's legacy BitmapFactory closes a descriptor it decodes, so the app's second (sampled) decode
        // of the crop gets its placeholder: the upload's size is not the crop's here, only a picture.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(photo)));
        // A successful submit marks the saved session as profile complete and keeps the job title
        // in the profile preferences.
        assertTrue(AccessTokenPreference.getInstance().loadAccessToken(fill).isProfileComplete());
        assertEquals("Software Engineer", UserProfilePreferences.getInstance().loadUserProfile(fill).getJobTitle());
    }

    @Test
    @Config(shadows = DeviceLocationSettings.class)
    public void useMyLocationEndsWhenFineLocationIsRefusedOrTheSettingsCannotBeMet() throws Exception {
        // Only coarse location is granted here, and the answer below grants the first requested
        // permission and denies the second.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        UserProfileFillActivity fill = openProfileFill("+919800000103");
        enter(fill, R.id.inputFirstName, "Mira", R.id.btnBottomFNext);
        enter(fill, R.id.inputLastName, "Das", R.id.btnBottomLNameNext);
        fill.findViewById(R.id.llLocationClick).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(fill).getLastRequestedPermission();
        fill.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        await(() -> fill.findViewById(R.id.ll_progressBar) == null);
        // Refusing one permission ends the attempt with a generic toast, and the overlay is
        // cleared.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With both permissions granted, the settings check now fails with
        // SETTINGS_CHANGE_UNAVAILABLE, and the overlay must still clear.
        DeviceLocationSettings.failure = new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE));
        fill.findViewById(R.id.llLocationClick).performClick();
        await(() -> fill.findViewById(R.id.ll_progressBar) == null);
        // The static failure is reset so that later tests see the settings as met.
        DeviceLocationSettings.failure = null;
    }

    @Test
    public void stepsRefuseBlanksStudentsSkipTheJobTitleAndARefusedUploadStays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        UserProfileFillActivity fill = openProfileFill("+919800000102");
        ViewFlipper flipper = fill.findViewById(R.id.flipper);
        TextView location = fill.findViewById(R.id.inputLocation), org = fill.findViewById(R.id.inputOrgName);
        // The first-name next button is disabled while the field is empty.
        assertFalse(fill.findViewById(R.id.btnBottomFNext).isEnabled());
        enter(fill, R.id.inputFirstName, "Ravi", R.id.btnBottomFNext);
        fill.findViewById(R.id.btnBottomLNameNext).performClick();
        fill.findViewById(R.id.btnBottomLocationNext).performClick();
        assertEquals("Location is required", location.getError().toString());
        // A picked suggestion that the user then types over gives way to the typed place.
        location.performClick();
        assertEquals("Mumbai, Maharashtra", pick(fill.getWindow().getDecorView(), R.id.inputLocation, "mum"));
        ConnectivityManager connectivity = fill.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, next on the location step shows a toast and stays on child 2 (0
        // first name, 1 last name, 2 location).
        shadowOf(connectivity).setActiveNetworkInfo(null);
        enter(fill, R.id.inputLocation, "Pune", R.id.btnBottomLocationNext);
        assertEquals("No network connection, please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(2, flipper.getDisplayedChild());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        fill.findViewById(R.id.btnBottomLocationNext).performClick();
        fill.findViewById(R.id.btnUserTypeNext).performClick();
        // Next on the type step with no type chosen is refused with a toast.
        assertEquals("Please select type", ShadowToast.getTextOfLatestToast());
        fill.findViewById(R.id.tvProfessional).performClick();
        fill.findViewById(R.id.btnUserTypeNext).performClick();
        fill.findViewById(R.id.btnBottomJobTitleNext).performClick();
        assertEquals("Job title is required", ((TextView) fill.findViewById(R.id.inputJobTitle)).getError().toString());
        // Back moves one step back, here from the job title to the type step.
        fill.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        fill.findViewById(R.id.tvStudent).performClick();
        fill.findViewById(R.id.btnUserTypeNext).performClick();
        // A student goes straight from the type step (3) to the organization step (5), skipping
        // the job title at 4.
        assertEquals(5, flipper.getDisplayedChild());
        assertEquals("My institute is ", ((TextView) fill.findViewById(R.id.tvOrgName)).getText().toString());
        assertEquals("Institute Name", org.getHint().toString());
        fill.findViewById(R.id.btnBottomOrgNameNext).performClick();
        assertEquals("Organization name is required", org.getError().toString());
        fill.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back from the organization step also skips the job title step and lands on 3.
        assertEquals(3, flipper.getDisplayedChild());
        fill.findViewById(R.id.btnUserTypeNext).performClick();
        assertEquals("College of Engineering Pune", pick(fill.getWindow().getDecorView(), R.id.inputOrgName, "pune"));
        fill.findViewById(R.id.btnBottomOrgNameNext).performClick();

        // The real session is kept so that it can be put back after the unissued token has failed.
        AccessTokenModel session = AccessTokenPreference.getInstance().loadAccessToken(fill), unknown = new AccessTokenModel();
        unknown.setAccess_token("not-issued");
        AccessTokenPreference.getInstance().saveAccessToken(fill, unknown);
        fill.findViewById(R.id.btnSubmit).performClick();
        await(() -> "Unable to update. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit stays on the last step, 6.
        assertEquals(6, flipper.getDisplayedChild());
        AccessTokenPreference.getInstance().saveAccessToken(fill, session);
        // The refused toast is kept so that the wait below can tell a new toast with the same text
        // from the old one.
        Toast refused = ShadowToast.getLatestToast();
        network(false);
        fill.findViewById(R.id.btnSubmit).performClick();
        await(() -> ShadowToast.getLatestToast() != refused && fill.findViewById(R.id.ll_progressBar) == null);
        assertEquals("Unable to update. Please try again.", ShadowToast.getTextOfLatestToast());
        network(true);
        fill.findViewById(R.id.btnSubmit).performClick();
        // A student's successful submit leads to ActivityWait, not to MainActivity.
        assertEquals(ActivityWait.class.getName(), nextStarted(fill).getComponent().getClassName());
        JsonObject profile = Backend.user("+919800000102");
        // For a student, the stored job title is Student, the institute becomes the first
        // EdHistory entry and WorkHistory stays empty.
        assertEquals("Student", profile.get("JobTitle").getAsString());
        assertEquals("College of Engineering Pune", profile.getAsJsonArray("EdHistory").get(0).getAsJsonObject().get("Institute").getAsString());
        assertEquals(0, profile.getAsJsonArray("WorkHistory").size());
        assertEquals("Pune", profile.get("City").getAsString());
    }
}
