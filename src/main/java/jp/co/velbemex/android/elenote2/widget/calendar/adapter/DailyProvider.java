/*
 * Supplies the rows of a home-screen widget's list of today's events and to-dos, acting as the
 * factory the widget host calls for the list's row views. onDataSetChanged loads the events from
 * midnight to the next midnight through EventLoader and keys them by position in mPlanMap.
 * getViewAt then reads the widget's stored config from Realm and builds one row per position.
 * setRow styles that row by to-do, holiday and label type, either as text or as a bitmap drawn in
 * a custom font. The bitmap's width comes from setWidgetSize, so setWidgetSize must run before
 * setRow. blendColor flattens translucent colours onto the widget's background colour.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.calendar.temp.DailyLabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.TypefaceUtils;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class DailyProvider implements RemoteViewsService.RemoteViewsFactory {
    private Context mContext = null;
    private int mAppWidgetId;
    /**
     * Overwritten by calcCalendarRange on every data refresh; the value set here is only a
     * placeholder until then.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();
    /**
     * Both range bounds are null until the first onDataSetChanged, and createView computes them
     * before passing them to the loader.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Keys run 0..n-1 in the loader's order, so a list position maps straight to a key.
     */
    private HashMap<Integer, LabelPosition> mPlanMap = new HashMap<>();
    /**
     * Shared by every row, so setRow must reset each paint property it relies on before it draws.
     */
    private Paint mEventPaint = new Paint();
    /**
     * Widget minimum width in pixels, refreshed by setWidgetSize at the start of each getViewAt.
     */
    int mMonthBitmapWidth;

    /**
     * If the intent carries no widget id the id falls back to 0, and that id is then used for the
     * config lookup and the size query.
     */
    public DailyProvider(Context context, Intent intent) {
        mContext = context;
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

        // This starting text size is replaced in setRow before anything is drawn with the paint.
        mEventPaint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.daily_contents_text_size));
        mEventPaint.setAntiAlias(true);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        LogUtil.logDebug("[DailyLog] onDataSetChanged!");

        createView();

    }

    /**
     * A widget with no stored config gets a default-constructed TodayWidgetConfig, so the load
     * still runs with default group values.
     */
    private void createView(){
        Realm realm = RealmUtil.getInstance(mContext);
        TodayWidgetConfig config = realm.where(TodayWidgetConfig.class).equalTo("appwidgetId", mAppWidgetId).findFirst();
        if(config == null){
            config = new TodayWidgetConfig();
        }

        // Runs before the loader is built because the loader takes the freshly computed start and
        // end bounds.
        calcCalendarRange();

        // The group field read depends on whether the app saves to Google or locally. A null group
        // loads every event, an empty string shows nothing, and any other value filters the load
        // to that group.
        String selectGroup = ApplicationSettingUtil.isSaveLocationGoogle(mContext) ? config.getGoogleGroup() : config.getLocalGroup();

        ArrayList<DailyLabelPosition> dataList;
        if(selectGroup == null){
            // null全表示
            EventLoader loader = new EventLoader(mContext, mStartCalendar, mEndCalendar, 3, selectGroup);
            // The cast goes through a raw List and is unchecked, so element types are checked only
            // when the loop below reads each element.
            dataList = (ArrayList<DailyLabelPosition>) (java.util.List) loader.loadInBackground();
        }else if(selectGroup.isEmpty()){
            // エンプティ非表示
            dataList = new ArrayList<>();
        }else{
            EventLoader loader = new EventLoader(mContext, mStartCalendar, mEndCalendar, 3, selectGroup);
            dataList = (ArrayList<DailyLabelPosition>) (java.util.List) loader.loadInBackground();
        }

        // Cleared first so that positions from an earlier, longer list don't survive into a
        // shorter one.
        mPlanMap.clear();

        int i = 0;
        for(DailyLabelPosition labelPosition : dataList){
            mPlanMap.put(i++, labelPosition);
        }

        // The config is used only inside this method, so Realm can close here.
        RealmUtil.close(realm);
    }

    /**
     * Example: at 14:35 on the 10th, the start becomes the 10th at 00:00:00 and the end becomes
     * the 11th at 00:00:00.
     */
    private void calcCalendarRange(){
        mCurrentCalendar = Calendar.getInstance();

        mStartCalendar = (Calendar) mCurrentCalendar.clone();

        // 当日の00:00:00からの表示データを取得
        CalendarUtils.setToDayHead(mStartCalendar);
        mEndCalendar = (Calendar) mStartCalendar.clone();
        // Calendar.add rolls over month and year ends, so the 31st of December gives the 1st of
        // January.
        mEndCalendar.add(Calendar.DATE, 1);
    }

    @Override
    public void onDestroy() {
        mPlanMap = null;
    }

    @Override
    public int getCount() {
        // Zero until the first onDataSetChanged fills the map.
        return mPlanMap.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // Runs before any early return because setRow's bitmap path reads mMonthBitmapWidth.
        setWidgetSize();

        if(mPlanMap == null || mPlanMap.size() <= 0){
            return null;
        }

        Realm realm = RealmUtil.getInstance(mContext);
        // Unlike createView, a missing config here gives a null row instead of a default config.
        TodayWidgetConfig config = realm.where(TodayWidgetConfig.class).equalTo("appwidgetId", mAppWidgetId).findFirst();
        if(config == null){
            RealmUtil.close(realm);
            return null;
        }

        RemoteViews row = null;

        // A position with no key yields a null row, but Realm is still closed below.
        if(mPlanMap.containsKey(position)){
            DailyLabelPosition labelPosition = (DailyLabelPosition) mPlanMap.get(position);

            EventInstanceResult eir = labelPosition.getEventInstanceResult();
            row = new RemoteViews(mContext.getPackageName(), R.layout.widget_grid_item_daily);

            // Only rows with both a start and an end time string show the time span. The other
            // rows take the all-day styling unless they are holidays.
            if(labelPosition.mStartTimeStr != null && labelPosition.mEndTimeStr != null ){

                setRow(row, labelPosition, eir, true, config);

            }else{

                setRow(row, labelPosition, eir, false, config);

            }

            // The fill-in intent's extras are merged into the list's pending-intent template when
            // the row is tapped.
            setOnItemClick(row, R.id.widget_daily_row, eir);
        }

        RealmUtil.close(realm);

        return row;
    }

    /**
     * The to-do flag is added only when true, so non-to-do rows carry no isTodo extra at all.
     */
    private void setOnItemClick(RemoteViews row, int viewId, EventInstanceResult eir){
        Intent intent = new Intent(mContext, ViewEventActivity_.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);

        if(eir.isTodo()){
            intent.putExtra("isTodo", true);
        }

        intent.putExtra("extra_event_id", eir.getId());

        // Passes the instance's own start and end, so the opened screen sees this occurrence of a
        // repeating event.
        intent.putExtra("extra_event_starttime", eir.getDtstart().getTimeInMillis());
        intent.putExtra("extra_event_endtime;", eir.getDtend().getTimeInMillis());
        intent.putExtra("extra_edit_event_isHoliday", eir.isHoliday());

        row.setOnClickFillInIntent(viewId, intent);
    }

    /**
     * Sets the default text colours through setDesign, then one to-do or label-type branch styles
     * the marks. Last it renders the title, either as TextView text or as a bitmap. marginLeft,
     * set by the branch that ran, narrows the bitmap so that it fits beside the mark.
     */
    private void setRow(RemoteViews row, DailyLabelPosition dailyLabelPosition, EventInstanceResult eir, boolean isTimeLabelVisible, TodayWidgetConfig config){
        if(row == null || dailyLabelPosition == null || eir == null){
            return;
        }

        int contentDefaultSize = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_daily_title_default_font_size);
        // Applies the user's font-size setting to the default dimension. The text-only title path
        // sets this size again further down.
        row.setTextViewTextSize(R.id.widget_daily_contents,TypedValue.COMPLEX_UNIT_PX, WidgetUtil.getAdjustedFontSize(contentDefaultSize, config.getFontSize()));

        int marginLeft = 0;
        // setDesign's contents colour is overridden by both branches below; only its time-span
        // colour lasts.
        setDesign(row, isTimeLabelVisible, config);
        // ToDo
        if(eir.isTodo()){
            // 余白サイズ取得
            int desiredVerticalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.widget_daily_margin_allday_topbottom);
            // To-dos get side padding on the row and padding around the bitmap title, but no label
            // decoration.
            row.setViewPadding(R.id.widget_daily_row, desiredVerticalMargin, 0, desiredVerticalMargin, 0);
            row.setViewPadding(R.id.widget_daily_contents_iv, 0, desiredVerticalMargin, desiredVerticalMargin, desiredVerticalMargin);
            // To-dos never show the time span, even when isTimeLabelVisible is true.
            row.setViewVisibility(R.id.widget_daily_time_span, View.GONE);

            row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);

            row.setViewVisibility(R.id.widget_todo_mark, View.VISIBLE);

            // An expired to-do gets the deadline icon; any other to-do gets the plan icon.
            if(eir.isTodoExpiration()){
                row.setImageViewResource(R.id.widget_todo_mark, R.drawable.icon_list_deadline);
            }else{
                row.setImageViewResource(R.id.widget_todo_mark, R.drawable.icon_list_plan);
            }

            // Every colour-label view is hidden explicitly, so that no label decoration shows on a
            // to-do row.
            row.setViewVisibility(R.id.iv_allday_bg, View.GONE);
            row.setViewVisibility(R.id.iv_allday_border, View.GONE);

            row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.GONE);

            // マーク余白サイズ取得
            marginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_todo);

            // ペイントカラー設定
            mEventPaint.setColor(blendColor(config.getTodoFontColor(), config));
            row.setTextColor(R.id.widget_daily_contents, config.getTodoFontColor());
        }
        // ToDo以外
        else{
            // カラーラベル設定
            EventLabelSetting eventLabelSetting;
            // The holiday style takes precedence over the timed and all-day styles.
            if(eir.isHoliday()){
                eventLabelSetting = new EventLabelSetting(EventFontSettingType.HOLIDAY, config);
            }else{
                eventLabelSetting = isTimeLabelVisible ? new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, config) : new EventLabelSetting(EventFontSettingType.ALLDAY, config);
            }

            mEventPaint.setColor(blendColor(eventLabelSetting.getEventTextColor(eir.getColor()), config));

            row.setTextColor(R.id.widget_daily_contents, eventLabelSetting.getEventTextColor(eir.getColor()));

            row.setViewVisibility(R.id.widget_todo_mark, View.GONE);

            // 余白サイズ取得
            int desiredVerticalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.widget_daily_margin_allday_topbottom);
            // Padding is zeroed first so that only the case chosen below adds any.
            row.setViewPadding(R.id.widget_daily_row, 0,0,0,0);
            row.setViewPadding(R.id.widget_daily_contents, 0,0,0,0);
            row.setViewPadding(R.id.widget_daily_contents_iv, 0,0,0,0);

            EventLabelType eventLabelType = eventLabelSetting.getEventLabelType();
            // Each case shows its own mark views, hides the others and sets marginLeft for the
            // bitmap width.
            switch (eventLabelType) {
                // WHOLE fills the row behind the text and gives it an optional border. The left
                // margin is twice the padding, so a 4px padding gives 8px.
                case WHOLE:
                    //背景
                    row.setImageViewResource(R.id.widget_daily_color_mark, 0);

                    row.setViewPadding(R.id.widget_daily_contents, desiredVerticalMargin, desiredVerticalMargin, desiredVerticalMargin, desiredVerticalMargin);
                    row.setViewPadding(R.id.widget_daily_row, desiredVerticalMargin, 0, desiredVerticalMargin, 0);

                    row.setViewPadding(R.id.widget_daily_contents_iv, desiredVerticalMargin, desiredVerticalMargin,  desiredVerticalMargin, desiredVerticalMargin);
                    row.setViewVisibility(R.id.iv_allday_bg, View.VISIBLE);
                    row.setViewVisibility(R.id.iv_allday_border, View.VISIBLE);
                    row.setInt(R.id.iv_allday_bg, "setBackgroundColor", eventLabelSetting.getBackgroundColor(eir.getColor()));

                    // 枠色
                    int borderColor = eventLabelSetting.getBorderColor(eir.getColor());
                    // This case tests the whole int rather than its alpha. A border with zero
                    // alpha but nonzero RGB still gets the drawable, and blendColor then tints it
                    // to the plain background colour.
                    if(borderColor != 0){
                        row.setImageViewResource(R.id.iv_allday_border, R.drawable.bg_widget_whole_border);
                        row.setInt(R.id.iv_allday_border, "setColorFilter", blendColor(borderColor, config));
                    }else{
                        row.setImageViewResource(R.id.iv_allday_border, 0);
                    }

                    // マークの非表示
                    row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.GONE);

                    marginLeft = desiredVerticalMargin * 2;

                    break;

                // LABEL shows a mark filled with the raw background colour, plus a border only
                // when the border colour has some alpha.
                case LABEL:

                    row.setImageViewResource(R.id.widget_daily_color_mark, 0);
                    row.setInt(R.id.widget_daily_color_mark, "setBackgroundColor", eventLabelSetting.getBackgroundColor(eir.getColor()));
                    int borderColorLabel = eventLabelSetting.getBorderColor(eir.getColor());
                    if(Color.alpha(borderColorLabel) != 0){
                        row.setImageViewResource(R.id.widget_daily_color_mark_border, R.drawable.bg_widget_whole_border);
                        row.setInt(R.id.widget_daily_color_mark_border, "setColorFilter", blendColor(borderColorLabel, config));
                    }else{
                        row.setImageViewResource(R.id.widget_daily_color_mark_border, 0);
                    }

                    // マークの表示
                    row.setViewVisibility(R.id.widget_daily_color_mark, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.GONE);

                    // マーク余白サイズ取得
                    marginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_label);

                    break;

                // SQUARE_DOT fills the dot view's background directly and adds a square border
                // when the border colour has alpha.
                case SQUARE_DOT:

                    row.setInt(R.id.widget_daily_color_mark_dot, "setBackgroundColor", eventLabelSetting.getBackgroundColor(eir.getColor()));
                    int borderColorSquareDot = eventLabelSetting.getBorderColor(eir.getColor());
                    if(Color.alpha(borderColorSquareDot) != 0){
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, R.drawable.bg_widget_square_dot_border);
                        row.setInt(R.id.widget_daily_color_mark_dot_border, "setColorFilter",blendColor(borderColorSquareDot, config));
                    }else{
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, 0);
                    }

                    // マークの表示
                    row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.VISIBLE);

                    // マーク余白サイズ取得
                    marginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_dot);

                    break;

                // CIRCLE_DOT clears the dot's fill, so that only the tinted circle drawable shows
                // the colour; a fully transparent colour removes the image.
                case CIRCLE_DOT:

                    row.setInt(R.id.widget_daily_color_mark_dot, "setBackgroundColor", Color.TRANSPARENT);
                    int backgroundColor = eventLabelSetting.getBackgroundColor(eir.getColor());
                    if(Color.alpha(backgroundColor) != 0){
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot, R.drawable.bg_widget_circle_dot);
                        row.setInt(R.id.widget_daily_color_mark_dot, "setColorFilter", blendColor(backgroundColor, config));
                    }else{
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot, 0);
                    }
                    int borderColorCircleDot = eventLabelSetting.getBorderColor(eir.getColor());
                    if(Color.alpha(borderColorCircleDot) != 0){
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, R.drawable.bg_widget_circle_dot_border);
                        row.setInt(R.id.widget_daily_color_mark_dot_border, "setColorFilter", blendColor(borderColorCircleDot, config));
                    }else{
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, 0);
                    }

                    // マークの表示
                    row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.VISIBLE);

                    // マーク余白サイズ取得
                    marginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_dot);

                    break;
            }

            // 全体塗り以外のデザインでは背景は透過
            if(eventLabelSetting.getEventLabelType() != EventLabelType.WHOLE){

                row.setInt(R.id.widget_daily_row, "setBackgroundColor", ContextCompat.getColor(mContext, R.color.transparency));
                row.setViewVisibility(R.id.iv_allday_bg, View.GONE);
                row.setViewVisibility(R.id.iv_allday_border, View.GONE);
                row.setViewPadding(R.id.widget_daily_row, 0, 0, 0, 0);

            }

            // 時間ラベルがtrueの場合、時間を表示
            if(isTimeLabelVisible) {
                row.setViewVisibility(R.id.widget_daily_time_span, View.VISIBLE);

                // The format string takes the start string first and the end string second.
                String timeSpan = String.format(mContext.getString(R.string.format_daily_item_time_area), dailyLabelPosition.mStartTimeStr, dailyLabelPosition.mEndTimeStr);

                if(config.isBold()){
                    SpannableString spannableString = new SpannableString(timeSpan);
                    // The bold span covers the whole time string from index 0 to its length.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, timeSpan.length(), 0);
                    // 太字に設定.
                    row.setTextViewText(R.id.widget_daily_time_span, spannableString);
                }else{
                    row.setTextViewText(R.id.widget_daily_time_span, timeSpan);
                }

                int timeSpanDefaultSize = mContext.getResources().getDimensionPixelOffset(R.dimen.widget_daily_time_span_default_font_size);
                // The time span's size is scaled by the same font setting as the title, from its
                // own default dimension.
                row.setTextViewTextSize(R.id.widget_daily_time_span,TypedValue.COMPLEX_UNIT_PX, WidgetUtil.getAdjustedFontSize(timeSpanDefaultSize, config.getFontSize()));
            } else {
                row.setViewVisibility(R.id.widget_daily_time_span, View.GONE);
            }
        }

        // タイトル

        if( TextUtils.isEmpty(config.getEventFontPath())){
            if(config.isBold()){
                SpannableString spannableString = new SpannableString(eir.getEventTitle());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, eir.getEventTitle().length(), 0);
                // 太字に設定.
                row.setTextViewText(R.id.widget_daily_contents, spannableString);
            }else{
                row.setTextViewText(R.id.widget_daily_contents, eir.getEventTitle());
            }

            row.setTextViewTextSize(R.id.widget_daily_contents,TypedValue.COMPLEX_UNIT_PX, WidgetUtil.getAdjustedFontSize(contentDefaultSize, config.getFontSize()));

            row.setViewVisibility(R.id.widget_daily_contents_iv, View.GONE);
            row.setViewVisibility(R.id.widget_daily_contents, View.VISIBLE);

        }else{

            // Reset on every row so that the typeface of a previous row's font path doesn't carry
            // over when this path's file is missing.
            mEventPaint.setTypeface(Typeface.DEFAULT);
            if(!TextUtils.isEmpty(config.getEventFontPath())) {
                File file = new File(config.getEventFontPath());
                if(file.exists()) {
                    mEventPaint.setTypeface(TypefaceUtils.createFromFile(config.getEventFontPath()));
                }
            }
            // Uses the same scaled size as the TextView path, so both renderings match.
            mEventPaint.setTextSize(WidgetUtil.getAdjustedFontSize(contentDefaultSize, config.getFontSize()));

            // Fake bold is used because a StyleSpan has no effect on text drawn with a Paint.
            mEventPaint.setFakeBoldText(config.isBold());

            // Example: a minimum width of 250dp at density 2.0 is 500px, and a 16px label margin
            // leaves 484px. createBitmap throws IllegalArgumentException if either size is zero or
            // less.
            int locCanvasWidth = mMonthBitmapWidth - marginLeft;
            // The font metrics' top is negative, so the height is bottom minus top; a top of -30
            // and a bottom of 8 give 38px.
            int locCanvasHeight = (int) (mEventPaint.getFontMetrics().bottom + (mEventPaint.getFontMetrics().top) * -1);

            Bitmap bitmap = Bitmap.createBitmap(locCanvasWidth, locCanvasHeight,Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The baseline sits at -top so that the tallest glyphs start at y=0. Text wider than
            // the bitmap is cut off at its edge.
            canvas.drawText(eir.getEventTitle(), 0, (mEventPaint.getFontMetrics().top) * -1, mEventPaint);

            row.setImageViewBitmap(R.id.widget_daily_contents_iv, bitmap);

            row.setViewVisibility(R.id.widget_daily_contents_iv, View.VISIBLE);
            row.setViewVisibility(R.id.widget_daily_contents, View.GONE);
        }


    }

    @Override
    public RemoteViews getLoadingView() {
        // A null here lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row inflates the same layout, so one view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // Ids are list positions, and they change whenever the list is rebuilt.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Composites a possibly translucent colour over the widget background and returns an opaque
     * colour. Example: red 255 at alpha 128 gives 128 from the colour, and a background red of 200
     * adds (int)(200*127/255f)=99, so the result red is 227.
     */
    private int blendColor(int blendColor, TodayWidgetConfig config){

        int alpha = Color.alpha(blendColor);
        int rR = (int)(Color.red(blendColor)  * (alpha/255f));
        int rG = (int)(Color.green(blendColor) * (alpha/255f));
        int rB = (int)(Color.blue(blendColor)  * (alpha/255f));

        int bgColor;
        // Config colour codes 10, 40, 30 and 50 pick black, navyblue4, pink5 and yellow5; every
        // other code picks white1.
        if(config.getColor()== 10){
            bgColor = ContextCompat.getColor(mContext, R.color.black);
        }else if(config.getColor()== 40){
            bgColor = ContextCompat.getColor(mContext, R.color.navyblue4);
        }else if(config.getColor()== 30){
            bgColor = ContextCompat.getColor(mContext, R.color.pink5);
        }else if(config.getColor()== 50){
            bgColor = ContextCompat.getColor(mContext, R.color.yellow5);
        }else if(config.getColor()== 100){
            bgColor = ContextCompat.getColor(mContext, R.color.white1);
        }else if(config.getColor()== 400){
            bgColor = ContextCompat.getColor(mContext, R.color.white1);
        }else if(config.getColor()== 200){
            bgColor = ContextCompat.getColor(mContext, R.color.white1);
        }else if(config.getColor()== 300){
            bgColor = ContextCompat.getColor(mContext, R.color.white1);
        }else{
            bgColor = ContextCompat.getColor(mContext, R.color.white1);
        }

        // Each channel adds the background weighted by the colour's remaining transparency, so
        // alpha 255 ignores the background and alpha 0 returns it unchanged.
        rR += (int)(Color.red(bgColor)    * ((255 - Color.alpha(blendColor))/255f));
        rG += (int)(Color.green(bgColor)  * ((255 - Color.alpha(blendColor))/255f));
        rB += (int)(Color.blue(bgColor)   * ((255 - Color.alpha(blendColor))/255f));

        // The alpha is fixed at 255, so the result never lets the real widget background show
        // through.
        int resultColor = Color.argb(255, rR, rG, rB);

        return resultColor;
    }

    /**
     * The host reports the minimum width in dp, and it is scaled by the screen density to pixels
     * for the bitmap canvas. If the option is absent, getInt gives 0 and the width becomes 0.
     */
    private void setWidgetSize(){
        // 最小サイズ取得
        Bundle bundle = AppWidgetManager.getInstance(mContext).getAppWidgetOptions(mAppWidgetId);
        int marginWidth = (int)(bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) * mContext.getResources().getDisplayMetrics().density);
        mMonthBitmapWidth = marginWidth;
    }

    /**
     * Sets the title colour from the widget's colour code, and sets the time-span colour only when
     * the span will show. A code outside the four listed falls through to the white styling.
     */
    private void setDesign(RemoteViews row, boolean isTimeLabelVisible, TodayWidgetConfig config){
        // ブラック
        if(config.getColor() ==  10){
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.white1));
            if(isTimeLabelVisible) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.gray12));
            }
        }
        // ネイビー
        else if(config.getColor() ==  40){
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.white1));
            if(isTimeLabelVisible) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.color46));
            }
        }
        // ピンク
        else if(config.getColor() ==  30){
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.black));
            if(isTimeLabelVisible) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.darkgray5));
            }
        }
        // イエロー
        else if(config.getColor() ==  50){
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.black));
            if(isTimeLabelVisible) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.color47));
            }
        }
        // ホワイト
        else{
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.black));
            if(isTimeLabelVisible) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.color45));
            }
        }
    }
}
