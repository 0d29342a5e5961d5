package jp.co.velbemex.android.photomemolib.util;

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

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.photomemolib.PhotoMemoGroupEditActivity;
import jp.co.velbemex.android.photomemolib.R;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.SearchMemoItemChangeEvent;
import jp.co.velbemex.android.utillib.SearchMemoItemTagGroupChangeEvent;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

/**
 * メモ検索結果に表示される写真メモのアイテムのビュー作成ユーティリティクラス.
 */
public class SearchPhotoMemoViewUtil {

    public static View createItemView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.list_item_search_photomemo, parent, false);
    }

    public static void bindItemView(final Context context, View view, final PhotoMemoRealmData memo, boolean isEditMode, boolean isChecked) {
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        TextView updateDateText = (TextView) view.findViewById(R.id.update_date_text);
        ImageView thumbView = (ImageView) view.findViewById(R.id.image_view);
        ImageView menuIcon = (ImageView) view.findViewById(R.id.menu_icon);
        CheckBox chk = (CheckBox) view.findViewById(R.id.chk_edit);
        View bg = view.findViewById(R.id.view_check_background);

        titleText.setText(memo.getTitle());
        updateDateText.setText(new SimpleDateFormat(context.getString(R.string.date_format_1)).format(memo.getUpdateDate()));
        Picasso.with(context).load(new File(memo.getThumbPath())).into(thumbView);

        if (isEditMode) {
            menuIcon.setVisibility(View.GONE);
            chk.setVisibility(View.VISIBLE);
            chk.setChecked(isChecked);
            bg.setSelected(isChecked);
            return;
        }
        chk.setVisibility(View.GONE);
        bg.setSelected(false);
        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppCompatActivity activity = (AppCompatActivity) context;
                CharSequence[] items = {
                        context.getString(R.string.ItemEditTitle),
                        context.getString(R.string.ItemEditTag),
                        context.getString(R.string.ItemEditGroup),
                        context.getString(R.string.ItemDelete),
                        context.getString(R.string.menu_share)};
                new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: // タイトル編集
                                final EditText editText = new EditText(context);
                                editText.setLines(1);
                                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                editText.setText(memo.getTitle());
                                new AlertDialog.Builder(context)
                                        .setTitle(R.string.ItemEditTitle)
                                        .setView(editText)
                                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                photoMemoRealmTitleChange(context, memo.getId(), editText.getText().toString());
                                                EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                            }
                                        })
                                        .setNegativeButton(R.string.no, null)
                                        .show();
                                break;
                            case 1: // タグ編集
                                Intent tagIntent = new Intent(context, TagEditActivity.class);
                                tagIntent.putExtra("id", TagUtil.listTagDataToLongArray(TagUtil.getTagData(memo.getTagId(), context)));
                                activity.startActivityForResult(tagIntent, 11);
                                EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(memo.getId(), 1));
                                break;
                            case 2: // グループ編集
                                Intent groupIntent = new Intent(context, PhotoMemoGroupEditActivity.class);
                                groupIntent.putExtra("groupId", memo.getGroupId());
                                groupIntent.putExtra("memoType", 1);
                                activity.startActivityForResult(groupIntent, 101);
                                EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(memo.getId(), 1));
                                break;
                            case 3: // 削除
                                new AlertDialog.Builder(context)
                                        .setMessage(R.string.deleteMessage)
                                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                photoMemoRealmDeleteFromId(context, memo.getId());
                                                EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                            }
                                        })
                                        .setNegativeButton(R.string.no, null)
                                        .show();
                                break;
                            case 4: // 共有
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_STREAM, AppFileUtil.getShareUri(intent, context, new File(memo.getFilePath())));
                                activity.startActivity(intent);
                                break;
                        }
                    }
                }).show();
            }
        });
    }

    public static void photoMemoRealmTitleChange(Context context, long id, String newTitle) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        PhotoMemoRealmData data = realm.where(PhotoMemoRealmData.class).equalTo("id", id).findFirst();
        if (data != null) {
            realm.beginTransaction();
            data.setTitle(newTitle);
            data.setUpdateDate(new Date());
            realm.commitTransaction();
        }
        realm.close();
    }

    /** 写真・サムネイル・拡張情報ごと削除 */
    public static void photoMemoRealmDeleteFromId(Context context, long id) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        PhotoMemoRealmData data = realm.where(PhotoMemoRealmData.class).equalTo("id", id).findFirst();
        if (data != null) {
            new File(data.getFilePath()).delete();
            new File(data.getThumbPath()).delete();
            ExInfoHelper.removeExInfoDataFromMemoId(context, 1, id);
            realm.beginTransaction();
            data.deleteFromRealm();
            realm.commitTransaction();
        }
        realm.close();
    }

    public static void photoMemoRealmTagChange(Context context, long id, long[] tagIds) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        PhotoMemoRealmData data = realm.where(PhotoMemoRealmData.class).equalTo("id", id).findFirst();
        if (data != null) {
            realm.beginTransaction();
            data.setUpdateDate(new Date());
            data.setTagId(TagUtil.tagIdToString(TagUtil.getTagData(tagIds, context)));
            realm.commitTransaction();
        }
        realm.close();
    }

    public static void photoMemoRealmGroupChange(Context context, long id, long groupId) {
        Realm realm = PhotoMemoRealmHelper.openRealm(context);
        PhotoMemoRealmData data = realm.where(PhotoMemoRealmData.class).equalTo("id", id).findFirst();
        if (data != null) {
            realm.beginTransaction();
            data.setUpdateDate(new Date());
            data.setGroupId(groupId);
            realm.commitTransaction();
        }
        realm.close();
    }
}
