/*
 * Vertical layout that shows one period's label and its begin and end times, where tapping either
 * time area opens a 24-hour picker dialog. The picked value is stored as an HHMM integer and
 * displayed through TimetableUtil.intTimeToString. setDefaultData fills the label and seeds the
 * times the pickers open at; without it they open at 00:00. The getters return whatever was last
 * set or picked.
 */
package jp.co.velbemex.android.timetablelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wdullaer.materialdatetimepicker.time.OnTimeSetListener;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;

/**
 * 時限間の開始時間と終了時間を選択するためのViewです。
 */
public class FrameTimeSelectView extends LinearLayout {
    private View mView;
    private Context mContext;
    private int mHours;
    private int mBeginTime;
    private int mEndTime;

    public FrameTimeSelectView(Context context) {
        super(context);
        init(context);
    }

    public FrameTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FrameTimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        mView = View.inflate(context, R.layout.view_frametime_select, this);
        mView.findViewById(R.id.begin_area).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog beginTimePickerDialog = TimePickerDialog.newInstance(new OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute, int second) {
                        // Stores hour and minute as HHMM, so 13:05 becomes 1305, the same form
                        // that setDefaultData takes and intTimeToString reads.
                        mBeginTime = hourOfDay * 100 + minute;
                        TextView tvTime = (TextView) mView.findViewById(R.id.tv_begin);
                        tvTime.setText(TimetableUtil.intTimeToString(mBeginTime));
                    }
                }, mBeginTime / 100, mBeginTime % 100, true);
                // The view's context must be an AppCompatActivity; any other context fails this
                // cast with a ClassCastException when the area is tapped.
                AppCompatActivity activity = (AppCompatActivity) mContext;
                beginTimePickerDialog.show(activity.getFragmentManager(), "beginTime");
            }
        });
        mView.findViewById(R.id.end_area).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog endTimePickerDialog = TimePickerDialog.newInstance(new OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute, int second) {
                        mEndTime = hourOfDay * 100 + minute;
                        TextView tvTime = (TextView) mView.findViewById(R.id.tv_end);
                        tvTime.setText(TimetableUtil.intTimeToString(mEndTime));
                    }
                }, mEndTime / 100, mEndTime % 100, true);
                AppCompatActivity activity = (AppCompatActivity) mContext;
                endTimePickerDialog.show(activity.getFragmentManager(), "endTime");
            }
        });
        // Assigned after the listeners are created, which works because they read mContext only
        // when a tap happens, and by then this line has run.
        mContext = context;
    }

    public void setDefaultData(int hours, int begin, int end) {
        TextView tv = (TextView) mView.findViewById(R.id.tv_name);
        // The label shows hours + 1, so a zero-based period index of 0 reads as period 1, while
        // mHours keeps the zero-based value.
        tv.setText(mContext.getString(R.string.frametime_name, hours + 1));
        tv = (TextView) mView.findViewById(R.id.tv_begin);
        tv.setText(TimetableUtil.intTimeToString(begin));
        tv = (TextView) mView.findViewById(R.id.tv_end);
        tv.setText(TimetableUtil.intTimeToString(end));
        mHours = hours;
        mBeginTime = begin;
        mEndTime = end;
    }

    public int getBeginTime() {
        return mBeginTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    /**
     * Returns the zero-based period index given to setDefaultData, or 0 if it was never called.
     */
    public int getHours() {
        return mHours;
    }
}
