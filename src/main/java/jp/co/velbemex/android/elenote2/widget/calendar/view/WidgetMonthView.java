package jp.co.velbemex.android.elenote2.widget.calendar.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetYearlyViewSetting;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * One month of the year widget, drawn onto a bitmap canvas (the widget counterpart of
 * calendar/view/yearly/CustomMonthView): title, weekday labels, then the day numbers.
 */
public class WidgetMonthView {
    private static final int NUM_DAYS = 7;

    private final Context mContext;
    private final WidgetYearlyViewSetting mSetting;
    private final String[] mWeekNames;
    private final int mWidth, mHeaderSize, mWeekHeaderSize, mRowHeight, mCircleSize, mEdgePadding;
    private final Calendar mCalendar = Calendar.getInstance();
    private final Calendar mToday = Calendar.getInstance();
    private int mYear, mMonth, mWeekStart = Calendar.SUNDAY, mNumCells, mNumRows, mDayOfWeekStart;

    public WidgetMonthView(Context context, WidgetYearlyViewSetting setting) {
        mContext = context;
        mSetting = setting;
        Resources res = context.getResources();
        mWeekNames = res.getStringArray(R.array.header_week_names);
        mWidth = res.getDimensionPixelSize(R.dimen.widget_yearly_month_width);
        mHeaderSize = res.getDimensionPixelSize(R.dimen.widget_yearly_month_label_size) * 2;
        mWeekHeaderSize = res.getDimensionPixelSize(R.dimen.widget_yearly_dayofweek_text_size) * 3 / 2;
        mRowHeight = res.getDimensionPixelSize(R.dimen.widget_yearly_date_text_size) * 3 / 2;
        mCircleSize = mRowHeight * 2 / 5;
        mEdgePadding = mWidth / 20;
    }

    public void setMonthParams(HashMap<String, Integer> params) {
        mYear = params.get("year");
        mMonth = params.get("month");
        if (params.containsKey("week_start")) {
            mWeekStart = params.get("week_start");
        }
        mCalendar.clear();
        mCalendar.set(mYear, mMonth, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);
        mNumCells = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cells = findDayOffset() + mNumCells;
        mNumRows = cells / NUM_DAYS + (cells % NUM_DAYS > 0 ? 1 : 0);
    }

    public int getCanvasHeight() {
        return mHeaderSize + mWeekHeaderSize + mRowHeight * mNumRows + mRowHeight / 2;
    }

    private boolean isMonthToday() {
        return mYear == mToday.get(Calendar.YEAR) && mMonth == mToday.get(Calendar.MONTH);
    }

    private int findDayOffset() {
        return (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + NUM_DAYS) : mDayOfWeekStart) - mWeekStart;
    }

    public void drawMonthTitle(Canvas canvas) {
        boolean today = isMonthToday();
        int x = mWidth / 2;
        int y = (int) (mHeaderSize / 2 - (mSetting.getMonthTitlePaint().descent() + mSetting.getMonthTitlePaint().ascent()) / 2);
        canvas.drawRect(new Rect(0, 0, mWidth, mHeaderSize),
                today ? mSetting.getMonthTodayBackgroundPaint() : mSetting.getMonthBackgroundPaint());
        canvas.drawText(String.format(Locale.getDefault(), "%1$tB", mCalendar), x, y,
                today ? mSetting.getMonthTodayTitlePaint() : mSetting.getMonthTitlePaint());
    }

    public void drawMonthDayLabels(Canvas canvas) {
        int y = (int) (mHeaderSize + mWeekHeaderSize / 2
                - (mSetting.getMonthDayLabelPaint().descent() + mSetting.getMonthDayLabelPaint().ascent()) / 2);
        int dayWidth = (mWidth - mEdgePadding * 2) / NUM_DAYS;
        for (int i = 0; i < NUM_DAYS; i++) {
            int x = i * dayWidth + mEdgePadding + dayWidth / 2;
            int dow = (i + mWeekStart - 1) % NUM_DAYS + 1;
            canvas.drawText(mWeekNames[dow - 1], x, y, dow == Calendar.SATURDAY ? mSetting.getMonthDaySaturdayLabelPaint()
                    : dow == Calendar.SUNDAY ? mSetting.getMonthDaySundayLabelPaint() : mSetting.getMonthDayLabelPaint());
        }
    }

    public void drawMonthNums(Canvas canvas) {
        int y = mHeaderSize + mWeekHeaderSize + mRowHeight * 3 / 4;
        float dayWidth = (mWidth - mEdgePadding * 2) / (float) NUM_DAYS;
        int j = findDayOffset();

        Calendar utc = Calendar.getInstance(CalendarUtils.UTC_TIMEZONE);
        utc.clear();
        utc.set(mYear, mMonth, 1);
        long start = utc.getTimeInMillis();
        utc.add(Calendar.MONTH, 1);
        utc.add(Calendar.DATE, -1);
        List<HolidayRealmObject> holidays = HolidayUtil.getHolidaysFromUTCtime(mContext, start, utc.getTimeInMillis());
        utc.setTimeInMillis(start);

        for (int day = 1; day <= mNumCells; day++) {
            int x = (int) (j * dayWidth + mEdgePadding + dayWidth / 2.0f);
            boolean isHoliday = false;
            if (holidays != null) {
                for (HolidayRealmObject h : holidays) {
                    if (h.getDate() == utc.getTimeInMillis()) {
                        isHoliday = h.isOn();
                    }
                }
            }
            int dow = (mDayOfWeekStart - 1 + day - 1) % NUM_DAYS + 1;
            if (isMonthToday() && day == mToday.get(Calendar.DAY_OF_MONTH)) {
                canvas.drawCircle(x, y - mCircleSize / 2, mCircleSize, mSetting.getSelectedCirclePaint());
                canvas.drawText(String.valueOf(day), x, y, mSetting.getMonthNumSelectedDayPaint());
            } else if (isHoliday || dow == Calendar.SUNDAY) {
                canvas.drawText(String.valueOf(day), x, y, mSetting.getMonthNumSundayPaint());
            } else if (dow == Calendar.SATURDAY) {
                canvas.drawText(String.valueOf(day), x, y, mSetting.getMonthNumSaturDayPaint());
            } else {
                canvas.drawText(String.valueOf(day), x, y, mSetting.getMonthNumDayPaint());
            }
            if (++j == NUM_DAYS) {
                j = 0;
                y += mRowHeight;
            }
            utc.add(Calendar.DATE, 1);
        }
    }
}
