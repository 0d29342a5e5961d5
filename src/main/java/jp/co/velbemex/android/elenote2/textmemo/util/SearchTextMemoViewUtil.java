/*
 * Builds and binds the list row shown for a text memo in search results, and carries out the
 * per-memo edits offered from that row. createItemView inflates the row. bindItemView fills in the
 * title, text and date, then either shows a selection checkbox (edit mode) or wires a menu icon
 * whose dialog offers title edit, tag edit, group edit, delete and share. Title edit and delete
 * write to the Realm at once and post SearchMemoItemChangeEvent so the list reloads; tag and group
 * edit start editor activities and post SearchMemoItemTagGroupChangeEvent. Each Realm helper opens
 * its own Realm, finds the memo by id, changes it inside a transaction only if it exists, and
 * closes the Realm.
 */
package jp.co.velbemex.android.elenote2.textmemo.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.elenote2.textmemo.R;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoGroupEditActivity;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.utillib.SearchMemoItemChangeEvent;
import jp.co.velbemex.android.utillib.SearchMemoItemTagGroupChangeEvent;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

/**
 * アセット検索結果に表示されるメモのアイテムのビュー作成ユーティリティクラス.
 */
public class SearchTextMemoViewUtil {

    /**
     * attachToRoot is false, so the returned row is not yet added to the parent and the list
     * container attaches it itself.
     */
    public static View createItemView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_search_textmemo,parent,false);
    }

    /**
     * リストアイテムに表示するビューを設定する
     *
     * @param view リストアイテムに表示するView
     * @param memo 表示するメモのデータ
     * @param isEditMode リスト選択モードか
     * @param isChecked 選択状態か
     */
    public static void bindItemView(Context context, View view, final TextMemoRealmData memo, boolean isEditMode, boolean isChecked) {
        // The date pattern comes from a string resource, so the shown date follows the app's
        // localized format.
        final DateFormat mDateFormat = new SimpleDateFormat(context.getString(R.string.date_format_1));
        TextView mTitleText = (TextView)view.findViewById(R.id.title_text);
        TextView mContentText = (TextView)view.findViewById(R.id.content_text);
        TextView mUpdateDateText = (TextView)view.findViewById(R.id.update_date_text);
        final ImageView mMenuIcon = (ImageView)view.findViewById(R.id.menu_icon);
        final CheckBox mChk = (CheckBox)view.findViewById(R.id.chk_edit);
        final View bg = view.findViewById(R.id.view_check_background);

        mTitleText.setText(memo.getTitle());
        mContentText.setText(memo.getMemoText());
        mUpdateDateText.setText(mDateFormat.format(memo.getUpdateAt()));

        // Both branches set every visibility and selection state, because a reused row view may
        // still carry the state of the memo it showed before.
        if(isEditMode) {
            mMenuIcon.setVisibility(View.GONE);
            mChk.setVisibility(View.VISIBLE);
            mChk.setChecked(isChecked);
            // The background's selected state mirrors the checkbox, so a checked row is also
            // highlighted.
            bg.setSelected(isChecked);
        } else {
            mChk.setVisibility(View.GONE);
            // Outside edit mode, the row is never highlighted, even if it was checked while bound
            // earlier.
            bg.setSelected(false);
            mMenuIcon.setVisibility(View.VISIBLE);

            // The listener reads the memo back from the icon's tag rather than from the bind
            // arguments.
            mMenuIcon.setTag(memo);
            mMenuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The context must be an AppCompatActivity; the tag, group and share choices
                    // use it to start activities.
                    final AppCompatActivity activity = (AppCompatActivity) context;
                    final TextMemoRealmData mTextMemoData = (TextMemoRealmData) v.getTag();
                    // The order of these labels fixes the indices handled below: 0 title, 1 tag, 2
                    // group, 3 delete, 4 share.
                    CharSequence[] items = {
                            context.getString(R.string.ItemEditTitle),
                            context.getString(R.string.ItemEditTag),
                            context.getString(R.string.ItemEditGroup),
                            context.getString(R.string.ItemDelete),
                            context.getString(R.string.menu_share)};

                    new AlertDialog.Builder(context)
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0: // タイトル編集
                                            // A one-line plain-text field collects the new title;
                                            // whatever it holds when the positive button is
                                            // pressed is saved, including an empty string.
                                            final EditText editText = new EditText(context);
                                            editText.setLines(1);
                                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                            new AlertDialog.Builder(context)
                                                .setTitle(R.string.ItemEditTitle)
                                                .setView(editText)
                                                .setPositiveButton(R.string.yes,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            textMemoRealmTitleChange(context, mTextMemoData.getId(), editText.getText().toString());
                                                            //タイトル編集の場合、Listviewに変更を反映するイベントEventの発行
                                                            EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                                        } // onClick

                                                    })
                                                .setNegativeButton(R.string.no, null)
                                                .show();
                                            break;

                                        case 1: // タグ編集
                                            Intent intent1 = new Intent(context, TagEditActivity.class);

                                            // The stored tag string is turned into tag data and
                                            // then into a long array of ids, which the tag editor
                                            // receives under the "id" extra.
                                            intent1.putExtra("id",
                                                    TagUtil.listTagDataToLongArray(
                                                            TagUtil.getTagData(mTextMemoData.getTag(), context)));
                                            // Request code 10 keeps the tag editor's result
                                            // distinct from the group editor's code 100.
                                            activity.startActivityForResult(intent1, 10);
                                            //タグ編集の場合、eventBusを発行
                                            EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(mTextMemoData.getId(), 0));
                                            break;

                                        case 2: // グループ編集
                                            Intent intent2 = new Intent(context, TextMemoGroupEditActivity.class);
                                            // The current group id is passed so the group editor
                                            // opens with it; memoType 0 goes with it.
                                            intent2.putExtra("groupId", mTextMemoData.getGroupId());
                                            intent2.putExtra("memoType", 0);

                                            activity.startActivityForResult(intent2, 100);
                                            //グループ編集の場合、eventBusを発行
                                            EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(mTextMemoData.getId(), 0));
                                            break;

                                        case 3: // 選択一件の削除
                                            AlertDialog.Builder builder =
                                                    new AlertDialog.Builder(context);
                                            builder.setMessage(R.string.deleteMessage)
                                                    .setPositiveButton(R.string.yes,
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    // The Realm record is deleted before the event is
                                                                    // posted, so a list reloading on the event no longer
                                                                    // finds the memo.
                                                                    SearchTextMemoViewUtil.textMemoRealmDeleteFromId(context,mTextMemoData.getId());
                                                                    //データ削除の場合、Listviewに変更を反映するイベントEventの発行
                                                                    EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                                                }
                                                            })
                                                    .setNegativeButton(R.string.no, null).show();
                                            break;
                                        case 4: // 共有
                                            // Shares only the memo body as plain text through
                                            // ACTION_SEND; the title is not included.
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_SEND);
                                            intent.setType("text/plain");
                                            intent.putExtra(Intent.EXTRA_TEXT, mTextMemoData.getMemoText());
                                            activity.startActivity(intent);
                                            break;
                                    }
                                }
                            })
                            .show();
                }
            });
        }

    }

    /**
     * メモのタイトルの編集実行
     * @param id タイトルを変更するデータのID
     * @param newTitle 新しく設定するタイトル
     */
    private static void textMemoRealmTitleChange(Context context, long id, String newTitle) {
        // The Realm comes from the shared configuration and is closed at the end on both paths,
        // found or not.
        Realm realm = TextMemoRealmHelper.openRealm(context);
        // findFirst gives null when no memo has this id; the change is then skipped without error.
        TextMemoRealmData updateMemo = realm.where(TextMemoRealmData.class).equalTo("id", id).findFirst();

        if (updateMemo != null) {
            realm.beginTransaction();

            updateMemo.setTitle(newTitle);
            // Editing the title also stamps the update time, which moves the memo in update-time
            // order.
            updateMemo.setUpdateAt(new Date());

            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * 実際のRealmデータベースのデータを削除する.
     *
     * @param id 削除したいデータのID
     */
    public static void textMemoRealmDeleteFromId(Context context, long id) {
        Realm realm = TextMemoRealmHelper.openRealm(context);
        TextMemoRealmData delMemo = realm.where(TextMemoRealmData.class).equalTo("id", id).findFirst();

        if (delMemo != null) {
            realm.beginTransaction();
            delMemo.deleteFromRealm();
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * タグを変更する.
     *
     * @param id 変更したいデータのID
     * @param tagIds 変更したいタグのIDをlong[]にいれたもの
     */
    public static void textMemoRealmTagChange(Context context, long id, long[] tagIds) {
        Realm realm = TextMemoRealmHelper.openRealm(context);
        TextMemoRealmData tagChangeMemo = realm.where(TextMemoRealmData.class).equalTo("id", id).findFirst();

        if (tagChangeMemo != null) {

            realm.beginTransaction();
            tagChangeMemo.setUpdateAt(new Date());
            // The new tag ids are passed through TagUtil to build the stored tag string in the
            // form that keyword search expects.
            tagChangeMemo.setTag(TagUtil.tagIdToString(TagUtil.getTagData(tagIds, context)));
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * グループを変更する.
     *
     * @param id 変更したいデータのID
     * @param groupId 変更先のグループのID
     */
    public static void textMemoRealmGroupChange(Context context, long id, long groupId){
        Realm realm = TextMemoRealmHelper.openRealm(context);
        TextMemoRealmData editMemo = realm.where(TextMemoRealmData.class).equalTo("id", id).findFirst();

        if (editMemo != null) {
            realm.beginTransaction();
            editMemo.setUpdateAt(new Date());
            // The update time is stamped with the group change, inside the same transaction.
            editMemo.setGroupId(groupId);
            realm.commitTransaction();
        }
        realm.close();

    }
}
