/*
 * Returns one SortModel per phone-number row of the address book, holding the contact's display
 * name and the number without spaces or dashes. A contact with several numbers gives several
 * entries. A denied permission gives an empty list rather than an exception.
 */
package com.wellera.lvzhou.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.wellera.lvzhou.model.im.SortModel;

import java.util.ArrayList;

/**
 * Reads the phone's address book (needs the READ_CONTACTS permission).
 */
public class ContactUtils {

    /** Every phone number of the address book with its contact's name; empty without access. */
    public static ArrayList<SortModel> getAllContacts(Context context) {
        ArrayList<SortModel> contacts = new ArrayList<>();
        // getString(0) and getString(1) below rely on this column order: name first, then number.
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            // A null cursor from the provider ends the loop at once, and try-with-resources skips
            // closing a null resource.
            while (cursor != null && cursor.moveToNext()) {
                SortModel model = new SortModel();
                model.setName(cursor.getString(0));
                String phone = cursor.getString(1);
                // For example, "138 0013-8000" is stored as "13800138000". A null number stays
                // null.
                model.setPhone(phone == null ? null : phone.replace(" ", "").replace("-", ""));
                contacts.add(model);
            }
        } catch (SecurityException e) {
            return contacts;
        }
        return contacts;
    }
}
