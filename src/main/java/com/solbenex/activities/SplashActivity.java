/*
 * Decides where the app goes at launch. onCreate calls checkAppVersion. A version mismatch opens
 * UpdateActivity, while a match or a failed check goes on to checkLoginState. A stored, unexpired
 * token leads to fetchUserInfo and then navigateNext, which picks the main screen or the profile
 * form. A 401 or a missing token sends the user to ActivityTour. The activity registers itself
 * with ApplicationClass under "SplashActivity" and removes itself in onDestroy.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.AccessTokenModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.AppPreferences;
import com.solbenex.preferences.UserProfilePreferences;
import com.solbenex.webserviceRetro.ApiClient;
import com.solbenex.webserviceRetro.RetroService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class SplashActivity extends BaseProjectActivity
		implements View.OnClickListener {
	/**
	 * Loaded in onCreate before the version check starts, so checkLoginState can always read it.
	 */
	SharedPreferences preferences;

	private final CompositeDisposable disposables = new CompositeDisposable();

	private void fetchUserInfo(AccessTokenModel accessTokenModel) {
		// checkLoginState calls this only with a non-null token.
		if (accessTokenModel.getAccess_token() != null) {
			if (UserProfilePreferences.getInstance() != null) {
				JsonObjectRequest request = new JsonObjectRequest(
						Request.Method.GET, "https://api.service.example/" + "/api/Account/UserInfo", null,
						response -> {
							navigateNext(accessTokenModel);
						},
						error -> {
							NetworkResponse errorResponse = error.networkResponse;
							// Only a 401 counts as an expired session; any other error, including
							// one with no network response, carries on with the stored token.
							if (errorResponse != null && errorResponse.statusCode == 401) {
								Toast.makeText(getApplicationContext(), "Session Expired. Please login again. ", Toast.LENGTH_LONG).show();
								Intent intent = new Intent(SplashActivity.this, ActivityTour.class);
								startActivity(intent);
								finish();
							} else {
								navigateNext(accessTokenModel);
							}
						}) {
					@Override
					public Map<String, String> getHeaders() {
						Map<String, String> headers = new HashMap<>();
						headers.put("Authorization", "Bearer  " + accessTokenModel.getAccess_token());
						return headers;
					}
				};
				ApplicationClass.getInstance().addToRequestQueue(request);
			}
		}
	}

	private void checkAppVersion() {
		// 30 seconds, i.e. 30 000 ms, for the version call.
		final long VERSION_REQUEST_TIMEOUT = TimeUnit.SECONDS.toMillis(30);
		Call<Boolean> call = ApiClient.getService(VERSION_REQUEST_TIMEOUT).checkVersion("1.6.5.1");

		RetroService retroService = new RetroService();
		// A failed version check does not block the user: the flow goes on to the login check as
		// if the version matched.
		retroService.setOnErrorListener(error -> {
			checkLoginState();
		});
		retroService.enqueue(call, versionMatched -> {
			if(versionMatched){
				checkLoginState();
			}else {
				Intent intent = new Intent(SplashActivity.this, UpdateActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	public void navigateNext(AccessTokenModel accessTokenModel) {
			// A null model or an incomplete profile leads to the profile form. Both branches clear
			// the task, so back never returns to the splash.
			if (accessTokenModel != null && accessTokenModel.isProfileComplete()) {
				Intent intent = new Intent(SplashActivity.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			} else {
				Intent i = new Intent(SplashActivity.this, UserProfileFillActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
				finish();
				FirebaseAnalyticsProject.logEvent(SplashActivity.this, "NoProfileData", null);
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		ApplicationClass.getInstance().putContext("SplashActivity", this);

		preferences = AppPreferences.getInstance().getPreferences(this);
		checkAppVersion();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		disposables.clear();
		ApplicationClass.getInstance().removeContext("SplashActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		FirebaseAnalyticsProject.logScreen(this, "SplashScreen");
	}

	public void checkLoginState() {
		AccessTokenModel accessTokenModel = AccessTokenPreference.getInstance().loadAccessToken(getApplicationContext());
		// The token must exist, have a non-null access token and not be expired; otherwise the
		// user is sent to the tour.
		if (accessTokenModel != null && accessTokenModel.getAccess_token() != null && !accessTokenModel.isTokenExpired()) {
			fetchUserInfo(accessTokenModel);
		} else {
			// A stored "new" value other than empty or "false" is rewritten to "false"; an absent
			// key reads as "" and stays absent. commit writes synchronously before the tour
			// starts.
			if (!preferences.getString("new", "").equalsIgnoreCase("") && !preferences.getString("new", "").equalsIgnoreCase("false")) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("new", "false");
				editor.commit();
			}

			Intent intent = new Intent(SplashActivity.this, ActivityTour.class);
			startActivity(intent);
			finish();
		}
	}

}
