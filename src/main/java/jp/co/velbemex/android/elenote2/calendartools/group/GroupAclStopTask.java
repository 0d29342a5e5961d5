/*
 * Deletes the selected ACL rules from a group's calendar on a background thread and keeps the
 * in-memory GroupShareStopData in step with the server. run sends one delete per rule id, in
 * order. After each successful delete it lowers the stored user count and removes the matching
 * rule from the cached Acl items, so the caller's data object reflects the change without
 * refetching. The outcome is posted through a Handler bound to the constructing thread. The
 * credential's currently selected account is used as is, so the caller must select the right
 * account first.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import android.os.Handler;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.model.AclRule;

import java.util.List;

import jp.co.velbemex.android.utillib.LogUtil;

public class GroupAclStopTask extends java.lang.Thread{
    private com.google.api.services.calendar.Calendar mService = null;

    Handler mHandler = new Handler();

    GoogleAccountCredential mGoogleAccountCredential;
    /**
     * Constructor.
     */
    public GroupAclStopTask(GoogleAccountCredential credential, GroupShareStopData groupShareStopData, List<String> ruleIds) {
        mGoogleAccountCredential = credential;
        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        mService = new com.google.api.services.calendar.Calendar.Builder(
                transport, jsonFactory, mGoogleAccountCredential)
                .setApplicationName("Google Calendar API Android Quickstart")
                .build();
        mGroupShareStopData = groupShareStopData;
        mRemoveRuleIds = ruleIds;
    }

    List<String> mRemoveRuleIds;
    GroupShareStopData mGroupShareStopData;
    @Override
    public void run() {
        try {
            // This is the cached Acl's own item list, so removals below change the data object the
            // caller still holds.
            final List<AclRule> aclRules = mGroupShareStopData.getList().getItems();
            for(int i = 0; i < mRemoveRuleIds.size(); i++)  {
                mService.acl().delete(mGroupShareStopData.getCalendarGroupRealmObject().getOwnerAccount(), mRemoveRuleIds.get(i)).execute();
                // The count drops only after delete returns, so if a later delete throws, earlier
                // removals stay applied both remotely and in the cache.
                mGroupShareStopData.setUserCount(mGroupShareStopData.getUserCount() - 1);
                for(int j = 0; j < aclRules.size(); j++) {
                    if(mRemoveRuleIds.get(i).equals(aclRules.get(j).getId())) {
                        // Stops at the first rule with this id, so at most one cached entry is
                        // removed per deleted id.
                        aclRules.remove(j);
                        break;
                    }
                }
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mGroupAclListGetListener.onCompleted();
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

    GroupAclListStopListener mGroupAclListGetListener;
    public void setGroupAclListGetListener(GroupAclListStopListener listener) {
        mGroupAclListGetListener = listener;
    }

    public interface GroupAclListStopListener {
        void onCompleted();
        void onFailed(Exception e);
    }
}
