// Stand-in for the forked materialdatetimepicker's date listener. The month is zero-based, as in Calendar;
// a cleared date comes as year -1.
package com.wdullaer.materialdatetimepicker.date;

public interface OnDateSetListener {
    void onDateSet(int year, int month, int day);
}
