/*
 * Lets the user toggle weekdays for a weekly recurrence rule, shown as seven circular buttons laid
 * out four per row, so a second row holds the last three. The constructor creates the buttons in
 * label order, and each button toggles its own selected state on click. setStartCal and
 * setDefaultByDay preselect buttons, and getByDay reads the selection back as EventRecurrence day
 * values. Child index stands for the weekday position, so callers convert through EventRecurrence
 * in both directions. onLayout reuses each child's measured height, so it depends on onMeasure
 * having run first.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.util.EventRecurrence;

/**
 * 繰り返し作成　曜日選択View
 */
public class CustomRruleWeekView extends ViewGroup {
    int mMarginSize;
    private Calendar mStartCal;

    public CustomRruleWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The doubled margin serves both as the gap at each button's right edge and as the
        // vertical gap between rows.
        mMarginSize = context.getResources().getDimensionPixelSize(R.dimen.event_rrule_monthdaytext_margin) * 2;

        String[] headerWeekNames = context.getResources().getStringArray(R.array.header_week_names);
        for (int row = 0; row < 7; row++) {
            Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.btn_circle);
            SelectableTextView stv = new SelectableTextView(getContext());
            stv.setText(headerWeekNames[row]);
            stv.setBackground(dr);
            stv.setGravity(Gravity.CENTER);
            stv.setTextColor(Color.BLACK);
            // mOnClickListener is a field initializer, so it is already set when the constructor
            // body runs here, after super.
            stv.setOnClickListener(mOnClickListener);
            addView(stv);
        }
    }

    /**
     * 開始日付（初期選択用）
     */
    public void setStartCal(Calendar startCal) {
        mStartCal = startCal;
        // Calendar.DAY_OF_WEEK runs from 1 to 7, so subtracting one gives child index 0 to 6;
        // buttons that are already selected stay selected.
        getChildAt(mStartCal.get(Calendar.DAY_OF_WEEK) - 1).setSelected(true);
    }

    /**
     * 初期の選択曜日を設定
     */
    public void setDefaultByDay(int[] byDay) {
        // A null array keeps the current selection, while any non-null array, even an empty one,
        // clears every button first.
        if (byDay == null) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.setSelected(false);
        }
        for (int i = 0; i < byDay.length; i++) {
            // The converted value is used directly as a child index, so it must fall within 0 to
            // 6.
            getChildAt(EventRecurrence.day2TimeDay(byDay[i])).setSelected(true);
        }
    }

    /**
     * 選択されている曜日を取得(繰り返しルール動作設定用）
     */
    public int[] getByDay() {
        // Counting first lets the result array be sized exactly, and the values come out in
        // child-index order.
        int selectedCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.isSelected()) {
                selectedCount++;
            }
        }
        // When nothing is selected the result is null rather than an empty array.
        if (selectedCount == 0) {
            // null を返す
            return null;
        } else {
            int[] results = new int[selectedCount];
            int index = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v.isSelected()) {
                    // i+1 turns the index back into a DAY_OF_WEEK-style number before conversion,
                    // mirroring setStartCal.
                    results[index] = EventRecurrence.calendarDay2Day(i+1);
                    index++;
                }
            }
            return results;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        final int columnCount = 4;    // 1行に表示できる数
        final int itemWidth = getMeasuredWidth() / columnCount;

        for (int i = 0; i < count; i++) {
            final int row = i / columnCount;
            // With a measured width of 400 and mMarginSize 8, itemWidth is 100; child 5 sits in
            // row 1, column 1, spans x 100 to 192 and starts one button height plus 8 from the
            // top.
            final int top = row * getChildAt(i).getMeasuredHeight() + row * mMarginSize;
            final int left = (i % columnCount) * itemWidth;
            final int bottom = top + getChildAt(i).getMeasuredHeight();
            final int right = left + itemWidth - mMarginSize;
            getChildAt(i).layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        final int count = getChildCount();
        final int columnCount = 4;
        int size;
        int heightSize = 0;

        // The button side is the column width less the margin, capped by the radius dimension; for
        // width 400 and margin 8 that is 92, or the dimension if it is smaller.
        int textHeight = size = Math.min(width /columnCount - mMarginSize, getResources().getDimensionPixelOffset(R.dimen.event_rrule_week_button_radius));

        int childHeightSpec = MeasureSpec.makeMeasureSpec(textHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < count; i++) {
            // The same exact spec is passed for width and height, which makes every button square.
            getChildAt(i).measure(childHeightSpec, childHeightSpec);
            heightSize = getChildAt(i).getMeasuredHeight();
        }

        width = resolveSize(size * columnCount + mMarginSize * columnCount, widthMeasureSpec);
        // The height covers two rows plus two margins, and the width asks for four buttons plus
        // four margins.
        int height = resolveSize(heightSize * 2 + mMarginSize * 2, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
        }
    };
}
