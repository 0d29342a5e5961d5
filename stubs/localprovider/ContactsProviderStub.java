// Stand-in for the device's contacts provider (ContactsContract.Contacts): one in-memory SQLite
// table of contacts (lookup key, display name, thumbnail uri, sort key) that the app queries and a
// test or the start fills through insert. The host registers it for ContactsContract.AUTHORITY.
package localprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ContactsProviderStub extends ContentProvider {
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT, display_name TEXT,"
                + " photo_thumb_uri TEXT, sort_key TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return mDb.query("contacts", projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey("sort_key")) {
            values.put("sort_key", values.getAsString("display_name"));
        }
        return ContentUris.withAppendedId(uri, mDb.insert("contacts", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return mDb.update("contacts", values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return mDb.delete("contacts", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
