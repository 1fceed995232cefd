/*
 * Serves one fixed contact, id 7, to test code through the contacts authority. register installs
 * the provider and sets the static name and number that query reads at call time. A query on the
 * phone table answers that number, and any other uri answers the contact's id and display name.
 * Writes change nothing.
 */
package com.jd.lib.address.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** The device's contacts provider: one contact (id 7), its number in the phone table. */
public class DeviceContacts extends ContentProvider {
    /**
     * Static so that the instance Robolectric creates reads what register set; each register call
     * overwrites both fields.
     */
    static String name;
    static String number;

    /** Registers the provider with that contact; the contact's uri, as the picker answers it. */
    static Uri register(String name, String number) {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        DeviceContacts.name = name;
        DeviceContacts.number = number;
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Prefix match, so phone uris with further path segments also take this branch.
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Only the selection args exactly ["7"] give a row; null or other args give an empty
            // cursor.
            if (args != null && args.length == 1 && "7".equals(args[0])) {
                c.addRow(new Object[]{number});
            }
            return c;
        }
        MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        // For example, the contacts uri ending in 7 gives the row (7, name); any other id gives no
        // rows.
        if ("7".equals(uri.getLastPathSegment())) {
            c.addRow(new Object[]{7, name});
        }
        return c;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
