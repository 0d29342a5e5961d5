/*
 * Sorts calendar group names for alerts: a null or empty name and "com.google" return false, and
 * every other name returns true.
 */
package jp.co.velbemex.android.elenote2.calendar.util;

import android.text.TextUtils;

public class CalendarGroupUtil {
    // com.google 以外のグループならアラート対象とする
    public static final boolean isAlertGroup(String groupName) {

        if (TextUtils.isEmpty(groupName)) {
            return false;
        }

        if ("com.google".equals(groupName)) {
            return false;
        } else {
            return true;
        }
    }
}
