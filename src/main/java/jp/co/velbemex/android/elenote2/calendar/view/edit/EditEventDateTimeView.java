/*
 * A compound view for choosing an event's start and end date and time, with an all-day switch. The
 * constructor inflates the layout and passes both calendars through CalendarUtils.setToDayHead. It
 * then either applies a stored preset time or turns the switch on, depending on a preference.
 * Tapping any of the four text fields opens a DateTimePickerDialog, and its callback updates the
 * shared mStartCalendar and mEndCalendar, notifies the registered listener and redraws through
 * updateEditText. setCalendar loads an existing event into the same two calendars; the public
 * getters return copies, converted with CalendarUtils.switchLocalTimeToUTC while all-day is on.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.wdullaer.materialdatetimepicker.DateTimePickerDialog;
import com.wdullaer.materialdatetimepicker.OnDateTimeSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class EditEventDateTimeView extends LinearLayout {

    /**
     * The two calendars are the view's only date state: the picker callback, the switch listener
     * and setCalendar all mutate them in place, and every redraw reads them.
     */
    Calendar mStartCalendar = Calendar.getInstance();
    Calendar mEndCalendar = Calendar.getInstance();
    boolean  mDateAreaVisible = true;        // 日付設定が可能か

    SwitchCompat mAllDaySwitch;
    TextView mStartDateEt;
    TextView mStartTimeEt;
    TextView mEndDateEt;
    TextView mEndTimeEt;
    SimpleDateFormat mDateFormat;
    SimpleDateFormat mTimeFormat;

    public interface OnEditEventDateSetListener {
        public void onDateSet(Calendar startCalendar, Calendar endCalendar);
    }

    OnEditEventDateSetListener mOnEditEventDateSetListener;

    /**
     * The context must be an AppCompatActivity, since it is cast to one below to reach the
     * fragment manager for the pickers.
     */
    public EditEventDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

		initLayout();

		CalendarUtils.setToDayHead(mStartCalendar);
        CalendarUtils.setToDayHead(mEndCalendar);


        mAllDaySwitch = (SwitchCompat)findViewById(R.id.switch_allday);
        mStartDateEt = (TextView)findViewById(R.id.et_start_date);
        mStartTimeEt = (TextView)findViewById(R.id.et_start_time);
        mEndDateEt = (TextView)findViewById(R.id.et_end_date);
        mEndTimeEt = (TextView)findViewById(R.id.et_end_time);

        // Preference mode 0 applies the saved preset time, and any other value turns all-day on
        // instead. With the default "10:00", start becomes 10:00 and end 11:00 on the same day.
        int presetTimeMode = PreferenceHelper.read(context, "event_preset_time_mode", 0);
        if(presetTimeMode == 0) {
            // 以前指定された時間にする
            String presetTime = PreferenceHelper.read(context, "event_preset_time", "10:00");
            mStartCalendar.set(Calendar.HOUR_OF_DAY, CalendarUtils.getHourFromFormattedString(presetTime));
            mStartCalendar.set(Calendar.MINUTE, CalendarUtils.getMinuteFromFormattedString(presetTime));
            mEndCalendar.set(Calendar.HOUR_OF_DAY, CalendarUtils.getHourFromFormattedString(presetTime));
            mEndCalendar.set(Calendar.MINUTE, CalendarUtils.getMinuteFromFormattedString(presetTime));
            // End is one hour after start, and Calendar.add carries into the next day, so a preset
            // of 23:30 gives an end of 00:30 the following day.
            mEndCalendar.add(Calendar.HOUR_OF_DAY, 1);
            LogUtil.logDebug("presetTime=" + presetTime + " mStartCalendar=" + mStartCalendar.getTime().toLocaleString());
        } else {
            // 終日指定にする
            mAllDaySwitch.setChecked(true);
        }

        // Both formats must exist before the first updateEditText call at the end of the
        // constructor.
        mDateFormat = new SimpleDateFormat(context.getString(R.string.date_format_daymonth));
        mTimeFormat = new SimpleDateFormat(context.getString(R.string.mdtp_time_format));

        final AppCompatActivity appCompatActivity  = (AppCompatActivity)context;

        mStartDateEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isStart flag passed here comes back in onDateTimeSet and decides which
                // calendar the picked value goes to.
                DateTimePickerDialog dialog = createPickerDialog(mStartCalendar, true, true);
                dialog.show(appCompatActivity.getSupportFragmentManager(), "datepickerdialog");
            }
        });

        mStartTimeEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePickerDialog dialog = createPickerDialog(mStartCalendar, false, true);
                dialog.show(appCompatActivity.getSupportFragmentManager(), "datepickerdialog");
            }
        });


        mEndDateEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePickerDialog dialog = createPickerDialog(mEndCalendar, true, false);
                dialog.show(appCompatActivity.getSupportFragmentManager(), "datepickerdialog");
            }
        });

        mEndTimeEt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                DateTimePickerDialog dialog = createPickerDialog(mEndCalendar, false, false);
                dialog.show(appCompatActivity.getSupportFragmentManager(), "datepickerdialog");
            }
        });

        // This listener is attached after the preset step, so the constructor's setChecked(true)
        // does not trigger it; the final updateEditText call draws that case.
        mAllDaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only turning the switch on changes the calendars; turning it off keeps the reset
                // values and does not restore earlier times.
                if(isChecked) {
                    CalendarUtils.setToDayHead(mStartCalendar);
                    CalendarUtils.setToDayHead(mEndCalendar);
                }
                updateEditText();
            }
        });

        updateEditText();

    }

	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_edit_event_datetime, this, true);
	}

	/**
	 * Passing true later only sets the flag: the start date field is never made visible again by
	 * this class, while the end date field may reappear on the next updateEditText.
	 */
	public void setDateAreaVisiblity(boolean visible) {
	    mDateAreaVisible = visible;
	    if(!mDateAreaVisible) {
	        mStartDateEt.setVisibility(View.GONE);
	        mEndDateEt.setVisibility(View.GONE);
	    }
	}

	/**
	 * The dialog opens on the calendar's current fields and also receives the mode, the side and
	 * the all-day state, so the picker can adapt to each of them.
	 */
	private DateTimePickerDialog createPickerDialog(Calendar calendar, boolean isDate, boolean isStart) {
	    return DateTimePickerDialog.newInstance(mOnDateTimeSetListener,
	           calendar.get(Calendar.YEAR),
	           calendar.get(Calendar.MONTH),
	           calendar.get(Calendar.DAY_OF_MONTH),
	           calendar.get(Calendar.HOUR_OF_DAY),
	           calendar.get(Calendar.MINUTE),
	           isDate, isStart, mAllDaySwitch.isChecked());
	}

    OnDateTimeSetListener mOnDateTimeSetListener = new OnDateTimeSetListener() {
        @Override
        public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, boolean isStart) {
            // A new start keeps the event's length: the interval is measured before start changes,
            // then added to the new start. For example, with start 10:00 and end 11:00 the
            // interval is 3,600,000 ms, so moving start to 14:00 puts end at 15:00.
            if(isStart) {
                // 開始時刻が設定された
                long calendarInterval = mEndCalendar.getTimeInMillis() - mStartCalendar.getTimeInMillis();
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mStartCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mStartCalendar.set(Calendar.MINUTE, minute);
                mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis() + calendarInterval);
            } else {
                // 終了時刻が設定された
                mEndCalendar.set(Calendar.YEAR, year);
                mEndCalendar.set(Calendar.MONTH, monthOfYear);
                mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mEndCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mEndCalendar.set(Calendar.MINUTE, minute);
                // An end earlier than the start is clamped to equal the start. For example, with
                // start 10:00, picking 09:00 as the end gives an end of 10:00.
                if(mStartCalendar.getTimeInMillis() > mEndCalendar.getTimeInMillis()){
                    // 開始時刻より前の時刻は設定できないようにする
                    mEndCalendar.setTimeInMillis(mStartCalendar.getTimeInMillis());
                }
            }

            // The listener is called without a null check, so it must be registered before any
            // picker result arrives.
            mOnEditEventDateSetListener.onDateSet(mStartCalendar, mEndCalendar);
            updateEditText();
        }
    };


	public void setOnEditEventDateSetListener(OnEditEventDateSetListener l){
	    mOnEditEventDateSetListener = l;
	}

    /**
     * Only the four fields and the switch are toggled; the layout itself is not passed to super.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mStartDateEt.setEnabled(enabled);
        mStartTimeEt.setEnabled(enabled);
        mEndDateEt.setEnabled(enabled);
        mEndTimeEt.setEnabled(enabled);
        mAllDaySwitch.setEnabled(enabled);
    }

	protected void updateEditText() {

		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so the resource array needs seven
		// names starting with Sunday; index DAY_OF_WEEK - 1 maps Sunday to 0.
		String[] dayofweekNames = getContext().getResources().getStringArray(R.array.dayofweek_name);

		mStartDateEt.setText(mDateFormat.format(mStartCalendar.getTime())
				+ "(" + dayofweekNames[mStartCalendar.get(Calendar.DAY_OF_WEEK) - 1] + ")");
        mStartTimeEt.setText(mTimeFormat.format(mStartCalendar.getTime()));

        mEndDateEt.setText(mDateFormat.format(mEndCalendar.getTime())
                + "(" + dayofweekNames[mEndCalendar.get(Calendar.DAY_OF_WEEK) -1] + ")");
        mEndTimeEt.setText(mTimeFormat.format(mEndCalendar.getTime()));

        // When start and end fall on the same day, the end date is hidden but keeps its space, so
        // the layout does not shift.
        if(mDateAreaVisible) {
            if(CalendarUtils.isSameDay(mStartCalendar,  mEndCalendar)) {
                mEndDateEt.setVisibility(View.INVISIBLE);
            } else {
                mEndDateEt.setVisibility(View.VISIBLE);
            }
        }


        // All-day mode overrides the same-day rule above: the times are hidden, the end date is
        // always shown when dates are allowed, and the two arrows swap visibility.
        if(mAllDaySwitch.isChecked()) {
            mEndTimeEt.setVisibility(View.GONE);
            mStartTimeEt.setVisibility(View.GONE);
            if(mDateAreaVisible) {
                mEndDateEt.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.view_time_split_arrow1).setVisibility(View.VISIBLE);
            findViewById(R.id.view_time_split_arrow2).setVisibility(View.GONE);
        } else {
            mEndTimeEt.setVisibility(View.VISIBLE);
            mStartTimeEt.setVisibility(View.VISIBLE);
            findViewById(R.id.view_time_split_arrow1).setVisibility(View.INVISIBLE);
            findViewById(R.id.view_time_split_arrow2).setVisibility(View.VISIBLE);
        }
	}

    /**
     * Loads an existing event into the view. When presetTime is true, the stored times are
     * replaced as in the constructor.
     */
    public void setCalendar(long startMillis, long finishMillis, boolean isAllDay, boolean presetTime) {
        mStartCalendar.setTimeInMillis(startMillis);
        mEndCalendar.setTimeInMillis(finishMillis);

        // When the checked state changes, this fires the switch listener at once; turning it on
        // runs setToDayHead on both calendars and redraws before the steps below.
        mAllDaySwitch.setChecked(isAllDay);

        if(presetTime) {
            // 時刻を適用する
            int presetTimeMode = PreferenceHelper.read(getContext(), "event_preset_time_mode", 0);
            if(presetTimeMode == 0) {
                // 以前指定された時間にする
                String presetTime2 = PreferenceHelper.read(getContext(), "event_preset_time", "10:00");
                mStartCalendar.set(Calendar.HOUR_OF_DAY, CalendarUtils.getHourFromFormattedString(presetTime2));
                mStartCalendar.set(Calendar.MINUTE, CalendarUtils.getMinuteFromFormattedString(presetTime2));
                mEndCalendar.set(Calendar.HOUR_OF_DAY, CalendarUtils.getHourFromFormattedString(presetTime2));
                mEndCalendar.set(Calendar.MINUTE, CalendarUtils.getMinuteFromFormattedString(presetTime2));
                mEndCalendar.add(Calendar.HOUR_OF_DAY, 1);
                LogUtil.logDebug("presetTime=" + presetTime2 + " mStartCalendar=" + mStartCalendar.getTime().toLocaleString());
            } else {
                // 終日指定にする
                mAllDaySwitch.setChecked(true);
            }
        }
        // The trim uses the isAllDay argument, so all-day set only by the preset branch does not
        // trigger it. For an end stored on day N+1 after a start on day N, the end moves back to
        // day N, and the view shows a single day.
        if(isAllDay) {
            CalendarUtils.setToDayHead(mStartCalendar);
            CalendarUtils.setToDayHead(mEndCalendar);
            if(CalendarUtils.getDayDiff(mStartCalendar, mEndCalendar) != 0){
                mEndCalendar.add(Calendar.DAY_OF_MONTH, -1);
            }
        }
        updateEditText();
    }

    /**
     * Returns a copy, so callers cannot change the view's state. For all-day events, the copy's
     * time is replaced with the result of switchLocalTimeToUTC.
     */
    public Calendar getStartCalendar() {
        Calendar returnCalendar = (Calendar)mStartCalendar.clone();
        if(mAllDaySwitch.isChecked()) {
            returnCalendar.setTimeInMillis(CalendarUtils.switchLocalTimeToUTC(returnCalendar));
        }
        return returnCalendar;
    }

    public Calendar getEndCalendar() {
        Calendar returnCalendar = (Calendar)mEndCalendar.clone();
        if(mAllDaySwitch.isChecked()) {
            returnCalendar.setTimeInMillis(CalendarUtils.switchLocalTimeToUTC(returnCalendar));
        }
        return returnCalendar;
    }

    /**
     * Returns the live calendar, not a copy: a caller's changes alter the view's state, but the
     * display updates only at the next updateEditText.
     */
    public Calendar getBasicStartCalendar() {
        return mStartCalendar;
    }

    public long getBasicStartCalendarTime() {
        return mStartCalendar.getTimeInMillis();
    }

    public long getBasicEndCalendarTime() {
        return mEndCalendar.getTimeInMillis();
    }

    /**
     * The switch itself holds the all-day state; no separate field is kept.
     */
    public boolean isAllDay() {
        return mAllDaySwitch.isChecked();

    }
}
