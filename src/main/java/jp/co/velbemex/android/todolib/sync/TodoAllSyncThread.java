package jp.co.velbemex.android.todolib.sync;

import android.content.Context;
import android.os.Handler;

import jp.co.velbemex.android.utillib.LogUtil;

public class TodoAllSyncThread extends Thread {

    /**
     * Created while the object is constructed, so the constructing thread needs a Looper; that
     * thread is the one that receives both callbacks.
     */
    Handler mHandler = new Handler();
    TodoSyncManager mTodoSyncManager;
    TodoSyncCompleteCallback mTodoSyncCompleteCallback;

    public TodoAllSyncThread(Context context, TodoSyncCompleteCallback callback) {
        mTodoSyncManager = new TodoSyncManager(context);
        mTodoSyncCompleteCallback = callback;
    }

    @Override
    public void run() {
        try {
            mTodoSyncManager.startGetAll();

            mHandler.post(new Runnable() {
                public void run() {
                    mTodoSyncCompleteCallback.onSuccess();
                }
            });

        } catch (Exception e) {
            final Exception ex = e;
            LogUtil.logDebug(e);
            mHandler.post(new Runnable() {
                public void run() {
                    mTodoSyncCompleteCallback.onFailure(ex);
                }
            });
        }
    }

    public interface TodoSyncCompleteCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

}
