package jp.co.velbemex.android.elenote2.calendar.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import io.realm.Realm;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.temp.DailyLabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.MonthlyLabelPosition;
import jp.co.velbemex.android.elenote2.calendar.temp.WeeklyLabelPosition;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.ToDoUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;

public class EventLoader  extends AsyncTaskLoader<List<LabelPosition>> {
    /**
     * Last list handed to deliverResult; onStartLoading re-delivers it, and a reset clears it.
     */
    List<LabelPosition> result;
    /**
     * Off unless a constructor turns it on; when true, loadInBackground calls setTodoEventList.
     */
    boolean mIsVisibleTodo = false;//Todoの表示・非表示
    /**
     * Starts true, so the account-name constructor and a null view setting both leave holidays
     * shown.
     */
    boolean mIsVisibleHoliday = true;//祝日の表示・非表示
    Calendar mStartCalendar;
    Calendar mEndCalendar;
    // 1:月表示 2:週表示 3:日表示
    private int mCalendarType = 0;

    EventLoadManager mEventLoadManager;
    CalendarViewRealmObject mCalendarViewRealmObject;

    public EventLoader(Context context, Calendar startCalendar, Calendar mEndCalendar, int calendarType, CalendarViewRealmObject calendarViewRealmObject) {
        super(context);
        mCalendarViewRealmObject = calendarViewRealmObject;
        this.mStartCalendar = startCalendar;
        this.mEndCalendar = mEndCalendar;
        this.mCalendarType = calendarType;
        // This constructor passes the view setting object to EventLoadManager, which receives the
        // range as epoch milliseconds taken once here.
        mEventLoadManager = new EventLoadManager(getContext(), mStartCalendar.getTimeInMillis(), this.mEndCalendar.getTimeInMillis(),mCalendarViewRealmObject);

        //表示設定を読み込み
        if(mCalendarViewRealmObject!=null){
            //Todo表示設定を読み込み
            if (mCalendarViewRealmObject.isVisibleTodo()){
                mIsVisibleTodo=true;
            }
            // The display-setting child is dereferenced without a check, so a non-null view
            // setting must carry one.
            if (mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().isShowHoliday()){
                mIsVisibleHoliday=true;
            }else{
                mIsVisibleHoliday=false;
            }
        }
    }
    public EventLoader(Context context, Calendar startCalendar, Calendar mEndCalendar, int calendarType, CalendarViewRealmObject calendarViewRealmObject, long[] calendarIds) {
        super(context);
        mCalendarViewRealmObject = calendarViewRealmObject;
        this.mStartCalendar = startCalendar;
        this.mEndCalendar = mEndCalendar;
        this.mCalendarType = calendarType;
        // Same settings handling as the first constructor, but EventLoadManager is limited to the
        // given calendar IDs instead of the view setting.
        mEventLoadManager = new EventLoadManager(getContext(), mStartCalendar.getTimeInMillis(), this.mEndCalendar.getTimeInMillis(), calendarIds);

        //表示設定を読み込み
        if(mCalendarViewRealmObject!=null){
            //Todo表示設定を読み込み
            if (mCalendarViewRealmObject.isVisibleTodo()){
                mIsVisibleTodo=true;
            }
            if (mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().isShowHoliday()){
                mIsVisibleHoliday=true;
            }else{
                mIsVisibleHoliday=false;
            }
        }
    }

    public EventLoader(Context context, Calendar startCalendar, Calendar mEndCalendar, int calendarType, String accountName) {
        super(context);
        this.mStartCalendar = startCalendar;
        this.mEndCalendar = mEndCalendar;
        this.mCalendarType = calendarType;
        mEventLoadManager = new EventLoadManager(getContext(), mStartCalendar.getTimeInMillis(), this.mEndCalendar.getTimeInMillis(), accountName);
        mIsVisibleTodo = true;
    }

    @Override
    public List<LabelPosition> loadInBackground() {
        // Both layout classes keep a time format that is reset here, before any label is built, so
        // each load picks up the current format.
        WeeklyLabelPosition.resetTimeFormat();
        DailyLabelPosition.resetTimeFormat();
        List<LabelPosition> loadList = new ArrayList<LabelPosition>();
        List<EventInstanceResult> eventInstances = mEventLoadManager.getRangeEventInstance(-1, null);

        Realm realm = RealmUtil.getInstance(getContext());
        ApplicationSettingUtil.isSaveLocationGoogle(getContext());
        for (int i = 0;i < eventInstances.size();i++){
            if(mCalendarType == 1){
                MonthlyLabelPosition.addLabelPosition(loadList, eventInstances.get(i) , mStartCalendar, mEndCalendar);
            }else if(mCalendarType == 3){
                // Only the daily view needs this per-event lookup; the flag is true when at least
                // one ExInfo record exists for the event ID.
                boolean isRegisteredExinfo = ExInfoHelper.loadExInfoDatas(getContext(), eventInstances.get(i).getId()).size() == 0?false:true;
                DailyLabelPosition.addLabelPosition(loadList, eventInstances.get(i) , mStartCalendar, mEndCalendar,isRegisteredExinfo);
            }else if(mCalendarType == 2){
                WeeklyLabelPosition.addLabelPosition(loadList, eventInstances.get(i) , mStartCalendar, mEndCalendar);
            }
        }

        RealmUtil.close(realm);
        if(mIsVisibleHoliday){
            //祝日情報を設定
            List<HolidayRealmObject> holidays = HolidayUtil.getHolidaysFromLocalTime(getContext(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
            for(int i =0;i<holidays.size();i++){
                // Holidays with an empty title are skipped, so they produce no label.
                if(!TextUtils.isEmpty(holidays.get(i).getTitle())){
                    // Each holiday is wrapped as an EventInstanceResult so it can go through the
                    // same layout calls as a normal event; in the daily view it never gets the
                    // ExInfo flag.
                    EventInstanceResult holidayInstance = EventInstanceResult.getInstanceFromHolidayObject(holidays.get(i));
                    if(mCalendarType == 1){
                        MonthlyLabelPosition.addLabelPosition(loadList, holidayInstance , mStartCalendar, mEndCalendar);
                    }else if(mCalendarType == 3){
                        DailyLabelPosition.addLabelPosition(loadList, holidayInstance , mStartCalendar, mEndCalendar,false);
                    }else if(mCalendarType == 2){
                        WeeklyLabelPosition.addLabelPosition(loadList, holidayInstance , mStartCalendar, mEndCalendar);
                    }
                }
            }
        }
        if(mIsVisibleTodo) setTodoEventList(loadList);

        Collections.sort(loadList, new Comparator<LabelPosition>() {
            public int compare(LabelPosition arg0, LabelPosition arg1) {
                // 祝日
                int holidayCompare = (arg1.getEventInstanceResult().isHoliday()? 1:0) - (arg0.getEventInstanceResult().isHoliday()? 1:0);
                if (holidayCompare != 0) return holidayCompare;
                // 表示するToDo
                int todoCompare = (arg1.getEventInstanceResult().isTodo()? 0:1) -
                        (arg0.getEventInstanceResult().isTodo()? 0:1);
                if (todoCompare != 0) return todoCompare;
                // 期限日ToDo
                int expirationCompare = (arg1.getEventInstanceResult().isTodoExpiration()? 0:1) -
                        (arg0.getEventInstanceResult().isTodoExpiration()? 0:1);
                if (expirationCompare != 0) return expirationCompare;
                // 終日
                int allDayCompare = (arg1.getEventInstanceResult().isAllDay()
                        ? 1:0) - (arg0.getEventInstanceResult().isAllDay() ? 1:0);
                if (allDayCompare != 0) return allDayCompare;
                // 開始日が早い順
                int dtstartCompare = arg0.getEventInstanceResult().getDtstart().compareTo(arg1.getEventInstanceResult().getDtstart());
                if (dtstartCompare != 0) return dtstartCompare;

                // 期間が長いイベントから表示
                int intervalCompare = CalendarUtils.getEventInterval(arg1.getEventInstanceResult().getDtstart(), arg1.getEventInstanceResult().getDtend()) - CalendarUtils.getEventInterval(arg0.getEventInstanceResult().getDtstart(), arg0.getEventInstanceResult().getDtend());
                if (intervalCompare != 0) return intervalCompare;

                // アイコン有り優先
                int iconCompare = (TextUtils.isEmpty(arg1.getEventInstanceResult().getEventIconUri()) ? 1 : 0) - (TextUtils.isEmpty(arg0.getEventInstanceResult().getEventIconUri()) ? 1 : 0);
                if (iconCompare != 0) return iconCompare;

                // IDが大きいイベントから表示
                return (int) (arg1.getEventInstanceResult().getId() - arg0.getEventInstanceResult().getId());
            }
        });

        return loadList;
    }

    private void setTodoEventList(List<LabelPosition> loadList) {
        boolean hasExecuteDate = ToDoUtil.isShowExecuteDateTodo(getContext());
        boolean hasExpirationDate = ToDoUtil.isShowExpirationTodo(getContext());
        List<ToDoRealmData> toDoRealmDatas = ToDoUtil.getDataInSpan(getContext(), mStartCalendar.getTime(), mEndCalendar.getTime(), true);
        for (int i = 0; i < toDoRealmDatas.size(); i++) {

            ToDoRealmData toDoRealmData = toDoRealmDatas.get(i);
            EventInstanceResult orgEvent;
            // The range is half-open. With a start of 1 Jan 00:00 and an end of 1 Feb 00:00, an
            // execution date of exactly 1 Feb 00:00 fails the second test and adds no label.
            if (hasExecuteDate && toDoRealmData.getExecutionDate() != null
                    && mStartCalendar.getTimeInMillis() <= toDoRealmData.getExecutionDate().getTime()
                    && mEndCalendar.getTimeInMillis() > toDoRealmData.getExecutionDate().getTime()) {

                // The last argument false marks this as the execution-date label; the expiration
                // branch passes true.
                orgEvent = EventInstanceResult.getInstanceFromTodoObject(toDoRealmData,toDoRealmData.getExecutionDate().getTime(),false);
                if(mCalendarType == 1){
                    MonthlyLabelPosition.addLabelPosition(loadList, orgEvent , mStartCalendar, mEndCalendar);
                }else if(mCalendarType == 3){
                    DailyLabelPosition.addLabelPosition(loadList, orgEvent , mStartCalendar, mEndCalendar,false);
                }else if(mCalendarType == 2){
                    WeeklyLabelPosition.addLabelPosition(loadList, orgEvent , mStartCalendar, mEndCalendar);
                }
            }
            if (hasExpirationDate&& toDoRealmData.getExpirationDate() != null
                    && mStartCalendar.getTimeInMillis() <= toDoRealmData.getExpirationDate().getTime()
                    && mEndCalendar.getTimeInMillis() > toDoRealmData.getExpirationDate().getTime()) {

                orgEvent = EventInstanceResult.getInstanceFromTodoObject(toDoRealmData,toDoRealmData.getExpirationDate().getTime(),true);
                if(mCalendarType == 1){
                    MonthlyLabelPosition.addLabelPosition(loadList, orgEvent , mStartCalendar, mEndCalendar);
                }else if(mCalendarType == 3){
                    DailyLabelPosition.addLabelPosition(loadList, orgEvent , mStartCalendar, mEndCalendar,false);
                }else if(mCalendarType == 2){
                    WeeklyLabelPosition.addLabelPosition(loadList, orgEvent , mStartCalendar, mEndCalendar);
                }
            }
        }
    }

    @Override
    public void deliverResult(List<LabelPosition> result) {
        // A load that finishes after a reset is dropped, and any cached list is cleared, so a
        // later start triggers a fresh load.
        if (isReset()) {
            // An async query came in while the loader is reset.  We
            // don't need the result.
            if (this.result != null) {
                this.result = null;
            }
            return;
        }
        // The list is cached even while stopped, so onStartLoading can hand it over without
        // reloading.
        this.result = result;
        if (isStarted()) {
            super.deliverResult(result);
        }
    }

    /**
     * Starts an asynchronous load of the label data. When the result is ready the callbacks
     * will be called on the UI thread. If a previous load has been completed and is still valid
     * the result may be passed to the callbacks immediately.
     *
     * Must be called from the UI thread
     */
    @Override
    protected void onStartLoading() {
        if (this.result != null) {
            deliverResult(this.result);
        }
        // A reload runs when nothing is cached, or when a content change was flagged;
        // takeContentChanged also clears that flag.
        if (takeContentChanged() || this.result == null) {
            forceLoad();
        }
    }
    /**
     * Must be called from the UI thread
     */
    @Override
    protected void onStopLoading() {
        super.onStopLoading();

        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Adds the cached result list to the standard loader dump output.
        super.dump(prefix, fd, writer, args);
        writer.print(prefix);
        writer.print("result=");
        writer.println(result);
    }

}
