/*
 * Creates or renames Google calendars for a list of groups on a background thread and, unless
 * local colors are kept, sets each calendar's color in the user's calendar list. A group with id 0
 * is created as a new calendar. Any other group is taken as existing under its owner account and
 * is renamed only when its access level is 700 or more. The ids used are collected in input order
 * and handed to the listener on the Handler's thread once all groups succeed; the first exception
 * stops the loop and goes to onFailed instead.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendargroup;

import android.content.Context;
import android.os.Handler;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.model.CalendarListEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * GoogleAccountのカレンダーグループを作成する
 */
public class GroupInsertTask extends Thread {
    private com.google.api.services.calendar.Calendar mService = null;
    private Exception mLastException;

    /**
     * Tied to the Looper of the constructing thread, which must have one; results are posted
     * there.
     */
    Handler mHandler = new Handler();

    /**
     * When true, run skips the calendar-list color step entirely.
     */
    boolean useLocalColor;
    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;

    GoogleAccountCredential mGoogleAccountCredential;
    GroupInsertListener mGroupAslInsertListener;
    Context mContext;

    public interface GroupInsertListener {
        void onCompleted(List<String> insertIdList);

        void onFailed(Exception e);
    }

    public GroupInsertTask(Context context, GoogleAccountCredential credential, List<CalendarGroupRealmObject> calendarGroupRealmObjects, boolean useLocalColor) {
        mContext = context;
        this.useLocalColor = useLocalColor;

        mGoogleAccountCredential = credential;

        HttpTransport transport = AndroidHttp.newCompatibleTransport();

        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        mService = new com.google.api.services.calendar.Calendar.Builder(
                transport, jsonFactory, mGoogleAccountCredential)
                .setApplicationName("Google Calendar API Android Quickstart")
                .build();

        mCalendarGroupRealmObjects = calendarGroupRealmObjects;

    }

    @Override
    public synchronized void start() {
        // Resets any earlier error before the thread runs; a Thread still permits only one start.
        mLastException = null;
        super.start();
    }


    @Override
    public void run() {
        final List<String> insertIds = new ArrayList<String>();
        try {
            for (int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
                String id;
                com.google.api.services.calendar.model.Calendar calendar = new com.google.api.services.calendar.model.Calendar();
                calendar.setSummary(mCalendarGroupRealmObjects.get(i).getName());
                // The device time zone is sent only when a new calendar is inserted; the update
                // path copies just the summary onto the fetched calendar.
                calendar.setTimeZone(TimeZone.getDefault().getID());

                if (mCalendarGroupRealmObjects.get(i).getGroupId() == 0) {
                    // insert
                    com.google.api.services.calendar.model.Calendar createdCalendar = mService.calendars().insert(calendar).execute();
                    id = createdCalendar.getId();
                } else {
                    // Existing groups keep their owner account as the calendar id, and that id is
                    // recorded even when the access level is too low to rename.
                    id = mCalendarGroupRealmObjects.get(i).getOwnerAccount();
                    if (mCalendarGroupRealmObjects.get(i).getAccessLevel() >= 700) {
                        // update
                        com.google.api.services.calendar.model.Calendar updateCalendar = mService.calendars().get(id).execute();
                        updateCalendar.setSummary(calendar.getSummary());
                        mService.calendars().update(id, updateCalendar).execute();
                    }
                }
                insertIds.add(id);


                if (!useLocalColor) {
                    CalendarListEntry calendarListEntry = mService.calendarList().get(id).execute();
                    // The mask drops the alpha byte and the format gives six uppercase hex digits.
                    // For example, color 0xFF3366CC becomes "#3366CC", and 0xFF0000FF becomes
                    // "#0000FF".
                    String colorHex = String.format("#%06X", (0xFFFFFF & mCalendarGroupRealmObjects.get(i).getColor()));
                    calendarListEntry.setBackgroundColor(colorHex);
                    // setColorRgbFormat(true) makes the API take the hex background color just set
                    // rather than a palette color id.
                    CalendarListEntry updatedCalendarListEntry =
                            mService.calendarList().update(calendarListEntry.getId(), calendarListEntry)
                                    .setColorRgbFormat(true)
                                    .execute();
                }
            }
        } catch (Exception e) {
            mLastException = e;
            LogUtil.logDebug(e);
        }

        if (mGroupAslInsertListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLastException == null) {
                        // insertIds is complete here, with one id per group in list order; a
                        // partial list is never delivered.
                        mGroupAslInsertListener.onCompleted(insertIds);
                    } else {
                        mGroupAslInsertListener.onFailed(mLastException);
                    }
                }
            });
        }
    }

    public void setGroupAslInsertListener(GroupInsertListener groupAslInsertListener) {
        mGroupAslInsertListener = groupAslInsertListener;
    }

}
