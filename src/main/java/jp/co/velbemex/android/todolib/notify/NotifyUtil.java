package jp.co.velbemex.android.todolib.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * Android標準リマインダData 変換用クラス.
 */
public class NotifyUtil {

    //API23以上ではPendingIntentにFLAG_IMMUTABLEを付ける
    public static int getImmutableIntentFlag() {
        // Starts at 0 so that below API 23, OR-ing the result into other flags leaves them
        // unchanged.
        int ret = 0;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Build.VERSION_CODES.M is API 23; from there FLAG_IMMUTABLE keeps the intent's extras
        // from being altered when the PendingIntent is sent.
        if (sdkVersion >= Build.VERSION_CODES.M) {
            ret = PendingIntent.FLAG_IMMUTABLE;
        }
        return ret;
    }

    /**
     * ToDoDataを通知用に変換して、AlarmManagerに通知を登録する.
     *
     * @param realmData tododata
     * @param context   resource取得用context
     */
    public static void setReminder(ToDoRealmData realmData, Context context) {

        // A null notify time means the to-do has no reminder, so neither alarm is scheduled.
        if (realmData.getNotifyTime() == null) {
            return;
        }

        // Taken from the to-do's id, so saving it again replaces its alarms instead of adding
        // more. Negative, so the tap intent made from it never meets the widgets' codes. The
        // do-day alarm uses this value plus one.
        int requestCode = (int) (-2 * realmData.getId() - 1);

        // The stored text is split on the colon, so "09:30" gives the parts "09" and "30".
        String[] data = realmData.getNotifyTime().split(":");
        final int stringToTimeLength = 2;
        // Anything other than exactly two parts, such as "0930" or "9:30:00", returns without
        // scheduling either alarm.
        if (data.length != stringToTimeLength) {
            return;
        }
        // Integer.valueOf accepts leading zeros, so "09" becomes 9; the values are not
        // range-checked here.
        int hour = Integer.valueOf(data[0]);
        int minuit = Integer.valueOf(data[1]);

        Intent intent;
        // Keeps the expiration date's year, month and day, replaces only the time of day below,
        // and is reused later for the same-day check.
        Calendar limitCal = Calendar.getInstance();
        limitCal.setTime(realmData.getExpirationDate());


        limitCal.set(Calendar.HOUR_OF_DAY, hour);
        limitCal.set(Calendar.MINUTE, minuit);
        // Zeroing seconds and milliseconds makes the alarm fire at HH:mm:00.000, which is also the
        // instant the future check compares.
        limitCal.set(Calendar.SECOND, 0);
        limitCal.set(Calendar.MILLISECOND, 0);

        //現在より未来かチェック
        if (System.currentTimeMillis() < limitCal.getTimeInMillis()) {

            // A deadline instant that is now or already past skips only this alarm; the do-day
            // alarm below is still considered.
            intent = new Intent(context, TodoAlarmReceiver.class);
            intent.putExtra("notifyType", 1); // 0=する日、1=期限日

            intent.putExtra("titleText", realmData.getTitle());
            intent.putExtra("notifyContent", realmData.getContentText());
            intent.putExtra("rowId", realmData.getId());
            intent.putExtra("requestCode", requestCode);
            intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
            // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and replaces its
            // extras, so scheduling again replaces the earlier alarm instead of adding a second
            // one.
            PendingIntent pi =
                    PendingIntent.getBroadcast(
                            context, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | getImmutableIntentFlag());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device; setExact asks for delivery at
            // that exact millisecond.
            am.setExact(AlarmManager.RTC_WAKEUP, limitCal.getTimeInMillis(), pi);
            LogUtil.logDebug("TODO notify limit set " + limitCal.get(Calendar.YEAR) + "/"
                    + (limitCal.get(Calendar.MONTH) + 1) + "/" + limitCal.get(Calendar.DATE)
                    + " " + hour + ":" + minuit);
        }
        // The do-day alarm is handled whether or not the deadline alarm was set.
        if (realmData.getExecutionDate() != null) {
            //実行日の通知
            requestCode++;
            Calendar doCal = Calendar.getInstance();
            doCal.setTime(realmData.getExecutionDate());
            //期限日と同じ日なら登録しない
            if (limitCal.get(Calendar.YEAR) == doCal.get(Calendar.YEAR)
                    && limitCal.get(Calendar.MONTH) == doCal.get(Calendar.MONTH)
                    && limitCal.get(Calendar.DATE) == doCal.get(Calendar.DATE)) {
                // When the do day falls on the deadline's calendar day, both alarms would fire at
                // the same instant, so only the deadline alarm is kept.
                return;
            }
            // The alarm uses the same time of day as the deadline alarm, on the execution date.
            doCal.set(Calendar.HOUR_OF_DAY, hour);
            doCal.set(Calendar.MINUTE, minuit);
            doCal.set(Calendar.SECOND, 0);
            doCal.set(Calendar.MILLISECOND, 0);
            //現在より未来かチェック
            if (System.currentTimeMillis() < doCal.getTimeInMillis()) {

                intent = new Intent(context, TodoAlarmReceiver.class);
                intent.putExtra("notifyType", 0); // 0=する日、1=期限日

                intent.putExtra("titleText", realmData.getTitle());
                intent.putExtra("notifyContent", realmData.getContentText());
                intent.putExtra("rowId", realmData.getId());
                // This code is one above the deadline's, so the two alarms stay separate
                // PendingIntents and neither overwrites the other.
                intent.putExtra("requestCode", requestCode);
                intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                PendingIntent pi =
                        PendingIntent.getBroadcast(
                                context, requestCode, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | getImmutableIntentFlag());
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                am.setExact(AlarmManager.RTC_WAKEUP, doCal.getTimeInMillis(), pi);
                LogUtil.logDebug("TODO notify do set " + doCal.get(Calendar.YEAR) + "/"
                        + (doCal.get(Calendar.MONTH) + 1) + "/" + doCal.get(Calendar.DATE)
                        + " " + hour + ":" + minuit);
            }
        }
    }
}
