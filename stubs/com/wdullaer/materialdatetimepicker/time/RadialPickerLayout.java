// Stand-in for the forked materialdatetimepicker's clock view: the platform TimePicker.
package com.wdullaer.materialdatetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {
    public RadialPickerLayout(Context context) {
        super(context);
    }
}
