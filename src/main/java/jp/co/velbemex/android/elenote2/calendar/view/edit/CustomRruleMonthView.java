/*
 * Shows the 31 days of a month as toggleable cells in a seven-column grid and converts the
 * selection to and from a bymonthday array. setStartCal gives the initial selection,
 * setDefaultByMonthDay replaces it, and getByMonthDay reads it back in ascending day order. Each
 * child's selected state is the only record of the choice.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;

public class CustomRruleMonthView extends ViewGroup {
    int mMarginSize;                // 余白サイズ
    private Calendar mStartCal;
    /**
     * Each tap flips the cell's selected state, so any number of days can be chosen at once.
     */
    View.OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isSelected = v.isSelected();
            v.setSelected(! isSelected);
        }
    };

    public CustomRruleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = context.getResources();
        mMarginSize = resources.getDimensionPixelSize(R.dimen.event_rrule_monthdaytext_margin);

        // Child index i shows day i + 1, and every other method relies on this index-to-day
        // mapping.
        for (int i = 0; i < 31; i++) {
            Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.btn_selectable_basic);

            SelectableTextView v = new SelectableTextView(getContext());
            v.setText( Integer.toString(i + 1) );
            v.setBackground(background);
            v.setGravity(Gravity.CENTER);
            v.setOnClickListener(mOnClickListener);
            v.setTextColor(Color.BLACK);

            addView(v);
        }
    }

    public void setStartCal(Calendar startCal) {
        mStartCal = startCal;

        // 開始日をデフォルト選択日にする
        getChildAt(startCal.get(Calendar.DAY_OF_MONTH) - 1).setSelected(true);
    }

    /**
     * A null array keeps the current selection. Otherwise every cell is cleared and only the
     * listed days are selected; for example, {1, 15} selects children 0 and 14.
     */
    public void setDefaultByMonthDay(int[] bymonthday) {
        if (bymonthday == null) return;

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }

        for (int i = 0; i < bymonthday.length; i++) {
            getChildAt(bymonthday[i] - 1).setSelected(true);
        }
    }

    public int[] getByMonthDay() {
        // A first pass counts the selected cells to size the array. The method returns null when
        // none is selected, so callers must check for it.
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                count++;
            }
        }
        if (count == 0) return null;

        int idx = 0;
        int[] byMonthDay = new int[count];
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                // Days are stored in child order, so the array is ascending.
                byMonthDay[idx] = i + 1;
                idx++;
            }
        }

        return byMonthDay;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount     = getChildCount();
        int columnCount    = 7;
        int contentWidth   = getMeasuredWidth();

        // トータルの幅を元に、各列の幅を計算
        int columnWidth = contentWidth / columnCount;

        for (int i = 0; i < childCount; i++) {
            int row  = i / columnCount;
            // For example, with width 700 and margin 10, columns are 100 wide, so child 9 (day 10)
            // is in row 1, column 2, with left 200, right 290, and top equal to one cell height
            // plus 10.
            int top  = (row * getChildAt(i).getMeasuredHeight()) + (row * mMarginSize);
            int left = (i % columnCount) * columnWidth;

            int bottom = top + getChildAt(i).getMeasuredHeight();
            int right  = left + columnWidth - mMarginSize;

            getChildAt(i).layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int origChildCount = getChildCount();
        // Each cell is one seventh of the width minus the margin, which matches the right edge
        // computed in onLayout.
        int wmeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth / 7 - mMarginSize, MeasureSpec.EXACTLY);
        int hmeasureSpec = getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT);
        int childHeight = 0;

        for (int child = 0; child < origChildCount; child++) {
            getChildAt(child).measure(wmeasureSpec, hmeasureSpec);
            childHeight = getChildAt(child).getMeasuredHeight();
        }
        // 31 cells in 7 columns need 5 rows (four full rows hold 28), so the height is five cell
        // heights plus five margins. The last measured child's height stands for every row.
        int size = childHeight * 5 + mMarginSize * 5;

        int h = resolveSize(size, heightMeasureSpec);
        super.setMeasuredDimension(contentWidth, h);
    }
}
