// Stand-in for the forked materialdatetimepicker's DatePickerDialog: the platform DatePicker in a dialog
// that reports the picked date on OK, or year -1 on the optional clear button.
package com.wdullaer.materialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.wdullaer.materialdatetimepicker.R;

public class DatePickerDialog extends DialogFragment {
    private OnDateSetListener mListener;
    private int mYear, mMonth, mDay;
    private boolean mShowClear;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        return newInstance(listener, year, month, day, false);
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day, boolean showClear) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mListener = listener;
        dialog.mYear = year;
        dialog.mMonth = month;
        dialog.mDay = day;
        dialog.mShowClear = showClear;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has no listener, so it closes.
        if (savedInstanceState != null) {
            // The library restores its selected date from the saved state instead; this stub saves
            // nothing.
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        picker.updateDate(mYear, mMonth, mDay);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        mListener.onDateSet(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()))
                .setNegativeButton(android.R.string.cancel, null);
        if (mShowClear) {
            builder.setNeutralButton(R.string.NonSet, (d, which) -> mListener.onDateSet(-1, -1, -1));
        }
        return builder.create();
    }
}
