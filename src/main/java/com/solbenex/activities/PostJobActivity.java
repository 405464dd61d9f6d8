/*
 * Shows a form for posting a job, suggests organizations and locations while the user types,
 * checks the input and sends it as JSON. onCreate inflates the layout through data binding, then
 * setupViews wires every listener. Edits to the location field call loadPlacePredictions, which
 * replaces predictions and the dropdown; tapping a row stores its place id. Edits to the
 * organization field clear orgLogo and call loadOrganizations, which rebuilds orgPredictions;
 * tapping a row sets orgLogo. The post button validates the form, fills PostJobDataModel, builds
 * the JSON body with the static jobVisibility and hands it to postJob, whose progress dialog
 * submitJob dismisses before leaving the screen.
 */
package com.solbenex.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.ActivityPostJobBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.utils.orgAutoComplete.OrgPrediction;
import com.solbenex.dialogs.VisibilitySettingsForNewPosts;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostJobActivity extends BaseProjectActivity {
    ActivityPostJobBinding binding;
    private TextInputLayout minSalaryLayout,maxSalaryLayout,minExperienceLayout,maxExperienceLayout;
    /**
     * Replaced by each place lookup that gets a response. It holds only predictions whose
     * description contains "India", in the same order as the dropdown rows, and the location tap
     * handler reads it to find a place id.
     */
    private ArrayList<Prediction> predictions;
    /**
     * An empty string means no logo is chosen. Each non-empty organization edit clears it, and a
     * tapped suggestion or the name match at submit sets it. Its value is sent as OrgLogo.
     */
    private String orgLogo="";
    /**
     * Static, so every instance shares it and it outlives the activity; whatever it holds when
     * post is tapped is sent as JobVisibility, "all" unless other code changes it.
     */
    public static String jobVisibility="all";
    /**
     * Rebuilt from each organization response, holding the same entries in the same order as the
     * names the dropdown shows.
     */
    private ArrayList<OrgPrediction> orgPredictions;

    /**
     * Blocks the screen with a progress dialog, then sends the body through submitJob, which owns
     * dismissing the dialog.
     */
    private void postJob(JSONObject body) {

        ProgressDialog progress = new ProgressDialog(PostJobActivity.this);
        progress.setMessage("Please wait..");
        progress.setCanceledOnTouchOutside(false);
        // Neither a touch outside nor the back key can close the dialog, so only submitJob's
        // callbacks remove it and the form can't be sent twice while a request runs.
        progress.setCancelable(false);
        progress.show();

        submitJob(body,progress);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://api.service.example/api/Jobs/PostJob", body, response -> {
        }, error -> {
            Toast.makeText(PostJobActivity.this,"Error- "+error,Toast.LENGTH_LONG).show();
            progress.dismiss();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer  " + AccessTokenPreference.getInstance().loadAccessToken(PostJobActivity.this).getAccess_token());
                return headers;
            }
        };

    }




    /**
     * Must run after the content view is set, as onCreate does, because it looks up views and
     * reads binding.
     */
    private void setupViews() {
        // One model per activity, reused on every tap of post, so each submit overwrites every
        // field it sends.
        PostJobDataModel dataModal = new PostJobDataModel();

        TextInputLayout organizationLayout = findViewById(R.id.Organization);
        TextInputLayout jobLocationLayout = findViewById(R.id.JobLocation);
        minSalaryLayout = findViewById(R.id.MinSalary);
        maxSalaryLayout = findViewById(R.id.MaxSalary);
        minExperienceLayout = findViewById(R.id.MinExperience);
        maxExperienceLayout = findViewById(R.id.MaxExperience);
        EditText jobDescription = findViewById(R.id.JobDescription);
        TextInputLayout jobUrl = findViewById(R.id.jobUrl);
        ImageView postJobBtn = findViewById(R.id.post);
        ImageView visibilityBtn=findViewById(R.id.Iv_settings);
        ImageView dismissPostJob = findViewById(R.id.ivClose);
        TextView letterCounter=findViewById(R.id.letterCounter);

        // The visibility dialog receives this same model instance.
        visibilityBtn.setOnClickListener(v -> new VisibilitySettingsForNewPosts("multisearch",this,dataModal));

        dismissPostJob.setOnClickListener(v -> {
            onBackPressed();
        });

            ImageView orgLogoView = findViewById(R.id.orgLogo);
        // One-element array so the lambdas below can write it. It stays empty unless a location
        // suggestion is tapped, and a later edit to the text clears it.
        final String[] placeId = {""};

        jobLocationLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error and the stored place id, so a typed location that is
                // not picked from the list is sent with an empty place id.
                jobLocationLayout.setError("");
                jobLocationLayout.setErrorEnabled(false);
                placeId[0] = "";
                // Each keystroke on non-empty text starts a new lookup, and the last response to
                // arrive sets the dropdown and predictions.
                if(jobLocationLayout.getEditText().getText().length()>0){
                    loadPlacePredictions(jobLocationLayout.getEditText().getText().toString(), (AutoCompleteTextView) jobLocationLayout.getEditText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ( (AutoCompleteTextView)jobLocationLayout.getEditText()).setOnItemClickListener((parent, view, position, id) -> {
            // Position counts the rows the dropdown shows, which its filter or a newer lookup may
            // have changed, so the tapped row's text finds its prediction.
            if(predictions!=null && predictions.size()>0){
                for (Prediction prediction : predictions) {
                    // Compares the description string with the row item; if several match, the
                    // last one's place id is kept.
                    if (prediction.getDescription().equals(parent.getItemAtPosition(position)))
                        placeId[0] = prediction.getPlace_id();
                }
            }
        });
        organizationLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                organizationLayout.setError("");
                organizationLayout.setErrorEnabled(false);
                // Only non-empty text hides the logo and clears orgLogo, so deleting the whole
                // field keeps the previous logo until new text is typed.
                if(organizationLayout.getEditText().getText().length()>0){
                    orgLogoView.setVisibility(View.GONE);
                    PostJobActivity.this.orgLogo = "";
                    loadOrganizations(organizationLayout.getEditText().getText().toString(), (AutoCompleteTextView) organizationLayout.getEditText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ( (AutoCompleteTextView)organizationLayout.getEditText()).setOnItemClickListener((parent, view, position, id) -> {
            // The logo view is shown even when no entry matches or the matching logo is empty, in
            // which case it keeps whatever image it had.
            orgLogoView.setVisibility(View.VISIBLE);
            if(orgPredictions!=null && orgPredictions.size()>0){
                // Position counts the filtered rows, so the tapped row's name finds its entry. An
                // empty logo string leaves the field empty. The submit handler then tries to
                // match the typed name instead.
                for (OrgPrediction orgPrediction : orgPredictions) {
                    if(orgPrediction.getName().equals(parent.getItemAtPosition(position)) && !orgPrediction.getLogo().equalsIgnoreCase("")) {
                        Picasso.with(PostJobActivity.this).load(orgPrediction.getLogo())
                                .into(orgLogoView);
                        PostJobActivity.this.orgLogo = orgPrediction.getLogo();
                    }
                }
            }
        });

        jobDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 280 minus the current length, e.g. 30 characters give "250 characters
                // remaining"; at exactly 280 the counter is blanked.
                letterCounter.setText(String.valueOf(280-s.length())+" characters remaining");

                if(280-s.length()==0){
                    letterCounter.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Required fields are checked in order (title, organization, location); the first failure
        // shows an error on that field and stops the submit.
        postJobBtn.setOnClickListener(view -> {


            if (isTextBlank(binding.jobTitleLayout.getEditText())) {
                binding.jobTitleLayout.setErrorEnabled(true);
                binding.jobTitleLayout.setError("Job title is required");
                return;
            }
            // Only an empty field fails here; text made only of spaces passes, unlike the title's
            // blank check.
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

            dataModal.setJobTitle(binding.jobTitleLayout.getEditText().getText().toString());
            dataModal.setOrganization(organizationLayout.getEditText().getText().toString());
            dataModal.setJobLocation(jobLocationLayout.getEditText().getText().toString());

            // Optional fields without a digit, such as an empty one or a lone ".", set the model's
            // default of 0, so no value of an earlier tap is kept.
            if(minSalaryLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                dataModal.setMinSalary(Float.parseFloat(minSalaryLayout.getEditText().getText().toString()));
            } else dataModal.setMinSalary(0);
            if(maxSalaryLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                dataModal.setMaxSalary(Float.parseFloat(maxSalaryLayout.getEditText().getText().toString()));
            } else dataModal.setMaxSalary(0);
            if(minExperienceLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                dataModal.setMinExperience(Float.parseFloat(minExperienceLayout.getEditText().getText().toString()));
            } else dataModal.setMinExperience(0);
            if(maxExperienceLayout.getEditText().getText().toString().matches(".*\\d.*")) {
                dataModal.setMaxExperience(Float.parseFloat(maxExperienceLayout.getEditText().getText().toString()));
            } else dataModal.setMaxExperience(0);
            // Checked only when both fields have text. For example, a minimum of 50000 and a
            // maximum of 30000 show the toast and reset both values to 0 before returning, so the
            // model keeps no reversed range.
            if((minSalaryLayout.getEditText().length()>0 && (maxSalaryLayout.getEditText().length()>0)&&(dataModal.getMaxSalary()<dataModal.getMinSalary()))){
                Toast.makeText(this,"Maximum salary should be greater than minimum salary",Toast.LENGTH_LONG).show();
                dataModal.setMinSalary(0);
                dataModal.setMaxSalary(0);
                return;
            }

            if((minSalaryLayout.getEditText().length()>0)&&(maxSalaryLayout.getEditText().length()==0)){
            }
            if((minSalaryLayout.getEditText().length()==0)&&(maxSalaryLayout.getEditText().length()>0)){
            }
            // Same rule as the salary check, applied to experience: both fields must have text,
            // and a reversed pair resets both values to 0 and stops the submit.
            if((minExperienceLayout.getEditText().length()>0 && (maxExperienceLayout.getEditText().length()>0)&&(dataModal.getMaxExperience()<dataModal.getMinExperience()))){
                Toast.makeText(this,"Maximum experience should be greater than minimum experience",Toast.LENGTH_LONG).show();
                dataModal.setMinExperience(0);
                dataModal.setMaxExperience(0);
                return;
            }

            // An empty URL is allowed; any text must pass URLUtil.isValidUrl or the submit stops
            // with a toast.
            if(!jobUrl.getEditText().getText().toString().equalsIgnoreCase("")){
                if(!URLUtil.isValidUrl(jobUrl.getEditText().getText().toString())){
                    Toast.makeText(this,"Please enter a valid website ",Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // Fallback when no suggestion was tapped: the typed name, trimmed and compared without
            // case, is matched against the last organization results, and the last match wins.
            if(PostJobActivity.this.orgLogo.equalsIgnoreCase("")){
                if(orgPredictions!=null) {
                    for (int i = 0; i < orgPredictions.size(); i++) {
                        if (organizationLayout.getEditText().getText().toString().trim().equalsIgnoreCase(orgPredictions.get(i).getName().trim())) {
                            PostJobActivity.this.orgLogo = orgPredictions.get(i).getLogo();
                        }
                    }
                }
            }
            dataModal.setJobDescription(jobDescription.getText().toString());
            dataModal.setJobLocationPlaceId(placeId[0]);
            dataModal.setJobUrl(jobUrl.getEditText().getText().toString());
            // Float values are stored as doubles, so an unset field goes out as 0.0. A
            // JSONException, such as a parsed value that is infinite, is caught and logged, and
            // nothing is posted.
            JSONObject body = new JSONObject();
            try {
                body.put("JobTitle", dataModal.getJobTitle());
                body.put("Organization", dataModal.getOrganization());
                body.put("OrgLogo", PostJobActivity.this.orgLogo);
                body.put("JobLocation", dataModal.getJobLocation());
                body.put("JobLocationPlaceId", dataModal.getJobLocationPlaceId());
                body.put("MinExperience", dataModal.getMinExperience());
                body.put("MaxExperience", dataModal.getMaxExperience());
                body.put("MinSalary", dataModal.getMinSalary());
                body.put("MaxSalary", dataModal.getMaxSalary());
                body.put("JobDescription", dataModal.getJobDescription());
                body.put("JobUrl", dataModal.getJobUrl());
                body.put("JobVisibility", PostJobActivity.jobVisibility);
                postJob(body);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Queries a company suggestion service with the URL-encoded input and fills the organization
     * dropdown with the returned names.
     */
    public void loadOrganizations(String input, AutoCompleteTextView autoCompleteTextView) {



        ArrayList<String> orgNames = new ArrayList<>();

        String url = "https://autocomplete.clearbit.com/v1/companies/suggest?query=" + Uri.encode(input);

        url = url.replace(" ", "%20");
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {
            // The old adapter is removed first, so an empty response or one with no complete
            // entries leaves no dropdown.
            autoCompleteTextView.setAdapter(null);

            if (response != null) {
                orgPredictions = new ArrayList<>();
                // An entry missing domain, name or logo is skipped in both lists, keeping
                // orgNames and orgPredictions aligned by index.
                for (int i = 0; i < response.length(); i++) {
                    OrgPrediction orgPrediction = new OrgPrediction();
                    try {
                        String domain = response.getJSONObject(i).getString("domain");
                        String name = response.getJSONObject(i).getString("name");
                        String logo = response.getJSONObject(i).getString("logo");
                        orgPrediction.setDomain(domain);
                        orgPrediction.setName(name);
                        orgPrediction.setLogo(logo);
                        orgNames.add(name);
                        orgPredictions.add(orgPrediction);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Returns with the dropdown cleared and orgPredictions empty, so neither a tap nor
                // the submit fallback can set a logo.
                if (orgNames.size() == 0 || orgPredictions.size() == 0)
                    return;

                ArrayAdapter adapter = new ArrayAdapter(PostJobActivity.this, android.R.layout.simple_list_item_1, orgNames);
                autoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                autoCompleteTextView.setAdapter(adapter);
                // A threshold of 1 lets the dropdown open after a single character.
                autoCompleteTextView.setThreshold(1);
            }

        }, error -> {

        });

        // Each attempt waits up to 15 000 ms, with Volley's default retry count and backoff; an
        // error response leaves the dropdown as the response step left it.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(15_000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApplicationClass.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_job);
        setupViews();
    }

    /**
     * Sends the JSON body as an HTTP POST with the stored bearer token through OkHttp's
     * asynchronous queue; either callback shows a toast, dismisses progressDialog and leaves the
     * screen.
     */
    public void submitJob(JSONObject body,Dialog progressDialog){
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),body.toString());
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder();
        com.squareup.okhttp.Request request =     builder.url(ApiClient.url("https://api.service.example/api/Jobs/PostJob"))
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer  " + AccessTokenPreference.getInstance().loadAccessToken(PostJobActivity.this).getAccess_token())
                .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                    runOnUiThread(() -> {
                        Toast.makeText(PostJobActivity.this,"Job not posted",Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        onBackPressed();
                    });
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // Runs on OkHttp's background thread, so UI work is posted with runOnUiThread.
                    // Only a success status counts as posted.
                    response.body().string();
                    runOnUiThread(() -> {
                        Toast.makeText(PostJobActivity.this, response.isSuccessful() ? "Job posted successfully" : "Job not posted", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        onBackPressed();
                    });
                }
            });
        }

    /**
     * Queries a place autocomplete service for geocode results and maps each prediction into a
     * Prediction model with its matched substrings, terms and types.
     */
    public void loadPlacePredictions(String input, AutoCompleteTextView autoCompleteTextView) {
        String url = "https://maps.googleapis.com/maps/api/place/autocomplete/json?" +
                "input=" + Uri.encode(input) + "&types=geocode&language=en&components=country:In&key=YOUR_GOOGLE_PLACES_API_KEY";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            ArrayList<Prediction> results = new ArrayList<>();
            ArrayList<String> placeNames = new ArrayList<>();
            if (response != null) {
                try {

                    // A missing "predictions" array throws here; the catch below then leaves
                    // results empty, and the dropdown keeps its old rows.
                    JSONArray predictionsArray = response.getJSONArray("predictions");
                    //loop over predictions, fill the model
                    for (int i = 0; i < predictionsArray.length(); i++) {

                        Prediction prediction = new Prediction();
                        JSONObject predictionObject = predictionsArray.optJSONObject(i);

                        String description = predictionObject.optString("description");
                        String id = predictionObject.optString("id");
                        JSONArray matchedSubstringsArray = predictionObject.optJSONArray("matched_substrings");
                        ArrayList<MatchedSubstring> matchedSubstrings = new ArrayList<>();
                        for (int y = 0; y < matchedSubstringsArray.length(); y++) {
                            MatchedSubstring matchedSubstring = new MatchedSubstring();
                            JSONObject matchedSubstringObject = matchedSubstringsArray.getJSONObject(y);

                            int length = matchedSubstringObject.optInt("length");
                            int offset = matchedSubstringObject.optInt("offset");

                            matchedSubstring.setLength(length);
                            matchedSubstring.setOffset(offset);

                            matchedSubstrings.add(matchedSubstring);
                        }
                        String placeId = predictionObject.optString("place_id");
                        String reference = predictionObject.optString("reference");

                        JSONArray termsArray = predictionObject.optJSONArray("terms");
                        ArrayList<Term> terms = new ArrayList<>();

                        for (int x = 0; x < termsArray.length(); x++) {
                            Term term = new Term();
                            JSONObject termObject = termsArray.getJSONObject(x);

                            String value = termObject.optString("value");
                            int offset = termObject.optInt("offset");
                            term.setValue(value);
                            term.setOffset(offset);

                            terms.add(term);
                        }

                        // Unlike the opt calls above, this throws if "types" is missing, which
                        // ends the loop; predictions parsed before it stay in results.
                        JSONArray typesArray = predictionObject.getJSONArray("types");
                        ArrayList<String> types = new ArrayList<>();

                        for (int x = 0; x < typesArray.length(); x++) {
                            String type = typesArray.getString(x);
                            types.add(type);
                        }
                        prediction.setDescription(description);
                        prediction.setId(id);
                        prediction.setMatched_substrings(matchedSubstrings);
                        prediction.setPlace_id(placeId);
                        prediction.setTerms(terms);
                        prediction.setTypes(types);
                        if(description.contains("India")) {
                            results.add(prediction);
                            placeNames.add(description);
                        }
                    }
                    PostJobActivity.this.predictions=results;
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                ArrayAdapter adapter = null;

                // With no matching names the adapter is not replaced, so the previous suggestions
                // stay in the dropdown while predictions becomes empty.
                if (placeNames.size() > 0) {
                    adapter = new ArrayAdapter<>(PostJobActivity.this, android.R.layout.simple_list_item_1, placeNames);
                    autoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
                    autoCompleteTextView.setAdapter(adapter);
                    autoCompleteTextView.setThreshold(1);
                }
                // Runs even after a parse exception, so predictions then holds only the entries
                // parsed before it.
                predictions=results;
            }


        }, error -> {

        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15_000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApplicationClass.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
