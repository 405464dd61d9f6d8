/*
 * Runs a multi-page profile wizard held in a ViewFlipper. It collects a first and last name, a
 * user type, a job title (professionals only), an organization or institute, a location and a
 * cropped profile picture, then posts them as JSON to the account update endpoint. Each Next
 * button validates its page before calling showNext, and every click refreshes the progress strip.
 * The userType string chosen on the type page decides which autocomplete adapter feeds the
 * organization field, whether the job title page is skipped, and whether submit sends an education
 * entry or a work history entry. On a 200 reply the stored access token is marked
 * profile-complete, the returned profile is saved, and the task is replaced with the next screen.
 */
package com.solbenex.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.ActivityUserProfileFillBinding;
import com.solbenex.defaultClasses.base.BaseAskLatLngNew;
import com.solbenex.defaultClasses.base.BaseLocationActivity;
import com.solbenex.defaultClasses.models.BeanGoogleAddress;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.defaultClasses.utils.instituteAutoComplete.InstituteAdapterCollege;
import com.solbenex.defaultClasses.utils.orgAutoComplete.OrgPrediction;
import com.solbenex.defaultClasses.utils.orgAutoComplete.OrganizationAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.placeapi.PlacesAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.placeapi.models.PredictionsItem;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.models.EducationDetailsModel;
import com.solbenex.models.UserProfileData;
import com.solbenex.models.WorkHistoryModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.UserProfilePreferences;
import com.solbenex.service.MyLocation;
import com.solbenex.utilities.CircleImageView;
import com.solbenex.utilities.StringUtils;
import com.solbenex.utilities.UtilProject;
import com.solbenex.webserviceRetro.ApiClient;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;

import imagepicker.ImagePicker;
import imagepicker.ImageRotator;
import imagepicker.ImageUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UserProfileFillActivity extends BaseLocationActivity implements View.OnClickListener {
    /**
     * userType stays "" until a type tab is tapped; after that it is compared case-insensitively
     * against "Student", so any other value is treated as a professional. orgLogo holds the logo
     * of the last organization suggestion picked, and stays "" if none was picked.
     */
    private String userType = "", orgLogo = "";
    private ViewFlipper flipper;
    ActivityUserProfileFillBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private EditText firstNameInput, lastNameInput;
    private AutoCompleteTextView jobTitleInput, orgNameInput;
    private TextView orgNameLabel, orgAlmostHereText, studentTab, professionalTab;
    private LinearLayout progressLayout;
    private CircleImageView profileImage;
    /**
     * Filled only after a crop succeeds; submit sends whatever it holds, so the value is "" when
     * no picture was chosen.
     */
    private String profileImageBase64 = "";
    AutoCompleteTextView locationInput;
    /**
     * Set by picking a suggestion or by resolving the device location. submit trusts its
     * structured fields only while the location field text still matches it.
     */
    PredictionsItem selectedLocation;
    /**
     * Recorded when the picker returns and read later, when the crop result arrives, to choose how
     * the bitmap is rotated.
     */
    private boolean fromCamera;
    /**
     * Keeps this activity as the context used to start the cropper and to open the cropped image.
     */
    private Activity activity;
    private Button userTypeNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile_fill);
        activity = this;
        ApplicationClass.getInstance().putContext("UserProfileActivity", this);
        flipper = findViewById(R.id.flipper);
        firstNameInput = findViewById(R.id.inputFirstName);
        lastNameInput = findViewById(R.id.inputLastName);
        jobTitleInput = findViewById(R.id.inputJobTitle);
        orgNameInput = findViewById(R.id.inputOrgName);
        // A threshold of 1 makes suggestions appear after the first typed character.
        orgNameInput.setThreshold(1);
        orgNameInput.setDropDownBackgroundResource(R.color.white);
        locationInput = findViewById(R.id.inputLocation);
        Button firstNameNextButton = findViewById(R.id.btnBottomFNext);
        Button lastNameNextButton = findViewById(R.id.btnBottomLNameNext);
        userTypeNextButton = findViewById(R.id.btnUserTypeNext);
        Button jobTitleNextButton = findViewById(R.id.btnBottomJobTitleNext);
        Button orgNameNextButton = findViewById(R.id.btnBottomOrgNameNext);
        Button locationNextButton = findViewById(R.id.btnBottomLocationNext);
        Button submitButton = findViewById(R.id.btnSubmit);
        orgNameLabel = findViewById(R.id.tvOrgName);
        orgAlmostHereText = findViewById(R.id.tvOrgAlmostHere);
        studentTab = findViewById(R.id.tvStudent);
        professionalTab = findViewById(R.id.tvProfessional);
        profileImage = findViewById(R.id.profile_image);
        progressLayout = findViewById(R.id.llProgress);
        firstNameNextButton.setOnClickListener(this);
        lastNameNextButton.setOnClickListener(this);
        jobTitleNextButton.setOnClickListener(this);
        orgNameNextButton.setOnClickListener(this);
        locationNextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        userTypeNextButton.setOnClickListener(this);
        studentTab.setOnClickListener(this);
        professionalTab.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        findViewById(R.id.llLocationClick).setOnClickListener(this);
        // The type page's Next stays inert until selectStudent or selectProfessional re-enables
        // it. proceedFromUserType still rejects an empty type as a second guard.
        userTypeNextButton.setClickable(false);
        // Paints the progress strip for whichever page the flipper shows first.
        updateProgress(flipper.indexOfChild(flipper.getCurrentView()));
        // The animations must be set before getInAnimation is used below, or that call would
        // return null and attaching the listener would fail.
        flipper.setInAnimation(this, android.R.anim.slide_in_left);
        flipper.setOutAnimation(this, android.R.anim.slide_out_right);
        // The adapter is an OrganizationAutoCompleteAdapter only after selectProfessional has run,
        // so the cast is made only for non-students. A student pick leaves orgLogo unchanged.
        orgNameInput.setOnItemClickListener((parent, view, position, id) -> {
            if (!userType.equalsIgnoreCase("Student")) {
                OrganizationAutoCompleteAdapter adapter = (OrganizationAutoCompleteAdapter) orgNameInput.getAdapter();
                OrgPrediction selectedItem = adapter.getPredictions().get(position);
                orgLogo = selectedItem.getLogo();
            }
        });
        flipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // Logs an analytics screen event when each slide-in finishes, keyed by the id of
                // the page now shown. Ids not listed here log nothing.
                String event = null;
                switch (flipper.getCurrentView().getId()) {
                    case R.id.fNameCardView:
                        event = "FirstNameInput";
                        break;
                    case R.id.lNameCardView:
                        event = "LastNameInput";
                        break;
                    case R.id.cvUserType:
                        event = "ProfileTypeInput";
                        break;
                    case R.id.jobTitleCardView:
                        event = "JobTitleInput";
                        break;
                    case R.id.orgNameCardView:
                        event = "InstituteNameInput";
                        break;
                    case R.id.locCardView:
                        event = "LocationInput";
                        break;
                    case R.id.rlPicInput:
                        event = "PicInput";
                        break;
                }
                if (event != null)
                    FirebaseAnalyticsProject.logScreen(UserProfileFillActivity.this, event);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        // Tapping the field clears the binding's location-enabled flag. A successful device lookup
        // in requestLocation sets it back to true.
        locationInput.setOnClickListener(view -> {
            binding.locationLayout.setLocationEnabled(false);
        });
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        // Seeds the location-enabled flag from whether the GPS provider is on when the screen
        // opens.
        binding.locationLayout.setLocationEnabled(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        // A suggestion picked from the list replaces selectedLocation; submit uses it only while
        // the field still shows it, else the typed text.
        locationInput.setOnItemClickListener((adapterView, view, i, l) -> {
            selectedLocation = ((PlacesAutoCompleteAdapter) locationInput.getAdapter()).getPredictions().get(i);
        });
        // Sets the layout's GPS flag from MyLocation as the screen opens. It is refreshed again
        // after the last-name page and after each location lookup.
        refreshGpsEnabled();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationClass.getInstance().removeContext("LoginActivity");
        disposables.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first page the key falls through to the default behaviour, which leaves the
        // screen. On any other page it steps back one page (or two for students, as noted) and
        // consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (flipper.getDisplayedChild() != 0)) {
            // Students skip the job title step, so going back jumps over it
            if (flipper.getDisplayedChild() == 5 && userType.equalsIgnoreCase("student"))
                flipper.setDisplayedChild(3);
            else flipper.showPrevious();
            updateProgress(flipper.indexOfChild(flipper.getCurrentView()));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action so it does not cover the next page or a toast.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.btnBottomFNext:
                validateFirstName();
                break;
            case R.id.btnBottomLNameNext:
                proceedFromLastName();
                break;
            case R.id.btnUserTypeNext:
                proceedFromUserType();
                break;
            case R.id.btnBottomJobTitleNext:
                validateJobTitle();
                break;
            case R.id.btnBottomOrgNameNext:
                validateOrgName();
                break;
            case R.id.btnBottomLocationNext:
                // Returning here also skips the progress update at the end of onClick. The page
                // has not changed, so nothing is lost.
                if (!Utilities.getInstance().isNetworkAvailable(this)) {
                    Toast.makeText(getApplicationContext(), "No network connection, please try again later", Toast.LENGTH_LONG).show();
                    return;
                }
                validateLocation();
                break;
            case R.id.btnSubmit:
                submitProfile();
                break;
            case R.id.tvStudent:
                selectStudent();
                break;
            case R.id.tvProfessional:
                selectProfessional();
                break;
            case R.id.profile_image:
                RxPermissions rxPermissions = new RxPermissions(this);
                // Permissions are requested on every tap. The grant result b is not inspected, so
                // pickImage runs once the request completes.
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(b -> pickImage());
                break;
            case R.id.llLocationClick:
                requestLocation();
                break;
            default:
                break;
        }
        // Runs after every handled click. A failed validation leaves the page unchanged, so the
        // strip just repaints the same state.
        updateProgress(flipper.indexOfChild(flipper.getCurrentView()));
    }

    /**
     * Moves on without checking the last name, then refreshes the GPS flag so the location page
     * shows the current state.
     */
    private void proceedFromLastName() {
        Utilities.getInstance().hideKeyboard(this);
        flipper.showNext();
        refreshGpsEnabled();
    }

    private void proceedFromUserType() {
        if (userType == null || userType.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please select type", Toast.LENGTH_SHORT).show();
            return;
        }
        // Students have no job title step, so skip one extra page
        if (userType.equalsIgnoreCase("Student")) {
            flipper.showNext();
        }
        flipper.showNext();
        // Runs after the flip, so the organization page gets its labels as it appears. It also
        // empties the organization field, so text typed before going back and re-choosing a type
        // is lost.
        updateUserTypeLabels();
    }

    private void updateUserTypeLabels() {
        // Students get institute wording and professionals get organization wording. Both branches
        // clear the field and show the helper text.
        if (userType.equalsIgnoreCase("Student")) {
            orgNameLabel.setText("My institute is ");
            orgAlmostHereText.setVisibility(View.VISIBLE);
            orgAlmostHereText.setText("This institute would appear on your Circlo profile");
            orgNameInput.setText("");
            orgNameInput.setHint("Institute Name");
        } else {
            orgNameLabel.setText("My organization is ");
            orgAlmostHereText.setVisibility(View.VISIBLE);
            orgAlmostHereText.setText("This is how your professional identity appear on Circlo");
            orgNameInput.setText("");
            orgNameInput.setHint("Organization");
        }
    }

    private void validateJobTitle() {
        // A blank title shows an inline error and keeps the page. Otherwise the flipper advances
        // and the company input screen is logged.
        if (StringUtils.isEmpty(jobTitleInput.getText().toString())) {
            jobTitleInput.setError("Job title is required", getResources().getDrawable(R.mipmap.ic_error_black_48dp));
            return;
        }
        flipper.showNext();
        FirebaseAnalyticsProject.logScreen(UserProfileFillActivity.this, "CompanyInput");
    }

    private void validateLocation() {
        // The text is only checked for emptiness here; whether it matches a suggestion is decided
        // later in submitProfile.
        if (StringUtils.isEmpty(locationInput.getText().toString())) {
            locationInput.setError("Location is required", getResources().getDrawable(R.mipmap.ic_error_black_48dp));
        } else {
            flipper.showNext();
        }
    }

    private void selectProfessional() {
        // Both setClickable and setEnabled are needed because onCreate only turned clickability
        // off. A fresh organization adapter replaces any institute adapter, so suggestions follow
        // the chosen type.
        userType = "Professional";
        professionalTab.setSelected(true);
        studentTab.setSelected(false);
        userTypeNextButton.setClickable(true);
        userTypeNextButton.setEnabled(true);
        OrganizationAutoCompleteAdapter organizationAutoCompleteAdapter = new OrganizationAutoCompleteAdapter(this,
                R.layout.layout_institute_item, R.id.tvTitle);
        orgNameInput.setAdapter(organizationAutoCompleteAdapter);

    }

    private void selectStudent() {
        // Mirrors selectProfessional but installs the institute adapter. This is why the
        // organization item listener must not cast to the organization adapter for students.
        userType = "Student";
        studentTab.setSelected(true);
        professionalTab.setSelected(false);
        userTypeNextButton.setClickable(true);
        userTypeNextButton.setEnabled(true);
        InstituteAdapterCollege instituteAutoCompleteAdapter = new InstituteAdapterCollege(this, R.layout.layout_institute_item, R.id.tvTitle);
        orgNameInput.setAdapter(instituteAutoCompleteAdapter);
    }

    private void requestLocation() {
        // The spinner is shown before the permission prompt, so each exit path below hides it: a
        // denial, a null address and a cancel.
        showProgress();
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(b -> {
            if (!b) {
                hideProgress();
                return;
            }
            // Hands off to the base class lookup. Results arrive through OnLocationSelected, and
            // UI work is posted with runOnUiThread.
            requestLocation(new BaseAskLatLngNew.OnLocationSelected() {
                @Override
                public void onAddressResolved(BeanGoogleAddress address) {
                    if (address == null)
                        hideProgress();
                    else
                        runOnUiThread(() -> {
                            hideProgress();
                            // Builds a synthetic suggestion whose description is city and state
                            // joined by a comma, then puts it in the field with the cursor at the
                            // end.
                            selectedLocation = new PredictionsItem();
                            selectedLocation.setDescription(UtilProject.joinWithComma(address.getCity(), address.getState()));
                            locationInput.setText(selectedLocation.getDescription());
                            locationInput.setSelection(locationInput.length());
                            binding.locationLayout.setLocationEnabled(true);
                            refreshGpsEnabled();
                        });
                }

                @Override
                public void onCancel() {
                    hideProgress();
                    showToast(getString(R.string.something_went_wrong));
                }
            });
        });
    }

    final void refreshGpsEnabled() {
        // Declared final and called after page moves and lookups, so the layout's GPS indicator
        // follows the current device setting.
        binding.locationLayout.setGpsEnabled(new MyLocation(this).isGpsEnabled());
    }


    private void validateOrgName() {
        // Shows an inline error on blank input. Otherwise it advances to the picture page and logs
        // it.
        if (StringUtils.isEmpty(orgNameInput.getText().toString())) {
            orgNameInput.setError("Organization name is required", getResources().getDrawable(R.mipmap.ic_error_black_48dp));
            return;
        }
        flipper.showNext();
        FirebaseAnalyticsProject.logScreen(UserProfileFillActivity.this, "PicInput");
    }

    private void pickImage() {
        // Any failure to launch the picker is printed and swallowed, so the user sees no message.
        try {
            ImagePicker.pickImage(this, "Select your image:");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only emptiness is checked; whitespace-only text is judged by StringUtils.isEmpty.
     */
    private void validateFirstName() {
        if (StringUtils.isEmpty(firstNameInput.getText().toString())) {
            firstNameInput.setError("First name is required", getResources().getDrawable(R.mipmap.ic_error_black_48dp));
        } else flipper.showNext();
    }

    /**
     * Acts only on a successful pick with ImagePicker.PICK_IMAGE_ID and ignores other results. It
     * then hands the image to the cropper, whose result returns through onActivityResult with
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void handleImagePickerResult(Context context, int requestCode, int resultCode, Intent intent) {
        Log.i("UserProfileFillActivity", "getImageFromResult() called with: resultCode = [" + resultCode + "]");
        if (resultCode == RESULT_OK && requestCode == ImagePicker.PICK_IMAGE_ID) {
            Uri selectedImage;
            // The camera's temp file is looked up under the picker request code, so the same name
            // is rebuilt here to recognise it.
            File selectedImageFile = ImageUtils.getImageFile(context, String.valueOf(ImagePicker.PICK_IMAGE_ID));
            // No returned data (or our own temp file) means the image came from the camera
            fromCamera = intent == null || intent.getData() == null || intent.getData().toString().contains(selectedImageFile.toString());
            if (fromCamera)
                selectedImage = FileProvider.getUriForFile(context, "com.solbenex.provider", selectedImageFile);
            else selectedImage = intent.getData();
            // Crops to a 1:1 square, capped at 3000x3000 and scaled to 300x300.
            CropImage.activity(selectedImage).setFixAspectRatio(true).setAspectRatio(1, 1).setMaxCropResultSize(3000, 3000).setRequestedSize(300, 300).start(activity);
            Log.i("UserProfileFillActivity", "selectedImage: " + selectedImage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code must match the one handleImagePickerResult checks; a mismatch would let
        // picked images go uncropped.
        if (requestCode == ImagePicker.PICK_IMAGE_ID && resultCode == RESULT_OK) {
            handleImagePickerResult(this, requestCode, resultCode, intent);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The cropped file is decoded at a reduced sample size, then rotated using fromCamera
            // from the earlier pick. If decoding yields null, the image view and
            // profileImageBase64 stay as they were.
            CropImage.ActivityResult cropImage = CropImage.getActivityResult(intent);
            Uri selectedImageFileUri = cropImage.getUri();
            Bitmap selectedImageBitmap;
            selectedImageBitmap = loadSampledBitmap(activity, selectedImageFileUri);
            selectedImageBitmap = ImageRotator.rotate(selectedImageBitmap, ImageRotator.getRotation(activity, selectedImageFileUri, fromCamera));
            if (selectedImageBitmap != null) {
                profileImage.setImageBitmap(selectedImageBitmap);
                // Clears the placeholder background so only the chosen picture shows.
                profileImage.setBackgroundResource(0);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG at quality 100. Base64.DEFAULT wraps output with line breaks, and the
                // string is sent unchanged in the profile JSON.
                selectedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                profileImageBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            }
        }
        // Runs for every request code so results meant for the base class or other handlers still
        // reach them.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Opens the image through the content resolver so both file and content URIs work. It returns
     * null if opening or decoding fails, and the exception is only printed.
     */
    private Bitmap loadSampledBitmap(Context context, Uri imageUri) {
        Bitmap bitmap = null;
        try {
            AssetFileDescriptor fileDescriptor = context.getContentResolver().openAssetFileDescriptor(imageUri, "r");
            BitmapFactory.Options options = new BitmapFactory.Options();
            int IMAGE_MAX_SIZE = 600;
            // The first decode reads only the dimensions into options.outWidth and outHeight; no
            // pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
            int scale = 1;
            // Use the largest sample size that still keeps both sides at least 600 px
            for (int sampleSize : new int[]{8, 4, 2, 1}) {
                scale = sampleSize;
                int currentWidth = options.outWidth / scale;
                int currentHeight = options.outHeight / scale;
                if (currentWidth >= IMAGE_MAX_SIZE && currentHeight >= IMAGE_MAX_SIZE) {
                    break;
                }
            }
            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            // The second decode uses fresh options with only inSampleSize set, so it returns real
            // pixels.
            scaledOptions.inSampleSize = scale;
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, scaledOptions);

            if (bitmap != null) {
                Log.i("UserProfileActivity", "Loaded image with sample size " + scaledOptions.inSampleSize + "\t\t"
                        + "Bitmap width: " + bitmap.getWidth() + "\theight: " + bitmap.getHeight());
            }
            fileDescriptor.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Fills the strip up to and including the current page. Example: index 2 colours children 0, 1
     * and 2 with the primary colour and clears the rest.
     */
    private void updateProgress(int index) {
        for (int i = 0; i < progressLayout.getChildCount(); i++) {
            progressLayout.getChildAt(i).setBackgroundResource(i <= index ? R.color.primary : android.R.color.transparent);
        }
    }

    private synchronized void submitProfile() {

        UserProfileData updateData = new UserProfileData();
        // Structured city, state and terms are sent only when the picked suggestion's display text
        // equals the trimmed field text. Otherwise the raw text goes in as the city and state and
        // zip are left unset.
        if (selectedLocation != null && selectedLocation.getDisplayText().equals(getTrimmedText(locationInput))) {
            updateData.setCity(selectedLocation.getMainText());
            updateData.setState(selectedLocation.getSecondaryText());
            updateData.setZip(selectedLocation.getTerms());
        } else {
            updateData.setCity(getTrimmedText(locationInput));
        }
        // The spinner stays up until one of the callbacks below hides it on the UI thread.
        showProgress();
        updateData.setFirstName(getTrimmedText(firstNameInput));
        updateData.setLastName(getTrimmedText(lastNameInput));
        // The organization field text is sent as the company for both user types.
        updateData.setCompany(orgNameInput.getText().toString());
        updateData.setProfilePic(profileImageBase64);
        WorkHistoryModel workHistoryModel = new WorkHistoryModel();
        EducationDetailsModel edu = new EducationDetailsModel();
        // Students are sent the job title "Student" and one education entry with zeroed years and
        // months and the institute name. Professionals get one work history entry with title,
        // organization and the picked logo.
        if (userType.equalsIgnoreCase("Student")) {
            updateData.setJobTitle("Student");
            edu.setEdStartYear(0);
            edu.setEdEndYear(0);
            edu.setEdStartMonth(0);
            edu.setEdEndMonth(0);
            edu.setSpecialization("");
            edu.setInstituteName(orgNameInput.getText().toString());
            edu.setDegree("");
            updateData.getEducationData().add(edu);
        } else {
            updateData.setJobTitle(jobTitleInput.getText().toString());
            workHistoryModel.setTitle(updateData.getJobTitle());
            workHistoryModel.setOrg(orgNameInput.getText().toString());
            workHistoryModel.setOrgLogo(orgLogo);
            updateData.getWorkHistory().add(workHistoryModel);
        }


        Gson gson = new Gson();
        String json = gson.toJson(updateData);
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, json);
        // OkHttp runs the call off the main thread. Both callbacks therefore post every UI change
        // through runOnUiThread.
        okHttpClient.newCall(
                new Request.Builder().url(ApiClient.url("https://api.profiles.example/" + "/api/Account/UpdateUserInfo")).post(requestBody)
                        .addHeader("Authorization", "Bearer  " +
                                AccessTokenPreference.getInstance().loadAccessToken(UserProfileFillActivity.this).getAccess_token()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(final Request request, final IOException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            hideProgress();
                            Toast.makeText(UserProfileFillActivity.this, "Unable to update. Please try again.", Toast.LENGTH_LONG).show();
                        });
                    }

                    @Override
                    public void onResponse(final Response response) throws IOException {
                        // Only status 200 counts as success. Any other code gets the same retry
                        // toast as a network failure.
                        if (response != null && response.code() == 200) {
                            String res = response.body().string();
                            AccessTokenPreference accessTokenPreference = AccessTokenPreference.getInstance();
                            AccessTokenModel model = accessTokenPreference.loadAccessToken(UserProfileFillActivity.this);
                            // The profile-complete flag is saved into the stored access token
                            // before the returned profile is parsed and saved, and before the next
                            // screen is chosen.
                            model.setProfileComplete(true);
                            accessTokenPreference.saveAccessToken(UserProfileFillActivity.this, model);
                            UserProfileData userProfileData = gson.fromJson(res, UserProfileData.class);
                            UserProfilePreferences.getInstance().saveUserProfile(UserProfileFillActivity.this, userProfileData);
                            runOnUiThread(() -> {
                                hideProgress();
                                // The API services are rebuilt before leaving, so later screens
                                // use a fresh instance.
                                ApplicationClass.getInstance().setApiServices(ApiClient.createApiServices());
                                // With contacts permission already granted the user goes to
                                // ActivityWait, otherwise to MainActivity. The clear-task flags
                                // and finish drop this wizard from the back stack.
                                Intent intent = checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                                        ? new Intent(UserProfileFillActivity.this, ActivityWait.class)
                                        : new Intent(UserProfileFillActivity.this, MainActivity.class);
                                addClearTaskFlags(intent);
                                startActivity(intent);
                                UserProfileFillActivity.this.finish();
                            });
                        } else {
                            runOnUiThread(() -> {
                                hideProgress();
                                Toast.makeText(UserProfileFillActivity.this, "Unable to update. Please try again.", Toast.LENGTH_LONG).show();
                            });
                        }
                    }
                });
    }

    /**
     * Does nothing unless the focused view is a text field, so clicks made while a button has
     * focus need no window token.
     */
    public void hideSoftKeyboard() {
        View focusedView = this.getCurrentFocus();
        if (focusedView instanceof AutoCompleteTextView || focusedView instanceof EditText) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
}
