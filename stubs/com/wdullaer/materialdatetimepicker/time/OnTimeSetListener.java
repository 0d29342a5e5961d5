// Stand-in for the forked materialdatetimepicker's time listener. A cleared time comes as hour -1.
package com.wdullaer.materialdatetimepicker.time;

public interface OnTimeSetListener {
    void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
}
