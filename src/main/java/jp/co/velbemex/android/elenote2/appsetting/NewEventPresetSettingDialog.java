/*
 * Builds an alert dialog for editing four presets for new events: time mode, default time,
 * calendar group mode and alarm minutes. The dialog saves them to preferences when the save button
 * is pressed. The constructor inflates the layout and calls initViews, which fills each field from
 * the stored preference and attaches click handlers that open choice dialogs or a time picker.
 * Each picker writes its choice into the field's text and, for three of the fields, into its tag.
 * The save handler then reads those tags as ints and the time field's text as a string, so every
 * tag must hold an Integer before save is pressed. Callers construct the object and then call
 * show.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.wdullaer.materialdatetimepicker.time.OnTimeSetListener;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class NewEventPresetSettingDialog {

    Context mContext;
    Dialog mDialog;

    /**
     * For selectTimeEt, calendarGroupEt and alarmEt the visible text is only a label and the tag
     * holds the Integer that gets saved; for eventTimeEt the text itself is saved, in HH:mm form.
     */
    EditText selectTimeEt;
    EditText eventTimeEt;
    EditText calendarGroupEt;
    EditText alarmEt;


    public NewEventPresetSettingDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

        // Must be assigned before initViews runs, because initViews reads resources and
        // preferences through mContext.
        mContext = context;

        builder.setTitle(R.string.subtitle_event_preset);

        // レイアウトの設定
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_new_event_preset_setting, null);
        builder.setView(view);
        initViews(view);

        builder.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The casts unbox the Integer tags set in initViews or by the pickers; the time
                // text is saved even when the time mode hides that field.
                PreferenceHelper.write(
                        context,
                        "event_preset_time_mode",
                        (int)selectTimeEt.getTag());
                PreferenceHelper.write(
                        context,
                        "event_preset_time",
                        eventTimeEt.getText().toString());
                PreferenceHelper.write(
                        context,
                        "event_preset_group_mode",
                        (int)calendarGroupEt.getTag());
                PreferenceHelper.write(
                        context,
                        "event_preset_notify",
                        (int)alarmEt.getTag());
            }
        });

        // Close has no listener, so it only dismisses the dialog and the edits held in the views
        // are never written.
        builder.setNegativeButton(R.string.close, null);

        mDialog = builder.create();

    }

    public void show() {
        mDialog.show();
    }

    private void initViews(View view) {
        selectTimeEt = (EditText)view.findViewById(R.id.et_event_time_select);
        eventTimeEt = (EditText)view.findViewById(R.id.et_event_time);
        calendarGroupEt = (EditText)view.findViewById(R.id.et_event_calendargroup);
        alarmEt = (EditText)view.findViewById(R.id.et_alarm);


        // The stored time mode is used directly as an index into submenu_event_time, so it must
        // lie within that array; the default 0 picks the first entry.
        selectTimeEt.setText(
                mContext.getResources().getStringArray(R.array.submenu_event_time)[
                        PreferenceHelper.read(
                                mContext,
                                "event_preset_time_mode",
                                0)]);
        selectTimeEt.setTag(
                PreferenceHelper.read(
                        mContext,
                        "event_preset_time_mode",
                        0));

        // Only mode 0 shows the time field; both branches still load the saved time (default
        // "10:00"), so the value is there if the user switches back to mode 0 in the picker.
        if (PreferenceHelper.read(mContext, "event_preset_time_mode", 0)
                == 0) {
            eventTimeEt.setText(PreferenceHelper.read(mContext, "event_preset_time", "10:00"));
        } else {
            eventTimeEt.setText(PreferenceHelper.read(mContext, "event_preset_time", "10:00"));
            eventTimeEt.setVisibility(View.GONE);
        }


        calendarGroupEt.setText(
                mContext.getResources().getStringArray(R.array.submenu_event_calendargroup)[
                        PreferenceHelper.read(
                                mContext,
                                "event_preset_group_mode",
                                0)]);
        calendarGroupEt.setTag(
                PreferenceHelper.read(
                        mContext,
                        "event_preset_group_mode",
                        0));

        // アラーム設定の読み込み
        final int selectNotifymins = PreferenceHelper.read(mContext, "event_preset_notify", -1);
        // The labels in notify_array and the minute values in notify_minutes are read as parallel
        // arrays, so each label at index i describes the value at index i.
        final String[] notifyStrings = mContext.getResources().getStringArray(R.array.notify_array);
        int[] notifys = mContext.getResources().getIntArray(R.array.notify_minutes);
        // The combined arrays are one slot longer, and slot 0 means no alarm with value -1; for
        // example, minutes {5, 10} with a stored value of 10 give minutesAll {-1, 5, 10} and
        // selectIndex 2, while a stored value matching no entry leaves selectIndex at 0.
        final int[] minutesAll = new int[notifys.length + 1];
        final String[] minutesString = new String[notifys.length + 1];
        minutesString[0] = mContext.getString(R.string.text_alarm_no_set);
        minutesAll[0] = -1;
        int selectIndex = 0;
        for (int i = 0; i < notifys.length; i++) {
            minutesString[i + 1] = notifyStrings[i];
            minutesAll[i + 1] = notifys[i];
            if (notifys[i] == selectNotifymins) {
                selectIndex = i + 1;
            }
        }

        alarmEt.setText(minutesString[selectIndex]);
        alarmEt.setTag(selectNotifymins);


        selectTimeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialogUtil.createSimpleChoiceDialog(
                        mContext,
                        R.array.submenu_event_time,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectTimeEt.setText(mContext.getResources().getStringArray(R.array.submenu_event_time)[which]);
                                // This keeps the same rule as initViews: only choice 0 shows the
                                // time field.
                                if (which == 0) {
                                    eventTimeEt.setVisibility(View.VISIBLE);
                                } else {
                                    eventTimeEt.setVisibility(View.GONE);
                                }
                                // The tag stores the chosen index so that the save handler
                                // persists it as event_preset_time_mode.
                                selectTimeEt.setTag(which);

                            }
                        }).show();
            }
        });

        eventTimeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is parsed by CalendarUtils to seed the picker's hour and
                // minute; the final true argument asks for a 24-hour picker.
                String date = eventTimeEt.getText().toString();
                TimePickerDialog dialog = TimePickerDialog.newInstance(
                        new OnTimeSetListener() {
                            @Override
                            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                                // Zero-padding keeps the HH:mm form that the next open parses and
                                // the save handler writes; for example, 9 and 5 become "09:05".
                                eventTimeEt.setText(
                                        String.format("%1$02d:%2$02d", hourOfDay, minute));
                            }
                        },
                        CalendarUtils.getHourFromFormattedString(date),
                        CalendarUtils.getMinuteFromFormattedString(date),
                        true
                );
                // The cast requires the dialog's context to be an AppCompatActivity, and the
                // picker is attached through that activity's framework fragment manager.
                dialog.show(((AppCompatActivity)mContext).getFragmentManager(), "timepicked");

            }
        });

        calendarGroupEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialogUtil.createSimpleChoiceDialog(
                        mContext,
                        R.array.submenu_event_calendargroup,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                calendarGroupEt.setText(mContext.getResources().getStringArray(R.array.submenu_event_calendargroup)[which]);
                                // As with the time mode, the saved group mode is the chosen list
                                // index.
                                calendarGroupEt.setTag(which);
                            }
                        }).show();
            }
        });

        alarmEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialogUtil.createSimpleChoiceDialog(mContext,
                        minutesString, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The which index addresses both combined arrays together, so
                                // picking the first entry stores -1 for no alarm.
                                alarmEt.setText(minutesString[which]);
                                alarmEt.setTag(minutesAll[which]);
                            }
                        }).show();
            }
        });
    }
}
