/*
 * Edits one text memo stored in Realm: onCreate either loads an existing record named by the
 * "rowId" extra or starts a blank memo, optionally placed in the group from the "groupId" extra,
 * and fills the title, body, group label and tag chips. The group and tag pickers are started for
 * a result, and onActivityResult replaces mGroupData and mTagData with their replies; realmSave
 * later writes these along with the typed text. Saving from the floating button, confirming a
 * delete, or discarding through back or home ends the activity with a result that carries the row
 * id or RESULT_CANCELED. The Realm opened in onCreate is shared by every data method and closed in
 * onDestroy.
 */
package jp.co.velbemex.android.elenote2.textmemo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.group.GroupData;
import jp.co.velbemex.android.utillib.group.GroupEditActivity;
import jp.co.velbemex.android.utillib.group.GroupUtil;
import jp.co.velbemex.android.utillib.tag.TagData;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

/**
 * メモを編集するアクティビティ
 */
public class EditTextMemo extends AppCompatActivity {

    /**
     * オプションメニューのID
     */
    private static final int MENU_SHARE = 1;
    /**
     * Item ids passed to menu.add and matched in onOptionsItemSelected; they must stay distinct
     * from each other and from android.R.id.home, which shares the same switch.
     */
    private static final int MENU_DELETE = 2;

    /** グループ編集／タグ編集Activity起動用 */
    private static final int GROUP_EDIT   = 0;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a group-picker
     * reply from a tag-picker reply, so the two values must differ.
     */
    private static final int TAG_EDIT     = 1;

    /** コンテキスト */
    private Context mContext;

    /** テキストメモのID（-1の場合は新規） */
    private long rowId;

    /** 保存されたテキストメモレコード（updateのときのみ使用） */
    TextMemoRealmData editRealmData;

    /** メモのタイトル入力部分 */
    private EditText editTitle;

    /** メモ内容入力部分 */
    private EditText editText;


    /**　GroupID（グループ未選択の時は「-1」） */
    private GroupData mGroupData = new GroupData();

    /** タグ部分 */
    private LayoutInflater tagLayoutInflater;
    /**
     * tagName, tagView and tagInflaterView are reassigned for every chip while tagArea is built;
     * only tagArea and nonTagView keep the same view across calls.
     */
    private TextView tagName;
    private LinearLayout tagArea;
    private LinearLayout tagView;
    private TextView groupView;
    private View tagInflaterView;
    private TextView nonTagView;

    /** タグ一覧 */
    private List<TagData> mTagData = new ArrayList<>();

    /** Toolbar */
    private Toolbar toolbar;

    /** Realm クラスのインスタンス */
    private Realm realm;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_memo);

        mContext = this;

        // Realm.init has to run before the helper opens the instance, which then stays open for
        // the whole activity.
        Realm.init(this);
        realm = TextMemoRealmHelper.openRealm(mContext);

        // ツールバー
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.EditMemoTitle);
        toolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(toolbar);
        // The close icon set above acts as the home button, so tapping it arrives as
        // android.R.id.home and follows the same discard path as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // タイトル入力
        editTitle = (EditText) findViewById(R.id.title);
        // The title is kept to one line of plain text, while the body field keeps its layout
        // settings.
        editTitle.setLines(1);
        editTitle.setInputType(InputType.TYPE_CLASS_TEXT);

        // メモ テキスト
        editText = (EditText) findViewById(R.id.text);
        editTitle.setText("");
        editText.setText("");

        groupView = (TextView) findViewById(R.id.group_view);

        // タグエリア
        tagLayoutInflater = LayoutInflater.from(mContext);
        tagArea = (LinearLayout) findViewById(R.id.tag_area);
        nonTagView = (TextView) findViewById(R.id.non_tag_hint);

        // Intentの解釈
        if ((getIntent() != null)) {

            // Only a missing action or ACTION_MAIN reads the extras; any other action skips
            // loading and the group preset.
            if ((getIntent().getAction() == null) || (getIntent().getAction().equals(Intent.ACTION_MAIN))) {

                //パラメータから編集レコードのIDを取得する
                rowId = getIntent().getLongExtra("rowId", -1L);
                // A missing extra gives -1, the value that marks a new memo throughout this class.
                if(rowId != -1L) {
                    // RealmDataの取得
                    editRealmData = realmQuery(realm, rowId);
                    // UIにｾｯﾄ
                    editTitle.setText(editRealmData.getTitle());
                    editText.setText(editRealmData.getMemoText());
                    // グループ
                    if (editRealmData.getGroupId() != -1L) {
                        // A stored group id of -1 means no group, so only a real id is looked up;
                        // otherwise mGroupData remains the empty GroupData from the field
                        // initializer.
                        mGroupData = GroupUtil.getGroupData(editRealmData.getGroupId(), mContext);
                        groupView.setText(mGroupData.getGroupName());
                    }
                    // タグ追加
                    if ((editRealmData.getTag() != null) && (!editRealmData.getTag().isEmpty())) {
                        // The stored tag string is turned into TagData records, and one chip per
                        // record is appended to tagArea in list order.
                        nonTagView.setVisibility(View.GONE);
                        mTagData = TagUtil.getTagData(editRealmData.getTag(), mContext);
                        for (TagData record : mTagData) {

                            // The chip layout is inflated with no parent, so nothing is attached
                            // until addView puts the textMemoTag view into tagArea.
                            tagInflaterView = tagLayoutInflater.inflate(R.layout.view_tag_text, null);
                            tagView = (LinearLayout) tagInflaterView.findViewById(R.id.textMemoTag);

                            tagName = (TextView) tagInflaterView.findViewById(R.id.tag_name);
                            tagName.setText(record.getTagName());

                            tagArea.addView(tagView);

                        }
                    } else {
                        // With a null or empty tag string, the hint text is shown in place of
                        // chips.
                        nonTagView.setVisibility(View.VISIBLE);
                    }

                    // キーボードデフォルトで非表示
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                } else{
                    // 新規作成時
                    // フォルダID を取得
                    long groupId = getIntent().getLongExtra("groupId", -1L);
                    // A new memo can be preassigned to a group, for example when it is created
                    // while a group list is open; -1 leaves it ungrouped.
                    if (groupId != -1L) {
                        mGroupData = GroupUtil.getGroupData(groupId,mContext);
                        groupView.setText(mGroupData.getGroupName());
                    }
                }
            }
            // The screen view is reported whenever an intent exists, whatever its action.
            StatUtil.sendScreenView(getApplicationContext(), "TextMemoEdit");
        }

        // Floating Action Button
        FloatingActionButton fab = (FloatingActionButton) this.findViewById(R.id.ok);
        // The stored preference is a percentage: the default 100 gives alpha 1.0, and a stored 60
        // gives 0.6.
        fab.setAlpha((float)PreferenceHelper.read(this, "fab_alpha", 100) / 100.0f);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Realmへの保存
                rowId = realmSave(realm, rowId);

                // realmSave has already written the assigned id back into rowId, so a new memo
                // returns its fresh auto-increment id under "rowId" rather than -1.
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putLong("rowId", rowId);
                intent.putExtras(extras);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing: the group and tags stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == GROUP_EDIT) {
                // The picker replies with -1 when the group was cleared; that case resets
                // mGroupData to an empty GroupData with id -1 and shows the NonGroup label.
                long groupId = data.getLongExtra("groupId", -1L);
                if (groupId != -1L) {
                    mGroupData = GroupUtil.getGroupData(groupId, mContext);
                    groupView.setText(mGroupData.getGroupName());
                } else {
                    mGroupData = new GroupData();
                    mGroupData.setId(-1L);
                    groupView.setText(R.string.NonGroup);
                }
            } else if (requestCode == TAG_EDIT) {
                // The reply holds the full chosen set of tag ids under "id", the same key
                // onTagSelectAreaClicked sends.
                long[] allTagId = data.getLongArrayExtra("id");
                mTagData.clear();
                mTagData = TagUtil.getTagData(allTagId, mContext);

                // Chips are rebuilt from scratch so that deselected tags disappear; a null or
                // empty id array shows the hint again.
                tagArea.removeAllViews();
                if (allTagId != null && allTagId.length > 0) {
                    nonTagView.setVisibility(View.GONE);
                    for (TagData record : mTagData) {

                        tagInflaterView = tagLayoutInflater.inflate(R.layout.view_tag_text, null);
                        tagView = (LinearLayout) tagInflaterView.findViewById(R.id.textMemoTag);
                        tagName = (TextView) tagInflaterView.findViewById(R.id.tag_name);
                        tagName.setText(record.getTagName());

                        tagArea.addView(tagView);
                    }
                } else {
                    nonTagView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed before super.onDestroy, so no Realm call may run after this point.
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; cancelAlert finishes at once only when nothing was typed
        // or changed, and otherwise asks first.
        cancelAlert();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Share is added before Delete, which sets their order in the overflow menu.
        menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.menu_share);
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.menu_delete);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Shareメニュー
            case MENU_SHARE:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Only the body as currently typed is shared; the title is left out, and nothing
                // needs to be saved first.
                intent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
                startActivity(intent);
                break;
            // Deleteメニュー
            case MENU_DELETE:
                deleteAlert();
                break;
            // Home（戻る）
            case android.R.id.home:
                // Home goes through onBackPressed, so it gets the same unsaved-changes dialog as
                // the back key.
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * 編集内容をキャンセルしダイアログを表示
     */
    private void cancelAlert() {
        // 変更を判断し終了ダイアログを表示
        if (checkChanged(rowId) == false) {
            // 変更がなければキャンセル処理
            cancelProcess();
        } else {
            // キャンセル確認ダイアログ表示
            new AlertDialog.Builder(this)
                    // タイトル
                    .setTitle(R.string.TextMemoTitle)
                    // メッセージ
                    .setMessage(R.string.cancelMessage)
                    // OK ボタンとリスナー
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelProcess();
                        }
                    })
                    // Cancel ボタンとリスナー
                    .setNegativeButton(R.string.no, null)
                    // 表示
                    .show();
        }
    }

    /**
     * 編集内容をキャンセルしActivityを終了
     */
    private void cancelProcess() {
        // RESULT_CANCELED with an empty intent tells the caller nothing was saved.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * 変更があるかを確かめる
     * @param rowId レコード番号
     * @return true：変更あり、false：変更なし
     */
    private boolean checkChanged(long rowId){
        // 編集ではなく新規作成
        if(rowId == -1L || editRealmData == null){
            // 入力内容が空なら変更なし
            if(editTitle.getText().toString().equals("") &&
                    editText.getText().toString().equals(""))
                return false;
        }
        // 編集
        else{
            // 入力内容が変更されていなければ変更なし
            if(editTitle.getText().toString().equals(editRealmData.getTitle()) &&
                    editText.getText().toString().equals(editRealmData.getMemoText()))
                return false;
        }

        // Reached when a new memo has any text, or when an existing memo's title or body differs
        // from the stored values; group and tag changes are not compared, so changing only those
        // exits without a prompt.
        return true;
    }

    /**
     * データを削除するか尋ねるダイアログ表示
     */
    private void deleteAlert(){

        // 入力されていない場合
        if((rowId == -1L) &&
                (editTitle.getText().toString().isEmpty()) &&
                (editText.getText().toString().isEmpty())){
            // 何も保存せず Activity 終了
            setResult(RESULT_CANCELED, new Intent());
            // A new memo with an empty title and body has nothing to delete, so the activity
            // closes with no dialog.
            finish();
        }
        else{
            // 更新時／新規作成時ともに入力されているとき
            // 削除するか尋ねるダイアログ表示
            new AlertDialog.Builder(this)
                    // タイトル
                    .setTitle(R.string.TextMemoTitle)
                    // メッセージ
                    .setMessage(R.string.deleteMessage)
                    // OK ボタンとリスナー
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 更新時
                            if (rowId != -1L) {
                                // Only a stored record is deleted; a new memo was never written,
                                // so it just closes, still with RESULT_OK and rowId -1.
                                realmDelete(realm, editRealmData);
                            }

                            // The caller gets the id of the deleted record, the same key that the
                            // save path uses.
                            Intent intent = new Intent();
                            Bundle extras = new Bundle();
                            extras.putLong("rowId", rowId);
                            intent.putExtras(extras);

                            // コールバック処理を呼ぶ
                            setResult(RESULT_OK, intent);

                            // 画面を閉じる
                            finish();

                        }
                    })
                    // Cancel ボタンとリスナー
                    .setNegativeButton(R.string.no, null)
                    // 表示
                    .show();
        }

    }

    /**
     * Realmへの保存
     * @param realm Realm
     * @param rowId レコード番号（-1の場合は新規）
     * @return 保存したレコードのID
     */
    private long realmSave(Realm realm, long rowId) {

        // The returned id is either a new auto-increment value or the rowId passed in, and the
        // caller stores it back into the field.
        long id;
        // One Date serves as both the creation and update time, so a new memo starts with equal
        // timestamps.
        Date date = new Date();
        TextMemoRealmData data = null;

        // 新規作成時
        if(rowId == -1L){
            // 領域追加
            data = new TextMemoRealmData();
            // A new record is built unmanaged, outside any transaction, and only enters Realm
            // through copyToRealmOrUpdate.
            id = RealmAutoIncrement.newId(realm, TextMemoRealmData.class);
            data.setCreateDate(date);
            data.setId(id);
        }
        // 更新時
        else{
            // An existing record comes back as a managed object, and its setters must run inside
            // the transaction opened next, which is why beginTransaction comes before the setters.
            data = realm.where(TextMemoRealmData.class).equalTo("id",rowId).findFirst();
            id = rowId;
        }
        realm.beginTransaction();



        data.setTitle(editTitle.getText().toString());
        data.setMemoText(editText.getText().toString());
        data.setUpdateAt(date);
        // A null group is stored as -1, the same value used for no group.
        if (mGroupData != null) {
            data.setGroupId(mGroupData.getId());
        } else {
            data.setGroupId(-1);
        }
        // The tag list is stored as one string via TagUtil, the form that onCreate parses back
        // with getTagData.
        if (mTagData != null) {
            data.setTag(TagUtil.tagIdToString(mTagData));
        } else {
            data.setTag("");
        }

        // Inserts the new record or updates the existing one under the same primary key.
        realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();

        return id;
    }

    /**
     * data の削除
     * @param realm Realm
     * @param data 削除するレコード
     */
    private void realmDelete(Realm realm, TextMemoRealmData data){

        // 拡張情報の削除
        ExInfoHelper.removeExInfoDataFromMemoId(mContext, 0, data.getId());
        // TextMemoの削除
        realm.beginTransaction();
        // deleteFromRealm invalidates data, so its id is read earlier, for the extra-info removal,
        // before the record is deleted.
        data.deleteFromRealm();
        realm.commitTransaction();

    }

    /**
     * テキストメモ情報の取得
     * @param realm Realm
     * @param rowId レコード番号
     * @return テキストメモレコード
     */
    private TextMemoRealmData realmQuery(Realm realm, long rowId){

        // findFirst returns the first record with the matching id, or null when none exists.
        return realm.where(TextMemoRealmData.class).equalTo("id",rowId).findFirst();

    }


    public void onGroupSelectAreaClicked(View view) {

        // Sends the current group id (-1 when none) and memoType 0; the reply comes back through
        // onActivityResult as GROUP_EDIT.
        Intent intent = new Intent(mContext,GroupEditActivity.class);

        Bundle extras = new Bundle();
        extras.putLong("groupId", mGroupData.getId());
        extras.putInt("memoType", 0);
        intent.putExtras(extras);

        startActivityForResult(intent,EditTextMemo.GROUP_EDIT);

    }


    public void onTagSelectAreaClicked(View view) {

        // The current tags are sent as an id array under "id", and the reply is read back from the
        // same key as TAG_EDIT.
        long[] id = TagUtil.listTagDataToLongArray(mTagData);
        Intent intent = new Intent(mContext,TagEditActivity.class);

        Bundle extras = new Bundle();
        extras.putLongArray("id",id);
        intent.putExtras(extras);

        startActivityForResult(intent,EditTextMemo.TAG_EDIT);

    }

}
