// Stand-in for the device's Google calendar sync adapter, which Android runs for
// ContentResolver.requestSync(account, CalendarContract.AUTHORITY, ...): it brings the account's
// calendar list from the Calendar v3 stand-in (GoogleServer) into the provider (a Google calendar's
// ownerAccount is its calendar id, as on the device): new calendars are added, removed ones deleted
// with their events. The account's events not yet uploaded get their _sync_id. The host runs it.
package localprovider;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import localserver.GoogleServer;

public final class CalendarSyncStub {
    private CalendarSyncStub() {
    }

    public static void sync(Context context, Account account, GoogleServer server) {
        ContentResolver cr = context.getContentResolver();
        Map<String, Map<String, Object>> entries = server.calendarList(account.name);
        Set<String> known = new HashSet<>();
        try (Cursor c = cr.query(Calendars.CONTENT_URI, new String[]{Calendars._ID, Calendars.OWNER_ACCOUNT},
                Calendars.ACCOUNT_NAME + "=? AND " + Calendars.ACCOUNT_TYPE + "=?", new String[]{account.name, account.type}, null)) {
            while (c.moveToNext()) {
                if (entries.containsKey(c.getString(1))) {
                    known.add(c.getString(1));
                } else {
                    cr.delete(Calendars.CONTENT_URI, Calendars._ID + "=?", new String[]{c.getString(0)});
                }
            }
        }
        for (Map<String, Object> entry : entries.values()) {
            String id = (String) entry.get("id");
            if (known.contains(id)) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(Calendars.ACCOUNT_NAME, account.name);
            values.put(Calendars.ACCOUNT_TYPE, account.type);
            values.put(Calendars.OWNER_ACCOUNT, id);
            values.put(Calendars._SYNC_ID, id);
            values.put(Calendars.CALENDAR_DISPLAY_NAME, (String) entry.get("summary"));
            Object color = entry.get("backgroundColor");
            values.put(Calendars.CALENDAR_COLOR, color == null ? 0xff3366cc : Color.parseColor((String) color));
            Object role = entry.get("accessRole");
            values.put(Calendars.CALENDAR_ACCESS_LEVEL, "owner".equals(role) ? Calendars.CAL_ACCESS_OWNER
                    : "writer".equals(role) ? Calendars.CAL_ACCESS_CONTRIBUTOR : Calendars.CAL_ACCESS_READ);
            cr.insert(Calendars.CONTENT_URI, values);
        }
        try (Cursor c = cr.query(Events.CONTENT_URI, new String[]{Events._ID}, Calendars.ACCOUNT_NAME + "=? AND "
                + Events._SYNC_ID + " IS NULL", new String[]{account.name}, null)) {
            while (c.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put(Events._SYNC_ID, "event" + c.getLong(0));
                cr.update(Events.CONTENT_URI, values, Events._ID + "=?", new String[]{Long.toString(c.getLong(0))});
            }
        }
    }
}
