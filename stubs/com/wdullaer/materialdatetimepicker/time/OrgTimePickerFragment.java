// Stand-in for the forked materialdatetimepicker's OrgTimePickerFragment (the keypad page of
// DateTimePickerDialog): hour and minute number fields, reporting each change (second 0) to the listener.
package com.wdullaer.materialdatetimepicker.time;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class OrgTimePickerFragment extends TimePickerFragment {

    public static OrgTimePickerFragment newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        return init(new OrgTimePickerFragment(), listener, hourOfDay, minute, is24HourMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setGravity(Gravity.CENTER);
        final NumberPicker hour = numberPicker(layout, 23, mHour);
        TextView colon = new TextView(inflater.getContext());
        colon.setText(":");
        layout.addView(colon);
        final NumberPicker minute = numberPicker(layout, 59, mMinute);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            if (mListener != null) {
                mListener.onTimeSet(null, hour.getValue(), minute.getValue(), 0);
            }
        };
        hour.setOnValueChangedListener(onChange);
        minute.setOnValueChangedListener(onChange);
        return layout;
    }

    private static NumberPicker numberPicker(LinearLayout parent, int max, int value) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(v -> String.format("%02d", v));
        parent.addView(picker);
        return picker;
    }
}
