/*
 * Supplies the rows of a home-screen event-list app widget as RemoteViews. On each data refresh,
 * createView reads the widget's EventListWidgetConfig from Realm and computes a date range that
 * starts today. It loads events through EventLoader, sorts them, and builds mPlanMap, a
 * position-indexed map that puts a day header before each new day's events. getCount and getViewAt
 * then read that shared map. getViewAt re-reads the config, measures the widget width, and styles
 * either a header row or an event row, the latter through setRow, setDesign and blendColor, with a
 * fill-in intent that opens the event detail screen.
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
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.ViewEventActivity_;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.WeeklyLabelPosition;
import jp.co.velbemex.android.elenote2.calendar.util.RokuyoUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelSetting;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.util.WidgetUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.TypefaceUtils;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * Each instance serves the single widget id read from the creating intent; the fields are rebuilt
 * on every onDataSetChanged and read by the per-row callbacks.
 */
public class EventListProvider implements RemoteViewsService.RemoteViewsFactory {

    /**
     * List entry for a day header: it holds the finished header text and the Calendar weekday
     * constant that picks the header colors, and createView stores holidays as Calendar.SUNDAY.
     */
    class DaySectionPosition extends LabelPosition {
        String sectionText;
        int dayOfWeek; //1がSUN

        public DaySectionPosition(String sectionText, int dayOfWeek) {
            this.sectionText = sectionText;
            this.dayOfWeek = dayOfWeek;
        }

    }

    private Context mContext = null;

    /**
     * Reset to the current time by each calcCalendarRange call, so the range follows the date at
     * refresh time.
     */
    private Calendar mCurrentCalendar = Calendar.getInstance();

    /**
     * Range passed to EventLoader: the start is the head of today and the end is eventRange days
     * later.
     */
    private Calendar mStartCalendar, mEndCalendar;

    // 予定
    private HashMap<Integer, LabelPosition> mPlanMap = new HashMap<>();


    /**
     * Widget minimum width in pixels, set by setWidgetSize before each row; setRow subtracts the
     * row's left margin from it to size the title bitmap.
     */
    int mMonthBitmapWidth;

    /**
     * Shared across rows and only used for drawing titles into bitmaps. setRow sets its color on
     * every event row, and its typeface, size and fake bold on the custom-font path, so a setting
     * not overwritten carries over from the previous row.
     */
    private Paint mEventPaint = new Paint();

    /**
     * Read once in the constructor and used as the key for every Realm config lookup and every
     * widget-options query.
     */
    private int mAppWidgetId;

    public EventListProvider(Context context, Intent intent) {
        mContext = context;

        // A missing extra yields AppWidgetManager.INVALID_APPWIDGET_ID.
        mAppWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // setRow replaces this size before any custom-font title is drawn.
        mEventPaint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.daily_contents_text_size));
        mEventPaint.setAntiAlias(true);
    }

    @Override
    public void onCreate() {
    }

    /**
     * The platform calls this before asking for rows again, and the whole list is rebuilt
     * synchronously here.
     */
    @Override
    public void onDataSetChanged() {
        createView();
    }

    /**
     * Rebuilds mPlanMap from scratch in a fixed order: config lookup, range, load, sort, then
     * header interleaving. It opens a Realm instance and closes it at the end.
     */
    private void createView() {
        Realm realm = RealmUtil.getInstance(mContext);
        EventListWidgetConfig config = realm.where(EventListWidgetConfig.class).equalTo(
                "appwidgetId", mAppWidgetId).findFirst();
        // A widget with no stored config still gets a list, built from the defaults of a fresh
        // EventListWidgetConfig, including its eventRange.
        if (config == null) {
            config = new EventListWidgetConfig();
        }

        // Must run before loading, since the EventLoader calls below take mStartCalendar and
        // mEndCalendar.
        calcCalendarRange(config);

        // リストの取得
        String group = ApplicationSettingUtil.isSaveLocationGoogle(mContext)? config.getGoogleGroup(): config.getLocalGroup();

        ArrayList<WeeklyLabelPosition> planList = null;
        // A null group and a non-empty group both load through EventLoader with the group passed
        // as is; only an empty group skips loading and gives an empty list.
        if(group == null){
            // The loader's result is cast through a raw List to the WeeklyLabelPosition list type,
            // and the loop below uses each element as a WeeklyLabelPosition.
            planList = (ArrayList<WeeklyLabelPosition>) (java.util.List) new EventLoader(mContext, mStartCalendar, mEndCalendar, 2, group).loadInBackground();
        }else if(group.isEmpty()){
            planList = new ArrayList<>();
        }else{
            planList = (ArrayList<WeeklyLabelPosition>) (java.util.List) new EventLoader(mContext, mStartCalendar, mEndCalendar, 2, group).loadInBackground();
        }

        // Logs only the group's length, not its value.
        LogUtil.logDebug("mStartCalendar=" + mStartCalendar.getTime().toLocaleString() + " end=" + mEndCalendar.getTime().toLocaleString() + " planList="
        + planList.size() +" group="+(group == null ? 0 : group.length()));
        // セクションのセットされるEventIndex
        int eventIndex = 0;
        // Keys are rebuilt as contiguous positions from 0, so getCount equals the number of
        // headers plus events.
        mPlanMap.clear();

        // 日付のセクションを作って追加していく

        Calendar sectionCal = null;

        // まずはソート
        Collections.sort(planList, new Comparator<WeeklyLabelPosition>() {
            @Override
            public int compare(WeeklyLabelPosition o1, WeeklyLabelPosition o2) {
                // 1.日付
                int result = o1.getStartCal().compareTo(o2.getStartCal());
                if (result != 0) {
                    return result;
                }
                // 2.祝日=>通常予定=>ToDo
                result = (o2.getEventInstanceResult().isHoliday()?1:0) - (o1.getEventInstanceResult().isHoliday()?1:0);
                if (result != 0) {
                    return result;
                }
                result = (o2.getEventInstanceResult().isTodo()?0:1) - (o1.getEventInstanceResult().isTodo()?0:1);
                if (result != 0) {
                    return result;
                }
                // 3.ToDo=>期限切れToDo
                result = (o2.getEventInstanceResult().isTodoExpiration()?0:1) - (o1.getEventInstanceResult().isTodoExpiration()?0:1);
                if (result != 0) {
                    return result;
                }
                // 4.終日=>時刻
                result = (o2.getEventInstanceResult().isAllDay()?1:0) - (o1.getEventInstanceResult().isAllDay()?1:0);
                if (result != 0) {
                    return result;
                }
                // 5.開始時間
                result = o1.getEventInstanceResult().getDtstart().compareTo(o2.getEventInstanceResult().getDtstart());
                if (result != 0) {
                    return result;
                }
                // 6.期間
                result = CalendarUtils.getEventInterval(o2.getEventInstanceResult().getDtstart(), o2.getEventInstanceResult().getDtend())
                        - CalendarUtils.getEventInterval(o1.getEventInstanceResult().getDtstart(), o1.getEventInstanceResult().getDtend());
                // The interval difference is o2 minus o1, so the longer event comes first.
                if (result != 0) {
                    return result;
                }
                // 7.アイコンの有無
                result = (TextUtils.isEmpty(o2.getEventInstanceResult().getEventIconUri())?1:0)
                        - (TextUtils.isEmpty(o1.getEventInstanceResult().getEventIconUri())?1:0);
                // An empty or null icon URI scores 1, and o2 minus o1 puts an entry without an
                // icon before one that has an icon.
                if (result != 0) {
                    return result;
                }
                // 8.IDの降順
                return (int)(o2.getEventInstanceResult().getId() - o1.getEventInstanceResult().getId());
            }
        });

        // Walks the sorted list and puts a header entry before the first event of each new start
        // day. Example: if the first event opens a header, two events on one day and one on the
        // next give key 0 header, keys 1 and 2 events, key 3 header and key 4 event.
        for (WeeklyLabelPosition pos : planList) {
            // 日付が変わったら
            if (!CalendarUtils.isSameDay(sectionCal, pos.getStartCal())) {
                // The header is keyed on this event's start day, and later events are compared
                // against it.
                sectionCal = pos.getStartCal();
                // セクションを作る
                String rokuyoText = config.isRokuyo() ? " " + RokuyoUtil.getRokuyoFromLocalTime(mContext, sectionCal.getTimeInMillis()):"";
                // Header text is the date in date_format_jpbase followed by the weekday name. When
                // the config enables rokuyo, a space and the RokuyoUtil text are added as well.
                String sectionText = String.format(mContext.getString(R.string.format_daily_header_title_onlyweek),
                        WidgetUtil.getDayOfTheWeekStr(mContext, sectionCal.get(Calendar.DAY_OF_WEEK)), rokuyoText);
                // A holiday is stored as Calendar.SUNDAY, so getViewAt colors its header like
                // Sunday; other days keep their real weekday.
                mPlanMap.put(eventIndex, new DaySectionPosition(
                        new SimpleDateFormat(mContext.getString(R.string.date_format_jpbase)).format(sectionCal.getTime()) + sectionText
                , HolidayUtil.isHolidayFromLocaltime(mContext, sectionCal.getTimeInMillis())?Calendar.SUNDAY:sectionCal.get(Calendar.DAY_OF_WEEK)));
                // The header takes one position, which shifts the following events by one.
                eventIndex++;
            }
            mPlanMap.put(eventIndex, pos);
            eventIndex++;
        }

        LogUtil.logDebug("[Eventlist] mPlanMap.size()=" + mPlanMap.size()+ " config eventRange="+ config.getEventRange() + " "
        );
        // The config is still read inside the loop through isRokuyo, so the Realm is closed only
        // after the loop.
        RealmUtil.close(realm);
    }

    /**
     * Moves the start to the head of the current day with CalendarUtils.setToDayHead and ends the
     * range getEventRange days later. Example: a range of 7 puts the end seven calendar days past
     * the start.
     */
    private void calcCalendarRange(EventListWidgetConfig config) {
        mCurrentCalendar = Calendar.getInstance();
        // Cloning keeps the three calendars independent, so adding days to the end leaves the
        // start unchanged.
        mStartCalendar = (Calendar) mCurrentCalendar.clone();
        CalendarUtils.setToDayHead(mStartCalendar);

        mEndCalendar = (Calendar) mStartCalendar.clone();
        mEndCalendar.add(Calendar.DATE, config.getEventRange());
    }

    @Override
    public void onDestroy() {
        // Drops the position map; getViewAt treats a null map as an empty list.
        mPlanMap = null;
    }

    /**
     * Headers and events each occupy a position in mPlanMap, so both are counted.
     */
    @Override
    public int getCount() {
        return mPlanMap.size();
    }

    /**
     * Builds one row for a position: either an event row styled by setRow with a click intent, or
     * a header row styled inline. Returns null when the map is empty, when no config exists for
     * this widget, or when the position has no entry.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        // Runs first so that mMonthBitmapWidth matches the widget's current size before setRow
        // sizes a title bitmap.
        setWidgetSize();
        if(mPlanMap == null || mPlanMap.size() <= 0){
            return null;
        }

        // Unlike createView, this method returns no row rather than using defaults when the config
        // is missing, and it closes the Realm before that early return.
        Realm realm = RealmUtil.getInstance(mContext);
        EventListWidgetConfig config = realm.where(EventListWidgetConfig.class).equalTo(
                "appwidgetId", mAppWidgetId).findFirst();
        if(config == null){
            RealmUtil.close(realm);
            return null;
        }

        RemoteViews row = null;
        if (mPlanMap.containsKey(position)) {

            // Event entries are WeeklyLabelPosition; any other entry in the map is cast to
            // DaySectionPosition.
            if(mPlanMap.get(position) instanceof WeeklyLabelPosition) {
                WeeklyLabelPosition data = (WeeklyLabelPosition) mPlanMap.get(position);
                EventInstanceResult event = data.getEventInstanceResult();
                row = new RemoteViews(mContext.getPackageName(), R.layout.widget_grid_item_daily);      // ウィジェットのレイアウト設定
                // The time is shown only when both the start and end strings are present;
                // otherwise the row is laid out as all-day.
                if(data.mStartTimeStr != null && data.mEndTimeStr != null) {
                    setRow(row, data, event, true, config);
                }else {
                    setRow(row, data, event, false, config);
                }
                // Only event rows get a click intent; headers get none.
                setOnItemClick(row, R.id.widget_daily_row, event);
            }else{
                // セクション
                DaySectionPosition sectionPos = (DaySectionPosition) mPlanMap.get(position);
                row = new RemoteViews(mContext.getPackageName(), R.layout.widget_grid_item_daily);      // ウィジェットのレイアウト設定
                // A bold header spans its whole text with StyleSpan BOLD, the same pattern setRow
                // uses for times and titles.
                if(config.isBold()) {
                    SpannableString sb = new SpannableString(sectionPos.sectionText);
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sectionPos.sectionText.length(), 0);
                    row.setTextViewText(R.id.widget_daily_contents, sb);
                }else {
                    row.setTextViewText(R.id.widget_daily_contents, sectionPos.sectionText);
                }

                // The header size comes from the section default dimension, scaled by
                // WidgetUtil.getAdjustedFontSize with the configured font size.
                row.setTextViewTextSize(R.id.widget_daily_contents, Typeface.NORMAL, WidgetUtil.getAdjustedFontSize(mContext.getResources().getDimensionPixelOffset(
                        R.dimen.widget_eventlist_section_default_font_size), config.getFontSize()));
                // Sunday and holiday headers share one color pair, Saturday has another, and all
                // other days use the normal pair. Each pair colors both the text and the
                // iv_allday_bg strip.
                if (sectionPos.dayOfWeek == Calendar.SUNDAY) {
                    row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.widget_event_list_sunday_text_color));
                    row.setInt(R.id.iv_allday_bg, "setBackgroundColor", ContextCompat.getColor(mContext, R.color.widget_event_list_sunday_bg_color));
                } else if (sectionPos.dayOfWeek == Calendar.SATURDAY) {
                    row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.widget_event_list_saturday_text_color));
                    row.setInt(R.id.iv_allday_bg, "setBackgroundColor", ContextCompat.getColor(mContext, R.color.widget_event_list_saturday_bg_color));
                } else {
                    row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.widget_event_list_normalday_text_color));
                    row.setInt(R.id.iv_allday_bg, "setBackgroundColor", ContextCompat.getColor(mContext, R.color.widget_event_list_normalday_bg_color));
                }
                // A header reuses the event layout, so its event-only parts are hidden or cleared,
                // leaving only the background strip and the text visible.
                row.setViewVisibility(R.id.widget_todo_mark, View.GONE);
                row.setImageViewResource(R.id.widget_daily_color_mark, 0);

                int marginEventContent = mContext.getResources().getDimensionPixelSize(R.dimen.widget_daily_margin_allday_topbottom);
                // Row padding is zeroed, and the text is padded on all sides by the all-day
                // margin.
                row.setViewPadding(R.id.widget_daily_row, 0, 0, 0, 0);
                row.setViewPadding(R.id.widget_daily_contents, marginEventContent, marginEventContent, marginEventContent, marginEventContent);

                row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
                row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
                row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.GONE);
                row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.GONE);
                row.setViewVisibility(R.id.widget_daily_time_span, View.GONE);
                row.setViewVisibility(R.id.iv_allday_bg, View.VISIBLE);
                row.setViewVisibility(R.id.iv_allday_border, View.GONE);
                row.setViewVisibility(R.id.widget_daily_contents_iv, View.GONE);
                row.setViewVisibility(R.id.widget_daily_contents, View.VISIBLE);
            }
        }
        // Reached by every path except the missing-config return, including a position that has no
        // map entry.
        RealmUtil.close(realm);
        return row;
    }

    private void setOnItemClick(RemoteViews row, int layoutId, EventInstanceResult event) {
        // 各項目をタップ時のアクションに予定詳細Activityを呼び出すIntentをセット
        Intent eventIntent = new Intent(mContext, ViewEventActivity_.class);
        // NEW_TASK is needed to start an activity from a non-activity context such as this widget
        // service. CLEAR_TOP clears any activities above an existing instance of the target.
        eventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(event.isTodo()) {
            eventIntent.putExtra("isTodo", true);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("extra_event_id", event.getId());
        eventIntent.putExtras(bundle);
        eventIntent.putExtra("extra_event_id", event.getId());
        // Start and end times are passed as epoch milliseconds from the instance's dtstart and
        // dtend.
        eventIntent.putExtra("extra_event_starttime", event.getDtstart().getTimeInMillis());
        eventIntent.putExtra("extra_event_endtime;", event.getDtend().getTimeInMillis());
        eventIntent.putExtra("extra_edit_event_isHoliday", event.isHoliday());
        row.setOnClickFillInIntent(layoutId, eventIntent);
    }


    /**
     * ウィジェットのrowの見た目を変える
     *
     * @param row
     * @param data
     * @param showTime 時刻を表示するかどうか
     */
    private void setRow(RemoteViews row, WeeklyLabelPosition data, EventInstanceResult event, boolean showTime, EventListWidgetConfig config) {
        // Returns without changes when row, data or event is null, which leaves the row unstyled.
        if (row == null || data == null || event == null) {
            return;
        }

        // The title text size is set here and set again in the plain-text branch at the end.
        row.setTextViewTextSize(R.id.widget_daily_contents, Typeface.NORMAL, WidgetUtil.getAdjustedFontSize(
                mContext.getResources().getDimensionPixelOffset(
                        R.dimen.widget_daily_title_default_font_size), config.getFontSize()));

        // 時刻枠の処理
        setDesign(row, showTime, config);

        // Left space taken by padding and markers before the title; on the custom-font path it is
        // subtracted from mMonthBitmapWidth to size the title bitmap.
        int leftMargin;
        if(event.isTodo()) {        // ToDo
            int marginEventContent = mContext.getResources().getDimensionPixelSize(R.dimen.widget_daily_margin_allday_topbottom);
            row.setViewPadding(R.id.widget_daily_row,  marginEventContent * 3, 0, 0, 0);
            row.setViewPadding(R.id.widget_daily_contents_iv,  0, marginEventContent, marginEventContent, marginEventContent);
            row.setViewVisibility(R.id.widget_daily_time_span, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
            row.setViewVisibility(R.id.widget_todo_mark, View.VISIBLE);
            if(event.isTodoExpiration()){
                row.setImageViewResource(R.id.widget_todo_mark, R.drawable.icon_list_deadline);
            }else{
                row.setImageViewResource(R.id.widget_todo_mark, R.drawable.icon_list_plan);
            }
            row.setViewVisibility(R.id.iv_allday_bg, View.GONE);
            row.setViewVisibility(R.id.iv_allday_border, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.GONE);
            row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.GONE);

            leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_todo);
            mEventPaint.setColor(blendColor(config.getTodoFontColor(), config));
            row.setTextColor(R.id.widget_daily_contents,blendColor(config.getTodoFontColor(), config));
        }else {
            EventLabelSetting labelSetting;

            // Holiday styling takes priority over time display; of the other events, timed rows
            // use NOT_ALLDAY settings and rows without a time use ALLDAY.
            if (event.isHoliday()) {
                // 祝日の場合はすべて変える
                labelSetting = new EventLabelSetting(EventFontSettingType.HOLIDAY, config);
            } else if (showTime) {
                labelSetting = new EventLabelSetting(EventFontSettingType.NOT_ALLDAY, config);
            } else {
                labelSetting = new EventLabelSetting(EventFontSettingType.ALLDAY, config);
            }
            // The bitmap paint gets the label color blended over the theme base by blendColor,
            // while the text view gets the unblended label color.
            mEventPaint.setColor(blendColor(labelSetting.getEventTextColor(event.getColor()),config));
            row.setTextColor(R.id.widget_daily_contents, labelSetting.getEventTextColor(event.getColor()));
            row.setViewVisibility(R.id.widget_todo_mark, View.GONE);

            // Every marker style starts from a left margin of three all-day margins, and each case
            // below adds its marker's width.
            int marginEventContent = mContext.getResources().getDimensionPixelSize(R.dimen.widget_daily_margin_allday_topbottom);
            row.setViewPadding(R.id.widget_daily_contents, 0, 0, 0, 0);
            row.setViewPadding(R.id.widget_daily_row,  marginEventContent * 3, 0, 0, 0);
            row.setViewPadding(R.id.widget_daily_contents_iv,  0, 0, 0, 0);
            leftMargin = marginEventContent * 3;
            switch (labelSetting.getEventLabelType()) {
                // WHOLE fills the row with the label background and an optional tinted border, and
                // hides all markers.
                case WHOLE:
                    // 項目の色を設定
                    row.setImageViewResource(R.id.widget_daily_color_mark, 0);
                    row.setViewPadding(R.id.widget_daily_row,  leftMargin, 0, marginEventContent, 0);
                    row.setViewPadding(R.id.widget_daily_contents, marginEventContent, marginEventContent, marginEventContent, marginEventContent);
                    row.setViewPadding(R.id.widget_daily_contents_iv, marginEventContent, marginEventContent, marginEventContent, marginEventContent);

                    row.setViewVisibility(R.id.iv_allday_bg, View.VISIBLE);
                    row.setViewVisibility(R.id.iv_allday_border, View.VISIBLE);
                    LogUtil.logDebug("border= visible");
                    row.setInt(R.id.iv_allday_bg, "setBackgroundColor", labelSetting.getBackgroundColor(event.getColor()));

                    int borderColor = labelSetting.getBorderColor(event.getColor());
                    // The border is drawn whenever the color int is nonzero and is cleared
                    // otherwise.
                    if(borderColor != 0) {
                        row.setImageViewResource(R.id.iv_allday_border, R.drawable.bg_widget_whole_border);
                        row.setInt(R.id.iv_allday_border, "setColorFilter", blendColor(borderColor, config));

                    }else {
                        row.setImageViewResource(R.id.iv_allday_border,  0);
                    }

                    row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.GONE);

                    // Example: with an all-day margin of 4px, WHOLE gives 12 + 4 = 16px of left
                    // margin.
                    leftMargin += marginEventContent;
                    break;
                // LABEL shows a colored bar marker and adds a tinted border only when the border
                // color's alpha is nonzero.
                case LABEL:
                    // マーカーの色を設定
                    row.setImageViewResource(R.id.widget_daily_color_mark, 0);

                    row.setInt(R.id.widget_daily_color_mark, "setBackgroundColor", labelSetting.getBackgroundColor(event.getColor()));

                    int borderColor2 = labelSetting.getBorderColor(event.getColor());
                    if(Color.alpha(borderColor2) != 0) {
                        row.setImageViewResource(R.id.widget_daily_color_mark_border, R.drawable.bg_widget_whole_border);
                        row.setInt(R.id.widget_daily_color_mark_border, "setColorFilter", blendColor(borderColor2, config));
                    }else {
                        row.setImageViewResource(R.id.widget_daily_color_mark_border, 0);
                    }

                    row.setViewVisibility(R.id.widget_daily_color_mark, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.GONE);
                    leftMargin += mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_label);
                    break;
                // SQUARE_DOT colors the dot view's background and adds a tinted square border only
                // when the border color's alpha is nonzero.
                case SQUARE_DOT:
                    row.setInt(R.id.widget_daily_color_mark_dot, "setBackgroundColor", labelSetting.getBackgroundColor(event.getColor()));

                    int borderColor3 = labelSetting.getBorderColor(event.getColor());
                    if(Color.alpha(borderColor3) != 0) {
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, R.drawable.bg_widget_square_dot_border);
                        row.setInt(R.id.widget_daily_color_mark_dot_border, "setColorFilter", blendColor(borderColor3, config));
                    }else {
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, 0);
                    }

                    row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.VISIBLE);

                    leftMargin += mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_dot);

                    break;
                // CIRCLE_DOT clears the dot background and draws a circle drawable tinted with the
                // blended label color, leaving it empty when that color is fully transparent.
                case CIRCLE_DOT:
                    // 背景色設定(円の場合は背景色なし)
                    row.setInt(R.id.widget_daily_color_mark_dot, "setBackgroundColor", 0);

                    // 円の色設定
                    int backgroundColor = labelSetting.getBackgroundColor(event.getColor());
                    if(Color.alpha(backgroundColor) != 0) {
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot, R.drawable.bg_widget_circle_dot);
                        row.setInt(R.id.widget_daily_color_mark_dot, "setColorFilter", blendColor(backgroundColor, config));

                    }else {
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot,  0);
                    }

                    // 枠線色設定
                    int borderColor4 = labelSetting.getBorderColor(event.getColor());
                    if(Color.alpha(borderColor4) != 0) {
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, R.drawable.bg_widget_circle_dot_border);
                        row.setInt(R.id.widget_daily_color_mark_dot_border, "setColorFilter", blendColor(borderColor4, config));
                    }else {
                        row.setImageViewResource(R.id.widget_daily_color_mark_dot_border, 0);
                    }
                    row.setViewVisibility(R.id.widget_daily_color_mark, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_border, View.GONE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot, View.VISIBLE);
                    row.setViewVisibility(R.id.widget_daily_color_mark_dot_border, View.VISIBLE);
                    leftMargin += mContext.getResources().getDimensionPixelOffset(R.dimen.daily_item_left_margin_dot);
                    break;
                // An unlisted label type sets the margin to zero, so a custom-font title bitmap
                // spans the full widget width.
                default:
                    leftMargin = 0;
                    break;
            }

            // Only WHOLE keeps a colored row and the all-day background views; every other type
            // makes the row transparent and hides those views.
            if(labelSetting.getEventLabelType() != EventLabelType.WHOLE){
                // 背景色は透過
                row.setInt(R.id.widget_daily_row, "setBackgroundColor", ContextCompat.getColor(mContext, R.color.transparency));
                row.setViewVisibility(R.id.iv_allday_bg, View.GONE);
                row.setViewVisibility(R.id.iv_allday_border, View.GONE);
            }

            // 時刻テキストをセット
            if (showTime) {
                // The time text is formatted from the row's start and end strings with
                // format_daily_item_time_area and is scaled by the configured font size.
                row.setViewVisibility(R.id.widget_daily_time_span, View.VISIBLE);
                String timeText = String.format(mContext.getString(R.string.format_daily_item_time_area), data.mStartTimeStr, data.mEndTimeStr);
                if(config.isBold()) {
                    SpannableString sb = new SpannableString(timeText);
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, timeText.length(), 0);
                    row.setTextViewText(R.id.widget_daily_time_span, sb);
                }else {
                    row.setTextViewText(R.id.widget_daily_time_span, timeText);
                }
                row.setTextViewTextSize(R.id.widget_daily_time_span, Typeface.NORMAL, WidgetUtil.getAdjustedFontSize(
                        mContext.getResources().getDimensionPixelOffset(
                                R.dimen.widget_daily_time_span_default_font_size), config.getFontSize()));
            } else {
                // Rows without a time hide the time span.
                row.setViewVisibility(R.id.widget_daily_time_span, View.GONE);
            }
        }



        // フォント未指定ならテキスト、指定ありなら画像で表示
        if (TextUtils.isEmpty(config.getEventFontPath())) {
            // With no custom font path, the title goes into the text view and the image view is
            // hidden.
            if(config.isBold()) {
                SpannableString sb = new SpannableString(event.getEventTitle());
                sb.setSpan(new StyleSpan(Typeface.BOLD), 0, event.getEventTitle().length(), 0);
                row.setTextViewText(R.id.widget_daily_contents, sb);
            }else {
                row.setTextViewText(R.id.widget_daily_contents, event.getEventTitle());
            }
            row.setTextViewTextSize(R.id.widget_daily_contents, Typeface.NORMAL, WidgetUtil.getAdjustedFontSize(
                    mContext.getResources().getDimensionPixelOffset(
                            R.dimen.widget_daily_title_default_font_size), config.getFontSize()));

            row.setViewVisibility(R.id.widget_daily_contents_iv, View.GONE);
            row.setViewVisibility(R.id.widget_daily_contents, View.VISIBLE);
        } else {
            // フォントをセット
            mEventPaint.setTypeface(Typeface.DEFAULT);
            // The paint's typeface was just reset to default, so a missing font file leaves the
            // default face instead of one kept from an earlier row.
            if (!TextUtils.isEmpty(config.getEventFontPath())) {
                File ttfPathFile = new File(config.getEventFontPath());
                if (ttfPathFile.exists()) {
                    Typeface tf = TypefaceUtils.createFromFile(config.getEventFontPath());
                    mEventPaint.setTypeface(tf);
                }
            }
            // The paint size follows the same scaled title size as the text-view path, and fake
            // bold takes the place of the bold span.
            mEventPaint.setTextSize(WidgetUtil.getAdjustedFontSize(mContext.getResources().getDimensionPixelOffset(
                    R.dimen.widget_daily_title_default_font_size), config.getFontSize()));
            mEventPaint.setFakeBoldText(config.isBold());

            // Example: a 250dp minimum width at density 2 gives 500px, and subtracting a 16px
            // margin leaves a 484px-wide bitmap. Bitmap.createBitmap throws
            // IllegalArgumentException when this width is not positive.
            int usablewidth = mMonthBitmapWidth  - leftMargin;
            // The height covers one line from font top to bottom; the top metric is negative,
            // hence the minus sign. A title wider than the bitmap is clipped at its right edge.
            Bitmap bmpEventTitle = Bitmap.createBitmap(usablewidth, (int) (-mEventPaint.getFontMetrics().top + mEventPaint.getFontMetrics().bottom), Bitmap.Config.ARGB_8888);
            // 文字を表示
            Canvas canvas = new Canvas(bmpEventTitle);
            // Drawing at y = -top places the baseline so that the tallest glyph reaches the
            // bitmap's first row.
            canvas.drawText(event.getEventTitle(), 0, -mEventPaint.getFontMetrics().top, mEventPaint);

            // For this row, the image view takes the place of the text view.
            row.setImageViewBitmap(R.id.widget_daily_contents_iv, bmpEventTitle);
            row.setViewVisibility(R.id.widget_daily_contents_iv, View.VISIBLE);
            row.setViewVisibility(R.id.widget_daily_contents, View.GONE);
        }
    }

    /**
     * Flattens a possibly translucent color onto an opaque base picked by the theme code in
     * config.getColor(). Each channel is computed as c * a / 255 + base * (255 - a) / 255, and the
     * result is returned fully opaque. Example: red at alpha 128 over a base of (255, 255, 255)
     * gives about (255, 127, 127), and an opaque input keeps its own RGB.
     */
    private int blendColor(int color, EventListWidgetConfig config) {
        int r = (int) (Color.red(color) * (Color.alpha(color) / 255.0f));
        int g = (int) (Color.green(color) * (Color.alpha(color) / 255.0f));
        int b = (int) (Color.blue(color) * (Color.alpha(color) / 255.0f));
        int color1;
        // Theme codes 10, 40, 30 and 50 are the ones setDesign checks, and each picks its own base
        // color; every other code, including 100 through 400, blends over white1.
        if ( config.getColor() == 10) {
            color1 = ContextCompat.getColor(mContext, R.color.black);
        } else if (config.getColor() == 40) {
            color1 = ContextCompat.getColor(mContext, R.color.navyblue4);
        } else if (config.getColor() == 30) {
            color1 = ContextCompat.getColor(mContext, R.color.pink5);
        } else if (config.getColor() == 50) {
            color1 = ContextCompat.getColor(mContext, R.color.yellow5);
        } else if (config.getColor() == 100) {
            color1 = ContextCompat.getColor(mContext, R.color.white1);
        } else if (config.getColor() == 400) {
            color1 = ContextCompat.getColor(mContext, R.color.white1);
        } else if (config.getColor() == 200) {
            color1 = ContextCompat.getColor(mContext, R.color.white1);
        } else if (config.getColor() == 300) {
            color1 = ContextCompat.getColor(mContext, R.color.white1);
        } else {
            color1 = ContextCompat.getColor(mContext, R.color.white1);
        }

        // Each component stays within 0 to 255, because the two weights sum to one apart from
        // float truncation.
        int r2 = r + (int) (Color.red(color1)*((255 - Color.alpha(color)) / 255.0f));
        int g2 = g + (int) (Color.green(color1)*((255 - Color.alpha(color)) / 255.0f));
        int b2 = b + (int) (Color.blue(color1)*((255 - Color.alpha(color)) / 255.0f));

        return Color.argb(255, r2, g2, b2);
    }

    /**
     * OPTION_APPWIDGET_MIN_WIDTH is in dp, and multiplying by the display density converts it to
     * pixels. Because it is read on every row, the width stays current after a resize.
     */
    private void setWidgetSize() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        Bundle options = appWidgetManager.getAppWidgetOptions(mAppWidgetId);

        mMonthBitmapWidth = (int) (options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets theme-dependent text colors. setRow sets the widget_daily_contents color again
     * afterward in both of its branches, so what lasts from here is the time-span color for timed
     * rows.
     */
    private void setDesign(RemoteViews row, boolean showTime, EventListWidgetConfig config) {
        if(config.getColor() == 10) { // 黒
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.white1));
            if(showTime) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.gray12));
            }
        } else if(config.getColor() == 40) { // ネイビー
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.white1));
            if(showTime) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.color46));
            }
        } else if(config.getColor() == 30) { // ピンク
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.black));
            if(showTime) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.darkgray5));
            }
        } else if(config.getColor() == 50) { // 黄色
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.black));
            if(showTime) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.color47));
            }
        } else {
            row.setTextColor(R.id.widget_daily_contents, ContextCompat.getColor(mContext, R.color.black));
            if(showTime) {
                row.setTextColor(R.id.widget_daily_time_span, ContextCompat.getColor(mContext, R.color.color45));
            }
        }

    }

    /**
     * Returning null lets the platform show its default loading view.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * One view type is enough because headers and events inflate the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Ids are plain positions and hasStableIds is false, since a refresh can shift every event
     * through the inserted headers.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
