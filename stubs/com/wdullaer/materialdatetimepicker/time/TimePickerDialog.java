// Stand-in for the forked materialdatetimepicker's TimePickerDialog: the platform TimePicker in a dialog
// that reports the picked time (second 0) on OK, or hour -1 on the optional clear button.
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.wdullaer.materialdatetimepicker.R;

public class TimePickerDialog extends DialogFragment {
    private OnTimeSetListener mListener;
    private int mHour, mMinute;
    private boolean mIs24Hour, mShowClear;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        return newInstance(listener, hourOfDay, minute, is24HourMode, false);
    }

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode, boolean showClear) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mListener = listener;
        dialog.mHour = hourOfDay;
        dialog.mMinute = minute;
        dialog.mIs24Hour = is24HourMode;
        dialog.mShowClear = showClear;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has no listener, so it closes.
        if (savedInstanceState != null) {
            // The library restores its time from the saved state instead; this stub saves nothing.
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout picker = new RadialPickerLayout(getActivity());
        picker.setIs24HourView(mIs24Hour);
        picker.setHour(mHour);
        picker.setMinute(mMinute);
        // Unlike the library, which can offer seconds, the platform clock has none, so OK always
        // reports second 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        mListener.onTimeSet(picker, picker.getHour(), picker.getMinute(), 0))
                .setNegativeButton(android.R.string.cancel, null);
        if (mShowClear) {
            builder.setNeutralButton(R.string.NonSet, (d, which) -> mListener.onTimeSet(picker, -1, -1, 0));
        }
        return builder.create();
    }
}
