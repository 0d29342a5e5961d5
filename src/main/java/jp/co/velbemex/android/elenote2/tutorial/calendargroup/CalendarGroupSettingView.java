/*
 * Runs a tutorial page that lists calendar groups and lets the user add, edit and delete them,
 * either in the local Realm store or, when the save location is Google, through insert and delete
 * tasks followed by a calendar sync. Rows come from GroupLoadManager into an adapter that receives
 * this view, and the dialogs hand their results to updateGroup, createSaveGroup or the delete
 * listener. On the Google path the order is task, then syncStart, then the handler-posted
 * syncFinished callback, then saveFinish, which adds newly inserted groups to every calendar view,
 * may flag groups that appeared during the sync, and reloads the list. Fields carry state across
 * these asynchronous steps: mInsertIds and mIsFinishAndSyncUpdate between the insert and the end
 * of the sync, and mCreateGroupDialogColorIv between an open group dialog and the color picker
 * callback. Several paths cast the context to Activity to set RESULT_OK, so the view must live in
 * an Activity.
 */
package jp.co.velbemex.android.elenote2.tutorial.calendargroup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.util.RemindHelper;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject;
import jp.co.velbemex.android.elenote2.tutorial.AbstTutorialView;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.GoogleCalendarSyncUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;
import jp.co.velbemex.android.utillib.ui.colorpicker.ColorPickerDialog;

public class CalendarGroupSettingView extends AbstTutorialView implements ColorPickerDialog.Callback {
    /**
     * OAuth2 scope list handed to GoogleAccountCredential.usingOAuth2 in init; the credential
     * requests exactly this one scope.
     */
    private static final String[] SCOPES = {"https://www.googleapis.com/auth/calendar"};

    /**
     * Rows shown by the adapter; invalidateList replaces the whole list, and the local delete path
     * trims it in place by index. updateGroupSyncEventSetting reads it as the set of groups known
     * before the latest sync.
     */
    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;
    /**
     * Recreated on every invalidateList call rather than refreshed, so it always wraps the list
     * loaded at that moment.
     */
    CalendarGroupSettingAdapter mCalendarGroupSettingAdapter;
    RecyclerView mRecyclerView;
    /**
     * Color swatch of whichever add or edit dialog is open; the picker callback paints into its
     * drawable and the save button reads the color back from it. Each dialog's dismiss listener
     * sets it to null, so a picker result arriving after the dialog closed is ignored.
     */
    ImageView mCreateGroupDialogColorIv;

    /**
     * Created in init only in Google mode, so it stays null locally; its users are the Google
     * branches and the sync button, which init hides in local mode. Its selected account is
     * overwritten before each insert or delete task, and the sync started afterwards runs with
     * that account.
     */
    GoogleAccountCredential mCredential;

    /**
     * mSyncDialog is the progress dialog for syncs started after an add or delete;
     * mUpdateSyncDialog is the non-cancelable notice shown for a manual sync. syncFinished
     * proceeds only while one of them is still showing.
     */
    Dialog mSyncDialog, mUpdateSyncDialog;

    /**
     * Owner-account ids returned by the last successful insert task; set to null when a Google
     * save starts and again after saveFinish consumes it, so only groups from the latest insert
     * are added to the calendar views.
     */
    List<String> mInsertIds;

    /**
     * 同期完了時のハンドラ
     */
    Handler mHandler = new Handler();

    /**
     * 同期完了後にグループの同期設定を更新する
     */
    private boolean mIsFinishAndSyncUpdate = false;

    /**
     * 追加したグループのオブジェクト
     */
    CalendarGroupRealmObject mInsertObject;

    /**
     * The layout is built only when permissions allow: in Google save mode both READ_CONTACTS and
     * READ_CALENDAR must be granted, otherwise init is skipped and, on API 23 and up, the hosting
     * Activity is asked for both. In local mode no check is made and init always runs.
     */
    public CalendarGroupSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        boolean hasPermission = true;
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            if (PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }

        if (hasPermission) {
            init();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 権限を取得する
                ((Activity) context).requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR}, 99);
            }
        }
    }

    /**
     * Same permission gate as the attribute constructor, preceded by a screen-view stat; when init
     * is skipped this constructor leaves the layout uninflated and the recycler view, dialogs and
     * credential unset.
     */
    public CalendarGroupSettingView(Context context) {
        super(context);
        StatUtil.sendScreenView(context.getApplicationContext(), "Tuto_Group");

        boolean hasPermission = true;
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            if (PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }

        if (hasPermission) {
            init();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 権限を取得する
                ((Activity) context).requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR}, 99);
            }
        }
    }

    /**
     * Inflates the layout into this view and creates the recycler view, both sync dialogs, the
     * credential and the button handlers; the other methods rely on these, so it has to run before
     * any of them.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_tutorial_calendar_group_setting, this, true);

        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            findViewById(R.id.tv_calendargroup_setting_google).setVisibility(VISIBLE);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_group);

        // Google カレンダー 同期ダイアログ
        mSyncDialog = SimpleDialogUtil.createSimpleProgressDialog(getContext(),
                getContext().getString(R.string.dialog_message_googlecalendar_sync));

        // GoogleCalendarカレンダーグループの未表示カレンダーが同期された通知
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
        builder.setView(R.layout.dialog_calendargroup_update_sync);
        // The update notice cannot be dismissed by tapping outside, so only its Cancel button
        // closes it; closing it before the sync ends makes syncFinished skip saveFinish, because
        // neither dialog is showing then.
        builder.setCancelable(false);
        // [キャンセル]ボタン
        builder.setNegativeButton(R.string.cancel, null);
        mUpdateSyncDialog = builder.create();

        invalidateList();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The credential starts on the first Google account; later deletes and saves switch it to
        // the group's master account or the account chosen in the dialog.
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            mCredential = GoogleAccountCredential.usingOAuth2(getContext(), Arrays.asList(SCOPES))
                    .setBackOff(new ExponentialBackOff())
                    .setSelectedAccountName(GoogleAccountUtil.getFirstGoogleAccount(getContext()));
        }

        // グループ追加ボタン
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddGroupButtonClicked();
            }
        });

        findViewById(R.id.btn_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual sync: the first true makes saveFinish flag groups found during the sync,
                // the second shows the non-cancelable notice instead of the plain progress dialog.
                syncStart(true, true);
            }
        });

        // In Google mode with no account the create button is hidden, since createSaveGroup would
        // return early there; in local mode the sync button is hidden, so syncStart is not reached
        // from it with a null credential.
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            if (TextUtils.isEmpty(GoogleAccountUtil.getFirstGoogleAccount(getContext()))) {
                findViewById(R.id.btn_create).setVisibility(GONE);
            }
        } else {
            findViewById(R.id.btn_sync).setVisibility(GONE);
        }
    }

    /**
     * グループ削除ダイアログ
     *
     * @param calendarGroupRealmObject グループ
     * @param position ポジション
     */
    public void showRemoveGroupDialog(final CalendarGroupRealmObject calendarGroupRealmObject,
            final int position) {
        // Runs once the user confirms. The Google branch deletes remotely and refreshes only after
        // a sync; the local branch deletes immediately and removes the row at position, which must
        // index the list as currently held.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                // The row is not removed from the list here; saveFinish reloads the list when the
                // sync started in onCompleted finishes.
                if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
                    final Dialog dialog2 = SimpleDialogUtil.createSimpleProgressDialog(getContext(),
                            getContext().getString(R.string.dialog_message_googlecalendar_request));
                    dialog2.show();

                    List<CalendarGroupRealmObject> list = new ArrayList<>();
                    list.add(calendarGroupRealmObject);

                    // The delete runs under the group's master account, which also stays selected
                    // for the sync started after it.
                    mCredential.setSelectedAccountName(calendarGroupRealmObject.getMasterAccount());

                    GroupDeleteTask task = new GroupDeleteTask(mCredential, list);
                    task.setGroupDeleteListener(new GroupDeleteTask.GroupDeleteListener() {
                        @Override
                        public void onCompleted(List<String> ids) {
                            ((Activity) getContext()).setResult(Activity.RESULT_OK);
                            // Local cleanup after the remote delete: the group's Google-sourced
                            // multi-events and its color row go in one transaction. Color rows are
                            // keyed by the owner account string in their groupId field, not by the
                            // numeric group id.
                            Realm realm = RealmUtil.getInstance(getContext());
                            realm.beginTransaction();
                            // 削除グループに属するイベントの削除
                            RealmResults<MultiEventRealmObject> events = realm
                                    .where(MultiEventRealmObject.class)
                                    .equalTo("isSavelocationGoogle", true)
                                    .equalTo("groupId",
                                            calendarGroupRealmObject.getGroupId())
                                    .findAll();
                            events.deleteAllFromRealm();

                            // グループカラーテーブルから削除グループのカラー情報を削除
                            CalendarGroupColorRealmObject obj = realm
                                    .where(CalendarGroupColorRealmObject.class)
                                    .equalTo("groupId", calendarGroupRealmObject.getOwnerAccount())
                                    .findFirst();
                            if (obj != null) {
                                obj.deleteFromRealm();
                            }
                            realm.commitTransaction();
                            RealmUtil.close(realm);

                            // イベント編集画面で前回選択したグループを削除する
                            if (PreferenceHelper.read(getContext(), "edit_preset_last_group_id", -1L) == calendarGroupRealmObject.getGroupId()) {
                                PreferenceHelper.write(getContext(), "edit_preset_last_group_id", -1L);
                            }

                            dialog2.dismiss();

                            // 同期を開始する
                            syncStart(false, false);
                        }

                        @Override
                        public void onFailed(Exception e) {
                            // On failure only the progress dialog closes; Realm, preferences and
                            // the list are left unchanged.
                            dialog2.dismiss();
                        }
                    });
                    task.start();

                } else {
                    // Local order: the group row is deleted and committed first, then each of the
                    // group's events has reminders, extra info and local relation icons removed,
                    // each icon deletion in its own transaction.
                    Realm realm = RealmUtil.getInstance(getContext());
                    realm.beginTransaction();
                    // グループテーブル
                    //１．グループを削除
                    realm.where(CalendarGroupRealmObject.class)
                            .equalTo("groupId", calendarGroupRealmObject.getGroupId()).findAll()
                            .deleteAllFromRealm();
                    realm.commitTransaction();

                    // イベントテーブル
                    RealmResults<EventRealmObject> results = realm.where(EventRealmObject.class)
                            .equalTo("groupId", calendarGroupRealmObject.getGroupId()).findAll();
                    for (int i = 0; i < results.size(); i++) {
                        // リマインダー
                        RemindHelper.removeReminds(getContext(), results.get(i).getEventId());

                        // 拡張情報
                        ExInfoHelper
                                .removeAllExinfoDatas(getContext(), results.get(i).getEventId(),
                                        false);

                        realm.beginTransaction();
                        realm.where(RelationIconRealmObject.class)
                                .equalTo("isSaveLocationGoogle", false)
                                .equalTo("eventId", results.get(i).getEventId()).findAll()
                                .deleteAllFromRealm();
                        realm.commitTransaction();
                    }
                    // マルチイベントテーブル。グループＩＤで検索して削除する
                    realm.beginTransaction();
                    // The group's local multi-events and its events are removed together in one
                    // final transaction.
                    realm.where(MultiEventRealmObject.class)
                            .equalTo("isSavelocationGoogle", false)
                            .equalTo("groupId", calendarGroupRealmObject.getGroupId()).findAll()
                            .deleteAllFromRealm();
                    results.deleteAllFromRealm();
                    realm.commitTransaction();

                    RealmUtil.close(realm);

                    // イベント編集画面で前回選択したグループを削除する
                    if (PreferenceHelper.read(getContext(), "edit_preset_last_group_id", -1L) == calendarGroupRealmObject.getGroupId()) {
                        PreferenceHelper.write(getContext(), "edit_preset_last_group_id", -1L);
                    }

                    // The row is removed by index right away and the adapter told to refresh; for
                    // example, deleting the third row passes position 2.
                    mCalendarGroupRealmObjects.remove(position);
                    mCalendarGroupSettingAdapter.notifyDataSetChanged();
                }
                ((Activity) getContext()).setResult(Activity.RESULT_OK);
            }
        };

        // Yes runs the listener above; No has no listener and just closes the dialog.
        SimpleDialogUtil.createSimpleDialog(getContext(), R.string.message_dialog_delete_calendargroup, R.string.yes, R.string.no,
                onClickListener, null).show();
    }

    // グループ編集ダイアログ
    public void showEditGroupDialog(final CalendarGroupRealmObject calendarGroupRealmObject) {
        // Uses the same layout as the add dialog, prefilled with the group's name, color and, in
        // Google mode, its master account.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.title_edit_calendargroup);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_calendargroup_create, null);
        final TextView accountTv = (TextView) view.findViewById(R.id.tv_account);
        final EditTextWithDeleteButton groupNameEt = (EditTextWithDeleteButton) view.findViewById(R.id.et_group);
        final CheckBox localColorCb = (CheckBox) view.findViewById(R.id.chk_calendargroup_local_color);
        mCreateGroupDialogColorIv = (ImageView) view.findViewById(R.id.iv_group_color);

        groupNameEt.setText(calendarGroupRealmObject.getName());
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            accountTv.setText(calendarGroupRealmObject.getMasterAccount());
        }
        // Hidden in every mode, yet its text is still read on save and becomes the account the
        // update runs under in Google mode.
        accountTv.setVisibility(View.INVISIBLE);

        // Groups below owner access keep their name fixed; color and the local-color option stay
        // editable.
        if (calendarGroupRealmObject.getAccessLevel() < CalendarContract.Calendars.CAL_ACCESS_OWNER) {
            groupNameEt.setEnabled(false);
        }

        // The swatch starts at the group's current color, and the picker opens with whatever color
        // the swatch holds at that moment.
        final ShapeDrawable circleDrawable = createGroupDrawable();
        circleDrawable.getPaint().setColor(calendarGroupRealmObject.getColor());
        mCreateGroupDialogColorIv.setImageDrawable(circleDrawable);

        builder.setView(view);

        // Googleカレンダー保存時のみチェックボックスを表示する
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            // Its checked state becomes useGroupColor, which decides whether the local color row
            // is written or deleted after the Google save.
            localColorCb.setVisibility(VISIBLE);
        }

        mCreateGroupDialogColorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker results arrive in onDialogPositiveButtonClicked, which paints this
                // dialog's swatch through mCreateGroupDialogColorIv.
                ColorPickerDialog dialog = new ColorPickerDialog(getContext(), circleDrawable
                        .getPaint().getColor(), 2,
                        CalendarGroupSettingView.this);
                dialog.show();
            }
        });

        // The empty listener only makes the builder create a positive button; the real handler is
        // attached after show so a failed check can keep the dialog open.
        AlertDialog.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.setPositiveButton(R.string.button_save, onClickListener);
        builder.setNegativeButton(R.string.button_cancel, null);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dropping the shared swatch reference turns picker results that come after the
                // dialog closed into no-ops.
                mCreateGroupDialogColorIv = null;
            }
        });

        // 生成
        final AlertDialog dialog = builder.create();

        // ソフトキーボード表示
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(groupNameEt.getEditText(), 0);
            }
        });
        dialog.show();

        // getButton returns the button only after show; setting its click listener replaces the
        // default handling, which would dismiss on every click, so an empty name shows a toast and
        // leaves the dialog open.
        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupNameEt.getText().isEmpty()) {
                    Toast.makeText(getContext(), R.string.message_empty_input_groupname, Toast.LENGTH_LONG).show();
                    return;
                }

                final String name = groupNameEt.getText().toString();
                // The color is read from the swatch, so it is the last accepted picker result or
                // the starting color.
                final int color = ((ShapeDrawable) mCreateGroupDialogColorIv.getDrawable())
                        .getPaint().getColor();

                updateGroup(calendarGroupRealmObject, name, color,
                        accountTv.getText().toString(), localColorCb.isChecked());

                dialog.dismiss();
            }
        });
    }

    /**
     * [＋追加]ボタンクリック
     */
    public void onAddGroupButtonClicked() {
        // The first Google account is the default save account; in Google mode tapping the account
        // text lets the user pick another, and that text is what createSaveGroup receives.
        final String account = GoogleAccountUtil.getFirstGoogleAccount(getContext());

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.title_create_calendargroup);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_calendargroup_create, null);
        final TextView accountTv = (TextView) view.findViewById(R.id.tv_account);
        final EditTextWithDeleteButton groupNameEt = (EditTextWithDeleteButton) view.findViewById(R.id.et_group);
        mCreateGroupDialogColorIv = (ImageView) view.findViewById(R.id.iv_group_color);

        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            accountTv.setText(account);
            accountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Names are copied in list order, so the chosen index maps straight to a name;
                    // with two accounts, choosing the second gives which = 1.
                    List<GoogleAccountRealmObject> list = GoogleAccountUtil.getGoogleAccountList(getContext());
                    String[] accounts = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        accounts[i] = list.get(i).getAccountName();
                    }

                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            accountTv.setText(accounts[which]);
                        }
                    };
                    SimpleDialogUtil.createSimpleChoiceDialog(getContext(), accounts, listener).show();
                }
            });
        }

        // New groups start with the default color from resources until the picker changes it.
        final ShapeDrawable circleDrawable = createGroupDrawable();
        mCreateGroupDialogColorIv.setImageDrawable(circleDrawable);

        builder.setView(view);

        mCreateGroupDialogColorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog dialog = new ColorPickerDialog(getContext(), circleDrawable
                        .getPaint().getColor(), 2,
                        CalendarGroupSettingView.this);
                dialog.show();
            }
        });

        // Placeholder, as in the edit dialog, so the positive button exists; the validating
        // handler is installed after show.
        AlertDialog.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.setPositiveButton(R.string.text_create, onClickListener);
        builder.setNegativeButton(R.string.button_cancel, null);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCreateGroupDialogColorIv = null;
            }
        });

        // 生成
        final AlertDialog dialog = builder.create();

        // ソフトキーボード表示
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(groupNameEt.getEditText(), 0);
            }
        });
        dialog.show();

        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupNameEt.getText().isEmpty()) {
                    Toast.makeText(getContext(), R.string.message_empty_input_groupname, Toast.LENGTH_LONG).show();
                    return;
                }

                final String name = groupNameEt.getText().toString();
                final int color = ((ShapeDrawable) mCreateGroupDialogColorIv.getDrawable())
                        .getPaint().getColor();

                // The account text is passed in local mode as well, where createSaveGroup does not
                // use it.
                createSaveGroup(name, color, accountTv.getText().toString());

                dialog.dismiss();
            }
        });
    }

    /**
     * グループ更新
     *
     * @param groupObject グループ
     * @param name        グループ名
     * @param color       グループ登録色
     * @param saveAccount 保存場所アカウント
     * @param useGroupColor グループカラーを使う
     */
    private void updateGroup(CalendarGroupRealmObject groupObject, String name, int color, String saveAccount, boolean useGroupColor) {
        // Name and color are set on the given object before the mode check, so in Google mode
        // without an account the object is changed in memory while nothing is saved.
        groupObject.setName(name);
        groupObject.setColor(color);

        if (!ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            // ローカルに保存
            Realm realm = RealmUtil.getInstance(getContext());
            realm.beginTransaction();
            // Writes the edited object over the stored row, then sets the result and reloads the
            // list from Realm.
            realm.copyToRealmOrUpdate(groupObject);
            realm.commitTransaction();
            RealmUtil.close(realm);

            // 編集画面のグループを選択するスピナーの設定のため
            ((Activity) getContext()).setResult(Activity.RESULT_OK);
            invalidateList();

        } else {
            if (TextUtils.isEmpty(GoogleAccountUtil.getFirstGoogleAccount(getContext()))) {
                return;
            }
            // Google updates go through the same insert task as new groups, with the chosen
            // account and the local-color flag.
            saveGoogle(groupObject, saveAccount, useGroupColor);
        }
    }

    /**
     * グループを登録する
     *
     * @param name        グループ名前
     * @param color       色
     * @param saveAccount 保存場所アカウント
     */
    private void createSaveGroup(String name, int color, String saveAccount) {
        // Kept in a field because on the local path saveFinish(false) reads it to add the group to
        // every calendar view. New groups get owner access, so their name stays editable later.
        mInsertObject = new CalendarGroupRealmObject();
        mInsertObject.setColor(color);
        mInsertObject.setName(name);
        mInsertObject.setAccessLevel(CalendarContract.Calendars.CAL_ACCESS_OWNER);

        if (!ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            // Local: saveLocal assigns the id, then saveFinish adds the group to the views and
            // reloads the list. Google: saveFinish runs later from the sync callback.
            saveLocal(mInsertObject);
            saveFinish(false);
        } else {
            if (TextUtils.isEmpty(GoogleAccountUtil.getFirstGoogleAccount(getContext()))) {
                return;
            }
            saveGoogle(mInsertObject, saveAccount, false);
        }
    }

    private void saveLocal(CalendarGroupRealmObject groupRealm) {
        Realm realm = RealmUtil.getInstance(getContext());
        realm.beginTransaction();
        // The id is taken inside the same transaction that stores the row and set before
        // copyToRealm, so the stored copy carries it.
        long id = RealmAutoIncrement.newIdWithIdName(realm, CalendarGroupRealmObject.class, "groupId");
        groupRealm.setGroupId(id);
        realm.copyToRealm(groupRealm);
        realm.commitTransaction();
        RealmUtil.close(realm);

        // 編集画面のグループを選択するスピナーの設定のため
        ((Activity) getContext()).setResult(Activity.RESULT_OK);
    }

    /**
     * グループをGoogleカレンダーに保存する
     *
     * @param saveObject    保存するグループオブジェクト
     * @param selectAccount Googleアカウント
     * @param useGroupColor グループカラーを使う
     */
    private void saveGoogle(final CalendarGroupRealmObject saveObject, final String selectAccount, final boolean useGroupColor) {
        // Reset first so a failed insert leaves no ids, and a sync finishing later adds nothing to
        // the calendar views.
        mInsertIds = null;

        final Dialog dialog = SimpleDialogUtil.createSimpleProgressDialog(getContext(), getContext().getString(R.string.dialog_message_googlecalendar_request));
        dialog.show();
        List<CalendarGroupRealmObject> list = new ArrayList<>();
        list.add(saveObject);

        // The task runs under the chosen account, which also stays selected for the sync started
        // on success.
        mCredential.setSelectedAccountName(selectAccount);
        final GroupInsertTask task = new GroupInsertTask(getContext(), mCredential, list, useGroupColor);
        task.setGroupAslInsertListener(new GroupInsertTask.GroupInsertListener() {
            @Override
            public void onCompleted(List<String> ids) {
                ((Activity) getContext()).setResult(Activity.RESULT_OK);
                dialog.dismiss();

                // saveFinish matches these ids against group owner accounts once the sync is done.
                mInsertIds = ids;

                // グループカラーの更新
                if (saveObject != null) {
                    // With local color on, the group's color row, created if absent, takes the
                    // saved color; with it off, any existing row is removed. Rows are looked up by
                    // owner account.
                    if (useGroupColor) {
                        Realm realm = RealmUtil.getInstance(getContext());
                        realm.beginTransaction();
                        CalendarGroupColorRealmObject test = getCalendarGroupColorObject(realm, saveObject.getOwnerAccount());
                        test.setColor(saveObject.getColor());
                        realm.commitTransaction();
                        RealmUtil.close(realm);
                    } else {
                        // グループカラーテーブルから削除グループのカラー情報を削除
                        Realm realm = RealmUtil.getInstance(getContext());
                        realm.beginTransaction();
                        CalendarGroupColorRealmObject obj = realm.where(CalendarGroupColorRealmObject.class).equalTo("groupId", saveObject.getOwnerAccount()).findFirst();
                        if (obj != null) {
                            obj.deleteFromRealm();
                        }
                        realm.commitTransaction();
                        RealmUtil.close(realm);
                    }
                }

                // true, false: once synced, groups that appeared get sync flags, and the plain
                // progress dialog is shown meanwhile.
                syncStart(true, false);
            }

            @Override
            public void onFailed(Exception e) {
                // On failure only the dialog closes and the error is logged; mInsertIds stays null
                // and no sync starts.
                dialog.dismiss();
                LogUtil.logDebug(e);
            }
        });
        task.start();
    }

    /**
     * グループカラー設定オブジェクトの取得(なかった場合は作成して返す)
     *
     * @param realm Realm
     * @param accountName アカウント名(groupの中にあるOwner名)
     * @return グループカラーオブジェクト
     */
    private CalendarGroupColorRealmObject getCalendarGroupColorObject(Realm realm, String accountName) {

        // Must run inside an open transaction, since a missing row is inserted with copyToRealm.
        // The row is queried again after the insert so the returned object is the stored one and
        // setColor on it writes to Realm; with no row for account A, one with groupId A is created
        // and returned.
        CalendarGroupColorRealmObject obj = realm.where(CalendarGroupColorRealmObject.class)
                .equalTo("groupId", accountName).findFirst();
        if (obj == null) {
            obj = new CalendarGroupColorRealmObject();
            obj.setGroupId(accountName);
            realm.copyToRealm(obj);
            obj = realm.where(CalendarGroupColorRealmObject.class)
                    .equalTo("groupId", accountName).findFirst();
        }
        return obj;
    }

    /**
     * 同期を開始する
     *
     * @param isFinishAndSyncUpdate 同期完了後にグループの同期設定を更新する
     * @param isUpdateNotice        同期通知ダイアログを表示する
     */
    private void syncStart(boolean isFinishAndSyncUpdate, final boolean isUpdateNotice) {
        // Stored in a field because saveFinish reads it only when the sync ends, after this method
        // has returned.
        mIsFinishAndSyncUpdate = isFinishAndSyncUpdate;

        GoogleCalendarSyncUtil.startSync(getContext(), mGoogleCalendarSyncListener,
                mCredential);

        // 処理中ダイアログの表示
        if (isUpdateNotice) {
            mUpdateSyncDialog.show();
        } else {
            mSyncDialog.show();
        }
    }

    /**
     * GoogleCalendarの同期
     */
    GoogleCalendarSyncUtil.GoogleCalendarSyncListener mGoogleCalendarSyncListener = new GoogleCalendarSyncUtil.GoogleCalendarSyncListener() {

        // Posted through mHandler, which was created with the view, so the dialog and list work
        // runs on that thread's looper even if the sync reports from another thread.
        @Override
        public void syncFinished() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // If the user already closed the notice with Cancel, the sync result is
                    // dropped: no result is set, saveFinish does not run and the list is not
                    // reloaded.
                    if (mUpdateSyncDialog.isShowing() || mSyncDialog.isShowing()) {
                        // ダイアログを閉じる
                        if (mUpdateSyncDialog.isShowing()) {
                            mUpdateSyncDialog.dismiss();
                        }
                        if (mSyncDialog.isShowing()) {
                            mSyncDialog.dismiss();
                        }

                        // EventListからグループ再読み込み要求
                        ((Activity) getContext()).setResult(Activity.RESULT_OK);
                        // 同期が成功したらViewCfg更新
                        saveFinish(true);
                    }
                }
            });
        }
    };

    /**
     * グループを登録、更新した後の処理
     *
     * @param isNeedSyncUpdate 同期が完了していること
     */
    private void saveFinish(boolean isNeedSyncUpdate) {
        // Groups are read fresh after the sync. With true, only groups whose owner account is in
        // mInsertIds join every calendar view; with mInsertIds = [A] and groups owned by A and B,
        // only A is added. With false, the local create path, mInsertObject is added directly.
        Realm realm = RealmUtil.getInstance(getContext());
        List<CalendarGroupRealmObject> groups = GroupLoadManager.getAllGroup(getContext());

        // 同期が成功してないと更新しない
        if (isNeedSyncUpdate) {
            if (mInsertIds != null) {
                for (int i = 0; i < groups.size(); i++) {
                    String id = groups.get(i).getOwnerAccount();
                    if (mInsertIds.indexOf(id) != -1) {
                        CalendarViewHelper.addGroupToAllCalendarView(realm, groups.get(i), isNeedSyncUpdate);
                    }
                }
            }
            // Cleared even when already null, so a later sync, such as the one after a delete,
            // adds nothing.
            mInsertIds = null;

            // Runs before invalidateList, so mCalendarGroupRealmObjects still holds the pre-sync
            // list used for the comparison.
            if (mIsFinishAndSyncUpdate) {
                // Googleカレンダーのグループが同期されていない可能性があるので同期する
                updateGroupSyncEventSetting();
            }
        } else {
            // Requires mInsertObject to have been set and saved by createSaveGroup just before.
            CalendarViewHelper.addGroupToAllCalendarView(realm, mInsertObject, isNeedSyncUpdate);
        }

        // The Realm instance is closed before invalidateList loads the groups again.
        RealmUtil.close(realm);

        // リスト更新
        invalidateList();
    }

    /**
     * 一覧にないグループの同期フラグを立てる
     */
    private void updateGroupSyncEventSetting() {

        // Groups present now but missing from the list held before the sync are marked synced and
        // visible in the system calendar provider, matched by _ID equal to their groupId. With
        // listed ids 1 and 2 and current ids 1, 2 and 5, only group 5 is updated and the dialog
        // reports 1.
        List<CalendarGroupRealmObject> add = new ArrayList<>();

        // 一覧にないグループを探す
        List<CalendarGroupRealmObject> currentGroups = GroupLoadManager.getAllGroup(getContext());
        for (int i = 0; i < currentGroups.size(); i++) {
            if (!isExistGroup(currentGroups.get(i), mCalendarGroupRealmObjects)) {
                add.add(currentGroups.get(i));
            }
        }

        // 発見したグループの同期設定を更新する
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.VISIBLE, 1);

        // Without WRITE_CALENDAR it returns after the scan, with no provider update and no dialog.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (int i = 0; i < add.size(); i++) {
            getContext().getContentResolver()
                    .update(CalendarContract.Calendars.CONTENT_URI, values, CalendarContract.Calendars._ID + "=?",
                            new String[]{Long.toString(add.get(i).getGroupId())});
            LogUtil.logDebug("updateGroupSyncEventSetting add...group=" + add.get(i).getName());
        }

        // The count of updated groups fills the message's format argument; nothing is shown when
        // no group was added.
        if (add.size() != 0) {
            // 変更があった場合ダイアログを表示する
            SimpleDialogUtil.createSimpleDialog(getContext(),
                    getContext().getString(R.string.message_dialog_calendargroup_syncstatus_updated, add.size())).show();
        }
    }

    /**
     * Linear match on groupId; called once per current group, so a check costs current × listed
     * comparisons.
     */
    private boolean isExistGroup(CalendarGroupRealmObject group,
            List<CalendarGroupRealmObject> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGroupId() == group.getGroupId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false with no other effect.
     */
    @Override
    public boolean onBackPressed(View v) {
        return false;
    }

    /**
     * Moves the tutorial to its next page through the parent activity and returns true.
     */
    @Override
    public boolean onNextButtonClicked(View v) {
        mTutorialParentActivity.startNextPage();
        return true;
    }

    /**
     * Reloads the label-with-group list and attaches a new adapter that is given this view; called
     * at setup, after a local update and at the end of saveFinish.
     */
    private void invalidateList() {
        mCalendarGroupRealmObjects = GroupLoadManager.getLabelWithGroupList(getContext());
        LogUtil.logDebug("groups=" + mCalendarGroupRealmObjects.size());

        // アダプターの設定
        mCalendarGroupSettingAdapter = new CalendarGroupSettingAdapter(getContext(),
                mCalendarGroupRealmObjects, this);
        mRecyclerView.setAdapter(mCalendarGroupSettingAdapter);
    }

    /**
     * Paints the picked color into the open dialog's swatch, where the save handler later reads
     * it; invalidate redraws it so the change shows at once.
     */
    @Override
    public void onDialogPositiveButtonClicked(int resultColor) {
        if (mCreateGroupDialogColorIv == null) {
            return;
        }

        ((ShapeDrawable) mCreateGroupDialogColorIv.getDrawable()).getPaint()
                .setColor(resultColor);
        mCreateGroupDialogColorIv.invalidate();
    }

    @Override
    public void onDialogNegativeButtonClicked() {
        // なにもしない
    }

    // ダイアログ内のグループ色アイコン作成
    private ShapeDrawable createGroupDrawable() {
        // The oval is square, sized from one dimension resource for both width and height, with
        // bounds set to that size and a default color from resources.
        Resources resources = getResources();
        int width = resources.getDimensionPixelSize(R.dimen.event_edit_group_circle_radius_);
        int height = width;

        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.setIntrinsicHeight(height);
        drawable.setIntrinsicWidth(width);
        drawable.setBounds(0, 0, width, height);
        drawable.getPaint().setColor(ContextCompat.getColor(getContext(), R.color.blue4));

        return drawable;
    }
}
