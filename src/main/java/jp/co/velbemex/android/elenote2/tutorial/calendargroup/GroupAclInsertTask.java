/*
 * Grants one user reader or writer access to each calendar in a list through the Google Calendar
 * API, on a background thread. startInsert stores the calendars, the user and the role choice,
 * then starts the thread. run inserts one ACL rule per calendar, switching the shared credential
 * to that calendar's master account first, and then posts the outcome to the listener through a
 * Handler. The first failed request stops the loop, so calendars before it keep their new rules,
 * and onFailed reports that exception.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendargroup;

import android.os.Handler;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.model.AclRule;

import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * ACLを追加する
 */
public class GroupAclInsertTask extends Thread {
    private com.google.api.services.calendar.Calendar mService = null;
    private Exception mLastException;
    private List<CalendarGroupRealmObject> mCalendarIdList;
    private String mShareUserName;
    private boolean mIsWritable; // writable or readable

    /**
     * Created with the Looper of the constructing thread, so the task must be built on a thread
     * that has one; listener callbacks run on that thread.
     */
    Handler mHandler = new Handler();

    GoogleAccountCredential mGoogleAccountCredential;
    GroupAslInsertListener mGroupAslInsertListener;

    public interface GroupAslInsertListener {
        void onCompleted();

        void onFailed(Exception e);
    }

    public GroupAclInsertTask(GoogleAccountCredential credential) {

        mGoogleAccountCredential = credential;

        HttpTransport transport = AndroidHttp.newCompatibleTransport();

        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        // The service holds this same credential object, which is why changing its selected
        // account in run changes the account each request is made as.
        mService = new com.google.api.services.calendar.Calendar.Builder(
                transport, jsonFactory, mGoogleAccountCredential)
                .setApplicationName("Google Calendar API Android Quickstart")
                .build();

    }

    /**
     * A Thread can be started only once, so a second call throws IllegalThreadStateException; each
     * insert needs a new task.
     */
    public void startInsert(List<CalendarGroupRealmObject> calendarId, String shareUserName, boolean isWritable) {
        mCalendarIdList = calendarId;
        mShareUserName = shareUserName;
        mIsWritable = isWritable;
        mLastException = null;
        super.start();
    }


    @Override
    public void run() {
        try {
            for (int i = 0; i < mCalendarIdList.size(); i++) {
                AclRule rule = new AclRule();
                AclRule.Scope scope = new AclRule.Scope();


                // The scope names a single user by the given name; the role is writer when
                // mIsWritable is true and reader otherwise.
                scope.setType("user").setValue(mShareUserName);

                rule.setScope(scope).setRole(mIsWritable ? "writer" : "reader");

                mGoogleAccountCredential.setSelectedAccountName(mCalendarIdList.get(i).getMasterAccount());
                LogUtil.logDebug("GroupAclInsert...account=" + mCalendarIdList.get(i).getMasterAccount() + " group=" + mCalendarIdList.get(i).getOwnerAccount() + " AccessLevel=" + mCalendarIdList.get(i).getAccessLevel());
                // Each group's owner account is used as the id of the calendar the rule is added
                // to.
                AclRule createdRule = mService.acl().insert(mCalendarIdList.get(i).getOwnerAccount(), rule).execute();

            }


        } catch (Exception e) {
            mLastException = e;
            LogUtil.logDebug(e);
        }

        // If no listener has been set by this point, the result is dropped.
        if (mGroupAslInsertListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLastException == null) {
                        mGroupAslInsertListener.onCompleted();
                    } else {
                        mGroupAslInsertListener.onFailed(mLastException);
                    }
                }
            });
        }
    }

    public void setGroupAslInsertListener(GroupAslInsertListener groupAslInsertListener) {
        mGroupAslInsertListener = groupAslInsertListener;
    }

}
