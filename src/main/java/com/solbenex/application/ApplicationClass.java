/*
 * Sets up shared services when the process starts: Crashlytics, the API service object from
 * ApiClient, a VM policy and a connectivity receiver. onCreate stores the instance and the
 * Resources in static fields, so getInstance and getAppResources return null until it has run.
 * Other code reaches shared state through that instance, including a map of named contexts, the
 * current fragment, a network flag and a Volley request queue. The flag and the queue are both
 * built lazily on first use. Errors go to Crashlytics or to the local log, depending on a flag.
 */
package com.solbenex.application;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.StrictMode;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.receivers.NetworkDetector;
import com.solbenex.webserviceRetro.ApiClient;
import com.solbenex.webserviceRetro.ApiServices;

import io.fabric.sdk.android.Fabric;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public class ApplicationClass extends Application implements DialogInterface.OnDismissListener {


    /*
    * Application wide variables
    * */
    public static int counter = 0;
    /**
     * Set in onCreate and kept static, so code without a Context can still reach the running
     * application.
     */
    private static ApplicationClass instance = null;
    private static Resources resources;
    private boolean initialized = false;
    private boolean sessionStarted = false;
    /**
     * Contexts are stored under a name and held until removeContext is called with the same key;
     * putting an existing name replaces the earlier context.
     */
    private HashMap<String, Context> contextMap = new HashMap<>();
    private ProgressDialog progressDialog;
    private AlertDialog.Builder alertDialogBuilder = null;
    private String appVersion = "1.5";
    public boolean enabled = true;
    private String languageCode = "A";

    private ApiServices apiServices;
    private ObservableBoolean networkAvailable;
    private RequestQueue requestQueue;
    private NetworkDetector networkDetector;
    private Fragment currentFragment;
    public static final String TAG = "ApplicationClass";

    public static void setInstance(ApplicationClass instance) {
        ApplicationClass.instance = instance;
    }

    public static ApplicationClass getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return resources;
    }

    public ApiServices getApiServices() {
        return apiServices;
    }


    public void logException(Context context, Exception exception) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exception.printStackTrace(printWriter);
        String stacktrace = stringWriter.toString();
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Tagging every request with TAG lets all requests queued here be cancelled together
        // through RequestQueue.cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void setApiServices(ApiServices apiServices) {
        this.apiServices = apiServices;
    }

    public void logError(Exception e, Class source) {
        // Passes false, so the error is written to the debug log and not sent to Crashlytics.
        reportError(e, source, false);
    }

    public void reportError(Exception e, Class source, boolean isNonFatal) {

        try {
            // When true, both a log line and the exception itself go to Crashlytics; otherwise the
            // exception is only logged locally at debug level.
            if (isNonFatal) {
                Crashlytics.log(Log.ERROR, source.getName(), e.getMessage());
                Crashlytics.logException(e);
            } else {
                Log.d(source.getSimpleName(), e.getMessage(), e);
            }
        } catch (Exception e2) {
            // A failure while reporting is printed and swallowed, so it does not reach the caller
            // as an Exception.
            e2.printStackTrace();
        }
    }

    public void removeContext(String key) {
        if (contextMap != null && contextMap.size() > 0) {
            contextMap.remove(key);
        }
    }

    public void putContext(String contextName, Context context) {
        contextMap.put(contextName, context);
    }

    public HashMap<String, Context> getContexts() {
        return contextMap;
    }

    public void handleMessage(String message) {
    }

    public ObservableBoolean getNetworkAvailable() {
        if (networkAvailable == null) {
            // Built once, from a single connectivity check made on the first call; later calls
            // return the same observable, and this class never updates its value.
            networkAvailable = new ObservableBoolean(Utilities.getInstance().isNetworkAvailable(this));
        }
        return networkAvailable;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created on first use with a HurlStack whose URL rewriter is ApiClient::url, so every
            // request URL passes through that method before a connection opens.
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new com.android.volley.toolbox.HurlStack(ApiClient::url));
        }

        return requestQueue;
    }

    public void registerNetworkReceiver() {
        networkDetector = new NetworkDetector();
        // The receiver is kept in a field so unregisterNetworkReceiver can remove the same
        // instance later.
        registerReceiver(networkDetector, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch stops that from propagating.
            unregisterReceiver(networkDetector);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any other setup, so the Crashlytics calls in reportError have a configured
        // instance to use.
        Fabric.with(this, new Crashlytics());
        ApplicationClass.setInstance(this);
        ApplicationClass.resources = getResources();
        apiServices = ApiClient.createApiServices();
        // Installs a VM policy built with no detections enabled, replacing any earlier VM policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        registerNetworkReceiver();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Drops the dialog reference once it is dismissed.
        progressDialog = null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterNetworkReceiver();
    }
}
