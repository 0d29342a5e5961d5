/*
 * Draws one month of a yearly calendar as a title band, a weekday header and a grid of day
 * numbers, and turns taps into calendar-switch events. setMonthParams must run before layout and
 * drawing: it fixes the year, month, week start, weekday of the 1st, today's cell and the row
 * count that onMeasure and onDraw both read. Drawing goes title, then weekday labels, then
 * numbers, with holiday flags looked up for the month in UTC. A tap is mapped back to a day or the
 * title by getDayFromLocation, then posted on the default EventBus to open the monthly or daily
 * view.
 */
package jp.co.velbemex.android.elenote2.calendar.view.yearly;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import de.greenrobot.event.EventBus;

import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.event.SwitchCalendarEvent;
import jp.co.velbemex.android.elenote2.calendar.paints.YearlyViewSetting;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * A view representing a single month.
 */
public class CustomMonthView extends View {
    /**
     * Pixel sizes read from dimension resources in the constructor; header, week header and footer
     * add to the measured height, and the circle size is the radius drawn around today.
     */
    private final int MONTH_HEADER_SIZE;
    private final int MONTH_FOOTER_SIZE;
    private final int MONTH_WEEK_HEADER_SIZE;
    private final int DAY_SELECTED_CIRCLE_SIZE;

    /**
     * Keys of the params passed to {@link #setMonthParams(HashMap)}.
     */
    public static final String VIEW_PARAMS_HEIGHT = "height";
    public static final String VIEW_PARAMS_MONTH = "month";
    public static final String VIEW_PARAMS_YEAR = "year";
    public static final String VIEW_PARAMS_SELECTED_DAY = "selected_day";
    public static final String VIEW_PARAMS_WEEK_START = "week_start";

    public interface OnDayClickListener {
        public void onDayClick(CustomMonthView view, CalendarDay day);
    }

    /**
     * Default and floor for the row height; setMonthParams clamps any smaller requested height up
     * to MIN_HEIGHT.
     */
    protected static int DEFAULT_HEIGHT = 100;
    protected static int MIN_HEIGHT = 10;
    /**
     * -1 marks no selected day and no today cell.
     */
    protected static final int DEFAULT_SELECTED_DAY = -1;
    protected static final int DEFAULT_WEEK_START = Calendar.SUNDAY;
    protected static final int DEFAULT_NUM_DAYS = 7;
    protected static final int DEFAULT_NUM_ROWS = 6;
    protected static final int MAX_NUM_ROWS = 6;
    /**
     * Sentinel returned by the hit test when a touch lands in the top band, which opens the
     * monthly calendar.
     */
    protected static final int MONTH_LABEL_ROW = -2;

    protected Context mContext;

    /**
     * Horizontal inset in pixels on both sides; the day grid and weekday labels share the width
     * left between them, and touches inside the inset are ignored.
     */
    protected int mEdgePadding = 20;

    protected int mYear;
    protected int mMonth;
    protected int mRowHeight = DEFAULT_HEIGHT;
    protected int mWidth;
    protected int mSelectedDay = DEFAULT_SELECTED_DAY;
    /**
     * Day of month of today, valid only while mHasToday is true; setMonthParams recomputes both.
     */
    protected int mToday = DEFAULT_SELECTED_DAY;
    protected int mWeekStart = DEFAULT_WEEK_START;
    protected int mNumDays = DEFAULT_NUM_DAYS;
    /**
     * After setMonthParams this is the number of days in the month, not the seven of a week.
     */
    protected int mNumCells = mNumDays;
    protected int mNumRows = DEFAULT_NUM_ROWS;

    protected boolean mHasToday = false;

    /**
     * Weekday names indexed by DAY_OF_WEEK minus one, so the resource array must list seven names
     * starting from Sunday.
     */
    String[] mWeekNames;
    private final Calendar mTodayCalendar;
    protected final Calendar mDayLabelCalendar;
    private final Calendar mCalendar;

    /**
     * Scratch calendar reused by getDayOfWeek for every drawn cell, so it holds whatever date was
     * last asked for.
     */
    private final Calendar mEditCalendar;
    private Calendar mMinDate;
    private Calendar mMaxDate;
    /**
     * When non-null, this sorted array replaces the min/max bounds in isOutOfRange.
     */
    private Calendar[] selectableDays;
    private final StringBuilder mStringBuilder;

    private final Formatter mFormatter;

    protected OnDayClickListener mOnDayClickListener;

    private YearlyViewSetting mYearlyViewSetting;

    /** locale */
    Locale locale = Locale.getDefault();
    /** date format of locale */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEEEE", locale);
    private SimpleDateFormat dayNameFormat = new SimpleDateFormat("E", locale);
    /**
     * Set at the end of the constructor; from then on setAccessibilityDelegate ignores every call.
     */
    private boolean mLockAccessibilityDelegate;

    /**
     * DAY_OF_WEEK of the 1st of the month (Sunday is 1), used with mWeekStart to find the first
     * cell's column.
     */
    private int mDayOfWeekStart = 0;

    /**
     * Forward-only cursor into the month's holiday list, reset at the start of each drawMonthNums
     * pass.
     */
    private int mHolidayIndex;

    public CustomMonthView(Context context, YearlyViewSetting yearlyViewSetting) {
        super(context);

        Resources res = context.getResources();
        mContext = context;

        mYearlyViewSetting = yearlyViewSetting;

        mWeekNames = res.getStringArray(R.array.header_week_names);

        mTodayCalendar = Calendar.getInstance();

        mDayLabelCalendar = Calendar.getInstance();
        mCalendar = Calendar.getInstance();
        mEditCalendar = Calendar.getInstance();

        mMinDate = Calendar.getInstance();
        mMaxDate = Calendar.getInstance();

        mStringBuilder = new StringBuilder(50);
        mFormatter = new Formatter(mStringBuilder, Locale.getDefault());


        MONTH_HEADER_SIZE = res.getDimensionPixelOffset(R.dimen.year_month_list_item_header_height);
        MONTH_FOOTER_SIZE = res.getDimensionPixelSize(R.dimen.year_month_list_item_footer_height);
        MONTH_WEEK_HEADER_SIZE = res.getDimensionPixelSize(R.dimen.year_week_header_height);
        DAY_SELECTED_CIRCLE_SIZE = res.getDimensionPixelSize(R.dimen.yearly_today_circle_radius);
        // Replaces DEFAULT_HEIGHT with the resource row height; setMonthParams can still override
        // it.
        mRowHeight = res.getDimensionPixelOffset(R.dimen.year_date_height);

        mLockAccessibilityDelegate = true;
    }

    @Override
    public void setAccessibilityDelegate(AccessibilityDelegate delegate) {
        if (mLockAccessibilityDelegate) {
            return;
        }
        super.setAccessibilityDelegate(delegate);
    }


    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        mOnDayClickListener = onDayClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Claiming ACTION_DOWN is what lets this view receive the matching ACTION_UP, where
            // the tap is resolved.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                int day = getDayFromLocation(x, y);
                // Non-negative means a real day of this month; -1 (outside the grid or the month)
                // falls through and does nothing.
                if (day >= 0) {
                    onDayClick(day);
                } else if (day == MONTH_LABEL_ROW) {
                    // mCalendar is moved to the 1st of the shown month so the event carries that
                    // date.
                    mCalendar.set(Calendar.YEAR, mYear);
                    mCalendar.set(Calendar.MONTH, mMonth);
                    mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    // 1: switch to the monthly calendar
                    showCalendar(mCalendar.getTime(), 1);
                }
                return false;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMonthTitle(canvas);
        drawMonthDayLabels(canvas);
        drawMonthNums(canvas);
    }

    public void setMonthParams(HashMap<String, Integer> params) {
        // Throws only when both the month and year keys are absent; if one is given, the other
        // keeps its earlier value.
        if (!params.containsKey(VIEW_PARAMS_MONTH) && !params.containsKey(VIEW_PARAMS_YEAR)) {
            throw new InvalidParameterException("You must specify month and year for this view");
        }
        // The whole param map is kept as the view's tag.
        setTag(params);
        // We keep the current value for any params not present
        if (params.containsKey(VIEW_PARAMS_HEIGHT)) {
            mRowHeight = params.get(VIEW_PARAMS_HEIGHT);
            if (mRowHeight < MIN_HEIGHT) {
                mRowHeight = MIN_HEIGHT;
            }
        }
        if (params.containsKey(VIEW_PARAMS_SELECTED_DAY)) {
            mSelectedDay = params.get(VIEW_PARAMS_SELECTED_DAY);
        }
        if (params.containsKey(VIEW_PARAMS_MONTH)) {
            mMonth = params.get(VIEW_PARAMS_MONTH);
        }
        if (params.containsKey(VIEW_PARAMS_YEAR)) {
            mYear = params.get(VIEW_PARAMS_YEAR);
        }

        // Reset before the scan so a view reused for another month does not keep the old today
        // cell.
        mHasToday = false;
        mToday = -1;

        // All three fields are set before DAY_OF_WEEK is read, so the weekday is that of the 1st
        // of mMonth in mYear.
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK);

        // Default bounds span the whole year; the fields are set on whatever Calendar mMinDate and
        // mMaxDate refer to, including ones passed to setMinDate or setMaxDate.
        mMinDate.set(Calendar.YEAR, mYear);
        mMinDate.set(Calendar.MONTH, Calendar.JANUARY);
        mMinDate.set(Calendar.DAY_OF_MONTH, 1);

        mMaxDate.set(Calendar.YEAR, mYear);
        mMaxDate.set(Calendar.MONTH, Calendar.DECEMBER);
        mMaxDate.set(Calendar.DAY_OF_MONTH, 31);

        if (params.containsKey(VIEW_PARAMS_WEEK_START)) {
            mWeekStart = params.get(VIEW_PARAMS_WEEK_START);
        } else {
            // Without an explicit week start, the locale's first day of week from Calendar is
            // used.
            mWeekStart = mCalendar.getFirstDayOfWeek();
        }

        mNumCells = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Marks today only when its year, month and day all match one of this month's cells.
        for (int i = 0; i < mNumCells; i++) {
            final int day = i + 1;
            if (sameDay(day, mTodayCalendar)) {
                mHasToday = true;
                mToday = day;
            }
        }

        // Must come after mNumCells and mDayOfWeekStart are set, since the offset and the cell
        // count feed the row count.
        mNumRows = calculateNumRows();
    }

    public void setSelectedDay(int day) {
        mSelectedDay = day;
    }

    private int calculateNumRows() {
        // Rows are the ceiling of (offset + days) / 7; for example offset 6 and 31 days give 37
        // cells, 5 full rows plus 2, so 6 rows.
        int offset = findDayOffset();
        int dividend = (offset + mNumCells) / mNumDays;
        int remainder = (offset + mNumCells) % mNumDays;
        return  dividend + (remainder > 0 ? 1 : 0);

    }

    private boolean sameDay(int day, Calendar today) {
        return mYear == today.get(Calendar.YEAR) &&
                mMonth == today.get(Calendar.MONTH) &&
                day == today.get(Calendar.DAY_OF_MONTH);
    }

    private boolean isMonthToday() {
        return mYear == mTodayCalendar.get(Calendar.YEAR) &&
                mMonth == mTodayCalendar.get(Calendar.MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent; height is the day rows plus title, weekday header and
        // footer, so a 5-row month is one mRowHeight shorter than a 6-row one.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                (mRowHeight * mNumRows)
                        + getMonthHeaderSize() + MONTH_WEEK_HEADER_SIZE
                        + MONTH_FOOTER_SIZE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // mWidth drives every horizontal position in drawing and in the hit test, so it is 0 until
        // the first size change.
        mWidth = w;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getYear() {
        return mYear;
    }

    protected int getMonthHeaderSize() {
        return MONTH_HEADER_SIZE;
    }

    private String getMonthAndYearString() {
        // The %tB conversion yields only the full month name in the view locale, taken from
        // mCalendar, which must be on this view's month at draw time.
        return String.format(locale, "%1$tB", mCalendar);
    }

    protected void drawMonthTitle(Canvas canvas) {
        // x is the horizontal centre; y subtracts half of descent plus ascent (ascent is negative)
        // so the text sits vertically centred in the header band.
        int x = (mWidth + 2) / 2;
        int y = (int) (getMonthHeaderSize() / 2 - (mYearlyViewSetting.getMonthTitlePaint().descent() +
                mYearlyViewSetting.getMonthTitlePaint().ascent()) / 2);

        Rect rect = new Rect(0, 0, mWidth, getMonthHeaderSize());
        // The month containing today gets its own background and title paints.
        if (isMonthToday()) {
            canvas.drawRect(rect, mYearlyViewSetting.getMonthTodayBackgroundPaint());

            canvas.drawText(getMonthAndYearString(), x, y, mYearlyViewSetting.getMonthTodayTitlePaint());
        }
        else {
            canvas.drawRect(rect, mYearlyViewSetting.getMonthBackgroundPaint());

            canvas.drawText(getMonthAndYearString(), x, y, mYearlyViewSetting.getMonthTitlePaint());
        }
    }

    protected void drawMonthDayLabels(Canvas canvas) {
        // The baseline sits at the bottom of the weekday header band, raised by half the text
        // height.
        int y = (int) (getMonthHeaderSize() + MONTH_WEEK_HEADER_SIZE -
                (mYearlyViewSetting.getMonthDayLabelPaint().descent() + mYearlyViewSetting.getMonthDayLabelPaint().ascent()) / 2);
        // Integer division: pixels left over after splitting the inner width into seven columns
        // stay unused on the right.
        int dayWidth = (mWidth - mEdgePadding * 2) / mNumDays;

        for (int i = 0; i < mNumDays; i++) {
            int x = i * dayWidth + mEdgePadding + dayWidth / 2;
            // Rotates the weekday so column 0 shows mWeekStart; the colour below is chosen from
            // DAY_OF_WEEK read back after the set, not from calendarDay itself.
            int calendarDay = (i + mWeekStart) % mNumDays;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);

            String weekDayStr = getWeekDayLabel(mDayLabelCalendar);

            if(mDayLabelCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY){
                canvas.drawText(weekDayStr, x, y, mYearlyViewSetting.getMonthDaySaturdayLabelPaint());
            }
            else if(mDayLabelCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                canvas.drawText(weekDayStr, x, y, mYearlyViewSetting.getMonthDaySundayLabelPaint());
            }
            else {
                canvas.drawText(weekDayStr, x, y, mYearlyViewSetting.getMonthDayLabelPaint());
            }
        }
    }

    protected void drawMonthNums(Canvas canvas) {
        // y starts at the baseline of the first row, one row height below the two header bands.
        int y = getMonthHeaderSize() + mRowHeight + MONTH_WEEK_HEADER_SIZE;
        // The width is divided as ints before widening to float, so it matches the column width
        // used for the labels.
        float dayWidth = (mWidth - mEdgePadding * 2) / mNumDays;
        // j is the column of the current day, starting at the 1st's offset and wrapping to 0 with
        // each new row.
        int j = findDayOffset();

        //ホリデー情報の取得
        mHolidayIndex = 0;
        // Both bounds are UTC midnights, the 1st and the last day of the month (next month's 1st
        // minus one day), matching the UTC millisecond keys the holiday lookup takes.
        Calendar calendarStart = Calendar.getInstance(CalendarUtils.UTC_TIMEZONE);
        calendarStart.clear();
        calendarStart.set(mYear, mMonth, 1);
        Calendar calendarEnd = Calendar.getInstance(CalendarUtils.UTC_TIMEZONE);
        calendarEnd.clear();
        calendarEnd.set(mYear,mMonth,1);
        calendarEnd.add(Calendar.MONTH , 1);
        calendarEnd.add(Calendar.DATE , -1);
        List<HolidayRealmObject> holidays = HolidayUtil.getHolidaysFromUTCtime(mContext, calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis());
        boolean isHoliday = false;

        for (int i = 1; i <= mNumCells; i++) {
            int x = (int) (j * dayWidth + mEdgePadding + dayWidth / 2.0f);

            // The cursor only moves forward, so the holiday list must be sorted by date; entries
            // before the current day are skipped, only an exact millisecond match counts, and its
            // isOn flag decides.
            if(holidays != null && holidays.size() > mHolidayIndex) {
                while (holidays.get(mHolidayIndex).getDate() < calendarStart.getTimeInMillis()) {
                    mHolidayIndex++;
                    if(holidays.size() <= mHolidayIndex){
                        break;
                    }
                }
                if(holidays.size() > mHolidayIndex && holidays.get(mHolidayIndex).getDate() == calendarStart.getTimeInMillis()){
                    isHoliday = holidays.get(mHolidayIndex).isOn();
                }
                else {
                    isHoliday = false;
                }
            }
            else{
                isHoliday = false;
            }

            drawMonthDay(canvas, mYear , mMonth , i, x, y, isHoliday);

            j++;
            // After the seventh column the column wraps and y drops one row.
            if (j == mNumDays) {
                j = 0;
                y += mRowHeight;
            }

            //次の日付に変更
            calendarStart.add(Calendar.DATE , 1);
        }
    }

    public void drawMonthDay(Canvas canvas, int year, int month, int day, int x, int y, boolean isHoliday) {
        // Today wins over holiday and weekend colouring: a filled circle, centred half a radius
        // above the baseline, is drawn under the number.
        if (mHasToday && mToday == day) {
            canvas.drawCircle(x, y - DAY_SELECTED_CIRCLE_SIZE / 2, DAY_SELECTED_CIRCLE_SIZE, mYearlyViewSetting.getSelectedCirclePaint());
            canvas.drawText(String.valueOf(day), x, y, mYearlyViewSetting.getMonthNumSelectedDayPaint());
        }
        else {
            int dayOfWeek = getDayOfWeek(year, month, day);
            // Holidays that are on reuse the Sunday number paint and are checked before the
            // weekday.
            if(isHoliday) {
                canvas.drawText(String.valueOf(day), x, y, mYearlyViewSetting.getMonthNumSundayPaint());
            }
            else if (dayOfWeek == Calendar.SATURDAY) {
                canvas.drawText(String.valueOf(day), x, y, mYearlyViewSetting.getMonthNumSaturDayPaint());
            }
            else if(dayOfWeek == Calendar.SUNDAY) {
                canvas.drawText(String.valueOf(day), x, y, mYearlyViewSetting.getMonthNumSundayPaint());
            }
            else{
                canvas.drawText(String.valueOf(day), x, y, mYearlyViewSetting.getMonthNumDayPaint());
            }
        }
    }

    /**
     * Returns the day of week
     * @param year
     * @param month
     * @param day
     * @return Calendar.SUNDAY=1,Calendar.MONDAY=2...Calendar.SATURDAY=7,
     *          or -1 if an error has occurred
     */
    public int getDayOfWeek(int year, int month, int day) {
        int result = -1;

        if (mEditCalendar != null) {
            // The result is read right after the three sets, so earlier calls leave no effect on
            // it.
            mEditCalendar.set(Calendar.YEAR, year);
            mEditCalendar.set(Calendar.MONTH, month);
            mEditCalendar.set(Calendar.DATE, day);

            result = mEditCalendar.get(Calendar.DAY_OF_WEEK);
        }

        return result;
    }

    /**
     * Calculates the number of empty cells before the first day of the month.
     *
     * @return The column of the first day of the month.
     */
    protected int findDayOffset() {
        // Counts columns from the week start to the 1st, wrapping by adding 7: a Sunday 1st (1)
        // with a Monday start (2) gives 1 + 7 - 2 = 6, and a Tuesday 1st (3) gives 1.
        return (mDayOfWeekStart < mWeekStart ? (mDayOfWeekStart + mNumDays)
                : mDayOfWeekStart)
                - mWeekStart;
    }

    /**
     * Failed:-1, Out of range:-1, Month Label:-2, and Date
     * @param x
     * @param y
     * @return
     */
    public int getDayFromLocation(float x, float y) {
        int internalDay = getInternalDayFromLocation(x, y);
        // The title sentinel passes through; any computed day outside 1..mNumCells, such as a
        // blank cell before the 1st, becomes -1.
        if (internalDay == MONTH_LABEL_ROW) {
            return MONTH_LABEL_ROW;
        }
        else if ((internalDay < 1) || (internalDay > mNumCells)) {
            return -1;
        }
        return internalDay;
    }

    /**
     * The returned day may lie outside the month.
     * Outside the horizontal bounds:-1, Month Label:-2, otherwise the Date
     * @param x
     * @param y
     * @return
     */
    protected int getInternalDayFromLocation(float x, float y) {
        // Touches within the edge padding are rejected before any row is worked out.
        boolean validPos = (x >= mEdgePadding) && (x <= mWidth - mEdgePadding);
        if (!validPos) {
            return -1;
        }

        // Rows are counted in whole row heights from the top, shifted by two: y below one
        // mRowHeight gives -2, the title sentinel; with mRowHeight 40, y 100 gives row 0.
        int row = (int) y / mRowHeight - 2;

        if(row == MONTH_LABEL_ROW){
            return MONTH_LABEL_ROW;
        }

        // Scales x across the inner width to a column 0..6, then subtracts the 1st's offset; with
        // width 300, padding 20, x 150 and offset 2, (130*7)/260 truncates to 3, minus 2 gives
        // column 1, so row 0 yields day 2.
        int column = (int) (((x - mEdgePadding) * mNumDays) / (mWidth - mEdgePadding - mEdgePadding)) - findDayOffset();
        return column + row * mNumDays + 1;
    }

    private void onDayClick(int day) {
        // mCalendar is set to the tapped day and stored as the only selectable day, so
        // isOutOfRange then checks against that array instead of the min/max bounds.
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        // The array holds mCalendar itself, so later edits of mCalendar also change the stored
        // selectable day.
        setSelectableDays(new Calendar[]{mCalendar});
        setSelectedDay(day);

        // Out of range would not trigger click event.
        if (CustomMonthView.this.isOutOfRange(mYear, mMonth, day)) {
            return;
        }

        // 3: switch to the daily calendar
        showCalendar(mCalendar.getTime(), 3);
        // The listener is optional and is told after the switch event has been posted.
        if (mOnDayClickListener != null) {
            mOnDayClickListener.onDayClick(CustomMonthView.this, new CalendarDay(mYear, mMonth, day));
        }
    }

    private void showCalendar(Date date, int calendarType) {
        // The event goes to the default EventBus, so the subscribers registered there decide how
        // to switch.
        SwitchCalendarEvent event = new SwitchCalendarEvent(calendarType);
        event.setCalendarDay(CalendarDay.from(date));
        EventBus.getDefault().post(event);
    }

    private String getWeekDayLabel(Calendar dayLabel){
        return mWeekNames[dayLabel.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public void setMinDate(Calendar minDate){
        mMinDate = minDate;
    }

    public Calendar getMinDate(){
        return mMinDate;
    }

    public void setMaxDate(Calendar maxDate) {
        mMaxDate = maxDate;
    }

    public Calendar getMaxDate() {
        return mMaxDate;
    }

    public void setSelectableDays(Calendar[] selectableDays){
        // Sorted in place by time, since Calendar is Comparable; isSelectable relies on this order
        // to stop early.
        Arrays.sort(selectableDays);
        this.selectableDays = selectableDays;
    }

    public Calendar[] getSelectableDays(){
        return selectableDays;
    }

    public boolean isOutOfRange(int year, int month, int day){
        if(selectableDays != null){
            return !isSelectable(year, month, day);
        }
        else {
            if(isBeforeMin(year, month, day)){
                return true;
            }
            if(isAfterMax(year, month, day)){
                return true;
            }
        }
        return false;
    }

    private boolean isSelectable(int year, int month, int day){
        // Walks the ascending array comparing year, then month, then day: a later entry means the
        // date was passed over, so false; an earlier one moves on. For example 2024-03-05 against
        // [2024-03-01, 2024-03-09] skips the 1st, then returns false at the 9th.
        for (Calendar calendar : selectableDays) {
            if(year < calendar.get(Calendar.YEAR)){
                break;
            }
            if(year > calendar.get(Calendar.YEAR)){
                continue;
            }
            if(month < calendar.get(Calendar.MONTH)){
                return false;
            }
            if(month > calendar.get(Calendar.MONTH)){
                continue;
            }
            if(day < calendar.get(Calendar.DAY_OF_MONTH)){
                return false;
            }
            if(day > calendar.get(Calendar.DAY_OF_MONTH)){
                continue;
            }
            return true;
        }
        return false;
    }

    private boolean isBeforeMin(int year, int month, int day){
        // A null bound means no lower limit; otherwise the date is compared field by field, year
        // first.
        if(mMinDate == null){
            return false;
        }
        if(year < mMinDate.get(Calendar.YEAR)){
            return true;
        }
        if(year > mMinDate.get(Calendar.YEAR)){
            return false;
        }
        if(month < mMinDate.get(Calendar.MONTH)){
            return true;
        }
        if(month > mMinDate.get(Calendar.MONTH)){
            return false;
        }
        return day < mMinDate.get(Calendar.DAY_OF_MONTH);
    }

    private boolean isAfterMax(int year, int month, int day){
        // Mirror of isBeforeMin for the upper bound; null means no upper limit.
        if(mMaxDate == null){
            return false;
        }
        if(year > mMaxDate.get(Calendar.YEAR)){
            return true;
        }
        if(year < mMaxDate.get(Calendar.YEAR)){
            return false;
        }
        if(month > mMaxDate.get(Calendar.MONTH)){
            return true;
        }
        if(month < mMaxDate.get(Calendar.MONTH)){
            return false;
        }
        return day > mMaxDate.get(Calendar.DAY_OF_MONTH);
    }
}
