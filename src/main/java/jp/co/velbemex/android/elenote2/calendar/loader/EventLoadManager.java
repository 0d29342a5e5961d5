/*
 * Loads the calendar event instances that fall in one time window, from the system calendar
 * provider or from the app's Realm store, chosen by an app setting. A constructor fixes the window
 * and an optional calendar-group filter, and init adds a UTC-shifted copy of the window that every
 * all-day comparison uses. getRangeEventInstance picks the source. The provider path builds one
 * SQL selection over CalendarContract.Instances, and the Realm path queries one-off and recurring
 * events separately, with copyLoopResult expanding each recurrence rule into dated occurrences.
 * getEventDetail runs the same path restricted to one event id.
 */
package jp.co.velbemex.android.elenote2.calendar.loader;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.Time;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.util.EventRecurrence;
import jp.co.velbemex.android.elenote2.calendar.util.RruleUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.permission.PermissionUtil;
import jp.co.velbemex.android.utillib.permission.event.RequestPermissionEvent;

/**
 * All fields are set during construction, so one instance answers repeated queries for the same
 * window and groups.
 */
public class EventLoadManager {

    private Context mContext;
    /**
     * Null means no group filter. An empty array makes getRangeEventInstance return an empty list
     * without querying.
     */
    private long[] mSelectGroupIds = null;

    /**
     * Window bounds in epoch milliseconds, compared against timed events.
     */
    private long mStartCalendar;
    private long mEndCalendar;

    /**
     * The same window after CalendarUtils.switchLocalTimeToUTC; the code compares all-day events
     * against these values, because it keeps all-day times in UTC.
     */
    private long mAlldayStartCalendar;
    private long mAlldayEndCalendar;

    public EventLoadManager(Context context, long startCalendar, long endCalendar, String selectGroupIds) {

        init(context, startCalendar, endCalendar);

        // Parses a comma-separated list, so "3,7" gives {3, 7}. Any piece that is not a plain
        // number, including one with spaces, makes Long.parseLong throw NumberFormatException. A
        // null or empty string leaves the filter off.
        if (! TextUtils.isEmpty(selectGroupIds)) {
            String[] tmpIds = selectGroupIds.split(",");
            mSelectGroupIds = new long[tmpIds.length];
            for (int i = 0; i < tmpIds.length; i++) {
                mSelectGroupIds[i] = Long.parseLong(tmpIds[i]);
            }
        }

    }

    public EventLoadManager(Context context, long startCalendar, long endCalendar, CalendarViewRealmObject msettingViewObject) {

        init(context, startCalendar, endCalendar);

        // A null view leaves the filter off. A view with no relations gives an empty array, so
        // every query returns nothing.
        if (msettingViewObject != null) {
            RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmList = msettingViewObject.getRelationCalendarAndGroupRealmList();
            mSelectGroupIds = new long[relationCalendarAndGroupRealmList.size()];
            for (int i = 0; i < relationCalendarAndGroupRealmList.size(); i++) {
                mSelectGroupIds[i] = relationCalendarAndGroupRealmList.get(i).getCalendarGroupId();
            }
        }

    }

    public EventLoadManager(Context context, long startCalendar, long endCalendar, long[] selectGroupIds) {
        init(context, startCalendar, endCalendar);
        // The array reference is stored as given, so later changes by the caller to its elements
        // change the filter.
        mSelectGroupIds = selectGroupIds;

    }

    private void init(Context context, long startCalendar, long endCalendar) {
        mContext = context;

        Calendar doubleStartCalendar = Calendar.getInstance();
        doubleStartCalendar.setTimeInMillis(startCalendar);
        Calendar doubleEndCalendar = Calendar.getInstance();
        doubleEndCalendar.setTimeInMillis(endCalendar);

        mAlldayStartCalendar = CalendarUtils.switchLocalTimeToUTC(doubleStartCalendar); // allday用
        mAlldayEndCalendar = CalendarUtils.switchLocalTimeToUTC(doubleEndCalendar); // allday用
        mStartCalendar = startCalendar; // start
        mEndCalendar = endCalendar;
    }

    /**
     * Returns the first instance for the id, or null. On the provider path an instance is only
     * kept when its start and end equal the window exactly, so the window must be that instance's
     * bounds. On the Realm path a recurring event yields its first occurrence inside the window.
     */
    public final EventInstanceResult getEventDetail(long eventId) {

        List<EventInstanceResult> instanceList = getRangeEventInstance(eventId, null);
        if (instanceList.size() > 0) {
            return instanceList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Uses its own arguments rather than the stored window and returns only the first holiday
     * found.
     */
    public final EventInstanceResult getHolidayDetail(long startTime, long endTime) {

        List<HolidayRealmObject> holidays = HolidayUtil.getHolidaysFromLocalTime(mContext, startTime, endTime);

        if (holidays.size() > 0) {
            return EventInstanceResult.getInstanceFromHolidayObject(holidays.get(0));
        } else {
            return null;
        }
    }

    /**
     * Pass -1 as eventId to load every event in the window, and null as searchKey for no text
     * filter. The returned list is never null.
     */
    public final List<EventInstanceResult> getRangeEventInstance(long eventId, String searchKey) {

        List<EventInstanceResult> result = null;

        if (mSelectGroupIds != null && mSelectGroupIds.length == 0) {
            // 選択されたカレンダーが0個の場合は何も返さない
            result = new ArrayList<>();
        } else {
            if (ApplicationSettingUtil.isSaveLocationGoogle(mContext)) {
                // Googleカレンダーの取得
                result = this.getGoogleEventInstance(eventId, searchKey);
            } else {
                // 内部カレンダーの取得
                result = getLocalEventInstance(mContext, mStartCalendar, mEndCalendar, eventId, searchKey);
            }
        }

        return result;
    }

    private final List<EventInstanceResult> getGoogleEventInstance(long eventId, String searchKey) {

        List<EventInstanceResult> resultEventList = new ArrayList<>();

        // Without calendar read permission, posts a permission request on the EventBus and returns
        // an empty list; the caller has to load again once permission is granted.
        if (PermissionUtil.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) !=
                PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new RequestPermissionEvent(Manifest.permission.READ_CALENDAR));
            return resultEventList;
        }

        Realm localRealm = RealmUtil.getInstance(mContext);

        // where句を作成
        String calSelection = "(((end>= ?) AND (begin<= ?) AND (allDay= ?) ) OR "
                + "((end>= ?) AND (begin<= ?) AND (allDay= ?)))";
        // Arguments follow the placeholder order: the timed window with allDay 0, then the UTC
        // window with allDay 1.
        List<String> temSelectionArgs = new ArrayList<>(Arrays.asList(String.valueOf(mStartCalendar), String.valueOf(mEndCalendar), "0", String.valueOf(mAlldayStartCalendar), String.valueOf(mAlldayEndCalendar), "1"));

        String calSelectionGroup = "";
        // For ids {3, 7} this appends " AND (calendar_id = ? OR calendar_id = ?)" and adds "3" and
        // "7" to the arguments in the same order.
        if (mSelectGroupIds != null && mSelectGroupIds.length != 0) {
            // 表示グループ情報の抽出
            calSelectionGroup = calSelectionGroup + " AND (";
            for (int i = 0; i < mSelectGroupIds.length; i++) {
                calSelectionGroup = calSelectionGroup + CalendarContract.Instances.CALENDAR_ID + " = ?";
                temSelectionArgs.add(String.valueOf(mSelectGroupIds[i]));
                if (i != mSelectGroupIds.length - 1) {
                    calSelectionGroup = calSelectionGroup + " OR ";
                }
            }
            calSelectionGroup = calSelectionGroup + ")";
        }

        if (! TextUtils.isEmpty(calSelectionGroup)) {
            calSelection = calSelection + calSelectionGroup;
        }

        // The key is bound as an argument and wrapped in % inside the SQL, so it matches anywhere
        // in the title, description or location. It is added three times, once per placeholder.
        if (searchKey != null) {
            calSelection = calSelection + " AND (title LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%' OR eventLocation LIKE '%' || ? || '%' )";
            temSelectionArgs.addAll(Arrays.asList(searchKey, searchKey, searchKey));
        }

        // Snapshot taken before the event-id argument is appended; it is used only when eventId is
        // -1, and calSelectionArgs2 otherwise.
        String[] calSelectionArgs = temSelectionArgs.toArray(new String[0]);

        // イベント詳細IDを利用する場合上記リストに追加
        if (eventId != -1) {
            calSelection = calSelection + " AND (" + CalendarContract.Instances.EVENT_ID + " = ?)";
            temSelectionArgs.add(String.valueOf(eventId));
        }

        String[] calSelectionArgs2 = temSelectionArgs.toArray(new String[0]);

        LogUtil.logDebug("eventLoadDebug calSelection=" + calSelection);
        LogUtil.logDebug("eventLoadDebug calSelectionArgs=" + Arrays.toString(calSelectionArgs));

        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI needs begin and end path segments. It uses the union of both windows
        // so the provider's range cuts off neither timed nor all-day rows, and the loop below
        // narrows the rows again.
        ContentUris.appendId(builder, Math.min(mStartCalendar, mAlldayStartCalendar));
        ContentUris.appendId(builder, Math.max(mEndCalendar, mAlldayEndCalendar));
        Uri uri = builder.build();
        LogUtil.logDebug("uri=" + uri);
        Cursor cur;

        if (eventId != -1) {
            cur =  mContext.getContentResolver().query(uri, null, calSelection, calSelectionArgs2, null);
        } else {
            cur =  mContext.getContentResolver().query(uri, null, calSelection, calSelectionArgs, null);
        }

        while (cur.moveToNext()) {
            EventInstanceResult event = EventInstanceResult.getInstanceFromCursor(localRealm, mContext, cur);
            /*
                取得範囲を広げて検索しているため、表示期間外のイベントがヒットする可能性がある。
                表示開始日時ちょうどに終了するイベントなどを下記条件ではじく。
             */
            boolean isValidity;
            // Keeps instances that overlap the window. For a 10:00–11:00 window, 9:00–10:00 is
            // dropped, a zero-length instance at 10:00 is kept, and one starting at 11:00 is
            // dropped. The check uses the timed window for both kinds of event.
            if (eventId == -1) {
                isValidity = mStartCalendar <= event.getDtend().getTimeInMillis()
                        && mEndCalendar > event.getDtstart().getTimeInMillis()
                        && (event.getDtstart().getTimeInMillis() == event.getDtend().getTimeInMillis()
                        || mStartCalendar < event.getDtend().getTimeInMillis());
            } else {
                // With an id, an instance is accepted only when its start and end equal the window
                // bounds exactly.
                isValidity = mStartCalendar == event.getDtstart().getTimeInMillis()
                        && mEndCalendar == event.getDtend().getTimeInMillis();
            }
            if (isValidity) {
                resultEventList.add(event);
            }

        }

        // Each result is built from the cursor and Realm before both are closed here.
        cur.close();
        RealmUtil.close(localRealm);

        return resultEventList;

    }

    /**
     * The context argument opens Realm, but instances are built with mContext.
     */
    private final List<EventInstanceResult> getLocalEventInstance(Context context, long currentLocalStart, long currentLocalEnd, long eventId, String searchKey) {

        List<EventInstanceResult> result = new ArrayList<>();

        Realm localRealm = RealmUtil.getInstance(context);

        // Non-recurring events count when they start before the window end and end at or after its
        // start. Timed and all-day events are tested against their own windows, and deleted rows
        // are excluded.
        if (eventId == -1) {
            // 取得対象の正規イベントを抽出

            RealmQuery<EventRealmObject> normalQuery = localRealm.where(EventRealmObject.class).notEqualTo("isDeleted", true)
                    .beginGroup()

                    .beginGroup()
                    .isNull("rrule")
                    .lessThan("dtStart", currentLocalEnd)
                    .greaterThanOrEqualTo("dtEnd", currentLocalStart)
                    .equalTo("isAllDay", false)
                    .endGroup()

                    .or()

                    .beginGroup()
                    .isNull("rrule")
                    .lessThan("dtStart", mAlldayEndCalendar)
                    .greaterThanOrEqualTo("dtEnd", mAlldayStartCalendar)
                    .equalTo("isAllDay", true)
                    .endGroup()

                    .endGroup();

            if (searchKey != null) {
                normalQuery.beginGroup()
                        .contains("title", searchKey).or()
                        .contains("memo", searchKey).or()
                        .contains("location", searchKey)
                        .endGroup();
            }

            // 選択されたグループのみ取得
            if (mSelectGroupIds != null) {
                // Only a non-null filter is checked here, since getRangeEventInstance already
                // returns early for an empty array. The ORed equalTo calls form one group, so the
                // event's groupId must match one of the ids.
                normalQuery.beginGroup();
                for (int i = 0; i < mSelectGroupIds.length; i++) {
                    normalQuery.equalTo("groupId", mSelectGroupIds[i]);
                    if (i != mSelectGroupIds.length - 1) {
                        normalQuery.or();
                    }
                }
                normalQuery.endGroup();
            }

            RealmResults<EventRealmObject> eventParameters1 = normalQuery.findAll();

            LogUtil.logDebug("eventLoadManager eventParameters1=" + eventParameters1.size() +
                    " query1=" + normalQuery.toString()
                    + " start=" + new Date(mAlldayStartCalendar).toLocaleString()
                    + " end=" + new Date(mAlldayEndCalendar).toLocaleString()
                    + " keyword=" + searchKey
            );

            LogUtil.logDebug("eventLoadManager normal1=" + eventParameters1.size());

            // Converts the one-off events, applying the start-boundary rule in copyNormalResults.
            copyNormalResults(localRealm, eventParameters1, result);

            // 繰り返しイベント（通常・終日）を抽出
            RealmQuery<EventRealmObject> loopQuery1 = localRealm.where(EventRealmObject.class).notEqualTo("isDeleted", true)
                    .isNotNull("rrule")
                    .lessThan("dtStart", currentLocalEnd)
                    .beginGroup()
                    .greaterThan("lastDate", currentLocalStart).or()
                    .isNull("lastDate")
                    .endGroup()
                    .equalTo("isAllDay", false);

            // Like loopQuery1, but for all-day rules against the UTC window. A rule qualifies if
            // its first start is before the window end and its lastDate is after the window start
            // or absent. These rows are only candidates; copyLoopResult decides which occurrences
            // appear.
            RealmQuery<EventRealmObject> loopQuery2 = localRealm.where(EventRealmObject.class).notEqualTo("isDeleted", true)
                    .isNotNull("rrule")
                    .lessThan("dtStart", mAlldayEndCalendar)
                    .beginGroup()
                    .greaterThan("lastDate", mAlldayStartCalendar).or()
                    .isNull("lastDate")
                    .endGroup()
                    .equalTo("isAllDay", true)
                    ;

            if (searchKey != null) {
                loopQuery1.beginGroup()
                        .contains("title", searchKey).or()
                        .contains("memo", searchKey).or()
                        .contains("location", searchKey)
                        .endGroup();

                loopQuery2.beginGroup()
                        .contains("title", searchKey).or()
                        .contains("memo", searchKey).or()
                        .contains("location", searchKey)
                        .endGroup();
            }

            // The same OR group of ids is applied to both recurring queries, which are still
            // separate because the timed and all-day windows differ.
            if (mSelectGroupIds != null && mSelectGroupIds.length != 0) {
                loopQuery1.beginGroup();
                loopQuery2.beginGroup();

                for (int i = 0; i < mSelectGroupIds.length; i++) {
                    loopQuery1.equalTo("groupId", mSelectGroupIds[i]);
                    loopQuery2.equalTo("groupId", mSelectGroupIds[i]);

                    if (i != mSelectGroupIds.length - 1) {
                        loopQuery1.or();
                        loopQuery2.or();
                    }
                }

                loopQuery1.endGroup();
                loopQuery2.endGroup();
            }

            RealmResults<EventRealmObject> eventParameters2 = loopQuery1.findAll();
            RealmResults<EventRealmObject> eventParameters3 = loopQuery2.findAll();

            LogUtil.logDebug("eventLoadManager loop2=" + eventParameters2.size() + " 3=" + eventParameters3.size());

            // Each rule is expanded into occurrences and appended after the one-off events, so the
            // list is not sorted by time.
            copyLoopResults(localRealm, eventParameters2, result);
            copyLoopResults(localRealm, eventParameters3, result);

        } else {
            // イベントIDを利用してイベントを取り出す場合繰り返しの可能性あり
            EventRealmObject targetParam = localRealm.where(EventRealmObject.class).equalTo("eventId", eventId)
                    .findFirst();
            // An id with no row gives an empty list.
            if (targetParam != null) {
                // A non-recurring event is returned with its stored times, whether or not they
                // fall in the window.
                if (targetParam.getRrule() == null) {
                    // 繰り返しなしの場合はそのまま取得
                    int eventColor = getEventColor(localRealm, targetParam);
                    result.add(EventInstanceResult.getInstanceFromRealmObject(localRealm, mContext, targetParam, targetParam.getDtStart(), targetParam.getDtEnd(), eventColor));
                } else {
                    // A recurring event is expanded against the stored window, so only its
                    // occurrences inside it are added.
                    copyLoopResult(localRealm, targetParam, result);
                }
            }

        }

        RealmUtil.close(localRealm);

        return result;
    }

    private void copyLoopResults(Realm localRealm, RealmResults<EventRealmObject> eventParameters2, List<EventInstanceResult> result) {
        for (int i = 0; i < eventParameters2.size(); i++) {
            copyLoopResult(localRealm, eventParameters2.get(i), result);
        }
    }

    /**
     * Walks the rule forward from the event's first start, skipping occurrences before the window
     * and then adding each one until the window end, the COUNT limit or the UNTIL time is reached.
     */
    private void copyLoopResult(Realm localRealm, EventRealmObject eventParam, List<EventInstanceResult> result) {
        EventRecurrence recur = new EventRecurrence();
        recur.parse(eventParam.getRrule());

        // Subtracting 4 turns the parsed frequency into the value RruleUtil.calcNextDay expects.
        int freq = recur.freq - 4; // RruleUtil用の頻度値
        String until = recur.until; // 繰り返し終了日時
        int count = recur.count; // 繰り返し回数
        long localUntil = 0;
        // UNTIL is parsed with android.text.format.Time into epoch milliseconds. localUntil left
        // at 0 means the rule has no end time.
        if (until != null) {
            Time utilLocalTime = new Time();
            utilLocalTime.parse(until);
            localUntil = utilLocalTime.normalize(false);
        }

        long duration = eventParam.getDtEnd() - eventParam.getDtStart();

        // This widened length only decides when an occurrence has passed. An all-day event with
        // equal start and end still counts as visible for 86,400,000 ms after its start.
        if (eventParam.isAllDay()) {
            // 終日の場合1日分の加算が必要
            duration += TimeUnit.DAYS.toMillis(1);
        }

        // Stepping happens in the event's own time zone, so occurrences keep their local
        // wall-clock time across zone offset changes. All-day events step in UTC instead.
        Calendar day = Calendar.getInstance();
        day.setTimeZone(TimeZone.getTimeZone(eventParam.getEventTimeZone()));
        if (eventParam.isAllDay()) {
            day.setTimeZone(TimeZone.getTimeZone("UTC")); // 終日の場合アプリ内部では地域に左右されない時差なし管理をしているので
        }
        day.setTimeInMillis(eventParam.getDtStart());

        int eventColor = getEventColor(localRealm, eventParam);

        // 検索範囲を設定
        long startQuery = mStartCalendar;
        // All-day occurrences are compared against the UTC window, matching the UTC calendar
        // above.
        long endQuery = mEndCalendar;
        if (eventParam.isAllDay()) {
            endQuery = mAlldayEndCalendar; // 引数の日付情報が既にUTC変換されている
            startQuery = mAlldayStartCalendar;
        }

        // 表示範囲までカウントを進める
        int i = 1;
        // Skips occurrences that end before the window start, and also those ending exactly at it
        // unless the length is zero. For a daily 9:00–10:00 event and a window starting 10:00 on
        // day 3, days 1–3 are skipped and i becomes 4. i stays 1-based and counts the skipped
        // occurrences too.
        while (duration == 0 ?
                startQuery > day.getTimeInMillis() + duration :
                startQuery >= day.getTimeInMillis() + duration) {
            RruleUtil.calcNextDay(freq, day, eventParam.isAllDay(), recur);
            i++;
        }

        // 表示対象範囲のカウント処理
        while (day.getTimeInMillis() <= endQuery) {
            // 次回のカウント数がN回回数を超えていたらN回で区切りのため処理終了
            if (count != 0 && i > count) {
                // COUNT 0 means unlimited. With COUNT 5 and i 4 after skipping, only occurrences 4
                // and 5 can appear.
                break;
            }

            // 表示範囲を超えたら終了
            if (!(startQuery == endQuery || day.getTimeInMillis() < endQuery)) {
                // Stops once an occurrence starts at or after the window end, unless the window
                // has zero length, where the outer test lets an occurrence exactly at that instant
                // through.
                break;
            }

            // 終了日時が入っていれば判断材料に用いる
            if (!(localUntil == 0 || day.getTimeInMillis() <= localUntil)) {
                // UNTIL is inclusive: an occurrence starting exactly at localUntil is still added.
                break;
            }

            // Looks for a deleted record whose originalId is this event and whose dtStart is this
            // occurrence. Finding one marks that single occurrence as removed, so it is skipped.
            EventRealmObject existUpdateEvent = localRealm.where(EventRealmObject.class).equalTo("originalId", eventParam.getEventId())
                    .equalTo("dtStart", day.getTimeInMillis())
                    .equalTo("isDeleted", true)
                    .findFirst();

            // 存在しなかった場合のみ正規の日時で変換し追加
            if (existUpdateEvent == null) {
                // The real length is used here, without the extra day added for all-day events.
                long eventDuration = eventParam.getDtEnd() - eventParam.getDtStart();

                result.add(EventInstanceResult.getInstanceFromRealmObject(localRealm, mContext, eventParam, day.getTimeInMillis(), day.getTimeInMillis() + eventDuration, eventColor));
            }

            // 次の日に進める
            RruleUtil.calcNextDay(freq, day, eventParam.isAllDay(), recur);

            // Counts every stepped occurrence, added or skipped, so the COUNT check stays correct.
            i++;
        }
    }

    /**
     * 対応する色を取得する
     */
    private int getEventColor(Realm localRealm, EventRealmObject eventParam) {
        int eventColor;
        // A null or zero event color falls back to the color of the group whose groupId matches
        // the event's.
        if (eventParam.getColor() == null || eventParam.getColor() == 0) {
            CalendarGroupRealmObject targetCalendar = localRealm.where(CalendarGroupRealmObject.class).equalTo("groupId", eventParam.getGroupId()).findFirst();
            if (targetCalendar != null) {
                eventColor = targetCalendar.getColor();
            } else {
                // グループが見つからない場合はデフォルト色
                eventColor = 0;
            }
        } else {
            eventColor = eventParam.getColor();
        }
        return eventColor;
    }

    private void copyNormalResults(Realm localRealm, RealmResults<EventRealmObject> eventParameters1, List<EventInstanceResult> result) {
        for (int i = 0; i < eventParameters1.size(); i++) {
            int eventColor = getEventColor(localRealm, eventParameters1.get(i));
            EventInstanceResult event = EventInstanceResult.getInstanceFromRealmObject(localRealm, mContext, eventParameters1.get(i), eventParameters1.get(i).getDtStart(), eventParameters1.get(i).getDtEnd(), eventColor);

            // 表示開始日時ちょうどに終了するイベントは、開始日時も同じ場合を除いてはじく
            boolean isValidity = mStartCalendar != event.getDtend().getTimeInMillis()
                    || mStartCalendar == event.getDtstart().getTimeInMillis();
            // For a window starting 10:00, an event from 9:00 to 10:00 is dropped, while one from
            // 10:00 to 10:00 is kept.
            if (isValidity) {
                result.add(event);
            }
        }
    }

}
