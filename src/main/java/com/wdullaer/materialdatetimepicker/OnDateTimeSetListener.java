/*
 * Callback that receives the date, time and start-time flag chosen in the dialog.
 */
package com.wdullaer.materialdatetimepicker;

public interface OnDateTimeSetListener {
    void onDateTimeSet(int year, int month, int day, int hour, int min, boolean isStartTime);
}
