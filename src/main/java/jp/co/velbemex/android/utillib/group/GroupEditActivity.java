/*
 * Shows the memo groups stored in Realm for one memo type, lets the user add, rename, delete and
 * pick a group, and returns a group id to the calling activity. onCreate reads the memo type and
 * current group id from the launching intent, resets an id that no longer exists, and fills a
 * RecyclerAdapter from realmAllQuery. Typing in the name field re-queries and swaps the adapter's
 * data. Edits, deletions and selections arrive as EventBus events between onStart and onStop, and
 * each write sets mChangedFlg, which decides the result code on back navigation. The Realm opened
 * in onCreate is shared by every query and closed in onDestroy.
 */
package jp.co.velbemex.android.utillib.group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.group.event.GroupItemDeleteEvent;
import jp.co.velbemex.android.utillib.group.event.GroupItemEditEvent;
import jp.co.velbemex.android.utillib.group.event.GroupItemSelectEvent;
import jp.co.velbemex.android.utillib.group.realm.MemoGroupRealmData;

public class GroupEditActivity extends AppCompatActivity {

    /**
     * Memo-type codes; the chosen code is saved on each new or edited group and filters both list
     * queries, so groups of other types never appear on this screen.
     */
    protected static final int MEMO_TYPE_TEXT_MEMO = 0;
    protected static final int MEMO_TYPE_PHOTO_MEMO = 1;
    protected static final int MEMO_TYPE_VOICE_MEMO = 2;
    protected static final int MEMO_TYPE_TODO = 3;
    protected static final int MEMO_TYPE_HAND_WRITE = 4;

    /**
     * Selects which menu resource onCreateOptionsMenu inflates; after changing it,
     * invalidateOptionsMenu must be called so the menu is rebuilt.
     */
    protected final static int MENU_TYPE_DEFAULT = 1;
    protected final static int MENU_TYPE_SUB = 2;

    protected LinearLayout mLayout;

    protected Toolbar mToolBar;
    protected int menuType = MENU_TYPE_DEFAULT;

    protected RecyclerView mRecyclerView;
    protected RecyclerAdapter mRecyclerAdapter;

    protected Realm realm;
    protected Context mContext;

    protected int memoType;
    /**
     * Group id sent back to the caller on back press, with -1 meaning no group.
     */
    protected long mId;

    protected EditText groupEditText;
    protected ImageView newGroupImageView;
    protected ImageView cancelImageView;
    protected ImageView finishImageView;
    /**
     * True while the new-group field is in entry state; toEditable checks it so a repeated click
     * does not run its setup again.
     */
    protected boolean newGroupEditFlg = false;

    /**
     * Set after any save or delete, so back navigation reports RESULT_OK and the caller knows the
     * group list changed.
     */
    protected boolean mChangedFlg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        mContext = this;

        // The Realm must exist before the intent check and createRecyclerView below, since both
        // query it.
        realm = realmGetInstance(GroupEditActivity.this);

        mToolBar = findViewById(R.id.toolbar);
        mToolBar.setTitle(R.string.GroupSelectTitle);
        mToolBar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // new_group
        // groupEditText
        groupEditText = (EditText) findViewById(R.id.edit_groupName);
        groupEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The field starts non-focusable so a tap reaches the click listener, and toEditable then
        // makes it focusable and shows the keyboard.
        groupEditText.setFocusable(false);
        groupEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toEditable();
            }
        });
        // エディットテキストからのフォーカス移動時
        groupEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        groupEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change reruns a Realm query: empty text lists all groups of the memo type,
                // any other text lists those whose name contains it, for example "ab" matches
                // "tab". Clearing the text in toNonEditable also lands here and restores the full
                // list.
                String text = s.toString();
                ArrayList<GroupListData> list = null;
                if (text.isEmpty()) {
                    list = (ArrayList<GroupListData>) realmAllQuery(realm);
                } else {
                    list = (ArrayList<GroupListData>) realmWordSearch(realm, text);
                }
                mRecyclerAdapter.changeDataSet(list);
            }
        });

        newGroupImageView = (ImageView) findViewById(R.id.new_group_image);
        cancelImageView = (ImageView) findViewById(R.id.new_group_cancel);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNonEditable();
            }
        });
        finishImageView = (ImageView) findViewById(R.id.new_group_finish);
        finishImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newGroupSave returns false for an empty name, in which case the field stays in
                // entry state.
                boolean saved = newGroupSave();
                if (saved){

                    toNonEditable();
                }
            }
        });

        mLayout = findViewById(R.id.new_group_area);

        // インテントでメモ種別を受け取る
        Intent intent = getIntent();
        if(intent != null) {
            String action = intent.getAction();
            // The extras are read only when the intent carries no action.
            if (action == null) {

                memoType = intent.getIntExtra("memoType", MEMO_TYPE_TEXT_MEMO);
                mId = getIntent().getLongExtra("groupId", -1);

                // 現在の選択がグループから存在しない
                if(mId != -1){
                    // An id whose group is gone is reset to -1 so back navigation does not report
                    // a deleted group.
                    boolean isValidId = checkIfValidId(realm, mId);
                    if(!isValidId) {
                        mId = -1;
                    }
                }
            }
        }

        // リサイクラービュー
        createRecyclerView();
    }

    /**
     * Delegates to GroupUtil so this screen and the static helpers open Realm with the same
     * configuration.
     */
    public Realm realmGetInstance(Context context) {

        return GroupUtil.realmGetInstance(context);
    }

    /**
     * オプションメニュー作成
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // メニュー種別に応じたメニューをインフレート
        switch (menuType) {
            case MENU_TYPE_DEFAULT:
                getMenuInflater().inflate(R.menu.menu_group_main, menu);
                break;
            case MENU_TYPE_SUB:
                getMenuInflater().inflate(R.menu.menu_group_sub, menu);
                break;
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * オプションメニュー選択
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The close icon set in onCreate arrives as home and is routed through onBackPressed so it
        // unwinds state the same way as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.change_group_edit) {
            changeEditMode();
        } else if (id == R.id.group_edit_finish) {
            changeNormalMode();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 戻るボタン選択
     */
    @Override
    public void onBackPressed() {
        // アイテム編集状態なら正常状態に戻す
        if(mRecyclerAdapter.cancelItemEdit()) {
            // cancelItemEdit returns true when it closed an item being edited in the list; that
            // press does nothing more.
            return;
        }

        // 編集状態なら正常状態に戻す
        if (menuType == MENU_TYPE_SUB) {
            changeNormalMode();
        } else if (newGroupEditFlg) {
            toNonEditable();
        } else {
            // 0 is RESULT_CANCELED; the group id is returned with either code, so the caller still
            // sees a selection cleared by deletion.
            int resultCode = 0;
            if (mChangedFlg){
                resultCode = RESULT_OK;
            }
            // 選択結果を呼び出し元にIntentで返す
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putLong("groupId",mId);

            intent.putExtras(bundle);
            setResult(resultCode,intent);
            finish();
        }
    }

    /**
     * 通常モードに変更
     */
    protected void changeNormalMode() {
        menuType = MENU_TYPE_DEFAULT;
        // Makes the system call onCreateOptionsMenu again, which inflates the menu for the new
        // menuType.
        invalidateOptionsMenu();
        mRecyclerAdapter.changeNormalMode();
        mToolBar.setTitle(R.string.GroupSelectTitle); // タイトル変更
    }

    /**
     * 編集モードに変更
     */
    protected void changeEditMode() {
        menuType = MENU_TYPE_SUB;
        invalidateOptionsMenu();
        mRecyclerAdapter.changeEditMode();
        mToolBar.setTitle(R.string.GroupEditTitle); // タイトル変更
    }

    @Override
    protected void onDestroy() {

        // Events stop in onStop, before this, so no handler uses the Realm after it is closed.
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onStart() {

        super.onStart();

        // EventBusの起動
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        // EventBusの解除
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * リサイクラービューの作成
     */
    protected void createRecyclerView() {

        // The adapter is built once; later changes go through changeDataSet, addFromListData and
        // removeItemFromId rather than a new adapter.
        List<GroupListData> list = realmAllQuery(realm);
        mRecyclerAdapter = new RecyclerAdapter(mContext, (ArrayList<GroupListData>) list);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    /**
     * グループ編集イベント
     * @param event
     */
    public void onEventMainThread(GroupItemEditEvent event) {
        // 保存(IDが無ければ新規に払い出し)
        long saveId = realmSave(realm, event.getGroup(), event.getId(), memoType);
        // realmSave allocates an id when the event's id is -1 and returns -1 without writing for
        // an empty name; the result is written back to the event, so a renamed item with an empty
        // name ends up with id -1.
        event.setId(saveId);

        // Only a real save marks the list as changed.
        if(event.getId() != -1) {
            mChangedFlg = true;
        }
    }

    /**
     * グループ削除イベント
     * @param event
     */
    public void onEvent(final GroupItemDeleteEvent event) {

        // The delete happens only after the user confirms; the no button leaves Realm and the list
        // untouched.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.GroupEditTitle)
                .setMessage(R.string.deleteMessage)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // ID一致検索
                        MemoGroupRealmData result = realm.where(MemoGroupRealmData.class)
                                .equalTo("id", event.getId())
                                .findFirst();

                        // 対象のアイテムを削除
                        if (result != null) {
                            realm.beginTransaction();
                            result.deleteFromRealm();
                            realm.commitTransaction();

                            // リストから削除
                            mRecyclerAdapter.removeItemFromId(event.getId());
                        }

                        // Marked as changed even when no record with that id was found.
                        mChangedFlg = true;

                        // 選択中のグループが削除された場合は選択を解除
                        if(mId == event.getId()){
                            mId = -1;
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show()
        ;

    }

    /**
     * アイテム選択
     * @param event
     */
    public void onEvent(GroupItemSelectEvent event) {

        // 選択結果を呼び出し元にIntentで返す
        Intent intent = new Intent();
        // Picking a group ends the screen at once with RESULT_OK, whatever mChangedFlg holds.
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", event.getId());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }



    /**
     * 新規グループ保存
     * @return
     */
    protected boolean newGroupSave() {
        String text = groupEditText.getText().toString();
        // Passing -1 makes realmSave allocate a new id; the new row is appended to the adapter
        // directly, and the finish handler's toNonEditable then clears the text, which reloads the
        // full list.
        long id = realmSave(realm, text, -1, memoType);
        if(id > -1){
            GroupListData data = new GroupListData();
            data.setId(id);
            data.setGroupName(text);
            mRecyclerAdapter.addFromListData(data);
            mChangedFlg = true;
            return true;
        }
        return false;
    }

    /**
     * グループ保存
     * @param realm
     * @param groupName
     * @param id
     * @param memoType
     * @return
     */
    protected long realmSave(Realm realm, String groupName, long id, int memoType) {

        // A given id is reused, so the write below replaces that group's name and memo type; only
        // -1 allocates a new id.
        long result = id;

        // An empty name is refused with -1, the value every caller treats as not saved.
        if (groupName.isEmpty()) {
            return -1;
        }

        // IDが無ければ新規
        if (id == -1) {
            // IDを払い出し
            result = RealmAutoIncrement.newId(realm, MemoGroupRealmData.class);
        }

        // An unmanaged object is built and copyToRealmOrUpdate inserts it or overwrites the row
        // with the same primary key.
        MemoGroupRealmData data = new MemoGroupRealmData();
        data.setId(result);
        data.setGroupName(groupName);
        data.setMemoType(memoType);

        // Realm accepts writes only inside a write transaction.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        return result;
    }

    /**
     * グループ名の部分一致検索
     * @param realm
     * @param text
     * @return
     */
    protected ArrayList<GroupListData> realmWordSearch(Realm realm, String text) {
        // Results are filtered by the current memo type and are not sorted, unlike
        // GroupUtil.getGroupList.
        RealmResults<MemoGroupRealmData> results =
                realm.where(MemoGroupRealmData.class)
                        .contains("groupName", text)
                        .equalTo("memoType", memoType)
                        .findAll();

        return realmResultsToListData((RealmResults<MemoGroupRealmData>)results);
    }

    /**
     * メモ種別の全グループ取得
     * @return
     */
    protected ArrayList<GroupListData> realmAllQuery(Realm realm) {
        RealmResults<MemoGroupRealmData> results =
                realm.where(MemoGroupRealmData.class)
                        .equalTo("memoType", memoType)
                        .findAll();

        return realmResultsToListData((RealmResults<MemoGroupRealmData>)results);
    }

    /**
     * Copies only id and name into plain GroupListData objects so the adapter holds no live Realm
     * objects; memo type is not carried over.
     */
    protected ArrayList<GroupListData> realmResultsToListData(RealmResults<MemoGroupRealmData> results) {

        ArrayList<GroupListData> list = new ArrayList<GroupListData>();
        for (MemoGroupRealmData memoGroupData : results) {
            GroupListData data = new GroupListData();
            data.setId(memoGroupData.getId());
            data.setGroupName(memoGroupData.getGroupName());
            list.add(data);
        }

        return list;
    }

    /**
     * 新規グループ領域選択
     * @param v
     */
    public void onNewGroupAreaClicked(View v) {
        toEditable();
    }

    /**
     * 編集状態に移行
     */
    protected void toEditable() {

        // The guard matters because toggleSoftInput flips the keyboard, so running this twice
        // could hide it again.
        if(!newGroupEditFlg){

            newGroupEditFlg = true;
            groupEditText.setEnabled(true);
            groupEditText.setFocusable(true);
            groupEditText.setFocusableInTouchMode(true);
            newGroupImageView.setVisibility(View.GONE);
            cancelImageView.setVisibility(View.VISIBLE);
            finishImageView.setVisibility(View.VISIBLE);
            groupEditText.requestFocus();
            mLayout.setSelected(true);

            // キーボード
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles rather than forces the keyboard, relying on the guard above so it runs once
            // per entry.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 通常状態に
     */
    protected void  toNonEditable() {
        // Clearing the text fires the TextWatcher and reloads the unfiltered list; clearFocus
        // triggers the focus listener, which hides the keyboard.
        groupEditText.setText("");
        groupEditText.clearFocus();
        groupEditText.setFocusable(false);
        groupEditText.setFocusableInTouchMode(false);
        newGroupImageView.setVisibility(View.VISIBLE);
        cancelImageView.setVisibility(View.GONE);
        finishImageView.setVisibility(View.GONE);
        mLayout.setSelected(false);

        newGroupEditFlg = false;
    }

    /**
     * グループがRealmに存在するかチェック
     * @param realm
     * @param id
     * @return
     */
    protected boolean checkIfValidId(Realm realm, long id) {

        // True for any stored group with this id, whatever its memo type.
        MemoGroupRealmData result = realm.where(MemoGroupRealmData.class)
                .equalTo("id", id).findFirst();

        if(result != null) {
            return true;
        } else {
            return false;
        }
    }

}
