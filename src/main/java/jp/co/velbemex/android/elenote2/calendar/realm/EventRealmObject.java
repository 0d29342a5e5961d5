/*
 * Stores one calendar event as a Realm object keyed by eventId. It holds start and end longs, text
 * fields, a group id, a recurrence rule, an optional last date and color, an original id and a
 * deleted flag. groupAccount is the only @Ignore field, so it is never persisted. Nothing here
 * enforces an order between dtStart and dtEnd or a link from groupId to a
 * CalendarGroupRealmObject.
 */
package jp.co.velbemex.android.elenote2.calendar.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class EventRealmObject extends RealmObject {

    @PrimaryKey
    private long eventId;
    private long dtStart;
    private long dtEnd;
    private String title;
    private String memo;
    private long groupId;
    /**
     * A value set here exists only on that Java instance and is not returned by later reads of the
     * same event from Realm.
     */
    @Ignore
    private String groupAccount;

    private boolean isAllDay;
    private String eventTimeZone;
    private String location;
    private String rrule;
    /**
     * Boxed Long, so Realm stores null when no last date is set.
     */
    private Long lastDate;
    // イベントの色
    private Integer color;
    private long originalId;
    /**
     * A stored flag only; setting it does not remove the object from Realm.
     */
    private boolean isDeleted;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getDtStart() {
        return dtStart;
    }

    public void setDtStart(long dtStart) {
        this.dtStart = dtStart;
    }

    public long getDtEnd() {
        return dtEnd;
    }

    public void setDtEnd(long dtEnd) {
        this.dtEnd = dtEnd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupAccount(String account) {
        groupAccount = account;
    }

    public String getGroupAccount() {
        return groupAccount;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getEventTimeZone() {
        return eventTimeZone;
    }

    public void setEventTimeZone(String eventTimeZone) {
        this.eventTimeZone = eventTimeZone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRrule() {
        return rrule;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public Long getLastDate() {
        return lastDate;
    }

    public void setLastDate(Long lastDate) {
        this.lastDate = lastDate;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(long originalId) {
        this.originalId = originalId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
