/*
 * Lazily created singleton that writes messages at debug level; String.valueOf turns a null
 * message into the text null instead of handing null to Log.
 */
package com.solbenex.printsystems;

import android.util.Log;

/**
 * Debug printing of tagged messages to the log.
 */
public class PrintSystems {
    private static PrintSystems instance;

    public static PrintSystems getInstance() {
        if (instance == null) instance = new PrintSystems();
        return instance;
    }

    public void print(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
