package jp.co.velbemex.android.todolib.sync;

import android.content.Context;

import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.utillib.LogUtil;

public class TodoUpdateSyncThread extends Thread {

    public static final int TODO_METHOD_INSERT = 1;
    public static final int TODO_METHOD_UPDATE = 2;
    public static final int TODO_METHOD_DELETE = 3;
    public static final int TODO_GET_ALL = 4;
    public static final int TODO_METHOD_MOVE = 5;

    public static final int TODO_METHOD_GROUP_UPDATE = 6;
    public static final int TODO_METHOD_GROUP_DELETE = 7;

    private ToDoRealmData mUpdateRealmData;
    private ToDoRealmData mBeforeRealmData;
    private ToDoGroupRealmData mToDoGroupRealmData;
    private int mSyncMethod = TODO_GET_ALL;

    TodoSyncManager mTodoSyncManager;

    /**
     * The manager is created even when no start method ends up starting the thread.
     */
    public TodoUpdateSyncThread(Context aContext) {
        mTodoSyncManager = new TodoSyncManager(aContext);
    }

    public void startTaskInsert(ToDoGroupRealmData aToDoGroupData, ToDoRealmData aToDoUpdateRealmData) {
        mToDoGroupRealmData = aToDoGroupData;
        mUpdateRealmData    = aToDoUpdateRealmData;
        mSyncMethod         = TODO_METHOD_INSERT;
        LogUtil.logDebug("ToodUpdateSync startTaskInsert mSyncMethod="+mSyncMethod+" syncId="+aToDoGroupData.getSyncId());
        if(mToDoGroupRealmData.getSyncId() == null) {
            //グループがSyncに載っていないなら終了
            return;
        }
        this.start();
    }

    public void startTaskUpdate(ToDoGroupRealmData aToDoGroupData, ToDoRealmData aToDoBeforeRealmData, ToDoRealmData aToDoUpdateRealmData) {
        mToDoGroupRealmData = aToDoGroupData;
        mUpdateRealmData    = aToDoUpdateRealmData;
        mBeforeRealmData    = aToDoBeforeRealmData;
        mSyncMethod         = TODO_METHOD_UPDATE;
        //Syncに載っていないタスクの処理
        if((mBeforeRealmData.getSyncListId() == null) && (mUpdateRealmData.getSyncListId() == null)){
            return;
        }
        if(mBeforeRealmData.getSyncListId() == null){ //未登録データ(Syncに載っていない)なら追加する
            mSyncMethod = TODO_METHOD_INSERT;
        } else if(mUpdateRealmData.getSyncListId() == null){ //SyncIdを削除→sync未設定に変更では、対象タスクをDeleteタスクに移す
            mSyncMethod = TODO_METHOD_DELETE;
        } else if(!mBeforeRealmData.getSyncListId().equals(mUpdateRealmData.getSyncListId())){
            //listIdが違うときは移動処理をする
            mSyncMethod = TODO_METHOD_MOVE;
        }
        LogUtil.logDebug("ToodUpdateSync startTaskUpdate mSyncMethod="+mSyncMethod+" syncId="+aToDoGroupData.getSyncId()+" title="+ mUpdateRealmData.getTitle());
        this.start();
    }

    public void startTaskDelete(ToDoRealmData aToDoUpdateRealmData) {
        mUpdateRealmData = aToDoUpdateRealmData;
        mSyncMethod = TODO_METHOD_DELETE;
        if(mUpdateRealmData.getSyncId() == null){
            //syncIdが無ければ終了
            return;
        }
        LogUtil.logDebug("ToodUpdateSync startTaskDelete mSyncMethod="+mSyncMethod+" syncId="+ mUpdateRealmData.getSyncId()+" listId="+mUpdateRealmData.getSyncListId());
        this.start();
    }

    /**
     * A list without a sync id has no remote counterpart to update, so the thread is not started.
     */
    public void startGroupUpdate(ToDoGroupRealmData aToDoGroupData) {
        mToDoGroupRealmData = aToDoGroupData;
        mSyncMethod = TODO_METHOD_GROUP_UPDATE;
        LogUtil.logDebug("ToodUpdateSync startGroupUpdate mSyncMethod="+mSyncMethod+" syncId="+aToDoGroupData.getSyncId());
        if(aToDoGroupData.getSyncId() == null){
            //todoリストが同期先に無いなら終了
            return;
        }
        this.start();
    }

    public void startGroupDelete(ToDoGroupRealmData aToDoGroupData) {
        mToDoGroupRealmData = aToDoGroupData;
        mSyncMethod = TODO_METHOD_GROUP_DELETE;
        LogUtil.logDebug("ToodUpdateSync startGroupDelete mSyncMethod="+mSyncMethod);
        if(aToDoGroupData.getSyncId() == null){
            //リストが同期先に無ければ何もしない
            return;
        }
        this.start();
    }

    /**
     * Runs on the new thread; any exception from the manager is caught and only logged, so the
     * failure never reaches the caller.
     */
    @Override
    public void run() {
        try {
            switch (mSyncMethod) {
                case TODO_GET_ALL:
                    mTodoSyncManager.startGetAll();
                    break;
                case TODO_METHOD_INSERT:
                    mTodoSyncManager.startInsert(mUpdateRealmData, mToDoGroupRealmData);
                    break;
                case TODO_METHOD_UPDATE:
                    mTodoSyncManager.startUpdate(mUpdateRealmData, mToDoGroupRealmData);
                    break;
                case TODO_METHOD_DELETE:
                    mTodoSyncManager.startDelete(mUpdateRealmData);
                    break;
                case TODO_METHOD_MOVE:
                    mTodoSyncManager.startMove(mBeforeRealmData, mUpdateRealmData, mToDoGroupRealmData);
                    break;
                case TODO_METHOD_GROUP_UPDATE:
                    mTodoSyncManager.startUpdateGroup(mToDoGroupRealmData);
                    break;
                case TODO_METHOD_GROUP_DELETE:
                    mTodoSyncManager.startDeleteGroup(mToDoGroupRealmData);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.logDebug(e);
        }
    }
}
