/*
 * Draws the event labels of a six-row, seven-column monthly calendar grid onto a canvas, below a
 * day-of-week header band. A caller hands over label positions with setMonthlyLabelPositions and
 * then calls drawEventLabels, which works out the cell size and how many label slots fit in one
 * cell from the canvas size. When at least one slot fits, drawEvents gives each label the lowest
 * slot that is free on all of its days, via findChildColumns. That occupancy is kept in
 * mDrawedPositions and the labels that did not fit are counted in mMaxedPositions, so drawOverIcon
 * can then print a "+n" badge on each overflowing cell. When no slot fits, drawEventBg marks each
 * non-holiday event day with a background drawable instead. The paints come from the shared view
 * setting and are recolored before each label is drawn.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.MonthlyLabelPosition;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetMonthlyViewSetting;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class WidgetMonthlyLabelDrawer {
	/**
	 * Pixel inset from the "today" stroke width. Label, badge and text positions are pulled in by
	 * it so they stay clear of the cell edge.
	 */
	int TODAY_STROKE_WIDTH;
	/**
	 * Height of the day-of-week band at the top of the canvas. It is left out of the grid height
	 * and added to every y coordinate.
	 */
	int headerWeekHeight;

	/**
	 * init resets this calendar with CalendarUtils.setToFirstDay and setToDayHead. Its month
	 * decides which days drawEventBg dims, and drawEvents measures day offsets from it.
	 */
	Calendar mBaseCalendar;
	
	/**
	 * Each entry is cast to MonthlyLabelPosition when drawn. While this is null, drawEventLabels
	 * only clears the canvas.
	 */
	private List<LabelPosition> mMonthlyLabelPositions; 
	private Context mContext;
	private float mCellWidth;
	private float mCellHeight;
	/**
	 * How many label rows fit below the date header in one cell. It is recomputed from the canvas
	 * size on every draw.
	 */
	private int mMaxItemCount;
	private int mViewHeight;
	private int mViewWidth;
	private WidgetMonthlyViewSetting mWidgetMonthlyViewSetting;
	private int mDateHeaderAreaHeight;
	private int mEventLabelPointWidth;
	private int mEventLabelPaddingLeft;
	private int mEventLabelMargin;
	private int mMonthlyLabelHeight;
	/**
	 * Count, per [row][column], of the labels that found no free slot. It is rebuilt together with
	 * mDrawedPositions, and drawOverIcon reads it.
	 */
	private int[][] mMaxedPositions;
	/**
	 * Slot occupancy indexed [row][column][slot]. It is recreated on each drawEventLabels call, so
	 * no occupancy carries over between draws.
	 */
	private boolean[][][] mDrawedPositions;
	/**
	 * Reused by every drawRect call, so no rectangle is allocated per label.
	 */
	RectF mOverLabelRect = new RectF();
	RectF mEventLabelRect = new RectF();
	private MonthlyWidgetConfig monthlyWidgetConfig;
	private int mEventDotSize;

	public WidgetMonthlyLabelDrawer(Context context,
			MonthlyWidgetConfig monthlyWidgetConfig,
			WidgetMonthlyViewSetting widgetMonthlyViewSetting, Calendar baseCal) {
		mContext = context;
		mWidgetMonthlyViewSetting = widgetMonthlyViewSetting;
		this.monthlyWidgetConfig = monthlyWidgetConfig;
		this.mBaseCalendar = baseCal;
		init();
	}

	private void init() {
		// The label height is the resource dimension scaled by the widget's font size setting. The
		// slot count and all label geometry depend on it.
		mMonthlyLabelHeight = WidgetUtil.getAdjustedFontSize(
				mContext.getResources().getDimensionPixelOffset(R.dimen.monthly_label_height),
				mWidgetMonthlyViewSetting.getFontSize());
		mDateHeaderAreaHeight = mContext.getResources().getDimensionPixelOffset(
				R.dimen.monthly_date_panel_title_height);
		TODAY_STROKE_WIDTH = mContext.getResources().getDimensionPixelOffset(
				R.dimen.calendar_today_background_stroke_width);
		mEventLabelPointWidth = mContext.getResources().getDimensionPixelOffset(
				R.dimen.monthly_label_point_width) ;
		mEventLabelPaddingLeft = mContext.getResources().getDimensionPixelOffset(
				R.dimen.monthly_label_text_padding_left);
		mEventLabelMargin = mContext.getResources().getDimensionPixelOffset(
				R.dimen.monthly_label_margin);
		headerWeekHeight = mContext.getResources().getDimensionPixelOffset(
				R.dimen.widget_monthly_header_dow_height);
		mEventDotSize = mContext.getResources().getDimensionPixelOffset(
				R.dimen.monthly_label_dot_width);
		CalendarUtils.setToFirstDay(mBaseCalendar);
		CalendarUtils.setToDayHead(mBaseCalendar);
	}

	/**
	 * イベントの位置情報をセットします。
	 * @param positons イベント位置情報
	 */
	public void setMonthlyLabelPositions(List<LabelPosition> positons) {
		// Only the reference is stored; drawEventLabels reads the list on each draw.
		mMonthlyLabelPositions = positons;
		return;
	}

	public void drawEventLabels(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);
		if (mMonthlyLabelPositions == null) {
			return;
		}
		// Example: a 700x640 canvas with a 40 px header gives 600 px of grid, so cells are
		// 100x100. With date header 20, stroke 2, label 14 and margin 2, the slot count is
		// (100-20-2-1)/16 = 77/16, truncated to 4.
		mViewHeight = canvas.getHeight() - headerWeekHeight;
		mViewWidth = canvas.getWidth();
		mCellWidth = (float) mViewWidth / 7;
		mCellHeight = (float) mViewHeight / 6;
		mMaxItemCount = (int) ((mCellHeight - mDateHeaderAreaHeight - TODAY_STROKE_WIDTH - 1) / (mMonthlyLabelHeight + mEventLabelMargin));

		// The slot count is zero or negative when a cell is too short for even one label. The
		// fallback marks days with a background instead of titles.
		if (mMaxItemCount > 0) {
			mDrawedPositions = createDrawPositions(mMaxItemCount);
			// 1. 描画できるイベントがあれば描画
			drawEvents(canvas);
			// 2. 描画オーバのアイコンを描画.
			drawOverIcon(canvas);
		} else {
			// 1件も表示できない場合すべてのイベントの存在を知らせる
			drawEventBg(canvas);
		}
	}
	//予定ありの背景表示
	private void drawEventBg(Canvas canvas){
		// Keys are "column,row", so each cell gets one drawable even when several events cover it.
		// Each lookup scans the list.
		List<String> tmpList = new ArrayList<String>();
		Drawable dw = mContext.getResources().getDrawable(R.drawable.bg_monthly_widget_has_event);
		int w = mContext.getResources().getDimensionPixelSize(R.dimen.monthly_has_event_bg_width);
		int h = mContext.getResources().getDimensionPixelSize(R.dimen.monthly_has_event_bg_height);
		int leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.monthly_date_panel_title_left_margin)/2;
		for(int i = 0 ; i < mMonthlyLabelPositions.size(); i ++){
			MonthlyLabelPosition md = (MonthlyLabelPosition) mMonthlyLabelPositions.get(i);
			EventInstanceResult eir = md.getEventInstanceResult();
			// Holiday entries never mark a cell in this mode.
			if(eir.isHoliday()) continue;//祝日は対象外
			int startX = md.mStartColumn;
			int startY = md.mStartRow;
			// tmpCal follows the date of the current cell and moves one day per step. That date
			// drives the month dimming and the today check.
			Calendar tmpCal = eir.getDtstart();
			for(int j = 0 ; j < md.mLength ; j ++){
				String key = startX + "," +startY;
				if(!tmpList.contains(key)){
					tmpList.add(key);
					// Centers the drawable in its cell. Example: cell width 100, drawable width
					// 20, column 2 gives 200 + 50 - 10 = 240.
					int x = (int)((int)(startX * mCellWidth) + mCellWidth / 2F -  w / 2) ;
					int y = (int)((int)(startY * mCellHeight) + mCellHeight / 2F -  h / 2) + headerWeekHeight;
					// The alpha is set on the one shared drawable every time. Days outside the
					// base month get 0x50, and the rest must be reset to 0xFF.
					if(mBaseCalendar.get(Calendar.MONTH) != tmpCal.get(Calendar.MONTH)){
						dw.setAlpha(0x50);
					}else{
						dw.setAlpha(0xFF);
					}
					if(CalendarUtils.isToday(tmpCal)){
						// For today the bounds grow by one pixel up, right and down.
						dw.setBounds(x,y - 1,x + w+1,y + h+1);
						dw.draw(canvas);
					}else{
						dw.setBounds(x,y,x+w,y+h);
						dw.draw(canvas);
					}
				}
				tmpCal.add(Calendar.DATE,1);
				startX++;
				// Past the last column the walk wraps to column 0 of the next row.
				if(startX >= 7){startX=0;startY++;}
			}
		}
	}

	/**
	 * 描画オーバのアイコンを描画.
	 * @param canvas 描画先キャンバス
	 */
	private void drawOverIcon(Canvas canvas) {
		// Puts each badge at the bottom of its row's cells. Example: row 0, cell height 100, label
		// 14, stroke 2, header 40 gives top 124 and bottom 138.
		for (int r = 0; r < 6; r++) {
			final int spaceH = r + 1;
			int top = (int) (spaceH * mCellHeight - mMonthlyLabelHeight) - TODAY_STROKE_WIDTH + headerWeekHeight;
			int bottom = getLabelBottom(top);
			for (int c = 0; c < 7; c++) {
				int overCount = mMaxedPositions[r][c];
				if (overCount > 0) {
					// The count shown is capped at 9, so the badge is never wider than "+9".
					overCount = overCount > 9 ? 9 : overCount;
					String overText = "+" + overCount;
					int width = (int) mWidgetMonthlyViewSetting.getEventOverLabelPaint().measureText(overText);
					float cc = c + 1;
					final int right = (int) (cc * mCellWidth - TODAY_STROKE_WIDTH) + 1;
					// The rectangle is exactly as wide as the text and ends at the cell's right
					// edge minus the stroke.
					final int left = (int) (cc * mCellWidth - TODAY_STROKE_WIDTH - width);
					mOverLabelRect.set(left, top, right, bottom);
					canvas.drawRect(mOverLabelRect,
							mWidgetMonthlyViewSetting.getEventOverBackgroundPaint());
					canvas.drawRect(mOverLabelRect,
							mWidgetMonthlyViewSetting.getEventOverBackgroundBorderPaint());
					// Because ascent is negative, subtracting half of (descent + ascent) from half
					// the label height puts the baseline so the text sits vertically centered in
					// the label.
					int textY = (int)(mMonthlyLabelHeight / 2 - ((mWidgetMonthlyViewSetting.getEventOverLabelPaint().descent() + mWidgetMonthlyViewSetting.getEventOverLabelPaint().ascent()) / 2)) + 1;
					canvas.drawText(overText, right - 1, top + textY, mWidgetMonthlyViewSetting.getEventOverLabelPaint());
				}
			}
		}
	}

	/**
	 * イベントを描画する
	 */
	private void drawEvents(Canvas canvas) {
		Calendar startCal;
		Calendar endCal;

		Calendar selectedStartCal = (Calendar) mBaseCalendar.clone();

		if (mMaxItemCount == 0) {
			return;
		}
		Rect src = new Rect();
		Rect dst = new Rect();
		// The order of the list decides placement, because findChildColumns gives slots first
		// come, first served. An earlier label takes the lower slot, and later ones may overflow.
		for (int eventIndex = 0; eventIndex < mMonthlyLabelPositions.size(); eventIndex++) {
			MonthlyLabelPosition labelPosition = (MonthlyLabelPosition) mMonthlyLabelPositions.get(eventIndex);
			EventInstanceResult event = labelPosition.getEventInstanceResult();

			// 同日ですでにドローいてる件数を取得する。（既にドローいてる件数に所定数存在する場合、ドローはskipする）
			int childColumn = findChildColumns(labelPosition.mStartRow, labelPosition.mStartColumn, labelPosition.mLength);
			// -1 means every slot was taken on some day of the span; the overflow has already been
			// counted for the badge.
			if(childColumn == -1 || labelPosition.mLength <= 0){
				continue;
			}

			startCal = (Calendar) selectedStartCal.clone();
			startCal.setTimeInMillis(selectedStartCal.getTimeInMillis());

			int length = labelPosition.mLength;

			int dayInterval1 = CalendarUtils.getDayInterval(selectedStartCal, labelPosition.getEventInstanceResult().getDtstart());
			startCal.add(Calendar.DAY_OF_MONTH, dayInterval1);
			startCal.get(Calendar.MONTH);

			endCal = (Calendar) startCal.clone();
			endCal.add(Calendar.DAY_OF_MONTH, length);
			endCal.get(Calendar.MONTH);

			final int startColumn = labelPosition.mStartColumn;

			// 左ラベルポイント
			int left = getLabelLeft(startColumn);
			// Example: column 3, row 1, slot 2, length 2 on 100 px cells gives left 302 and top
			// 100+20+4+32+1+40 = 197. That makes right 302+200-1 = 501 and bottom 211.
			int top = getLabelTop(labelPosition.mStartRow, childColumn);
			int right = getLabelRight(left, length);
			int bottom = getLabelBottom(top);
			String titleText = event.getEventTitle();

			if (event.isTodo()) {
				// Both icons are sized by the completed icon's dimensions.
				final float scaleX = ((float) mMonthlyLabelHeight / mWidgetMonthlyViewSetting.getTodoCompleteIconBitmap().getHeight());
				final float w = mWidgetMonthlyViewSetting.getTodoCompleteIconBitmap().getWidth() * scaleX;
				final float h = mWidgetMonthlyViewSetting.getTodoCompleteIconBitmap().getHeight() * scaleX;
				final int sublen = (int) (TODAY_STROKE_WIDTH + mEventLabelMargin + w);
				int pleft = TODAY_STROKE_WIDTH + left;
				if(event.isTodoExpiration()){
					src.set(0, 0, mWidgetMonthlyViewSetting.getTodoCompleteIconBitmap().getWidth(), mWidgetMonthlyViewSetting.getTodoCompleteIconBitmap().getHeight());
					dst.set(pleft,top,(int)(pleft + w),(int)(top + h));
					canvas.drawBitmap(mWidgetMonthlyViewSetting.getTodoCompleteIconBitmap(), src, dst, null);
				}else{
					src.set(0, 0, mWidgetMonthlyViewSetting.getTodoNotCompleteBitmap().getWidth(), mWidgetMonthlyViewSetting.getTodoNotCompleteBitmap().getHeight());
					dst.set(pleft,top,(int)(pleft + w),(int)(top + h));
					canvas.drawBitmap(mWidgetMonthlyViewSetting.getTodoNotCompleteBitmap(), src, dst, null);
				}

				// The label paint is shared, so its color has to be set here before each title is
				// drawn.
				mWidgetMonthlyViewSetting.getEventLabelPaint().setColor(monthlyWidgetConfig.getTodoFontColor());
				int textY = (int)(mMonthlyLabelHeight / 2 - ((mWidgetMonthlyViewSetting.getEventLabelPaint().descent() + mWidgetMonthlyViewSetting.getEventLabelPaint().ascent()) / 2)) + 1;
				// The clip cuts long titles at the label's right edge minus two strokes. restore
				// removes it before the next label is drawn.
				canvas.save();

				int preLimit = left + sublen;
				canvas.clipRect(preLimit, top, right - TODAY_STROKE_WIDTH * 2, bottom);
				canvas.drawText(titleText, preLimit, top + textY, mWidgetMonthlyViewSetting.getEventLabelPaint());
				canvas.restore();
			}else{

				// This default text offset suits WHOLE and LABEL. The dot cases replace it with
				// two dot widths plus padding.
				int sublen = TODAY_STROKE_WIDTH + mEventLabelPointWidth + mEventLabelPaddingLeft;
				// Holidays use the holiday setting. Timed events whose getEventInterval is at most
				// 1 use the not-all-day setting, and everything else uses the all-day setting,
				// including timed events that span longer.
				EventLabelSetting eventLabelsetting = mWidgetMonthlyViewSetting.getAlldayLabelSetting();
				if(event.isHoliday()){
					eventLabelsetting = mWidgetMonthlyViewSetting.getHolidayLabelSetting();
				}else if(!event.isAllDay()){
					if(CalendarUtils.getEventInterval(labelPosition.getEventInstanceResult().getDtstart(),labelPosition.getEventInstanceResult().getDtend()) <= 1){
						eventLabelsetting = mWidgetMonthlyViewSetting.getNotAlldayLabelSetting();
					}
				}

				int color = event.getColor();

				// WHOLE fills the whole label inset by two strokes on each side. LABEL draws a bar
				// of point width at the left edge, and the dot types draw a small square or circle
				// that is centered vertically.
				switch (eventLabelsetting.getEventLabelType()) {
				case WHOLE:
					color = event.getColor();
					mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelsetting.getBackgroundColor(color));
					mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelsetting.getBorderColor(color));
					mEventLabelRect.set(left + TODAY_STROKE_WIDTH * 2, top, right - TODAY_STROKE_WIDTH * 2, bottom);
					canvas.drawRect(mEventLabelRect, mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint());
					canvas.drawRect(mEventLabelRect, mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
					break;

				case LABEL:
					mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelsetting.getBackgroundColor(color));
					mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelsetting.getBorderColor(color));
					mEventLabelRect.set(left + TODAY_STROKE_WIDTH, top,
							left + TODAY_STROKE_WIDTH + mEventLabelPointWidth, bottom);
					canvas.drawRect(mEventLabelRect, mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint());
					canvas.drawRect(mEventLabelRect, mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
					break;

				case SQUARE_DOT:
					mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelsetting.getBackgroundColor(color));
					mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelsetting.getBorderColor(color));
					// Example: top 197 and bottom 211 give center 204; a dot size of 6 then gives
					// dotTop 201.
					final int dotCenterY = top + ((bottom - top) / 2);
					final int dotTop = dotCenterY  - mEventDotSize / 2;
					mEventLabelRect.set(left + TODAY_STROKE_WIDTH + mEventDotSize / 2, dotTop,
							left + TODAY_STROKE_WIDTH + mEventDotSize + mEventDotSize / 2,
							dotTop + mEventDotSize);
					canvas.drawRect(mEventLabelRect, mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint());
					canvas.drawRect(mEventLabelRect, mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
					// テキスト位置調整
					sublen = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
				break;

				case CIRCLE_DOT:
					mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint().setColor(eventLabelsetting.getBackgroundColor(color));
					mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint().setColor(eventLabelsetting.getBorderColor(color));
					final int dotCenterY2 = top + ((bottom - top) / 2);
					// The center is shifted right by the border's stroke width. The fill and the
					// outline share this center and the radius (dot + stroke) / 2, which uses
					// integer division.
					float cx = left + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth();
					canvas.drawCircle(cx, dotCenterY2, (mEventDotSize + TODAY_STROKE_WIDTH) / 2, mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint());
					cx = left + TODAY_STROKE_WIDTH * 2 + mEventDotSize / 2 + mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint().getStrokeWidth();
					canvas.drawCircle(cx, dotCenterY2, (mEventDotSize + TODAY_STROKE_WIDTH) / 2, mWidgetMonthlyViewSetting.getEventLabelBackgroundBorderPaint());
					// テキスト位置調整
					sublen = TODAY_STROKE_WIDTH + mEventDotSize + mEventLabelPaddingLeft + mEventDotSize;
					break;
				}
				// The text color comes from the chosen setting and the event's own color.
				mWidgetMonthlyViewSetting.getEventLabelPaint().setColor(eventLabelsetting.getEventTextColor(color));
				int textY = (int)(mMonthlyLabelHeight / 2 - ((mWidgetMonthlyViewSetting.getEventLabelPaint().descent() + mWidgetMonthlyViewSetting.getEventLabelPaint().ascent()) / 2)) + 1;
				canvas.save();

				int preLimit = left + sublen;
				canvas.clipRect(preLimit, top, right - TODAY_STROKE_WIDTH * 2, bottom);
				canvas.drawText(titleText, preLimit, top + textY, mWidgetMonthlyViewSetting.getEventLabelPaint());
				canvas.restore();
			}
		}
		return;
	}

	private void setPaintAlpha(int startMonth, int endMonth) {
		if (mBaseCalendar.get(Calendar.MONTH) == startMonth || mBaseCalendar.get(Calendar.MONTH) == endMonth) {
			mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(0x7f);
			mWidgetMonthlyViewSetting.getEventLabelPaint().setAlpha(0xff);
		} else {
			mWidgetMonthlyViewSetting.getEventLabelBackgroundPaint().setAlpha(0x3f);
			mWidgetMonthlyViewSetting.getEventLabelPaint().setAlpha(0xff);
		}
	}

	/**
	 * イベント表示にかかる文字数を、取得します。
	 * @param eventTitleText イベントのテキスト
	 * @param length イベントの長さ（日数）
	 * @return 切り取ったイベントタイトルテキスト
	 */
	@SuppressWarnings("unused")
	private String getSplitedEventTitleText(String eventTitleText, int length) {
		int textLength = eventTitleText.length();
		float[] widths = new float[textLength];
		mWidgetMonthlyViewSetting.getEventLabelPaint().getTextWidths(eventTitleText, widths);

		int total = 0;
		int totalLength = (int) ((mCellWidth - TODAY_STROKE_WIDTH * 2) * length);

		if (length == 1) {
			totalLength = totalLength - mEventLabelPointWidth - mEventLabelPaddingLeft;
		}

		for (int i = 0; i < textLength; i++) {
			total += widths[i];
			if (total > totalLength) {
				return eventTitleText.substring(0, i - 1 );
			}
		}
		return eventTitleText;
	}

	/**
	 * イベントラベルの左位置取得
	 * @param x 開始位置列
	 * @return　イベントラベルの左位置座標
	 */
	private int getLabelLeft(int x) {
		// A 2 px inset from the left edge of the cell.
		return (int) (mCellWidth * x + 2);
	}

	/**
	 * イベントラベルの上位置座標取得
	 * @param y 開始位置行
	 * @param drawCount 行の中で何行目か
	 * @return　イベントラベルの上位置座標
	 */
	private int getLabelTop(int y, int drawCount) {
		// Each slot sits one label height plus margin below the previous one. Slot 0 starts under
		// the date header, two strokes, and one pixel more.
		return (int)(mCellHeight * y + mDateHeaderAreaHeight + TODAY_STROKE_WIDTH * 2 +
				(mMonthlyLabelHeight + mEventLabelMargin) * drawCount + 1) + headerWeekHeight;
	}

	/**
	 * イベントラベルの右位置座標取得
	 * @param left イベントラベルの左位置座標
	 * @param length イベントの長さ（表示始点から何日あるか）
	 * @return　イベントラベルの右位置座標
	 */
	private int getLabelRight(int left, int length) {
		// The label spans length cell widths, less one pixel so neighbouring labels do not touch.
		return (int) (left + (mCellWidth * length) - 1);
	}

	/**
	 * イベントラベルの下位置座標取得
	 * @param top イベントラベルの上位置座標
	 * @return　イベントラベルの下位置座標
	 */
	private int getLabelBottom(int top) {
		return top + mMonthlyLabelHeight;
	}

	/**
	 * 子列を検索します。
	 *
	 * @param row 行
	 * @param startDay 開始列
	 * @param endDay 日数
	 * @return 描画可能な子列。描画できない場合は-1
	 */
	private int findChildColumns(int row, int startDay, int endDay) {
		// 表示可能場所を検索
		for (int child = 0; child < mMaxItemCount; child++) {
			// 描画済みチェック.
			boolean isDraw = false;
			// First fit: the first slot, counting from 0, that is free on every day of the span
			// wins. Example: if slot 0 is taken on Monday only, a Monday–Tuesday label gets slot
			// 1.
			for (int day = 0; day < endDay; day++) {
				// Needs row 0..5 and startDay + endDay no greater than 7, or the array index goes
				// out of bounds.
				if (mDrawedPositions[row][startDay + day][child]) {
					isDraw = true;
					break;
				}
			}
			if (!isDraw) {
				// 描画済みに設定.
				for (int day = 0; day < endDay; day++) {
					// Marks the whole span at once, so later labels that share any day move to a
					// higher slot.
					mDrawedPositions[row][startDay + day][child] = true;
				}
				return child;
			}
		}
		// 最大描画数を超えた場合.
		// 表示オーバ件数をカウントアップ.
		for (int day = 0; day < endDay; day++) {
			// Each day of a span that found no slot adds one to that cell's overflow count, which
			// drawOverIcon turns into its badge.
			mMaxedPositions[row][startDay + day]++;
		}

		return -1;
	}

	private boolean[][][] createDrawPositions(int itemCount) {
		// New arrays on each draw. As a side effect this also replaces mMaxedPositions, which
		// drawOverIcon reads after drawEvents.
		boolean[][][] i = new boolean[6][7][itemCount];
		mMaxedPositions  = new int[6][7];
		// 初期化.
		for(int a = 0; a < i.length; a++) {
			for (int b = 0; b < i[a].length; b++) {
				Arrays.fill(i[a][b], false);
			}
			Arrays.fill(mMaxedPositions[a], 0);
		}
		return i;
	}

}
