/*
 * Draws the week-by-period timetable grid. setTimetable records the day and period counts and,
 * when a listener is given, adds one clickable cell per slot tagged with its position. onMeasure
 * and onLayout size the cells and place them row by row. dispatchDraw paints each assigned
 * subject's tint, color bar, name and location beneath the cells, then draws the grid lines over
 * them. Cell sizes and the text width limit come from onLayout or setDummyLayoutSize and are read
 * during drawing, and setTimetable must run before measuring because the counts are divisors.
 */
package jp.co.velbemex.android.timetablelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import jp.co.velbemex.android.timetablelib.R;
import jp.co.velbemex.android.timetablelib.realm.FrameTimetableRealmObject;
import jp.co.velbemex.android.timetablelib.realm.TimetableRealmObject;
import jp.co.velbemex.android.timetablelib.temp.PositionInTimetable;

public class TimetableGridView extends ViewGroup {

    /**
     * Column count (days) and row count (periods), both from setTimetable; they divide sizes in
     * onMeasure, onLayout and setDummyLayoutSize, so a zero value throws ArithmeticException.
     */
    int mDayInWeek;
    int mHourInDay;
    int mViewWidth;
    int mViewHeight;
    /**
     * Pixel size of one cell: the view size divided by the counts, with integer truncation.
     */
    int mItemWidth;
    int mItemHeight;
    TimetableRealmObject mTimetable;
    /**
     * Widest text, in pixels, that fits in a cell beside the color bar, i.e. mItemWidth minus
     * SUBJECT_COLOR_WIDTH.
     */
    int mStringMaxWidth;
    int SUBJECT_NAME_TEXT_HEIGHT;
    int SUBJECT_PLACE_TEXT_HEIGHT;
    int SUBJECT_COLOR_WIDTH;

    public TimetableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        SUBJECT_COLOR_WIDTH = getResources().getDimensionPixelOffset(R.dimen.timetable_subject_line_color_width);
        SUBJECT_NAME_TEXT_HEIGHT = getResources().getDimensionPixelOffset(R.dimen.timetable_subject_name_height);
        SUBJECT_PLACE_TEXT_HEIGHT = getResources().getDimensionPixelOffset(R.dimen.timetable_subject_place_height);
    }

    /**
     * 時間割データを設定し、Viewを時間割と同じ日数と時数ぶん追加します。
     * Viewのクリックイベントは、Tagに登録された『時間割の曜日と時数』の情報から、
     * 該当したセルが押されたかを判断し、通知されます。
     * @param timetable 時間割データ
     * @param listener クリック時に呼び出されるリスナ
     */
    public void setTimetable(TimetableRealmObject timetable, OnClickListener listener) {
        // Clears the previous cells so that repeated calls do not stack children.
        removeAllViews();
        mDayInWeek = timetable.getDays();
        mHourInDay = timetable.getTimeCount();
        mTimetable = timetable;
        // With a null listener only the data and counts are kept: no cells are added, and the grid
        // shows only what dispatchDraw paints.
        if(listener == null) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Periods form the outer loop and days the inner, so children are added row by row, which
        // onLayout relies on; with 5 days, child 7 is day 2 of period 1.
        for(int hour = 0; hour < mHourInDay; hour++) {
            for(int day = 0; day < mDayInWeek; day++) {
                View item = inflater.inflate(R.layout.view_subject_item, this, false);
                item.setOnClickListener(listener);
                addView(item);
                // The tag's day is the display column, not the stored day number; for seven-day
                // timetables the click listener undoes the shift applied in dispatchDraw.
                item.setTag(new PositionInTimetable(day, hour));
            }
        }
    }

    // NOTE: 水平線・垂直線はonDrawで描画すると、子Viewによる描画のあとに
    //       上書きしてしまうのでdispatchDrawで対応する。　
    @Override
    public void dispatchDraw(Canvas canvas) {
        // 設定されたデータ情報から、時間割に配置された科目の色帯、科目名、科目場所を描画
        canvas.drawColor(Color.TRANSPARENT);
        if (mTimetable.getTimetable() != null) {
            for (int i = 0; i < mTimetable.getTimetable().size(); i++) {

                // Only entries with a subject are painted; empty slots show just the cell view and
                // the lines.
                if (mTimetable.getTimetable().get(i).getSubject() != null) {

                    FrameTimetableRealmObject ft = mTimetable.getTimetable().get(i);
                    int day = ft.getDayNumber();
                    int hour = ft.getTimeNumber();
                    //　もし７曜日ならば週変わりの対応（時限表では日曜⇒土曜の順で表示したい）
                    if(mTimetable.getDays() == 7) {
                        // With seven days the stored day moves one column right and 6 wraps to
                        // column 0, so stored 6 draws in column 0 and stored 0 in column 1.
                        if(++day > 6) day = 0;
                    }
                    // The +1 offset lines the fills up with the grid lines, which are drawn at the
                    // same +1 positions.
                    int left = mItemWidth * (day) + 1;
                    int top = mItemHeight * hour + 1;
                    // 色帯の描画
                    if (mTimetable.getTimetable().get(i).getSubject().getColor() != null) {

                        // 科目の色情報を元に、セル背景の薄色を決定する    
                        Paint paint_subject_bg = new Paint();
                        // An alpha of 25 out of 255 gives the whole cell a faint tint of the
                        // subject color; the opaque bar is then drawn over its left
                        // SUBJECT_COLOR_WIDTH pixels.
                        paint_subject_bg.setColor(ColorUtils.setAlphaComponent(
                                ft.getSubject().getColor(), 25));
                        paint_subject_bg.setStyle(Paint.Style.FILL);
                        canvas.drawRect(left, top, left + mItemWidth, top + mItemHeight, paint_subject_bg);

                        // 色帯の描画    
                        Paint paint_subject = new Paint();
                        paint_subject.setAntiAlias(true);
                        paint_subject.setColor(ft.getSubject().getColor());
                        canvas.drawRect(left, top, left + SUBJECT_COLOR_WIDTH, top + mItemHeight, paint_subject);

                    }
                    // 科目名の描画
                    if (!ft.getSubject().getName().isEmpty()) {

                        // Text is centred horizontally by subtracting half its measured width; the
                        // name's baseline sits at the cell's vertical middle and the location's
                        // one SUBJECT_PLACE_TEXT_HEIGHT lower.
                        float x = (float) (left + mItemWidth / 2);
                        float y = (float) (top + mItemHeight / 2);

                        Paint paint_subject_name = new Paint();
                        paint_subject_name.setAntiAlias(true);
                        paint_subject_name.setTextSize(SUBJECT_NAME_TEXT_HEIGHT);
                        paint_subject_name.setColor(ContextCompat.getColor(getContext(), R.color.black));

                        String drawText = checkAndSplitText(
                                mTimetable.getTimetable().get(i).getSubject().getName(),
                                paint_subject_name);
                        canvas.drawText(drawText,
                                x - (paint_subject_name.measureText(drawText) / 2), y, paint_subject_name);
                    }
                    // 科目の場所名の描画
                    if (!ft.getSubject().getLocation().isEmpty()) {

                        float x = (float) (left + mItemWidth / 2);
                        float y = (float) (top + mItemHeight / 2);

                        Paint paint_subject_place = new Paint();
                        paint_subject_place.setAntiAlias(true);
                        paint_subject_place.setTextSize(SUBJECT_PLACE_TEXT_HEIGHT);
                        paint_subject_place.setColor(ContextCompat.getColor(getContext(), R.color.timetable_location_color));

                        String drawText = checkAndSplitText(
                                mTimetable.getTimetable().get(i).getSubject().getLocation(),
                                paint_subject_place);
                        canvas.drawText(drawText,
                                x - (paint_subject_place.measureText(drawText) / 2),
                                y + SUBJECT_PLACE_TEXT_HEIGHT, paint_subject_place);
                    }
                }
            }
        }
        // The children draw here, after the subject fills and text, so that painting lies beneath
        // the cell views while the lines drawn next lie on top.
        super.dispatchDraw(canvas);

        // 垂直線の描画
        Paint paintVertical = new Paint();
        paintVertical.setAntiAlias(true);
        paintVertical.setColor(ContextCompat.getColor(getContext(), R.color.gray9));
        for (int i = 0; i <= mDayInWeek - 1; i++) {

            // One line per column at its left edge, x = 1, w + 1 and so on; with 5 columns of
            // 100px that is 1, 101, 201, 301 and 401, with none at the right edge.
            canvas.drawLine(mItemWidth * i + 1, 0, mItemWidth * i + 1, mViewHeight, paintVertical);
        }

        Paint paintHorizontal = new Paint();
        paintHorizontal.setAntiAlias(true);
        paintHorizontal.setColor(ContextCompat.getColor(getContext(), R.color.gray14));

        // 水平線の描画
        for (int i = 1; i <= mHourInDay - 1; i++) {

            // Only the mHourInDay - 1 inner row borders are drawn, so with 6 periods there are 5
            // lines and none at the top or bottom edge.
            canvas.drawLine(0, mItemHeight * i + 1, mViewWidth , mItemHeight * i + 1, paintHorizontal);
        }
    }

    /**
     * 矩形内に収まる様に文字列を減らして描画する処理
     * */
    private String checkAndSplitText(String drawString, Paint paint) {

        // Tries prefixes from length - 1 down to 0 and keeps the first whose width is at most
        // mStringMaxWidth, so a too-wide "Mathematics" may come back as "Mathemat". No ellipsis is
        // added, and when mStringMaxWidth is zero or more the empty prefix always fits, so the
        // loop stops there at the latest.
        float textWidth = paint.measureText(drawString);
        String result = drawString;

        // 文字列長が矩形の幅を超えている場合のみ短縮処理を行う。
        // 矩形幅期待値:一コマの横幅（mItemWidth）- 科目色の描画幅（SUBJECT_COLOR_WIDTH）
        if (mStringMaxWidth < textWidth) {

            for (int i = drawString.length() - 1; i >= 0; i--) {

                boolean isMeauseTextLength = true;
                //TODO:　このロジックでトーフが表示されないか要確認・・・
                String substring = drawString.substring(0, i);
                if (paint.measureText(substring) <= mStringMaxWidth) {

                    isMeauseTextLength = false;
                    result = substring;
                }
                if (!isMeauseTextLength) {

                    break;
                }
            }
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children left to right and wraps after every mDayInWeek of them, matching the
        // row-major order used by setTimetable.
        int childCount = getChildCount();
        int curHeight = 0;
        int curWidth = 0;
        for(int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // Children sit 1px right of the vertical lines. Each finished row moves down by childH,
            // so rows stay aligned with the drawn grid.
            child.layout(curWidth + 1, curHeight, curWidth + childW + 1, curHeight + childH);
            curWidth += childW;
            // True for the last column of a row, so with 5 days the row advances after children 4,
            // 9, 14 and so on.
            if(i % mDayInWeek == mDayInWeek -1) {
                curHeight += childH;
                curWidth = 0;
            }
        }
        // Sizes are taken from the laid-out view after the children are placed; dispatchDraw and
        // checkAndSplitText read these values.
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mItemWidth = mViewWidth / mDayInWeek;
        mItemHeight = mViewHeight / mHourInDay;
        mStringMaxWidth = mItemWidth - SUBJECT_COLOR_WIDTH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child is measured to exactly one cell, so 700px across 7 days gives 100px; the
        // group itself takes the full spec size whatever the spec mode.
        int itemWidth = width / mDayInWeek;
        int itemHeight = height / mHourInDay;
        setMeasuredDimension(width, height);
        int childCount = getChildCount();
        for(int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Fills the same size fields as onLayout from a given width and height instead of the laid-out
     * size; setTimetable must have set the counts first.
     */
    public void setDummyLayoutSize(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        mItemWidth = mViewWidth / mDayInWeek;
        mItemHeight = mViewHeight / mHourInDay;
        mStringMaxWidth = mItemWidth - SUBJECT_COLOR_WIDTH;
    }
}
