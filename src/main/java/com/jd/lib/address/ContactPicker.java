package com.jd.lib.address;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.weltetia.common.BaseActivity;

/**
 * Picks a contact from the device's contacts and reads its number and name.
 * The pick is started for a result with request code 1; the result's Uri is then read with
 * readContact, which answers "phone|name" or an error marker (see readContact).
 */
public final class ContactPicker {

    /** Request code of the contact pick; the pages handle it in onActivityResult. */
    public static final int REQUEST_CODE = 1;

    /** Marker of a number too long to be a phone number (over 17 digits with the area code). */
    static final String TOO_LONG = "[#0x01]";

    /**
     * This limit counts the number's digits plus the area code's length, not the digits alone.
     */
    private static final int MAX_DIGITS = 17;

    private ContactPicker() {
    }

    /** Opens the system contact picker. */
    public static void pickContact(BaseActivity activity) {
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            activity.startActivityForResultNoException(intent, REQUEST_CODE);
        }
    }

    /** Same as pickContact. */
    public static void start(BaseActivity activity) {
        pickContact(activity);
    }

    /** Same as readContact. */
    public static String getContact(Activity activity, Uri uri, int regionType, int areaCodeLength) {
        return readContact(activity, uri, regionType, areaCodeLength);
    }

    /**
     * Reads the picked contact (a contact or a phone-number row) through the contacts provider.
     *
     * @param regionType     1 for a mainland number: a leading country code 86 is dropped
     * @param areaCodeLength length of the area code that the number will be sent with
     * @return "digits|name"; "" when the contact has no readable number; TOO_LONG when the digits
     * and the area code together exceed 17
     */
    public static String readContact(Activity activity, Uri uri, int regionType, int areaCodeLength) {
        if (activity == null || uri == null) {
            return "";
        }
        ContentResolver resolver = activity.getContentResolver();
        String name = "";
        String phone = "";
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            // A Uri with no rows yields "", the same as a contact without a number.
            if (cursor == null || !cursor.moveToFirst()) {
                return "";
            }
            name = column(cursor, ContactsContract.Contacts.DISPLAY_NAME);
            // A phone-number row has this column. For a contact row it is empty, and the number is
            // looked up by the contact's id.
            phone = column(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
            if (TextUtils.isEmpty(phone)) {
                phone = firstNumber(resolver, column(cursor, ContactsContract.Contacts._ID));
            }
        } catch (RuntimeException e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Keeps digits only. For example, "+86 139-0000-0000" becomes "8613900000000".
        String digits = phone.replaceAll("\\D", "");
        // The prefix is dropped only when the number is 13 digits starting with 86, that is, 86
        // plus an 11-digit number. "8613900000000" becomes "13900000000".
        if (regionType == 1 && digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        if (digits.isEmpty()) {
            return "";
        }
        // A negative area code length counts as 0. For example, 15 digits with a 3-digit area code
        // gives 18, which is over 17, so TOO_LONG is returned.
        if (digits.length() + Math.max(areaCodeLength, 0) > MAX_DIGITS) {
            return TOO_LONG;
        }
        // The name may be "", which gives "digits|".
        return digits + "|" + name;
    }

    private static String firstNumber(ContentResolver resolver, String contactId) {
        if (TextUtils.isEmpty(contactId)) {
            return "";
        }
        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
        if (phones == null) {
            return "";
        }
        try {
            // Only the contact's first number is taken.
            return phones.moveToFirst() ? column(phones, ContactsContract.CommonDataKinds.Phone.NUMBER) : "";
        } finally {
            phones.close();
        }
    }

    /** The column's text, or "" when the cursor has no such column or it is null. */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }
}
