/*
 * Realm model with one int field, notificationMinute, held in the notification list of
 * MultiEventRealmObject.
 */
package jp.co.velbemex.android.elenote2.calendartools.multievent.realm;

import io.realm.RealmObject;

public class MultiEventNotificationRealmObject extends RealmObject {

    private int notificationMinute;

    public int getNotificationMinute() {
        return notificationMinute;
    }

    public void setNotificationMinute(int notificationMinute) {
        this.notificationMinute = notificationMinute;
    }
}
