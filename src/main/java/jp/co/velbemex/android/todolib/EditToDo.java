/*
 * Implements the screen for creating or editing one to-do record kept in Realm. onCreate reads a
 * rowId extra, where -1 means a new item, and fills the form from the stored record and its group.
 * Click handlers open the date, time, status, tag and group pickers, and the tag and group screens
 * report back through onActivityResult. All of these write into the activity's fields. Saving or
 * deleting goes through realmSave, which writes those fields in one Realm transaction and then
 * starts a sync thread to insert, update or delete. The Realm opened in onCreate is shared by
 * every query here and closed in onDestroy.
 */
package jp.co.velbemex.android.todolib;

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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.OnDateSetListener;
import com.wdullaer.materialdatetimepicker.time.OnTimeSetListener;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.todolib.notify.NotifyUtil;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.sync.TodoUpdateSyncThread;
import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.datetime.DateFormatUtil;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.tag.TagData;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.TagUtil;

public class EditToDo extends AppCompatActivity {
    private TextView mTitleView;
    private TextView mContentTextView;
    private TextView mDoDayView;
    private TextView mLimitDayView;
    private TextView mStatusView;
    private RatingBar mRatingBar;
    private TextView mNotifyTv;
    private TextView groupView;
    /**
     * Only the hour and minute are read back when saving. Null means no notification is set.
     */
    private Calendar mNotifyTime;
    /**
     * Starts as an empty group. It is later replaced by getGroupData, which returns a detached
     * copy whose id is -1 when no live group matches.
     */
    private ToDoGroupRealmData mGroupData = new ToDoGroupRealmData();
    /**
     * Holds the tags currently shown in tagArea. On save it is serialized into the record's tag id
     * string.
     */
    private List<TagData> mTagData = new ArrayList<TagData>();

    private TextView tagName;
    private LinearLayout tagView;
    private LinearLayout tagArea;
    private LayoutInflater tagLayoutInflater;
    private View tagInflaterView;
    private TextView nonTagView;
    
    /**
     * -1 means the item has not been stored yet. Saving with the floating button replaces it with
     * the id that realmSave assigned.
     */
    private long rowId;
    /**
     * True means executed. It is changed only by onCreate and changeStatus.
     */
    private boolean status;
    /**
     * Null means no execution date; it is stored as null.
     */
    private Date doDate;
    /**
     * If still null at save time, realmSave fills it with the current date.
     */
    private Date limitDate;
    private Toolbar mToolBar;
    private Context mContext;
    /**
     * The managed record loaded for editing. checkChanged compares against it, realmSave copies it
     * as the before-image, and it is replaced after a non-delete save.
     */
    private ToDoRealmData mToDoRealmData;
    private Realm realm;

    /**
     * Type codes passed to showDatePicker to choose which date the dialog edits.
     */
    private static final int DO_DAY_TYPE = 0;
    private static final int LIMIT_DAY_TYPE = 1;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private static final int GROUP_EDIT = 0;
    private static final int TAG_EDIT = 1;
    private static final int DEFAULT_PRIORITY = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_to_do);
        mContext = this;

        // Opened before any query below. Every helper that takes a realm receives this instance,
        // and it stays open until onDestroy.
        realm = TodoRealmHelper.realmOpen(this);

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setTitle(R.string.EditTitle);

        mToolBar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTitleView = (TextView)findViewById(R.id.title_editText);
        mTitleView.setInputType(InputType.TYPE_CLASS_TEXT);
        mContentTextView = findViewById(R.id.contentText_editText);
        mDoDayView = findViewById(R.id.do_day);
        mLimitDayView = findViewById(R.id.limit_day);
        mStatusView = findViewById(R.id.status_view);
        mRatingBar = (RatingBar) findViewById(R.id.rating_bar);
        mNotifyTv = (TextView)findViewById(R.id.tv_notify);
        groupView = findViewById(R.id.group_view);

        tagLayoutInflater = LayoutInflater.from(mContext);  //inflater(toDoViewTag)を使えるようにする
        tagArea = findViewById(R.id.tag_area);   //タグの表示場所(ToDoのxmlに記述)定義
        nonTagView = findViewById(R.id.non_tag);

        //fab_alpha設定
        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.ok);
        // The stored preference runs from 0 to 100 with a default of 100. It is scaled to a view
        // alpha, so 50 becomes 0.5.
        float alpha = PreferenceHelper.read(this, "fab_alpha", 100) / 100f;
        floatingActionButton.setAlpha(alpha);
        
        // Only a launch with no action or ACTION_MAIN reads the extras. Any other action leaves
        // the form blank with rowId at its default of 0.
        if (getIntent() != null && (getIntent().getAction() == null || getIntent().getAction().equals(Intent.ACTION_MAIN))) {
            rowId = getIntent().getLongExtra("rowId", (long)-1);
            // New item: status is unexecuted and priority is 3. If the caller passed a groupId,
            // that group is preselected.
            if(rowId == -1) {
                status = false;
                mStatusView.setText(getString(R.string.unexecuted));
                mRatingBar.setRating(DEFAULT_PRIORITY);   //優先度の初期値(=3)設定

                long groupId = getIntent().getLongExtra("groupId", (long)-1);
                if (groupId != -1) {
                    mGroupData = getGroupData(realm, groupId);
                    groupView.setText(mGroupData.getGroupName());
                }
                
            } else {
                // If no record has this id, the lookup returns null. The form then stays empty
                // while rowId keeps the given value.
                mToDoRealmData = realmIdQuery(realm, rowId);
                if(mToDoRealmData != null) {
                    mTitleView.setText(mToDoRealmData.getTitle());
                    mContentTextView.setText(mToDoRealmData.getContentText());

                    mRatingBar.setRating(mToDoRealmData.getPriority());

                    status = mToDoRealmData.isStatus();
                    if(status) {
                        mStatusView.setText(getString(R.string.execute));
                    } else {
                        mStatusView.setText(R.string.unexecuted);
                    }
                   
                    doDate = mToDoRealmData.getExecutionDate();
                    if(doDate != null) {
                        mDoDayView.setText(dateToString(doDate));
                    } else {
                        mDoDayView.setText(getString(R.string.NonSet));
                    }
                    
                    limitDate = mToDoRealmData.getExpirationDate();
                    // dateToString shows the not-set text when the stored expiration date is null.
                    mLimitDayView.setText(dateToString(limitDate));

                    //初期化されたviewに表示タグをあてはめる
                    if (mToDoRealmData.getTagId() != null && !mToDoRealmData.getTagId().isEmpty()) {
                        nonTagView.setVisibility(View.GONE);

                        mTagData = TagUtil.getTagData(mToDoRealmData.getTagId(), mContext);
                        for (TagData td : mTagData) {
                            // Each tag gets its own inflated chip with a null parent, so it can be
                            // added to tagArea directly.
                            tagInflaterView = tagLayoutInflater.inflate(R.layout.view_tag_to_do, null);
                            tagView = tagInflaterView.findViewById(R.id.todo_tag);
                            tagName = tagInflaterView.findViewById(R.id.tag_name);
                            tagName.setText(td.getTagName());
                            tagArea.addView(tagView);
                        }
                    }else {
                        nonTagView.setVisibility(View.VISIBLE);
                    }
                    // A group id of -1 means the record belongs to no group.
                    if (mToDoRealmData.getGroupId() != -1) {
                        mGroupData = getGroupData(realm, mToDoRealmData.getGroupId());
                        groupView.setText(mGroupData.getGroupName());
                    }

                    //通知
                    if (mToDoRealmData.getNotifyTime() != null) {
                        // Notification times are stored as "hour:minute", for example "9:05",
                        // which splits into 9 and 5. A value that does not split into exactly two
                        // parts leaves mNotifyTime null and the label unchanged.
                        String[] times = mToDoRealmData.getNotifyTime().split(":");
                        if (times.length == 2) {
                            mNotifyTv.setText(mToDoRealmData.getNotifyTime());

                            mNotifyTime = Calendar.getInstance();
                            mNotifyTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(times[0]));
                            mNotifyTime.set(Calendar.MINUTE, Integer.valueOf(times[1]));
                        }
                    }

                    //キーボードが表示されたままになるのを防ぐ
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
           
        }

        //画面表示を記録
        StatUtil.sendScreenView(getApplicationContext(), "TodoEdit");
    }

    @Override
    protected void onDestroy() {
        // Closing the instance ends every query made through it. Managed objects such as
        // mToDoRealmData cannot be read after this.
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same confirm-or-finish path as the toolbar close icon.
        cancelAlert();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_todo_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //その他の動作を入れる場合にはifを入れる
        int id = item.getItemId();

        // android.R.id.home is the toolbar navigation icon, which is set to a close icon in
        // onCreate.
        if (id == android.R.id.home) {
            cancelAlert();
        } else if (id == R.id.menu_delete) {
            deleteAlert();
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.ToDoTitle)
                .setMessage(R.string.deleteMessage)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new item was never stored, so deleting it only discards the form.
                        if (rowId != -1) {
                            deleteProcess();
                        } else {
                            //新規追加画面からの場合
                            cancelProcess();
                        }

                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    private void cancelAlert() {
        // With no edits the screen finishes with RESULT_OK and an intent without a rowId extra.
        // Otherwise the user must confirm discarding.
        if(!checkChanged(rowId)) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            new AlertDialog.Builder(mContext)
                .setTitle(R.string.ToDoTitle)
                .setMessage(R.string.cancelMessage)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelProcess();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
        }
    }

    private void cancelProcess() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A rowId of -1 in the result tells the caller that nothing was saved.
        bundle.putLong("rowId",-1);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void deleteProcess() {
        // delFlag true makes realmSave mark the record deleted, or remove it if it was never
        // synced, and start a delete sync.
        realmSave(realm, rowId, true);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("rowId",rowId);
        intent.putExtras(bundle);
        // ウィジェット更新
        BroadcastUtil.sendWidgetUpdateBroadcast(this);
        // RESULT_FIRST_USER lets the caller tell a delete apart from the save and cancel results.
        setResult(RESULT_FIRST_USER, intent);
        finish();
    }

    private boolean checkChanged(long rowId) {
        // For a new or unloaded item, a change counts only if the title or the content is
        // non-empty.
        if (rowId == -1 || mToDoRealmData == null) {
            if (mTitleView.getText().toString().isEmpty() && mContentTextView.getText().toString().isEmpty()) {
                //何か変更した可能性があっても両方とも空っぽのままだった場合はfalseを返して変更なし扱いとする
                return false;
            }
            return true;
        }

        //タイトルと内容以外は比較していない
        if (!mTitleView.getText().toString().equals(mToDoRealmData.getTitle())
                || !mContentTextView.getText().toString().equals(mToDoRealmData.getContentText())) {
            return true;
        }

        return false;
    }

    /**
     * First picks the dialog's starting date: the current do or limit date when one is set,
     * otherwise a Calendar from DateFormatUtil. It then opens the dialog for the requested type.
     */
    private void showDatePicker(final int type) {
        Calendar c = Calendar.getInstance();

        // 期間のデフォルトの日付を設定

        if (rowId == -1) {  //新規作成の場合
            if (type == DO_DAY_TYPE) {
                // For a new item the do date is reused only while its label is non-empty as well.
                if (doDate != null && !mDoDayView.getText().toString().isEmpty()) {
                    c.setTime(doDate);
                } else {
                    c = DateFormatUtil.convDateFormat2ToCalendar(mContext, "", getResources().getConfiguration().locale);
                }
            } else {
                if (mLimitDayView.getText().toString().isEmpty()) {
                    c = DateFormatUtil.convDateFormat2ToCalendar(mContext, "", getResources().getConfiguration().locale);
                } else {
                    c.setTime(limitDate);
                }
            }
        } else { //変更の場合
            if (type == DO_DAY_TYPE) {
                if (doDate == null) {
                    c = DateFormatUtil.convDateFormat2ToCalendar(mContext, "", getResources().getConfiguration().locale);
                } else {
                    c.setTime(doDate);
                }
            } else {
                if (limitDate == null) {
                    c = DateFormatUtil.convDateFormat2ToCalendar(mContext, "", getResources().getConfiguration().locale);
                } else {
                    c.setTime(limitDate);
                }
            }
        }

        // 実行日か期限どっちのポップアップかで処理を変える
        if (type == DO_DAY_TYPE) {
            // 実行日
            DatePickerDialog.newInstance(new OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month, int day) {
                    // The do-date dialog can report a year of -1. This branch treats that as
                    // clearing the date and shows the not-set text.
                    if (year == -1) {
                        doDate = null;
                        mDoDayView.setText(mContext.getString(R.string.NonSet));
                    } else {
                        // The Calendar starts from now, so the stored Date keeps the current time
                        // of day alongside the picked date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        doDate = calendar.getTime();
                        mDoDayView.setText(dateToString(doDate));
                    }
                }
            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH), true).show(getFragmentManager(), "datepicker");

        } else {
            // 期限
            DatePickerDialog.newInstance(new OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month, int day) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    limitDate = calendar.getTime();
                    mLimitDayView.setText(dateToString(limitDate));
                }
            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "datepicker");
        }
    }

    public void onDoDayClicked(View view) {
        showDatePicker(DO_DAY_TYPE);
    }

    public void onLimitDayClicked(View view) {
        showDatePicker(LIMIT_DAY_TYPE);
    }

    public void onStatusClicked(View view) {
        // Item 0 maps to unexecuted and item 1 to executed, matching the switch below.
        CharSequence[] items = {mContext.getString(R.string.unexecuted), mContext.getString(R.string.execute)};
        new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0:
                    changeStatus(false);
                    break;
                case 1:
                    changeStatus(true);
                    break;
                }
            }
        }).show();
    }

    public void onFloatingActionButtonClicked(View view) {

        // realmSave reassigns mToDoRealmData to the saved record, so the reminder below reads the
        // values just written.
        rowId = realmSave(realm, rowId, false);
        
        // 通知設定
        NotifyUtil.setReminder(mToDoRealmData, mContext);
        

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("rowId",rowId);
        intent.putExtras(bundle);
        BroadcastUtil.sendWidgetUpdateBroadcast(this);
        // A save finishes with RESULT_CANCELED and the saved rowId. The caller receives this code
        // on success.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void onTagEditClicked(View view) {
        // The current tag ids go to the tag editor as a long array under "id". The editor returns
        // the same key in onActivityResult.
        long[] tagIds = TagUtil.listTagDataToLongArray(mTagData);
        Intent intent = new Intent(mContext, TagEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLongArray("id", tagIds);
        intent.putExtras(bundle);
        startActivityForResult(intent, TAG_EDIT);
    }

    public void onGroupEditClicked(View view) {
        //ToDoGroupEditActivityへ

        Intent intent = new Intent(mContext, ToDoGroupEditActivity.class);
        Bundle bundle = new Bundle();
        // Passes the current group id, which is -1 when no group is set.
        bundle.putLong("groupId", mGroupData.getId());
        intent.putExtras(bundle);
        startActivityForResult(intent, GROUP_EDIT);
    }

    public void onNotifySetClicked(View view) {
        // The time picker opens at 0:00 when no notification time is set.
        int hour = 0;
        int min = 0;
        if (mNotifyTime != null) {
            hour = mNotifyTime.get(Calendar.HOUR_OF_DAY);
            min = mNotifyTime.get(Calendar.MINUTE);
        }
        TimePickerDialog.newInstance(new OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                // 通知時刻を設定
                if (hourOfDay < 0) {
                    mNotifyTime = null;
                    mNotifyTv.setText(R.string.NonSetNotify);
                } else {
                    if (mNotifyTime == null) {
                        mNotifyTime = Calendar.getInstance();
                        mNotifyTime.set(Calendar.HOUR_OF_DAY, 0);
                        mNotifyTime.set(Calendar.MINUTE, 0);
                    }
                    mNotifyTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    mNotifyTime.set(Calendar.MINUTE, minute);
                    mNotifyTime.set(Calendar.SECOND, second);
                    // Minutes are zero-padded and hours are not, so 9 and 5 show as "9:05". This
                    // matches the format realmSave stores and onCreate parses.
                    String strMinus = String.valueOf(minute);
                    if (minute < 10) {
                        strMinus = "0" + strMinus;
                    }
                    String text = String.valueOf(hourOfDay) + ":" + strMinus;
                    mNotifyTv.setText(text);
                }
            }
        }, hour, min, true, true).show(getFragmentManager(), "timepicker");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The tag result is read without checking resultCode. The list and the chips are rebuilt
        // from the returned id array.
        if (requestCode == TAG_EDIT) {
            long[] tagIds = intent.getLongArrayExtra("id");


            //リストをクリア
            mTagData.clear();
            mTagData = TagUtil.getTagData(tagIds, mContext);

            //前のViewを初期化。これをすることでタグを増やしてもタグの数分viewを追加し直すのを防げる
            tagArea.removeAllViews();
            // A null or empty array shows the no-tag placeholder. TagUtil still builds mTagData
            // from the same array.
            if (tagIds == null || tagIds.length <= 0) {
                nonTagView.setVisibility(View.VISIBLE);
            } else {
                nonTagView.setVisibility(View.GONE);

                for (TagData td : mTagData) {
                    tagInflaterView = tagLayoutInflater.inflate(R.layout.view_tag_to_do, null);   //tagViewにinflaterを代入
                    tagView = tagInflaterView.findViewById(R.id.todo_tag);      //inflaterのfindViewに切り替え
                    tagName = tagInflaterView.findViewById(R.id.tag_name);
                    tagName.setText(td.getTagName());
                    tagArea.addView(tagView);
                }
            }
        }
        // グループ編集からの戻りの時に内部データを更新
        if (requestCode == GROUP_EDIT) {
            // Only RESULT_OK updates the group. Any other result keeps the previous selection.
            if (resultCode == RESULT_OK) {
                long groupId = intent.getLongExtra("groupId", -1);
                if (groupId != -1) {
                    mGroupData = getGroupData(realm, groupId);
                    groupView.setText(mGroupData.getGroupName());
                } else {
                    // A returned id of -1 clears the group. A fresh object with id -1 stands for
                    // "no group" when the record is saved.
                    mGroupData = new ToDoGroupRealmData();
                    mGroupData.setId(-1);
                    groupView.setText(R.string.group_NonSet);

                }
            }
        }
    }

    /**
     * Keeps the status field and its label in step. realmSave reads the field.
     */
    private void changeStatus(boolean b) {
        status = b;
        if(b) {
            mStatusView.setText(mContext.getString(R.string.execute));
        } else {
            mStatusView.setText(mContext.getString(R.string.unexecuted));
        }
    }

    /**
     * Formats with the pattern from string resources. A null date gives the not-set text instead.
     */
    private String dateToString(final Date date) {
        if(date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(mContext.getString(R.string.ToDo_DateFormat));
            return sdf.format(date);
        } else {
            return getString(R.string.NonSet);
        }
    }

    /**
     * Writes the form into a new or existing record and returns its id, or -1 when there is
     * nothing to delete. Then it starts the matching sync task, using the copies taken before and
     * after the write.
     */
    private long realmSave(Realm realm, long rowId, boolean delFlag) {
        ToDoRealmData toDoRealmData;
        long savedRowId;
        ToDoRealmData beforeToDoRealmData = null;   // アップデートでは元のメモが必要

        // Deleting an item that was never stored returns -1 at once, with no transaction and no
        // sync.
        if (rowId == -1 && delFlag == true) {
            //何もせず戻す
            return (long)-1;
            
        } else if (rowId == (long) -1) {
            //追加
            toDoRealmData = new ToDoRealmData();
            // The new id is taken before the transaction starts and becomes both the primary key
            // and the return value.
            savedRowId = RealmAutoIncrement.newId(realm, ToDoRealmData.class);
            toDoRealmData.setId(savedRowId);
        } else {
            //アップデート
            toDoRealmData = realm.where(ToDoRealmData.class).equalTo("id", rowId).findFirst();
            // 同期処理で元のメモのコピーが必要
            beforeToDoRealmData = ToDoUtil.createCopyData(mToDoRealmData);
            savedRowId = rowId;
        }
        
        // All changes through commitTransaction happen in this one transaction, including the
        // setters on the managed record.
        realm.beginTransaction();
        
        // Every save or delete clears syncFlag, so the record counts as unsynced until the sync
        // task runs.
        toDoRealmData.setSyncFlag(false);
        toDoRealmData.setDeleteFlag(delFlag);

        if (delFlag == false) {
            toDoRealmData.setTitle(mTitleView.getText().toString());
            toDoRealmData.setContentText(mContentTextView.getText().toString());
            toDoRealmData.setPriority((int)mRatingBar.getRating());
            toDoRealmData.setStatus(status);
            // 期限や実行日の日付がnullの場合は日付を変更していないので、nullを登録する
            toDoRealmData.setExecutionDate(doDate);
            // A missing limit date becomes the current date. The field itself is also set, so
            // later saves on this screen keep that same date.
            if (limitDate == null) {
                limitDate = new Date();
            }
            toDoRealmData.setExpirationDate(limitDate);
            
            if (mTagData != null) {
                String tagIdList = TagUtil.tagIdToString(mTagData);
                toDoRealmData.setTagId(tagIdList);
            } else {
                toDoRealmData.setTagId("");
            }

            // 登録時間からRealmに通知時刻を登録
            if (mNotifyTime != null) {
                // Single-digit minutes are padded, so 9 and 5 become "9:05". This is the form
                // onCreate splits on ':'.
                String strMin = String.valueOf(mNotifyTime.get(Calendar.MINUTE));
                if (strMin.length() == 1) {
                    strMin = "0" + strMin;
                }
                String strTime = String.valueOf(mNotifyTime.get(Calendar.HOUR_OF_DAY)) + ":" + strMin;
                toDoRealmData.setNotifyTime(strTime);
            } else {
                toDoRealmData.setNotifyTime(null);
            }
        } else {
            // 個別情報をクリア
            ExInfoHelper.removeExInfoDataFromMemoId(mContext, 4, rowId);
        }

        // グループは同期有無に関わりなく設定
        if (mGroupData != null) {
            toDoRealmData.setGroupId(mGroupData.getId());
            // 同期リストIDも設定
            toDoRealmData.setSyncListId(mGroupData.getSyncId());
        } else {
            toDoRealmData.setGroupId(-1);
            toDoRealmData.setSyncListId(null);
        }

        // Realm登録
        realm.copyToRealmOrUpdate(toDoRealmData);
        
        // 同期用にコピー
        ToDoRealmData syncRealmData = ToDoUtil.createCopyData(toDoRealmData);

        // 削除フラグonの場合、未同期のデータはRealmから削除
        if (delFlag == true && toDoRealmData.getSyncId() == null) {
            toDoRealmData.deleteFromRealm();
        }

        realm.commitTransaction();

        // 同期アップデート
        TodoUpdateSyncThread syncTask = new TodoUpdateSyncThread(this.getApplicationContext());
        // Only new items lack a before-copy, so they go to insert. Deleting a new item already
        // returned above.
        if (beforeToDoRealmData == null) {
            syncTask.startTaskInsert(mGroupData, syncRealmData);
        } else {
            if (delFlag) {
                syncTask.startTaskDelete(syncRealmData);
            } else {
                syncTask.startTaskUpdate(mGroupData, beforeToDoRealmData, syncRealmData);
            }
        }
        
        // Skipped on delete, where the managed object may already be removed from Realm.
        if (!delFlag) {
            mToDoRealmData = toDoRealmData;
        }
        
        return savedRowId;
    }

    /**
     * Returns the managed record with this id, or null when there is none.
     */
    private ToDoRealmData realmIdQuery(Realm realm, long id) {
        ToDoRealmData data = realm.where(ToDoRealmData.class).equalTo("id", id).findFirst();

        return data;
    }

    /**
     * Copies the group's id, name, sync flag and sync id into a new unmanaged object. Only groups
     * whose deleteFlg is false match. When none matches, the copy has id -1 and no name.
     */
    private ToDoGroupRealmData getGroupData(Realm realm, long groupId) {
        ToDoGroupRealmData data = realm.where(ToDoGroupRealmData.class)
                .equalTo("id", groupId)
                .equalTo("deleteFlg", false)
                .findFirst();
        ToDoGroupRealmData gData = new ToDoGroupRealmData();
        if (data != null) {
            gData.setId(data.getId());
            gData.setGroupName(data.getGroupName());
            gData.setSyncFlag(data.isSyncFlag());
            gData.setSyncId(data.getSyncId());
            LogUtil.logDebug("getGroupdata2 syncId=" + data.getSyncId() + " id=" + groupId);
        } else {
            gData.setId(-1);
        }

        return gData;
    }

}
