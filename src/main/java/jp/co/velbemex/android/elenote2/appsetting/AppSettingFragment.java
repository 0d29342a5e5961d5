/*
 * Settings screen built from the app_settings XML that reacts to taps by preference key: for most
 * keys it records a usage event, and for backup, restore, new-event preset, QR code, event
 * notification and FAB alpha it opens the matching dialog or screen. Backup and restore both offer
 * a choice where the first item only shows a Google Drive not-supported notice and any other item
 * starts the device backup or restore screen. Before the backup choice, getAlertGroup finds, when
 * events are saved to Google, which related alert-type calendar groups still hold undeleted device
 * events, and a warning naming them appears unless the user has turned it off.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.backup.device.DeviceBackupAttentionActivity_;
import jp.co.velbemex.android.elenote2.appsetting.backup.device.DeviceRestoreAttentionActivity_;
import jp.co.velbemex.android.elenote2.appsetting.notification.EventNotificationSettingDialog;
import jp.co.velbemex.android.elenote2.appsetting.notification.EventNotificationSettingOver8Dialog;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarGroupUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class AppSettingFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.app_settings);

        // The shortcut setting is shown only on API 25 or later, the level where app shortcuts
        // exist.
        if (Build.VERSION.SDK_INT >= 25) {
            findPreference(getString(R.string.title_shortcut_setting)).setVisible(true);
        } else {
            findPreference(getString(R.string.title_shortcut_setting)).setVisible(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //項目間の区切り線を消去
        setDivider(new ColorDrawable(0));
        setDividerHeight(0);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Set on every tap, whatever the key, so the calling activity sees RESULT_OK once any item
        // has been touched.
        getActivity().setResult(Activity.RESULT_OK);
        String key = preference.getKey();
        LogUtil.logDebug("preference key:" + key);

        if (getString(R.string.key_calendar_location).equals(key)) {
            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "StoreLocation");

        } else if (getString(R.string.key_public_holiday).equals(key)) {
            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "Holiday");

        } else if (getString(R.string.key_backup).equals(key)) {

            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "Backup");

            // Null when the save location is not Google and empty when no group qualifies;
            // TextUtils.isEmpty covers both, so the warning needs at least one group name and the
            // stored opt-out flag still false.
            String alertGroup = getAlertGroup();
            if (!TextUtils.isEmpty(alertGroup) &&
                    !PreferenceHelper.read(getActivity(), "not_show_dialog_alert_google_group_disable_backup", false)) {
                // Googleの参照のみカレンダー有り
                AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
                View alertView                = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_not_enable_google_group, null);
                // Declared final so the OK button listener can read the checkbox state.
                final CheckBox nextChk        = alertView.findViewById(R.id.chk_not_next_show);
                TextView manualMessage        = alertView.findViewById(R.id.tv_main_message);
                manualMessage.setText(getString(R.string.dialog_message_alert_backup_has_not_editable_group, alertGroup));
                builer.setView(alertView);
                builer.setCancelable(false);
                builer.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Ticking the checkbox stores the flag that skips this warning on later
                        // taps; OK then continues to the same backup choice as the no-warning
                        // path.
                        if (nextChk.isChecked()) {
                            PreferenceHelper.write(getActivity(), "not_show_dialog_alert_google_group_disable_backup", true);
                        }

                        SimpleDialogUtil.createChoiceDialog(
                                getActivity(),
                                R.string.title_select_backup_type,
                                R.array.backup_restore_type,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialogInterface,
                                            int which) {
                                        // Item 0 of backup_restore_type only shows the
                                        // not-supported notice; any other item opens the device
                                        // backup attention screen.
                                        if (which == 0) {
                                            showGoogleDriveNotSupportDialog();
                                        } else {
                                            Intent intent = new Intent(
                                                    getActivity(),
                                                    DeviceBackupAttentionActivity_.class);
                                            startActivity(intent);
                                        }
                                    }
                                }

                        ).show();
                    }
                });
                builer.setNegativeButton(R.string.cancel, null);
                // Given a null listener here so a listener can be attached to the button itself
                // after show.
                builer.setNeutralButton(R.string.button_manual, null);
                AlertDialog dialog = builer.create();

                dialog.show();

                // getButton only returns the button once the dialog is shown, so this must follow
                // dialog.show(). A listener set directly on the button replaces the dialog's own
                // handler, so the warning stays open while the manual is offered through a browser
                // dialog.
                Button openurl = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                openurl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Uri uri = Uri.parse(getResources().getString(R.string.google_account_disable_group_manual_url));

                        SimpleDialogUtil.createOpenBrowserDialog(getActivity(), uri).show();
                    }
                });
            } else {
                // Googleの参照のみカレンダーなし
                SimpleDialogUtil.createChoiceDialog(
                        getActivity(),
                        R.string.title_select_backup_type,
                        R.array.backup_restore_type,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface,
                                    int which) {
                                if (which == 0) {
                                    showGoogleDriveNotSupportDialog();
                                } else {
                                    Intent intent = new Intent(getActivity(),
                                            DeviceBackupAttentionActivity_.class);
                                    startActivity(intent);
                                }
                            }
                        }).show();
            }

        } else if (getString(R.string.key_restore).equals(key)) {
            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "Restore");
            SimpleDialogUtil.createChoiceDialog(
                    getActivity(),
                    R.string.title_select_restore_type,
                    R.array.backup_restore_type,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Same choice list as backup: item 0 shows the notice, any other item
                            // opens the device restore screen.
                            if (which == 0) {
                                showGoogleDriveNotSupportDialog();
                            } else {
                                Intent intent = new Intent(getActivity(),
                                        DeviceRestoreAttentionActivity_.class);
                                startActivity(intent);
                            }
                        }
                    }).show();

        } else if (getString(R.string.key_event_preset).equals(key)) {
            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "NewEvent");
            new NewEventPresetSettingDialog(getActivity()).show();

        } else if (getString(R.string.key_account).equals(key)) {
            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "GoogleAccount");

        } else if (getString(R.string.key_qr_code).equals(key)) {
            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "QR");
            //端末に存在するアカウント取得
            List<GoogleAccountRealmObject> accountList = GoogleAccountUtil.getGoogleAccountList(getContext());
            //アカウントがない場合
            if (accountList.size() == 0) {
                // With no accounts on the device, the message is shown and the method returns true
                // at once, so super.onPreferenceTreeClick is not reached for this tap.
                AlertDialog dialog = SimpleDialogUtil.createSimpleDialog(getActivity(), getString(R.string.message_qr_not_account_registerd));
                dialog.show();
                return true;
            }
        } else if (getString(R.string.key_pass_code).equals(key)) {
            StatUtil.sendEvent(getActivity().getApplicationContext(), "Setting", "Passcode");
        } else if (getString(R.string.key_event_notification).equals(key)) {
            // Split at API 26: newer systems get EventNotificationSettingOver8Dialog, older ones
            // EventNotificationSettingDialog.
            if (Build.VERSION.SDK_INT >= 26) {
                new EventNotificationSettingOver8Dialog(getActivity()).show();
            } else {
                new EventNotificationSettingDialog(getActivity()).show();
            }

        } else if (getString(R.string.key_fab_alpha).equals(key)) {
            new FabAlphaSettingDialog(getActivity()).show();
        }
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Notice whose manual button opens the URL from a string resource through an ACTION_VIEW
     * intent; the close button has no listener and only dismisses.
     */
    private void showGoogleDriveNotSupportDialog() {
        AlertDialog dialog = SimpleDialogUtil.createSimpleDialog(
                getActivity(),
                getString(R.string.message_google_drive_not_supported),
                getString(R.string.btn_show_manual),
                getString(R.string.close),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Uri uri = Uri.parse(
                                getResources().getString(R.string.message_google_drive_not_supported_url));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                },
                null
        );
        dialog.show();
    }

    /**
     * Builds the names of groups that need the backup warning, each followed by a newline. Returns
     * null when the save location is not Google, otherwise a string that is empty when no group
     * matches.
     */
    private String getAlertGroup() {

        if (!ApplicationSettingUtil.isSaveLocationGoogle(getContext())) return null;

        // 全てのカレンダーグループを取得
        List<CalendarGroupRealmObject> allGroupList = GroupLoadManager.getAllGroup(getContext());
        Realm dbRealmGroup = RealmUtil.getInstance(getContext());

        // リレーション構築。
        RealmQuery<RelationCalendarAndGroupRealmObject> query_group = dbRealmGroup.where(RelationCalendarAndGroupRealmObject.class).beginGroup();
        RealmResults<CalendarViewRealmObject> mCalendarViewDB = CalendarViewHelper.getAllCalendarView(getActivity(), dbRealmGroup, false);
        for (int i = 0; i < mCalendarViewDB.size(); i++) {
            query_group.equalTo("calendarViewId", (mCalendarViewDB.get(i).getId()));
            if (i != mCalendarViewDB.size() - 1) {
                query_group.or();
            }
        }
        query_group.endGroup();
        RealmResults<RelationCalendarAndGroupRealmObject> results = query_group.findAll();

        String alertCalendarName = "";
        // Googleの参照のみカレンダーが含まれて居るかチェックする
        for (CalendarGroupRealmObject group : allGroupList) {
            // Only groups whose account type CalendarGroupUtil.isAlertGroup accepts, and that have
            // a relation to one of the calendar views, go on to the event count.
            if (!CalendarGroupUtil.isAlertGroup(group.getAccountType())) continue;
            // 非表示カレンダーグループの取り除く
            if (!hasRelationGroup(group.getGroupId(), results)) continue;
            // Counts events in the device calendar whose calendar id equals the group id and whose
            // deleted flag is 0.
            String sql = CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.DELETED + "=?";
            String[] args = {String.valueOf(group.getGroupId()), "0"};
            Cursor cursor = getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, sql, args,null);
            int eventCount = cursor.getCount();
            String eventNameDevelop = "";
            // This loop only logs each event's title, start and deleted values and does not affect
            // the count; the text keeps growing across rows, so each log line repeats the earlier
            // events.
            while(cursor.moveToNext()){
                eventNameDevelop += cursor.getColumnName(cursor.getColumnIndex(CalendarContract.Events.TITLE)) + ":" + cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                eventNameDevelop += cursor.getColumnName(cursor.getColumnIndex(CalendarContract.Events.DTSTART)) + ":" + new Date(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART))).toLocaleString();
                eventNameDevelop += cursor.getColumnName(cursor.getColumnIndex(CalendarContract.Events.DELETED)) + ":" + cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DELETED));

                LogUtil.logDebug("getAlertGroup event=" + eventNameDevelop);
            }
            cursor.close();

            // A group with at least one such event adds its name and a newline, so two matching
            // groups give two lines.
            if (eventCount > 0) {
                alertCalendarName += group.getName() + "\n";
                continue;
            }
        }
        // The relation results belong to this Realm, so it is closed only after the loop has
        // finished reading them.
        dbRealmGroup.close();

        return alertCalendarName;
    }

    /**
     * Linear scan of the relation list: true as soon as any relation has this calendar group id,
     * false when none does or the list is empty.
     */
    private boolean hasRelationGroup(long groupId, RealmResults<RelationCalendarAndGroupRealmObject> relationGroupList) {

        boolean findFlag = false;
        for (RelationCalendarAndGroupRealmObject group : relationGroupList) {
            if (group.getCalendarGroupId() == groupId) {
                findFlag = true;
                break;
            }
        }
        return findFlag;
    }
}
