/*
 * Fetches one high-accuracy location fix on request and hands a reverse-geocoded address, or
 * onCancel, to a caller-supplied listener. requestLocation stores the listener and asks for
 * location permissions; once they are granted, startLocationFlow builds the request and asks the
 * settings client whether it can be met, then either requests fused updates or shows the settings
 * dialog, whose answer returns through onActivityResult. Every outcome goes through
 * handleLocation, which answers the listener and then clears it. onCreate must run first because
 * it creates locationClient.
 */
package com.solbenex.defaultClasses.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.utils.UtilitiesV2;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class BaseLocationActivity extends BaseProjectActivity {

    /**
     * The update interval is 30 000 ms and the fastest is 10 000 ms; both feed
     * createLocationRequest.
     */
    private static final long INTERVAL = 30 * 1000;
    private static final long FASTEST_INTERVAL = 10 * 1000;

    BaseAskLatLngNew.OnLocationSelected listener;
    GoogleApiClient apiClient;
    LocationRequest locationRequest;
    FusedLocationProviderClient locationClient;

    /**
     * A final int with a constant initializer is a compile-time constant, which is what lets
     * onActivityResult use it as a case label.
     */
    final int locationRequestCode = 2001;


    /**
     * Builds a new client on each call, replacing any earlier one; once it connects, a cached last
     * location goes to handleLocation if fine permission is granted and one exists, and a null one
     * is ignored rather than cancelling.
     */
    protected synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    /**
                     * onConnected is called when your Activity has successfully
                     * connected to Location Services. Now you can use the Location Services API.
                     */
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                            locationClient.getLastLocation().addOnSuccessListener((Location location) -> {
                                if (location != null) {
                                    handleLocation(location);
                                }
                            });
                        }

                    }

                    /**
                     * called when Location Services has been suspended. Your
                     * Activity will <b>not</b> receive any more callbacks from
                     * Location Services.
                     */
                    @Override
                    public void onConnectionSuspended(int i) {
                        ApplicationClass.getInstance().reportError(new Exception("onConnectionSuspended: " + i), getClass(), true);
                    }
                })
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * A null location, or no listener, gives onCancel when a listener is set; either way
     * releaseClient follows, so another call here for the same request finds no listener and only
     * releases again.
     */
    private void handleLocation(Location lastLocation) {
        if (lastLocation != null && listener != null) {
            // The lookup answers later, so it keeps the listener that asked.
            BaseAskLatLngNew.OnLocationSelected asked = listener;
            UtilitiesV2.getInstance().getAddressFromLatLng(this, lastLocation.getLatitude(), lastLocation.getLongitude(), address -> {
                asked.onAddressResolved(address);
            });
        } else {
            if (listener != null) {
                listener.onCancel();
            }
        }
        releaseClient();
    }


    /**
     * The client object and locationClient are kept; only the request and listener are cleared, so
     * a new requestLocation must supply a listener and rebuild the request.
     */
    private void releaseClient() {
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
        locationRequest = null;
        listener = null;
    }


    /**
     * Must run before checkLocationSettings and requestLocationUpdates, which both read
     * locationRequest.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * The settings check builds its request from locationRequest, so createLocationRequest has to
     * come before it.
     */
    private void startLocationFlow() {
        buildApiClient();
        createLocationRequest();
        checkLocationSettings();
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        settingsClient.checkLocationSettings(builder.build()).addOnCompleteListener((Task<LocationSettingsResponse> task) -> {
            try {
                // getResult with ApiException.class rethrows a failed settings check as that
                // exception, so its status code can be switched on below.
                task.getResult(ApiException.class);
                // All location settings are satisfied. The client can initialize location
                // requests here.
                requestLocationUpdates();
            } catch (ApiException exception) {
                // Only RESOLUTION_REQUIRED is resolved; any other error, or a dialog that cannot
                // start, ends with onCancel. The dialog result returns to onActivityResult under
                // locationRequestCode.
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            resolvable.startResolutionForResult(
                                    this, locationRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            handleLocation(null);
                        } catch (ClassCastException e) {
                            // Ignore, should be an impossible error.
                        }
                        break;
                    default:
                        handleLocation(null);
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // Without fine location permission no updates are requested and the listener gets no
        // answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Empty batches are skipped; the first non-empty batch removes this callback
                    // before passing its first location on, so at most one fix per request is
                    // used.
                    if (!isNullOrEmpty(locationResult.getLocations())) {
                        locationClient.removeLocationUpdates(this);
                        handleLocation(locationResult.getLocations().get(0));
                    }

                }
            }, null);
        }
    }

    /**
     * The listener is stored before the prompt, so a second call before the first ends replaces it
     * and the first caller never hears back.
     */
    public void requestLocation(BaseAskLatLngNew.OnLocationSelected listener) {
        this.listener = listener;
        // RxPermissions emits one combined result, true only when both coarse and fine location
        // are granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGranted -> {
            // A denied permission ends the flow with onCancel.
            if (!isGranted) {
                handleLocation(null);
                return;
            }

            // Any exception while building the client, request or settings check is turned into
            // onCancel and then reported.
            try {
                startLocationFlow();
            } catch (Exception e) {
                handleLocation(null);
                ApplicationClass.getInstance().reportError(e, getClass(), true);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings dialog's request code is handled; on RESULT_OK the client and request
        // built before the dialog are still in place, so updates are requested directly.
        switch (requestCode) {
            case locationRequestCode:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        ApplicationClass.getInstance().reportError(new Exception("Activity.RESULT_CANCELED"), getClass(), true);
                        handleLocation(null);
                        break;
                    case Activity.RESULT_OK:
                        requestLocationUpdates();
                        break;
                    default:
                        ApplicationClass.getInstance().reportError(new Exception("Unknown Result"), getClass(), true);
                        handleLocation(null);
                        break;
                }
                break;
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because requestLocationUpdates and the connection callback use it;
        // @CallSuper flags subclasses that skip super.onCreate.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
    }
}
