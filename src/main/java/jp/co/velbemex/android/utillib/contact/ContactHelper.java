/*
 * Looks up one contact by its lookup key and returns its name and thumbnail URI as ContactData. It
 * returns null when the cursor is null or no row matches, and only the first matching row is used.
 */
package jp.co.velbemex.android.utillib.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactHelper {
    public static ContactData findDataById(Context context, String id) {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        String selection = ContactsContract.Contacts.LOOKUP_KEY + " =?";
        String[] selectionArg = new String[]{id};
        // A null projection returns every column, which is why the name and thumbnail column
        // indices are looked up on the row itself.
        Cursor cursor = cr.query(uri,
                null, selection, selectionArg, null);
        ContactData data = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String thumbDir = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                data = new ContactData();
                data.setId(id);
                data.setName(name);
                data.setThumbPath(thumbDir);
                break;
            }
            cursor.close();
        }
        return data;
    }
}
