/*
 * Activity and view helpers: reverse geocoding of a point into a BeanGoogleAddress, opening the
 * store page, sharing plain text, and switching view visibility. The geocoding runs on its own
 * thread and always reports back through OnAddressFound, with null for no result or an error. The
 * other methods act right away on the views or activity passed in, and a lazily created singleton
 * gives access to all of them.
 */
package com.solbenex.defaultClasses.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solbenex.defaultClasses.models.BeanGoogleAddress;

import java.util.List;
import java.util.Locale;

/**
 * Helpers for sharing, rating, view swaps and reverse geocoding.
 */
public class UtilitiesV2 {
    private static UtilitiesV2 instance;

    public static UtilitiesV2 getInstance() {
        if (instance == null) instance = new UtilitiesV2();
        return instance;
    }

    public interface OnAddressFound {
        /**
         * Receives null when geocoding fails or finds nothing, so implementations must handle
         * null.
         */
        void onAddressFound(@Nullable BeanGoogleAddress address);
    }

    /**
     * Resolves the point on a worker thread and calls back on it with the address, or null when
     * none is found.
     */
    public void getAddressFromLatLng(Context context, double lat, double lng, OnAddressFound callback) {
        // The application context keeps the worker thread from holding the caller's Activity.
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            BeanGoogleAddress result = null;
            try {
                // Geocoder works by blocking I/O, which is why it runs off the main thread; asking
                // for 1 result takes only the closest match.
                List<Address> addresses = new Geocoder(appContext, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result = new BeanGoogleAddress();
                    // Any of these Address getters may return null, and the null is copied as it
                    // stands.
                    result.setAddress(address.getAddressLine(0));
                    result.setCity(address.getLocality());
                    result.setState(address.getAdminArea());
                    result.setCountry(address.getCountryName());
                    result.setCountryCode(address.getCountryCode());
                    result.setPostalCode(address.getPostalCode());
                    result.setKnownName(address.getFeatureName());
                    // Stores the requested coordinates, not coordinates read back from the
                    // Address.
                    result.setLat(lat);
                    result.setLng(lng);
                }
            } catch (Exception e) {
                // Any failure, such as no geocoding service or coordinates out of range, leaves
                // result null.
                e.printStackTrace();
            }
            // Runs on the worker thread in every case, so a callback that touches views must post
            // to the main thread.
            callback.onAddressFound(result);
        }).start();
    }

    /**
     * Opens the store app on the package (the app's own when null), else the store page url.
     */
    public void rateApp(Activity activity, @Nullable String packageName, String storeUrl) {
        String id = packageName == null ? activity.getPackageName() : packageName;
        try {
            // A market: URI opens the store app; when none is installed, ActivityNotFoundException
            // leads to the web URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        }
    }

    public void shareText(Activity activity, @Nullable String chooserTitle, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser accepts a null title and then uses the system default.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public void swapVisibility(View show, View hide) {
        // Hiding before showing means that when one view is passed as both, it ends up visible.
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
    }

    /**
     * Back to the picture only: the image shows and the initials text is hidden.
     */
    public void resetProfileViews(ImageView imageView, TextView textView) {
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }
}
