/*
 * Builds and fills the rows of a voice memo search list, and carries out the actions of each row's
 * pop-up menu along with the Realm writes those actions need. createItemView inflates a row and
 * bindItemView fills it; in edit mode the row shows a checkbox, otherwise a menu icon whose dialog
 * offers play, rename, delete, tag edit, group edit and share. Rename and delete write through
 * voiceMemoRealmTitleChange and voiceMemoRealmDeleteFromId, then post SearchMemoItemChangeEvent on
 * EventBus's default bus. Each static helper opens its own Realm through VoiceUtil and closes it
 * after its work.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Util;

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

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceDeleteEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.Event.VoiceMediaPlayerEvent;
import jp.co.velbemex.android.elenote2.VoiceMemo.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceMemoGroupEditActivity;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.SearchMemoItemChangeEvent;
import jp.co.velbemex.android.utillib.SearchMemoItemTagGroupChangeEvent;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

/**
 * Every member is static and the class keeps no state, so the menu reads its memo back from the
 * icon's view tag.
 */
public class SearchVoiceMemoViewUtil {

    /**
     * With attachToRoot false the row is not added to parent here; parent only supplies layout
     * parameters.
     */
    public static View createItemView(LayoutInflater inflater, ViewGroup parent ) {
        View view = inflater.inflate(R.layout.list_item_search_voicememo, parent, false);
        return view;
    }

    // アイテムビューバインドメソッド
    public static void bindItemView( final Context context, View view, final VoiceMemo voiceMemo, boolean isEditMode , boolean isCheck) {
        // 日付フォーマットを作成
        final DateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_1));

        // Fills one row from voiceMemo. Each branch below sets the visibility of both the checkbox
        // and the menu icon and the background's selected state, so a view bound before in the
        // other mode is fully switched over.
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        TextView time_text = (TextView) view.findViewById(R.id.time_text);
        TextView update_date_text = (TextView) view.findViewById(R.id.update_date_text);
        ImageView menu_icon = (ImageView) view.findViewById(R.id.menu_icon);
        CheckBox chk_edit = (CheckBox) view.findViewById(R.id.chk_edit);
        View view_check_background = (View) view.findViewById(R.id.view_check_background);

        title_text.setText(voiceMemo.getTitle());
        // getPlayTime formats the stored duration, and updateDateTime uses the pattern from
        // R.string.date_format_1 built above.
        time_text.setText(VoiceUtil.getPlayTime(voiceMemo.getDuration()));
        update_date_text.setText(dateFormat.format(voiceMemo.getUpdateDateTime()));

        if( isEditMode ) {
            menu_icon.setVisibility(View.GONE);
            chk_edit.setVisibility(View.VISIBLE);
            chk_edit.setChecked(isCheck);

            // The background's selected state mirrors isCheck, matching the checkbox.
            view_check_background.setSelected( isCheck );

        } else {
            // Outside edit mode isCheck is ignored and the selection is cleared.
            chk_edit.setVisibility(View.GONE);

            view_check_background.setSelected(false);

            menu_icon.setVisibility(View.VISIBLE);
            // onClick reads the memo back from this tag rather than from the captured parameter.
            menu_icon.setTag(voiceMemo);
            menu_icon.setOnClickListener( new View.OnClickListener()  {
                public void onClick(View v) {
                    final VoiceMemo data = (VoiceMemo) v.getTag();
                    // The context is cast at click time, so binding with a context that is not an
                    // AppCompatActivity throws ClassCastException only when an icon is tapped.
                    final AppCompatActivity activity = (AppCompatActivity) context;
                    // The array order fixes the which index used in the switch below: 0 play, 1
                    // rename, 2 delete, 3 tag, 4 group, 5 share. Reordering this array requires
                    // reordering the cases.
                    CharSequence[] items = {context.getString(R.string.menu_play), context.getString(R.string.menu_change_title), context.getString(R.string.menu_delete)
                            , context.getString(R.string.menu_tag), context.getString(R.string.menu_group_edit), context.getString(R.string.menu_share)};

                    new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = null;
                            switch(which) {
                                case 0:
                                {
                                    // Play only posts the memo; this class starts no playback
                                    // itself.
                                    EventBus.getDefault().post(new VoiceMediaPlayerEvent( data ));
                                    break;
                                }
                                case 1: {
                                    // A one-line plain-text field that starts empty, not filled
                                    // with the current title.
                                    final EditText editText = new EditText(context);
                                    editText.setLines(1);
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT);

                                    new AlertDialog.Builder(context).setTitle(R.string.ItemEditTitle)
                                            .setView(editText)
                                            .setPositiveButton(R.string.yes,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // Writes the new title and touches updateDateTime,
                                                            // then announces the change; an empty string is
                                                            // stored as is. The id must still exist, or the
                                                            // write fails.
                                                            voiceMemoRealmTitleChange(context, data.getId(), editText.getText().toString());
                                                            EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                                        }
                                                    })
                                            .setNegativeButton(R.string.no, null)
                                            .show();

                                    break;
                                }
                                case 2: {
                                    new AlertDialog.Builder(context).setMessage(R.string.deleteMessage)
                                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // VoiceDeleteEvent goes out before the Realm record
                                                    // is removed, and SearchMemoItemChangeEvent only
                                                    // after, so swapping these lines changes what
                                                    // subscribers find in the database.
                                                    EventBus.getDefault().post(new VoiceDeleteEvent(data.getId()));
                                                    voiceMemoRealmDeleteFromId(context, data.getId());
                                                    EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                                }
                                            }).setNegativeButton(R.string.no, null).show();
                                    break;
                                }
                                case 3: {
                                    intent = new Intent(context, TagEditActivity.class);
                                    // Passes the memo's current tag ids as a long array under
                                    // "id". The editor's result returns to the activity's
                                    // onActivityResult with request code 13, not here.
                                    intent.putExtra("id", TagUtil.listTagDataToLongArray(TagUtil.getTagData(data.getTag(), context)));
                                    activity.startActivityForResult(intent, 13);

                                    // Posted right after launching, before the tag editor returns,
                                    // with the memo id and the value 3, the same value passed as
                                    // memoType in the group case.
                                    EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(data.getId(), 3));
                                    break;
                                }
                                case 4: {
                                    // Opens the group editor with the memo's current groupId and
                                    // memoType 3; its result returns with request code 103.
                                    intent = new Intent(context, VoiceMemoGroupEditActivity.class);
                                    intent.putExtra("groupId", data.getGroupId());
                                    intent.putExtra("memoType", 3);
                                    activity.startActivityForResult(intent, 103);

                                    EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(data.getId(), 3));
                                    break;
                                }
                                case 5: {
                                    intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    // Shares the recorded file as audio/3gpp.
                                    // AppFileUtil.getShareUri builds the stream Uri from the file
                                    // path and also receives the intent. If no app accepts
                                    // ACTION_SEND for this type, startActivity throws
                                    // ActivityNotFoundException.
                                    intent.setType("audio/3gpp");
                                    intent.putExtra(Intent.EXTRA_STREAM, AppFileUtil.getShareUri(intent, context,new File(data.getFilePath())));
                                    activity.startActivity(intent);

                                    break;
                                }
                                // The six-item list cannot produce another index, so the default
                                // does nothing.
                                default: {
                                    break;
                                }
                            }
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Looks up the memo by id and, if it exists, stores the tag string TagUtil builds from the
     * given ids and touches updateDateTime in one transaction. An unknown id changes nothing, and
     * the Realm is closed either way.
     */
    public static void voiceMemoRealmTagEdit(Context context, long id, long[] tag) {
        Realm realm = VoiceUtil.openRealmDB(context);
        VoiceMemo voiceMemo;
        voiceMemo = realm.where(VoiceMemo.class).equalTo("id", id).findFirst();
        if( voiceMemo != null ) {
            realm.beginTransaction();
            voiceMemo.setUpdateDateTime(new Date());
            voiceMemo.setTag(TagUtil.tagIdToString(TagUtil.getTagData(tag, context)));
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Same pattern for the group: a missing id is skipped, otherwise groupId and updateDateTime
     * change together in one transaction.
     */
    public static void voiceMemoRealmGroupEdit(Context context, long id, long groupId) {
        Realm realm = VoiceUtil.openRealmDB(context);
        VoiceMemo voiceMemo;
        voiceMemo = realm.where(VoiceMemo.class).equalTo("id", id).findFirst();
        if( voiceMemo != null ) {
            realm.beginTransaction();
            voiceMemo.setUpdateDateTime(new Date());
            voiceMemo.setGroupId(groupId);
            realm.commitTransaction();
        }
        realm.close();
    }


    /**
     * Precondition: the id must exist. Otherwise findFirst returns null and setTitle throws
     * NullPointerException after beginTransaction has run.
     */
    public static void voiceMemoRealmTitleChange(Context context, long id, String newTitle) {
        Realm realm = VoiceUtil.openRealmDB(context);
        VoiceMemo voiceMemo = realm.where(VoiceMemo.class).equalTo("id", id).findFirst();

        realm.beginTransaction();
        voiceMemo.setTitle(newTitle);
        voiceMemo.setUpdateDateTime(new Date());
        realm.commitTransaction();

        realm.close();
    }

    /**
     * All removal work happens in VoiceUtil.removeData; when the id is unknown, data is null and
     * is passed on unchecked.
     */
    public static void voiceMemoRealmDeleteFromId(Context context, long id) {
        Realm realm = VoiceUtil.openRealmDB(context);
        VoiceMemo data = (VoiceMemo) realm.where(VoiceMemo.class).equalTo("id", id).findFirst();
        VoiceUtil.removeData(context, realm, data);
        realm.close();
    }
}
