package jp.co.velbemex.android.elenote2.calendar.temp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.graphics.ColorUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.util.IconUtil;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/**
 * イベントのインスタンス（抽出された予定）
 * カレンダー用検索SQL発行結果から、画面表示に必要なデータのみを抜き取ったもの。
 */

public class EventInstanceResult implements Serializable {

	/** イベントの開始時刻 */
	private Calendar mDtstart;
	/** イベントの終了時刻 */
	private Calendar mDtend;
	/** イベントのタイトル */
	private String mEventTitle;
	/** 全日イベントの場合はtrue */
	private boolean mIsAllDay;
	/** イベントの表示色色コード */
	private int mColor;
	/** イベントの場所 */
	private String mLocation;
	/** イベントのメモ */
	private String mMemo;
	/** イベントのID*/
	private long mId;

	/** イベントの繰り返しのルール*/
	private String mRrule = null;
	/** 繰り返しイベントの繰り返し終了時間 */
	private Long mLastDate = null;

	/** カレンダーグループ　エレノートの予定のグループ化に使用*/
	private long mGroupId;

	/** 基本になるイベントデータの開始時間 */
	private long mBaseDtStart;
	/** 基本になるイベントデータの終了時間 */
	private long mBaseDtEnd;

	/** 休日の場合はtrue */
	private boolean mIsHoliday = false;
	/**
	 * Set to true by getInstanceFromTodoObject; the other factories leave it false.
	 */
	private boolean mIsTodo = false;
	private boolean mIsCompleteTodo = false;
	/**
	 * Passed in by the caller of getInstanceFromTodoObject, not computed here.
	 */
	private boolean mIsTodoExpiration = false;
	/** カレンダーグループのアクセスレヴェル */
	private int mAccessLevel;
	/** イベントの開始時間  */
	private long mEventDtStart;
	/** 繰り返しイベントの場合、イベントの最初の予定のId*/
	private long mOriginalId;
	/** イベント個別の色。存在しない場合はnullにする。 */
	private Integer mEventColor;
	/** 端末内のイベントとひも付けされているか */
	private boolean mIsSynced;

	// ToDo
	/** ToDoの着手予定日 */
	private Date mTodoPlanDate;
	/** ToDoの期限 */
	private Date mTodoDeadlineDate;
	/** ToDoの優先度 */
	private int mTodoPriority;

	// イベントアイコンUri
	private String mEventIconUri;


	/**
	 * Fields start at their defaults (null, 0, false) until the factories fill them through the
	 * setters.
	 */
	public EventInstanceResult(){


	}

	/********************************************************************
	 * ToDoRealmDataから変換
	 ********************************************************************/
	public static EventInstanceResult getInstanceFromTodoObject(ToDoRealmData data, long millis, boolean expiration) {

		EventInstanceResult instanceData;
		instanceData = new EventInstanceResult();

		// Two separate Calendar objects are needed so that a later change to one end does not move
		// the other.
		Calendar dtstart = Calendar.getInstance();
		Calendar dtend = Calendar.getInstance();

		dtstart.setTimeInMillis(millis);
		dtend.setTimeInMillis(millis);

		instanceData.setIsTodo(true);
		instanceData.setIsTodoComplete(data.isStatus());
		instanceData.setIsTodoExpiration(expiration);

		instanceData.setDtstart(dtstart);
		instanceData.setDtend(dtend);

		instanceData.setEventTitle(data.getTitle());

		// Marked as timed rather than all-day, so the daily label formats its time as "HH:mm".
		instanceData.setIsAllDay(false);

		// ToDoは常に編集可能にする。
		instanceData.setAccessLevel(CalendarContract.Calendars.CAL_ACCESS_OWNER);

		instanceData.setId(data.getId());

		// ToDo用の情報
		instanceData.setTodoPlanDate(data.getExecutionDate());
		instanceData.setTodoDeadlineDate(data.getExpirationDate());
		instanceData.setTodoPriority(data.getPriority());

		return instanceData;
	}

	/********************************************************************
	 * HolidayRealmObjectから変換
	 ********************************************************************/
	public static EventInstanceResult getInstanceFromHolidayObject(HolidayRealmObject realmObject) {

		EventInstanceResult instanceData;
		instanceData = new EventInstanceResult();

		// Both ends start from the same stored holiday date and are each passed through
		// CalendarUtils.switchUtcTimeToLocalTime.
		Calendar dtstart = Calendar.getInstance();
		Calendar dtend = Calendar.getInstance();

		dtstart.setTimeInMillis(realmObject.getDate());
		dtstart.setTimeInMillis(CalendarUtils.switchUtcTimeToLocalTime(dtstart));
		dtend.setTimeInMillis(realmObject.getDate());
		dtend.setTimeInMillis(CalendarUtils.switchUtcTimeToLocalTime(dtend));
		// The end is one calendar day after the start, so the entry spans exactly one day.
		dtend.add(Calendar.DAY_OF_MONTH, 1);

		instanceData.setDtstart(dtstart);
		instanceData.setDtend(dtend);

		instanceData.setEventTitle(realmObject.getTitle());

		instanceData.setIsAllDay(true);

		// 色
		instanceData.setColor(Color.RED);

		// 休日設定
		instanceData.setId(-1);
		// Both the ID and the group are -1; the isHoliday flag is what marks the entry.
		instanceData.setGroupId(-1);
		instanceData.setIsHoliday(true);

		// CAL_ACCESS_NONE makes the holiday read-only, and it fails the editor-level check that
		// the icon lookup requires.
		instanceData.setAccessLevel(CalendarContract.Calendars.CAL_ACCESS_NONE);

		return instanceData;
	}


	/********************************************************************
	 * EventRealmObjectから変換
	 ********************************************************************/
	public static EventInstanceResult getInstanceFromRealmObject(Realm realm, Context context, EventRealmObject realmObject, long beginTime, long endTime, final int color) {

		// Separate start and end Calendars in the default time zone; for all-day events they are
		// overwritten field by field below.
		Calendar dtstart = Calendar.getInstance();
		Calendar dtend = Calendar.getInstance();

		EventInstanceResult instanceData;
		instanceData = new EventInstanceResult();

		// All-day: beginTime and endTime are read in UTC and their fields are copied into
		// default-zone Calendars. Example: 00:00 UTC would show as 09:00 in UTC+9 through
		// setTimeInMillis, but copying the fields keeps 00:00 local on the same date.
		if(realmObject.isAllDay()) {

			Calendar dtstartInTimezone = Calendar.getInstance();
			dtstartInTimezone.setTimeZone(TimeZone.getTimeZone("UTC"));
			dtstartInTimezone.setTimeInMillis(beginTime);
			Calendar dtendInTimezone = Calendar.getInstance();
			dtendInTimezone.setTimeZone(TimeZone.getTimeZone("UTC"));
			dtendInTimezone.setTimeInMillis(endTime);
			// clear() is needed because set() with six fields leaves MILLISECOND untouched, and
			// getInstance() would otherwise leave the current time's milliseconds in it.
			dtstart.clear();
			dtstart.set(dtstartInTimezone.get(Calendar.YEAR),
					dtstartInTimezone.get(Calendar.MONTH),
					dtstartInTimezone.get(Calendar.DAY_OF_MONTH),
					dtstartInTimezone.get(Calendar.HOUR_OF_DAY),
					dtstartInTimezone.get(Calendar.MINUTE),
					dtstartInTimezone.get(Calendar.SECOND));
			dtend.clear();
			dtend.set(dtendInTimezone.get(Calendar.YEAR),
					dtendInTimezone.get(Calendar.MONTH),
					dtendInTimezone.get(Calendar.DAY_OF_MONTH),
					dtendInTimezone.get(Calendar.HOUR_OF_DAY),
					dtendInTimezone.get(Calendar.MINUTE),
					dtendInTimezone.get(Calendar.SECOND));
		} else {
			dtstart.setTimeInMillis(beginTime);
			dtend.setTimeInMillis(endTime);
		}

		// Only this Realm all-day path moves the copied end one calendar day forward; the cursor
		// path does not.
		if(realmObject.isAllDay()) {
			dtend.add(Calendar.DAY_OF_MONTH, 1);
		}

		String title = realmObject.getTitle();
		String eventTitle;
		// A null or empty title is replaced with the placeholder string resource.
		if (TextUtils.isEmpty(title)) {
			eventTitle = context.getString(R.string.label_title_empty);
		} else {
			eventTitle = title;
		}

		instanceData.setDtstart(dtstart);
		instanceData.setDtend(dtend);

		instanceData.setEventTitle(eventTitle);

		instanceData.setIsAllDay(realmObject.isAllDay());
		instanceData.setColor(color);
		instanceData.setLocation(realmObject.getLocation());
		instanceData.setMemo(realmObject.getMemo());
		instanceData.setId(realmObject.getEventId());
		instanceData.setRrule(realmObject.getRrule());
		instanceData.setLastDate(realmObject.getLastDate());
		instanceData.setGroupId(realmObject.getGroupId());
		// The base times keep the raw input millis, whereas dtstart and dtend may have been
		// re-read for all-day events.
		instanceData.setBaseDtStart(beginTime);
		instanceData.setBaseDtEnd(endTime);
		// Realm events are always given owner access, which makes them editable.
		instanceData.setAccessLevel(CalendarContract.Calendars.CAL_ACCESS_OWNER);
		instanceData.setEventDtStart(realmObject.getDtStart());
		instanceData.setOriginalId(realmObject.getOriginalId());
		instanceData.setEventColor(realmObject.getColor());
		// Realm events are always marked as synced; the cursor path instead derives this from
		// _SYNC_ID.
		instanceData.setIsSynced(true);

		IconRealmObject fileData = IconUtil.getIconData(realm, context, instanceData.getId());

		// With owner access set above and the holiday flag still false, only the presence of an
		// icon record decides whether the URI is attached.
		if (fileData != null && instanceData.getAccessLevel() >= CalendarContract.Calendars.CAL_ACCESS_EDITOR && !instanceData.isHoliday()) {
			instanceData.setEventIconUri(fileData.getFileUri());

			LogUtil.logDebug("EventInstanceResult setEventicon=" + fileData.getFileUri());

		}

		return instanceData;
	}


	/**
	 * Reads one Instances row at the cursor's current position and does not move the cursor.
	 * Dates, color, time zones, recurrence and access level come from the provider columns; the
	 * icon and any fallback group color come from Realm.
	 */
	public static EventInstanceResult getInstanceFromCursor(Realm realm, Context context, Cursor eventCursor) {

		EventInstanceResult instanceData = new EventInstanceResult();

		String cursor_log = "";
		for (int ix = 0; ix < eventCursor.getColumnCount(); ix++) {
			cursor_log += eventCursor.getString(ix) + " , ";
		}

		// 表示に必要な情報をカレンダーDBから取り出す
		long beginTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.BEGIN));
		long endTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.END));
		long dtStart = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.DTSTART));
		String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.TITLE));
		boolean allDay = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Instances.ALL_DAY)) == 1;
		int displayColor = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Instances.DISPLAY_COLOR));
		Integer eventColor;
		// When the row has its own event color, that color is kept as the event color and
		// DISPLAY_COLOR is used as is. Otherwise the event color stays null, and a color stored in
		// Realm under the row's OWNER_ACCOUNT replaces the display color.
		if(!eventCursor.isNull(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_COLOR))){
			eventColor=eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_COLOR));
		} else {
			eventColor = null;

			CalendarGroupColorRealmObject groupColorRealmObject = realm.where(CalendarGroupColorRealmObject.class)
					.equalTo("groupId", eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.OWNER_ACCOUNT)))
					.findFirst();
			// With no stored group color, the provider's DISPLAY_COLOR is kept.
			if (groupColorRealmObject != null) {
				displayColor = groupColorRealmObject.getColor();
			}
		}
		String location = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_LOCATION));
		String memo = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION));
		String calendar_timezone = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.CALENDAR_TIME_ZONE));
		String eventTimezone = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_TIMEZONE));
		String end_timezone = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_END_TIMEZONE));
		String rrule = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.RRULE));
		long last_date = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.LAST_DATE));
		long event_id = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_ID));
		long group_id = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ID));
		int access_level = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ACCESS_LEVEL));
		long original_id = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.ORIGINAL_ID));

		String syncId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events._SYNC_ID));


		// Time zone fallback: an empty event zone takes the calendar's zone, and an empty end zone
		// takes the event zone. So with both empty, start and end use the calendar zone.
		if (TextUtils.isEmpty(eventTimezone)) {
			eventTimezone = calendar_timezone;
		}
		if (TextUtils.isEmpty(end_timezone)) {
			end_timezone = eventTimezone;
		}

		if (TextUtils.isEmpty(eventTitle)) {
			eventTitle = context.getString(R.string.label_title_empty);
		}
		Calendar dtstart = Calendar.getInstance();
		Calendar dtend = Calendar.getInstance();
		// The same field-copy step as the Realm path, but read in the event's own time zones
		// rather than UTC; both ends are then passed through setToDayHead, and no day is added to
		// the end.
		if (allDay) {
			// 終日イベントの場合
			Calendar dtstartInTimezone = Calendar.getInstance();
			dtstartInTimezone.setTimeZone(TimeZone.getTimeZone(eventTimezone));
			dtstartInTimezone.setTimeInMillis(beginTime);
			Calendar dtendInTimezone = Calendar.getInstance();
			dtendInTimezone.setTimeZone(TimeZone.getTimeZone(end_timezone));
			dtendInTimezone.setTimeInMillis(endTime);
			dtstart.clear();
			dtstart.set(dtstartInTimezone.get(Calendar.YEAR),
					dtstartInTimezone.get(Calendar.MONTH),
					dtstartInTimezone.get(Calendar.DAY_OF_MONTH),
					dtstartInTimezone.get(Calendar.HOUR_OF_DAY),
					dtstartInTimezone.get(Calendar.MINUTE),
					dtstartInTimezone.get(Calendar.SECOND));
			dtend.clear();
			dtend.set(dtendInTimezone.get(Calendar.YEAR),
					dtendInTimezone.get(Calendar.MONTH),
					dtendInTimezone.get(Calendar.DAY_OF_MONTH),
					dtendInTimezone.get(Calendar.HOUR_OF_DAY),
					dtendInTimezone.get(Calendar.MINUTE),
					dtendInTimezone.get(Calendar.SECOND));
			CalendarUtils.setToDayHead(dtstart);
			CalendarUtils.setToDayHead(dtend);

		} else {
			// 終日以外の場合
			dtstart.setTimeInMillis(beginTime);
			dtend.setTimeInMillis(endTime);
		}

		instanceData.setDtstart(dtstart);
		instanceData.setDtend(dtend);
		instanceData.setEventTitle(eventTitle);
		instanceData.setIsAllDay(allDay);
		// Alpha is forced to 255 so the color always draws opaque. Example: 0x00FF0000 becomes
		// 0xFFFF0000.
		instanceData.setColor(ColorUtils.setAlphaComponent(displayColor, 255));
		instanceData.setLocation(location);
		instanceData.setMemo(memo);
		instanceData.setId(event_id);
		instanceData.setRrule(rrule);
		// A zero LAST_DATE leaves mLastDate null, so getLastDate returns null rather than 0.
		if (last_date != 0) {
			instanceData.setLastDate(last_date);
		}
		instanceData.setGroupId(group_id);
		instanceData.setBaseDtStart(beginTime);
		instanceData.setBaseDtEnd(endTime);
		// Unlike the other factories, the access level comes from the provider, so a read-only
		// calendar fails the icon check below.
		instanceData.setAccessLevel(access_level);
		instanceData.setEventDtStart(dtStart);
		instanceData.setOriginalId(original_id);
		instanceData.setEventColor(eventColor);
		// The entry counts as synced only when the row's _SYNC_ID is non-empty.
		instanceData.setIsSynced(!TextUtils.isEmpty(syncId));

		// アイコン処理
		IconRealmObject fileData = IconUtil.getIconData(realm, context, instanceData.getId());

		// The holiday flag is never set on this path, so access level and the presence of an icon
		// record decide.
		if (fileData != null && instanceData.getAccessLevel() >= CalendarContract.Calendars.CAL_ACCESS_EDITOR && !instanceData.isHoliday()) {
			instanceData.setEventIconUri(fileData.getFileUri());
		}

		return instanceData;
	}

	/**	get, set **/

	public Calendar getDtstart() {
		return mDtstart;
	}

	public void setDtstart(Calendar dtstart) {
		this.mDtstart = dtstart;
	}

	public Calendar getDtend() {
		return mDtend;
	}

	public void setDtend(Calendar dtend) {
		this.mDtend = dtend;
	}

	public String getEventTitle() {
		return mEventTitle;
	}

	public void setEventTitle(String eventTitle) {
		this.mEventTitle = eventTitle;
	}

	public boolean isAllDay() {
		return this.mIsAllDay;
	}

	public void setIsAllDay(boolean isAllDay) {
		this.mIsAllDay = isAllDay;
	}

	public int getColor() {
		return mColor;
	}

	public void setColor(int color) {
		this.mColor = color;
	}

	public String getLocation() {
		return mLocation;
	}

	public void setLocation(String location) {
		this.mLocation = location;
	}

	public String getMemo() {
		return mMemo;
	}

	public void setMemo(String memo) {
		this.mMemo = memo;
	}

	public long getId() {
		return mId;
	}

	public void setId(long id) {
		this.mId = id;
	}

	public String getRrule() {
		return mRrule;
	}

	public void setRrule(String rrule) {
		this.mRrule = rrule;
	}

	public Long getLastDate() {
		return mLastDate;
	}

	public void setLastDate(Long last_date) {

		mLastDate = last_date;
	}

	public long getGroupId() {
		return mGroupId;
	}

	public void setGroupId(long group_id) {
		this.mGroupId = group_id;
	}

	/**
	 * Raw begin millis as received from the source, before any all-day re-reading.
	 */
	public long getBaseDtStart() {
		return mBaseDtStart;
	}

	public void setBaseDtStart(long baseDtStart) {
		this.mBaseDtStart = baseDtStart;
	}

	public long getBaseDtEnd() {
		return mBaseDtEnd;
	}

	public void setBaseDtEnd(long baseDtEnd) {
		this.mBaseDtEnd = baseDtEnd;
	}

	public boolean isHoliday() {
		return mIsHoliday;
	}

	public void setIsHoliday(boolean isHoliday) {
		this.mIsHoliday = isHoliday;
	}

	/**
	 * Compared against CalendarContract access constants; the factories treat editor level or
	 * higher as editable.
	 */
	public int getAccessLevel() {
		return mAccessLevel;
	}

	public void setAccessLevel(int mAccessLevel) {
		this.mAccessLevel = mAccessLevel;
	}

	public long getEventDtStart() {
		return mEventDtStart;
	}

	public void setEventDtStart(long eventDtStart) {
		this.mEventDtStart = eventDtStart;
	}

	public long getOriginalId() {
		return mOriginalId;
	}

	public void setOriginalId(long originalId) {
		this.mOriginalId = originalId;
	}

	/**
	 * Null when the source has no per-event color, in which case getColor holds the calendar or
	 * group color.
	 */
	public Integer getEventColor() {
		return mEventColor;
	}

	public void setEventColor(Integer eventColor) {
		this.mEventColor = eventColor;
	}

	public boolean isSynced() {
		return mIsSynced;
	}

	public void setIsSynced(boolean isSynced) {
		this.mIsSynced = isSynced;
	}

	public boolean isTodo() {
		return mIsTodo;
	}

	public void setIsTodo(boolean isTodo) {
		this.mIsTodo = isTodo;
	}

	public boolean isTodoComplete() {
		return mIsCompleteTodo;
	}

	public void setIsTodoComplete(boolean isTodoComplete) {
		this.mIsCompleteTodo = isTodoComplete;
	}

	public boolean isTodoExpiration() {
		return mIsTodoExpiration;
	}

	public void setIsTodoExpiration(boolean isTodoExpiration) {
		this.mIsTodoExpiration = isTodoExpiration;
	}

	public Date getTodoPlanDate() {
		return mTodoPlanDate;
	}

	public void setTodoPlanDate(Date todoPlanDate) {
		this.mTodoPlanDate = todoPlanDate;
	}

	public Date getTodoDeadlineDate() {
		return mTodoDeadlineDate;
	}

	public void setTodoDeadlineDate(Date todoDeadlineDate) {
		this.mTodoDeadlineDate = todoDeadlineDate;
	}

	public int getTodoPriority() {
		return mTodoPriority;
	}

	public void setTodoPriority(int todoPriority) {
		this.mTodoPriority = todoPriority;
	}

	/**
	 * Null unless a factory found an icon record for an editable, non-holiday entry.
	 */
	public String getEventIconUri() {
		return mEventIconUri;
	}

	public void setEventIconUri(String eventIconUri) {
		this.mEventIconUri = eventIconUri;
	}

}
