/*
 * Builds a list of contacts that have at least one usable phone number from the platform contacts
 * provider. Each contact row that reports a phone triggers a second query for its phone rows. Each
 * number is normalized, checked for length, rewritten to +91 form, and kept only if no earlier
 * contact already had it. Contacts left with no kept numbers, or with a blank name, are dropped.
 */
package com.solbenex.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.solbenex.defaultClasses.utils.phoneNumberUtil.UtilPhoneNumber;
import com.solbenex.models.ContactModel;
import com.solbenex.models.PhoneModel;

import java.util.ArrayList;
import java.util.HashSet;

public class ContactsBinder {

    private Context context;

    public ContactsBinder(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the contacts query gives no cursor, and otherwise a possibly empty list;
     * it reaches the content resolver through the passed context, not the stored field.
     */
    public ArrayList<ContactModel> getContacts(Context context){

        ArrayList<ContactModel> contactModelArrayList = new ArrayList<>();
        // Holds every kept number across all contacts, so a number shared by two contacts is
        // attached only to the first one read.
        HashSet<String> stringHashSet = new HashSet<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        if (cursor == null) return null;

        final int cIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
        final int cNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        final int cHasPhoneNumberIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);

        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {

                ArrayList<PhoneModel> phoneModels = new ArrayList<>();

                long cId = cursor.getLong(cIdIndex);
                String name = cursor.getString(cNameIndex);
                int hasPhoneNumber = cursor.getInt(cHasPhoneNumberIndex);

                // Phone rows are queried only when the contact row reports at least one number,
                // filtered by this contact's id.
                if (hasPhoneNumber > 0) {
                    Cursor curPhones = null;
                    curPhones = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{cId + ""}, null);

                    if (curPhones != null) {

                        final int pTypeIndex = curPhones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                        final int pNumberIndex = curPhones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        final int pIdIndex = curPhones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);

                        while (curPhones.moveToNext()) {
                            int type = curPhones.getInt(pTypeIndex);
                            String number = curPhones.getString(pNumberIndex);
                            int pId = curPhones.getInt(pIdIndex);
                            number = UtilPhoneNumber.getInstance().normalizePhoneNumber(number);
                            boolean isEmpty = TextUtils.isEmpty(number);
                            // accept 10-digit local numbers or 12-digit numbers already carrying the 91 prefix
                            boolean isValid = (number.length() == 10) || (number.length() == 12 && number.startsWith("91"));
                            if (!isEmpty && isValid) {
                                // A ten-digit number such as 9876543210 becomes 919876543210 here
                                // and +919876543210 after the plus is added, the same form an
                                // already prefixed twelve-digit number ends up in.
                                if (number.length() == 10)
                                    number = "91" + number;

                                number = "+" + number;
                                // The duplicate check runs after the rewrite, so 9876543210 and
                                // 919876543210 collapse to one entry.
                                if (!stringHashSet.contains(number)) {
                                    PhoneModel phoneModel = new PhoneModel(pId, type, number);
                                    phoneModels.add(phoneModel);
                                    stringHashSet.add(number);
                                }
                            }
                        }
                        curPhones.close();
                    }
                }

                // A contact whose numbers were all invalid or already taken by an earlier contact
                // is left out.
                if (!phoneModels.isEmpty() && !TextUtils.isEmpty(name)) {
                    ContactModel contactModel = new ContactModel(cId, name, phoneModels);
                    contactModelArrayList.add(contactModel);
                }
            }
        }
        cursor.close();
        // Prints the count of distinct kept numbers, not the count of contacts returned.
        System.out.println("ContactsBinder.getContacts list size = " + stringHashSet.size());
        return contactModelArrayList;
    }


}
