/*
 * Shows one calendar event, or a holiday, read-only, and offers edit, search, copy, multi-event
 * copy and delete from there. The event id, time range, calendar view id and holiday flag are held
 * in fields that initViews and loadEvent read; loadEvent fetches an EventInstanceResult through
 * EventLoadManager, and initEditView pushes it into the Show* views and hides every section that
 * has nothing to show. The copy, delete and edit actions then read back from those views and from
 * mEventInstanceResult, so they need initEditView to have run with a non-null result. Child
 * screens that return RESULT_OK, and successful deletes or multi-event saves, close this screen
 * with RESULT_OK so the caller can refresh.
 */
package jp.co.velbemex.android.elenote2.calendar;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.EventLoadManager;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;
import jp.co.velbemex.android.elenote2.calendar.util.DeleteEventHelper;
import jp.co.velbemex.android.elenote2.calendar.util.RemindHelper;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventDateTimeView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventGroupView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventLocationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventMemoView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventNotificationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventRruleView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventSealButton;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ShowEventExInfoView;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDaySelectActivity;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.premium.PremiumRecommendActivity_;
import jp.co.velbemex.android.elenote2.search.SearchActivity_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.utillib.BroadcastUtil;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class ViewEventActivity extends AppCompatActivity {

	/**
	 * Delete modes passed to showDeleteDialog: only this occurrence, the whole series, or this
	 * occurrence and the ones after it; onDeleteButtonClicked builds them from the list position
	 * plus an offset.
	 */
	private static final int DELETE_TYPE_ONLY = 1;
	private static final int DELETE_TYPE_ALL = 2;
	private static final int DELETE_TYPE_AFTER = 3;

	/**
	 * -1 means no stored event; loadEvent then loads a holiday only when mExtraIsHoliday is set,
	 * and otherwise shows nothing.
	 */
	long mEventId = -1;
	/**
	 * -1 means no calendar view, so the default theme color and group settings stay in place.
	 */
	long mExtraCalendarViewId = -1;

	TextView mTitleEt;
	TextView mActivityTitleEt;

	ShowEventDateTimeView mEditEventDateTimeView;
	ShowEventGroupView mEditEventGroupView;
	ShowEventLocationView mEditEventLocationView;
	ShowEventMemoView mEditEventMemoView;
	ShowEventRruleView mEditEventRruleView;
	ShowEventNotificationView mEditEventNotificationView;
	ShowEventExInfoView mEditEventExInfoView;
	ShowEventSealButton mSealButton;
	FloatingActionButton mEditButton;

	/**
	 * Filled by loadEvent; stays null when there is no event or holiday to load, and initEditView
	 * then returns without filling the views.
	 */
	EventInstanceResult mEventInstanceResult;
	//拡張情報の表示用、休日判定
	long mExtraStartTime;
	long mExtraEndTime;
	boolean mExtraIsHoliday = false;

	//マルチ予定選択画面用
	boolean mIsMultiEventMode = false;
	/**
	 * Set just before saveMultiEvent runs from multiEventCopy, so that saveMultiEvent does not
	 * call setResultAndFinish and close the screen before the day-select screen opens.
	 */
	boolean mIsMultiCopyDoing = false;
	/**
	 * Id of the MultiEventRealmObject to overwrite; -1 makes saveMultiEvent create a new row. It
	 * is also returned as "edit_id" by setResultAndFinish.
	 */
	long mMultiEventId= -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatUtil.sendScreenView(getApplicationContext(), "ViewEvent");
		// Writes every extra key and value to the debug log; nothing here sets fields or views.
		Bundle bundles = getIntent().getExtras();
		Set<String> keys = bundles.keySet();
		Iterator<String> it = keys.iterator();
		while(it.hasNext()) {
			String key = it.next();
			LogUtil.logDebug("bundles key=" + key + " value=" + getIntent().getExtras().get(key));
		}
	}

	/**
	 * Sets up the screen and then loads the event. A to-do item is handed to EditToDo by its row
	 * id, and this screen is finished.
	 */
	public void initViews(){
		if(getIntent().getBooleanExtra("isTodo", false)) {
			Intent i = new Intent(this, EditToDo.class);
			i.putExtra("rowId", mEventId);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		}

		int orange = ContextCompat.getColor(this, R.color.orange1);
		int themeColor = ContextCompat.getColor(this, R.color.charis_theme_default);

		// The view-specific theme color replaces the default only when the calendar view has a
		// template whose color is non-zero, since 0 is taken as "no color set".
		if(mExtraCalendarViewId != -1){
			mEditEventGroupView.setCalendarViewId(mExtraCalendarViewId);

			Realm realm = RealmUtil.getInstance(this);
			CalendarViewRealmObject calendarViewRealmObject = CalendarViewHelper.findCalendarView(realm, mExtraCalendarViewId);
			if(calendarViewRealmObject != null && calendarViewRealmObject.getTemplateRealmObject() != null && calendarViewRealmObject.getTemplateRealmObject().getThemeColor() != 0){
				themeColor = calendarViewRealmObject.getTemplateRealmObject().getThemeColor();
			}
			RealmUtil.close(realm);
		}

		// The stored preference is a percentage, so 100 gives an opaque button and 80 gives alpha
		// 0.8f.
		mEditButton.setAlpha(PreferenceHelper.read(this, "fab_alpha", 100) / 100f);
		mEditButton.setBackgroundTintList(ColorStateList.valueOf(themeColor));

		// In preset mode 0 the last used group is preselected; initEditView later overwrites it
		// with the event's own group when an event is loaded.
		if (PreferenceHelper.read(this,
				"event_preset_group_mode",
				0) == 0) {
			long groupId = PreferenceHelper.read(this,
					"edit_preset_last_group_id", -1L);
			if (groupId != -1) {
				mEditEventGroupView.setCurrentGroupId(groupId, false);
			}
		}

		loadEvent();

	}

	/**
	 * Picks the source from mEventId and mExtraIsHoliday and hides the soft keyboard whenever
	 * something is loaded, since the screen is read-only.
	 */
	private void loadEvent() {
		if (mEventId == -1) {
			if(mExtraIsHoliday) {
				EventLoadManager manager = new EventLoadManager(this, mExtraStartTime, mExtraEndTime, "");
				mEventInstanceResult = manager.getHolidayDetail(mExtraStartTime, mExtraEndTime);
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
		} else {
			EventLoadManager manager = new EventLoadManager(this, mExtraStartTime, mExtraEndTime, "");
			mEventInstanceResult = manager.getEventDetail(mEventId);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}

		initEditView();

		// Runs even when nothing was loaded, so the repeat view always has a start date taken from
		// the date-time view.
		mEditEventRruleView.setStartCal(mEditEventDateTimeView.getBasicStartCalendar());
	}


	/**
	 * Copies mEventInstanceResult into each Show* view, then sets the visibility of the
	 * edit/delete buttons and of each section from the values the views now hold.
	 */
	private void initEditView() {
		if (mEventInstanceResult == null) {
			return;
		}

		//titlebar
		mTitleEt.setText(mEventInstanceResult.getEventTitle());
		findViewById(R.id.ll_title_area).setBackgroundColor(mEventInstanceResult.getColor());
		findViewById(R.id.ll_event_edit_header).setBackgroundColor(mEventInstanceResult.getColor());

		//set calendar
		mEditEventDateTimeView.setCalendar(mEventInstanceResult.getDtstart().getTimeInMillis(),
				mEventInstanceResult.getDtend().getTimeInMillis(),
				mEventInstanceResult.isAllDay(), false);

		//set group
		mEditEventGroupView.setCurrentGroupId(mEventInstanceResult.getGroupId(), false);

		//set location
		mEditEventLocationView.setEventLocation(mEventInstanceResult.getLocation());

		//set memo
		mEditEventMemoView.setMemo(mEventInstanceResult.getMemo());

		//set repeat rule
		mEditEventRruleView.setCurrentRrule(mEventInstanceResult.getRrule());

		//set exInfo
		mEditEventExInfoView.loadExInfoData(mEventInstanceResult.getId());

		//set seal
		mSealButton.setEventId(mEventInstanceResult.getId());


		// Writes back the rule as the repeat view rebuilds it for this start time and all-day
		// flag, so later checks such as onDeleteButtonClicked see that form.
		mEventInstanceResult.setRrule(mEditEventRruleView.getRrule(mEventInstanceResult.getDtstart(), mEventInstanceResult.isAllDay()));
		// Reminders are looked up by mEventId; for a holiday mEventId is -1, so this list is
		// whatever RemindHelper returns for that id.
		List<RemindResult> remindList = RemindHelper.getReminders(this, mEventId);

		mEditEventNotificationView.setRemindList(remindList);

		//非表示処理 (600 = editor access level)
		if (mEventInstanceResult.getAccessLevel() >= 600 && !mEventInstanceResult.isHoliday()) {
			mEditButton.setVisibility(View.VISIBLE);
			findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
		} else {
			mEditButton.setVisibility(View.GONE);
			findViewById(R.id.btn_delete).setVisibility(View.GONE);
		}

		// Each following block hides a section that would be empty: no reminders, blank location,
		// blank memo, no repeat rule, or no extended info rows.
		if (mEditEventNotificationView.getRemindList().size() != 0) {
			mEditEventNotificationView.setVisibility(View.VISIBLE);
		} else {
			mEditEventNotificationView.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(mEditEventLocationView.getEventLocation())) {
			mEditEventLocationView.setVisibility(View.VISIBLE);
		} else {
			mEditEventLocationView.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(mEditEventMemoView.getEventMemo())) {
			mEditEventMemoView.setVisibility(View.VISIBLE);
		} else {
			mEditEventMemoView.setVisibility(View.GONE);
		}

		if(mEditEventRruleView.getRrule(mEditEventDateTimeView.getStartCalendar(), mEditEventDateTimeView.isAllDay()) != null) {
			mEditEventRruleView.setVisibility(View.VISIBLE);
		} else {
			mEditEventRruleView.setVisibility(View.GONE);
		}

		if(!mEditEventExInfoView.isEmptyAdapter()) {
			this.mEditEventExInfoView.setVisibility(View.VISIBLE);
		} else {
			this.mEditEventExInfoView.setVisibility(View.GONE);
		}

		// Posted to the view's queue so the scroll to the top happens after the newly filled
		// sections have been laid out.
		findViewById(R.id.scrollView).post(new Runnable() {
			public void run() {
				findViewById(R.id.scrollView).scrollTo(0,0);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child that returns RESULT_OK, whether edit (request 2) or search (request 1), closes
		// this screen and passes RESULT_OK on to its caller.
		if(resultCode == Activity.RESULT_OK){
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/**
	 * Opens the editor with the same event id, time range, calendar view and holiday flag that
	 * this screen was opened with.
	 */
	public void onEditButtonClicked(View v) {
		Intent intent = new Intent(this, EditEventActivity_.class);

		intent.putExtra("extra_event_id", mEventId);
		intent.putExtra("extra_event_starttime", mExtraStartTime);
		intent.putExtra("extra_event_endtime;", mExtraEndTime);
		intent.putExtra("calendarview_id", mExtraCalendarViewId);

		intent.putExtra("extra_edit_event_isHoliday", mExtraIsHoliday);
		startActivityForResult(intent, 2);
	}

	public void onSearchButtonClicked(View v) {
		Intent intent = new Intent(this, SearchActivity_.class);
		intent.putExtra("search_title", mTitleEt.getText().toString());
		startActivityForResult(intent, 1);
	}

	public void onCopyButtonClicked(View v) {
		// Choice 0 opens the editor with a plain copy; choice 1 starts a multi-event copy, which
		// is free only when "isMultiFree" is set and otherwise sends the user to the purchase
		// screen.
		SimpleDialogUtil.createSimpleChoiceDialog(this, R.array.event_copy_menu, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					eventCopy();
				} else if (which == 1) {
					if (PreferenceHelper.read(getApplicationContext(), "isMultiFree", false)) {
						//マルチ機能を無料で使える
						if (TextUtils.isEmpty(mEventInstanceResult.getEventIconUri())) {
							//イベントアイコン指定してください
							SimpleDialogUtil
							.createSimpleDialog(ViewEventActivity.this, getString(R.string.message_multi_event_icon_not_found))
							.show();
						} else {
							mIsMultiCopyDoing = true;
							multiEventCopy();
						}

					} else {
						//マルチ機能を課金して使う
						if (HttpUtil.isOnline(getApplicationContext())) {
							Intent intent = new Intent(ViewEventActivity.this, PremiumRecommendActivity_.class);
							intent.putExtra("select_item_id", "jp.co.velbemex.android.charis.inapp.func.multievent");
							startActivity(intent);

						} else {
							//課金できないネットワーク環境
							SimpleDialogUtil.createSimpleDialog(ViewEventActivity.this, R.string.message_network).show();
						}
					}
				}
			}
		}).show();

	}

	/**
	 * Saves the shown event as a multi-event template and then opens the day-select screen;
	 * onCopyButtonClicked sets mIsMultiCopyDoing first, so the save does not finish this screen.
	 */
	private void multiEventCopy() {
		saveMultiEvent();

		// Reset after the save, so a later saveMultiEvent call from elsewhere would finish the
		// screen again.
		mIsMultiCopyDoing = false;

		Intent intent = new Intent(this, MultiEventDaySelectActivity.class);
		intent.putExtra("is_from_editevent", true);
		startActivity(intent);
	}




	/**
	 * Writes the shown values into one MultiEventRealmObject inside a single Realm transaction,
	 * reusing the row with mMultiEventId when it exists and creating a new one otherwise.
	 */
	private void saveMultiEvent() {
		Realm realm = RealmUtil.getInstance(this);
		realm.beginTransaction();
		////トランザクション start////

		MultiEventRealmObject multiEventRealmObject = null;
		if (mMultiEventId != -1) {
			multiEventRealmObject = realm.where(MultiEventRealmObject.class)
					.equalTo("id", mMultiEventId).findFirst();
		}
		if (multiEventRealmObject == null) {
			long id = RealmAutoIncrement.newId(realm, MultiEventRealmObject.class);
			multiEventRealmObject = realm.createObject(MultiEventRealmObject.class, id);
		}
		multiEventRealmObject.setIconUri(mEventInstanceResult.getEventIconUri());
		multiEventRealmObject.setIsAllDay(mEditEventDateTimeView.isAllDay());
		// Times are stored as "hour:minute" without zero padding, for example 9:05 becomes "9:5"
		// and 14:30 becomes "14:30".
		multiEventRealmObject.setStartTime(
				mEditEventDateTimeView.getStartCalendar().get(Calendar.HOUR_OF_DAY) + ":"
						+ mEditEventDateTimeView.getStartCalendar().get(Calendar.MINUTE));
		multiEventRealmObject.setEndTime(
				mEditEventDateTimeView.getEndCalendar().get(Calendar.HOUR_OF_DAY) + ":"
						+ mEditEventDateTimeView.getEndCalendar().get(Calendar.MINUTE));
		multiEventRealmObject.setColor(mEventInstanceResult.getColor());
		multiEventRealmObject.setGroupId(mEditEventGroupView.getSelectedGroupId());
		multiEventRealmObject.setLocation(mEditEventLocationView.getEventLocation());
		multiEventRealmObject.setMemo(mEditEventMemoView.getEventMemo());
		multiEventRealmObject.setTitle(mTitleEt.getText().toString());
		multiEventRealmObject.setIsSavelocationGoogle(ApplicationSettingUtil.isSaveLocationGoogle(this));

		// Old notification rows are deleted before new ones are added, so saving twice does not
		// duplicate them; one row is created per reminder, holding its minutes.
		multiEventRealmObject.getMultiEventNotificationRealmObjects().deleteAllFromRealm();
		List<RemindResult> remindList = mEditEventNotificationView.getRemindList();
		for (int i = 0; i < remindList.size(); i++) {
			MultiEventNotificationRealmObject multiEventNotificationRealmObject = realm.createObject(MultiEventNotificationRealmObject.class);
			multiEventNotificationRealmObject.setNotificationMinute(remindList.get(i).getMinutes());
			multiEventRealmObject.getMultiEventNotificationRealmObjects().add(multiEventNotificationRealmObject);
		}

		// Extended-info links are cleared the same way before the view writes the current ones
		// into this transaction.
		multiEventRealmObject.getMultiRelationExInfoRealmObjects().deleteAllFromRealm();
		mEditEventExInfoView.saveMultiExInfoData(realm, multiEventRealmObject);


		////トランザクション end////
		realm.commitTransaction();
		RealmUtil.close(realm);
		// When called outside a multi-event copy, the save ends the screen, returning
		// mMultiEventId.
		if (!mIsMultiCopyDoing) {
			setResultAndFinish(mMultiEventId);
		}

	}



	/**
	 * Starts the editor with a "copyEventData" bundle built from what the views currently show, so
	 * the new event starts as a copy of this one; this screen stays open.
	 */
	private void eventCopy() {
		Intent intent = new Intent(this, EditEventActivity_.class);
		intent.putExtra("calendarview_id", mExtraCalendarViewId);
		Bundle bundle = new Bundle();
		bundle.putString("title", mTitleEt.getText().toString());

		bundle.putLong("startTime", mEditEventDateTimeView.getBasicStartCalendarTime());

		// For all-day events one day is added to the stored end, for example a one-day event whose
		// basic end equals its start is passed on with an end one day later.
		long startTime = mEditEventDateTimeView.getBasicEndCalendarTime();
		if (mEditEventDateTimeView.isAllDay()) {
			startTime += CalendarUtils.getDayMillis(1);
		}

		bundle.putLong("endTime", startTime);
		bundle.putBoolean("isAllday", mEditEventDateTimeView.isAllDay());
		bundle.putLong("selectGroup", mEditEventGroupView.getSelectedGroupId());
		bundle.putString("location", mEditEventLocationView.getEventLocation());
		bundle.putString("memo", mEditEventMemoView.getEventMemo());
		bundle.putString("rrule", mEditEventRruleView.getRrule(mEditEventDateTimeView.getStartCalendar(), mEditEventDateTimeView.isAllDay()));
		bundle.putLong("icon", mSealButton.getIconId());
		bundle.putSerializable("color", mEventInstanceResult.getEventColor());

		List<RemindResult> remindList = mEditEventNotificationView.getRemindList();
		// Reminders are passed as minutes only, in the order of the notification list.
		int[] reminds = new int[remindList.size()];
		for (int i = 0; i < remindList.size(); i++) {
			reminds[i] = remindList.get(i).getMinutes();
		}

		bundle.putIntArray("reminds", reminds);

		List<ExInfoHelper.ExInfoData> exInfoDataList = mEditEventExInfoView.getExInfoDataList();
		// memoTypes and memoIds are parallel arrays: index i in both describes the same
		// extended-info entry.
		int[] memoTypes = new int[exInfoDataList.size()];
		String[] memoIds = new String[exInfoDataList.size()];
		for(int i=0; i<exInfoDataList.size(); i++) {
			memoTypes[i] = exInfoDataList.get(i).memoType;
			memoIds[i] = exInfoDataList.get(i).memoId;
		}
		bundle.putIntArray("exmemoTypes", memoTypes);
		bundle.putStringArray("exmemoIds", memoIds);

		intent.putExtra("copyEventData", bundle);
		startActivity(intent);
	}

	public void onDeleteButtonClicked(View v) {
		// An event without a repeat rule goes straight to the "delete all" confirmation; a
		// repeating one first asks which occurrences to delete.
		if (TextUtils.isEmpty(mEventInstanceResult.getRrule())) {
			showDeleteDialog(DELETE_TYPE_ALL);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
			builder.setTitle(R.string.dialog_title_event_delete);
			final boolean isSynced = mEventInstanceResult.isSynced();
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The unsynced list has no "this occurrence only" item, so its positions are
					// shifted by one: synced 0,1,2 map to ONLY, ALL, AFTER, while unsynced 0,1 map
					// to ALL, AFTER.
					if(!isSynced) {
						which++;
					}
					showDeleteDialog(which + 1);
					dialog.dismiss();
				}
			};

			if (isSynced) {
				builder.setItems(R.array.array_event_delete_roop, l);
			} else {
				builder.setItems(R.array.array_event_delete_roop_unsync, l);
			}

			builder.create().show();
		}

	}

	/**
	 * Asks for confirmation and then runs the delete for deleteType; the screen closes with the
	 * event id only when the helper reports success, and otherwise stays open.
	 */
	private void showDeleteDialog(final int deleteType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
		builder.setTitle(R.string.dialog_title_event_delete);
		builder.setMessage(R.string.dialog_message_event_delete);
		builder.setNegativeButton(R.string.no, null);
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (deleteType == DELETE_TYPE_ONLY) {
					if(DeleteEventHelper.deleteEventOnlyDay(ViewEventActivity.this, mEventInstanceResult)) {
						setResultAndFinish(mEventInstanceResult.getId());
					}
				} else if (deleteType == DELETE_TYPE_ALL) {
					if(DeleteEventHelper.deleteEventAll(ViewEventActivity.this, mEventInstanceResult)) {
						setResultAndFinish(mEventInstanceResult.getId());
					}
				} else {
					// 当日以降の削除
					//現在のカレンダーから削除する[基準]を変更する
					mEventInstanceResult.setBaseDtStart(mEditEventDateTimeView.getStartCalendar().getTimeInMillis());
					// For "this and later" deletes the series is cut from the occurrence shown on
					// screen, so both the base start and dtstart are moved to the displayed start
					// before the helper runs.
					mEventInstanceResult.getDtstart().setTimeInMillis(mEditEventDateTimeView.getStartCalendar().getTimeInMillis());
					// All-day starts are compared in UTC, so the local start is converted before
					// deleting.
					if (mEventInstanceResult.isAllDay()) {
						//基準がUTCになっているので、UTCに変換
						mEventInstanceResult.getDtstart().setTimeInMillis(CalendarUtils.switchLocalTimeToUTC(mEventInstanceResult.getDtstart()));
					}

					if(DeleteEventHelper.deleteEventAfterDay(ViewEventActivity.this, mEventInstanceResult)) {
						setResultAndFinish(mEventInstanceResult.getId());
					}
				}
				// Dismissed whatever the outcome, including a failed delete that leaves the screen
				// open.
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Redraws the extended info view on each return to this screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		//set exInfo
		mEditEventExInfoView.invalidate();
	}

	/**
	 * Returns the single changed event id in a one-element array under "extra_edit_event_ids",
	 * asks widgets to refresh, and finishes with RESULT_OK.
	 */
	private void setResultAndFinish(long eventId) {
		long[] eventIds = new long[1];
		eventIds[0] = eventId;
		Intent i = new Intent();
		i.putExtra("extra_edit_event_ids", eventIds);
		BroadcastUtil.sendWidgetUpdateBroadcast(ViewEventActivity.this);
		// Sent on every path, including deletes, so it carries -1 unless a multi-event id was set.
		i.putExtra("edit_id", mMultiEventId);
		setResult(Activity.RESULT_OK, i);
		finish();
	}

	/**
	 * Closes without setting a result, so the caller gets the default result.
	 */
	public void onCloseButtonClicked(View v) {
		finish();
	}





}
