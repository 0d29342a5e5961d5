/*
 * Mutable holder that pairs a calendar group with its fetched ACL and the number of user rules in
 * it. GroupAclListGetTask fills it, GroupShareStopDialog sizes its lists from it, and
 * GroupAclStopTask updates it after deletions.
 */
package jp.co.velbemex.android.elenote2.calendartools.group;

import com.google.api.services.calendar.model.Acl;

import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;

public class GroupShareStopData {
    private CalendarGroupRealmObject mCalendarGroupRealmObject;
    /**
     * Expected to equal the number of rules in mList that are neither owner rules nor
     * default-scope rules, since the dialog sizes its arrays from it.
     */
    private int mUserCount;
    /**
     * Stays null for groups whose id is -1, because the list task fetches no ACL for them.
     */
    private Acl mList;

    public CalendarGroupRealmObject getCalendarGroupRealmObject() {
        return mCalendarGroupRealmObject;
    }
    public void setCalendarGroupRealmObject(CalendarGroupRealmObject calendarGroupRealmObject) {
        mCalendarGroupRealmObject = calendarGroupRealmObject;
    }
    public int getUserCount() {
        return mUserCount;
    }
    public void setUserCount(int userCount) {
        mUserCount = userCount;
    }
    public Acl getList() {
        return mList;
    }
    public void setList(Acl list) {
        mList = list;
    }
}
