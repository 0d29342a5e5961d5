/*
 * Draws event labels for a six-week, seven-day month grid onto a transparent widget canvas.
 * drawEventLabels derives cell size and per-cell label capacity from the canvas, resets the
 * occupancy grids, then places each label in the first free slot across all cells it spans. Labels
 * that find no slot are counted per cell and shown afterwards as a "+n" box. Colour and alpha are
 * set on paints owned by the view setting, so each label's paint changes persist into the next
 * draw call. setMonthlyLabelPositions must be called first, or nothing is drawn.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.MonthlyLabelPosition;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetTimetableViewSetting;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WidgetTimetableLabelDrawer {

	private Context mContext;
	private WidgetTimetableViewSetting mWidgetTimetableViewSetting;

	private int mViewHeight;
	private int mViewWidth;
	private float mCellHeight;
	private float mCellWidth;

	/**
	 * Overflow count per [row][col]: how many labels spanning that cell found no free slot.
	 */
	private int[][] mMaxedPositions;
	/**
	 * Occupancy per [row][col][slot], with slot in 0..mMaxItemCount-1.
	 */
	private boolean[][][] mDrawedPositions;

	/**
	 * Inset in pixels used on every edge of labels and overflow boxes.
	 */
	int TODAY_STROKE_WIDTH;

	private List<LabelPosition> mMonthlyLabelPositions;
	
	private int mMonthlyLabelHeight;
	private int mDateHeaderAreaHeight;
	private int mMaxItemCount;

	private int mEventLabelPointWidth;
	private int mEventLabelPaddingLeft;
	private int mEventLabelMargin;

	RectF mOverLabelRect = new RectF();
	RectF mEventLabelRect = new RectF();

	/**
	 * Set once in init to the start of the first day of the month current at construction, and
	 * used as the reference month for alpha.
	 */
	Calendar mBaseCalendar = Calendar.getInstance();


	public WidgetTimetableLabelDrawer(Context context, WidgetTimetableViewSetting widgetTimetableViewSetting) {
		mContext = context;
		mWidgetTimetableViewSetting = widgetTimetableViewSetting;

		init();
	}

	private void init() {
		int monthlyLabelHeightStandard = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_height);
		mMonthlyLabelHeight = WidgetUtil.getAdjustedFontSize(monthlyLabelHeightStandard, mWidgetTimetableViewSetting.getFontSize());
		mDateHeaderAreaHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_date_panel_title_height);
		TODAY_STROKE_WIDTH = mContext.getResources().getDimensionPixelOffset(R.dimen.calendar_today_background_stroke_width);

		mEventLabelPointWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_point_width);
		mEventLabelPaddingLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_text_padding_left);
		mEventLabelMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_margin);

		CalendarUtils.setToFirstDay(mBaseCalendar);
		CalendarUtils.setToDayHead(mBaseCalendar);
	}
	
	public void setMonthlyLabelPositions(List<LabelPosition> monthlyLabelPositions){
		mMonthlyLabelPositions = monthlyLabelPositions;
	}
	
	/**
	 * Draws the labels on the Canvas.
	 * @param canvas
	 */
	public void drawEventLabels(Canvas canvas){
		
		canvas.drawColor(Color.TRANSPARENT);

		if(mMonthlyLabelPositions == null){
			return;
		}
		
		mViewHeight = canvas.getHeight();
		mViewWidth = canvas.getWidth();

		// セルの幅と高さの計算
		mCellWidth = (float)mViewWidth / 7;
		mCellHeight = (float)mViewHeight / 6;

		//一度に表示できるラベル数の計算
		mMaxItemCount = (int)(((mCellHeight - mDateHeaderAreaHeight - TODAY_STROKE_WIDTH - 1) / (mMonthlyLabelHeight + mEventLabelMargin)));

		// With no slot available, nothing beyond the transparent fill is drawn; drawOverIcon also
		// relies on mMaxedPositions, which is only created here.
		if(mMaxItemCount > 0){
			//ラベル描画位置作成
			mDrawedPositions = createDrawPositions(mMaxItemCount);
			
			drawEvents(canvas);
			// Runs after drawEvents because it reads the overflow counts that drawEvents fills in.
			drawOverIcon(canvas);
		}
	}

	private void drawOverIcon(Canvas canvas) {

		// Quarter of the inset cell width; the box starts three quarters in. Example: cell 100,
		// stroke 2 gives 24, so left = col*100 + 2 + 72.
		int iconWidth = (int)((mCellWidth - (TODAY_STROKE_WIDTH * 2)) / 4);
		for(int row = 0 ; row < 6 ; row++){
			// Places the box at the bottom of the cell, one label height plus the stroke above the
			// next row.
			int labelTop = (int)(((row + 1) * mCellHeight) - mMonthlyLabelHeight) - TODAY_STROKE_WIDTH;
			int labelBottom = getLabelBottom(labelTop);
			for(int col = 0 ; col < 7 ; col++){
				if(mMaxedPositions[row][col] > 0){
					int left = (int)(col * mCellWidth + TODAY_STROKE_WIDTH + (iconWidth * 3));
					int right = (int)(((col + 1) * mCellWidth) - TODAY_STROKE_WIDTH) + 1;
					mOverLabelRect.set(left, labelTop, right, labelBottom);
					canvas.drawRect(mOverLabelRect, mWidgetTimetableViewSetting.getEventOverBackgroundPaint());
					canvas.drawRect(mOverLabelRect, mWidgetTimetableViewSetting.getEventOverBackgroundBorderPaint());

					// Centres the text vertically: half the label height minus half of (descent +
					// ascent), where ascent is negative.
					int baseLine = (int)((mMonthlyLabelHeight / 2) - ((mWidgetTimetableViewSetting.getEventOverLabelPaint().descent() + mWidgetTimetableViewSetting.getEventOverLabelPaint().ascent()) / 2.0f)) + 1;
					
					int count = mMaxedPositions[row][col];
					// Caps the shown number at one digit so it fits the narrow box.
					if(count > 9) count = 9;
					canvas.drawText("+" + count, left + iconWidth / 2, labelTop + baseLine, mWidgetTimetableViewSetting.getEventOverLabelPaint());
				}
			}
		}
	}

	private void drawEvents(Canvas canvas) {

		Calendar labelStartCalendar = (Calendar)mBaseCalendar.clone();
		
		// Repeats the guard in drawEventLabels so this method can't index zero-length slot arrays.
		if(mMaxItemCount == 0) return;
		
		for(int i = 0 ; i < mMonthlyLabelPositions.size() ; i++){
			// The list is typed as LabelPosition, but each entry must be a MonthlyLabelPosition or
			// the cast throws.
			MonthlyLabelPosition labelPosition = (MonthlyLabelPosition)mMonthlyLabelPositions.get(i);
			EventInstanceResult instance = labelPosition.getEventInstanceResult();

			int childColumn = findChildColumns(labelPosition.mStartRow, labelPosition.mStartColumn, labelPosition.mLength);
			// A non-positive length reaches the slot search first, where it marks no cell, and is
			// skipped here.
			if(childColumn == -1 || labelPosition.mLength <= 0)continue;
			
			labelStartCalendar.setTimeInMillis(mBaseCalendar.getTimeInMillis());
			// Moves to the event's start day by its day offset from the base month start.
			labelStartCalendar.add(Calendar.DATE, CalendarUtils.getDayInterval(mBaseCalendar, labelPosition.getEventInstanceResult().getDtstart()));
			int startEventMonth = labelStartCalendar.get(Calendar.MONTH);
			// The end month is taken from the label's last day, mLength - 1 days after the start.
			labelStartCalendar.add(Calendar.DATE, labelPosition.mLength - 1);
			int endEventMonth = labelStartCalendar.get(Calendar.MONTH);

			int labelLeft = getLabelLeft(labelPosition.mStartColumn);
			int labelTop = getLabelTop(labelPosition.mStartRow, childColumn);
			int labelRight = getLabelRight(labelLeft, labelPosition.mLength);
			int labelBottom = getLabelBottom(labelTop);

			String title = instance.getEventTitle();
			String splitedTitle = getSplitedEventTitleText(title, labelPosition.mLength);

			//終日予定 または 1日以上の予定のとき
			if(instance.isAllDay() || CalendarUtils.getEventInterval(labelPosition.getEventInstanceResult().getDtstart(), labelPosition.getEventInstanceResult().getDtend()) > 1){
				int eventLableColor = instance.getColor();
				
				mWidgetTimetableViewSetting.getEventLabelBackgroundPaint().setColor(eventLableColor);
				// This alpha is overwritten by setPaintAlpha a few lines below.
				mWidgetTimetableViewSetting.getEventLabelBackgroundPaint().setAlpha(127);

				//枠 の色
				mWidgetTimetableViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLableColor);

				//アルファ値の設定（色の濃淡）
				setPaintAlpha(startEventMonth, endEventMonth);

				//枠の分、描画位置をずらす
				mEventLabelRect.set(labelLeft + (TODAY_STROKE_WIDTH * 2), labelTop, labelRight - (TODAY_STROKE_WIDTH * 2), labelBottom);
				canvas.drawRect(mEventLabelRect, mWidgetTimetableViewSetting.getEventLabelBackgroundPaint());
				canvas.drawRect(mEventLabelRect, mWidgetTimetableViewSetting.getEventLabelBackgroundBorderPaint());

			}else{
				//ポイント
				mWidgetTimetableViewSetting.getEventLabelBackgroundPaint().setColor(instance.getColor());
				// Point markers are drawn opaque; the shared paint keeps this alpha until another
				// label changes it.
				mWidgetTimetableViewSetting.getEventLabelBackgroundPaint().setAlpha(255);
				mEventLabelRect.set(labelLeft + TODAY_STROKE_WIDTH,labelTop,labelLeft + TODAY_STROKE_WIDTH +mEventLabelPointWidth,labelBottom);
				canvas.drawRect(mEventLabelRect, mWidgetTimetableViewSetting.getEventLabelBackgroundPaint());
			}

			// Same vertical centring as the overflow box, using the event label paint's metrics.
			int baseLine = (int)((mMonthlyLabelHeight / 2) - ((mWidgetTimetableViewSetting.getEventLabelPaint().descent() + mWidgetTimetableViewSetting.getEventLabelPaint().ascent()) / 2.0f)) + 1;
			// Text starts after the point-width area for both label kinds, so long and short
			// labels align.
			canvas.drawText(splitedTitle, labelLeft + TODAY_STROKE_WIDTH + mEventLabelPointWidth + mEventLabelPaddingLeft, labelTop + baseLine, mWidgetTimetableViewSetting.getEventLabelPaint());
		}
	}

	private void setPaintAlpha(int startEventMonth, int endEventMonth) {
		// A label touching the base month at its start or end month gets background alpha 127; one
		// lying wholly in another month gets 63. Text stays opaque either way.
		if(mBaseCalendar.get(Calendar.MONTH) == startEventMonth || mBaseCalendar.get(Calendar.MONTH) == endEventMonth){
			mWidgetTimetableViewSetting.getEventLabelBackgroundPaint().setAlpha(127);
			mWidgetTimetableViewSetting.getEventLabelPaint().setAlpha(255);
		}else{
			mWidgetTimetableViewSetting.getEventLabelBackgroundPaint().setAlpha(63);
			mWidgetTimetableViewSetting.getEventLabelPaint().setAlpha(255);
		}
	}

	/**
	 * Returns a prefix of the title that fits the label's width, measured glyph by glyph with the
	 * label paint.
	 */
	private String getSplitedEventTitleText(String title, int length) {
		int nStrSize = title.length();
		float[] widths = new float[nStrSize];
		mWidgetTimetableViewSetting.getEventLabelPaint().getTextWidths(title, widths);

		// An int, so each compound addition truncates the running sum.
		int width = 0;

		// Example: cell 100, stroke 2, length 3 gives (100-4)*3 = 288 pixels.
		int maxWidth = (int)((mCellWidth - (TODAY_STROKE_WIDTH * 2)) * length);
		// A one-day label also loses the point width and text padding that come before the text.
		if(length == 1){
			//文字の開始位置を考慮
			maxWidth = maxWidth - mEventLabelPointWidth - mEventLabelPaddingLeft;
		}
		for(int i = 0 ; i < nStrSize ; i++){
			width += widths[i];
			if(width > maxWidth){
				// Drops the overflowing glyph and the one before it. Example: glyphs 10 wide with
				// maxWidth 25 overflow at i=2, returning one character.
				return title.substring(0, Math.max(0, i-1));
			}
		}
		return title;
	}
	private int getLabelLeft(int startColumn) {
		// Offset 2 pixels to the right of the column edge.
		return (int)(mCellWidth * startColumn + 2.0f);
	}

	private int getLabelTop(int startRow, int childColumn) {
		// Example: row 1, slot 2, cellHeight 60, header 20, stroke 2, label 14, margin 2 gives
		// 60+20+4+32+1 = 117.
		return (int)(startRow * mCellHeight + mDateHeaderAreaHeight + (TODAY_STROKE_WIDTH * 2) + (childColumn * (mMonthlyLabelHeight + mEventLabelMargin)) + 1.0f);
	}

	private int getLabelRight(int labelLeft,int length){
		return (int)(labelLeft + (mCellWidth * length) - 1.0f);
	}
	private int getLabelBottom(int labelTop) {
		return labelTop + mMonthlyLabelHeight;
	}

	/**
	 * First-fit search: returns the lowest slot free in every spanned cell and marks it taken in
	 * all of them. The span must stay within the row (startColumn + length at most 7), or the
	 * array index throws.
	 */
	private int findChildColumns(int startRow, int startColumn, int length) {
		for(int i = 0 ; i < mMaxItemCount ; i++){
			boolean collision = false;
			for(int j = 0 ; j < length ; j++){
				if(mDrawedPositions[startRow][startColumn + j][i]){
					collision = true;
					break;
				}
			}
			if(!collision){
				//描画済が無いので、描画済みセット
				for(int j = 0 ; j < length ; j++){
					mDrawedPositions[startRow][startColumn + j][i] = true;
				}
				//描画エリアが見つかったので返す
				return i;
			}
		}
		// No slot was free, so every spanned cell counts one more hidden label.
		for(int j = 0 ; j < length ; j++){
			//オーバードローカウンタを上げておく
			mMaxedPositions[startRow][startColumn + j]++;
		}
		return -1;
	}

	private boolean[][][] createDrawPositions(int maxItemCount) {
		boolean[][][] drawedPositions = new boolean[6][7][maxItemCount];
		// Recreated alongside the slot grid so the overflow counts restart at zero for each draw.
		mMaxedPositions = new int[6][7];
		for(int row=0; row<drawedPositions.length; row++){
			for(int col=0; col<drawedPositions[row].length; col++){
				Arrays.fill(drawedPositions[row][col], false);
			}
			Arrays.fill(mMaxedPositions[row], 0);
		}
		return drawedPositions;
	}
}
