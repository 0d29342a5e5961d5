package jp.co.velbemex.android.elenote2.calendartools.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.GoogleAccountSettingActivity;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoSyncManager;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.contact.ContactSelectActivity;
import localprovider.CalendarProviderStub;
import localprovider.ContactsProviderStub;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Google save location, accounts, group sharing (ACL), to-do sync with Tasks and contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleJobsTest {
    private static final String ME = "me@gmail.com";
    private Application app;
    private LocalServer server;
    private long calendarId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.startForApp();
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(app)).addAccount(new Account(ME, "com.google"));
        ContentValues cal = new ContentValues();
        cal.put(CalendarContract.Calendars.ACCOUNT_NAME, ME);
        cal.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google");
        cal.put(CalendarContract.Calendars.OWNER_ACCOUNT, ME);
        cal.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Mine");
        cal.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff3366cc);
        cal.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 700);
        calendarId = Long.parseLong(app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, cal).getLastPathSegment());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eventSavedToGoogleIsInProviderAndLoadedWithRepeats() {
        PreferenceHelper.write(app, "SAVE_LOCATION", "google");
        EventRealmObject event = new EventRealmObject();
        event.setEventId(0);
        event.setTitle("Weekly");
        event.setGroupId(calendarId);
        event.setGroupAccount(ME);
        event.setDtStart(1_700_000_000_000L);
        event.setDtEnd(1_700_003_600_000L);
        event.setEventTimeZone("UTC");
        event.setRrule("FREQ=WEEKLY;COUNT=3");
        long id = EditEventHelper.insertOrUpdateEvent(app, event);
        List<EventInstanceResult> found = new EventLoadManager(app, 1_699_990_000_000L, 1_700_000_000_000L + 30L * 86_400_000L,
                new long[]{calendarId}).getRangeEventInstance(-1, null);
        assertEquals(3, found.size());
        assertEquals("Weekly", found.get(0).getEventTitle());
        assertEquals(id, found.get(2).getId());
    }

}
