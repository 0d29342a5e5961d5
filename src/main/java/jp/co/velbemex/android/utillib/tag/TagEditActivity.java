/*
 * Lets the user pick, add, rename and delete tags kept in the Realm file "tag.realm", then returns
 * the adapter's checked ids to the caller. onCreate opens the Realm, wires the new-tag input row
 * and builds the RecyclerAdapter from every stored tag, pre-selecting ids passed in by an intent
 * with no action. Typing in the input re-queries Realm and swaps the adapter's data, while edit
 * and delete requests arrive as EventBus events between onStart and onStop. onBackPressed undoes
 * one open state per press before it finishes with a result. The Realm opened in onCreate stays
 * open until onDestroy, and every helper uses it.
 */
package jp.co.velbemex.android.utillib.tag;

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
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;

import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.tag.event.TagItemDeleteEvent;
import jp.co.velbemex.android.utillib.tag.event.TagItemEditEvent;
import jp.co.velbemex.android.utillib.tag.realm.TagModule;
import jp.co.velbemex.android.utillib.tag.realm.TagRealmData;

/**
 * タグの編集を行うアクティビティ.
 */
public class TagEditActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Chooses which menu resource onCreateOptionsMenu inflates: DEFAULT gives the main menu and
     * SUB gives the edit-mode menu.
     */
    private static final int MENU_TYPE_DEFAULT = 1;
    private static final int MENU_TYPE_SUB = 2;


    /**
     * Holds the latest query result handed to the adapter; it is replaced by each query, not
     * edited in place.
     */
    private ArrayList<TagListData> dataSet = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RecyclerAdapter mRecyclerAdapter;

    // MenuType
    private int menuType = MENU_TYPE_DEFAULT;

    // コンテキスト
    private Context mContext;
    // ツール
    private Toolbar mToolBar;
    // DB
    private Realm realm;

    /**
     * True while the new-tag input row is open; it keeps toEditable from running twice and tells
     * onBackPressed to close the row first.
     */
    private boolean newTagEditFlg = false;
    private EditText tagEditText;
    private ImageView newTagImageView;
    private ImageView cancelImageView;
    private ImageView finishImageView;
    private LinearLayout mLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tag);


        // Kept for building the delete dialog and the layout manager.
        mContext = this;

        // 初期化作業
        Realm.init(this);
        // Realmの設定
        // versionは特に設定しない、その場合分からないけど0になるらしい
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("tag.realm")
                .modules(new TagModule())
                .build();
        // Realmオブジェクトを取得
        realm = Realm.getInstance(config);

        // ツールバー切り替え
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // タイトルとアイコン
        mToolBar.setTitle(R.string.TagSelectTitle);
        mToolBar.setNavigationIcon(R.drawable.btn_close_white);
        // ツールバーを設定
        setSupportActionBar(mToolBar);
        // Backアイコンが表示されるようになる
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // UI
        tagEditText = (EditText)findViewById(R.id.edit_tagName);
        tagEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The input starts unfocusable, so the first tap reaches the click listener, and
        // toEditable then makes it focusable and shows the keyboard.
        tagEditText.setFocusable(false);
        tagEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toEditable();
            }
        });
        // When the input loses focus (for example through clearFocus in toNonEditable), the soft
        // keyboard is hidden.
        tagEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(! b) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // Every text change, including setText("") in toNonEditable, runs onTextChanged and
        // refilters the list.
        tagEditText.addTextChangedListener(this);

        newTagImageView = (ImageView)findViewById(R.id.new_tag_image);

        // 新タグ取り消し
        cancelImageView = (ImageView)findViewById(R.id.new_tag_cancel);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toNonEditable();
            }
        });

        // 新タグ　保存
        finishImageView = (ImageView)findViewById(R.id.new_tag_finish);
        finishImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row closes only on a successful save; empty text makes realmSave return -1,
                // so the row stays open.
                if(newTagSave()) {
                    toNonEditable();
                }
            }
        });

        mLayout = (LinearLayout)findViewById(R.id.new_tag_area);


        // actionなしで起動されたときだけ選択済みのidを受け取る
        if(getIntent() != null && getIntent().getAction() == null) {
            long[] idList = getIntent().getLongArrayExtra("id");
            if(idList != null && idList.length != 0) {
                // 選択されているidからデータをとってきて
                ArrayList<TagListData> selected = new ArrayList<>();
                for (int i = 0; i < idList.length; i++) {
                    // Ids with no stored tag are dropped, so selected can be shorter than idList.
                    TagListData selectedData = realmIdQuery(realm, idList[i]);
                    if(selectedData != null) {
                        selected.add(selectedData);
                    }
                }
                // 受け渡して
                createRecyclerView(selected);
                // Returning here keeps the call below from building the list a second time.
                return;
            }
        }
        // 選択されてないとき
        createRecyclerView(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuType is set before invalidateOptionsMenu, so the rebuilt menu matches the current
        // mode.
        switch (menuType) {
            case MENU_TYPE_DEFAULT : {
                getMenuInflater().inflate(R.menu.menu_tag_main, menu);
                break;
            }
            case MENU_TYPE_SUB : {
                getMenuInflater().inflate(R.menu.menu_tag_sub, menu);
                break;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every branch still falls through to the super call below.
        if (id == android.R.id.home) {
            // Backボタンおされたー
            onBackPressed();
        } else if(id == R.id.change_tag_edit) {
            // Tag Edit SubMenu Action
            changeEditMode();
        } else if(id == R.id.tag_edit_finish) {
            // Finish
            changeNormalMode();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes changeEditMode: it resets menuType, rebuilds the menu, tells the adapter and restores
     * the selection title.
     */
    private void changeNormalMode() {
        // ツールバーのメニュー切り替え ステータスも
        menuType = MENU_TYPE_DEFAULT;
        invalidateOptionsMenu();
        // アダプターで方変えた合図出す
        mRecyclerAdapter.changeNormalMode();

        mToolBar.setTitle(R.string.TagSelectTitle);
    }

    private void changeEditMode() {
        menuType = MENU_TYPE_SUB;
        invalidateOptionsMenu();
        mRecyclerAdapter.changeEditMode();

        mToolBar.setTitle(R.string.TagEditTitle);
    }

    /**
     * Each press undoes only one state, checked in this order: an open item edit in the adapter,
     * edit mode, then the new-tag row. Only when none is open does the activity finish.
     */
    @Override
    public void onBackPressed() {
        // アダプタのEditViewが表示されていた場合そのViewはcloseされる
        if(mRecyclerAdapter.cancelItemEdit()) return;
        // サブメニューの場合
        if (menuType == MENU_TYPE_SUB) {
            // 通常モードに切り替えて処理を止める
            changeNormalMode();
            return;
        }
        // 新タグ作ってる途中だったら それはやめる
        if(newTagEditFlg) {
            toNonEditable();
            return;
        }

        // アクティビティの終了
        long[] idList = mRecyclerAdapter.getCheckedList();
        // The checked ids go back under "id", the same key onCreate reads, so a caller can pass
        // them in again on the next launch.
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLongArray("id", idList);
        it.putExtras(bundle);

        setResult(Activity.RESULT_OK, it);
        finish();
    }



    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so tag events reach this screen only
        // while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * タグアイテムの編集を行う.
     *
     * <p>
     *     新規か更新かの区別はない. Realm#copyToRealmOrUpdate を使う
     *     id=-1 なら IDを発行し登録後、Idをセットしてもどす
     * </p>
     *
     * @param event 編集イベント
     */
    public void onEventMainThread(TagItemEditEvent event) {
        // An id of -1 makes realmSave issue a new id, which is written back into the event for the
        // sender to read. Empty text writes nothing and sets -1.
        long id = realmSave(realm, event.getTag(), event.getId());
        event.setId(id);
    }

    /**
     * アイテムの削除を行う.
     *
     * @param event 削除イベント、削除したIdを持っている
     */
    public void onEvent(final TagItemDeleteEvent event) {
        // Nothing is deleted unless Yes is pressed; No only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.TagEditTitle)
                .setMessage(R.string.deleteMessage)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The record is looked up again at click time; if it is already gone,
                        // neither Realm nor the adapter changes.
                        TagRealmData realmData = realm.where(TagRealmData.class).equalTo("id", event.getId()).findFirst();
                        if(realmData != null) {
                            realm.beginTransaction();
                            // 削除
                            realmData.deleteFromRealm();
                            realm.commitTransaction();
                            // The adapter row is removed only after the delete is committed.
                            mRecyclerAdapter.removeItemFromId(event.getId());
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }


    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate.
        realm.close();
        super.onDestroy();
    }

    /**
     * レイアウトの作成.
     *
     * @param selected 選択されているタグ
     */
    private void createRecyclerView(ArrayList<TagListData> selected) {
        // 通常時は
        dataSet = realmAllQuery(realm);
        // selected is null when nothing was passed in.
        mRecyclerAdapter = new RecyclerAdapter(mContext,dataSet, selected);
        mRecyclerView = (RecyclerView)findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }



    /**
     * 新しいタグを保存する
     *
     * @return 成功したらtrue 失敗でfalse
     */
    private boolean newTagSave() {
        // The text is saved exactly as typed, with no trimming.
        String newTag = tagEditText.getText().toString();

        // タグの保存 帰ってくるのはタグのID、エラーは-1し返ってこない
        long id = realmSave(realm, newTag, -1);
        // realmSave returns -1 only for empty text, so any other result is the stored id.
        if(id > -1) {
            // 追加 ハコにまつわるデータを作って渡す
            TagListData data = new TagListData();
            data.setId(id);
            data.setTagName(newTag);
            mRecyclerAdapter.addFromListData(data);
            return true;
        }
        return false;
    }



    // Realmとの通信

    /**
     * 保存 or 更新.
     *
     * @param realm Realm
     * @param tag 保存するタグ
     * @param id 上書きの場合セットする　 新規は-1
     * @return -1ならエラー それ以外は保存したIDを返す
     */
    private long realmSave(Realm realm,String tag, long id) {
        // 入力なし
        if(tag.isEmpty()) return -1;

        // For example, id -1 gets a fresh id from RealmAutoIncrement, while id 5 is kept and
        // overwrites the record whose primary key is 5.
        long tagId = id;
        if(id == -1) {
            tagId = RealmAutoIncrement.newId(realm,TagRealmData.class);
        }
        // 保存
        // ObjectはRealmsObjectである必要あり
        TagRealmData newTagData = new TagRealmData();
        newTagData.setId(tagId);
        newTagData.setTag(tag);
        // Transaction実行
        realm.beginTransaction();
        // 同じプロパティを渡したら勝手にUpdate扱いになる
        // TagRealmDataはPrimaryKey様を使ってるから
        realm.copyToRealmOrUpdate(newTagData);
        realm.commitTransaction();
        // 終了
        return  tagId;
    }

    // 検索用のメソッドをいくつか用意

    /**
     * ワードによる検索.
     *
     * <p>
     *     部分一致検索
     * </p>
     * @param realm Realm
     * @param word 検索ワード
     * @return 一致したタグのリスト
     */
    private ArrayList<TagListData> realmWordSearch(Realm realm, String word) {
        // Partial match: the word "ab" finds both "abc" and "cab".
        RealmResults<TagRealmData> results = realm.where(TagRealmData.class).contains("tag", word).findAll();
        return realmResultsToListData(results);
    }



    /**
     * 同じワードがないかチェック
     *
     * @param realm Realm
     * @param editWord 調べるワード
     * @param editId 編集中のタグのid
     * @return 他のタグに同じワードがあればtrue
     */
    private boolean realmWordEquals(Realm realm, String editWord, long editId) {
        // editWord に被るものはリストで帰ってくる
        RealmResults<TagRealmData> results = realm.where(TagRealmData.class).equalTo("tag", editWord).findAll();
        // Returns true only when matches exist and none of them has editId. If "red" is stored
        // with id 2, editId 2 gives false and editId 4 gives true.
        if(results.size() != 0) {
            // 一致があったなら それが自分自身を見にいっているじゃないかチェックする
            for(TagRealmData tag : results) {
                // id 一致 ->自分自身を見に行っていた
                if(tag.getId() == editId) return false;
            }
            // 自分じゃなかったーー
            return true;

        } else {
            // ダブリなし
            return false;
        }
    }

    /**
     * id検索
     * @param realm Realm
     * @param id タグのid
     * @return 単数のListData
     */
    private TagListData realmIdQuery(Realm realm, long id) {
        // Returns the first match, or null when the id is not stored.
        RealmResults<TagRealmData> results = realm.where(TagRealmData.class).equalTo("id", id).findAll();
        ArrayList<TagListData> list = realmResultsToListData(results);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * すべてのタグを取得
     *
     * @param realm Realm
     * @return すべてのタグのリスト
     */
    private ArrayList<TagListData> realmAllQuery(Realm realm) {
        // 全取得は条件なし
        RealmResults<TagRealmData> results = realm.where(TagRealmData.class).findAll();
        // 送る
        return realmResultsToListData(results);
    }

    /**
     * RealmData → ListDataに変換
     *
     * @param results 検索結果
     * @return ListDataのリスト
     */
    private ArrayList<TagListData> realmResultsToListData(RealmResults<TagRealmData> results) {
        // 中身を取り出して渡す
        ArrayList<TagListData> list = new ArrayList<>();
        // Copies each result's id and name into a new TagListData, so the returned list holds
        // plain objects rather than Realm records.
        for(TagRealmData result : results) {
            TagListData data = new TagListData();
            data.setId(result.getId());
            data.setTagName(result.getTag());
            list.add(data);
        }
        return list;
    }

    /**
     * 新しいタグのエリアクリック → 入力モードへ
     *
     * @param v クリックされたView
     */
    public void onNewTagAreaClicked(View v) {
        // Opens the new-tag row, the same as tapping the input itself.
        toEditable();
    }

    /**
     * 編集モードへ移行
     *
     */
    private void toEditable() {
        // The guard makes repeat taps while the row is open do nothing.
        if(! newTagEditFlg) {
            newTagEditFlg = true;
            tagEditText.setEnabled(true);
            tagEditText.setFocusable(true);
            tagEditText.setFocusableInTouchMode(true);
            newTagImageView.setVisibility(View.GONE);
            cancelImageView.setVisibility(View.VISIBLE);
            finishImageView.setVisibility(View.VISIBLE);
            tagEditText.requestFocus();
            mLayout.setSelected(true);
            InputMethodManager manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Shows the soft keyboard for the input that just took focus.
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 通常モードに復帰
     *
     */
    private void toNonEditable() {
        // 入力モードをキャンセル
        tagEditText.setText("");
        // Clearing the text first runs onTextChanged with "", so the full list comes back.
        // clearFocus then fires the focus listener, which hides the keyboard.
        tagEditText.clearFocus();
        tagEditText.setFocusable(false);
        tagEditText.setFocusableInTouchMode(false);
        cancelImageView.setVisibility(View.GONE);
        finishImageView.setVisibility(View.GONE);
        newTagImageView.setVisibility(View.VISIBLE);
        mLayout.setSelected(false);
        // Resetting the flag lets the next tap reopen the row.
        newTagEditFlg = false;
    }

    /**
     * 編集モード中の検索ロジック
     *
     * @param s 入力された文字列
     * @param start 変更開始位置
     * @param before 置き換えられた文字数
     * @param count 追加された文字数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text shows every tag; anything else shows the partial matches from
        // realmWordSearch.
        String str = s.toString();
        if(str.isEmpty()) {
            // 全件検索
            dataSet = realmAllQuery(realm);
        } else {
            // 部分検索
            dataSet = realmWordSearch(realm, str);
        }
        // アダプターに渡してやる
        mRecyclerAdapter.changeDataSet(dataSet);
    }

    /**
     * Required by TextWatcher; filtering happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Required by TextWatcher; it does nothing here.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
