// Stand-in for the forked materialdatetimepicker's DatePickerFragment (the date page of DateTimePickerDialog):
// the platform DatePicker, reporting each change to the listener.
package com.wdullaer.materialdatetimepicker.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

public class DatePickerFragment extends Fragment {
    private OnDateSetListener mListener;
    private int mYear, mMonth, mDay;

    public static DatePickerFragment newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.mListener = listener;
        fragment.mYear = year;
        fragment.mMonth = month;
        fragment.mDay = day;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DatePicker picker = new DatePicker(inflater.getContext());
        picker.init(mYear, mMonth, mDay, (view, year, month, day) -> {
            if (mListener != null) {
                mListener.onDateSet(year, month, day);
            }
        });
        return picker;
    }
}
