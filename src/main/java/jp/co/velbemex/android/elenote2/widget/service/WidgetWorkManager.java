/*
 * Worker that refreshes all calendar widgets through WorkManager by sending the update-all
 * broadcast. It then calls WidgetUtil to handle the update alarm and reports success.
 */
package jp.co.velbemex.android.elenote2.widget.service;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * AndroidO対応版でカレンダーウィジェット更新専用Worker（AndroidO以下でも利用可能）
 */
public class WidgetWorkManager extends Worker {

    public WidgetWorkManager(Context aContext, WorkerParameters aParams) {
        super(aContext, aParams);
    }

    @Override
    public ListenableWorker.Result doWork() {

        // A cancelled worker returns success at once, with no broadcast, so WorkManager does not
        // retry it.
        if (isStopped()) return ListenableWorker.Result.success();

        LogUtil.logDebug("WidgetWorkManager called ");


        // 全ウィジェットの更新を要求するブロードキャスト
        Intent intent = new Intent("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL");
        intent.setFlags(16777216);
        intent.putExtra("isUpdateAppWidget", true);
        // A Worker is not a Context, so the broadcast is sent through the application context.
        getApplicationContext().sendBroadcast(intent);


        //必要に応じてウィジェット更新用アラームを解除
        WidgetUtil.unregisterAlarmIfNeeded(getApplicationContext());

        //処理が完了したことを伝える
        return ListenableWorker.Result.success();
    }
}
