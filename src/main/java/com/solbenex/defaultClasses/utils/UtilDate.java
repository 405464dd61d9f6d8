/*
 * Parses date strings in a given pattern and renders them as relative time, with a singleton
 * accessor and a shared constant for the server's timestamp pattern.
 */
package com.solbenex.defaultClasses.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the server's date strings.
 */
public class UtilDate {
    /**
     * An ISO-like local timestamp with no zone or fraction; parsing with it uses the device's
     * default time zone.
     */
    public static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
    private static UtilDate instance;

    public static UtilDate getInstance() {
        if (instance == null) instance = new UtilDate();
        return instance;
    }

    /**
     * Gives e.g. "3 days ago" for a date in the given format; a date that does not parse is
     * returned as it is.
     */
    public String toRelativeTime(String date, String format) {
        try {
            // A new formatter each call, since SimpleDateFormat keeps state while parsing.
            // parse(String) ignores trailing text after a full match, so a value with trailing
            // fractional seconds still parses.
            Date parsed = new SimpleDateFormat(format, Locale.getDefault()).parse(date);
            // A minimum resolution of one minute means differences shorter than a minute are not
            // shown in seconds.
            return DateUtils.getRelativeTimeSpanString(parsed.getTime(), System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return date;
        }
    }
}
