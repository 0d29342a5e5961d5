/*
 * Column beside the grid listing each period. setFrameTime adds one row per period showing begin
 * time, period number and end time. onMeasure gives each row the full width and an equal share of
 * the height, onLayout stacks the rows top to bottom, and dispatchDraw draws a separator at each
 * row's top edge. Line positions are recomputed in onLayout, so setFrameTime alone uses whatever
 * size was last laid out.
 */
package jp.co.velbemex.android.timetablelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.realm.RealmList;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.realm.TimeFrameRealmObject;
import jp.co.velbemex.android.timetablelib.util.TimetableUtil;

public class TimetableSideView extends ViewGroup {

    private int mHourInDay;
    private int mViewWidth;
    private int mViewHeight;
    private int mItemWidth;
    private int mItemHeight;
    private RealmList<TimeFrameRealmObject> mFrameTimeList;

    public TimetableSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 時間割データに従い、時間割の時数ぶん、時間枠Viewを追加します。
     * @param frameTimeList 時間枠データ
     * @param hourInDay 1日の時数
     */
    public void setFrameTime(RealmList<TimeFrameRealmObject> frameTimeList, int hourInDay) {
        removeAllViews();
        mHourInDay = hourInDay;
        // mViewWidth and mViewHeight stay zero until the first layout, so before then these values
        // are zero and onLayout replaces them.
        mItemWidth = mViewWidth;
        mItemHeight = mViewHeight / hourInDay;
        mFrameTimeList = frameTimeList;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for(int i = 0; i < mHourInDay; i++) {
            ViewGroup ll = (ViewGroup) inflater.inflate(R.layout.view_timetable_side_item, this, false);
            // frameTimeList must hold at least hourInDay entries; entry i fills row i, which is
            // labelled i + 1.
            TimeFrameRealmObject frametime = mFrameTimeList.get(i);
            // The row's first three children are read as TextViews: begin time, period number and
            // end time, in that order.
            TextView tv = (TextView) ll.getChildAt(0);
            tv.setText(TimetableUtil.intTimeToString(frametime.getBeginTime()));
            tv = (TextView) ll.getChildAt(1);
            tv.setText(String.valueOf(i + 1));
            tv = (TextView) ll.getChildAt(2);
            tv.setText(TimetableUtil.intTimeToString(frametime.getEndTime()));
            addView(ll);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gray14));
        for (int i = 0; i <= mHourInDay - 1; i++) {
            // Lines at y = 1, h + 1 and so on mark each row's top edge, including the top of the
            // view, and are drawn after the children so they lie on top.
            canvas.drawLine(0, mItemHeight * i + 1, mViewWidth, mItemHeight * i + 1, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int curHeight = 0;
        int curWidth = 0;
        for(int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // Rows stack vertically; the 1px x offset matches the grid's cell offset.
            child.layout(curWidth + 1, curHeight, curWidth + childW + 1, curHeight + childH);
            curHeight += childH;
        }
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mItemWidth = mViewWidth;
        mItemHeight = mViewHeight / mHourInDay;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height is split evenly with truncation, so 605px over 6 periods gives 100px rows and 5px
        // left below; setFrameTime must run first, since mHourInDay is the divisor.
        int itemHeight = height / mHourInDay;
        setMeasuredDimension(width, height);
        int childCount = getChildCount();
        for(int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
    }
}
