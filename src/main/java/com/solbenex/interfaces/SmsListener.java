/*
 * Callback receiving the text of an incoming SMS message as a string.
 */
package com.solbenex.interfaces;

public interface SmsListener {
    void onSmsReceived(String message);
}
