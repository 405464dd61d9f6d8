package com.solbenex.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.solbenex.interfaces.SmsListener;

/**
 * Receives the SMS Retriever broadcast and passes a retrieved message to the static listener.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so a single listener is shared by all receiver instances; it stays set until it is
     * replaced.
     */
    private static SmsListener smsListener = null;

    public static void setSmsListener(SmsListener smsListener) {
        MySMSBroadcastReceiver.smsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            // An SMS has been received, read the contents of the intent
            Bundle extras = intent.getExtras();
            // Without extras there is no status or message to read, so the broadcast is dropped.
            if (extras == null) {
                System.out.println("MySMSBroadcastReceiver.onReceive extras null");
                return;
            }
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            if (status == null) {
                System.out.println("MySMSBroadcastReceiver.onReceive status null");
                return;
            }
            // Only the codes 0 and 15 are handled; any other status is ignored.
            switch (status.getStatusCode()) {
                case 0: // success
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    System.out.println("MySMSBroadcastReceiver.onReceive message = " + message);
                    if (smsListener != null) {
                        // The message may be null if the extra is missing; the listener receives
                        // it unchanged.
                        smsListener.onSmsReceived(message);
                    }
                    break;
                case 15: // timeout
                    System.out.println("MySMSBroadcastReceiver.onReceive timeout");
                    break;
            }
        }
    }
}
