// Stands in for the device's contacts provider (ContactsContract): contacts and their phone numbers, as a test gives them.
package com.solbenex.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import org.robolectric.Robolectric;

public class DeviceContacts extends ContentProvider {

    private String[] namesAndPhones = new String[0];

    /** Registers the provider holding one contact for each name and phone number pair given. */
    public static void give(String... namesAndPhones) {
        Robolectric.setupContentProvider(DeviceContacts.class, android.provider.ContactsContract.AUTHORITY).namesAndPhones = namesAndPhones;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean phones = uri.equals(Phone.CONTENT_URI);
        MatrixCursor cursor = new MatrixCursor(phones ? new String[]{Phone._ID, Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE}
                : new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
        for (int i = 0; i + 1 < namesAndPhones.length; i += 2) {
            long id = i / 2 + 1;
            if (!phones) cursor.addRow(new Object[]{id, namesAndPhones[i], 1});
            else if (selectionArgs == null || selectionArgs[0].equals(String.valueOf(id)))
                cursor.addRow(new Object[]{id, id, namesAndPhones[i + 1], Phone.TYPE_MOBILE});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
