/*
 * Shows the signed-in user's profile and lets it be edited: name, job title, organization,
 * location and picture, plus education and work entries in dialogs and a resume that can be
 * uploaded, downloaded and deleted. The profile is read from UserProfilePreferences into
 * userProfile. The save paths build a full UserProfileData from the form fields and that object's
 * lists and post it through updateProfile, whose response is copied back into userProfile, stored
 * again and redrawn. Picking a picture goes picker, then crop, then onActivityResult, which leaves
 * base64 image data in base64Pic for the next save.
 */
package com.solbenex.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.solbenex.R;
import com.solbenex.adapters.EducationListAdapter;
import com.solbenex.adapters.JobListAdapter;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.EditProfileBinding;
import com.solbenex.databinding.EduEntryDialogLayoutBinding;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragmentParent;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.defaultClasses.utils.orgAutoComplete.OrgPrediction;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.EducationDetailsModel;
import com.solbenex.models.MatchedSubstring;
import com.solbenex.models.Prediction;
import com.solbenex.models.Term;
import com.solbenex.models.UserProfileData;
import com.solbenex.models.WorkHistoryModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.UserProfilePreferences;
import com.solbenex.printsystems.PrintSystems;
import com.solbenex.utilities.CircleImageView;
import com.solbenex.utilities.StringUtils;
import com.solbenex.volleyutilities.VolleyUtils;
import com.solbenex.webserviceRetro.ApiClient;
import com.solbenex.webserviceRetro.RetroService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;

import imagepicker.ImagePicker;
import imagepicker.ImageRotator;
import imagepicker.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Fragment that swaps between a read-only header (topSection) and an edit form (rootLayout).
 * editMode records which one is showing, -1 for viewing and 1 for editing, and isBackEnabled reads
 * it to leave the form when back is pressed.
 */
public class EditProfileFragment extends BaseProjectFragmentParent {
    /**
     * Captured once in onCreate. buildProfilePicUrl, the dialogs and the activity-result handling
     * use it rather than calling getContext again, so it must be set before any of them run.
     */
    private Context context;
    private PrintSystems printSystems = PrintSystems.getInstance();
    private EditProfileBinding binding;
    /**
     * Resume status views, assigned in bindResumeViews and later changed by applyProfileData after
     * an upload. resumeErrorView also shows the messages set by validateResumeFile and by the
     * resume branch of onActivityResult.
     */
    TextView resumeErrorView;
    TextView resumeLinkView;
    TextView uploadTimeView;
    private TextView noteView;
    private RelativeLayout resumeLayout;
    private RelativeLayout topSection;
    private CircleImageView profileImage;
    private RelativeLayout profileTextLayout;
    private ImageView editButton;
    private TextView jobTitleView;
    private TextView firstNameView;
    private TextView lastNameView;
    private TextView locationView;
    private TextView initialsView;
    private Button cancelButton;
    private Button saveButton;
    private RelativeLayout rootLayout;
    private EditText firstNameInput;
    private EditText lastNameInput;
    private AutoCompleteTextView jobTitleInput;
    private AutoCompleteTextView orgInput;
    private AutoCompleteTextView locationInput;
    private ProgressDialog progressDialog;
    /**
     * Set only when a location suggestion is clicked in edit mode. Every save path then sends its
     * place id, city, state and zip; while it is null the raw location text is sent as the city.
     * Nothing in this class sets it back to null, so a picked suggestion keeps being sent after
     * the field text is edited.
     */
    private Prediction selectedPrediction;
    private TextView uploadPicView;
    private TextView phoneView;
    private CircleImageView profilePicView;
    private LinearLayout addEduLayout;
    private LinearLayout addJobLayout;
    private ImageView editEduIcon;
    private ImageView editJobsIcon;
    private RecyclerView eduRecycler;
    private RecyclerView jobsRecycler;
    /**
     * Handed to each EducationListAdapter. The adapter passes the tapped row's position as the
     * first element, which opens the education dialog in "old" mode on the entry at that index of
     * userProfile's education list.
     */
    OnItemClickListener<Integer> eduItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object[] positions) {
            showEducationDialog("old", (Integer) positions[0], eduRecycler);
        }
    };
    /**
     * -1 while the read-only header shows, 1 after the edit button; loadProfileForm and a
     * successful updateProfile set it back to -1.
     */
    private int editMode;
    OnItemClickListener<Integer> eduItemEditClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object[] positions) {
            showEducationDialog("old", (Integer) positions[0], eduRecycler);
        }
    };
    /**
     * Holds the last cropped picture as base64 WEBP, and stays empty while nothing new has been
     * picked. The save paths overwrite it with the stored picture value or null, so after a save
     * it no longer marks a new picture.
     */
    private String base64Pic = "";
    /**
     * Set when the user confirms removal in the picture dialog and cleared by the next successful
     * crop. While it is set, each save path sends a null picture and the picture dialog shows the
     * placeholder instead of loading the stored image.
     */
    private boolean picRemoved = false;
    /**
     * Decided in handleImageResult and read only when the crop result arrives, where ImageRotator
     * uses it to find the rotation. It has to outlive the first activity result, so it is kept as
     * a field.
     */
    private boolean fromCameraCapture;
    /**
     * The latest location suggestions, in the same order as the rows of the adapter built with
     * them, so a dropdown position indexes straight into this list. The main location field and
     * the work dialog's city field share it, so the list belongs to whichever fetched last.
     */
    private ArrayList<Prediction> placePredictions;
    /**
     * The latest company suggestions, index-aligned with the names shown in the company dropdown;
     * the work dialog reads a logo from it when a row is clicked.
     */
    private ArrayList<OrgPrediction> orgPredictions;
    /**
     * The education or work dialog that is currently open. refreshListAdapter closes it after a
     * successful save, and the edit icons close it before a new one replaces the reference.
     */
    private Dialog dialog;
    /**
     * In-memory profile. It is reloaded from preferences at several points and updated field by
     * field from server responses, then written back. deleteEntry changes its education and work
     * lists in place.
     */
    private UserProfileData userProfile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is paired with the unregister in onDestroyView(). Job-title suggestion lists arrive through
        // onMessageEvent.
        EventBus.getDefault().register(this);
        // Most views are then found by id on the binding's root; only autoCompleteName is reached
        // through a binding field.
        binding = EditProfileBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        cancelButton = view.findViewById(R.id.btnCancelEdit);
        saveButton = view.findViewById(R.id.btnSaveUserProfile);
        rootLayout = view.findViewById(R.id.rootRelativeLayout);

        firstNameInput = view.findViewById(R.id.txtFirstName);
        lastNameInput = view.findViewById(R.id.txtLastName);
        orgInput = view.findViewById(R.id.txtOrgName);
        locationInput = view.findViewById(R.id.txtLocation);
        jobTitleInput = view.findViewById(R.id.txtjobTitle);

        uploadPicView = view.findViewById(R.id.tvUploadPic);
        phoneView = view.findViewById(R.id.userPhone);
        profilePicView = view.findViewById(R.id.ivProfilePic);

        LinearLayout formFieldsLayout = view.findViewById(R.id.imageLayout);
        addEduLayout = view.findViewById(R.id.ll_addEdu);
        addJobLayout = view.findViewById(R.id.ll_addJobs);
        editJobsIcon = view.findViewById(R.id.editJobs);
        editEduIcon = view.findViewById(R.id.editedu);
        eduRecycler = view.findViewById(R.id.rvEdu);
        jobsRecycler = view.findViewById(R.id.rvJobs);

        // Starts in view mode; the edit button moves to 1 through enableEditMode.
        editMode = -1;

        RecyclerView.LayoutManager jobsRecyclerLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView.LayoutManager eduRecyclerLayoutManager = new LinearLayoutManager(getActivity());
        jobsRecycler.setLayoutManager(jobsRecyclerLayoutManager);
        eduRecycler.setLayoutManager(eduRecyclerLayoutManager);

        resumeLayout = view.findViewById(R.id.resumeLayout);
        noteView = view.findViewById(R.id.note);

        bindResumeViews(view);

        // Setting a listener, even an empty one, makes the layout clickable, so taps on it are
        // taken here and go no further.
        formFieldsLayout.setOnClickListener(v -> {
        });

        phoneView.setOnClickListener(v -> {
        });

        // bindViews also calls populateProfileViews, so the header and both entry lists are drawn
        // here, before the form fields below are filled.
        bindViews(view);
        uploadPicView.setVisibility(View.VISIBLE);
        // Tapping the upload text acts as a tap on the picture, which opens the editable picture
        // dialog.
        uploadPicView.setOnClickListener(v -> profilePicView.performClick());

        profilePicView.setOnClickListener(v -> {
            try {
                showProfilePicDialog(true);
            } catch (Exception ex) {
                ApplicationClass.getInstance().logError(ex, EditProfileFragment.class);
            }
        });

        // The form is filled before the text watchers below are attached, so these setText calls
        // start no suggestion requests.
        UserProfilePreferences userProfilePreferences = UserProfilePreferences.getInstance();
        if (userProfilePreferences != null) {
            userProfile = userProfilePreferences.loadUserProfile(getActivity());

            firstNameInput.setText(userProfile.getFirstName());
            lastNameInput.setText(userProfile.getLastName());
            binding.autoCompleteName.setText(userProfile.getJobTitle());
            orgInput.setText(userProfile.getOrganization());
            locationInput.setText(userProfile.getCityStateOnly());
            try {
                // Glide is only asked to load when a picture value exists; otherwise the view
                // keeps the drawable it was inflated with.
                if (userProfile.getProfilePic() != null && !userProfile.getProfilePic().equalsIgnoreCase("")) {
                    loadProfilePic(profilePicView);
                }
            } catch (Exception e) {
                ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
            }

            phoneView.setText(userProfile.getPhone());
        }

        orgInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes made while the field has no focus, such as the reset in
                // loadProfileForm, send no request.
                if (!orgInput.hasFocus()) {
                    return;
                }

                if (!orgInput.getText().toString().equalsIgnoreCase("")) {
                    // At least three characters are needed: typing "a", "ab", "abc" sends its
                    // first request on the third letter. The work dialog's company field has no
                    // such minimum.
                    if (orgInput.length() >= 3) {
                        fetchCompanySuggestions(orgInput.getText().toString(), orgInput);
                    }
                }
            }
        });

        locationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!locationInput.hasFocus()) {
                    return;
                }

                // Each change that leaves text in the field sends a place request, with no length
                // minimum or delay, so typing four letters sends four requests.
                if (!isTextEmpty(locationInput)) {
                    fetchPlaceSuggestions(locationInput.getText().toString(), locationInput);
                }
            }
        });

        // Cancel throws away unsaved typing by reloading the form from the stored profile and
        // returning to the header.
        cancelButton.setOnClickListener(v -> {
            loadProfileForm();
        });
        saveButton.setOnClickListener(v -> {
            // With no network the tap does nothing at all; the check comes before any field
            // validation.
            boolean hasNetwork = Utilities.getInstance().isNetworkAvailable(getActivity());

            if (hasNetwork) {
                saveProfile();
            }
        });

        return view;
    }

    /**
     * Wires the resume card. It reloads userProfile, chooses which resume views show from whether
     * a resume value exists, formats the last upload time, and then links each icon to its text
     * label. Download, replace, delete and add lead on to requestDownloadPermission, the
     * storage-permission chooser, or deleteResume behind a confirmation.
     */
    public void bindResumeViews(View view) {

        UserProfilePreferences userProfilePreferences = UserProfilePreferences.getInstance();
        if (userProfilePreferences != null) {
            userProfile = userProfilePreferences.loadUserProfile(getActivity());
        }
        TextView downloadText = view.findViewById(R.id.downloadtext);
        TextView deletetext = view.findViewById(R.id.deleteText);
        TextView replacetext = view.findViewById(R.id.replaceText);


        resumeErrorView = view.findViewById(R.id.errorResume);
        uploadTimeView = view.findViewById(R.id.uploadTime);
        resumeLinkView = view.findViewById(R.id.resumeLink);

        addResumeIcon = view.findViewById(R.id.addResume);
        downloadIcon = view.findViewById(R.id.dowmload);
        deleteIcon = view.findViewById(R.id.Delete);
        replaceIcon = view.findViewById(R.id.replace);
        // A non-empty resume value shows the card with the stored file name and hides the add
        // icon; otherwise only the add icon is shown and the note asks for a resume.
        if (userProfile != null && !userProfile.getResume().equalsIgnoreCase("")) {

            resumeLayout.setVisibility(View.VISIBLE);
            addResumeIcon.setVisibility(View.GONE);
            noteView.setText(getResources().getString(R.string.noResume) + " " + getResources().getString(R.string.resumeText));
            resumeLinkView.setVisibility(View.VISIBLE);
            resumeLinkView.setText(userProfile.getResumeName());
        } else {

            noteView.setText(getResources().getString(R.string.yesResume) + getResources().getString(R.string.resumeText));

            resumeLayout.setVisibility(View.GONE);
            resumeLinkView.setVisibility(View.GONE);
            addResumeIcon.setVisibility(View.VISIBLE);
        }

        uploadTimeView.setVisibility(View.GONE);

        if (userProfile != null && userProfile.getLastResumeUpload() != null) {
            String input = userProfile.getLastResumeUpload();
            // Splitting on "Z" drops the trailing UTC marker, so the pattern without a zone can
            // parse the rest. The parsed value is read as the UTC time that the "Z" marked.
            String[] values = input.split("Z");
            try {
                String rem = values[0];
                // DateFormat.parse(String) stops at the first character the pattern does not
                // cover, so fractional seconds after the seconds field are ignored rather than
                // causing a ParseException.
                SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date date = iso8601Format.parse(rem);
                // The output formatter has no zone set, so the UTC instant is shown in the
                // device's default zone, as day, full month name, year and a 12-hour time with an
                // AM/PM marker.
                String rs = new SimpleDateFormat("dd MMMM yyyy hh:mm a").format(date);
                uploadTimeView.setVisibility(View.VISIBLE);
                uploadTimeView.setText("Uploaded on " + rs + ".");

            } catch (ParseException e) {
                ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
            }
        } else {
            uploadTimeView.setVisibility(View.GONE);
        }

        resumeErrorView.setVisibility(View.GONE);

        clearPendingState();

        // Each icon forwards its tap to the matching text label, so only the labels hold the real
        // actions and an icon and its label always do the same thing.
        downloadIcon.setOnClickListener(v -> {
            downloadText.performClick();
        });
        deleteIcon.setOnClickListener(v -> {
            deletetext.performClick();
        });
        replaceIcon.setOnClickListener(v -> {
            replacetext.performClick();
        });

        downloadText.setOnClickListener(v -> {
            requestDownloadPermission();
        });

        replacetext.setOnClickListener(v -> {
            pickResume(resumeErrorView, resumeLinkView,
                    uploadTimeView);
        });
        // Removal asks for confirmation first; only "Yes" reaches removeResume, which calls
        // deleteResume.
        deletetext.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setMessage("Are you sure you want to remove your resume? ");
            alert.setTitle("Delete Resume");
            alert.setPositiveButton("Yes", (dialog, whichButton) -> {
                dialog.dismiss();
                removeResume(resumeErrorView, resumeLinkView,
                        uploadTimeView);
            });

            alert.setNegativeButton("No",
                    (dialog, whichButton) -> dialog.dismiss());
            alert.show();
        });

        // Adding a resume uses the same storage-permission request and document chooser as
        // replacing one.
        addResumeIcon.setOnClickListener(v -> {
            pickResumeWithPermission(resumeErrorView, resumeLinkView,
                    uploadTimeView);
        });
    }

    /**
     * Leaves edit mode without saving: hides the buttons and form, shows the header, disables the
     * inputs, drops the location suggestions and refills every field from the stored profile, so
     * anything typed since the edit button is discarded.
     */
    private void loadProfileForm() {
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        rootLayout.setVisibility(View.GONE);
        topSection.setVisibility(View.VISIBLE);
        firstNameInput.setEnabled(false);
        lastNameInput.setEnabled(false);
        jobTitleInput.setEnabled(false);
        orgInput.setEnabled(false);
        locationInput.setEnabled(false);
        // Clearing the adapter removes earlier location suggestions; the field shows none until
        // the next fetch while it has focus.
        locationInput.setAdapter(null);

        UserProfilePreferences userProfilePreferences = UserProfilePreferences.getInstance();
        if (userProfilePreferences != null) {
            userProfile = userProfilePreferences.loadUserProfile(getActivity());

            firstNameInput.setText(userProfile.getFirstName());
            lastNameInput.setText(userProfile.getLastName());
            jobTitleInput.setText(userProfile.getJobTitle());
            orgInput.setText(userProfile.getOrganization());
            locationInput.setText(userProfile.getCityStateOnly());
            try {
                loadProfilePic(profilePicView);
            } catch (Exception e) {
                ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
            }

            phoneView.setText(userProfile.getPhone());
        }
        editMode = -1;
    }

    /**
     * Turns on editing of the form fields. The location suggestion click handler is set here, so
     * it is only attached once the edit button has been pressed and then stays attached.
     */
    private void enableEditMode() {
        editMode = 1;
        cancelButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        uploadPicView.setVisibility(View.VISIBLE);
        firstNameInput.setEnabled(true);
        lastNameInput.setEnabled(true);
        jobTitleInput.setEnabled(true);
        orgInput.setEnabled(true);
        locationInput.setEnabled(true);
        locationInput.setOnItemClickListener((parent, view, position, id) -> {
            // Guards a click that arrives when no predictions are held, where any position would
            // be out of range.
            if (isCollectionEmpty(placePredictions)) {
                return;
            }
            // The row position indexes placePredictions directly because fetchPlaceSuggestions
            // adds each adapter row and its prediction under the same test.
            selectedPrediction = placePredictions.get(position);
            // The field shows the prediction's shortened city and state form, not the full
            // suggestion text, and the next line puts the cursor at its end.
            locationInput.setText(selectedPrediction.getCityStateOnly());
            locationInput.setSelection(getTrimmedText(locationInput).length());
        });
    }

    private void clearPendingState() {

    }

    /**
     * Validates the main form, shows a blocking progress dialog and sends the whole profile,
     * including the unchanged education and work lists, through updateProfile with type "profile",
     * which refreshListAdapter does nothing for.
     */
    private synchronized void saveProfile() {
        // Checks run in order and stop at the first empty field, so only one error shows at a
        // time; last name is not checked and may be empty.
        if (StringUtils.isEmpty(firstNameInput.getText().toString())) {
            firstNameInput.setError("First is required", ContextCompat.getDrawable(getActivity(), R.mipmap.ic_error_black_48dp));
            return;
        }
        if (StringUtils.isEmpty(jobTitleInput.getText().toString())) {
            jobTitleInput.setError("Job title is required", ContextCompat.getDrawable(getActivity(), R.mipmap.ic_error_black_48dp));
            return;
        }
        if (StringUtils.isEmpty(orgInput.getText().toString())) {
            orgInput.setError("Organization is required", ContextCompat.getDrawable(getActivity(), R.mipmap.ic_error_black_48dp));
            return;
        }
        if (StringUtils.isEmpty(locationInput.getText().toString())) {
            locationInput.setError("Location is required", ContextCompat.getDrawable(getActivity(), R.mipmap.ic_error_black_48dp));
            return;
        }

        // The dialog cannot be cancelled, so the screen stays blocked until updateProfile's
        // listeners dismiss it on a response or an error.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Updating profile...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        UserProfileData userProfileData = new UserProfileData();
        userProfileData.setFirstName(firstNameInput.getText().toString());
        userProfileData.setLastName(lastNameInput.getText().toString());
        // A picked suggestion supplies place id, city, state and zip; without one only the typed
        // text is sent, as the city.
        if (selectedPrediction != null) {
            userProfileData.setPlaceId(selectedPrediction.getPlace_id());
            userProfileData.setCity(selectedPrediction.getCity());
            userProfileData.setState(selectedPrediction.getState());
            userProfileData.setZip(selectedPrediction.getZip());
        } else {
            userProfileData.setCity(locationInput.getText().toString());
        }
        // An empty base64Pic means no new picture was picked, so the stored one is sent again.
        // picRemoved overrides both and sends null. That null stays in base64Pic, so the next save
        // after a saved photo removal threw on base64Pic.equalsIgnoreCase(""); isEmpty takes null.
        if (StringUtils.isEmpty(base64Pic)) {
            base64Pic = userProfile.getProfilePic();
        }
        if (picRemoved) {
            base64Pic = null;
        }
        userProfileData.setProfilePic(base64Pic);

        userProfileData.setCompany(orgInput.getText().toString());
        userProfileData.setJobTitle(jobTitleInput.getText().toString());
        // Entries are edited through their own dialogs, so this save passes userProfile's lists
        // through unchanged.
        userProfileData.setWorkHistory(userProfile.getWorkHistory());
        userProfileData.setEducationData(userProfile.getEducationData());
        jobTitleInput.clearFocus();
        // The progress dialog is handed over so updateProfile can close it when the request ends.
        updateProfile(userProfileData, progressDialog, "profile", null);
    }

    /**
     * Redraws the read-only header from the stored profile: names, the title line, location,
     * initials or picture, then both entry lists. updateProfile calls it after each successful
     * save, so it is also where the list adapters get rebuilt after a change.
     */
    private void populateProfileViews() {
        UserProfilePreferences userProfilePreferences = UserProfilePreferences.getInstance();
        if (userProfilePreferences != null) {
            userProfile = userProfilePreferences.loadUserProfile(getActivity());

            firstNameView.setText(userProfile.getFirstName());
            lastNameView.setText(userProfile.getLastName());

            // With an organization the line reads title, " at ", organization; with an empty one
            // the joiner is dropped and the title stands alone.
            String joiner = "";
            if (userProfile.getOrganization() != null && !userProfile.getOrganization().equalsIgnoreCase("")) {
                joiner = " at ";
            }
            jobTitleView.setText(userProfile.getJobTitle() + joiner + userProfile.getOrganization());
            locationView.setText(userProfile.getCityStateOnly());
            // Initials are the first letters of first and last name; without a last name they are
            // the first two letters of the first name, so "Alex" alone gives "Al", and a
            // one-letter first name gives just that letter.
            String firstLetter = "";
            String secondLetter = "";
            if (userProfile.getLastName() != null && !userProfile.getLastName().equalsIgnoreCase("")) {
                firstLetter = userProfile.getFirstName().substring(0, 1);
                secondLetter = userProfile.getLastName().substring(0, 1);
            } else {
                if (userProfile.getFirstName().length() == 1) {
                    firstLetter = userProfile.getFirstName().substring(0, 1);
                } else {
                    firstLetter = userProfile.getFirstName().substring(0, 1);
                    secondLetter = userProfile.getFirstName().substring(1, 2);
                }
            }
            initialsView.setText(firstLetter + secondLetter);
            try {
                // A stored picture value shows the image and loads it; without one the image is
                // hidden and the initials layout shown instead.
                if (userProfile.getProfilePic() != null && !userProfile.getProfilePic().equalsIgnoreCase("")) {
                    profileTextLayout.setVisibility(View.INVISIBLE);
                    profileImage.setVisibility(View.VISIBLE);
                    loadProfilePic(profileImage);
                } else {
                    profileTextLayout.setVisibility(View.VISIBLE);
                    profileImage.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
            }
        }
        if (userProfile != null) {
            // Lists are bound only when a profile was loaded, since bindProfileLists reads both
            // lists from it.
            bindProfileLists(userProfile);
        }
    }

    /**
     * Binds the education and work lists to their recyclers and wires the add and edit controls.
     * An empty list hides its recycler, while a null list leaves the recycler as it was. Each call
     * builds new adapters rather than updating the old ones.
     */
    private void bindProfileLists(UserProfileData profileData) {
        if (profileData.getEducationData() != null) {
            if (profileData.getEducationData().size() == 0) {
                eduRecycler.setVisibility(View.GONE);
            } else {
                eduRecycler.setVisibility(View.VISIBLE);
                EducationListAdapter educationListAdapter = new EducationListAdapter(profileData.getEducationData(), eduItemClickListener);
                eduRecycler.setAdapter(educationListAdapter);
            }
        }
        if (profileData.getWorkHistory() != null) {
            if (profileData.getWorkHistory().size() == 0) {
                jobsRecycler.setVisibility(View.GONE);
            } else {
                jobsRecycler.setVisibility(View.VISIBLE);
                JobListAdapter jobListAdapter = new JobListAdapter(getActivity(), profileData.getWorkHistory(), jobsRecycler, this);
                jobsRecycler.setAdapter(jobListAdapter);
            }
        }
        // The edit icons appear once their list has an entry; nothing in this method hides them
        // again when a list becomes empty.
        if (profileData.getWorkHistory() != null && profileData.getWorkHistory().size() > 0) {
            editJobsIcon.setVisibility(View.VISIBLE);
        }
        if (profileData.getEducationData() != null && profileData.getEducationData().size() > 0) {
            editEduIcon.setVisibility(View.VISIBLE);
        }
        // Any open entry dialog is closed first because dialog holds one reference and the next
        // show call replaces it, which would leave the old dialog on screen with no way to close
        // it in code.
        editEduIcon.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            showEducationDialog("new", -1, eduRecycler);
        });
        editJobsIcon.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            showWorkDialog("new", -1, jobsRecycler);
        });
        // The add rows pass a null recycler, so after a save refreshListAdapter only closes the
        // dialog; the lists still get new adapters through populateProfileViews.
        addJobLayout.setOnClickListener(v -> showWorkDialog("new", -1, null));
        addEduLayout.setOnClickListener(v -> showEducationDialog("new", -1, null));
    }

    /**
     * Full-screen picture viewer. isEdit true, used from the form, adds the change and remove
     * controls; false, used from the header image, only shows the picture. A staged removal shows
     * the placeholder instead of loading the stored image.
     */
    private void showProfilePicDialog(boolean isEdit) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.profile_pic_dialog, null);
        builder.setView(dialogView);
        ImageView editProfileImage = dialogView.findViewById(R.id.editDialog);
        ImageView dialogProfilePic = dialogView.findViewById(R.id.picture);
        ImageView closeDialog = dialogView.findViewById(R.id.back);
        ImageView delete = dialogView.findViewById(R.id.delete);


        if (isEdit) {
            editProfileImage.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);

        } else {
            editProfileImage.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }


        android.app.AlertDialog profileDialog = builder.create();
        if (picRemoved) {
            dialogProfilePic.setImageResource(R.drawable.ic_profile_pic_blue);
            delete.setVisibility(View.GONE);
        } else {
            loadProfilePic(dialogProfilePic);

            // The remove control is hidden when there is no stored picture to remove.
            if (userProfile.getProfilePic() == null || userProfile.getProfilePic().equalsIgnoreCase("")) {
                delete.setVisibility(View.GONE);
            }
        }

        closeDialog.setOnClickListener(v -> {
            profileDialog.dismiss();
        });

        // The viewer closes first, then camera and storage permissions are requested.
        // RxPermissions emits true only when all of them are granted, and only then does the
        // picker open; its result arrives in onActivityResult under ImagePicker.PICK_IMAGE_ID.
        editProfileImage.setOnClickListener(v -> {
            profileDialog.dismiss();
            RxPermissions rxPermissions = new RxPermissions(getProjectActivity());
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            try {
                                ImagePicker.pickImage(EditProfileFragment.this, "Select your image:");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, throwable -> {
                        ApplicationClass.getInstance().logError(new Exception(throwable), EditProfileFragment.class);
                    });
        });

        delete.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setMessage("Are you sure you want to remove profile picture ?");
            // Removal is only staged here: picRemoved is set and the visible images cleared, but
            // nothing is sent until the user saves, which is what the toast tells them.
            alert.setPositiveButton("Remove", (dialog, whichButton) -> {
                picRemoved = true;
                dialog.dismiss();
                dialogProfilePic.setImageResource(R.drawable.ic_profile_pic_blue);
                profileImage.setImageResource(0);
                delete.setVisibility(View.GONE);
                profilePicView.setImageResource(R.drawable.ic_user_circle);

                Toast.makeText(getActivity(), "Click Save for the changes to take effect", Toast.LENGTH_LONG).show();
            });

            alert.setNegativeButton("Cancel",
                    (dialog, whichButton) -> dialog.dismiss());
            alert.show();
        });
        profileDialog.show();
    }

    /**
     * Posts the resume delete request with no body and the stored bearer token. The response body
     * is a full profile; the card is switched to its empty state here, and applyProfileData stores
     * the profile with isFromDelete true so it only changes the note text.
     */
    public void deleteResume() {
        ProgressDialog progressDlg = new ProgressDialog(getActivity());
        progressDlg.setMessage("Deleting resume");
        progressDlg.show();

        Request deleteRequest = new JsonObjectRequest(Request.Method.POST, "https://api.profile-app.example/api/Account/DeleteResume", null,
                response -> {
                    // Volley still delivers responses after the fragment has left its activity;
                    // returning here keeps the handler away from views and Toasts at that point.
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Your resume is now deleted", Toast.LENGTH_LONG).show();

                    resumeLayout.setVisibility(View.GONE);
                    addResumeIcon.setVisibility(View.VISIBLE);
                    UserProfileData userProfileData = new Gson().fromJson(response.toString(), UserProfileData.class);
                    applyProfileData(userProfileData, true, "");
                    progressDlg.dismiss();

                }, error -> {

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + " " + AccessTokenPreference.getInstance().loadAccessToken(getActivity()).getAccess_token());
                return headers;
            }
        };
        ApplicationClass.getInstance().addToRequestQueue(deleteRequest);
    }

    /**
     * Storage permissions are requested for this fragment; the download starts only when both are
     * granted.
     */
    public void requestDownloadPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        downloadResume();
                    }

                });
    }

    /**
     * Downloads the resume URL as raw bytes and writes them into the public Downloads folder under
     * the stored resume name. The progress dialog cannot be cancelled or dismissed by tapping
     * outside.
     */
    public void downloadResume() {
        ProgressDialog p = new ProgressDialog(getActivity());
        p.setMessage("Please wait while we download your resume");
        p.show();
        p.setCanceledOnTouchOutside(false);
        p.setCancelable(false);
        String resumeUrl = userProfile.getResume();

        InputStreamVolleyRequest request = new ResumeDownloadRequest(this, Request.Method.GET, resumeUrl,
                response -> {
                    if (getActivity() == null) return;
                    // The progress dialog is dismissed before the file is written, so a write
                    // failure shows only the failure toast.
                    if (response != null) {
                        try {
                            p.dismiss();

                            // openDownloadStream returns null when the file cannot be opened; the
                            // write on the next line then throws and lands in the catch below,
                            // which shows the failure toast and logs.
                            FileOutputStream outputStream = openDownloadStream(userProfile.getResumeName(), Context.MODE_PRIVATE);
                            outputStream.write(response);
                            outputStream.close();

                            Toast.makeText(getActivity(), "Download complete. Saved in Download folder of your local storage as " + userProfile.getResumeName(), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "UNABLE TO DOWNLOAD FILE.", Toast.LENGTH_LONG).show();
                            ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
                        }
                    }
                }, error -> {
            ApplicationClass.getInstance().logError(error, EditProfileFragment.class);
        }, null);
        // A new request queue is built for each download instead of the application's shared one,
        // so this request goes through a HurlStack that passes every URL through ApiClient::url
        // first.
        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(getActivity(), new HurlStack(ApiClient::url));
        requestQueue.add(request);
    }

    /**
     * Asks the Places autocomplete service for geocode suggestions in English for one country,
     * turns each prediction into a Prediction with its matched substrings, terms and types, keeps
     * those whose description contains "India", and shows their descriptions in the given field's
     * dropdown.
     */
    public void fetchPlaceSuggestions(String input, AutoCompleteTextView locationAuto) {
        String placesUrl = "https://maps.googleapis.com/maps/api/place/autocomplete/json?input="
                + input + "&types=geocode" + "&language=en" +
                "&components=country:In&key=" +
                "YOUR_API_KEY";
        Request jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, placesUrl, null,
                response -> {
                    if (getActivity() == null) return;
                    if (response != null) {

                        ArrayList<Prediction> predictions = new ArrayList<>();
                        ArrayList<String> list = new ArrayList<>();
                        try {

                            // getJSONArray throws when the "predictions" key is absent, sending
                            // control to the catch with nothing added.
                            JSONArray jPred = response.getJSONArray("predictions");

                            for (int i = 0; i < jPred.length(); i++) {
                                Prediction prediction = new Prediction();
                                JSONObject p = jPred.optJSONObject(i);
                                String description = p.optString("description");
                                String id = p.optString("id");

                                JSONArray matchedSubstrings = p.optJSONArray("matched_substrings");
                                ArrayList<MatchedSubstring> matchedSubstringList = new ArrayList<>();
                                for (int j = 0; j < matchedSubstrings.length(); j++) {
                                    MatchedSubstring matchedSubstring = new MatchedSubstring();
                                    JSONObject ms = matchedSubstrings.getJSONObject(j);
                                    int length = ms.optInt("length");
                                    int offset = ms.optInt("offset");
                                    matchedSubstring.setLength(length);
                                    matchedSubstring.setOffset(offset);
                                    matchedSubstringList.add(matchedSubstring);
                                }

                                String placeId = p.optString("place_id");
                                JSONArray terms = p.optJSONArray("terms");
                                ArrayList<Term> termsList = new ArrayList<>();
                                for (int j1 = 0; j1 < terms.length(); j1++) {
                                    Term term = new Term();
                                    JSONObject t = terms.getJSONObject(j1);
                                    String value = t.optString("value");
                                    int offset = t.optInt("offset");
                                    term.setValue(value);
                                    term.setOffset(offset);
                                    termsList.add(term);
                                }
                                JSONArray types = p.getJSONArray("types");
                                ArrayList<String> typeList = new ArrayList<>();
                                for (int k = 0; k < types.length(); k++) {
                                    String type = types.getString(k);
                                    typeList.add(type);
                                }
                                prediction.setDescription(description);
                                prediction.setId(id);
                                prediction.setMatched_substrings(matchedSubstringList);
                                prediction.setPlace_id(placeId);
                                prediction.setTerms(termsList);
                                prediction.setTypes(typeList);
                                // A prediction and its text are added together under the same
                                // test, so index i of list and of predictions always describe the
                                // same place, including when parsing stops part way; the click
                                // handlers depend on that.
                                if (description.contains("India")) {
                                    predictions.add(prediction);
                                    list.add(description);
                                }
                            }
                            placePredictions = predictions;
                        } catch (JSONException e) {
                            ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
                        }
                        // A threshold of 1 lets the dropdown open after a single typed character
                        // once this adapter is in place.
                        if (list.size() > 0) {
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1, list);

                            locationAuto.setAdapter(arrayAdapter);
                            locationAuto.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                            locationAuto.setThreshold(1);
                        } else {
                            // No place matched: the earlier suggestions go, since placePredictions
                            // below no longer holds them.
                            locationAuto.dismissDropDown();
                            locationAuto.setAdapter(null);
                        }

                        placePredictions = predictions;
                    }
                }, error -> {

        });
        // 15-second socket timeout with Volley's default retry count and backoff; company
        // suggestions and profile updates use the same policy.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApplicationClass.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Finds the header views, draws them through populateProfileViews, and sets the edit button to
     * swap the header for the form. The header image opens the read-only viewer only when a
     * picture value exists.
     */
    private void bindViews(View view) {
        topSection = view.findViewById(R.id.rel_top);
        firstNameView = view.findViewById(R.id.txtViewFirstName);
        lastNameView = view.findViewById(R.id.txtViewLastName);
        jobTitleView = view.findViewById(R.id.txtViewJobTitle);
        locationView = view.findViewById(R.id.txtViewLocation);
        profileTextLayout = view.findViewById(R.id.rl_profileText);
        initialsView = view.findViewById(R.id.profile_text);
        editButton = view.findViewById(R.id.edit);
        profileImage = view.findViewById(R.id.imgUserProfilePic);
        profileImage.setOnClickListener(v -> {
            if (userProfile != null) {
                if (userProfile.getProfilePic() != null && !userProfile.getProfilePic().equalsIgnoreCase("")) {
                    showProfilePicDialog(false);
                }
            }
        });
        // Raises the edit button above its siblings in the parent so overlapping header views do
        // not cover it.
        editButton.bringToFront();

        populateProfileViews();

        editButton.setOnClickListener(v -> {
            rootLayout.setVisibility(View.VISIBLE);
            topSection.setVisibility(View.GONE);
            enableEditMode();
        });

    }

    /**
     * Sets a title suggestion list on any field, but only when the list has entries, so an empty
     * result leaves the earlier suggestions in place.
     */
    public void setSuggestions(AutoCompleteTextView jobsAutoCompleteTextView, ArrayList<String> jobTitleSuggestions) {
        if (jobTitleSuggestions != null && jobTitleSuggestions.size() > 0) {
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, jobTitleSuggestions);
            jobsAutoCompleteTextView.setAdapter(arrayAdapter);
            jobsAutoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        }
    }

    /**
     * Sets the job title suggestions with no empty check of its own; onMessageEvent makes that
     * check before calling it.
     */
    public void setJobTitleSuggestions(ArrayList<String> suggestionsList) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, suggestionsList);
        jobTitleInput.setAdapter(arrayAdapter);
        jobTitleInput.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
    }


    /**
     * Shows the user's picture in the given view. With no stored value it copies the bitmap
     * currently held by profilePicView. With a stored value Glide loads it with the auth header,
     * skipping both the memory and the disk cache, so every load goes to the network and a picture
     * replaced under the same URL shows at once.
     */
    public void loadProfilePic(ImageView profilePic) {
        profileTextLayout.setVisibility(View.VISIBLE);
        if (userProfile.getProfilePic() == null || userProfile.getProfilePic().equalsIgnoreCase("")) {

            try {
                profilePic.setImageBitmap(((BitmapDrawable) profilePicView.getDrawable()).getBitmap());
            } catch (Exception e) {
                profilePic.setImageBitmap(((BitmapDrawable) profilePicView.getDrawable()).getBitmap());
                ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
            }
        } else {

            Glide.with(this).load(buildProfilePicUrl(userProfile.getProfilePic())).listener(new RequestListener<Drawable>() {
                // Returning false lets Glide carry on and set the drawable itself; the listener
                // only switches visibility, hiding the view when loading fails.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    profilePic.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    profilePic.setVisibility(View.INVISIBLE);
                    return false;
                }
            }).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(profilePic);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved here so the methods that use context keep working while the fragment is attached.
        context = getContext();
    }

    /**
     * Only in edit mode does back leave the form: it reverts it through loadProfileForm and
     * returns true. In view mode it returns false, and any other editMode value also returns true.
     */
    @Override
    public boolean isBackEnabled() {
        switch (editMode) {
            case -1:
                return false;
            case 1:
                loadProfileForm();
                editMode = -1;
                return true;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so a view that is created again registers
        // again without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wraps the picture URL with a bearer Authorization header so Glide sends the token. The token
     * is read each time from AccessTokenPreference with the context saved in onCreate.
     */
    public GlideUrl buildProfilePicUrl(String url) {

        String token = AccessTokenPreference.getInstance().loadAccessToken(context).getAccess_token();

        GlideUrl imageGlideUrl = new GlideUrl(url,
                new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + token).build());

        return imageGlideUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(getActivity(), "EditProfile");
    }


    /**
     * Delivered on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ArrayList<String> suggestionsList) {
        // Lists the base-class check treats as empty are ignored, so an empty result keeps the
        // suggestions already shown.
        if (isCollectionEmpty(suggestionsList)) {
            return;
        }
        setJobTitleSuggestions(suggestionsList);
    }


    /**
     * Handles three results: the cropped picture, the raw picked image that then goes to cropping,
     * and a document picked as a resume. Cancelled results and results without an Intent are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // The crop is started in handleImageResult, and 2001 is the resume chooser opened by
            // openResumePicker.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:

                // The crop comes back as a file Uri; it is decoded down-sampled, rotated by
                // ImageRotator, then compressed as WEBP at quality 50 and kept base64-encoded in
                // base64Pic. A successful crop also cancels a staged picture removal.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();

                Bitmap bitmap = decodeSampledBitmap(context, resultUri);

                int orientation = ImageRotator.getRotation(context, resultUri, fromCameraCapture);

                bitmap = ImageRotator.rotate(bitmap, orientation);

                // When decoding failed the bitmap is null and the screen and base64Pic keep their
                // previous picture.
                if (bitmap != null) {

                    profilePicView.setImageBitmap(bitmap);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 50, stream);
                    base64Pic = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    picRemoved = false;
                }

                break;
            case ImagePicker.PICK_IMAGE_ID:
                handleImageResult(context, requestCode, resultCode, data);
                break;

            case 2001:
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }

                String extension;
                if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
                } else {
                    extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
                }
                // validateResumeFile returns true when it set no message, which with the null file
                // passed here means an extension outside its document list; that case shows the
                // file error and stops. A listed document type returns false, and its message is
                // hidden again on the next line before the copy and upload go ahead.
                if (validateResumeFile(null, extension)) {
                    resumeErrorView.setText(getString(R.string.msg_resume_file_error));
                    resumeErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                resumeErrorView.setVisibility(View.GONE);
                InputStream is;
                // The picked document is copied into the cache directory under a millisecond time
                // stamp plus the extension, which gives uploadResume a real file path to send as
                // multipart.
                File file = new File(context.getCacheDir(), System.currentTimeMillis() + "." + extension);
                String path = null;
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    is = context.getContentResolver().openInputStream(uri);
                    byte[] buf = new byte[1024];
                    int len;
                    if (is != null) {
                        // Copies in 1 KB chunks until read returns -1 at end of stream, which the
                        // greater-than-zero test also stops on.
                        while ((len = is.read(buf)) > 0) {
                            fos.write(buf, 0, len);
                        }
                    }
                    path = file.getPath();
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    ApplicationClass.getInstance().reportError(e, EditProfileFragment.class, true);
                }
                // path stays null when the copy threw, so nothing is uploaded in that case.
                if (!isStringEmpty(path)) {
                    uploadResume(path, extension);
                }
                break;
        }
    }

    /**
     * Index of a year in getYears, which starts at 1900, so the index is the year minus 1900: a
     * stored year of 2010 gives 110. A year outside the list, such as 0 or the -1 used for ongoing
     * entries, gives 0, the 1900 entry.
     */
    private int findYearIndex(int givenYear) {
        for (int i = 0; i < getYears().size(); i++) {
            if (givenYear == getYears().get(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Index of a month in getMonths, one less than the month: 12 gives 11. Values outside 1 to 12,
     * such as the -1 stored for an ongoing entry, give 0, January.
     */
    public int findMonthIndex(int givenMonth) {
        for (int i = 0; i < getMonths().size(); i++) {
            if (givenMonth == getMonths().get(i)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Works out where the picked image came from and starts the crop screen on it.
     */
    public void handleImageResult(Context context, int requestCode, int resultCode, Intent data) {
        Log.i("UserProfileFillActivity", "getImageFromResult() called with: resultCode = [" + resultCode + "]");
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.PICK_IMAGE_ID) {
            File imageFile = ImageUtils.getTempFile(context, String.valueOf(ImagePicker.PICK_IMAGE_ID));
            // A result with no data Uri, or one whose Uri points at the picker's temp file, counts
            // as a camera capture; the photo is then reached through the app's FileProvider
            // authority instead of the returned Uri.
            fromCameraCapture = data == null || data.getData() == null
                    || data.getData().toString().contains(imageFile.toString());      // Did we capture from camera or picked from gallery

            Uri selectedImage;

            if (fromCameraCapture) {    // From camera capture
                selectedImage = FileProvider.getUriForFile(context, "com.solbenex.provider", imageFile);
            } else {        // From choose image
                selectedImage = data.getData();
            }

            // The crop is a fixed square, capped at 3000 by 3000 and scaled to 300 by 300; its
            // result comes back to this fragment as CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(selectedImage)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1).setMaxCropResultSize(3000, 3000)
                    .setRequestedSize(300, 300).start(context, this);
            Log.i("UserProfileFillActivity", "selectedImage: " + selectedImage);
        }
    }

    /**
     * Decodes an image at a reduced size in two passes over the same descriptor: one for
     * dimensions, one for pixels. Returns null when the Uri cannot be opened or decoding fails,
     * and the caller checks for null after rotating.
     */
    private Bitmap decodeSampledBitmap(Context context, Uri selectedImage) {
        AssetFileDescriptor fileDescriptor = null;
        Bitmap decodedBitmap = null;
        try {
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(selectedImage, "r");

            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds only outWidth and outHeight are filled; no pixel memory is
            // used for this first pass.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(
                    fileDescriptor.getFileDescriptor(), null, o);

            int scale = 1;

            // Picks the largest of 8, 4, 2 that still leaves both sides at least 600 pixels, else
            // 1. A 4000 by 3000 image gives 500 by 375 at 8, then 1000 by 750 at 4, so 4 is used;
            // a 500 by 500 image fails every test and ends on 1.
            for (int sc : new int[]{8, 4, 2, 1}) {
                int w = o.outWidth / sc;
                int h = o.outHeight / sc;
                scale = sc;
                if (w >= 600 && h >= 600)
                    break;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            decodedBitmap = BitmapFactory.decodeFileDescriptor(
                    fileDescriptor.getFileDescriptor(), null, o2);

            if (decodedBitmap != null) {
                Log.i("UserProfileActivity", "Loaded image with sample size " + o2.inSampleSize + "\t\tBitmap width: " + decodedBitmap.getWidth() + "\theight: " + decodedBitmap.getHeight());
            }

            fileDescriptor.close();

            return decodedBitmap;
        } catch (FileNotFoundException e) {
            ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
        } catch (Exception e) {
            ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
        }
        return decodedBitmap;
    }

    /**
     * Month numbers 1 to 12, so spinner position i stands for month i + 1.
     */
    public ArrayList<Integer> getMonths() {
        ArrayList<Integer> months = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        return months;
    }

    /**
     * Years from 1900 up to and including the current year, so position i is year 1900 + i and the
     * last position is the current year.
     */
    public ArrayList<Integer> getYears() {
        ArrayList<Integer> years = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        for (int i = 1900; i <= year; i++) {
            years.add(i);
        }
        return years;
    }

    /**
     * Opens the add or edit dialog for an education entry. "old" fills it from userProfile's entry
     * at position and offers delete; "new" starts at the current month and year as an ongoing
     * entry. The spinners write their choices into one-element arrays that the save listener reads
     * when pressed.
     */
    public void showEducationDialog(String type, int position, RecyclerView recyclerView) {
        dialog = new Dialog(getActivity(), android.R.style.Theme_NoTitleBar);
        View eduDialogView = EduEntryDialogLayoutBinding.inflate(getActivity().getLayoutInflater(), null, false).getRoot();

        TextInputLayout tin_institute = eduDialogView.findViewById(R.id.tin_institute);
        TextInputLayout tin_degree = eduDialogView.findViewById(R.id.tin_degree);
        TextInputLayout tin_specialization = eduDialogView.findViewById(R.id.tin_specialization);
        TextInputLayout tin_startYear = eduDialogView.findViewById(R.id.tin_startYear);
        TextInputLayout tin_endYear = eduDialogView.findViewById(R.id.tin_endYear);
        CheckBox currentlyStudying = eduDialogView.findViewById(R.id.cb);
        Spinner monthSpinner = eduDialogView.findViewById(R.id.monthSelector);
        RelativeLayout endDateLayout = eduDialogView.findViewById(R.id.endDateRL);

        Spinner yearSpinner = eduDialogView.findViewById(R.id.yearSelector);
        Spinner monthEndSpinner = eduDialogView.findViewById(R.id.monthEndSelector);
        Spinner yearEndSpinner = eduDialogView.findViewById(R.id.yearEndSelect);
        ImageView delete = eduDialogView.findViewById(R.id.delete);
        TextView delTxt = eduDialogView.findViewById(R.id.textt);
        delTxt.setOnClickListener(v -> {
            delete.performClick();
        });
        TextView title = eduDialogView.findViewById(R.id.entryTitle);

        // For an edit the delete icon is INVISIBLE, keeping its space, while the text label next
        // to it is what the user taps; for a new entry both are removed.
        if (type.equalsIgnoreCase("old")) {
            title.setText("Edit Education");
            delete.setVisibility(View.INVISIBLE);
            delTxt.setVisibility(View.VISIBLE);
        } else {
            title.setText("Add Education");
            delTxt.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
        RelativeLayout endDateRL = eduDialogView.findViewById(R.id.endDateRL);
        ArrayList<Integer> years = getYears();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Both year spinners start on the last entry, the current year, and both month spinners on
        // January, before the branches below move them.
        if (years != null && years.size() > 0) {
            yearEndSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, years));
            yearEndSpinner.setSelection(years.size() - 1);
            yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, years));
            yearSpinner.setSelection(years.size() - 1);
            String[] monthNames = getResources().getStringArray(R.array.dates);
            monthSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, monthNames));
            monthSpinner.setSelection(0);
            monthEndSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, monthNames));
            monthEndSpinner.setSelection(0);
        }

        AutoCompleteTextView college = eduDialogView.findViewById(R.id.actv_institute);
        ImageView closePopup = eduDialogView.findViewById(R.id.iv_editclose);
        Button savePopup = eduDialogView.findViewById(R.id.btn_saveInfo);
        String[] id = {""};

        // One-element arrays act as mutable holders, because the anonymous listeners below may
        // only capture effectively final locals.
        int[] startYear = new int[1];
        int[] startMonth = new int[1];
        int[] endYear = new int[1];
        int[] endMonth = new int[1];


        dialog.setContentView(eduDialogView);
        dialog.show();

        // Deleting calls deleteEntry with this dialog's position and eduRecycler, which removes
        // the entry and posts the profile again; refreshListAdapter then closes this dialog when
        // the response arrives.
        delete.setOnClickListener(v -> {
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
            alert.setTitle("DELETE");
            alert.setMessage("Are you sure you want to delete the record?");
            alert.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });
            alert.setPositiveButton("Delete", (dialog, which) -> {
                deleteEntry(position, "edu", eduRecycler);
                dialog.dismiss();

            });
            alert.show();
        });

        if (type.equalsIgnoreCase("old")) {
            EducationDetailsModel educationDetailsModel = userProfile.getEducationData().get(position);
            tin_institute.getEditText().setText(educationDetailsModel.getInstituteName());

            tin_degree.getEditText().setText(educationDetailsModel.getDegree());

            tin_specialization.getEditText().setText(educationDetailsModel.getSpecialization());
            // A start year of 0 means no start was stored, so the spinners show the current month
            // and year instead of 1900.
            if (educationDetailsModel.getEdStartYear() == 0) {
                Calendar now = Calendar.getInstance();
                int yyyy = now.get(Calendar.YEAR);
                int mm = now.get(Calendar.MONTH) + 1;
                int monthIndex = findMonthIndex(mm);
                int yearIndex = findYearIndex(yyyy);
                monthSpinner.setSelection(monthIndex);
                yearSpinner.setSelection(yearIndex);
            } else {
                int monthIndex = findMonthIndex(educationDetailsModel.getEdStartMonth());
                int yearIndex = findYearIndex(educationDetailsModel.getEdStartYear());
                monthSpinner.setSelection(monthIndex);
                yearSpinner.setSelection(yearIndex);
            }
            // An end year of -1 marks an ongoing entry; here only the end controls are disabled,
            // and the block further down shows it as "Present" with the box checked.
            if (educationDetailsModel.getEdEndYear() == -1) {
                monthEndSpinner.setEnabled(false);
                yearEndSpinner.setEnabled(false);
                endDateRL.setEnabled(false);
            } else {
                // An end year of 0 is also shown as ongoing: the box is checked and the end date
                // row hidden.
                if (educationDetailsModel.getEdEndYear() == 0) {
                    tin_endYear.getEditText().setEnabled(false);
                    currentlyStudying.setChecked(true);
                    endDateLayout.setVisibility(View.GONE);
                    monthEndSpinner.setEnabled(false);
                    yearEndSpinner.setEnabled(false);
                    endDateRL.setEnabled(false);
                } else {
                    endDateRL.setEnabled(true);
                    int monthEndIndex = findMonthIndex(educationDetailsModel.getEdEndMonth());
                    int yearEndIndex = findYearIndex(educationDetailsModel.getEdEndYear());
                    monthEndSpinner.setSelection(monthEndIndex);
                    yearEndSpinner.setSelection(yearEndIndex);
                    monthEndSpinner.setEnabled(true);
                    yearEndSpinner.setEnabled(true);
                    currentlyStudying.setChecked(false);
                    endDateLayout.setVisibility(View.VISIBLE);
                }
            }
            // The arrays start from the stored values; spinner selection callbacks overwrite them
            // with whatever selection they report.
            startYear[0] = educationDetailsModel.getEdStartYear();
            endYear[0] = educationDetailsModel.getEdEndYear();
            startMonth[0] = educationDetailsModel.getEdStartMonth();
            endMonth[0] = educationDetailsModel.getEdEndMonth();
            if (educationDetailsModel.getEdEndYear() == -1) {
                tin_endYear.getEditText().setEnabled(false);
                tin_endYear.getEditText().setText("Present");
                currentlyStudying.setChecked(true);
                endDateLayout.setVisibility(View.GONE);
                yearEndSpinner.setEnabled(false);
                monthEndSpinner.setEnabled(false);
            }
        } else {
            // A new entry starts at the current month and year and as ongoing; endYear and
            // endMonth stay at the zero from new int[1] until saving replaces them with -1.
            Calendar now = Calendar.getInstance();
            int yyyy = now.get(Calendar.YEAR);
            int mm = now.get(Calendar.MONTH) + 1;
            int monthIndex = findMonthIndex(mm);
            int yearIndex = findYearIndex(yyyy);
            monthSpinner.setSelection(monthIndex);
            yearSpinner.setSelection(yearIndex);
            startYear[0] = yyyy;
            startMonth[0] = mm;

            tin_endYear.setEnabled(false);
            currentlyStudying.setChecked(true);
            endDateLayout.setVisibility(View.GONE);
            monthEndSpinner.setEnabled(false);
            yearEndSpinner.setEnabled(false);
        }

        college.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The institute error is cleared as soon as any text is typed.
                if (college.length() > 0) {
                    tin_institute.setError("");
                    tin_institute.setErrorEnabled(false);
                }
            }
        });
        // Position i is converted back to month i + 1 through getMonths.
        monthEndSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                endMonth[0] = getMonths().get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                startMonth[0] = getMonths().get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Position i is converted back to year 1900 + i through getYears.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                startYear[0] = getYears().get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        yearEndSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                endYear[0] = getYears().get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        closePopup.setOnClickListener(v -> dialog.dismiss());

        tin_degree.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tin_degree.getEditText().length() > 0) {
                    tin_degree.setErrorEnabled(false);
                    tin_degree.setError("");
                }

            }
        });
        // The save listener gets the same array objects the spinner listeners write into, so it
        // reads the latest values they stored when the button is pressed.
        savePopup.setOnClickListener(new EducationEntryClickListener(this, tin_institute, currentlyStudying,
                startYear, endYear, endMonth, year, type, position, tin_degree, tin_specialization,
                startMonth, recyclerView));

        // Checking the box shows "Present" in the end field and hides the end date row; unchecking
        // empties the field and shows the row again. The -1 end values are only set when saving.
        currentlyStudying.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                monthEndSpinner.setEnabled(false);
                yearEndSpinner.setEnabled(false);
                tin_endYear.getEditText().setEnabled(false);
                tin_endYear.getEditText().setText("Present");
                endDateLayout.setVisibility(View.GONE);

            } else {
                monthEndSpinner.setEnabled(true);
                yearEndSpinner.setEnabled(true);
                tin_endYear.getEditText().setEnabled(true);
                tin_endYear.getEditText().setText("");
                endDateLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the add or edit dialog for a work entry, with title, company and city fields that
     * fetch suggestions as the user types. "old" fills it from userProfile's entry at position;
     * "new" starts at the current month and year as a current job. Choices and the company logo
     * are kept in one-element arrays for the save listener.
     */
    public void showWorkDialog(String type, int position, RecyclerView recyclerView) {
        dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // setStatusBarColor exists from API 21, so both the activity's and the dialog's status bar
        // are only recoloured there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.text_blue));
            dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.text_blue));
        }
        // Makes the dialog fill the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        LayoutInflater inflater = getActivity().getLayoutInflater();
        View workDialogView = inflater.inflate(R.layout.job_entry_dialog, null);

        TextInputLayout tin_title = workDialogView.findViewById(R.id.tin_title);
        TextInputLayout tin_org = workDialogView.findViewById(R.id.tin_org);
        TextInputLayout tin_loc = workDialogView.findViewById(R.id.tin_loc);
        TextInputLayout tin_startYear = workDialogView.findViewById(R.id.tin_startYear);
        TextInputLayout tin_endYear = workDialogView.findViewById(R.id.tin_endYear);
        AutoCompleteTextView org = workDialogView.findViewById(R.id.actv_org);
        AutoCompleteTextView title = workDialogView.findViewById(R.id.actv_Title);
        AutoCompleteTextView city = workDialogView.findViewById(R.id.actv_loc);
        CheckBox currentlyWorking = workDialogView.findViewById(R.id.currentlyWorking);
        RelativeLayout endDateRL = workDialogView.findViewById(R.id.endDateRL);
        Spinner monthSpinner = workDialogView.findViewById(R.id.monthSelector);
        Spinner yearSpinner = workDialogView.findViewById(R.id.yearSelector);
        Spinner monthEndSpinner = workDialogView.findViewById(R.id.monthEndSelector);
        Spinner yearEndSpinner = workDialogView.findViewById(R.id.yearEndSelect);

        ImageView delete = workDialogView.findViewById(R.id.delete);
        TextView toolbarContentTv = workDialogView.findViewById(R.id.entryTitle);
        TextView delTxt = workDialogView.findViewById(R.id.textt);
        delTxt.setOnClickListener(v -> {
            delete.performClick();
        });
        if (type.equalsIgnoreCase("old")) {

            toolbarContentTv.setText("Edit Experience");
            delete.setVisibility(View.INVISIBLE);
            delTxt.setVisibility(View.VISIBLE);
        } else {
            toolbarContentTv.setText("Add Experience");
            delTxt.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

        RelativeLayout endDateRl = workDialogView.findViewById(R.id.endDateRL);
        ArrayList<Integer> years = getYears();
        if (years != null && years.size() > 0) {
            yearEndSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, years));
            yearEndSpinner.setSelection(years.size() - 1);
            yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, years));
            yearSpinner.setSelection(years.size() - 1);
            String[] monthNames = getResources().getStringArray(R.array.dates);

            monthSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, monthNames));
            monthSpinner.setSelection(0);
            monthEndSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.list_header, monthNames));
            monthEndSpinner.setSelection(0);
        }

        String[] id = {""};


        int[] startYear = new int[1];
        int[] startMonth = new int[1];
        int[] endYear = new int[1];
        int[] endMonth = new int[1];

        // Starts with the stored logo for an old entry and is replaced when a company suggestion
        // is picked; the save listener receives it as the logo to store.
        String[] orgLogo = {""};

        ImageView closePopup = workDialogView.findViewById(R.id.iv_editclose);
        Button savePopup = workDialogView.findViewById(R.id.btn_saveInfo);

        dialog.setContentView(workDialogView);
        dialog.show();


        if (type.equalsIgnoreCase("old")) {

            WorkHistoryModel workHistoryModel = userProfile.getWorkHistory().get(position);
            tin_title.getEditText().setText(workHistoryModel.getTitle());

            tin_loc.getEditText().setText(workHistoryModel.getCity());
            tin_org.getEditText().setText(workHistoryModel.getOrg());

            orgLogo[0] = workHistoryModel.getOrgLogo();

            // For a job with end year 0 or -1 the end spinners are disabled and the start spinners
            // are set further down; for a finished job both ranges are set here and the end row
            // shown.
            if (workHistoryModel.getJobEndYear() == -1 || workHistoryModel.getJobEndYear() == 0) {
                yearEndSpinner.setEnabled(false);
                monthEndSpinner.setEnabled(false);
            } else {
                yearEndSpinner.setEnabled(true);
                monthEndSpinner.setEnabled(true);
                int monthIndex = findMonthIndex(workHistoryModel.getJobStartMonth());
                int yearIndex = findYearIndex(workHistoryModel.getJobStartYear());
                monthSpinner.setSelection(monthIndex);
                yearSpinner.setSelection(yearIndex);
                int monthEndIndex = findMonthIndex(workHistoryModel.getJobEndMonth());
                int yearEndIndex = findYearIndex(workHistoryModel.getJobEndYear());
                monthEndSpinner.setSelection(monthEndIndex);
                yearEndSpinner.setSelection(yearEndIndex);
                currentlyWorking.setChecked(false);
                endDateRl.setVisibility(View.VISIBLE);

            }

            startYear[0] = workHistoryModel.getJobStartYear();
            endYear[0] = workHistoryModel.getJobEndYear();
            startMonth[0] = workHistoryModel.getJobStartMonth();
            endMonth[0] = workHistoryModel.getJobEndMonth();
            // A start year of 0 means no start was stored, so the entry is shown starting now and
            // as a current job.
            if (workHistoryModel.getJobStartYear() == 0) {
                Calendar calendar1 = Calendar.getInstance();
                int yyyy = calendar1.get(Calendar.YEAR);
                int mm = calendar1.get(Calendar.MONTH) + 1;
                int monthIndex = findMonthIndex(mm);
                int yearIndex = findYearIndex(yyyy);
                monthSpinner.setSelection(monthIndex);
                yearSpinner.setSelection(yearIndex);
                startYear[0] = yyyy;
                startMonth[0] = mm;
                currentlyWorking.setChecked(true);
                endDateRL.setVisibility(View.GONE);

            } else {
                int monthIndex = findMonthIndex(startMonth[0]);
                int yearIndex = findYearIndex(startYear[0]);
                monthSpinner.setSelection(monthIndex);
                yearSpinner.setSelection(yearIndex);
            }
            id[0] = workHistoryModel.getPlaceId();

            // An ongoing job's disabled end spinners are set to the current month and year so they
            // do not show 1900.
            if (workHistoryModel.getJobEndYear() == -1) {
                tin_endYear.getEditText().setEnabled(false);
                currentlyWorking.setChecked(true);
                endDateRL.setVisibility(View.GONE);
                yearEndSpinner.setEnabled(false);
                monthEndSpinner.setEnabled(false);
                Calendar calendar1 = Calendar.getInstance();
                int yyyy = calendar1.get(Calendar.YEAR);
                int mm = calendar1.get(Calendar.MONTH) + 1;
                int monthEndIndex = findMonthIndex(mm);
                int yearEndIndex = findYearIndex(yyyy);
                yearEndSpinner.setSelection(yearEndIndex);
                monthEndSpinner.setSelection(monthEndIndex);
            } else {
                if (workHistoryModel.getJobEndYear() == 0) {

                    yearEndSpinner.setEnabled(false);
                    monthEndSpinner.setEnabled(false);
                }
            }

        } else {
            Calendar calendar1 = Calendar.getInstance();
            int yyyy = calendar1.get(Calendar.YEAR);
            int mm = calendar1.get(Calendar.MONTH) + 1;
            int monthIndex = findMonthIndex(mm);
            int yearIndex = findYearIndex(yyyy);
            monthSpinner.setSelection(monthIndex);
            yearSpinner.setSelection(yearIndex);
            startYear[0] = yyyy;
            startMonth[0] = mm;

            // A new job starts as current, with the end row hidden and the end spinners disabled.
            currentlyWorking.setChecked(true);
            endDateRl.setVisibility(View.GONE);
            monthEndSpinner.setSelection(monthIndex);
            monthEndSpinner.setEnabled(false);
            yearEndSpinner.setEnabled(false);
        }

        closePopup.setOnClickListener(v -> {
            dialog.dismiss();
        });


        org.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The company field clears its error once it has text, then fetches company
                // suggestions on any non-empty text, with no length minimum.
                if (!isTextEmpty(tin_org.getEditText())) {
                    tin_org.setErrorEnabled(false);
                    tin_org.setError("");
                }
                if (isTextEmpty(org)) {
                    return;
                }
                fetchCompanySuggestions(org.getText().toString(), org);
            }
        });

        city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (tin_loc.getEditText().length() > 0) {
                    tin_loc.setErrorEnabled(false);
                    tin_loc.setError("");
                }

                // Places are fetched on each change, whatever the length; the results go into the
                // shared placePredictions that the city click handler reads.
                fetchPlaceSuggestions(city.getText().toString(), city);
            }
        });

        delete.setOnClickListener(v -> {
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
            alert.setTitle("DELETE");
            alert.setMessage("Are you sure you want to delete the experience?");
            alert.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });
            alert.setPositiveButton("Delete", (dialog, which) -> {
                deleteEntry(position, "work", jobsRecycler);
                dialog.dismiss();
            });
            alert.show();
        });

        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (tin_title.getEditText().length() > 0) {
                    tin_title.setErrorEnabled(false);
                    tin_title.setError("");
                }
                // The typed title is appended to the suggestion query; VolleyUtils.loadSuggestions
                // is handed the title field along with the URL.
                String url = "https://suggest.naukri.com/suggest/autosuggest?query=" + title.getText().toString() +
                        "&appId=YOUR_APP_ID&category=title&limit=4&version=1.1.0";
                VolleyUtils.getInstance().loadSuggestions(context, Request.Method.GET, null, title, url, "");
            }
        });

        // Only the part before the first comma is kept: a suggestion "Pune, Maharashtra, India"
        // fills the field with "Pune". The picked place id is kept in id as well.
        city.setOnItemClickListener((parent, view, position1, id1) -> {
            String cityAutoComplete = placePredictions.get(position1).getDescription();

            if (!cityAutoComplete.equalsIgnoreCase("")) {
                if (cityAutoComplete.contains(",")) {
                    cityAutoComplete = cityAutoComplete.substring(0, cityAutoComplete.indexOf(","));
                }
            }
            city.setText(cityAutoComplete);
            city.setSelection(cityAutoComplete.length());
            id[0] = placePredictions.get(position1).getPlace_id();
        });

        // Only the logo is taken here; the dropdown fills the field's text itself from the names
        // adapter, whose rows match orgPredictions by index.
        org.setOnItemClickListener((parent, view, position1, id1) -> {
            if (orgPredictions != null) {
                if (orgPredictions.size() > 0) {
                    String logo = orgPredictions.get(position1).getLogo();
                    orgLogo[0] = logo;
                }
            }
        });
        // The start and end text fields take no keyboard input, being not focusable and of input
        // type none; a focus change on the surrounding layout is turned into a click on it.
        tin_startYear.getEditText().setFocusable(false);
        tin_startYear.getEditText().setInputType(InputType.TYPE_NULL);
        tin_startYear.setOnFocusChangeListener((v, gainFocus) -> {
            if (gainFocus) {
                tin_startYear.performClick();
            }
        });
        tin_endYear.setOnFocusChangeListener((v, gainFocus) -> {
            if (gainFocus) {
                tin_endYear.performClick();
            }
        });
        tin_endYear.getEditText().setFocusable(false);
        tin_endYear.getEditText().setInputType(InputType.TYPE_NULL);
        monthEndSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                endMonth[0] = getMonths().get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                startMonth[0] = getMonths().get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                startYear[0] = getYears().get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        yearEndSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                endYear[0] = getYears().get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Checking the box disables the end spinners and hides the end row; unchecking brings them
        // back. The -1 end values are only set when saving.
        currentlyWorking.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                yearEndSpinner.setEnabled(false);
                monthEndSpinner.setEnabled(false);
                endDateRL.setVisibility(View.GONE);

            } else {
                yearEndSpinner.setEnabled(true);
                monthEndSpinner.setEnabled(true);
                endDateRL.setVisibility(View.VISIBLE);
            }
        });
        // As in the education dialog, the listener receives the arrays the spinners update, plus
        // the text fields and the logo holder.
        savePopup.setOnClickListener(new JobEntryClickListener(this, tin_title, tin_org, currentlyWorking, startYear,
                startMonth, endYear, endMonth, type, position, city, org, title, orgLogo));
    }

    /**
     * Checks and saves one education entry, then posts the whole profile. The institution name is
     * required, and start and end years are checked against each other and against currentYear.
     * The edited list is then sent through updateProfile with type "edu".
     */
    public void saveEducation(TextInputLayout tin_institution, CheckBox currentlyStudying, int[] startYear, int[] endYear, int[] endMonth, int currentYear,
                              String type, int position, TextInputLayout tin_degree,
                              TextInputLayout tin_specialization, int[] startMonth, RecyclerView recyclerView, View v) {
        EducationDetailsModel educationDetailsModel;

        if (tin_institution.getEditText().length() == 0) {
            tin_institution.setError("Please enter college name ");
            return;
        }
        if (!currentlyStudying.isChecked()) {
            // Only years are compared here, so a start in November and an end in March of the same
            // year passes.
            if (startYear[0] > endYear[0]) {
                Toast.makeText(getActivity(), "start date cannot be less than end date", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            // -1 is the stored marker for an entry still in progress, read back as "Present" by
            // showEducationDialog.
            endMonth[0] = -1;
            endYear[0] = -1;
        }


        // A start year after currentYear is refused either way, and for a finished entry so is an
        // end year after it; currentYear is the year taken when the dialog was built.
        if (currentlyStudying.isChecked()) {
            if (startYear[0] > currentYear) {
                Toast.makeText(getActivity(), "start date cannot be greater than current date", Toast.LENGTH_LONG).show();
                return;
            }

        } else {

            if (startYear[0] > currentYear) {
                Toast.makeText(getActivity(), "start date cannot be greater than current date", Toast.LENGTH_LONG).show();
                return;
            }
            if (endYear[0] > currentYear) {
                Toast.makeText(getActivity(), "End date cannot be greater than current date", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // "old" changes the object already held in the fragment's list; "new" creates one.
        if (type.equalsIgnoreCase("old")) {
            educationDetailsModel = userProfile.getEducationData().get(position);
        } else {
            educationDetailsModel = new EducationDetailsModel();
        }

        // Text from the last hyphen onward is dropped, so "BSc-Physics" is stored as "BSc"; text
        // without a hyphen is kept whole.
        String degreeCode = tin_degree.getEditText().getText().toString();
        if (degreeCode.contains("-")) {
            degreeCode = degreeCode.substring(0, degreeCode.lastIndexOf("-"));
        }
        educationDetailsModel.setDegree(degreeCode);
        educationDetailsModel.setInstituteName(tin_institution.getEditText().getText().toString());
        educationDetailsModel.setSpecialization(tin_specialization.getEditText().getText().toString());
        educationDetailsModel.setEdEndYear(endYear[0]);
        educationDetailsModel.setEdEndMonth(endMonth[0]);

        educationDetailsModel.setEdStartMonth(startMonth[0]);
        educationDetailsModel.setEdStartYear(startYear[0]);
        UserProfilePreferences userProfilePreferences = UserProfilePreferences.getInstance();
        if (userProfilePreferences != null) {
            // A fresh copy is loaded from preferences and shadows the field; its lists receive the
            // change and are sent, while the picture value comes from the field's profile, or null
            // when a removal is staged.
            UserProfileData userProfile = userProfilePreferences.loadUserProfile(getActivity());
            UserProfileData userProfileData = new UserProfileData();
            userProfileData.setFirstName(firstNameInput.getText().toString());
            userProfileData.setLastName(lastNameInput.getText().toString());
            if (selectedPrediction != null) {
                userProfileData.setPlaceId(selectedPrediction.getPlace_id());
                userProfileData.setCity(selectedPrediction.getCity());
                userProfileData.setState(selectedPrediction.getState());
                userProfileData.setZip(selectedPrediction.getZip());
            } else {
                userProfileData.setCity(getTrimmedText(locationInput));
            }
            base64Pic = this.userProfile.getProfilePic();
            if (picRemoved) {
                base64Pic = null;
            }
            userProfileData.setProfilePic(base64Pic);
            userProfileData.setCompany(orgInput.getText().toString());
            userProfileData.setJobTitle(jobTitleInput.getText().toString());
            if (type.equalsIgnoreCase("new")) {
                userProfile.getEducationData().add(educationDetailsModel);
            } else {
                // An edit replaces the entry at the same position, so the list order is kept.
                userProfile.getEducationData().remove(position);
                userProfile.getEducationData().add(position, educationDetailsModel);
            }
            userProfileData.setWorkHistory(userProfile.getWorkHistory());
            userProfileData.setEducationData(userProfile.getEducationData());
            ProgressDialog p = new ProgressDialog(getActivity());
            p.setMessage("Please wait, updating your profile");
            p.setCancelable(false);
            p.show();
            updateProfile(userProfileData, p, "edu", recyclerView);

        }
    }

    /**
     * Checks and saves one work entry, then posts the whole profile. Title and organization are
     * required, and dates are compared as months counted from year zero, against each other and
     * against the current month. The edited list is then sent through updateProfile with type
     * "work".
     */
    public void saveWork(TextInputLayout titleLayout, TextInputLayout orgLayout, CheckBox currentlyWorking, int[] startYear, int[] startMonth, int[] endYear, int[] endMonth, String type, int position, AutoCompleteTextView city
            , AutoCompleteTextView org, AutoCompleteTextView title, String[] orgLogo, View view) {
        WorkHistoryModel workHistoryModel;
        if (titleLayout.getEditText().length() == 0) {
            titleLayout.setError("Please enter job title ");
            return;
        }

        if (orgLayout.getEditText().length() == 0) {
            orgLayout.setError("Please enter your organization ");
            return;
        }
        if (!currentlyWorking.isChecked()) {
            // Dates become month counts: a start in November of year Y is Y*12+11 and an end in
            // February of Y+1 is Y*12+14, so the end is later and the check passes.
            if ((startYear[0] * 12 + startMonth[0]) > (endYear[0] * 12 + endMonth[0])) {
                Toast.makeText(getActivity(), "End date should be greater than start data", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            endMonth[0] = -1;
            endYear[0] = -1;
        }

        Calendar calendar1 = Calendar.getInstance();
        int yyyy = calendar1.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to match the 1 to 12 values the spinners
        // store.
        int mm = calendar1.get(Calendar.MONTH) + 1;

        if (currentlyWorking.isChecked()) {
            // A start after the current month is refused, and for a finished job so is an end
            // after it.
            if ((startMonth[0] + startYear[0] * 12) > (mm + yyyy * 12)) {
                Toast.makeText(getActivity(), "start date cannot be greater than current date", Toast.LENGTH_LONG).show();
                return;
            }

        } else {

            if ((startMonth[0] + startYear[0] * 12) > (mm + yyyy * 12)) {
                Toast.makeText(getActivity(), "start date cannot be greater than current date", Toast.LENGTH_LONG).show();
                return;
            }

            if ((endMonth[0] + endYear[0] * 12) > (mm + yyyy * 12)) {
                Toast.makeText(getActivity(), "End date cannot be greater than current date", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // "old" changes the object already held in the fragment's list; "new" creates one.
        if (type.equalsIgnoreCase("old")) {
            workHistoryModel = userProfile.getWorkHistory().get(position);

        } else {
            workHistoryModel = new WorkHistoryModel();
        }
        workHistoryModel.setCity(city.getText().toString());
        workHistoryModel.setOrg(org.getText().toString());
        workHistoryModel.setTitle(title.getText().toString());


        workHistoryModel.setJobStartMonth(startMonth[0]);
        workHistoryModel.setJobStartYear(startYear[0]);
        workHistoryModel.setJobEndMonth(endMonth[0]);
        workHistoryModel.setJobEndYear(endYear[0]);
        workHistoryModel.setOrgLogo(orgLogo[0]);
        UserProfilePreferences userProfilePreferences = UserProfilePreferences.getInstance();

        if (userProfilePreferences != null) {
            // A fresh copy is loaded from preferences and shadows the field; its lists get the
            // change and are sent.
            UserProfileData userProfile = userProfilePreferences.loadUserProfile(getActivity());
            UserProfileData userProfileData = new UserProfileData();
            userProfileData.setFirstName(firstNameInput.getText().toString());
            userProfileData.setLastName(lastNameInput.getText().toString());
            if (selectedPrediction != null) {
                userProfileData.setPlaceId(selectedPrediction.getPlace_id());
                userProfileData.setCity(selectedPrediction.getCity());
                userProfileData.setState(selectedPrediction.getState());
                userProfileData.setZip(selectedPrediction.getZip());
            } else {
                userProfileData.setCity(getTrimmedText(locationInput));
            }
            base64Pic = this.userProfile.getProfilePic();
            if (picRemoved) {
                base64Pic = null;
            }
            userProfileData.setProfilePic(base64Pic);
            userProfileData.setCompany(orgInput.getText().toString());
            userProfileData.setJobTitle(jobTitleInput.getText().toString());
            if (type.equalsIgnoreCase("new")) {
                userProfile.getWorkHistory().add(workHistoryModel);
            } else {
                userProfile.getWorkHistory().remove(position);
                userProfile.getWorkHistory().add(position, workHistoryModel);
            }
            userProfileData.setWorkHistory(userProfile.getWorkHistory());
            userProfileData.setEducationData(userProfile.getEducationData());
            ProgressDialog p = new ProgressDialog(getActivity());
            p.setMessage("Please wait, updating your profile");
            p.setCancelable(false);
            p.show();
            // saveWork has no recycler parameter, so the work list recycler is passed whichever
            // way the dialog was opened.
            updateProfile(userProfileData, p, "work", jobsRecycler);


        }
    }

    /**
     * Removes an education or work entry at position and posts the whole profile. The removal is
     * made on userProfile's own lists, so it shows in memory at once. When the progress dialog
     * closes, the matching recycler gets a new adapter.
     */
    public void deleteEntry(int position, String type, RecyclerView recyclerView) {
        UserProfileData userProfileData = new UserProfileData();
        userProfileData.setFirstName(firstNameInput.getText().toString());
        userProfileData.setLastName(lastNameInput.getText().toString());
        if (selectedPrediction != null) {
            userProfileData.setPlaceId(selectedPrediction.getPlace_id());
            userProfileData.setCity(selectedPrediction.getCity());
            userProfileData.setState(selectedPrediction.getState());
            userProfileData.setZip(selectedPrediction.getZip());
        } else {
            userProfileData.setCity(getTrimmedText(locationInput));
        }
        // A staged removal sends null; otherwise a waiting new picture in base64Pic is kept, and
        // only an empty one falls back to the stored value.
        if (picRemoved) {
            base64Pic = null;
        } else {
            if (StringUtils.isEmpty(base64Pic)) {
                base64Pic = userProfile.getProfilePic();
            }

        }

        userProfileData.setProfilePic(base64Pic);

        userProfileData.setCompany(orgInput.getText().toString());
        userProfileData.setJobTitle(jobTitleInput.getText().toString());
        ArrayList<WorkHistoryModel> workHistory = userProfile.getWorkHistory();
        ArrayList<EducationDetailsModel> educationDetailsModels = userProfile.getEducationData();
        // Any type other than "work" removes from the education list.
        if (type.equalsIgnoreCase("work")) {
            workHistory.remove(position);
        } else {
            educationDetailsModels.remove(position);
        }
        userProfileData.setEducationData(educationDetailsModels);
        userProfileData.setWorkHistory(workHistory);
        ProgressDialog p = new ProgressDialog(getActivity());
        p.setMessage("Please wait, updating your profile");
        p.setCancelable(false);
        p.show();
        updateProfile(userProfileData, p, type, recyclerView);

        // The listener is set after updateProfile has queued the request but before any answer,
        // because Volley delivers responses on the main thread this code is running on.
        p.setOnDismissListener(dialog -> {
            RecyclerView.Adapter adapter;
            RecyclerView targetRecycler;
            if (type.equalsIgnoreCase("work")) {
                // A null recycler skips the rebuild; the lists are still redrawn through
                // populateProfileViews after a successful update.
                if (recyclerView == null) {
                    return;
                }
                // Built from userProfile, which holds the server's lists once the update
                // succeeded.
                adapter = new JobListAdapter(getActivity(), userProfile.getWorkHistory(), jobsRecycler, this);
                targetRecycler = jobsRecycler;
            } else {
                if (recyclerView == null) {
                    return;
                }
                adapter = new EducationListAdapter(userProfile.getEducationData(), eduItemClickListener);
                targetRecycler = eduRecycler;
            }
            targetRecycler.setAdapter(adapter);

        });
    }

    /**
     * Posts userProfileData as JSON with the stored bearer token. On a response it returns the
     * screen to view mode, copies the returned profile into userProfile, saves it, redraws the
     * header and lists, closes the progress dialog and lets refreshListAdapter close any entry
     * dialog. On an error it only closes the progress dialog and shows a toast.
     */
    private void updateProfile(UserProfileData userProfileData, ProgressDialog p, String type, RecyclerView recyclerView) {

        // Serialised once here; getBody below returns the UTF-8 bytes of this string.
        String bodyJson = new Gson().toJson(userProfileData);

        StringRequest updateProfileRequest = new StringRequest(Request.Method.POST, "https://api.profile-app.example//api/Account/UpdateUserInfo", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                if (response != null) {
                    cancelButton.setVisibility(View.GONE);
                    saveButton.setVisibility(View.GONE);
                    firstNameInput.setEnabled(false);
                    lastNameInput.setEnabled(false);
                    jobTitleInput.setEnabled(false);
                    orgInput.setEnabled(false);
                    locationInput.setEnabled(false);
                    topSection.setVisibility(View.VISIBLE);
                    rootLayout.setVisibility(View.GONE);
                    // The response body is read as a profile and copied field by field into
                    // userProfile instead of replacing it, so fields that are not copied keep
                    // their earlier values.
                    UserProfileData updatedProfile = new Gson().fromJson(response, UserProfileData.class);

                    userProfile.setFirstName(updatedProfile.getFirstName());
                    firstNameInput.setText(updatedProfile.getFirstName());
                    userProfile.setLastName(updatedProfile.getLastName());
                    lastNameInput.setText(updatedProfile.getLastName());
                    userProfile.setJobTitle(updatedProfile.getJobTitle());
                    jobTitleInput.setText(updatedProfile.getJobTitle());
                    userProfile.setOrganization(updatedProfile.getOrganization());
                    userProfile.setWorkHistory(updatedProfile.getWorkHistory());
                    userProfile.setEducationData(updatedProfile.getEducationData());
                    userProfile.setCity(updatedProfile.getCity());
                    userProfile.setState(updatedProfile.getState());
                    userProfile.setZip(updatedProfile.getZip());
                    userProfile.setPhone(updatedProfile.getPhone());
                    userProfile.setProfileComplete(updatedProfile.isProfileComplete());
                    userProfile.setProfilePic(updatedProfile.getProfilePic());
                    userProfile.setResume(updatedProfile.getResume());


                    // Saved before populateProfileViews, which reloads userProfile from
                    // preferences and would otherwise drop these changes.
                    UserProfilePreferences.getInstance().saveUserProfile(getActivity(), userProfile);

                    populateProfileViews();

                    p.dismiss();

                    editMode = -1;

                    Toast.makeText(getActivity(), "Profile updated.", Toast.LENGTH_LONG).show();
                    // type and recyclerView decide which list, if any, gets a new adapter and
                    // whether the entry dialog closes.
                    refreshListAdapter(type, recyclerView);

                } else {
                    p.dismiss();

                    Toast.makeText(getActivity(), "Unable to update profile. Please try again.", Toast.LENGTH_LONG).show();

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                p.dismiss();
                Toast.makeText(getActivity(), "Unable to update profile. Please try again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                // Returns null only when the string is null or UTF-8 is reported unsupported.
                byte[] body = null;
                try {
                    body = bodyJson == null ? null : bodyJson.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.d("Unsupported Encoding while trying to get the bytes of %s using %s", bodyJson, "utf-8");
                    ApplicationClass.getInstance().logError(uee, getClass());
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + " " + AccessTokenPreference.getInstance().loadAccessToken(getActivity()).getAccess_token());
                return headers;
            }
        };

        // 15-second socket timeout with Volley's default retry count and backoff.
        int socketTimeout = 15000;
        com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        updateProfileRequest.setRetryPolicy(policy);
        ApplicationClass.getInstance().addToRequestQueue(updateProfileRequest);

    }

    /**
     * Copies a profile returned by the resume calls into userProfile, including the last upload
     * time, and saves it. After a delete only the note text changes; after an upload the card is
     * switched to show the file name and upload time.
     */
    private void applyProfileData(UserProfileData userProfileData, boolean isFromDelete, String extension) {

        userProfile.setFirstName(userProfileData.getFirstName());
        firstNameInput.setText(userProfileData.getFirstName());
        userProfile.setLastName(userProfileData.getLastName());
        lastNameInput.setText(userProfileData.getLastName());
        userProfile.setJobTitle(userProfileData.getJobTitle());
        jobTitleInput.setText(userProfileData.getJobTitle());
        userProfile.setOrganization(userProfileData.getOrganization());
        userProfile.setWorkHistory(userProfileData.getWorkHistory());
        userProfile.setEducationData(userProfileData.getEducationData());
        userProfile.setCity(userProfileData.getCity());
        userProfile.setState(userProfileData.getState());
        userProfile.setZip(userProfileData.getZip());
        userProfile.setPhone(userProfileData.getPhone());
        userProfile.setProfileComplete(userProfileData.isProfileComplete());
        userProfile.setProfilePic(userProfileData.getProfilePic());
        userProfile.setResume(userProfileData.getResume());
        userProfile.setLastResumeUpload(userProfileData.getLastResumeUpload());

        UserProfilePreferences.getInstance().saveUserProfile(getActivity(), userProfile);
        if (isFromDelete) {
            noteView.setText(getResources().getString(R.string.yesResume) + " " + getResources().getString(R.string.resumeText));
        } else {
            // Posted to the UI thread so the view changes run on the main thread whichever thread
            // calls this.
            getActivity().runOnUiThread(() -> {
                if (resumeLinkView != null) {
                    resumeErrorView.setVisibility(View.GONE);
                    resumeLinkView.setVisibility(View.VISIBLE);
                    uploadTimeView.setVisibility(View.VISIBLE);
                    addResumeIcon.setVisibility(View.GONE);
                    resumeLayout.setVisibility(View.VISIBLE);
                    noteView.setText(getResources().getString(R.string.noResume) + " " + getResources().getString(R.string.resumeText));

                    resumeLinkView.setText(userProfile.getResumeName());
                    if (userProfile.getLastResumeUpload() != null) {
                        String input = userProfile.getLastResumeUpload();
                        // Same time handling as in bindResumeViews: the "Z" marker is split off,
                        // the rest read as UTC and shown in the device zone.
                        String[] values = input.split("Z");
                        try {
                            String rem = values[0];
                            SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));

                            Date date = iso8601Format.parse(rem);
                            String rs = new SimpleDateFormat("dd MMMM yyyy hh:mm a").format(date);
                            uploadTimeView.setVisibility(View.VISIBLE);
                            uploadTimeView.setText("Uploaded on " + rs + ".");

                        } catch (ParseException e) {
                            ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
                        }
                    } else {
                        uploadTimeView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Runs after a successful update. For "work" or "edu", when an entry dialog is open it is
     * closed and, given a recycler, a new adapter is set on it from userProfile's list. Other
     * types such as "profile" do nothing here.
     */
    private void refreshListAdapter(String type, RecyclerView rv) {
        if (type.equalsIgnoreCase("work")) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (rv != null) {
                    JobListAdapter jobListAdapter = new JobListAdapter(getActivity(), userProfile.getWorkHistory(), jobsRecycler, this);
                    rv.setAdapter(jobListAdapter);
                    userProfile.getWorkHistory().size();
                }
            }
        } else if (type.equalsIgnoreCase("edu")) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (rv != null) {
                    EducationListAdapter educationListAdapter = new EducationListAdapter(userProfile.getEducationData(), eduItemClickListener);
                    rv.setAdapter(educationListAdapter);
                }

            }
        }
    }

    /**
     * Result handler for request codes 1000, 1001 and 1002. A grant for 1000 opens the image
     * picker, for 1001 starts the download, and for 1002 does nothing further. A denial for any of
     * them shows a toast and a non-cancellable dialog asking for the permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1000: {
                // Only the first permission's result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // permission was granted
                    ImagePicker.pickImage(EditProfileFragment.this, "Select your image:");

                } else {
                    Toast.makeText(getActivity(), " Linkwell requires permissions to run.", Toast.LENGTH_LONG).show();
                    androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("Permission required");
                    alertDialog.setMessage("Linkwell requires few app level permissions to continue and serve you in a better way. So please accept app permissions. ");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    alertDialog.show();
                }
                break;
            }
            case 1001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // permission was granted
                    downloadResume();
                } else {
                    Toast.makeText(getActivity(), " Linkwell requires permissions to run.", Toast.LENGTH_LONG).show();
                    androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("Permission required");
                    alertDialog.setMessage("Linkwell requires few app level permissions to continue and serve you in a better way. So please accept app permissions. ");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    alertDialog.show();
                    Toast.makeText(getActivity(), " Linkwell requires permissions to use this feature.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1002: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // permission was granted
                    break;
                }
                Toast.makeText(getActivity(), " Linkwell requires permissions to run.", Toast.LENGTH_LONG).show();
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                alertDialog.setTitle("Permission required");
                alertDialog.setMessage("Linkwell requires few app level permissions to continue and serve you in a better way. So please accept app permissions. ");
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                });
                alertDialog.show();
                break;
            }

        }
    }

    /**
     * Volley request whose result is the raw response body as bytes, used for the resume download.
     * The response headers are kept in responseHeaders.
     */
    class InputStreamVolleyRequest extends Request<byte[]> {
        public Map<String, String> responseHeaders;
        private final Response.Listener<byte[]> responseListener;
        private Map<String, String> requestParams;

        public InputStreamVolleyRequest(int method, String mUrl, Response.Listener<byte[]> listener, Response.ErrorListener errorListener,
                                        HashMap<String, String> requestParams) {
            super(Method.GET, mUrl, errorListener);
            // this request would never use cache.
            setShouldCache(false);
            this.responseListener = listener;
            this.requestParams = requestParams;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            responseHeaders = response.headers;
            return Response.success(response.data,
                    HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(byte[] response) {
            responseListener.onResponse(response);

        }

        @Override
        protected Map<String, String> getParams() {
            // Returns the map given to the constructor; the resume download passes null.
            return requestParams;
        }
    }


    /**
     * Sends the cached copy as a multipart part named "file", together with the file name, through
     * the app's API service. On success the returned profile goes to applyProfileData, which
     * switches the card to show the new resume.
     */
    private void uploadResume(String pickedFilePath, String extension) {
        File file = new File(pickedFilePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Call<UserProfileData> call = ApplicationClass.getInstance().getApiServices().uploadResume(body, file.getName());
        RetroService webService = new RetroService();
        webService.enqueue(this, call, userProfileData -> {
            if (getActivity() == null) return;
            applyProfileData(userProfileData, false, extension);
        });
    }

    /**
     * Checks a picked resume and sets the error view to match. A file over the size limit, or one
     * of the listed document extensions, sets a message that is shown and makes the method return
     * false; anything else hides the error view and returns true.
     */
    private boolean validateResumeFile(@Nullable File file, String extension) {
        String message = null;
        // length() divided by 1024 is kilobytes, so the limit is 2048 KB: a 3,000,000-byte file
        // gives 2929 and is over it. A null file skips the size check.
        if (file != null && (file.length() < 0 || (file.length() / 1024) > 2 * 1024)) {
            message = getString(R.string.error_resume_size);
        } else if ("doc".equalsIgnoreCase(extension) || "docx".equalsIgnoreCase(extension) ||
                "msword".equalsIgnoreCase(extension) ||
                "vnd.openxmlformats-officedocument.wordprocessingml.document".equalsIgnoreCase(extension) || "pdf".equalsIgnoreCase(extension)) {
            message = getString(R.string.msg_resume_file_error);
        }
        if (isStringEmpty(message)) {
            resumeErrorView.setVisibility(View.GONE);
        } else {
            resumeErrorView.setText(message);
            resumeErrorView.setVisibility(View.VISIBLE);
        }
        return isStringEmpty(message);
    }

    private void removeResume(TextView txtMsgPlease, TextView tvResumeLink,
                              TextView tvUploadedOnText) {
        deleteResume();
    }


    /**
     * Resume action icons, assigned in bindResumeViews.
     */
    ImageView addResumeIcon;
    ImageView downloadIcon;
    ImageView deleteIcon;
    ImageView replaceIcon;

    private void pickResume(TextView txtMsgPlease, TextView tvResumeLink,
                            TextView tvUploadedOnText) {
        pickResumeWithPermission(txtMsgPlease, tvResumeLink,
                tvUploadedOnText);
    }

    /**
     * Both storage permissions must be granted before the document chooser opens.
     */
    private void pickResumeWithPermission(TextView txtMsgPlease, TextView tvResumeLink,
                                          TextView tvUploadedOnText) {

        RxPermissions rxPermissions = new RxPermissions(getProjectActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openResumePicker();
                    }

                });
    }

    private void openResumePicker() {
        Intent intent = new Intent();
        intent.setType("application/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(intent, "Select resume"), 2001);
    }


    /**
     * Opens a stream to a file named after the resume in the public Downloads directory, replacing
     * any file of that name; returns null when the file cannot be opened.
     */
    private FileOutputStream openDownloadStream(String fileName, int mode) {

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
        } catch (FileNotFoundException ex) {
            ApplicationClass.getInstance().logError(ex, EditProfileFragment.class);
        }
        return stream;
    }

    /**
     * Asks the company autocomplete service for matches and shows their names in the given field's
     * dropdown, keeping the full entries, with domain and logo, in orgPredictions.
     */
    public void fetchCompanySuggestions(String query, AutoCompleteTextView autoCompleteTextView) {
        ArrayList<String> names = new ArrayList<>();
        // Only spaces are escaped, as %20; other characters go into the query as typed.
        String orgUrl = ("https://autocomplete.clearbit.com/v1/companies/suggest?query=" + query).replace(" ", "%20");
        Request<JSONArray> request = new JsonArrayRequest(orgUrl, response -> {
            if (getActivity() == null) return;
            // The old adapter is removed first, so an empty reply leaves no suggestions showing.
            autoCompleteTextView.setAdapter(null);
            if (response != null) {
                orgPredictions = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    OrgPrediction prediction = new OrgPrediction();
                    try {
                        // getString throws when a key is absent, so an entry without a domain,
                        // name or logo is skipped entirely and the two lists stay index-aligned.
                        String domain = response.getJSONObject(i).getString("domain");
                        String name = response.getJSONObject(i).getString("name");
                        String logo = response.getJSONObject(i).getString("logo");
                        prediction.setDomain(domain);
                        prediction.setName(name);
                        prediction.setLogo(logo);
                        names.add(name);
                        orgPredictions.add(prediction);
                    } catch (JSONException e) {
                        ApplicationClass.getInstance().logError(e, EditProfileFragment.class);
                    }
                }
                // An adapter is set only when at least one entry parsed, with a threshold of 1 so
                // the dropdown can open after one character.
                if (names.size() != 0 && orgPredictions.size() != 0) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_list_item_1, names);
                    autoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                    autoCompleteTextView.setAdapter(arrayAdapter);
                    autoCompleteTextView.setThreshold(1);
                }
            }
        }, error -> {
        });
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApplicationClass.getInstance().addToRequestQueue(request);
    }
}
