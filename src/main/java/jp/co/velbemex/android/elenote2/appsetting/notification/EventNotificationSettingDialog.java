/*
 * Builds the event notification settings dialog: a notification time picked by index from a string
 * array, a multi-choice list of calendar groups, and vibration and popup checkboxes, each
 * initialised from preferences. The chosen groups live in mSelectGroupList, which the group picker
 * replaces only when confirmed. The save button validates that list, writes all settings back and
 * calls EventNotificationUtil.registerNotification. Callers must use show() rather than the inner
 * dialog directly, because show() is where the save handler is attached.
 */
package jp.co.velbemex.android.elenote2.appsetting.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * 予定通知設定ダイアログ
 */
public class EventNotificationSettingDialog {
    AlertDialog mAlertDialog;
    /**
     * Index into array_event_notification_setting_time, stored as-is under
     * event_notification_time; it must be a valid index of that array when read back.
     */
    int notificationTime;

    CheckBox vibrationCb;
    CheckBox popupCb;

    EditText mSelectCalendarGroupTv;

    String[] mCalendarGroupNames;
    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;
    /**
     * Groups currently chosen; it holds the same objects as mCalendarGroupRealmObjects, which the
     * picker relies on when it looks them up with indexOf.
     */
    List<CalendarGroupRealmObject> mSelectGroupList;
    Context mContext;

    public EventNotificationSettingDialog(Context context) {
        mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.text_event_notification_title);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_event_notification_setting, null);
        builder.setView(view);
        initViews(view);
        // No listener here: show() installs one on the button, which lets the dialog stay open
        // when validation fails.
        builder.setPositiveButton(R.string.button_save, null);
        builder.setNegativeButton(R.string.close, null);
        mAlertDialog = builder.create();
    }

    /**
     * 各Viewの初期化
     */
    private void initViews(View view) {

        // 通知時刻
        final String[] notificationTimeArray =
                mContext.getResources().getStringArray(R.array.array_event_notification_setting_time);
        final EditText notificationTimeEt = (EditText) view.findViewById(R.id.et_notification_time);
        notificationTime = PreferenceHelper.read(mContext, "event_notification_time", 0);
        notificationTimeEt.setText(notificationTimeArray[notificationTime]);
        // The choice is kept in notificationTime and only saved when the main dialog's save button
        // is pressed.
        notificationTimeEt.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Dialog dialog =
                                SimpleDialogUtil
                                        .createSimpleChoiceDialog(mContext,
                                                notificationTimeArray, notificationTime,
                                                new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialogInterface,
                                                            int which) {
                                                        notificationTime = which;
                                                        notificationTimeEt
                                                                .setText(notificationTimeArray
                                                                        [notificationTime]);
                                                        dialogInterface.dismiss();
                                                    }
                                                });
                        dialog.show();
                    }
                }
        );

        // カレンダーグループ
        mSelectCalendarGroupTv = (EditText) view.findViewById(R.id.et_calendargroup);
        // The group list comes from the Google or the local source according to the current save
        // location; when it is null, names and selection stay empty and the picker returns without
        // showing.
        if (ApplicationSettingUtil.isSaveLocationGoogle(mContext)){
            mCalendarGroupRealmObjects = GroupLoadManager.getGoogleGroup(mContext);
        }else{
            mCalendarGroupRealmObjects = GroupLoadManager.loadLocalEditableGroup(mContext);
        }
        mSelectGroupList = new ArrayList<CalendarGroupRealmObject>();
        if (mCalendarGroupRealmObjects != null) {
            mCalendarGroupNames = new String[mCalendarGroupRealmObjects.size()];
            String groupIdString = PreferenceHelper.read(mContext, "event_notification_groups", "");
            if (TextUtils.isEmpty(groupIdString)) {
                // An empty or missing stored string selects every available group.
                mSelectGroupList.addAll(mCalendarGroupRealmObjects);
            } else {
                // The stored value is a comma-separated list of group ids, e.g. "3,7"; an
                // available group is kept when its id equals any parsed id, so ids of groups that
                // no longer exist are dropped, and a non-numeric part throws
                // NumberFormatException.
                String[] groupId = groupIdString.split(",");
                for (int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
                    for (int j = 0; j < groupId.length; j++) {
                        if (mCalendarGroupRealmObjects.get(i).getGroupId() == Long.parseLong(groupId[j])) {
                            mSelectGroupList.add(mCalendarGroupRealmObjects.get(i));
                            break;
                        }
                    }
                }
            }
            mSelectCalendarGroupTv.setText(mContext.getString(R.string.group_count_label, mSelectGroupList
                    .size()));
            for (int i = 0; i < mCalendarGroupNames.length; i++) {
                mCalendarGroupNames[i] = mCalendarGroupRealmObjects.get(i).getName();
            }
        }

        mSelectCalendarGroupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventNotificationSettingDialog.this.onGroupSelectButtonClicked();
            }
        });

        // 設定変更

        vibrationCb = (CheckBox) view.findViewById(R.id.chk_vibration);
        popupCb = (CheckBox) view.findViewById(R.id.chk_popup);

        vibrationCb.setChecked(
                PreferenceHelper.read(mContext, "event_notification_vibration", true));
        popupCb.setChecked(
                PreferenceHelper.read(mContext, "event_notification_popup", true));
    }

    public void onGroupSelectButtonClicked() {
        if (mCalendarGroupRealmObjects == null || mCalendarGroupNames == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // checkArray is rebuilt from the current selection each time the picker opens; toggles
        // change only this array, so Cancel or dismissing leaves mSelectGroupList as it was.
        final boolean[] checkArray = new boolean[mCalendarGroupRealmObjects.size()];

        for (int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
            checkArray[i] = (mSelectGroupList.indexOf(mCalendarGroupRealmObjects.get(i)) == -1) ? false : true;
        }
        builder.setTitle(R.string.caption_calendar_group);
        LogUtil.logDebug("mCalendarGroupNames=" + mCalendarGroupNames + " checkArray=" + checkArray);
        builder.setMultiChoiceItems(mCalendarGroupNames, checkArray, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialogInterface, int item, boolean state) {

                checkArray[item] = state;
            }
        });

        builder.setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int item) {
                // Confirming rebuilds the selection from the checkboxes in list order and
                // refreshes the count label.
                mSelectGroupList.clear();

                for (int i = 0; i < checkArray.length; i++) {
                    if (checkArray[i] == true) {
                        mSelectGroupList.add(mCalendarGroupRealmObjects.get(i));
                    }
                }

                mSelectCalendarGroupTv.setText(mContext.getString(R.string.group_count_label, mSelectGroupList
                        .size()));
            }
        });

        builder.setNegativeButton(R.string.button_cancel, null);    //キャンセルボタン処理なし

        builder.show();
    }

    public void show() {

        // The dialog must be shown before getButton, which returns null until then; replacing the
        // listener afterwards stops AlertDialog from dismissing itself on press.
        mAlertDialog.show();

        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no group selected nothing is saved and the dialog stays open behind an
                // alert.
                if (mSelectGroupList.isEmpty()) {
                    SimpleDialogUtil.createSimpleDialog(
                            mContext, mContext.getString(R.string.alert_not_select_calendargroup)).show();
                    return;
                }

                // 選択したカレンダーグループの設定
                String[] groupId = new String[mSelectGroupList.size()];
                for (int i = 0; i < mSelectGroupList.size(); i++) {
                    groupId[i] = String.valueOf(mSelectGroupList.get(i).getGroupId());
                }

                // Each id is followed by a comma and the last one is cut off, e.g. ids 3 and 7
                // give "3,7," then "3,7"; the empty check above guarantees there is a character to
                // remove.
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < groupId.length; i++) {
                    result.append(groupId[i]);
                    result.append(",");
                }

                // 最後のカンマを除去する
                String groupIdSaveString = result.substring(0, result.length() - 1);
                PreferenceHelper.write(mContext, "event_notification_groups", groupIdSaveString);

                // 通知時刻の設定
                PreferenceHelper.write(mContext, "event_notification_time", notificationTime);

                // 通知方法の設定
                PreferenceHelper.write(mContext, "event_notification_vibration",
                        vibrationCb.isChecked());

                // registerNotification is called only after all four preferences have been
                // written.
                PreferenceHelper.write(mContext, "event_notification_popup",
                        popupCb.isChecked());

                // アラームの有効化
                EventNotificationUtil.registerNotification(mContext);

                mAlertDialog.dismiss();
            }
        });
    }
}
