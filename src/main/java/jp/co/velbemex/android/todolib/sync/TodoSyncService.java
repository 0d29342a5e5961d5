package jp.co.velbemex.android.todolib.sync;

import android.app.IntentService;
import android.content.Intent;

import jp.co.velbemex.android.todolib.TodoConstants;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * Googleと同期をかけるサービス
 */
public class TodoSyncService extends IntentService {
    TodoSyncManager mTodoSyncManager;

    public TodoSyncService(String name) {
        super(name);
    }

    /**
     * The no-argument constructor lets the system create the service.
     */
    public TodoSyncService() {
        super("TodoSyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.logDebug("TodoSyncService onHandleIntent all Sync start");
        mTodoSyncManager = new TodoSyncManager(getApplicationContext());
        try {
            mTodoSyncManager.startGetAll();
            Intent intentTmp = new Intent();
            intentTmp.setAction(TodoConstants.getBroadcastTodoUpdateAction(this.getApplicationContext()));
            this.sendBroadcast(intentTmp);
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }
    }
}
