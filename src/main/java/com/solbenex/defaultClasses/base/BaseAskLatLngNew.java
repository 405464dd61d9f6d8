/*
 * Obtains one device location, turns it into an address and reports it to a listener. onStart
 * connects a Google API client; onConnected checks the location settings, then either fetches a
 * fix through MyLocation right away or first shows the settings dialog, whose answer comes back
 * through onActivityResult. Every outcome funnels into deliverLocation, which sends an address or
 * onCancel and, for ONE_TIME requests, releases the client, tracker and listener; onStop releases
 * them too.
 */
package com.solbenex.defaultClasses.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.models.BeanGoogleAddress;
import com.solbenex.defaultClasses.utils.UtilitiesV2;
import com.solbenex.service.MyLocation;

public class BaseAskLatLngNew extends BaseProjectActivity implements

        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Gets the resolved address or onCancel; releaseResources sets it to null, after which
     * deliveries reach no one.
     */
    OnLocationSelected listener;
    private GoogleApiClient apiClient;
    /**
     * Only ONE_TIME releases resources after a delivery; PERIODIC or null leaves them in place
     * until onStop.
     */
    RequestType requestType;
    private LocationRequest locationRequest;
    MyLocation myLocation = null;
    /**
     * Written by the requestLocation callback just before deliverLocation(true), which reads it
     * for the address lookup.
     */
    Location lastLocation;

    /**
     * On success with a listener, lastLocation is reverse-geocoded and the callback checks
     * listener again, since the ONE_TIME release below may null it before a later answer.
     * Otherwise onCancel goes to a listener if set, so a success with no listener sends nothing.
     */
    private void deliverLocation(boolean isSuccess) {
        if (isSuccess && listener != null) {
            UtilitiesV2.getInstance().getAddressFromLatLng(this, lastLocation.getLatitude(), lastLocation.getLongitude(), address -> {
                if (listener != null) {
                    listener.onAddressResolved(address);
                }
            });

        } else {
            if (listener != null) {
                listener.onCancel();
            }

        }
        if (requestType == RequestType.ONE_TIME) {
            releaseResources();
        }
    }

    /**
     * Only a connected client is disconnected and the client object is kept, so the next onStart
     * reconnects the same one. Every step checks its field first, so a repeat call only clears
     * fields again.
     */
    private void releaseResources() {
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
        locationRequest = null;
        listener = null;
        if ((myLocation != null)) {
            myLocation.start(null, null);
            myLocation.cancel();
            myLocation = null;
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A resolvable failure launches its fix under request code 90000 and returns without
        // delivering; if that launch throws, or there is no fix, the error is reported and the
        // request ends as a failure.
        if (connectionResult.hasResolution()) {
            // Let the user resolve the connection failure.
            try {
                connectionResult.startResolutionForResult(this, 90000);
                return;
            } catch (IntentSender.SendIntentException e) {
                ApplicationClass.getInstance().reportError(e, BaseAskLatLngNew.class, true);
            }
        } else {
            ApplicationClass.getInstance().reportError(
                    new Exception("Location services connection failed with code " + connectionResult.getErrorCode()),
                    BaseAskLatLngNew.class, true
            );
        }
        deliverLocation(false);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is reported and ends the request as a failure before the toast is
        // shown.
        ApplicationClass.getInstance().reportError(new Exception("onConnectionSuspended = " + i), BaseAskLatLngNew.class, true);
        deliverLocation(false);
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The settings check needs a connected apiClient, so it starts only here.
        checkLocationSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1000 is the one checkLocationSettings gives the settings dialog; on
        // RESULT_OK the settings now allow a fix, so requestLocation runs, and any other result
        // ends as a failure.
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        ApplicationClass.getInstance().reportError(new Exception("Activity.RESULT_CANCELED"), BaseAskLatLngNew.class, true);
                        deliverLocation(false);

                        break;
                    case Activity.RESULT_OK:
                        requestLocation();
                        break;
                    default:
                        ApplicationClass.getInstance().reportError(new Exception("Unknown Result"), BaseAskLatLngNew.class, true);
                        deliverLocation(false);
                        break;
                }
                break;
        }
    }

    /**
     * Connecting leads to onConnected, which checks the location settings; onStop disconnects.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The client is built once per activity instance and connected on every start; since
        // onStop disconnects it, each return to the foreground repeats the settings check and
        // location request.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        }
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseResources();
    }

    public enum RequestType {ONE_TIME, PERIODIC}

    /**
     * Each call makes a new MyLocation and replaces myLocation; a null fix ends as a failure, and
     * a real one is stored in lastLocation first because deliverLocation reads it from there.
     */
    public void requestLocation() {
        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void onLocationFound(Location location) {
                if (location == null) {
                    deliverLocation(false);
                } else {
                    lastLocation = location;
                    deliverLocation(true);
                }
            }
        };
        myLocation = new MyLocation(this);
        myLocation.start(this, locationResult);
    }

    public void checkLocationSettings() {
        // This request, with a 10 s interval, a 1 s fastest interval and high accuracy, is used
        // only to ask whether the device settings allow such updates; the fix itself comes from
        // MyLocation.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        result.setResultCallback(settingsResult -> {
            final Status status = settingsResult.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    // All location settings are satisfied.
                    requestLocation();
                    break;
                // If the dialog cannot be started, the request ends as a failure.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.

                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        status.startResolutionForResult(BaseAskLatLngNew.this, 1000);
                    } catch (IntentSender.SendIntentException e) {
                        deliverLocation(false);
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are not satisfied. However, we have no way
                    // to fix the settings so we won't show the dialog.
                    ApplicationClass.getInstance().reportError(new Exception("LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE"), BaseAskLatLngNew.class, true);
                    deliverLocation(false);
                    break;
                default:
                    ApplicationClass.getInstance().reportError(new Exception("Unknown Error"), BaseAskLatLngNew.class, true);
                    deliverLocation(false);
                    break;
            }
        });
    }


    /**
     * For each delivery while a listener is set, one of these is called, onAddressResolved
     * possibly later once the lookup answers.
     */
    public interface OnLocationSelected {
        void onAddressResolved(BeanGoogleAddress address);

        void onCancel();
    }

}
