/*
 * Horizontal header row of day names inflated from a layout; setDays labels each child from the
 * header_week_names array and shows or hides the first and seventh names depending on the
 * timetable's day count.
 */
package jp.co.velbemex.android.timetablelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.timetablelib.R;

public class TimetableSubHeader extends LinearLayout {

    public TimetableSubHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_timetable_subheader, this, true);
    }

    /**
     * Child i gets name i. Index 0 is shown in its own color only when day is 7 or more, and index
     * 6 only when day is 6 or more; otherwise each is hidden, so day 5 hides both and day 6 hides
     * only index 0. The layout needs at least as many children as the array has names.
     */
    public void setDays(int day) {
        String[] dayNames = getResources().getStringArray(R.array.header_week_names);
        int nameIndex = 0;
        for(int i = 0; i < dayNames.length; i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(dayNames[nameIndex]);
            if(nameIndex == 0) {
                if(day > 6) {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.timetable_sunday));
                } else {
                    tv.setVisibility(GONE);
                }
            } else if(nameIndex == 6) {
                if(day > 5) {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.timetable_saturday));
                } else {
                    tv.setVisibility(GONE);
                }
            } else {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
            nameIndex++;
            nameIndex %= dayNames.length;
        }
    }
}
