/*
 * Lets the user toggle months for a yearly recurrence rule, shown as twelve buttons in a grid of
 * four columns and three rows. Labels are a number plus a suffix string under a Japanese locale,
 * or entries of the month_names array otherwise. setStartCal and setDefaultByMonth preselect
 * buttons, and getbymonth returns the selected months as 1-based numbers, with child index i
 * standing for month i+1. onLayout places children from their measured heights, so it relies on
 * onMeasure having run first.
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
import jp.co.velbemex.android.utillib.LocaleUtil;

/**
 * 繰り返し作成　月選択View
 */
public class CustomRruleYearView extends ViewGroup {
    int mMarginSize;
    private Calendar mStartCal;

    public CustomRruleYearView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Unlike the weekday view, the margin is not doubled here; it is used both as the gap at
        // each button's right edge and as the gap between rows.
        mMarginSize = context.getResources().getDimensionPixelSize(R.dimen.event_rrule_monthdaytext_margin);

        String[] names = getContext().getResources().getStringArray(R.array.month_names);
        for (int row = 0; row < 12; row++) {
            Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.btn_selectable_basic);
            SelectableTextView stv = new SelectableTextView(getContext());
            if (LocaleUtil.isJapanese()) {
                // For example, row 2 produces "3" followed by the month_prefix string.
                stv.setText(Integer.toString(row+1) + getContext().getString(R.string.month_prefix));
            } else {
                stv.setText(names[row]);
            }
            stv.setBackground(dr);
            stv.setGravity(Gravity.CENTER);
            stv.setOnClickListener(mOnClickListener);
            stv.setTextColor(Color.BLACK);
            addView(stv);
        }
    }

    /**
     * 開始日付（初期選択用）
     */
    public void setStartCal(Calendar startCal) {
        mStartCal = startCal;
        // Calendar.MONTH is zero-based, so it indexes the children directly; buttons that are
        // already selected stay selected.
        getChildAt(mStartCal.get(Calendar.MONTH)).setSelected(true);
    }

    /**
     * 初期の選択月を設定
     */
    public void setDefaultByMonth(int[] bymonth) {
        // A null array keeps the current selection, while any non-null array clears all twelve
        // buttons first.
        if (bymonth == null) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.setSelected(false);
        }
        for (int i = 0; i < bymonth.length; i++) {
            // Month numbers are expected to be 1 to 12, and each one maps to child value minus
            // one.
            getChildAt(bymonth[i] - 1).setSelected(true);
        }
    }

    /**
     * 選択されている月の取得
     */
    public int[] getbymonth() {
        // This works in two passes: it counts first, then fills an exact-size array in ascending
        // month order; when nothing is selected the result is null.
        int selectedCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.isSelected()) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            return null;
        } else {
            int[] results = new int[selectedCount];
            int index = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v.isSelected()) {
                    // Adding one restores the 1-based month, so selecting March and December
                    // yields {3, 12}.
                    results[index] = i + 1;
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
            // For example, child 6 is in row 1, column 2; with item width 100 and margin 4 it
            // spans x 200 to 296, and its top is one button height plus 4.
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
        int heightSize = 0;

        // Each button gets an exact width of a quarter of the available width minus the margin,
        // and a wrap-content height within the parent's height spec.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width/columnCount - mMarginSize, MeasureSpec.EXACTLY);
        int childHeightSpec = this.getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
            heightSize = getChildAt(i).getMeasuredHeight();
        }

        // The height covers three rows of buttons plus five margins, while the width takes the
        // full spec size unchanged.
        int height = resolveSize(heightSize * 3 + mMarginSize * 5, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
        }
    };
}
