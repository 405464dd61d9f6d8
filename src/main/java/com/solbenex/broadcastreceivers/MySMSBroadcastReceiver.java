/*
 * Handles SMS Retriever broadcasts and passes the text of a successfully retrieved message to one
 * listener held in a static field. If no listener has been set when the broadcast arrives, the
 * message is only printed. A missing extras bundle or status ends handling early with a console
 * line.
 */
package com.solbenex.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.solbenex.interfaces.SmsListener;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance the system creates shares one listener; each call to
     * setSmsListener replaces the previous one.
     */
    private static SmsListener smsListener = null;

    public static void setSmsListener(SmsListener smsListener) {
        MySMSBroadcastReceiver.smsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            // An SMS has been received, read the contents of the intent
            Bundle extras = intent.getExtras();
            if (extras == null) {
                System.out.println("MySMSBroadcastReceiver.onReceive extras null");
                return;
            }
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (status == null) {
                System.out.println("MySMSBroadcastReceiver.onReceive status null");
                return;
            }
            // Only SUCCESS and TIMEOUT are handled; any other status is ignored.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // The message text is read only in the success case.
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    System.out.println("MySMSBroadcastReceiver.onReceive message = " + message);
                    // Without a listener the message is dropped after being printed.
                    if (smsListener != null) {
                        smsListener.onSmsReceived(message);
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    System.out.println("MySMSBroadcastReceiver.onReceive timeout");
                    break;
            }
        }
    }
}
