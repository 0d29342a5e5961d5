/*
 * Builds and runs the event-notification settings dialog, which covers the notification time,
 * calendar groups, notification type and vibration. The constructor inflates the layout, and
 * initViews fills every field from stored preferences. The time picker, the group picker and the
 * type picker change only in-memory state. Only the save button wired in show() writes that state
 * back and reschedules the alarm through EventNotificationUtil.registerNotification. The keys
 * "event_notification_time" and "event_notification_groups" are also read by EventNotificationUtil
 * and PopupEventNotificationActivity, so their formats must stay in step. Callers construct the
 * dialog and then call show(); closing without saving discards every change.
 */
package jp.co.velbemex.android.elenote2.appsetting.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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

public class EventNotificationSettingOver8Dialog {
    Context mContext;
    AlertDialog mAlertDialog;
    /**
     * Text field that shows how many groups are selected and opens the multi-choice group picker
     * when tapped.
     */
    EditText mSelectCalendarGroupTv;
    List<CalendarGroupRealmObject> mCalendarGroupRealmObjects;//すべてのグループリスト
    List<CalendarGroupRealmObject> mSelectGroupList;//選択されたグループリスト
    /**
     * Display names in the same order as mCalendarGroupRealmObjects; it stays null when group
     * loading returned null, which disables the group picker.
     */
    String[] mCalendarGroupNames;
    // 通知時間
    int notificationTime;

    TextView deviceNotificationSettingTv;
    TextView deviceNotificationSettingSummaryTv;

    EditText notificationTypeEt;
    /**
     * 0 means popup notification and 1 means device notification; it is also the checked index in
     * the two-item type picker.
     */
    int selectedNotificationType = 0;
    CheckBox popupCb;
    CheckBox vibrationCb;

    public EventNotificationSettingOver8Dialog(final Context context) {
        mContext= context;
        AlertDialog.Builder builder= new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setTitle(R.string.text_event_notification_title);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_event_notification_setting_over8, null);
        builder.setView(view);

        // initViews runs before create(), so every field already holds its stored value before the
        // dialog can be shown.
        initViews(view);

        // ボタン（保存/閉じる）を設定
        builder.setPositiveButton(R.string.button_save, null);
        // The save button is given a null listener so that it exists; show() replaces its click
        // handler once the dialog is visible. The close button keeps the default behaviour of
        // dismissing with nothing saved.
        builder.setNegativeButton(R.string.close, null);

        mAlertDialog= builder.create();
    }

    /**
     * Reads each stored setting into the views and fields and attaches the pickers that edit them;
     * nothing is written to preferences here.
     */
    private void initViews(View view) {

        final String[] notificationTimeArray = mContext.getResources().getStringArray(R.array.array_event_notification_setting_time);

        //通知時間
        final EditText notificationTimeEt = (EditText) view.findViewById(R.id.et_notification_time);
        // The stored value is used directly as an index into
        // array_event_notification_setting_time, so the array needs an entry for every index ever
        // saved. EventNotificationUtil treats index 0 as notifications off.
        notificationTime = PreferenceHelper.read(mContext, "event_notification_time", 0);
        notificationTimeEt.setText(notificationTimeArray[notificationTime]);
        notificationTimeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing an entry only updates notificationTime and the field text; the value
                // reaches preferences only when save is pressed.
                SimpleDialogUtil.createSimpleChoiceDialog(mContext,
                        notificationTimeArray,
                        notificationTime,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                notificationTime = i;
                                notificationTimeEt.setText(notificationTimeArray[notificationTime]);
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        });

        // カレンダーグループの選択
        mSelectCalendarGroupTv= (EditText)view.findViewById(R.id.et_calendargroup);
        // "編集可能なローカルのカレンダーグループ" もしくは "Googleカレンダーのグループ"をリスト表示するよう設定
        if(ApplicationSettingUtil.isSaveLocationGoogle((mContext) )){
            //Googleカレンダーのグループはすべて表示
            mCalendarGroupRealmObjects = GroupLoadManager.getGoogleGroup(mContext);
        }else{
            mCalendarGroupRealmObjects = GroupLoadManager.loadLocalEditableGroup(mContext);

        }
        // The list is created even when group loading fails, so the empty check in show() still
        // runs and refuses to save.
        mSelectGroupList= new ArrayList<>();
        //プリファレンスに保存されたカレンダーグループの選択を設定
        if(mCalendarGroupRealmObjects != null){ //グループ取得のnullチェック
            mCalendarGroupNames= new String[mCalendarGroupRealmObjects.size()];
            //必ず ',' で区切られた文字列が１つ
            String groups = PreferenceHelper.read(mContext, "event_notification_groups", "");
            // An empty stored string means no selection was ever saved, so every loaded group
            // starts out selected.
            if(TextUtils.isEmpty(groups)){
                mSelectGroupList.addAll(mCalendarGroupRealmObjects);
            }else {
                // Stored ids are matched against the loaded groups. Ids of groups that no longer
                // load are dropped, and the selection keeps the order of the loaded list. For
                // example, stored "4,9" with loaded ids 2, 4 and 7 selects only the group with id
                // 4.
                String[] selectableGroups = groups.split(",");
                for(int i = 0; i < mCalendarGroupRealmObjects.size(); i++){
                    for(int j = 0; j < selectableGroups.length; j++){
                        // Long.parseLong throws on a token that is not a number, so the stored
                        // value must hold only comma-separated ids, as show() writes it.
                        if(mCalendarGroupRealmObjects.get(i).getGroupId() == Long.parseLong(selectableGroups[j])){
                            //選択リストに加える
                            mSelectGroupList.add(mCalendarGroupRealmObjects.get(i));
                            break;
                        }
                    }
                }
            }
            mSelectCalendarGroupTv.setText(mContext.getString(R.string.group_count_label, mSelectGroupList.size()));

            //表示用の配列を作成
            for (int i= 0; i < mCalendarGroupNames.length; i++) {
                mCalendarGroupNames[i]= mCalendarGroupRealmObjects.get(i).getName();
            }
        }

        // タッチ:カレンダーグループの選択
        mSelectCalendarGroupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGroupSelectButtonClicked();
            }
        });

        deviceNotificationSettingTv = (TextView) view.findViewById(R.id.tv_notification_type_device_setting);
        deviceNotificationSettingSummaryTv = (TextView) view.findViewById(R.id.tv_notification_type_device_setting_summary);
        // Adds the underline flag to the existing paint flags so the device-settings text reads as
        // a link.
        deviceNotificationSettingTv.setPaintFlags(deviceNotificationSettingTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // 通知種からの選択
        notificationTypeEt = (EditText)view.findViewById(R.id.et_notification_type);
        vibrationCb = (CheckBox)view.findViewById(R.id.chk_vibration);

        // A popup value of true, or no stored value, maps to type 0 (popup); false maps to type 1
        // (device). onNotificationTypeChanged then sets the text and visibility to match.
        if (PreferenceHelper.read(mContext, "event_notification_popup", true)) {
            selectedNotificationType = 0;
        } else {
            selectedNotificationType = 1;
        }
        onNotificationTypeChanged();

        // タッチ:通知種別の選択
        notificationTypeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDialogUtil.createSimpleChoiceDialog(mContext,
                        new String[]{mContext.getString(R.string.text_event_notification_setting_notification_type_popup), mContext.getString(R.string.text_event_notification_setting_notification_type_device)},
                        selectedNotificationType,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                selectedNotificationType = i;
                                onNotificationTypeChanged();
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        });

        deviceNotificationSettingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system settings page of the "events_notification" channel for the
                // given package. This settings action exists only from API 26.
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, "jp.co.velbemex.android.charis");
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "events_notification");
                mContext.startActivity(intent);
            }
        });

        // バイブ設定
        vibrationCb.setChecked(PreferenceHelper.read(mContext, "event_notification_vibration", true));

        // Above API 30 the notification-type row is hidden. selectedNotificationType is still
        // loaded from preferences, the device-settings link and vibration box still follow it, and
        // save still stores it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            view.findViewById(R.id.tv_notification_type).setVisibility(View.GONE);
            notificationTypeEt.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_notification_type).setVisibility(View.VISIBLE);
            notificationTypeEt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Popup mode shows the vibration checkbox and hides the device-settings link and summary;
     * device mode does the reverse.
     */
    private void onNotificationTypeChanged() {
        if (selectedNotificationType == 0) {
            notificationTypeEt.setText(R.string.text_event_notification_setting_notification_type_popup);
            deviceNotificationSettingTv.setVisibility(View.GONE);
            deviceNotificationSettingSummaryTv.setVisibility(View.GONE);
            vibrationCb.setVisibility(View.VISIBLE);
        } else {
            notificationTypeEt.setText(R.string.text_event_notification_setting_notification_type_device);
            deviceNotificationSettingTv.setVisibility(View.VISIBLE);
            deviceNotificationSettingSummaryTv.setVisibility(View.VISIBLE);
            vibrationCb.setVisibility(View.GONE);
        }
    }

    /**
     * カレンダーグループ選択ボタン押下時に呼び出されるメソッド
     */
    public void onGroupSelectButtonClicked() {
        // Returns without opening a picker when group loading failed, since there are no names to
        // list.
        if(mCalendarGroupRealmObjects==null || mCalendarGroupNames==null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        //データ選択用のダイアログを表示
        final boolean[] checkArray = new boolean[mCalendarGroupRealmObjects.size()];
        for (int i = 0; i < mCalendarGroupRealmObjects.size(); i++) {
            // The entries of mSelectGroupList are objects taken from mCalendarGroupRealmObjects,
            // which is what lets indexOf find them.
            checkArray[i] = mSelectGroupList.indexOf(mCalendarGroupRealmObjects.get(i)) != -1;
        }
        //表示されるタイトルを設定
        builder.setTitle(R.string.caption_calendar_group);
        LogUtil.logDebug("mCalendarGroupNames=" + mCalendarGroupNames + " checkArray=" + checkArray);
        builder.setMultiChoiceItems(mCalendarGroupNames, checkArray, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkArray[which] = isChecked;
            }
        });

        // OKボタン
        builder.setPositiveButton(R.string.button_complete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 選択リストを作り直す
                mSelectGroupList.clear();
                // チェックした項目をリストに加える
                for(int i = 0; i < checkArray.length; i++) {
                    if(checkArray[i]) {
                        mSelectGroupList.add(mCalendarGroupRealmObjects.get(i));
                    }
                }
                // 選択したグループ数をTVに表示
                mSelectCalendarGroupTv.setText(mContext.getString(R.string.group_count_label, mSelectGroupList.size()));
            }

        });
        // CANCELボタン
        builder.setNegativeButton(R.string.button_cancel, null);
        //ダイアログ表示
        builder.show();
    }

    /**
     * getButton returns the button only after the dialog is shown, so mAlertDialog.show() must
     * come first. The replacement handler does not dismiss on its own, so the dialog stays open
     * when validation fails.
     */
    public void show() {
        mAlertDialog.show();
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty group selection is refused with an alert; nothing is saved and the
                // settings dialog stays open.
                if(mSelectGroupList.isEmpty()){
                    SimpleDialogUtil.createSimpleDialog(mContext, mContext.getString(R.string.alert_not_select_calendargroup)).show();
                    return;
                }

                // 選択したカレンダーグループをプリファレンスに保存
                String[] groupIds = new String[mSelectGroupList.size()];
                for(int i = 0; i < mSelectGroupList.size(); i++) {
                    groupIds[i] = String.valueOf(mSelectGroupList.get(i).getGroupId());
                }
                // Each id is appended with a trailing comma, and the last character is cut off
                // afterwards. The list is non-empty at this point, so the cut is always valid. For
                // example, ids 3 and 7 give "3,7," and then "3,7".
                StringBuilder buf = new StringBuilder();
                for(String groupId : groupIds){
                    buf.append(groupId).append(",");
                }
                String groups = buf.substring(0, buf.length() - 1);

                PreferenceHelper.write(mContext, "event_notification_groups", groups);
                PreferenceHelper.write(mContext, "event_notification_time", notificationTime);
                PreferenceHelper.write(mContext, "event_notification_vibration", vibrationCb.isChecked());

                PreferenceHelper.write(mContext, "event_notification_popup", selectedNotificationType == 0);
                // Rescheduling reads the time index from preferences, so the writes above must
                // happen before this call.
                EventNotificationUtil.registerNotification(mContext);
                mAlertDialog.dismiss();
            }
        });
    }
}
