/*
 * Draws a month calendar as a 6-row, 7-column grid and hosts one inflated child view per day on
 * top of it. setMonthlyViewSetting and setCalendar must run before the first draw, because
 * dispatchDraw reads the settings, the start calendar and the holiday and colour lists that
 * setCalendar loads. onMeasure and onLayout size each cell to one seventh of the width and one
 * sixth of the height. onLayout also starts the first background stamp load, whose result replaces
 * the shown stamps and triggers a redraw. Each draw paints, per day, the background, the date
 * number, the rokuyo or week number and the stamp, then the children, then the grid lines.
 */
package jp.co.velbemex.android.elenote2.calendar.view.monthly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.DateColorUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.paints.MonthlyViewSetting;
import jp.co.velbemex.android.elenote2.calendar.util.RokuyoUtil;
import jp.co.velbemex.android.elenote2.seal.util.DailySealLoadThread;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * 月表示に表示するカスタムビュー
 * ここですべて描画するようにする。
 */
public class MonthlyGridView extends ViewGroup{

    /**
     * 最大週数（1ヶ月の行数）
     * デフォルトでは固定値（6行なのでこれで問題ないかと思う）
     */
    protected static final int DEFAULT_MAX_WEEKS = 6;
    /**
     * １週の日数
     */
    protected static final int DEFAULT_DAYS_IN_WEEK = 7;

    /**
     * Source of every Paint and weekday colour used in drawing; its Paint objects are mutated per
     * cell, for example their alpha.
     */
    MonthlyViewSetting mMonthlyViewSetting;

    //カレンダー表示設定
    CalendarViewRealmObject mCalendarViewRealmObject;

    //表示範囲
    Calendar mStartCalendar;
    /**
     * End of the shown range, passed as the upper bound to the holiday, colour, rokuyo and stamp
     * lookups.
     */
    Calendar mEndCalendar;
    //基準月のカレンダー
    Calendar mBaseCalendar;

    //祝日カラーリスト
    List<HolidayRealmObject> mHolidayRealmObjectList;

    /**
     * Per-date background colour overrides, walked in step with the drawn days through
     * mCurrentColorIndex.
     */
    List<ColorRealmObject> mColorRealmObjectList;

    /**
     * Stamp path per day, keyed by the same UTC day-start millis that dispatchDraw computes; each
     * path is also the key into mSealBitmaps.
     */
    HashMap<Long, String> mSealPathMap;
    /**
     * Bitmaps owned by this view: they are recycled when a newer load replaces them and when the
     * view is detached.
     */
    HashMap<String, Bitmap> mSealBitmaps;

    /**
     * Captured in onLayout and used only as the lengths of the grid lines.
     */
    int mViewHeight;
    int mViewWidth;

    /**
     * Pixel sizes read once from resources in init.
     */
    int DAY_TEXT_HEIGHT;
    int DAY_AREA_HEIGHT;
    int TODAY_STROKE_WIDTH;
    int DAY_TEXT_LEFT_MARGIN;

    /**
     * Forward-only cursors into the holiday and colour lists, reset to 0 at the start of every
     * dispatchDraw.
     */
    int mCurrentHolidayIndex;
    int mCurrentColorIndex;

    /**
     * Cell size from onLayout, for example a width of 1080 gives 1080 / 7 = 154; it stays 0 until
     * the first layout, and invalidateSeals checks for that.
     */
    int mItemWidth;
    int mItemHeight;

    RectF mTempRect;

    /**
     * Stays null until the first stamp load starts; onLayout uses the null to start that first
     * load only once.
     */
    DailySealLoadThread mDailySealLoadThread;

    /**
     * Incremented for each stamp load, so a finished load can tell whether a newer one has started
     * since.
     */
    int mSealLoadGeneration;

    public MonthlyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * getDimensionPixelOffset truncates each dimension to whole pixels.
     */
    private void init(){
        DAY_TEXT_HEIGHT = getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_text_height);
        DAY_AREA_HEIGHT = getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_height);
        TODAY_STROKE_WIDTH = getResources().getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);
        DAY_TEXT_LEFT_MARGIN = getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_left_margin);
    }

    /**
     * Both objects are read on every draw, so this must be called before the view is first drawn.
     */
    public void setMonthlyViewSetting(CalendarViewRealmObject calendarViewRealmObject, MonthlyViewSetting monthlyViewSetting) {
        mMonthlyViewSetting = monthlyViewSetting;
        mCalendarViewRealmObject = calendarViewRealmObject;
    }


    /**
     * Rebuilds the children for a new range. With a resource id of 0 no children are created, but
     * the holiday and colour lists are still loaded for the range.
     */
    public void setCalendar(Calendar startCalendar, Calendar endCalendar,
                            Calendar baseCalendar, OnClickListener listener, OnLongClickListener longClickListener, int calendarItemViewResId) {
        //Viewリセット
        removeAllViews();

        mStartCalendar = startCalendar;
        mEndCalendar = endCalendar;
        mBaseCalendar = baseCalendar;

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Cloned so that stepping through the days leaves mStartCalendar untouched.
        Calendar weekCalendar = (Calendar) mStartCalendar.clone();

        if (calendarItemViewResId != 0) {
            for (int i = 0 ; i < DEFAULT_MAX_WEEKS; i++) {
                for (int j = 0 ; j < DEFAULT_DAYS_IN_WEEK ; j++) {
                    final View view = inflater.inflate(calendarItemViewResId, this, false);
                    view.setOnClickListener(listener);
                    view.setOnLongClickListener(longClickListener);
                    addView(view);
                    // Each child is tagged with its own Date, one day after the previous one, so
                    // the click listeners can tell which day was tapped.
                    view.setTag(weekCalendar.getTime());
                    weekCalendar.add(Calendar.DATE, 1);
                }
            }
        }
        // 祝日・日付色の取得
        mHolidayRealmObjectList = HolidayUtil.getHolidaysFromLocalTime(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        // Both lists hold entries for the whole start-to-end range; dispatchDraw consumes them in
        // date order.
        mColorRealmObjectList = DateColorUtil.getColorsFromLocalTime(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
    }

    /**
     * スタンプを更新する。
     * 読み込み完了後、日付ごとのパスとBitmapを差し替えて再描画する。
     */
    public void invalidateSeals() {
        // Before the first layout the cell size is unknown, so no load starts; onLayout calls this
        // again while no load thread exists.
        if (mItemHeight == 0 || mItemWidth == 0) {
            return;
        }

        // Captured by the listener below and compared against the field when the load finishes.
        final int generation = ++mSealLoadGeneration;
        mDailySealLoadThread = new DailySealLoadThread(getContext(), mStartCalendar, mEndCalendar, mItemWidth, mItemHeight,
                mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject(),
                new DailySealLoadThread.OnDailySealLoadListener() {
                    @Override
                    public void onLoadFinished(HashMap<Long, String> sealPathMap, HashMap<String, Bitmap> sealBitmaps) {
                        // Only the most recently started load may replace the shown stamps.
                        if (generation != mSealLoadGeneration) {
                            return;
                        }
                        // When nothing was found and no stamps were ever shown, the swap and
                        // redraw are skipped. Once stamps exist, even an empty result replaces
                        // them so that removed stamps disappear.
                        if (sealPathMap.size() != 0 || mSealPathMap != null) {
                            HashMap<String, Bitmap> oldSealBitmaps = mSealBitmaps;
                            mSealPathMap = sealPathMap;
                            mSealBitmaps = sealBitmaps;
                            // The old bitmaps are recycled only after the fields point to the new
                            // maps, so the next draw looks up only the new bitmaps.
                            clearCacheBitmaps(oldSealBitmaps);
                            invalidate();
                        }
                    }
                });
        mDailySealLoadThread.start();
    }

    /**
     * Viewに格納し、使いまわるBitmapを削除する。
     */
    private void clearCacheBitmaps(HashMap<String, Bitmap> sealBitmaps) {
        // bitmapをメモリ上から破棄する。
        if (sealBitmaps != null) {
            // Removing through the iterator empties the map while walking it without a
            // ConcurrentModificationException.
            Iterator<String> sealBitmapsCacheKeyIte = sealBitmaps.keySet().iterator();
            while (sealBitmapsCacheKeyIte.hasNext()) {
                Bitmap bitmap = sealBitmaps.get(sealBitmapsCacheKeyIte.next());
                bitmap.recycle();
                sealBitmapsCacheKeyIte.remove();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once the bitmaps are recycled and removed, later lookups in dispatchDraw return null and
        // that stamp is skipped.
        super.onDetachedFromWindow();
        // bitmapをメモリ上から破棄する。
        clearCacheBitmaps(mSealBitmaps);

    }

    /**
     * 背景色や、各項目文字（日付や六曜など）を描画後
     * 基準ボックスライン（Grid）を描画</br>
     * {@inheritDoc}
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // Each draw walks the days from the start again, so the cursors must restart at the
        // beginning of the lists.
        mCurrentHolidayIndex = 0;
        mCurrentColorIndex = 0;
        // 月表示カレンダーのインスタンス
        Calendar weekCalendar = (Calendar) mStartCalendar.clone();
        // The UTC day-start millis of this calendar are compared for equality with the holiday,
        // colour and stamp dates, so those dates must use the same form.
        weekCalendar.setTimeZone(CalendarUtils.UTC_TIMEZONE);
        CalendarUtils.setToDayHead(weekCalendar);

        String[] rokuyoList = null;
        boolean showRokuyo = mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().isShowRokuyo();
        boolean showWeekNo = mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().isShowWeekNo();
        if (showRokuyo) {
            // One rokuyo entry per day from the start; rokuyoListIndex advances together with
            // weekCalendar.
            rokuyoList = RokuyoUtil.getRokuyoListFromUTCTime(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
        }

        int rokuyoListIndex = 0;

        for (int i = 0 ; i < DEFAULT_MAX_WEEKS; i++) {
            for (int j = 0 ; j < DEFAULT_DAYS_IN_WEEK ; j++) {
                // The one-pixel offset matches the offset onLayout applies to the children.
                int itemX = mItemWidth * j + 1;
                int itemY = mItemHeight * i + 1;

                boolean isHoliday = false;

                // 祝日判断
                if (mHolidayRealmObjectList != null) {
                    // Moves the holiday cursor to the first entry on or after this day before the
                    // equality check.
                    calcNextHolidayIndex(weekCalendar);
                    if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex
                            && mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate() == weekCalendar.getTimeInMillis()
                            && mHolidayRealmObjectList.get(mCurrentHolidayIndex).isOn()) {
                        isHoliday = true;
                    }
                }

                // 祝日の場合は0番の色を使う。
                int dayOfWeek = weekCalendar.get(Calendar.DAY_OF_WEEK);
                if (isHoliday) {
                    dayOfWeek = 0;
                }
                int backgroundColor = getDateBackgroundColor(weekCalendar, dayOfWeek);
                // 背景とりあえず描画
                drawBackgrounds(canvas, weekCalendar, itemX, itemY, itemX + mItemWidth + 1, itemY + mItemHeight, backgroundColor);

                Paint memoPaint = null;
                Paint rokuyoPaint = null;

                //祝日・曜日判定を行う。
                if (isHoliday) {
                    memoPaint = mMonthlyViewSetting.getDateNumberSundayTextPaint();
                    rokuyoPaint = mMonthlyViewSetting.getRokuyoSundayTextPaint();
                } else if (weekCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    memoPaint = mMonthlyViewSetting.getDateNumberSaturdayTextPaint();
                    rokuyoPaint = mMonthlyViewSetting.getRokuyoSaturdayTextPaint();
                } else if (weekCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    memoPaint = mMonthlyViewSetting.getDateNumberSundayTextPaint();
                    rokuyoPaint = mMonthlyViewSetting.getRokuyoSundayTextPaint();
                } else {
                    memoPaint = mMonthlyViewSetting.getDateNumberTextPaint();
                    rokuyoPaint = mMonthlyViewSetting.getRokuyoTextPaint();
                }

                // 今日判定を行う。
                boolean isToday = CalendarUtils.isToday(weekCalendar);
                if (isToday) {
                    memoPaint = mMonthlyViewSetting.getDateNumberTodayTextPaint();
                    rokuyoPaint = mMonthlyViewSetting.getRokuyoTodayTextPaint();
                }

                // 基準月と違う月の場合は透過率を変更する（今日判定より優先）
                setPaintAlpha(weekCalendar, memoPaint);
                setPaintAlpha(weekCalendar, rokuyoPaint);

                //日付エリア内で上下のセンタリング用＋１
                final int monthlyBaseBetweenPadding = (int) (((DAY_AREA_HEIGHT / 2) - ((memoPaint.descent() + memoPaint.ascent()) / 2))) + 1;
                String dateText = Integer.toString(weekCalendar.get(Calendar.DAY_OF_MONTH));
                canvas.drawText(dateText, itemX + DAY_TEXT_LEFT_MARGIN, itemY + monthlyBaseBetweenPadding, memoPaint);

                //マスの一番右上に周を表示する。
                if (showWeekNo && weekCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    String weekNoText = "W" + Integer.toString(weekCalendar.get(Calendar.WEEK_OF_YEAR));
                    canvas.drawText(weekNoText, itemX + mItemWidth - DAY_TEXT_LEFT_MARGIN, itemY + monthlyBaseBetweenPadding, rokuyoPaint);
                } else if (rokuyoList != null && rokuyoList.length > rokuyoListIndex) {
                    canvas.drawText(rokuyoList[rokuyoListIndex], itemX + mItemWidth - DAY_TEXT_LEFT_MARGIN, itemY + monthlyBaseBetweenPadding, rokuyoPaint);
                }

                //スタンプがある場合には、描画する。
                if (mSealPathMap != null) {
                    // Looked up by the same UTC day-start millis that are used for the holiday
                    // match.
                    String sealPath = mSealPathMap.get(weekCalendar.getTimeInMillis());
                    if (!TextUtils.isEmpty(sealPath)) {
                        // 右下に表示
                        Bitmap bitmap = mSealBitmaps.get(sealPath);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Anchors the stamp at the bottom-right corner. For example, a 60x60
                            // bitmap in a 154x200 cell is drawn 94 pixels right and 140 pixels
                            // down from the cell origin.
                            int imageY = itemY + (mItemHeight - bitmap.getHeight());
                            canvas.drawBitmap(bitmap, itemX + (mItemWidth - bitmap.getWidth()), imageY, mMonthlyViewSetting.getSealPaint());
                        }
                    }
                }
                // rokuyoListIndex advances on every cell, including Mondays that show a week
                // number, so it stays aligned with the date.
                weekCalendar.add(Calendar.DATE, 1);
                rokuyoListIndex ++;
            }
        }

        //内Viewの描画処理
        super.dispatchDraw(canvas);

        //dispatchDrawの後の方が上に描画されるので、
        //最後にグリッド線を描画する。

        //intervalの境線
        for (int i = 0 ; i <= 6 ; i++) {
            //縦ボックス
            canvas.drawLine(mItemWidth * i, 0,
                            mItemWidth * i, mViewHeight,
                            mMonthlyViewSetting.getGridVerticalLinePaint());
        }
        // Together with the loop above, this draws seven vertical lines at multiples of mItemWidth
        // and six horizontal lines, at the top of each row. They are drawn after the children so
        // that they appear on top.
        for (int i = 0 ; i <= 5 ; i++) {
            //横ボックス
            canvas.drawLine(0, mItemHeight * i,
                            mViewWidth , mItemHeight * i,
                            mMonthlyViewSetting.getGridHorizontalLinePaint());
        }
        LogUtil.logDebug();
    }

    /**
     * 日付背景色を取得する。
     * 日付ごとの色＞曜日色（祝日含む）の順で判定を行う。
     */
    private int getDateBackgroundColor(Calendar dateCalendar, int dayOfWeek) {
        //カラーの上書き 日付ごとの色＞曜日色
        int backgroundColor = mMonthlyViewSetting.getDayOfWeekColor(dayOfWeek);
        // A per-date colour is used only when its entry falls on exactly this day and its value is
        // not 0; 0 equals Color.TRANSPARENT and means no override.
        if (mColorRealmObjectList != null) {
            calcNextColorIndex(dateCalendar);
            if (mColorRealmObjectList.size() > mCurrentColorIndex
                    && mColorRealmObjectList.get(mCurrentColorIndex).getDate() == dateCalendar.getTimeInMillis()
                    && mColorRealmObjectList.get(mCurrentColorIndex).getColor() != 0) {
                backgroundColor = mColorRealmObjectList.get(mCurrentColorIndex).getColor();
            }
        }
        return backgroundColor;
    }

    /**
     * Requires the list to be in ascending date order. The cursor skips entries before the given
     * day and never moves back, so one pass over 42 days touches each entry a bounded number of
     * times. For example, with entries on day 1 and day 5, asking for day 3 stops at index 1.
     */
    private void calcNextHolidayIndex(Calendar dateCalendar) {
        if (mHolidayRealmObjectList == null) {
            return;
        }
        if (mHolidayRealmObjectList.size() > mCurrentHolidayIndex) {
            long timeInMillis = dateCalendar.getTimeInMillis();
            for (;;) {
                long holidayMillis = mHolidayRealmObjectList.get(mCurrentHolidayIndex).getDate();

                if (holidayMillis >= timeInMillis) {
                    break;
                }

                mCurrentHolidayIndex ++;
                if (mHolidayRealmObjectList.size() <= mCurrentHolidayIndex){
                    // Past the end, the cursor is clamped to the last index so that get() stays in
                    // range; the caller's equality check then fails for any later day.
                    mCurrentHolidayIndex = mHolidayRealmObjectList.size() - 1;
                    break;
                }
            }
        }
    }

    /**
     * Same forward-only walk as calcNextHolidayIndex, over the per-date colour list.
     */
    private void calcNextColorIndex(Calendar dateCalendar) {
        if (mColorRealmObjectList == null) {
            return;
        }
        if (mColorRealmObjectList.size() > mCurrentColorIndex) {
            long timeInMillis = dateCalendar.getTimeInMillis();
            for (;;) {
                long millis = mColorRealmObjectList.get(mCurrentColorIndex).getDate();

                if (millis >= timeInMillis) {
                    break;
                }

                mCurrentColorIndex ++;
                if (mColorRealmObjectList.size() <= mCurrentColorIndex){
                    mCurrentColorIndex = mColorRealmObjectList.size() - 1;
                    break;
                }
            }
        }
    }

    /**
     * 基準月とのズレを見て、透過率を変更する。
     */
    private void setPaintAlpha(Calendar targetCalendar, Paint paint) {
        //基準月比較で、表示月設定
        if (mBaseCalendar.get(Calendar.MONTH) == targetCalendar.get(Calendar.MONTH)) {
            // Only the month field is compared; the six-week range spans at most three months, so
            // a year mismatch cannot arise within it.
            paint.setAlpha(255);
        } else {
            // 127 is about half of 255, so days outside the base month are drawn at roughly half
            // opacity.
            paint.setAlpha(127);
        }
    }

    /**
     * 背景矩形を描画する。
     * 背景色、今日判定などを描画する。
     */
    private void drawBackgrounds(Canvas canvas, Calendar bgTargetCalendar, int sx, int sy, int ex, int ey, int backgroundColor) {
        //背景色描画
        if (backgroundColor != Color.TRANSPARENT) {
            // Subtracting 1 from ex brings the right edge back to itemX + mItemWidth.
            mTempRect = new RectF(sx, sy, ex - 1, ey);
            mMonthlyViewSetting.getColorBackgroundPaint().setColor(backgroundColor);
            canvas.drawRect(mTempRect, mMonthlyViewSetting.getColorBackgroundPaint());
        }


        //今日判定
        boolean isToday = CalendarUtils.isToday(bgTargetCalendar);
        if (isToday) {
            // 余白を考慮したうえで、ストロークジャストで大きさを合わせる。
            mTempRect = new RectF(sx + 1, sy, ex -1 - TODAY_STROKE_WIDTH, ey - TODAY_STROKE_WIDTH/*strokewidth*/);
            canvas.drawRect(mTempRect, mMonthlyViewSetting.getTodayLinePaint());

            // 日付文字の背景を描画する。
            mTempRect = new RectF(sx + 1, sy, ex - 1  - TODAY_STROKE_WIDTH, sy + DAY_AREA_HEIGHT);
            // Fills the date-number strip, DAY_AREA_HEIGHT tall, at the top of today's cell.
            canvas.drawRect(mTempRect, mMonthlyViewSetting.getTodayBoxPaint());
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the children row by row, seven per row, in the order setCalendar added them.
        int childTop = 0;
        int childLeft = 0;

        final int childCount = getChildCount();
        for (int i = 0 ; i < childCount ; i++){

            final View view = getChildAt(i);

            final int childWidth = view.getMeasuredWidth();
            final int childHeight = view.getMeasuredHeight();
            //軸移動
            view.layout(childLeft + 1, childTop + 1, childLeft + childWidth + 1, childTop + childHeight + 1);
            childLeft += childWidth; //ｙ軸はプラスしない
            // After each seventh child (indices 6, 13, and so on) the next child starts a new row.
            if (i % 7 == 6){
                // 改行
                childLeft = 0;
                // The one-pixel grid offset is applied in layout(), as in dispatchDraw.
                childTop += childHeight;
            }
        }
        // Computed with the same divisions as onMeasure, so the drawn cells line up with the
        // measured children.
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mItemWidth = mViewWidth / 7;
        // 一日分の高さ算出
        mItemHeight = mViewHeight / 6;

        // Starts the first stamp load once the cell size is known; later loads are started only by
        // explicit invalidateSeals calls.
        if (mDailySealLoadThread == null) {
            invalidateSeals();
        }
    }

    /**
     * 一つの子供のViewのサイズを設定してMeasureする。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Takes the sizes from the specs whatever their mode, so the parent must supply a definite
        // width and height.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        // Integer division: for example, 1080 / 7 = 154, which leaves 2 pixels unused at the
        // right.
        int childWidth = width / 7;
        int childHeight = height / 6;

        setMeasuredDimension(width, height);

        final int childCount = getChildCount();
        for (int i = 0 ; i < childCount ; i++){
            //particalViewの幅の1/7の大きさを指定する。
            final View view = this.getChildAt(i);
            // Each child is forced to exactly one cell size, whatever its own layout parameters
            // say.
            view.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }

    }

}
