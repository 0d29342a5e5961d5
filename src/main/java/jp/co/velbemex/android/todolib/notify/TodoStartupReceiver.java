/*
 * Reschedules reminders when this receiver is triggered. It queries every to-do that is not
 * deleted and has a non-null notify time, and passes each one to NotifyUtil.setReminder. Times
 * already in the past are dropped inside setReminder, not here.
 */
package jp.co.velbemex.android.todolib.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * 起動時のReceiver.
 */
public class TodoStartupReceiver extends BroadcastReceiver {
    /**
     * 起動時に通知を再設定する.
     *
     * @param context コンテキスト
     * @param intent  trigger起動Intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logDebug("TodoStartupReceiver onReceive call");
        //リマインダを含めた非消去フラグを取得し通知を設定
        Realm realm = TodoRealmHelper.realmOpen(context);
        List<ToDoRealmData> realmDataList = realm.where(ToDoRealmData.class)
                .equalTo("deleteFlag", false).notEqualTo("notifyTime", (String) null).findAll();

        Iterator<ToDoRealmData> it = realmDataList.iterator();

        while (it.hasNext()) {

            ToDoRealmData realmData = it.next();
            NotifyUtil.setReminder(realmData, context);
        }
        // The Realm is closed only after the loop, because the results are live Realm objects that
        // setReminder reads.
        realm.close();
    }

}
