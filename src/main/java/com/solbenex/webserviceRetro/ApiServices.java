/*
 * Retrofit interface: every method returns a Call that callers either enqueue, as RetroService
 * does, or execute on a worker thread, as ContactSyncService does with syncContacts. Backend paths
 * are resolved against ApiClient's base URL, and ApiClient's interceptor adds the bearer token to
 * requests whose host is the backend's.
 */
package com.solbenex.webserviceRetro;

import com.solbenex.defaultClasses.utils.degreeAutoComplete.specilizationAutoComplete.DegreePrediction;
import com.solbenex.defaultClasses.utils.instituteAutoComplete.InstitutePrediction;
import com.solbenex.defaultClasses.utils.instituteAutoComplete.collegeAutoComplete.CollegeAutoCompleteRespose;
import com.solbenex.defaultClasses.utils.jobTitleAutoComplete.JobTitlePrediction;
import com.solbenex.defaultClasses.utils.orgAutoComplete.OrgPrediction;
import com.solbenex.defaultClasses.utils.placeapi.models.PlaceApiResponse;
import com.solbenex.defaultClasses.utils.specilizationAutoComplete.SpecializationPrediction;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.models.ContactModel;
import com.solbenex.models.FindUserResult;
import com.solbenex.models.JobsMainResultSet;
import com.solbenex.models.JobsModel;
import com.solbenex.models.JobsSearchResultsModel;
import com.solbenex.models.LoginBindingModel;
import com.solbenex.models.ManageJobPostModel;
import com.solbenex.models.SearchFilter;
import com.solbenex.models.SolbenexContact;
import com.solbenex.models.UserProfileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's calls, relative to ApiClient's base URL; suggestion services take their full URL.
 */
public interface ApiServices {

    @GET("api/Account/CheckVersion")
    Call<Boolean> checkVersion(@Query("version") String version);

    /**
     * Void body: only the status matters to callers.
     */
    @POST("api/Account/SendOtp")
    Call<Void> sendOtp(@Body LoginBindingModel loginBindingModel);

    /**
     * Form-encoded, so the map goes as name=value pairs in the body; the AccessTokenModel it
     * returns is the kind that AccessTokenPreference.saveAccessToken stores.
     */
    @FormUrlEncoded
    @POST("Token")
    Call<AccessTokenModel> verifyOtp(@FieldMap Map<String, String> fields);

    /**
     * No parameters: the user is identified only by the bearer token the interceptor adds.
     */
    @GET("api/Account/UserInfo")
    Call<UserProfileData> getUserProfile();

    @POST("api/Account/UpdateUserInfo")
    Call<UserProfileData> updateProfile(@Body UserProfileData userProfileData);

    /**
     * Multipart upload: the file travels as one body part, and its name goes separately as a query
     * parameter.
     */
    @Multipart
    @POST("api/Account/UploadResume")
    Call<UserProfileData> uploadResume(@Part MultipartBody.Part file, @Query("FileName") String fileName);

    @GET("api/Account/GetContact")
    Call<SolbenexContact> getContact(@Query("ContactId") String contactId);

    /**
     * Paged search: page index and size go in the query and the filter goes as the JSON body;
     * searchJobs follows the same pattern.
     */
    @POST("api/Account/SearchUsers")
    Call<FindUserResult> searchUsers(@Query("Index") int pageIndex, @Query("PageSize") int pageSize, @Body SearchFilter filter);

    /**
     * Same filter body as searchUsers, but not paged, so the whole list comes back in one answer.
     */
    @POST("api/Account/SearchContacts")
    Call<ArrayList<SolbenexContact>> searchContacts(@Body SearchFilter filter);

    /**
     * Void body; ContactSyncService counts any non-2xx status as SERVER_ERROR.
     */
    @POST("api/Account/SyncContacts")
    Call<Void> syncContacts(@Body ArrayList<ContactModel> contacts);

    /**
     * These suggestion lookups are served by the backend itself, so, unlike the full-address calls
     * below, they use the base URL and carry the token.
     */
    @GET("api/Account/SearchDegrees")
    Call<List<DegreePrediction>> searchDegrees(@Query("query") String query);

    @GET("api/Account/SearchSpecializations")
    Call<List<SpecializationPrediction>> searchSpecializations(@Query("query") String query);

    /**
     * Paged with Index and PageSize like the searches, but sent as a GET with no filter.
     */
    @GET("api/Jobs/GetJobs")
    Call<JobsMainResultSet> getJobs(@Query("Index") int pageIndex, @Query("PageSize") int pageSize);

    @POST("api/Jobs/SearchJobs")
    Call<JobsSearchResultsModel> searchJobs(@Query("Index") int pageIndex, @Query("PageSize") int pageSize, @Body SearchFilter filter);

    @GET("api/Jobs/GetJobDescription")
    Call<JobsModel> getJobDescription(@Query("JobId") String jobId, @Query("JobSourceId") String jobSourceId);

    /**
     * A POST whose only data is the id in the query; no body is sent.
     */
    @POST("api/Jobs/SendJobInterest")
    Call<Void> sendJobInterest(@Query("JobId") String jobId);

    @GET("api/Jobs/JobPosts")
    Call<ArrayList<ManageJobPostModel>> getMyPosts();

    @GET("api/Jobs/GetJobCandidates")
    Call<List<UserProfileData>> getJobCandidates(@Query("JobId") String jobId, @Query("Status") String status);

    /**
     * Gson serializes the map as one JSON object with an entry per key.
     */
    @POST("api/Jobs/SetJobInterestStatus")
    Call<Void> updateJobInterestStatus(@Body HashMap<String, Object> body);

    @GET
    Call<PlaceApiResponse> getPlacePredictions(@Url String url, @Query("input") String input, @Query("types") String types,
                                               @Query("language") String language, @Query("components") String components,
                                               @Query("key") String key);

    @GET
    Call<List<OrgPrediction>> getOrganizationSuggestions(@Url String url, @Query("query") String query);

    /**
     * appId and limit are ints and go into the query as decimal text.
     */
    @GET
    Call<JobTitlePrediction> suggestJobTitles(@Url String url, @Query("query") String query, @Query("appId") int appId,
                                              @Query("category") String category, @Query("limit") int limit);

    /**
     * Retrofit leaves a null query value out of the URL, so callers can skip any of these by
     * passing null.
     */
    @GET
    Call<InstitutePrediction> suggestInstitutes(@Url String url, @Query("keyword") String keyword, @Query("rows") String rows,
                                                @Query("type") String type, @Query("exact") String exact);

    @GET
    Call<CollegeAutoCompleteRespose> suggestColleges(@Url String url, @Query("page") String page, @Query("term") String term,
                                                     @Query("type") String type);
}
