/*
 * Realm persistence model for one multi-event record, keyed by its primary key id, with plain
 * getters and setters. Start and end times are stored as strings, and colour as a nullable
 * Integer, so an unset colour reads back as null rather than 0. Notification entries and
 * extra-info entries are held as RealmList links to the other two models in this package. Their
 * setters replace the whole list reference instead of editing it.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MultiEventRealmObject extends RealmObject {

    /**
     * Wrapper type rather than int, so a record can hold no colour at all.
     */
    private Integer color;

    private String endTime;

    private long groupId;

    /**
     * MultiEventIconAdapter opens this string through AppFileUtil and decodes it into the list
     * icon.
     */
    private String iconUri;

    /**
     * Realm enforces uniqueness of this key, and MultiEventIconAdapter matches selections and
     * checked dates by comparing these ids.
     */
    @PrimaryKey
    private long id;

    private boolean isAllDay;

    private String location;

    private String memo;

    /**
     * To-many link that may hold zero entries; each entry carries only a minute value.
     */
    private RealmList<MultiEventNotificationRealmObject> multiEventNotificationRealmObjects;

    /**
     * To-many link to memoId and memoType pairs.
     */
    private RealmList<MultiRelationExInfoRealmObject> multiRelationExInfoRealmObjects;

    private String startTime;

    private String title;

    private boolean isSavelocationGoogle;

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public boolean isAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public RealmList<MultiEventNotificationRealmObject> getMultiEventNotificationRealmObjects() {
        return multiEventNotificationRealmObjects;
    }

    public RealmList<MultiRelationExInfoRealmObject> getMultiRelationExInfoRealmObjects() {
        return multiRelationExInfoRealmObjects;
    }

    public void setMultiEventNotificationRealmObjects(RealmList<MultiEventNotificationRealmObject> multiEventNotificationRealmObjects) {
        this.multiEventNotificationRealmObjects = multiEventNotificationRealmObjects;
    }

    public void setMultiRelationExInfoRealmObjects(RealmList<MultiRelationExInfoRealmObject> multiRelationExInfoRealmObjects) {
        this.multiRelationExInfoRealmObjects = multiRelationExInfoRealmObjects;
    }

    public boolean isSavelocationGoogle() {
        return isSavelocationGoogle;
    }

    public void setIsSavelocationGoogle(boolean isSavelocationGoogle) {
        this.isSavelocationGoogle = isSavelocationGoogle;
    }
}
