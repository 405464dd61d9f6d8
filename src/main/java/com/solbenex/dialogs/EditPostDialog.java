/*
 * Runs a job post form that creates a new post or, when the "edit" argument is true, edits an
 * existing one prefilled from the fragment arguments. Typing in the location field requests Google
 * Places autocomplete and typing in the organization field requests company suggestions; both go
 * through the app-wide Volley queue. The latest results are kept in placePredictions and
 * orgPredictions, and picking a suggestion sets the shared placeId and orgLogoUrl. The post button
 * validates the fields, builds a JSON body and sends it with OkHttp to the post or update
 * endpoint, and success finishes the hosting activity. onDestroy then asks the container activity
 * to reload its job list. onCreateView must find headerLayout before initViews runs, because edit
 * mode shows it.
 */
package com.solbenex.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.R;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.DialogActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.ActivityPostJobBinding;
import com.solbenex.defaultClasses.utils.orgAutoComplete.OrgPrediction;
import com.solbenex.models.MatchedSubstring;
import com.solbenex.models.PostJobDataModel;
import com.solbenex.models.Prediction;
import com.solbenex.models.Term;
import com.solbenex.webserviceRetro.ApiClient;
import com.solbenex.preferences.AccessTokenPreference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding the form state between view setup, the suggestion callbacks and the submit
 * callbacks; it requires fragment arguments, because initViews reads the "edit" flag from them
 * unconditionally.
 */
public class EditPostDialog extends Fragment {
    private View rootView;
    /**
     * Header bar that is made visible only in edit mode; onCreateView assigns it before initViews
     * uses it.
     */
    LinearLayout headerLayout;
    private ImageView closeButton;
    private TextInputLayout jobTitleLayout;
    private TextInputLayout minExperienceLayout;
    private TextInputLayout maxExperienceLayout;
    private TextInputLayout minSalaryLayout;
    private TextInputLayout maxSalaryLayout;
    /**
     * Logo URL sent as "OrgLogo". It starts from the "orglogo" argument in edit mode, is cleared
     * while the organization text is edited, and is set again by a picked suggestion or by a name
     * match at submit time.
     */
    private String orgLogoUrl = "";
    ActivityPostJobBinding binding;

    /**
     * Wires every form control. Edit-mode prefill happens before the text watchers are attached,
     * so the prefilled text neither clears the prefilled place id and logo nor triggers suggestion
     * requests.
     */
    private void initViews() {
        jobTitleLayout = rootView.findViewById(R.id.JobTitleLayout);
        TextInputLayout organizationLayout = rootView.findViewById(R.id.Organization);
        TextInputLayout jobLocationLayout = rootView.findViewById(R.id.JobLocation);
        minExperienceLayout = rootView.findViewById(R.id.MinExperience);
        maxExperienceLayout = rootView.findViewById(R.id.MaxExperience);
        minSalaryLayout = rootView.findViewById(R.id.MinSalary);
        maxSalaryLayout = rootView.findViewById(R.id.MaxSalary);
        EditText jobDescriptionView = rootView.findViewById(R.id.JobDescription);
        TextInputLayout jobUrlLayout = rootView.findViewById(R.id.jobUrl);
        TextView titleHeading=rootView.findViewById(R.id.title);
        TextView letterCounter = rootView.findViewById(R.id.letterCounter);
        Button postBtn = rootView.findViewById(R.id.postBtn);
        // The layout's own button stays hidden; the header's post icon clicks it, so all
        // validation and submission lives in its single listener.
        postBtn.setVisibility(View.GONE);
        ImageView postJob = rootView.findViewById(R.id.post);
        postJob.setOnClickListener(v -> postBtn.performClick());
        ImageView visibilityButton=rootView.findViewById(R.id.Iv_settings);
        visibilityButton.setVisibility(View.INVISIBLE);
        ImageView ivClose=rootView.findViewById(R.id.ivClose);
        visibilityButton.setOnClickListener(view -> new VisibilitySettingsForNewPosts("editpost",getActivity(),null));
        ImageView organizationLogo=rootView.findViewById(R.id.orgLogo);
        // Held in a one-element array so the lambdas below can replace the chosen place id; it
        // stays empty unless edit mode supplies one or the user picks a suggestion, and an edit
        // to the text clears it.
        final String[] placeId = {""};
        if (getArguments().getBoolean("edit")){
            headerLayout.setVisibility(View.VISIBLE);
            titleHeading.setText("Edit Post");
            // Edit mode requires "minexp", "maxexp", "minsal" and "maxsal" as numeric strings; a
            // missing or non-numeric value makes Float.parseFloat throw here.
            float minexp = Float.parseFloat(getArguments().getString("minexp"));
            float maxexp = Float.parseFloat(getArguments().getString("maxexp"));
            float minsal = Float.parseFloat(getArguments().getString("minsal"));
            float maxsal = Float.parseFloat(getArguments().getString("maxsal"));

            // A stored zero means no value and leaves the field empty. Whole numbers drop the
            // decimal part, so 3.0 shows "3" while 2.5 shows "2.5". A value beyond int range fails
            // the Math.round comparison, because Math.round clamps, and prints in float form such
            // as "1.0E10".
            if (minexp != 0) {
                if (minexp == Math.round(minexp)) {
                    minExperienceLayout.getEditText().setText(Math.round(minexp) + "");
                } else {
                    minExperienceLayout.getEditText().setText(minexp + "");
                }
            }
            // Same zero-as-empty and whole-number rule as the minimum experience.
            if (maxexp != 0) {
                if (maxexp == Math.round(maxexp)) {
                    maxExperienceLayout.getEditText().setText(Math.round(maxexp)+"");
                } else {
                    maxExperienceLayout.getEditText().setText(maxexp + "");
                }
            }
            // Same formatting rule for the salary bounds.
            if (minsal != 0) {
                if (minsal == Math.round(minsal)) {
                    minSalaryLayout.getEditText().setText(Math.round(minsal)+"");
                } else {
                    minSalaryLayout.getEditText().setText(minsal + "");
                }
            }
            if (maxsal != 0) {
                if (maxsal == Math.round(maxsal)) {
                    maxSalaryLayout.getEditText().setText(Math.round(maxsal)+"");
                } else {
                    maxSalaryLayout.getEditText().setText(maxsal + "");
                }
            }
            organizationLayout.getEditText().setText(getArguments().getString("org"));
            jobTitleLayout.getEditText().setText(getArguments().getString("title"));
            jobLocationLayout.getEditText().setText(getArguments().getString("loc"));
            // Strip the "Read More" suffix that the list view appends to the description
            jobDescriptionView.setText(getArguments().getString("jd").contains("... Read More")?getArguments().getString("jd").substring(0,getArguments().getString("jd").indexOf("... Read More")).trim():getArguments().getString("jd").contains("Read More")? getArguments().getString("jd").substring(0,getArguments().getString("jd").indexOf("Read More")).trim():getArguments().getString("jd").trim());
            jobUrlLayout.getEditText().setText(getArguments().getString("jurl"));
            // Keeps the stored place id, so an unchanged location is resubmitted with the id it
            // already had.
            placeId[0] =getArguments().getString("placeId");
            // The visibility is held in a static field on DialogActivity and is read back into
            // "JobVisibility" when the post is sent.
            DialogActivity.defaultVisibility=getArguments().getString("visibility");
            orgLogoUrl=getArguments().getString("orglogo");
            if (!TextUtils.isEmpty(orgLogoUrl)){
                Picasso.with(getActivity()).load(orgLogoUrl).into(organizationLogo);
            }

        }
        // Fires on every keystroke, including the text written when a suggestion is chosen.
        // AutoCompleteTextView replaces the text before calling the item click listener, so the
        // clear here runs first and the listener below then sets the id.
        jobLocationLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                jobLocationLayout.setError("");
                jobLocationLayout.setErrorEnabled(false);
                placeId[0] = "";
                // Each non-empty change sends one request; nothing debounces consecutive
                // keystrokes.
                if (jobLocationLayout.getEditText().getText().length() > 0) {
                    fetchPlacePredictions(jobLocationLayout.getEditText().getText().toString(), (AutoCompleteTextView) jobLocationLayout.getEditText());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The cast requires the location layout's edit text to be an AutoCompleteTextView,
        // otherwise it throws ClassCastException.
        AutoCompleteTextView locationInput = (AutoCompleteTextView) jobLocationLayout.getEditText();
        locationInput.setOnItemClickListener((parent, view, position, id) -> {
            // Position counts the rows the dropdown shows, which its filter or a newer lookup may
            // have changed, so the tapped row's text finds its prediction.
            if (placePredictions != null && placePredictions.size() > 0) {
                for (Prediction prediction : placePredictions) {
                    // If several predictions share the tapped description, the loop keeps going
                    // and the last match's place id wins.
                    if (prediction.getDescription().equals(parent.getItemAtPosition(position)))
                        placeId[0] = prediction.getPlace_id();
                }
            }
        });
        organizationLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Only non-empty text resets the error, hides and clears the logo and fetches
                // suggestions; emptying the field leaves the logo and error state as they were.
                if (organizationLayout.getEditText().getText().length() > 0) {
                    organizationLayout.setError("");
                    organizationLayout.setErrorEnabled(false);
                    orgLogoUrl = "";
                    organizationLogo.setVisibility(View.GONE);
                    fetchCompanySuggestions(organizationLayout.getEditText().getText().toString(), (AutoCompleteTextView) organizationLayout.getEditText());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        AutoCompleteTextView organizationInput = (AutoCompleteTextView) organizationLayout.getEditText();
        organizationInput.setOnItemClickListener((parent, view, position, id) -> {
            if (orgPredictions != null && orgPredictions.size() > 0) {
                // The logo view is shown before matching, even when the picked entry has an empty
                // logo.
                organizationLogo.setVisibility(View.VISIBLE);
                // Position counts the filtered rows, so the tapped row's name finds its entry.
                for (OrgPrediction orgPrediction : orgPredictions) {
                    // With duplicate names every match loads its logo and the last one is kept in
                    // orgLogoUrl.
                    if (!orgPrediction.getName().equals(parent.getItemAtPosition(position))) continue;
                    if (!TextUtils.isEmpty(orgPrediction.getLogo())) {
                        Picasso.with(getActivity()).load(orgPrediction.getLogo()).into(organizationLogo);
                    }
                    // Stored even when empty, so a suggestion without a logo clears any earlier
                    // logo URL.
                    orgLogoUrl = orgPrediction.getLogo();
                }
            }
        });
        jobDescriptionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Counts down from 280, so 250 characters show "30 characters remaining"; at
                // exactly 280 the counter text is blanked.
                letterCounter.setText(String.valueOf(280 - s.length()) + " characters remaining");
                if (280 - s.length() == 0) {
                    letterCounter.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        postBtn.setOnClickListener(view -> {
            // Required fields are checked in order: title, organization, location. Only the first
            // empty one gets an error, and the post is not sent.
            if (jobTitleLayout.getEditText().length() == 0) {
                jobTitleLayout.setErrorEnabled(true);
                jobTitleLayout.setError("Job title is required");
                return;
            }
            if (organizationLayout.getEditText().length() == 0) {
                organizationLayout.setErrorEnabled(true);
                organizationLayout.setError("Organization is required");
                return;
            }
            if (jobLocationLayout.getEditText().length() == 0) {
                jobLocationLayout.setErrorEnabled(true);
                jobLocationLayout.setError("Job location is required");
                return;
            }
            PostJobDataModel postJobDataModel = new PostJobDataModel();
            postJobDataModel.setJobTitle(jobTitleLayout.getEditText().getText().toString());
            postJobDataModel.setOrganization(organizationLayout.getEditText().getText().toString());
            postJobDataModel.setJobLocation(jobLocationLayout.getEditText().getText().toString());
            // Numeric fields without a digit, such as an empty one or a lone ".", are never set on
            // the model and go out with the model's default value.
            if (minSalaryLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                postJobDataModel.setMinSalary(Float.parseFloat(minSalaryLayout.getEditText().getText().toString()));
            }
            if (maxSalaryLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                postJobDataModel.setMaxSalary(Float.parseFloat(maxSalaryLayout.getEditText().getText().toString()));
            }
            if (minExperienceLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                postJobDataModel.setMinExperience(Float.parseFloat(minExperienceLayout.getEditText().getText().toString()));
            }
            if (maxExperienceLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                postJobDataModel.setMaxExperience(Float.parseFloat(maxExperienceLayout.getEditText().getText().toString()));
            }
            // Range checks run only when both bounds are typed; for example, a minimum of 50000
            // with a maximum of 30000 shows the toast and stops. Equal bounds pass, because max <
            // min is false.
            if(minSalaryLayout.getEditText().length()>0 && maxSalaryLayout.getEditText().length()>0 &&  postJobDataModel.getMaxSalary()<postJobDataModel.getMinSalary()){
                Toast.makeText(getActivity(), "Maximum salary should be greater than minimum salary", Toast.LENGTH_LONG).show();
                postJobDataModel.setMinSalary(0);
                postJobDataModel.setMaxSalary(0);
                return;
            }
            if(minExperienceLayout.getEditText().length()>0 && maxExperienceLayout.getEditText().length()>0 &&  postJobDataModel.getMaxExperience()<postJobDataModel.getMinExperience()){
                Toast.makeText(getActivity(), "Maximum experience should be greater than minimum experience", Toast.LENGTH_LONG).show();
                postJobDataModel.setMinExperience(0);
                postJobDataModel.setMaxExperience(0);
                return;
            }
            if(jobUrlLayout.getEditText().length()>0 && !URLUtil.isValidUrl(jobUrlLayout.getEditText().getText().toString())){
                Toast.makeText(getActivity(), "Please enter a valid website ", Toast.LENGTH_LONG).show();
                return;
            }
            // When no suggestion was picked, a typed name that equals a fetched suggestion,
            // ignoring case and surrounding spaces, still picks up that suggestion's logo; the
            // last match wins.
            if (TextUtils.isEmpty(orgLogoUrl) && orgPredictions != null) {
                for (int i = 0; i < orgPredictions.size(); i++) {
                    if (organizationLayout.getEditText().getText().toString().trim().equalsIgnoreCase(orgPredictions.get(i).getName().trim())) {
                        orgLogoUrl = orgPredictions.get(i).getLogo();
                    }
                }
            }
            postJobDataModel.setJobDescription(jobDescriptionView.getText().toString());
            postJobDataModel.setJobLocationPlaceId(placeId[0]);
            postJobDataModel.setJobUrl(jobUrlLayout.getEditText().getText().toString());
            // JSON keys of the post body. In create mode there is no "JobId" argument, and
            // JSONObject.put with a null value leaves the key out.
            JSONObject values = new JSONObject();
            try {
                values.put("JobTitle", postJobDataModel.getJobTitle());
                values.put("JobId", getArguments().getString("JobId"));
                values.put("Organization", postJobDataModel.getOrganization());
                values.put("OrgLogo", orgLogoUrl);
                values.put("JobLocation", postJobDataModel.getJobLocation());
                values.put("JobLocationPlaceId", postJobDataModel.getJobLocationPlaceId());
                values.put("MinExperience", postJobDataModel.getMinExperience());
                values.put("MaxExperience", postJobDataModel.getMaxExperience());
                values.put("MinSalary", postJobDataModel.getMinSalary());
                values.put("MaxSalary", postJobDataModel.getMaxSalary());
                values.put("JobDescription", postJobDataModel.getJobDescription());
                values.put("JobUrl", postJobDataModel.getJobUrl());
                values.put("JobVisibility", DialogActivity.defaultVisibility);
                submitJob(values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    private void submitJob(JSONObject values) {
        // The progress dialog cannot be cancelled; it closes only when a request callback
        // dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait..");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The same dialog is handed on so that the network callbacks can dismiss it.
        postJob(values, progressDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // headerLayout must be found before initViews, which shows it in edit mode.
        binding = ActivityPostJobBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        headerLayout = rootView.findViewById(R.id.header);
        initViews();
        closeButton = rootView.findViewById(R.id.ivClose);
        // Closing the form finishes the whole hosting activity, which destroys this fragment and
        // runs onDestroy.
        closeButton.setOnClickListener(view -> getActivity().finish());
        return rootView;

    }

    /**
     * Places from the latest location response, already filtered to India; read by the location
     * item click listener.
     */
    private ArrayList<Prediction> placePredictions;
    /**
     * Companies from the latest organization response; read by the item click listener and by the
     * logo fallback at submit time.
     */
    private ArrayList<OrgPrediction> orgPredictions;

    /**
     * Builds the organization dropdown from a company suggestion request. A request goes out per
     * keystroke, and whichever response arrives last replaces orgPredictions and the adapter.
     */
    public void fetchCompanySuggestions(String input, AutoCompleteTextView view) {
        ArrayList<String> companyNames = new ArrayList<>();
        String url = "https://autocomplete.clearbit.com/v1/companies/suggest?query=" + Uri.encode(input);
        url = url.replace(" ", "%20");
        JsonArrayRequest companyPredictionsRequest = new JsonArrayRequest(url, response -> {
            // A response that arrives after the fragment has detached is dropped, because building
            // the adapter needs the activity.
            if (getActivity() == null) return;
            // The old dropdown is removed first, so a response with no usable entries leaves the
            // field with no suggestions.
            view.setAdapter(null);
            if (response != null) {
                orgPredictions = new ArrayList<>();
                // getString throws for a missing "domain", "name" or "logo", which skips that
                // entry. The name and prediction are added only after all three are read, so
                // companyNames and orgPredictions keep the same order and length.
                for (int i = 0; i < response.length(); i++) {
                    OrgPrediction orgPrediction = new OrgPrediction();
                    try {
                        String domain = response.getJSONObject(i).getString("domain");
                        String name = response.getJSONObject(i).getString("name");
                        String logo = response.getJSONObject(i).getString("logo");
                        orgPrediction.setDomain(domain);
                        orgPrediction.setName(name);
                        orgPrediction.setLogo(logo);
                        companyNames.add(name);
                        orgPredictions.add(orgPrediction);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (companyNames.size() != 0 && orgPredictions.size() != 0) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, companyNames);
                    view.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                    view.setAdapter(arrayAdapter);
                    // A threshold of 1 lets the dropdown open after a single typed character.
                    view.setThreshold(1);

                }
            }

        }, error -> {

        });
        // Volley adds the timeout times the multiplier on each retry: the first attempt waits 15 s
        // and the single retry waits 30 s. Errors are ignored and leave the dropdown unchanged.
        companyPredictionsRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1
        ));
        ApplicationClass.getInstance().addToRequestQueue(companyPredictionsRequest);
    }

    /**
     * Sends the post as JSON with the saved access token and, once the server accepts it, closes the
     * screen.
     */
    public void postJob(JSONObject values, Dialog dialog) {
        // The "edit" argument chooses between creating a post and updating the one named by
        // "JobId".
        String postUrl = "https://api.jobs.example/api/Jobs/PostJob";
        if (getArguments().getBoolean("edit")) {
            postUrl = "https://api.jobs.example/api/Jobs/UpdateJob";
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), values.toString());
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(ApiClient.url(postUrl))
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer " + " " + AccessTokenPreference.getInstance().loadAccessToken(getActivity()).getAccess_token())
                .build();

        // OkHttp runs these callbacks on a background thread, so the UI work is moved to the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                // The activity is checked before the hop and again inside it, because the fragment
                // may detach in between.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (getActivity() == null) return;
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Job not posted", Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onResponse(Response response) {
                // Nothing is done once the fragment is detached; an error status keeps the screen open.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (getActivity() == null) return;
                    // Any status outside 200–299 counts as failure.
                    if (!response.isSuccessful()) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Job not posted", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(getActivity(), "Job posted successfully", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // Finishing the activity destroys this fragment, and its onDestroy then asks
                    // the container to reload the job list.
                    getActivity().finish();
                });

            }
        });
    }

    /**
     * Builds the location dropdown from a Places autocomplete request limited to geocode results
     * in English for the country code "In". As with companies, the response that arrives last sets
     * the list.
     */
    public void fetchPlacePredictions(String input, AutoCompleteTextView view) {
        String url = "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=" + Uri.encode(input) + "&types=geocode&language=en&components=country:In&key=YOUR_GOOGLE_PLACES_API_KEY";
        JsonObjectRequest predictionsRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    if (getActivity() == null) return;
                    if (response != null) {
                        ArrayList<Prediction> predictions = new ArrayList<>();
                        ArrayList<String> placeNames = new ArrayList<>();
                        try {
                            JSONArray predictionsArray = response.getJSONArray("predictions");
                            for (int i = 0; i < predictionsArray.length(); ++i) {
                                Prediction prediction = new Prediction();
                                JSONObject predictionObject = predictionsArray.optJSONObject(i);
                                String description = predictionObject.optString("description");
                                String id = predictionObject.optString("id");
                                JSONArray substrings = predictionObject.optJSONArray("matched_substrings");
                                ArrayList<MatchedSubstring> matchedSubstrings = new ArrayList<>();
                                // Matched substrings and terms are copied into the model only; the
                                // dropdown uses the description alone.
                                for (int j = 0; j < substrings.length(); j++) {
                                    MatchedSubstring matchedSubstring = new MatchedSubstring();
                                    JSONObject object = substrings.getJSONObject(j);
                                    int length = object.optInt("length");
                                    int offset = object.optInt("offset");
                                    matchedSubstring.setLength(length);
                                    matchedSubstring.setOffset(offset);
                                    matchedSubstrings.add(matchedSubstring);
                                }
                                String place_id = predictionObject.optString("place_id");
                                JSONArray termsArray = predictionObject.optJSONArray("terms");
                                ArrayList<Term> terms = new ArrayList<>();
                                for (int k = 0; k < termsArray.length(); k++) {
                                    Term term = new Term();
                                    JSONObject object = termsArray.getJSONObject(k);
                                    String value = object.optString("value");
                                    int offset = object.optInt("offset");
                                    term.setValue(value);
                                    term.setOffset(offset);
                                    terms.add(term);
                                }
                                // getJSONArray throws when "types" is missing, which ends the
                                // loop. For example, if the third prediction lacks it, only the
                                // first two are kept and shown.
                                JSONArray types = predictionObject.getJSONArray("types");
                                ArrayList<String> typesList = new ArrayList<>();
                                for (int k = 0; k < types.length(); k++) {
                                    String type = types.getString(k);
                                    typesList.add(type);
                                }

                                prediction.setDescription(description);
                                prediction.setId(id);
                                prediction.setMatched_substrings(matchedSubstrings);
                                prediction.setPlace_id(place_id);
                                prediction.setTerms(terms);
                                prediction.setTypes(typesList);
                                // Only places in India are offered
                                if (description.contains("India")) {
                                    predictions.add(prediction);
                                    placeNames.add(description);
                                }
                            }
                            placePredictions = predictions;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With no names the previous adapter stays attached, unlike the
                        // organization field, which is cleared.
                        if (placeNames.size() > 0) {
                            view.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, placeNames));
                            view.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                            view.setThreshold(1);
                        }
                        // Assigned outside the try as well, so even after a parse error
                        // placePredictions holds exactly the entries whose names are shown.
                        placePredictions = predictions;
                    }
                },
                error -> {

                });
        predictionsRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                1,
                1
        ));
        ApplicationClass.getInstance().addToRequestQueue(predictionsRequest);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looks up the container activity in the application's context map; when it is present,
        // its job list is refetched so the new or edited post appears.
        ContainerActivity containerActivity = (ContainerActivity) ApplicationClass.getInstance().getContexts().get("ContainerActivity");
        if (containerActivity != null) {
            containerActivity.fetchJobPosts();
        }
    }

}
