/*
 * Broadcast receiver that, on every broadcast it gets, asks Utilities whether the network is
 * reachable and stores the answer in the application's networkAvailable flag, which later reads
 * see.
 */
package com.solbenex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.utils.Utilities;

/**
 * Pushes each connectivity change into the application's networkAvailable flag.
 */
public class NetworkDetector extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ApplicationClass.getInstance().getNetworkAvailable()
                .set(Utilities.getInstance().isNetworkAvailable(context));
    }
}
