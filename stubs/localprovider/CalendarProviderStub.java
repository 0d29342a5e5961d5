// Stand-in for the device's calendar provider (CalendarContract): calendars, events, reminders and
// colours in an in-memory SQLite database, with instances expanded from the events for the asked
// range (single events; RRULE with FREQ, INTERVAL, COUNT and UNTIL; cancelled exception rows hide
// their instance). The host registers it for CalendarContract.AUTHORITY.
package localprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Data lives in an in-memory SQLite database made in onCreate, so it is lost with the provider,
 * unlike the device's stored one. Calendar inserts are also taken without the
 * caller-is-sync-adapter parameter that the device provider demands.
 */
public class CalendarProviderStub extends ContentProvider {
    private static final int CALENDARS = 1, CALENDAR_ID = 2, EVENTS = 3, EVENT_ID = 4, REMINDERS = 5,
            REMINDER_ID = 6, COLORS = 7, INSTANCES = 8;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        String a = CalendarContract.AUTHORITY;
        MATCHER.addURI(a, "calendars", CALENDARS);
        MATCHER.addURI(a, "calendars/#", CALENDAR_ID);
        MATCHER.addURI(a, "events", EVENTS);
        MATCHER.addURI(a, "events/#", EVENT_ID);
        MATCHER.addURI(a, "reminders", REMINDERS);
        MATCHER.addURI(a, "reminders/#", REMINDER_ID);
        MATCHER.addURI(a, "colors", COLORS);
        MATCHER.addURI(a, "instances/when/#/#", INSTANCES);
    }
    private static final String EVENT_COLS = "calendar_id, title, description, eventLocation, dtstart, dtend,"
            + " duration, allDay, eventTimezone, eventEndTimezone, rrule, lastDate, eventColor, eventColor_index,"
            + " eventStatus, original_id, originalAllDay, originalInstanceTime, _sync_id, hasAlarm";
    private static final String CAL_COLS = "calendar_displayName, calendar_color, calendar_access_level,"
            + " ownerAccount, account_name, account_type, calendar_timezone, visible";

    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _sync_id TEXT,"
                + " calendar_displayName TEXT, calendar_color INTEGER, calendar_access_level INTEGER DEFAULT 700,"
                + " ownerAccount TEXT, account_name TEXT, account_type TEXT, calendar_timezone TEXT,"
                + " visible INTEGER DEFAULT 1, sync_events INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0)");
        mDb.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                + " description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT,"
                + " allDay INTEGER DEFAULT 0, eventTimezone TEXT, eventEndTimezone TEXT, rrule TEXT, lastDate INTEGER,"
                + " eventColor INTEGER, eventColor_index TEXT, eventStatus INTEGER, original_id INTEGER,"
                + " originalAllDay INTEGER, originalInstanceTime INTEGER, _sync_id TEXT, hasAlarm INTEGER DEFAULT 0,"
                + " deleted INTEGER DEFAULT 0)");
        mDb.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                + " minutes INTEGER, method INTEGER)");
        mDb.execSQL("CREATE TABLE colors (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                + " account_type TEXT, color_type INTEGER, color INTEGER, color_index TEXT)");
        // Instances here have only begin and end, without CalendarContract's startDay, endDay,
        // startMinute and endMinute columns, so a projection naming them fails.
        mDb.execSQL("CREATE TABLE instances (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                + " begin INTEGER, end INTEGER)");
        mDb.execSQL("CREATE VIEW events_v AS SELECT e._id AS _id, " + prefixed("e.", EVENT_COLS) + ", "
                + prefixed("c.", CAL_COLS) + ", coalesce(e.eventColor, c.calendar_color) AS displayColor"
                + " FROM events e JOIN calendars c ON e.calendar_id = c._id");
        mDb.execSQL("CREATE VIEW instances_v AS SELECT i._id AS _id, i.event_id AS event_id, i.begin AS begin,"
                + " i.end AS end, v.* FROM instances i JOIN events_v v ON i.event_id = v._id");
        return true;
    }

    private static String prefixed(String p, String cols) {
        return p + cols.replace(", ", ", " + p).replace(",\n", ",");
    }

    private static String table(int match) {
        switch (match) {
            case CALENDARS: case CALENDAR_ID: return "calendars";
            case EVENTS: case EVENT_ID: return "events";
            case REMINDERS: case REMINDER_ID: return "reminders";
            case COLORS: return "colors";
            default: throw new IllegalArgumentException("unknown uri");
        }
    }

    private static String where(Uri uri, int match, String selection) {
        if (match != CALENDAR_ID && match != EVENT_ID && match != REMINDER_ID) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        int match = MATCHER.match(uri);
        String table = table(match == INSTANCES ? CALENDARS : match);
        if (match == INSTANCES) {
            List<String> seg = uri.getPathSegments();
            expand(Long.parseLong(seg.get(2)), Long.parseLong(seg.get(3)));
            table = "instances_v";
        } else if (table.equals("events")) {
            table = "events_v";
        }
        return mDb.query(table, projection, where(uri, match, selection), args, null, null, sort);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        long id = mDb.insert(table(match), null, values);
        if (match == REMINDERS) {
            mDb.execSQL("UPDATE events SET hasAlarm = 1 WHERE _id = ?", new Object[]{values.getAsLong("event_id")});
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        int match = MATCHER.match(uri);
        int n = mDb.update(table(match), values, where(uri, match, selection), args);
        notifyChange(uri);
        return n;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        int match = MATCHER.match(uri);
        // Deletes remove rows at once, where the device provider only marks an event deleted when
        // the caller is not a sync adapter.
        int n = mDb.delete(table(match), where(uri, match, selection), args);
        mDb.execSQL("DELETE FROM events WHERE calendar_id NOT IN (SELECT _id FROM calendars)");
        mDb.execSQL("DELETE FROM reminders WHERE event_id NOT IN (SELECT _id FROM events)");
        notifyChange(uri);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        // Always null, whereas the device provider returns a MIME type for each uri it knows.
        return null;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    /** Fills the instances table with the occurrences of every event that meet [begin, end]. */
    private void expand(long begin, long end) {
        mDb.execSQL("DELETE FROM instances");
        try (Cursor c = mDb.rawQuery("SELECT _id, dtstart, dtend, duration, allDay, rrule, lastDate FROM events"
                + " WHERE original_id IS NULL AND (eventStatus IS NULL OR eventStatus != 2)", null)) {
            while (c.moveToNext()) {
                long start = c.getLong(1);
                long length = c.isNull(2) ? duration(c.getString(3)) : c.getLong(2) - start;
                String rrule = c.getString(5);
                // Timed events are expanded in the default time zone, not in their eventTimezone
                // as on the device.
                TimeZone tz = c.getInt(4) == 1 ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
                Calendar cal = Calendar.getInstance(tz);
                cal.setTimeInMillis(start);
                int field = Calendar.YEAR, interval = 1, count = -1;
                long until = Long.MAX_VALUE;
                if (rrule != null && !rrule.isEmpty()) {
                    // Parts such as BYDAY are skipped, so a rule repeats only on the start's own
                    // weekday or day of month, and an unknown FREQ value counts as yearly.
                    for (String part : rrule.split(";")) {
                        String[] kv = part.split("=");
                        if (kv[0].equals("FREQ")) {
                            field = kv[1].equals("DAILY") ? Calendar.DAY_OF_MONTH : kv[1].equals("WEEKLY")
                                    ? Calendar.WEEK_OF_YEAR : kv[1].equals("MONTHLY") ? Calendar.MONTH : Calendar.YEAR;
                        } else if (kv[0].equals("INTERVAL")) {
                            interval = Integer.parseInt(kv[1]);
                        } else if (kv[0].equals("COUNT")) {
                            count = Integer.parseInt(kv[1]);
                        } else if (kv[0].equals("UNTIL")) {
                            until = untilMillis(kv[1]);
                        }
                    }
                } else {
                    count = 1;
                }
                for (int n = 0; (count < 0 || n < count) && cal.getTimeInMillis() <= Math.min(end, until); n++) {
                    long s = cal.getTimeInMillis();
                    if (s + length >= begin && !cancelled(c.getLong(0), s)) {
                        mDb.execSQL("INSERT INTO instances (event_id, begin, end) VALUES (?, ?, ?)",
                                new Object[]{c.getLong(0), s, s + length});
                    }
                    cal.add(field, interval);
                }
            }
        }
        // exception rows that are not cancelled are instances of their own
        mDb.execSQL("INSERT INTO instances (event_id, begin, end) SELECT _id, dtstart, dtend FROM events"
                + " WHERE original_id IS NOT NULL AND (eventStatus IS NULL OR eventStatus != 2)"
                + " AND dtend >= ? AND dtstart <= ?", new Object[]{begin, end});
    }

    private boolean cancelled(long eventId, long instanceTime) {
        try (Cursor c = mDb.rawQuery("SELECT 1 FROM events WHERE original_id = ? AND originalInstanceTime = ?",
                new String[]{Long.toString(eventId), Long.toString(instanceTime)})) {
            return c.moveToNext();
        }
    }

    private static long duration(String d) {
        if (d == null) {
            return 0;
        }
        long n = Long.parseLong(d.replaceAll("[^0-9]", ""));
        // Units other than days and weeks, such as the hours in PT1H, are counted as seconds,
        // unlike the device provider, which reads full RFC 5545 durations.
        return d.endsWith("D") ? n * 86400000L : d.endsWith("W") ? n * 604800000L : n * 1000L;
    }

    private static long untilMillis(String v) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(Integer.parseInt(v.substring(0, 4)), Integer.parseInt(v.substring(4, 6)) - 1,
                Integer.parseInt(v.substring(6, 8)));
        if (v.length() >= 15) {
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(v.substring(9, 11)));
            cal.set(Calendar.MINUTE, Integer.parseInt(v.substring(11, 13)));
            cal.set(Calendar.SECOND, Integer.parseInt(v.substring(13, 15)));
        } else {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MILLISECOND, -1);
        }
        return cal.getTimeInMillis();
    }
}
