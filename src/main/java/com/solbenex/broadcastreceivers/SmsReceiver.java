/*
 * Reads incoming SMS broadcasts and passes the body of each message part whose sender address
 * contains a fixed text to a listener bound through a static field.
 */
package com.solbenex.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.solbenex.interfaces.SmsListener;

public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener smsListener;

    public static void bindListener(SmsListener listener) {
        smsListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        // The "pdus" extra holds one raw PDU per message part, so an SMS split into parts reaches
        // the listener as several separate bodies.
        Object[] pdusObj = (Object[]) bundle.get("pdus");
        if (pdusObj == null)
            return;
        for (Object aPdusObj : pdusObj) {
            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);
            String phoneNumber = currentMessage.getDisplayOriginatingAddress();

            // This is a substring match, so any sender address that contains the text passes.
            if (phoneNumber.contains("SolbenexT")) {
                String message = currentMessage.getMessageBody();
                if (smsListener != null) {
                    smsListener.onSmsReceived(message);
                }
            }
        } // end for loop
    }
}
