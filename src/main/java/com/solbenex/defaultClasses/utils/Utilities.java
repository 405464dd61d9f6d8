/*
 * Stateless helpers that cover connectivity checks, hiding the soft keyboard, alert dialog
 * builders, a clickable substring in a TextView and file downloads through the system
 * DownloadManager. The instance methods are reached through a lazily created singleton, and two
 * helpers are static. Each call works only on the views and contexts it is given, and nothing is
 * kept between calls.
 */
package com.solbenex.defaultClasses.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * General helpers: network state, keyboard, alert dialogs, clickable text and file download.
 */
public class Utilities {
    private static Utilities instance;

    public static Utilities getInstance() {
        if (instance == null) instance = new Utilities();
        return instance;
    }

    /**
     * True for null or zero length; whitespace counts as content, so " " is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Makes the first occurrence of clickableText in the view's current text clickable, keeping
     * spans set before.
     */
    public static void setClickableText(TextView textView, String clickableText, View.OnClickListener listener) {
        SpannableString spannable = new SpannableString(textView.getText());
        // indexOf finds the first match only. For "Agree to Terms" and "Terms", start is 9 and the
        // span covers 9 to 14.
        int start = spannable.toString().indexOf(clickableText);
        // When the text is absent, the view is left untouched and no movement method is set.
        if (start < 0) return;
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (listener != null) listener.onClick(view);
            }
        }, start, start + clickableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both lead to false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token to hide against.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the builder without showing it, so the caller adds options and calls show(). The OK
     * button only dismisses.
     */
    public AlertDialog.Builder showAlertDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
    }

    public AlertDialog.Builder showAlertDialog(Context context, String title, String message, String positive,
                                               String negative, DialogInterface.OnClickListener positiveListener) {
        // Only the positive button gets a listener; the negative one just dismisses.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, null);
    }

    /**
     * Hands the file to the system download manager, which saves it to Downloads and notifies.
     */
    public void downloadFile(Context context, String url) {
        // With no content disposition or MIME type, the name comes from the URL's last path
        // segment, so a path ending "/files/cv.pdf" gives "cv.pdf".
        String fileName = URLUtil.guessFileName(url, null, null);
        // The same name serves as the notification title and as the saved file in the public
        // Downloads folder.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
