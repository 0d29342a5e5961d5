/*
 * Builds and binds rows of the handwritten memo search list and carries out the row menu's
 * actions. In normal mode a three-dot menu opens a dialog whose five items rename, retag, regroup,
 * delete or share the memo. Rename and delete call the Realm helpers below, tag and group editing
 * start activities for a result, and EventBus events tell subscribers that a row changed. In edit
 * mode the menu is hidden and a checkbox shows the selection. Each Realm helper opens its own
 * Realm, makes one change in a transaction and closes it.
 */
package jp.co.velbemex.android.handwritelib.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.ausmart.handwrite.paper.ModulePaper;
import jp.co.velbemex.android.handwritelib.HandwriteGroupEditActivity;
import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.SearchMemoItemChangeEvent;
import jp.co.velbemex.android.utillib.SearchMemoItemTagGroupChangeEvent;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

public class SearchHandwriteMemoViewUtil {

    /**
     *
     * アイテムView生成
     *
     */
    public static View createItemView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the parent supplies the layout parameters, but the caller decides
        // when the view is added.
        return inflater.inflate(R.layout.list_item_search_handwirte, parent, false);
    }

    /**
     * Viewを紐付け
     */
    public static void bindItemView(final Context context, View view, final HandwriteMemoRealmData data, boolean isEditMode, boolean isChecked) {
        // The pattern comes from a string resource and is formatted in the default locale.
        DateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_1));
        ImageView thumbView = view.findViewById(R.id.thumb_view);
        TextView title = view.findViewById(R.id.title_text);
        TextView updateDate = view.findViewById(R.id.update_date_text);
        ImageView menu = view.findViewById(R.id.menu_icon);
        CheckBox chkEdit = view.findViewById(R.id.chk_edit);
        View viewCheckBackground = view.findViewById(R.id.view_check_background);

        // サムネイルパスが存在しない場合は、サムネイルを表示しない。
        if(!TextUtils.isEmpty(data.getLineThumbnailPath())) {
            File thumbNailFile = new File(data.getLineThumbnailPath());
            Picasso.with(context).load(thumbNailFile).into(thumbView);
        } else {
            // Resource id 0 clears whatever image the view already shows when the memo has no
            // thumbnail path.
            thumbView.setImageResource(0);
        }
        title.setText(data.getTitle());
        // updateAt holds epoch milliseconds, as written by the change helpers below through new
        // Date().getTime().
        updateDate.setText(dateFormat.format(new Date(data.getUpdateAt())));

        // The checkbox and the background's selected state both mirror isChecked; outside edit
        // mode the background is always unselected.
        if (isEditMode) {
            menu.setVisibility(View.GONE);
            chkEdit.setVisibility(View.VISIBLE);
            chkEdit.setChecked(isChecked);
            viewCheckBackground.setSelected(isChecked);
        } else {
            chkEdit.setVisibility(View.GONE);
            viewCheckBackground.setSelected(false);

            menu.setVisibility(View.VISIBLE);
            // The memo travels in the view's tag and is read back in onClick, so the action
            // applies to whichever memo the row was last bound to.
            menu.setTag(data);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {// 3点メニュー
                    final HandwriteMemoRealmData data = (HandwriteMemoRealmData) view.getTag();
                    // The click assumes the context is an AppCompatActivity, since tag and group
                    // editing need startActivityForResult; any other context throws
                    // ClassCastException here.
                    final AppCompatActivity act = (AppCompatActivity) context;

                    // メニュー項目
                    CharSequence[] items = new CharSequence[]{
                            context.getString(R.string.ItemEditTitle),
                            context.getString(R.string.ItemEditTag),
                            context.getString(R.string.ItemEditGroup),
                            context.getString(R.string.ItemDelete),
                            context.getString(R.string.menu_share),
                    };

                    // Item positions in the array are the which values handled below: 0 title, 1
                    // tag, 2 group, 3 delete, 4 share.
                    new AlertDialog.Builder(context)
                            .setItems(
                                    items,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case 0: // タイトル変更
                                                    // A single-line text field; whatever text is entered
                                                    // when yes is tapped, empty included, becomes the
                                                    // new title.
                                                    final EditText editText = new EditText(context);
                                                    editText.setLines(1);
                                                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                                    new AlertDialog.Builder(context)
                                                            .setTitle(R.string.ItemEditTitle)
                                                            .setView(editText)
                                                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    handwriteMemoRealmTitleChange(context, data.getId(), editText.getText().toString());
                                                                    // The change event is posted only after the new
                                                                    // title has been written and committed.
                                                                    EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                                                }
                                                            })
                                                            .setNegativeButton(R.string.no, null)
                                                            .show();
                                                    break;
                                                case 1: // タグ編集
                                                    Intent editTagIntent = new Intent(context, TagEditActivity.class);
                                                    // The current tags are converted to a long array and
                                                    // passed as the "id" extra; request code 15
                                                    // identifies the result.
                                                    editTagIntent.putExtra("id", TagUtil.listTagDataToLongArray(TagUtil.getTagData(data.getTag(), context)));
                                                    act.startActivityForResult(editTagIntent,15);
                                                    // The event is posted right after the activity
                                                    // starts, before any result returns, and carries the
                                                    // memo id with type code 5.
                                                    EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(data.getId(), 5));
                                                    break;
                                                case 2: // グループ編集
                                                    Intent editGroupIntent = new Intent(context, HandwriteGroupEditActivity.class);
                                                    editGroupIntent.putExtra("groupId",data.getGroupId());
                                                    editGroupIntent.putExtra("memoType",5);
                                                    // The group editor gets the current group id and
                                                    // memo type 5, and reports back under request code
                                                    // 105.
                                                    act.startActivityForResult(editGroupIntent,105);
                                                    EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(data.getId(), 5));
                                                    break;
                                                case 3: // 削除
                                                    new AlertDialog.Builder(context)
                                                            .setMessage(R.string.deleteMessage)
                                                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Deletion goes through
                                                                    // HandwriteQueryUtil.removeMemo, which also deletes
                                                                    // the memo's files and extended data.
                                                                    handwriteMemoRealmDeleteFromId(context, data.getId());
                                                                }
                                                            })
                                                            .setNegativeButton(R.string.no, null)
                                                            .show();
                                                    break;
                                                case 4: { // 共有
                                                    // The memo's base object file is rendered to a
                                                    // bitmap; if that yields null, nothing is shared.
                                                    Bitmap bitmap = ModulePaper.createInstance(context, data.getBaseObjectPath()).makePicture();
                                                    if(bitmap != null) {
                                                        shareBitmap(context, bitmap, data.getBaseObjectPath());
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                            ).show();
                }
            });
        }
    }

    protected static void shareBitmap(Context context, Bitmap bitmap, String path) {
        // The PNG is written next to the memo file by swapping the extension; for example,
        // /dir/memo1.mmd becomes /dir/memo1.png.
        String filePath = path.replace(".mmd", ".png");

        FileOutputStream out = null;
        ByteArrayOutputStream baos;

        try {
            baos = new ByteArrayOutputStream();

            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG,100,baos);

            baos.flush();

            byte[] bytes = baos.toByteArray();

            baos.close();

            // Shareード:PNG保存
            out = new FileOutputStream(filePath);
            out.write(bytes, 0, bytes.length);

            // Shareード:バッファの内容を書き出し
            out.flush();

            // Shareード:共有
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            // The shareable Uri for the PNG file comes from AppFileUtil.getShareUri, which is also
            // given the intent.
            Uri uri = AppFileUtil.getShareUri(intent, context, new File(filePath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            try {
                // A chooser with no title is shown; if no app can receive the image,
                // ActivityNotFoundException is caught and nothing happens.
                context.startActivity(Intent.createChooser(intent, null));
            } catch (ActivityNotFoundException e) {
            }

        } catch (FileNotFoundException e) {
            // File errors are reported in a toast; String.valueOf turns a null message into the
            // text "null".
            Toast.makeText(context, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(context, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_LONG).show();
        } finally {
            try {
                // Shareード:FileOutputStreamを閉じる
                if (null != out) {
                    // The stream is closed in finally on every path, and any error while closing
                    // is ignored.
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * 指定IDの手書きMEMOを削除.
     *
     * @param memoId 削除対象のID
     */
    public static void handwriteMemoRealmDeleteFromId(Context context, long memoId){

        // Realmを取得
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        // removeMemo begins and commits its own transaction on this Realm, so none may be open
        // here; an id that matches nothing deletes nothing.
        RealmQuery<HandwriteMemoRealmData> query = realm.where(HandwriteMemoRealmData.class).equalTo("id", memoId);
        HandwriteQueryUtil.removeMemo(context,realm,query);
        realm.close();
    }
    /**
     * 指定IDのMEMOのタグを変更.
     *
     * @param memoId 変更対象のID
     * @param tagIds 新しく選択されたid
     */
    public static void handwriteMemoRealmTagChange(Context context, long memoId, long[] tagIds){
        // Realmを取得
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        HandwriteMemoRealmData data =realm.where(HandwriteMemoRealmData.class).equalTo("id",memoId).findFirst();
        if(data != null) {
            realm.beginTransaction();
            // The tag string is rebuilt from the selected ids through TagUtil, and updateAt is
            // refreshed so the memo sorts last in the ascending search order; a missing memo is
            // skipped.
            data.setTag(TagUtil.tagIdToString(TagUtil.getTagData(tagIds, context)));
            data.setUpdateAt(new Date().getTime());
            realm.commitTransaction();
        }
        realm.close();
    }

    public static void handwriteMemoRealmGroupChange(Context context, long memoId, long groupId){
        // Realmを取得
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        HandwriteMemoRealmData data =realm.where(HandwriteMemoRealmData.class).equalTo("id",memoId).findFirst();
        // Same pattern as the tag change: with no record nothing is written, otherwise the group
        // id and update time change in one transaction.
        if(data != null) {
            realm.beginTransaction();
            data.setUpdateAt(new Date().getTime());
            data.setGroupId(groupId);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * 指定IDのMEMOのタイトルを変更.
     *
     * @param memoId     変更対象のID.
     * @param inputTitle タイトルデータ
     */
    private static void handwriteMemoRealmTitleChange(Context context, long memoId, String inputTitle) {
        Realm realm = HandwriteMemoRealmHelper.openRealm(context);
        HandwriteMemoRealmData data = realm.where(HandwriteMemoRealmData.class).equalTo("id",memoId).findFirst();

        realm.beginTransaction();
        // The record is fetched by id, and the new title and update time are written together in
        // one transaction.
        data.setTitle(inputTitle);
        data.setUpdateAt(new Date().getTime());
        realm.commitTransaction();

        realm.close();
    }
}
