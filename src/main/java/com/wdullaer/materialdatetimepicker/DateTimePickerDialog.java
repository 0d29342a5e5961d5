/*
 * Shows a dialog with a date tab and a time tab that both edit one Calendar. Each tab hosts a
 * child picker fragment seeded from that Calendar, and each picker's listener writes its result
 * back and refreshes the two tab labels. onTabChanged alone decides which child fragment fills the
 * frame, from which tab button is selected and, for time, a stored preference that picks one of
 * two time picker fragments. Values come in through initialize and leave only when OK passes the
 * Calendar's fields and the start-time flag to the OnDateTimeSetListener.
 */
package com.wdullaer.materialdatetimepicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerFragment;
import com.wdullaer.materialdatetimepicker.date.OnDateSetListener;
import com.wdullaer.materialdatetimepicker.time.OnTimeSetListener;
import com.wdullaer.materialdatetimepicker.time.OrgTimePickerFragment;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.co.velbemex.android.utillib.PreferenceHelper;

public class DateTimePickerDialog extends DialogFragment {
    /**
     * The only place the chosen moment lives: pickers write into it and OK reads from it. Fields
     * that are never set keep the values of the moment the instance was created.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private OnDateTimeSetListener mCallBack;
    boolean mIsAllDay;
    boolean mIsFirstDateView;
    /**
     * Drives no logic here; it is only handed back to the listener on OK.
     */
    boolean mIsStartTime;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    TextView mDateButton;
    TextView mTimeButton;
    ImageView mToggleButton;
    /**
     * Both formats are created in onCreateView from string resources, so updateButtonText must not
     * run before that.
     */
    SimpleDateFormat mDateFomat;
    SimpleDateFormat mTimeFormat;

    public DateTimePickerDialog() {
    }

    /**
     * All setup is held in fields rather than fragment arguments, so the values exist only in this
     * instance.
     */
    public static DateTimePickerDialog newInstance(OnDateTimeSetListener onDateTimeSetListener, int year, int month, int day, int hour, int min, boolean isFirstDateView, boolean isStartTime, boolean isAllDay) {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.initialize(onDateTimeSetListener, year, month, day, hour, min, isFirstDateView, isStartTime, isAllDay);
        return dialog;
    }

    /**
     * Overwrites only five Calendar fields; seconds and smaller fields stay as
     * Calendar.getInstance() left them.
     */
    public void initialize(OnDateTimeSetListener onDateTimeSetListener, int year, int month, int day, int hour, int min, boolean isFirstDateView, boolean isStartTime, boolean isAllDay) {
        mCallBack = onDateTimeSetListener;
        this.mCalendar.set(1, year);
        this.mCalendar.set(2, month);
        this.mCalendar.set(5, day);
        this.mCalendar.set(11, hour);
        this.mCalendar.set(12, min);
        this.mIsFirstDateView = isFirstDateView;
        this.mIsStartTime = isStartTime;
        this.mIsAllDay = isAllDay;
    }

    @SuppressLint("SimpleDateFormat")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDateFomat = new SimpleDateFormat(getString(R.string.mdtp_date_format));
        mTimeFormat = new SimpleDateFormat(getString(R.string.mdtp_time_format));
        View view = inflater.inflate(R.layout.mdtp_date_time_picker_dialog, container, false);
        mDateButton = view.findViewById(R.id.btn_date);
        mTimeButton = view.findViewById(R.id.btn_time);
        mToggleButton = view.findViewById(R.id.iv_toggle_time_mode);
        mToggleButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The preference stores the time entry mode as a string: "0" selects
                // TimePickerFragment and any other value selects OrgTimePickerFragment. Every
                // value other than "0" flips to "0", so an unexpected stored value resets to the
                // default mode.
                String isOriginal = PreferenceHelper.read(getContext(), "key_event_isOriginal", "0");
                String curentMode;
                if (isOriginal.equals("0")) {
                    curentMode = "1";
                } else {
                    curentMode = "0";
                }

                PreferenceHelper.write(getActivity(), "key_event_isOriginal", curentMode);
                // Rebuilds the child fragment at once, so the new mode appears without leaving the
                // time tab.
                onTabChanged();
            }
        });
        // Opens on the time tab only when the event has a time and the caller did not ask for the
        // date first. For example, isAllDay=false with isFirstDateView=false selects time, while
        // isAllDay=true always selects date.
        if (!mIsAllDay && !mIsFirstDateView) {
            mTimeButton.setSelected(true);
        } else {
            mDateButton.setSelected(true);
        }

        // With both tab buttons hidden, an all-day dialog can never leave the date tab, so no time
        // picker is shown.
        if (mIsAllDay) {
            mDateButton.setVisibility(View.GONE);
            mTimeButton.setVisibility(View.GONE);
        }

        // Runs after the initial selection so the first child fragment matches the selected tab.
        onTabChanged();
        updateButtonText();
        mDateButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                mDateButton.setSelected(true);
                mTimeButton.setSelected(false);
                onTabChanged();
            }
        });
        mTimeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                mDateButton.setSelected(false);
                mTimeButton.setSelected(true);
                onTabChanged();
            }
        });
        View button = view.findViewById(R.id.ok);
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Reports the Calendar as it stands, including values picked before switching
                // tabs, since every picker writes straight into mCalendar.
                mCallBack.onDateTimeSet(mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar
                                .get(Calendar.DAY_OF_MONTH), mCalendar
                                .get(Calendar.HOUR_OF_DAY), mCalendar
                                .get(Calendar.MINUTE), mIsStartTime);
                DateTimePickerDialog.this.dismiss();
            }
        });
        // Closes without calling the listener; because dismiss is not a cancel, only the dismiss
        // listener hears about it.
        view.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                DateTimePickerDialog.this.dismiss();
            }
        });
        return view;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that state was saved; onCreate only tests whether a bundle came back.
        outState.putBoolean("onSavedInstance", true);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is built through the no-argument constructor, so the listener and
        // values from initialize are absent; the dialog closes instead of showing without them.
        if (savedInstanceState != null) {
            dismiss();
        }

    }

    private void updateButtonText() {
        @SuppressLint("SimpleDateFormat") String dateString = mDateFomat.format(mCalendar.getTime());
        mDateButton.setText(dateString);
        @SuppressLint("SimpleDateFormat") String timeString = mTimeFormat.format(mCalendar.getTime());
        mTimeButton.setText(timeString);
    }

    /**
     * Each call replaces the child fragment with a new one seeded from mCalendar, so switching
     * tabs or modes keeps every value already picked.
     */
    private void onTabChanged() {
        if (mDateButton.isSelected()) {
            // The entry mode toggle applies only to time, so it is hidden on the date tab.
            mToggleButton.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_fragment, DatePickerFragment.newInstance(new OnDateSetListener() {
                public void onDateSet(int year, int month, int day) {
                    mCalendar.set(Calendar.YEAR, year);
                    mCalendar.set(Calendar.MONTH, month);
                    mCalendar.set(Calendar.DAY_OF_MONTH, day);
                    updateButtonText();
                }
            }, this.mCalendar.get(Calendar.YEAR), this.mCalendar
                    .get(Calendar.MONTH), this.mCalendar
                    .get(Calendar.DAY_OF_MONTH))).commit();
        } else {
            mToggleButton.setVisibility(View.VISIBLE);
            String currentMode = PreferenceHelper.read(getContext(), "key_event_isOriginal", "0");
            if (currentMode.equals("0")) {
                // Mode "0" pairs TimePickerFragment with the keypad icon; any other value pairs
                // OrgTimePickerFragment with the clock icon.
                mToggleButton.setImageResource(R.drawable.btn_keypad);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_fragment, TimePickerFragment.newInstance(new OnTimeSetListener() {
                    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendar.set(Calendar.MINUTE, minute);
                        // Seconds are stored as well, though OK does not report them.
                        mCalendar.set(Calendar.SECOND, second);
                        updateButtonText();
                    }
                }, this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar
                        .get(Calendar.MINUTE), true)).commit();
            } else {
                mToggleButton.setImageResource(R.drawable.btn_clock);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_fragment, OrgTimePickerFragment.newInstance(new OnTimeSetListener() {
                    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendar.set(Calendar.MINUTE, minute);
                        mCalendar.set(Calendar.SECOND, second);
                        updateButtonText();
                    }
                }, this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar
                        .get(Calendar.MINUTE), true)).commit();
            }

        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added, which is why this runs on the
        // freshly created dialog.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Sizing has to wait until the dialog and its window exist, which they do by this
        // callback.
        getDialog().getWindow().setLayout(-1, -2);
    }

    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The optional listener runs after the framework's own handling; a null listener is
        // skipped.
        if (this.mOnCancelListener != null) {
            this.mOnCancelListener.onCancel(dialog);
        }

    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.mOnDismissListener != null) {
            this.mOnDismissListener.onDismiss(dialog);
        }

    }

    /**
     * Listeners are plain fields and are not carried across recreation.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }
}
