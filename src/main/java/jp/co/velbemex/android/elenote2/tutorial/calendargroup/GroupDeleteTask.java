/*
 * Removes each given calendar from the signed-in account's calendar list through the Google
 * Calendar API on a background thread, then reports to a listener through a Handler. The list is
 * fixed in the constructor, start resets the last error, and run deletes in list order while
 * collecting the ids it removed.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendargroup;

import android.os.Handler;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 *  Googleアカウントの既存のカレンダーグループを削除する
 */
public class GroupDeleteTask extends Thread {
    private com.google.api.services.calendar.Calendar mService = null;
    private Exception mLastException;

    /**
     * Bound to the Looper of the thread that builds the task, so callbacks run there; that thread
     * must have a Looper.
     */
    Handler mHandler = new Handler();

    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;

    GoogleAccountCredential mGoogleAccountCredential;
    GroupDeleteListener mGroupDeleteListener;

    public interface GroupDeleteListener {
        void onCompleted(List<String> successIdList);
        void onFailed(Exception e);
    }

    public GroupDeleteTask(GoogleAccountCredential credential, List<CalendarGroupRealmObject> calendarGroupRealmObjects) {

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
        // Resets the error before the thread runs; a Thread allows only one start.
        mLastException = null;
        super.start();
    }


    @Override
    public void run() {
        final List<String> insertIds = new ArrayList<String>();
        try {
            // Googleアカウントのグループを削除する
            for (int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
                // The group's owner account serves as the calendar id. An exception here stops the
                // remaining deletions.
                mService.calendarList().delete(mCalendarGroupRealmObjects.get(i).getOwnerAccount()).execute();
                insertIds.add(mCalendarGroupRealmObjects.get(i).getOwnerAccount());
            }
        } catch (Exception e) {
            mLastException = e;
            LogUtil.logDebug(e);
        }

        // onCompleted gets the full id list only when every delete succeeded. After a failure,
        // only the exception is passed on, not the ids already removed.
        if (mGroupDeleteListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLastException == null) {
                        mGroupDeleteListener.onCompleted(insertIds);
                    } else {
                        mGroupDeleteListener.onFailed(mLastException);
                    }
                }
            });
        }
    }

    public void setGroupDeleteListener(GroupDeleteListener groupDeleteListener) {
        mGroupDeleteListener = groupDeleteListener;
    }

}
