/*
 * Handles the alarm broadcasts scheduled by NotifyUtil. It reads the extras and looks the to-do up
 * again by id in Realm. It posts a notification only if the row still exists, is not deleted and
 * still has a notify time, which drops alarms for to-dos changed after scheduling. Tapping the
 * notification opens EditToDo for that row through an activity PendingIntent that reuses the
 * alarm's request code. The Realm is closed on both branches.
 */
package jp.co.velbemex.android.todolib.notify;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import io.realm.Realm;

import java.util.Date;

import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.R;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.NotificationUtil;

/**
 * Todo用の通知受取BroadcastReceiver.
 *
 */
public class TodoAlarmReceiver extends BroadcastReceiver {

    //API23以上ではPendingIntentにFLAG_IMMUTABLEを付ける
    public static int getImmutableIntentFlag() {
        // This works the same as NotifyUtil.getImmutableIntentFlag and returns 0 below API 23.
        int ret = 0;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.M) {
            ret = PendingIntent.FLAG_IMMUTABLE;
        }
        return ret;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logDebug("AlarmReceiver call");
        // A missing extra reads as 0, and a missing notify type is treated as the do-day label.
        int requestCode = intent.getIntExtra("requestCode", 0);
        int notifyType = intent.getIntExtra("notifyType", 0);// 0=する日、1=期限日

        String titleText = intent.getStringExtra("titleText");
        String contentText = intent.getStringExtra("notifyContent");//備考
        //日付取得
        String dateString = ToDoUtil.dateToString(new Date(), context);

        String contentDateText = dateString + " " + contentText;

        // ToDoデータ取得
        long todoIdentifierId = intent.getLongExtra("rowId", -1);

        Realm realm = TodoRealmHelper.realmOpen(context);
        ToDoRealmData realmData = realm.where(ToDoRealmData.class)
                .equalTo("id", todoIdentifierId).findFirst();

        // 通知情報がないか、通知時間がないなら無視
        if ((realmData != null) && !realmData.isDeleteFlag() && !TextUtils.isEmpty(realmData.getNotifyTime())) {

            // The Realm is closed before building the notification, so realmData must not be read
            // after this point.
            realm.close();

            // 起動するActivityのインテントを作成
            Intent activityIntent = new Intent(context, EditToDo.class);
            activityIntent.putExtra("rowId", todoIdentifierId);
            // FLAG_UPDATE_CURRENT means a later alarm with the same code replaces this intent's
            // rowId extra instead of keeping the earlier one.
            PendingIntent pi =
                    PendingIntent.getActivity(
                            context, requestCode, activityIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | getImmutableIntentFlag());

            // A null or empty title falls back to the NonSetTitle string resource.
            if (titleText == null || titleText.isEmpty()) {
                titleText = context.getString(R.string.NonSetTitle);
            }
            // The suffix marks which alarm fired, for example "<title> [<doDay_hint text>]" for
            // type 0 and the limitDay_hint text for any other type.
            if (notifyType == 0) {
                titleText = titleText + " [" + context.getString(R.string.doDay_hint) + "]";
            } else {
                titleText = titleText + " [" + context.getString(R.string.limitDay_hint) + "]";
            }

            Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_app);
            NotificationUtil.showNotification(context, "other_notification", R.drawable.notification_bell,
                    bitmapIcon, titleText, contentDateText,
                    pi, true, true);
        } else {
            // This branch posts nothing and only closes the Realm.
            realm.close();
        }
    }
}
