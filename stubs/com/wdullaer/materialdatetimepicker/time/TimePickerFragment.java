// Stand-in for the forked materialdatetimepicker's TimePickerFragment (the clock page of DateTimePickerDialog):
// the platform TimePicker, reporting each change (second 0) to the listener.
package com.wdullaer.materialdatetimepicker.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class TimePickerFragment extends Fragment {
    OnTimeSetListener mListener;
    int mHour, mMinute;
    boolean mIs24Hour;

    public static TimePickerFragment newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        return init(new TimePickerFragment(), listener, hourOfDay, minute, is24HourMode);
    }

    static <T extends TimePickerFragment> T init(T fragment, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        fragment.mListener = listener;
        fragment.mHour = hourOfDay;
        fragment.mMinute = minute;
        fragment.mIs24Hour = is24HourMode;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RadialPickerLayout picker = new RadialPickerLayout(inflater.getContext());
        picker.setIs24HourView(mIs24Hour);
        picker.setHour(mHour);
        picker.setMinute(mMinute);
        picker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (mListener != null) {
                mListener.onTimeSet(picker, hourOfDay, minute, 0);
            }
        });
        return picker;
    }
}
