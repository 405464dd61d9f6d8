/*
 * Single-shot location request. start registers one listener with every enabled provider and arms
 * a timeout; the first fix from either provider, or the timeout's fallback to the newest last
 * known fix, goes through deliver. deliver cancels both the updates and the timeout and clears the
 * callback, so the caller hears at most once per start. Provider updates and the timeout run on
 * the main looper.
 */
package com.solbenex.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Gets one location from the enabled GPS and network providers; when none reports within the
 * timeout, the newest last known fix (or null) is given instead.
 */
public class MyLocation {
    /**
     * Twenty seconds, in milliseconds.
     */
    private static final long TIMEOUT = 20000;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so cancel can remove this exact Runnable from the handler.
     */
    private final Runnable timeout = this::useLastKnownLocation;
    private LocationResult locationResult;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public abstract static class LocationResult {
        public abstract void onLocationFound(Location location);
    }

    public MyLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Sets the callback; with a context and callback also starts the request. With no provider
     * enabled the callback gets null at once and false is returned.
     */
    @SuppressLint("MissingPermission")
    public boolean start(Context context, LocationResult result) {
        // The callback is stored before the null checks, so a call with a null context still
        // replaces an earlier callback.
        locationResult = result;
        if (context == null || result == null) return false;
        boolean gps = isGpsEnabled();
        boolean network = isNetworkEnabled();
        if (!gps && !network) {
            deliver(null);
            return false;
        }
        // Zero minimum time and distance, so the first update from whichever provider answers
        // first is taken.
        if (gps)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
        if (network)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
        // If no update arrives in time, useLastKnownLocation delivers instead; when a fix comes
        // first, deliver removes this pending timeout.
        handler.postDelayed(timeout, TIMEOUT);
        return true;
    }

    /**
     * Removing a callback that is not posted or a listener that is not registered does nothing, so
     * cancel may run more than once, as deliver calls it.
     */
    public void cancel() {
        handler.removeCallbacks(timeout);
        locationManager.removeUpdates(listener);
    }

    @SuppressLint("MissingPermission")
    private void useLastKnownLocation() {
        Location gps = isGpsEnabled() ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        Location network = isNetworkEnabled() ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
        // With both fixes the one with the later getTime wins, and a tie goes to GPS; for example,
        // GPS at time 1000 and network at 2000 gives the network fix.
        if (gps != null && network != null) {
            deliver(gps.getTime() >= network.getTime() ? gps : network);
        } else {
            // With one fix that fix is delivered; with none the callback gets null.
            deliver(gps != null ? gps : network);
        }
    }

    /**
     * Stops the request first, so only one location is ever given.
     */
    private void deliver(Location location) {
        cancel();
        // The callback is cleared before it runs, so a location arriving meanwhile, or a late
        // timeout, finds null and calls nothing.
        LocationResult result = locationResult;
        locationResult = null;
        if (result != null) result.onLocationFound(location);
    }
}
