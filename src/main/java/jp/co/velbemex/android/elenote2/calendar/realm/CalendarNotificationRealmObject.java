/*
 * Holds one notification record: an event's id, start and end, a minute count and a notification
 * time. The class only stores these values, so nothing here keeps notificationTime consistent with
 * eventDtStart and notificationMinute.
 */
package jp.co.velbemex.android.elenote2.calendar.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CalendarNotificationRealmObject extends RealmObject {
    /**
     * As the primary key, a second object with the same id is rejected by copyToRealm, while
     * copyToRealmOrUpdate overwrites the existing one.
     */
    @PrimaryKey
    private long id;
    private long eventId;
    private long eventDtStart;
    private long eventDtEnd;
    private int notificationMinute;
    private long notificationTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(long notificationTime) {
        this.notificationTime = notificationTime;
    }

    public long getEventDtStart() {
        return eventDtStart;
    }

    public void setEventDtStart(long eventDtStart) {
        this.eventDtStart = eventDtStart;
    }

    public long getEventDtEnd() {
        return eventDtEnd;
    }

    public void setEventDtEnd(long eventDtEnd) {
        this.eventDtEnd = eventDtEnd;
    }

    public int getNotificationMinute() {
        return notificationMinute;
    }

    public void setNotificationMinute(int notificationMinute) {
        this.notificationMinute = notificationMinute;
    }
}
