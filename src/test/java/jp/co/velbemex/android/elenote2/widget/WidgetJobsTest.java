/*
 * Robolectric tests that place widgets the way a launcher does, then check what each widget stores
 * and draws. addAndConfigure binds a widget id to a provider, runs that provider's configure
 * activity and presses finish, so the rest of each test can read three things: the saved Realm
 * config row (config), the views the shadow AppWidgetManager holds for the id (text, getViewFor),
 * and the rows the widget's RemoteViewsService factory builds (rows, rowText). runJob runs a
 * scheduled draw job by handing its extras to the job service. Both @Before methods reset
 * process-wide state, the WorkManager singleton and the stored events, so that counts and queued
 * work belong to the current test alone.
 */
package jp.co.velbemex.android.elenote2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import java.lang.reflect.Constructor;
import org.robolectric.util.ReflectionHelpers;
import android.widget.ImageView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import jp.co.velbemex.android.timetablelib.TimetableActivity;
import jp.co.velbemex.android.timetablelib.TimetableCreateActivity;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.elenote2.widget.calendar.daily.DailyCalendarWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.timetable.TimetableWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.timetable.TimetableWidgetDrawJobService;
import jp.co.velbemex.android.elenote2.widget.calendar.weekly.WeeklyCalendarWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.weekly.WeeklyCalendarWidgetDrawJobService;
import jp.co.velbemex.android.elenote2.widget.service.WidgetDailyService;
import jp.co.velbemex.android.elenote2.widget.service.WidgetEventListService;
import jp.co.velbemex.android.elenote2.widget.service.WidgetTodoService;
import jp.co.velbemex.android.elenote2.widget.service.WidgetUpdateCallService;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTimetable;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingToday;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingWeeklyCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendartools.CalendarToolsJobsTest;
import jp.co.velbemex.android.elenote2.search.SearchJobsTest;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutAdapter;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingActivity_;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutUtil;
import jp.co.velbemex.android.elenote2.viewsetting.ViewSettingJobsTest;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.EventListCalendarWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.monthly.MonthlyCalendarWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.todo.TodoWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.yearly.YearlyCalendarWidget;
import jp.co.velbemex.android.elenote2.widget.service.WidgetYearlyService;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingEventList;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingMonthlyCalendar;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTodo;

/** Widgets added and configured as a launcher does it, and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's AppWidgetManager. bindAppWidgetId goes through it, and its
     * getViewFor returns the views last pushed for an id, so every view assertion reads from here.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void workManager() {
        // what the merged manifest's WorkManagerInitializer does in the app
        WorkManagerImpl.setDelegate(null);
        // WorkManager.initialize throws if a WorkManager is already set up, so the delegate is
        // cleared first, or the second test in the same JVM would fail here.
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    /** The Realm kept in statics still holds the events of an earlier test. */
    @Before
    public void noEvents() {
        // Every test starts with no stored events, so row counts such as the four in the event
        // list count only that test's events.
        SearchJobsTest.clearEvents(app);
    }

    /** Binds a widget id to the provider and finishes its configure screen as the launcher starts it. */
    private int addAndConfigure(Class<?> provider, Class<? extends android.app.Activity> config, int id) {
        // The id is bound to the provider before the configure screen opens, so the screen's
        // update lands on a known widget and getViewFor(id) can read it afterwards.
        widgets.bindAppWidgetId(id, new ComponentName(app, provider));
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, config)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // setup() drives the activity through create, start and resume, so its views exist before
        // the finish button is clicked.
        android.app.Activity a = Robolectric.buildActivity(config, intent).setup().get();
        a.findViewById(R.id.btn_finish).performClick();
        // Idles the main looper so broadcasts and handler posts that come from finishing run
        // before the caller asserts anything.
        ShadowLooper.idleMainLooper();
        return id;
    }

    /**
     * Reads back the first row of cls whose appwidgetId is id. It returns null when the configure
     * screen saved nothing, and the assertNotNull checks rely on that.
     */
    private <T extends io.realm.RealmObject> T config(Class<T> cls, int id) {
        Realm realm = RealmUtil.getInstance(app);
        return realm.where(cls).equalTo("appwidgetId", id).findFirst();
    }

    /** Two events on two days in range: the list holds each day's header with its weekday, then the event with its time. */
    @Test
    public void eventListWidget_configSavedHeaderShowsTodayAndListsEventsByDay() {
        // One event today from 10:00 and one tomorrow from 12:00, each an hour long, so the
        // widget's range holds two separate days.
        event("Meeting", 0, 10);
        event("Lunch", 1, 12);
        int id = addAndConfigure(EventListCalendarWidget.class, WidgetSettingEventList.class, 11);
        assertNotNull(config(EventListWidgetConfig.class, id));
        View v = widgets.getViewFor(id);
        assertNotNull(v);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                ((TextView) v.findViewById(R.id.day_1)).getText().toString());
        // The second header line begins with today's English weekday in brackets, for example
        // "(Tuesday)～", followed by the end of the range.
        assertTrue(text(id, R.id.monthday2).startsWith("(" + day(0, "EEEE") + ")～"));

        RemoteViewsService.RemoteViewsFactory f = rows(WidgetEventListService.class, id);
        // Four rows: a day header and one event for today, then a header and one event for
        // tomorrow, in that order.
        assertEquals(4, f.getCount());
        assertEquals(day(0, "yyyy/MM/dd(EEEE)"), rowText(f, 0, R.id.widget_daily_contents));
        assertEquals("10:00 - 11:00", rowText(f, 1, R.id.widget_daily_time_span));
        assertEquals(day(1, "yyyy/MM/dd(EEEE)"), rowText(f, 2, R.id.widget_daily_contents));
        assertEquals("12:00 - 13:00", rowText(f, 3, R.id.widget_daily_time_span));
    }

    @Test
    public void todoWidget_configSavedAndViewApplied() {
        int id = addAndConfigure(TodoWidget.class, WidgetSettingTodo.class, 12);
        // The configure screen was finished without changes, so the saved sort order is the
        // screen's default, 1.
        assertEquals(1, config(TodoWidgetConfig.class, id).getSortOrder());
        // The list grid being present shows that the configured layout was applied to the widget.
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.grid_todo_list));
    }

    /** A narrowed one-column to-do widget and a two-column one, refreshed in one pass: each gets its own layout. */
    @Test
    public void todoWidget_eachKeepsItsLayoutInOneUpdate() {
        int wide = addAndConfigure(TodoWidget.class, WidgetSettingTodo.class, 20);
        int narrow = addAndConfigure(TodoWidget.class, WidgetSettingTodo.class, 21);
        // Both widgets are drawn once while they are still the same size.
        new TodoWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{wide, narrow});
        android.os.Bundle options = new android.os.Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 80);
        // Only the widget with id 21 is given a minimum width of 80, and it is never widened
        // again.
        new TodoWidget().onAppWidgetOptionsChanged(app, AppWidgetManager.getInstance(app), narrow, options);
        // One update-all broadcast redraws both ids. The two asserts check that the pass used each
        // widget's own size: the wide widget keeps its settings button and the narrowed one does
        // not.
        new TodoWidget().onReceive(app, new Intent("jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL"));
        assertNotNull(widgets.getViewFor(wide).findViewById(R.id.settingBtn));
        assertNull(widgets.getViewFor(narrow).findViewById(R.id.settingBtn));
    }

    @Test
    public void monthWidget_configSchedulesDrawJob() {
        int id = addAndConfigure(MonthlyCalendarWidget.class, WidgetSettingMonthlyCalendar.class, 13);
        assertNotNull(config(MonthlyWidgetConfig.class, id));
        JobScheduler js = (JobScheduler) app.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        // The draw job is scheduled with the widget id as its job id, so looking up the pending
        // job by widget id finds it.
        assertNotNull(js.getPendingJob(id));
    }

    @Test
    public void yearWidget_listsTwelveMonthBitmaps() {
        // The widget is bound but never configured, so the service must build its rows without a
        // saved config.
        widgets.bindAppWidgetId(14, new ComponentName(app, YearlyCalendarWidget.class));
        Intent intent = new Intent(app, WidgetYearlyService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 14);
        RemoteViewsService.RemoteViewsFactory f =
                Robolectric.setupService(WidgetYearlyService.class).onGetViewFactory(intent);
        f.onCreate();
        f.onDataSetChanged();
        // Twelve rows, one per month.
        assertEquals(12, f.getCount());
        // apply with a null parent inflates the row, which shows the RemoteViews can be built into
        // a real view.
        assertNotNull(f.getViewAt(0).apply(app, null));
    }

    @Test
    public void shortcuts_firstFourPublishedAndSettingsSave() {
        ShortcutUtil.createFirstShortcut(app);
        ShortcutManager sm = app.getSystemService(ShortcutManager.class);
        // createFirstShortcut publishes four dynamic shortcuts, and one of them opens the calendar
        // screen.
        assertEquals(4, sm.getDynamicShortcuts().size());
        assertTrue(sm.getDynamicShortcuts().stream().anyMatch(
                s -> CalendarActivity_.class.getName().equals(s.getIntent().getComponent().getClassName())));

        ShortcutSettingActivity_ a = Robolectric.buildActivity(ShortcutSettingActivity_.class).setup().get();
        // each shortcut's icon in its own colour
        RecyclerView list = a.findViewById(R.id.recycler_view);
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // Collects the icon colour of each laid-out row. A set drops repeats, so its size equals
        // the row count only if no two icons share a colour.
        for (int i = 0; i < list.getChildCount(); i++) {
            colours.add(ViewSettingJobsTest.shapeColour(((ImageView) list.getChildAt(i).findViewById(R.id.iv_image)).getDrawable()));
        }
        // More than three rows must be laid out, so the distinct-colour check covers several icons
        // at least.
        assertTrue(list.getChildCount() > 3 && colours.size() == list.getChildCount());
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(a.isFinishing());
        // Saving stores all 15 shortcut entries, not just the four that were published.
        assertEquals(15, RealmUtil.getInstance(app).where(ShortcutSettingRealmObject.class).findAll().size());
    }

    /** A shortcut dragged to the top of the settings list is ranked first once saved. */
    @Test
    public void shortcuts_publishedInTheSavedOrder() {
        ShortcutUtil.createFirstShortcut(app);
        ShortcutSettingActivity_ a = Robolectric.buildActivity(ShortcutSettingActivity_.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        ((ShortcutAdapter) list.getAdapter()).itemMoved(1, 0);
        a.findViewById(R.id.btn_save).performClick();
        ShortcutManager sm = app.getSystemService(ShortcutManager.class);
        // The published shortcut with the lowest rank must be "shortcut1", the entry that was
        // moved to the top.
        assertEquals("shortcut1", sm.getDynamicShortcuts().stream()
                .min(java.util.Comparator.comparingInt(ShortcutInfo::getRank)).get().getId());
    }

    @Test
    public void todayWidget_configSavedAndShowsTodayWithItsEvent() {
        event("Meeting", 0, 10);
        int id = addAndConfigure(DailyCalendarWidget.class, WidgetSettingToday.class, 15);
        assertNotNull(config(TodayWidgetConfig.class, id));
        // The header shows today's day of the month, for example "7".
        assertEquals(today(), text(id, R.id.day_number));
        // The weekday is followed by a space, with the rokuyo text after it.
        assertTrue(text(id, R.id.day_dow_rokuyou).startsWith(day(0, "EEEE") + " "));
        RemoteViewsService.RemoteViewsFactory f = rows(WidgetDailyService.class, id);
        // Unlike the event list, the daily list has no header row, so row 0 is already the event.
        assertEquals("10:00 - 11:00", rowText(f, 0, R.id.widget_daily_time_span));
    }

    /** Settings finished for the day the widget showed (here tomorrow): the header gives that day's weekday and rokuyo. */
    @Test
    public void todayWidget_settingsDoneForAnotherDayShowThatDaysRokuyo() {
        int id = addAndConfigure(DailyCalendarWidget.class, WidgetSettingToday.class, 27);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Realm realm = RealmUtil.getInstance(app);
        realm.beginTransaction();
        // The config's rokuyo flag is set inside the open transaction, because Realm only allows
        // writes to managed objects inside one.
        config(TodayWidgetConfig.class, id).setRokuyo(true);
        rokuyo(realm, Calendar.getInstance(), "先勝");
        // Today and tomorrow get different names, so the expected text can only come from
        // tomorrow's row, the day carried in KEY_CURRENT_CALENDAR.
        rokuyo(realm, tomorrow, "友引");
        realm.commitTransaction();
        // what the settings screen sends when it was opened from the widget showing tomorrow
        app.sendBroadcast(new Intent("jp.co.velbemex.android.elenote2.widget.calendar.daily.ACTION_SETTING_COMPLETE_DAILY")
                .setClass(app, DailyCalendarWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("KEY_CURRENT_CALENDAR", tomorrow));
        ShadowLooper.idleMainLooper();
        assertEquals(day(1, "EEEE") + " 友引", text(id, R.id.day_dow_rokuyou));
    }

    /** The rokuyo row of the local day of c, keyed as the app's rokuyo data is. */
    private static void rokuyo(Realm realm, Calendar c, String name) {
        // The key is the start of c's local day, shifted to UTC milliseconds. Any row already
        // stored under that key is removed first, so each day ends up with exactly one row. The
        // caller must have a transaction open.
        long utc = jp.co.velbemex.android.utillib.datetime.CalendarUtils.switchLocalTimeToUTC(
                jp.co.velbemex.android.elenote2.calendar.base.CalendarDay.from(c).getCalendar());
        realm.where(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class).equalTo("utcDate", utc).findAll().deleteAllFromRealm();
        jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject row =
                realm.createObject(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        row.setUtcDate(utc);
        row.setRokuyo(name);
    }

    @Test
    public void weekWidget_drawJobDrawsTheWeek() throws Exception {
        int id = addAndConfigure(WeeklyCalendarWidget.class, WidgetSettingWeeklyCalendar.class, 16);
        assertNotNull(config(WeeklyWidgetConfig.class, id));
        // Runs the weekly draw job the configure step scheduled. The image view only gets a
        // drawable once that job has drawn the week.
        runJob(WeeklyCalendarWidgetDrawJobService.class, id);
        assertNotNull(((ImageView) widgets.getViewFor(id).findViewById(R.id.iv_weekly_calendar)).getDrawable());
    }

    @Test
    public void timetableWidget_drawJobDrawsTheGrid() throws Exception {
        // the widget lists the timetables made in the timetable screen
        TimetableActivity main = Robolectric.buildActivity(TimetableActivity.class).setup().get();
        TimetableCreateActivity create = Robolectric.buildActivity(TimetableCreateActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) create.findViewById(R.id.edit_name)).setText("Class");
        // Opens the weekend dialog and picks its first item, so the timetable can be created.
        create.onWeekendAreaClicked(null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        create.onCreateButtonClicked(null);
        // Creating the timetable finishes the activity later, so this polls at most 1500 times, 20
        // ms apart (about 30 s), idling the main looper each round.
        for (int i = 0; i < 1500 && !create.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        int id = addAndConfigure(TimetableWidget.class, WidgetSettingTimetable.class, 17);
        assertNotNull(config(TimetableWidgetConfig.class, id));
        // the size the launcher gives the placed widget
        android.os.Bundle size = new android.os.Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 250);
        // Stores the options bundle for this id. The min and max width and height are all 250.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, size);
        // Runs the timetable draw job scheduled for id 17. It must target
        // TimetableWidgetDrawJobService, and it must leave a drawable in iv_timetable.
        runJob(TimetableWidgetDrawJobService.class, id);
        assertNotNull(((ImageView) widgets.getViewFor(id).findViewById(R.id.iv_timetable)).getDrawable());
    }

    /** The update-all broadcast (what the nightly worker and the app's data changes send) redraws and re-arms. */
    @Test
    public void nightlyRefresh_redrawsTodayAndQueuesTheNextRun() throws Exception {
        int id = addAndConfigure(DailyCalendarWidget.class, WidgetSettingToday.class, 18);
        // the update the system sends a newly placed widget
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, DailyCalendarWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        ShadowLooper.idleMainLooper();
        // Replaces the day number with "0", so a redraw to today's date can be told apart from the
        // view drawn by the configure step.
        android.widget.RemoteViews stale = new android.widget.RemoteViews(app.getPackageName(), R.layout.widget_daily_calendar);
        stale.setTextViewText(R.id.day_number, "0");
        AppWidgetManager.getInstance(app).updateAppWidget(id, stale);
        Robolectric.buildService(WidgetUpdateCallService.class).create().get()
                .onStartCommand(new Intent(app, WidgetUpdateCallService.class), 0, 1);
        // the service broadcasts from its own thread; the widget redraws on the main thread
        for (int i = 0; i < 600 && !today().equals(text(id, R.id.day_number)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(this::isUpdateAll));
        assertEquals(today(), text(id, R.id.day_number));
        // get() blocks until WorkManager answers. The first entry of the unique work
        // "WIDGET_WORKER" must be queued for its next run.
        WorkInfo next = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WIDGET_WORKER").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, next.getState());
    }

    /** A to-do saved in the editor reaches the to-do widget's list. */
    @Test
    public void todoWidget_followsANewToDo() {
        int id = addAndConfigure(TodoWidget.class, WidgetSettingTodo.class, 19);
        RemoteViewsService.RemoteViewsFactory f = Robolectric.setupService(WidgetTodoService.class)
                .onGetViewFactory(new Intent(app, WidgetTodoService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        f.onCreate();
        f.onDataSetChanged();
        // The count before saving, so the test holds whatever to-dos already exist.
        int before = f.getCount();
        EditToDo editor = Robolectric.buildActivity(EditToDo.class, new Intent(app, EditToDo.class)).setup().get();
        ((TextView) editor.findViewById(R.id.title_editText)).setText("Buy milk");
        editor.findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        // Saving the to-do must send the update-all broadcast. The factory is then refreshed by
        // hand, as the launcher would after that broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(this::isUpdateAll));
        f.onDataSetChanged();
        assertEquals(before + 1, f.getCount());
    }

    /** An hour's event on the device, days after today at hour, saved as the editor saves it. */
    private void event(String title, int days, int hour) {
        // The event is saved to the on-device store, which the widgets read.
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        // The day passed on is today's day of the month plus days, at the given hour.
        Calendar c = CalendarToolsJobsTest.day(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + days, hour);
        SearchJobsTest.addEvent(app, title, c.getTimeInMillis());
    }

    /** The list the launcher fills from the widget's RemoteViewsService. */
    private RemoteViewsService.RemoteViewsFactory rows(Class<? extends RemoteViewsService> service, int id) {
        RemoteViewsService.RemoteViewsFactory f = Robolectric.setupService(service)
                .onGetViewFactory(new Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // onCreate and then onDataSetChanged, the order a launcher uses, so the factory's rows are
        // loaded before getCount or getViewAt.
        f.onCreate();
        f.onDataSetChanged();
        return f;
    }

    private String rowText(RemoteViewsService.RemoteViewsFactory f, int pos, int viewId) {
        // Inflates the row at pos with a null parent and reads the text of one view in it.
        return ((TextView) f.getViewAt(pos).apply(app, null).findViewById(viewId)).getText().toString();
    }

    private static String day(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // English is fixed as the locale, so weekday names such as "Monday" match the widget text
        // whatever the device default is. With days 1, the result is tomorrow's date.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(c.getTime());
    }

    private boolean isUpdateAll(Intent i) {
        // Compares action strings only. Extras and target are ignored.
        return "jp.co.velbemex.android.charis.action.WIDGET_UPDATE_ALL".equals(i.getAction());
    }

    /** Runs the scheduled job as the system does: its service gets the job's extras. */
    private void runJob(Class<? extends JobService> service, int id) throws Exception {
        // Looks up the pending job whose id is the widget id, and checks that it targets the
        // expected service.
        JobInfo job = ((JobScheduler) app.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
        assertEquals(service.getName(), job.getService().getClassName());
        // JobParameters has no public constructor, so the declared constructor with the most
        // parameters is used. Each boolean is filled with false, each int with 0, each long with
        // 0L, and every other type with null.
        Constructor<?> c = java.util.Arrays.stream(JobParameters.class.getDeclaredConstructors())
                .max(java.util.Comparator.comparingInt(Constructor::getParameterCount)).get();
        c.setAccessible(true);
        Object[] args = new Object[c.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = c.getParameterTypes()[i];
            args[i] = t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : null;
        }
        JobParameters params = (JobParameters) c.newInstance(args);
        // The extras are copied from the scheduled job, because the service reads its widget id
        // and the rest of its input from them.
        ReflectionHelpers.setField(params, "extras", job.getExtras());
        // onStartJob is called directly on a service set up by Robolectric. Nothing here waits for
        // or checks completion.
        Robolectric.setupService(service).onStartJob(params);
    }

    private String text(int id, int viewId) {
        // Reads the text of one view inside the widget views last pushed for id.
        return ((TextView) widgets.getViewFor(id).findViewById(viewId)).getText().toString();
    }

    private static String today() {
        // Today's day of the month, the same form the daily header and the event list's day_1 use.
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
