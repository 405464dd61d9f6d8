// Stands in for the device's contacts provider (ContactsContract): contacts, their phone numbers and account types, as a test gives them.
package com.solbenex.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class DeviceContacts extends ContentProvider {

    private String[] namesAndPhones = new String[0];
    private final Map<String, String> accountTypes = new HashMap<>();

    /** Registers the provider holding one contact for each name and phone number pair given, of no account type. */
    public static DeviceContacts give(String... namesAndPhones) {
        DeviceContacts provider = Robolectric.setupContentProvider(DeviceContacts.class, android.provider.ContactsContract.AUTHORITY);
        provider.namesAndPhones = namesAndPhones;
        return provider;
    }

    /** Files the contact of the given phone number under an account type (a messenger's, say). */
    public DeviceContacts account(String phone, String accountType) {
        accountTypes.put(phone, accountType);
        return this;
    }

    /** Answers the contacts, a contact's phone numbers, a phone-number lookup or a contact's raw contacts, as asked. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean phones = uri.equals(Phone.CONTENT_URI), raw = uri.equals(RawContacts.CONTENT_URI);
        String number = uri.toString().startsWith(PhoneLookup.CONTENT_FILTER_URI.toString()) ? uri.getLastPathSegment() : null;
        String contactId = asked(selection, selectionArgs, Phone.CONTACT_ID), accountType = asked(selection, selectionArgs, RawContacts.ACCOUNT_TYPE);
        // Columns are fixed per table, and projection and sortOrder are ignored, unlike the
        // contacts provider, which returns only the asked columns in the asked order.
        MatrixCursor cursor = new MatrixCursor(phones ? new String[]{Phone._ID, Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE}
                : raw ? new String[]{RawContacts._ID, RawContacts.CONTACT_ID, RawContacts.ACCOUNT_TYPE}
                : new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
        for (int i = 0; i + 1 < namesAndPhones.length; i += 2) {
            long id = i / 2 + 1;
            String phone = namesAndPhones[i + 1], type = accountTypes.get(phone);
            if (contactId != null && !contactId.equals(String.valueOf(id)) || number != null && !PhoneNumberUtils.compare(number, phone)
                    || accountType != null && !accountType.equals(type)) continue;
            cursor.addRow(phones ? new Object[]{id, id, phone, Phone.TYPE_MOBILE} : raw ? new Object[]{id, id, type} : new Object[]{id, namesAndPhones[i], 1});
        }
        return cursor;
    }

    /** The value that a selection such as "contact_id = ? AND account_type IN (?)" asks of a column, if any. */
    private static String asked(String selection, String[] args, String column) {
        if (selection == null) return null;
        String[] clauses = selection.split(" AND ");
        for (int i = 0; i < clauses.length; i++) if (clauses[i].trim().startsWith(column + " ")) return args[i];
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes change nothing and return null or 0 here, and getType gives null, whereas the
     * contacts provider stores rows, returns their Uri or count, and reports MIME types.
     */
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
