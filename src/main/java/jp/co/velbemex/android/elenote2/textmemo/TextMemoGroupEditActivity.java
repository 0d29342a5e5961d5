/*
 * Extends the shared group editor for text memos: it keeps its own memo Realm open from onCreate
 * to onDestroy and handles group deletion through TextMemoRealmHelper.removeGroup.
 */
package jp.co.velbemex.android.elenote2.textmemo;

import android.os.Bundle;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.utillib.group.GroupEditActivity;
import jp.co.velbemex.android.utillib.group.event.GroupItemDeleteEvent;

public class TextMemoGroupEditActivity extends GroupEditActivity {

    Realm mMemoRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMemoRealm = TextMemoRealmHelper.openRealm(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMemoRealm.close();
    }

    @Override
    public void onEvent(final GroupItemDeleteEvent event) {
        TextMemoRealmHelper.removeGroup(this, mMemoRealm, event.getId(),
                new TextMemoRealmHelper.OperationListener() {
                    @Override
                    public void operationFinished() {
                        // These run only after removeGroup reports it has finished: the row is
                        // dropped and the change flag is set, and if the deleted group was the one
                        // selected in mId, it is reset to -1, meaning no group.
                        mRecyclerAdapter.removeItemFromId(event.getId());
                        mChangedFlg = true;
                        if (mId == event.getId()) {
                            mId = -1;
                        }
                    }
                });
    }
}
