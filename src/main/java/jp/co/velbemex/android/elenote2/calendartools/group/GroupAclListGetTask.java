/*
 * Fetches, on a background thread, the access-control list of each given calendar group from the
 * Google Calendar API and reports the results back on the thread that built the task. run walks
 * the groups in order and wraps each in a GroupShareStopData. For a group with a real id, it
 * switches the shared credential to the group's master account and then lists the rules for the
 * calendar named by the owner account. Results go through a Handler made at construction, so the
 * task must be built on a thread with a Looper, and the listener must be set before start. Any
 * exception aborts the whole loop and reports only onFailed, so entries already gathered are not
 * delivered.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import android.content.Context;
import android.os.Handler;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;

public class GroupAclListGetTask extends java.lang.Thread{
    private com.google.api.services.calendar.Calendar mService = null;

    Context mContext;
    /**
     * Field initializer, so the Handler binds to the Looper of the constructing thread; both
     * callbacks run there, not on this worker thread.
     */
    Handler mHandler = new Handler();

    GoogleAccountCredential mGoogleAccountCredential;
    /**
     * Constructor.
     */
    public GroupAclListGetTask(Context context, GoogleAccountCredential credential, List<CalendarGroupRealmObject> calendarGroupRealmObjects) {
        mContext = context;
        mGoogleAccountCredential = credential;
        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        // The service holds the same credential object, so changing its selected account inside
        // run changes which account each later request is authorized as.
        mService = new com.google.api.services.calendar.Calendar.Builder(
                transport, jsonFactory, mGoogleAccountCredential)
                .setApplicationName("Google Calendar API Android Quickstart")
                .build();
        mCalendarGroupRealmObjects = calendarGroupRealmObjects;
    }

    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;
    @Override
    public void run() {
        try {
            final List<GroupShareStopData> groupShareStopDatas= new ArrayList<>();
            for(int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
                GroupShareStopData groupShareStopData = new GroupShareStopData();
                groupShareStopData.setCalendarGroupRealmObject(mCalendarGroupRealmObjects.get(i));
                // These entries keep a null Acl and the default user count of 0, so consumers must
                // not assume getList is non-null.
                if(mCalendarGroupRealmObjects.get(i).getGroupId() == -1L) {
                    // Groups without an id are listed without ACL data
                    groupShareStopDatas.add(groupShareStopData);
                    continue;
                } else {
                    // A group whose master account is not on the device is left out of the result
                    // altogether rather than reported empty.
                    boolean isExists = GoogleAccountUtil.existGoogleAccount(mContext, mCalendarGroupRealmObjects.get(i).getMasterAccount());
                    if(!isExists) {
                        continue;
                    }
                }
                // Must precede the request so it is authorized as this group's master account; the
                // credential is shared with the caller, so the last processed group's account
                // stays selected afterwards.
                mGoogleAccountCredential.setSelectedAccountName(mCalendarGroupRealmObjects.get(i).getMasterAccount());


                // The owner account string is used as the calendar id; execute blocks on network
                // I/O, which is why this runs off the main thread.
                com.google.api.services.calendar.model.Acl acl =  mService.acl().list(mCalendarGroupRealmObjects.get(i).getOwnerAccount()).execute();
                groupShareStopData.setList(acl);
                //Count real users (excluding owner rules and default scope rules)
                int userCount = 0;
                for(int j = 0; j < acl.getItems().size(); j++) {
                    // Example: rules for an owner, one reader user and a default-scope entry give
                    // a count of 1; GroupShareStopDialog repeats this same filter and relies on
                    // the count matching.
                    if(!"owner".equals((acl.getItems().get(j)).getRole()) && !"default".equals((acl.getItems().get(j)).getScope().getType())) {
                        userCount++;
                    }
                }
                LogUtil.logDebug("acl list...account=" + mCalendarGroupRealmObjects.get(i).getMasterAccount() + " groupId=" + mCalendarGroupRealmObjects.get(i).getOwnerAccount() + " userCount=" + userCount);
                groupShareStopData.setUserCount(userCount);
                groupShareStopDatas.add(groupShareStopData);

            }

            // The list is final so the posted Runnable can capture it; it reaches the listener
            // only after every group has been processed.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mGroupAclListGetListener.onCompleted(groupShareStopDatas);
                }
            });
        } catch (final Exception e) {
            LogUtil.logDebug(e);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mGroupAclListGetListener.onFailed(e);
                }
            });
        }
    }

    GroupAclListGetListener mGroupAclListGetListener;
    public void setGroupAclListGetListener(GroupAclListGetListener listener) {
        mGroupAclListGetListener = listener;
    }

    public interface GroupAclListGetListener {
        void onCompleted(List<GroupShareStopData> groupShareStopDataList);
        void onFailed(Exception e);
    }
}
