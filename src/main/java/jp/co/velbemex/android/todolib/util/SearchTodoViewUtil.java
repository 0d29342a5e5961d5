package jp.co.velbemex.android.todolib.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.R;
import jp.co.velbemex.android.todolib.ToDoGroupEditActivity;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoUpdateSyncThread;
import jp.co.velbemex.android.utillib.SearchMemoItemChangeEvent;
import jp.co.velbemex.android.utillib.SearchMemoItemTagGroupChangeEvent;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

public class SearchTodoViewUtil {

    /**
     * ListViewのItemレイアウトのviewを返す
     * @param inflater
     * @param parent
     * @return
     */
    public static View createItemView(LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false so the adapter, not the inflater, adds the row to its parent.
        View view = inflater.inflate(R.layout.list_item_search_todo, parent, false);

        return view;
    }

    /**
     * Expects a view from createItemView; when the menu is used, context is cast to
     * AppCompatActivity, so it must be one. In edit mode isChecked drives both the checkbox and
     * the row background.
     */
    public static void bindItemView(final Context context, View view,
                                    final ToDoRealmData todoData, boolean edit, boolean isChecked) {
        ImageView statusView;
        TextView titleTextView;
        RatingBar ratingBar;
        TextView do_day_text;
        TextView limit_day_text;
        CheckBox chk_edit;
        View viewBackground;
        ImageView menu;

        statusView      = (ImageView)view.findViewById(R.id.status_view);
        titleTextView   = (TextView)view.findViewById(R.id.title_text);
        ratingBar       = (RatingBar)view.findViewById(R.id.rating_bar);
        do_day_text     = (TextView)view.findViewById(R.id.do_day_text);
        limit_day_text  = (TextView)view.findViewById(R.id.limit_day_text);
        menu            = (ImageView)view.findViewById(R.id.menu_icon);
        chk_edit        = (CheckBox)view.findViewById(R.id.chk_edit);
        viewBackground  = view.findViewById(R.id.view_check_background);

        // true status shows the done icon, false the not-done icon.
        if (todoData.isStatus()) {
            statusView.setImageResource(R.drawable.icon_list_do);
        } else {
            statusView.setImageResource(R.drawable.icon_list_not);
        }

        titleTextView.setText(todoData.getTitle());

        ratingBar.setRating(todoData.getPriority());
        // A missing date is shown as the NonSet2 text instead of a formatted date.
        do_day_text.setText(dateToString(todoData.getExecutionDate(), context));
        limit_day_text.setText(dateToString(todoData.getExpirationDate(), context));

        // Both branches set visibility and selection explicitly, so a recycled row never keeps the
        // other mode's state.
        if (edit) {
            menu.setVisibility(View.GONE);

            chk_edit.setVisibility(View.VISIBLE);
            chk_edit.setChecked(isChecked);
            viewBackground.setSelected(isChecked);
        } else {
            chk_edit.setVisibility(View.GONE);
            viewBackground.setSelected(false);
            menu.setVisibility(View.VISIBLE);
            // The listener reads the item back from this tag at click time.
            menu.setTag(todoData);

            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ToDoRealmData data = (ToDoRealmData)v.getTag();


                    AppCompatActivity activity;
                    // The order of these entries fixes the ids 0 to 3 handled by the switch below,
                    // so reordering them requires changing the cases.
                    final CharSequence[] arr = {
                            context.getString(R.string.menu_show)
                            ,context.getString(R.string.menu_group_edit) //リスト編集
                            ,context.getString(R.string.menu_tag)
                            ,
                            context.getString(R.string.MenuDelete),
                    };

                    activity = (AppCompatActivity)context;

                    new AlertDialog.Builder(context).setItems(arr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            switch (id) {
                                case 0:
                                    final Intent intent = new Intent(context, EditToDo.class);
                                    intent.putExtra("rowId", data.getId());
                                    activity.startActivityForResult(intent, 4);
                                    break;
                                case 1:
                                    //リスト編集
                                    final Intent groupEditIntent = new Intent(context, ToDoGroupEditActivity.class);

                                    groupEditIntent.putExtra("groupId", data.getGroupId());
                                    groupEditIntent.putExtra("memoType", 4);

                                    activity.startActivityForResult(groupEditIntent, 104);

                                    EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(data.getId(), 4));
                                    break;
                                case 2:
                                    final Intent intentTag = new Intent(context, TagEditActivity.class);
                                    intentTag.putExtra("id", TagUtil.listTagDataToLongArray(TagUtil.getTagData(data.getTagId(), context)));
                                    activity.startActivityForResult(intentTag, 14);

                                    EventBus.getDefault().post(new SearchMemoItemTagGroupChangeEvent(data.getId(), 4));
                                    break;
                                case 3:
                                    // Deletion happens only on the positive button; the change
                                    // event is posted after the Realm update has been committed.
                                    new AlertDialog.Builder(context).setMessage(R.string.deleteMessage)
                                            .setPositiveButton(R.string.yes,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            todoRealmDeleteFromId(context, data.getId());
                                                            EventBus.getDefault().post(new SearchMemoItemChangeEvent());
                                                        }
                                                    })
                                            .setNegativeButton(R.string.no, null)
                                            .show();
                                    break;
                                default:
                                    return;
                            }
                        }
                    }).show();
                }
            });
        }
    }

    public static void todoRealmDeleteFromId(Context context, long id) {
        final Realm realm = TodoRealmHelper.realmOpen(context);
        final ToDoRealmData tempRealmData = realm.where(ToDoRealmData.class).equalTo("id", id).findFirst();
        realm.beginTransaction();
        tempRealmData.setDeleteFlag(true);
        tempRealmData.setSyncFlag(false);

        if(tempRealmData.getSyncId() == null) {
            //Sync未登録データは、物理削除する
            tempRealmData.deleteFromRealm();
        } else {
            TodoUpdateSyncThread todoSyncThread = new TodoUpdateSyncThread(context);
            // startTaskDelete checks the sync id again, which this branch guarantees is non-null,
            // so the thread always starts here.
            todoSyncThread.startTaskDelete(ToDoUtil.createCopyData(tempRealmData));
        }
        realm.commitTransaction();

        realm.close();
    }

    public static void todoRealmTagChange(Context context, long id, long[] tagId) {
        final Realm realm = TodoRealmHelper.realmOpen(context);
        final ToDoRealmData realmData = realm.where(ToDoRealmData.class).equalTo("id", id).findFirst();
        if(realmData != null) {
            realm.beginTransaction();
            realmData.setTagId(TagUtil.tagIdToString(TagUtil.getTagData(tagId, context)));
            realmData.setSyncFlag(false);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Same pattern as the tag change: a missing id changes nothing, otherwise the group is set and
     * syncFlag cleared.
     */
    public static void todoRealmGroupChange(Context context, long id, long groupId ) {
        final Realm realm = TodoRealmHelper.realmOpen(context);
        final ToDoRealmData realmData = realm.where(ToDoRealmData.class).equalTo("id", id).findFirst();
        if(realmData != null) {
            realm.beginTransaction();
            realmData.setGroupId(groupId);
            realmData.setSyncFlag(false);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Dateオブジェクトを文字に変換する
     * todo ToDoUtilと統合する
     *
     * @param date
     * @param context
     * @return
     */
    private static String dateToString(Date date, Context context) {

        String tmpDateStr;

        // 指定された日付が存在する場合には設定
        if (date != null) {
            final DateFormat dformat = new SimpleDateFormat(context.getString(R.string.ToDo_DateFormat));

            tmpDateStr = dformat.format(date);
        } else {
            tmpDateStr =  context.getString(R.string.NonSet2);
        }

        return tmpDateStr;
    }
}
