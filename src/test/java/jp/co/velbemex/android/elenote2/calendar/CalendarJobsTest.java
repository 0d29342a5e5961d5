package jp.co.velbemex.android.elenote2.calendar;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import de.greenrobot.event.EventBus;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.history.EventHistoryActivity;
import jp.co.velbemex.android.elenote2.calendar.history.EventHistoryActivity_;
import jp.co.velbemex.android.elenote2.calendar.view.CalendarFrame;
import jp.co.velbemex.android.elenote2.calendar.view.weekly.WeeklyGridView;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.CustomMonthView;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.YearlyCalendarView;
import jp.co.velbemex.android.elenote2.calendar.notification.CalendarNotificationReceiver;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.temp.EventInstanceResult;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;
import jp.co.velbemex.android.elenote2.calendar.util.DeleteEventHelper;
import jp.co.velbemex.android.elenote2.calendar.util.EditEventHelper;
import jp.co.velbemex.android.elenote2.calendar.util.RemindHelper;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ExInfoTypeSelectActivity;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ExInfoTypeSelectActivity_;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoActivity;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.elenote2.search.SearchJobsTest;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

/** The calendar's jobs, each started as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = start();
    }

    /** A fresh start of the app's statics for a test of the calendar, saving on the device. */
    public static Application start() throws Exception {
        // views of earlier tests' activities stay registered on the static bus: a fresh bus, as in a new process
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the Realm configurations kept in statics still point at the first test's files dir
        freshStores();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        // what androidx.startup does in a merged manifest; WorkManager can be set up once a JVM, so it is reset first
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            try {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setExecutor(r -> { }).setTaskExecutor(r -> { }).build());
        return app;
    }

    public static CalendarActivity calendar() {
        return calendar(new Intent(RuntimeEnvironment.getApplication(), CalendarActivity_.class));
    }

    public static CalendarActivity calendar(Intent intent) {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity_.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static CalendarFrame frame(CalendarActivity activity) {
        return (CalendarFrame) ((ViewGroup) activity.findViewById(R.id.calendar_view_frame)).getChildAt(0);
    }

    public static String header(CalendarActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_header_text_1)).getText() + "/"
                + ((TextView) activity.findViewById(R.id.tv_header_text_2)).getText();
    }

    /** Taps footer slot n (default icons: month view weekly, yearly, to-do, text; week view monthly, yearly, ...). */
    public static void footer(CalendarActivity activity, int n) {
        activity.findViewById(activity.getResources().getIdentifier("iv_footer_" + n, "id", activity.getPackageName())).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view and all views below it. */
    public static List<View> all(View root) {
        List<View> out = new ArrayList<>(List.of(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The month view's cell of a day (its tag is the day's Date). */
    public static View dayCell(CalendarActivity activity, Date date) {
        return all(activity.getWindow().getDecorView()).stream().filter(v -> date.equals(v.getTag())).findFirst().get();
    }

    /** Month view, footer icons to week and year and back, a tapped day opens the day view, paging, today. */
    @Test
    public void monthSwitchesViewsAndPages() {
        CalendarActivity activity = calendar();
        CalendarDay today = CalendarDay.today();
        String thisMonth = today.getYear() + "/" + (today.getMonth() + 1);
        assertEquals(1, frame(activity).getCurrentCalendarViewType());
        assertEquals(thisMonth, header(activity));
        footer(activity, 1);
        assertEquals(2, frame(activity).getCurrentCalendarViewType());
        footer(activity, 1);
        assertEquals(1, frame(activity).getCurrentCalendarViewType());
        footer(activity, 2);
        assertEquals(4, frame(activity).getCurrentCalendarViewType());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame(activity).getCurrentCalendarViewType());

        dayCell(activity, CalendarDay.from(today.getYear(), today.getMonth(), 15).getDate()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, frame(activity).getCurrentCalendarViewType());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame(activity).getCurrentCalendarViewType());

        // a swipe pages to the next month; the header's today button comes back
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        ShadowLooper.idleMainLooper();
        Calendar next = today.getCalendar();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "/" + (next.get(Calendar.MONTH) + 1), header(activity));
        activity.findViewById(R.id.btn_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(thisMonth, header(activity));
    }

    /** Loads finish on their threads; the main looper then delivers them. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void returnTo(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /** Texts of the shown TextViews with the id (0: any) under a view. */
    public static List<String> texts(View root, int id) {
        return all(root).stream().filter(v -> v instanceof TextView && v.isShown() && (id == 0 || v.getId() == id))
                .map(v -> ((TextView) v).getText().toString()).toList();
    }

    /** Titles of the day view's list (the pager's current page: the pages of the days beside it lie off the screen). */
    public static List<String> titles(CalendarActivity activity) {
        return all(activity.getWindow().getDecorView()).stream().filter(v -> v.getId() == R.id.tv_title && v.isShown() && v.getGlobalVisibleRect(new Rect()))
                .map(v -> ((TextView) v).getText().toString()).toList();
    }

    /** Opens the tapped day's view and returns the titles of its list. */
    public static List<String> dayTitles(CalendarActivity activity, CalendarDay day) {
        dayCell(activity, day.getDate()).performClick();
        settle();
        return titles(activity);
    }

    /** Taps the day list's row of a title and opens the event view it starts. */
    public static ViewEventActivity open(CalendarActivity activity, String title) {
        View row = all(activity.getWindow().getDecorView()).stream().filter(v -> v.getId() == R.id.tv_title && v.isShown()
                && title.equals(((TextView) v).getText().toString())).findFirst().get();
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = nextStarted(activity);
        assertEquals(ViewEventActivity_.class.getName(), intent.getComponent().getClassName());
        ViewEventActivity viewer = Robolectric.buildActivity(ViewEventActivity_.class, intent).setup().get();
        settle();
        return viewer;
    }

    public static CalendarDay plusDays(CalendarDay day, int days) {
        Calendar cal = day.getCalendar();
        cal.add(Calendar.DATE, days);
        return CalendarDay.from(cal);
    }

    public static void chooseItem(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
    }

    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static EditEventActivity editor(Intent intent) {
        assertEquals(EditEventActivity_.class.getName(), intent.getComponent().getClassName());
        EditEventActivity editor = Robolectric.buildActivity(EditEventActivity_.class, intent).setup().get();
        settle();
        return editor;
    }

    /** The calendar's FAB: the editor filled in by fill, saved, back on the calendar. */
    public static void create(CalendarActivity activity, Consumer<EditEventActivity> fill) {
        activity.findViewById(R.id.create_event).performClick();
        EditEventActivity editor = editor(nextStarted(activity));
        fill.accept(editor);
        editor.findViewById(R.id.btn_save).performClick();
        settle();
        assertTrue(editor.isFinishing());
        returnTo(activity, editor);
    }

    /** "Team meeting" every week from today (the repeat list's third item). */
    private CalendarActivity createWeekly() {
        CalendarActivity activity = calendar();
        create(activity, editor -> {
            editor.mTitleEt.setText("Team meeting");
            editor.mEditEventRruleView.performClick();
            chooseItem(2);
        });
        return activity;
    }

    /** The FAB creates a weekly event saved in Realm and listed on its days; renamed for all events, then deleted from a later week on. */
    @Test
    public void fabCreatesAWeeklyEventThenEditAndDeleteAfter() {
        CalendarActivity activity = createWeekly();
        Realm realm = RealmUtil.getInstance(app);
        assertEquals("FREQ=WEEKLY;WKST=SU", realm.where(EventRealmObject.class).equalTo("title", "Team meeting").findFirst().getRrule());
        CalendarDay today = CalendarDay.today();
        assertEquals(List.of("Team meeting"), dayTitles(activity, today));
        activity.onBackPressed();
        assertEquals(List.of("Team meeting"), dayTitles(activity, plusDays(today, 7)));

        // the week after: its view, edit for all events
        ViewEventActivity viewer = open(activity, "Team meeting");
        viewer.onEditButtonClicked(null);
        Intent edit = nextStarted(viewer);
        EditEventActivity editor = editor(edit);
        // the end on the line below the start, as in the event view (one row runs off a phone's screen)
        Rect start = new Rect(), end = new Rect();
        editor.findViewById(R.id.et_start_time).getGlobalVisibleRect(start);
        assertTrue(editor.findViewById(R.id.et_end_time).getGlobalVisibleRect(end) && end.top >= start.bottom);
        editor.mTitleEt.setText("Team sync");
        editor.findViewById(R.id.btn_save).performClick();
        chooseItem(1);
        settle();
        assertEquals(1, realm.where(EventRealmObject.class).equalTo("title", "Team sync").findAll().size());
        assertEquals(0, realm.where(EventRealmObject.class).equalTo("title", "Team meeting").findAll().size());

        // the editor's delete, this day and after from the week after: today's stays
        editor = editor(edit);
        editor.onDeleteButtonClicked(null);
        chooseItem(2);
        confirm();
        settle();
        activity.onBackPressed();
        shadowOf(activity).receiveResult(viewer.getIntent(), Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(List.of(), dayTitles(activity, plusDays(today, 7)));
        activity.onBackPressed();
        assertEquals(List.of("Team sync"), dayTitles(activity, today));
        RealmUtil.close(realm);
    }

    /** The day's event opens its view with title, times and repeat; deleting this day only leaves the next week's. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    public void dayEventOpensItsViewAndDeletesThisDay() {
        CalendarActivity activity = createWeekly();
        CalendarDay today = CalendarDay.today();
        dayTitles(activity, today);
        ViewEventActivity viewer = open(activity, "Team meeting");
        assertEquals("Team meeting", viewer.mTitleEt.getText().toString());
        assertEquals("Every week", ((TextView) viewer.findViewById(R.id.tv_rrule)).getText().toString());
        // the end time on the line below the start, inside the screen (Robolectric measures text narrower than a
        // device does, so one row would still fit here), in a colour readable on white though the view is disabled
        TextView end = viewer.findViewById(R.id.et_end_time);
        Rect start = new Rect(), shown = new Rect();
        viewer.findViewById(R.id.et_start_time).getGlobalVisibleRect(start);
        assertEquals(List.of("11:00"), texts(viewer.findViewById(R.id.editEventDateTimeView), R.id.et_end_time));
        assertTrue(end.getGlobalVisibleRect(shown) && shown.top >= start.bottom && shown.right <= viewer.getWindow().getDecorView().getWidth());
        assertTrue(ColorUtils.calculateContrast(end.getCurrentTextColor(), Color.WHITE) >= 4.5);

        viewer.onDeleteButtonClicked(null);
        chooseItem(0);
        confirm();
        assertTrue(viewer.isFinishing());
        returnTo(activity, viewer);
        activity.onBackPressed();
        assertEquals(List.of(), dayTitles(activity, today));
        activity.onBackPressed();
        assertEquals(List.of("Team meeting"), dayTitles(activity, plusDays(today, 7)));
    }

    /** Deleting an event that is already gone fails, and the next event is still saved. */
    @Test
    public void deletingAGoneEventLeavesTheNextSave() {
        CalendarActivity activity = calendar();
        create(activity, editor -> editor.mTitleEt.setText("Lunch"));
        Realm realm = RealmUtil.getInstance(app);
        EventRealmObject saved = realm.where(EventRealmObject.class).equalTo("title", "Lunch").findFirst();
        EventInstanceResult lunch = EventInstanceResult.getInstanceFromRealmObject(realm, app, saved, saved.getDtStart(), saved.getDtEnd(), 0);
        RealmUtil.close(realm);
        assertTrue(DeleteEventHelper.deleteEventAll(app, lunch));
        // its view was still open: deleted a second time
        assertFalse(DeleteEventHelper.deleteEventAll(app, lunch));

        create(activity, editor -> editor.mTitleEt.setText("Dinner"));
        realm = RealmUtil.getInstance(app);
        assertEquals(1, realm.where(EventRealmObject.class).equalTo("title", "Dinner").findAll().size());
        RealmUtil.close(realm);
    }

    /** A finger's tap at the middle of a view, through the window's touch dispatch (the view on top takes it). */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** At phone size, in the month, week and day views, the new-event button lies clear of every footer button, whose tap starts its own screen; the button's tap opens the editor. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newEventButtonLeavesTheFooterButtonsTheirTaps() {
        CalendarActivity activity = calendar();
        View fab = activity.findViewById(R.id.create_event);
        for (int type = 1; type <= 3; type++) {
            if (type == 2) {
                footer(activity, 1);
            } else if (type == 3) {
                footer(activity, 1);
                dayCell(activity, CalendarDay.today().getDate()).performClick();
                settle();
            }
            assertEquals(type, frame(activity).getCurrentCalendarViewType());
            Rect button = new Rect(), over = new Rect();
            fab.getGlobalVisibleRect(over);
            View last = null;
            for (int n = 1; n <= 5; n++) {
                View slot = activity.findViewById(activity.getResources().getIdentifier("iv_footer_" + n, "id", activity.getPackageName()));
                if (slot.isShown()) {
                    assertTrue(slot.getGlobalVisibleRect(button) && !Rect.intersects(button, over));
                    last = slot;
                }
            }
            last.performClick();
            Intent clicked = shadowOf(activity).getNextStartedActivity();
            tap(activity, last);
            assertEquals(clicked.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
        }
        tap(activity, fab);
        editor(shadowOf(activity).getNextStartedActivity());
    }

    /** At phone size each day row of a week with events on two days shows its whole weekday name inside the date area left of the event labels, with room for the rokuyo; today's reads on its highlight. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a device measures it
    public void weekRowsShowTheirWeekdayNamesBesideTheEvents() {
        CalendarActivity activity = calendar();
        footer(activity, 1);
        settle();
        List<View> rows = weekRows(activity);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 10);
        SearchJobsTest.addEvent(app, "Dentist", day.getTimeInMillis());
        day.setTime(rows.stream().map(row -> (Date) row.getTag()).filter(date -> !date.equals(CalendarDay.today().getDate())).findFirst().get());
        day.set(Calendar.HOUR_OF_DAY, 12);
        SearchJobsTest.addEvent(app, "Lunch", day.getTimeInMillis());
        activity = calendar(); // opens on the week view, the one last shown
        settle();
        int area = activity.getResources().getDimensionPixelOffset(R.dimen.weekly_date_area_width);
        rows = weekRows(activity);
        assertEquals(7, rows.size());
        for (View row : rows) {
            TextView dow = row.findViewById(R.id.tv_dow);
            assertTrue(dow.getText().toString().matches("\\(\\w{3}\\)"));
            assertTrue(dow.getRight() <= area && dow.getLayout().getLineCount() == 1
                    && dow.getLayout().getLineWidth(0) <= dow.getWidth() - dow.getTotalPaddingLeft() - dow.getTotalPaddingRight());
            assertTrue(row.findViewById(R.id.tv_rokuyo_num).getBottom() <= row.getHeight());
            if (row.getTag().equals(CalendarDay.today().getDate())) {
                assertTrue(ColorUtils.calculateContrast(dow.getCurrentTextColor(), activity.getColor(R.color.navyblue1)) >= 4.5);
            }
        }
    }

    /** The day rows of the week shown on the screen (each row's tag is its day's Date). */
    static List<View> weekRows(CalendarActivity activity) {
        ViewGroup grid = (ViewGroup) all(activity.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof WeeklyGridView && v.getGlobalVisibleRect(new Rect())).findFirst().get();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            rows.add(grid.getChildAt(i));
        }
        return rows;
    }

    /** Whether the calendar's current view draws a label of the title (month and week labels are drawn on a canvas). */
    public static boolean drawsLabel(CalendarActivity activity, String title) {
        View view = frame(activity);
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            if (shadow.getDrawnTextEvent(i).text.endsWith(title)) {
                return true;
            }
        }
        return false;
    }

    /** The user taps a day in its month of the year view. */
    public static void tapInYear(CalendarActivity activity, CalendarDay day) {
        CustomMonthView month = (CustomMonthView) all(activity.getWindow().getDecorView()).stream().filter(v -> v instanceof CustomMonthView
                && v.isShown() && ((CustomMonthView) v).getYear() == day.getYear() && ((CustomMonthView) v).getMonth() == day.getMonth()).findFirst().get();
        for (int y = 0; y < month.getHeight(); y += 4) {
            for (int x = 0; x < month.getWidth(); x += 4) {
                if (month.getDayFromLocation(x, y) == day.getDay()) {
                    month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                    month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                    settle();
                    return;
                }
            }
        }
    }

    /** A one-off event from the FAB is drawn on the month and week views and listed on its day, reached from the year view; edited, then deleted from its view. */
    @Test
    @Config(qualifiers = "w411dp-h780dp") // a phone: the year view lays out all twelve months, this one too
    public void fabCreatesAOneOffEventShownOnEachViewThenEditAndDelete() {
        CalendarActivity activity = calendar();
        create(activity, editor -> editor.mTitleEt.setText("Lunch"));
        assertTrue(drawsLabel(activity, "Lunch"));
        footer(activity, 1);
        settle();
        assertTrue(drawsLabel(activity, "Lunch"));
        footer(activity, 2);
        assertEquals(4, frame(activity).getCurrentCalendarViewType());
        // the year view opens on the current month: the first month wholly shown
        RecyclerView year = (RecyclerView) all(activity.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof YearlyCalendarView && v.getGlobalVisibleRect(new Rect())).findFirst().get();
        assertEquals(CalendarDay.today().getMonth(), ((LinearLayoutManager) year.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        tapInYear(activity, CalendarDay.today());
        assertEquals(3, frame(activity).getCurrentCalendarViewType());
        assertEquals(List.of("Lunch"), titles(activity));

        // its view: edit (no repeat: no choice of days), then delete
        ViewEventActivity viewer = open(activity, "Lunch");
        viewer.onEditButtonClicked(null);
        EditEventActivity editor = editor(nextStarted(viewer));
        editor.mTitleEt.setText("Lunch out");
        editor.findViewById(R.id.btn_save).performClick();
        settle();
        Realm realm = RealmUtil.getInstance(app);
        assertEquals(List.of("Lunch out"), realm.where(EventRealmObject.class).equalTo("isDeleted", false).findAll().stream().map(EventRealmObject::getTitle).toList());
        viewer = Robolectric.buildActivity(ViewEventActivity_.class, viewer.getIntent()).setup().get();
        settle();
        viewer.onDeleteButtonClicked(null);
        confirm();
        assertTrue(viewer.isFinishing());
        returnTo(activity, viewer);
        assertEquals(0, realm.where(EventRealmObject.class).equalTo("isDeleted", false).findAll().size());
        assertEquals(List.of(), titles(activity));
        RealmUtil.close(realm);
    }

    /** A saved title goes to the history; the editor's history button picks it back into a new event. */
    @Test
    public void historyPicksASavedTitleIntoTheEditor() {
        CalendarActivity activity = calendar();
        create(activity, editor -> editor.mTitleEt.setText("Team meeting"));
        activity.findViewById(R.id.create_event).performClick();
        EditEventActivity editor = editor(nextStarted(activity));
        editor.onTitleHistoryClicked(null);
        Intent pick = nextStarted(editor);
        assertEquals(EventHistoryActivity_.class.getName(), pick.getComponent().getClassName());
        EventHistoryActivity history = Robolectric.buildActivity(EventHistoryActivity_.class, pick).setup().get();
        settle();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView row = list.getChildAt(0).findViewById(R.id.tv_text);
        assertEquals("Team meeting", row.getText().toString());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(history.isFinishing());
        returnTo(editor, history);
        assertEquals("Team meeting", editor.mTitleEt.getText().toString());
    }

    /** The editor's attachment button: a text memo picked in the memo list is saved with the event and shown in its view. */
    @Test
    public void aTextMemoAttachedToAnEventIsShown() {
        Realm memos = TextMemoRealmHelper.openRealm(app);
        memos.beginTransaction();
        TextMemoRealmData memo = memos.createObject(TextMemoRealmData.class, RealmAutoIncrement.newId(memos, TextMemoRealmData.class));
        memo.setTitle("Shopping");
        memo.setMemoText("milk and eggs");
        memo.setCreateDate(new Date());
        memo.setUpdateAt(new Date());
        memos.commitTransaction();

        CalendarActivity activity = calendar();
        create(activity, editor -> {
            editor.mTitleEt.setText("Market");
            editor.findViewById(R.id.btn_add_exinfo).performClick();
            ExInfoTypeSelectActivity types = Robolectric.buildActivity(ExInfoTypeSelectActivity_.class, nextStarted(editor)).setup().get();
            types.onTextButtonClicked(null);
            TextMemoActivity list = Robolectric.buildActivity(TextMemoActivity.class, nextStarted(types)).setup().get();
            // the user ticks the memo in the list, then inserts it
            memos.beginTransaction();
            memo.setChecked(true);
            memos.commitTransaction();
            list.onSelectInsertClicked(null);
            returnTo(types, list);
            assertTrue(types.isFinishing());
            returnTo(editor, types);
        });

        dayTitles(activity, CalendarDay.today());
        ViewEventActivity viewer = open(activity, "Market");
        List<String> shown = texts(viewer.findViewById(R.id.editEventExInfoView), 0);
        assertTrue(shown.toString(), shown.contains("Shopping"));
        RealmUtil.close(memos);
    }

    /** A reminder of a daily series of three: when the third day's alarm fires, no alarm is set for a fourth day. */
    @Test
    public void reminderOfACountedSeriesEndsWithItsLastDay() {
        long hour = 3_600_000L, day = 24 * hour;
        long first = System.currentTimeMillis() - 2 * day - hour;
        EventRealmObject event = new EventRealmObject();
        event.setTitle("Course");
        event.setDtStart(first);
        event.setDtEnd(first + hour);
        event.setEventTimeZone(TimeZone.getDefault().getID());
        event.setRrule("FREQ=DAILY;WKST=SU;COUNT=3");
        long eventId = EditEventHelper.insertOrUpdateEvent(app, event);
        RemindResult atStart = new RemindResult();
        atStart.setMinutes(0);
        RemindHelper.saveReminds(app, eventId, List.of(atStart));

        // the third day's alarm, set the day before, fires
        Realm realm = RealmUtil.getInstance(app);
        CalendarNotificationRealmObject reminder = realm.where(CalendarNotificationRealmObject.class).equalTo("eventId", eventId).findFirst();
        realm.beginTransaction();
        reminder.setEventDtStart(first + 2 * day);
        reminder.setEventDtEnd(first + 2 * day + hour);
        reminder.setNotificationTime(first + 2 * day);
        realm.commitTransaction();
        new CalendarNotificationReceiver().onReceive(app, new Intent().putExtra("notification_id", reminder.getId()));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(0, shadowOf(am).getScheduledAlarms().size());
        RealmUtil.close(realm);
    }

    /** A reminder saved with an event sets its alarm; the alarm posts a notification that opens the event; boot re-registers it, once. */
    @Test
    public void reminderAlarmNotifiesAndIsReRegisteredOnBoot() {
        CalendarActivity activity = calendar();
        dayTitles(activity, plusDays(CalendarDay.today(), 7));
        create(activity, editor -> {
            editor.mTitleEt.setText("Dentist");
            editor.findViewById(R.id.btn_add_alarm).performClick();
            chooseItem(0);
        });

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(alarm);
        Realm realm = RealmUtil.getInstance(app);
        EventRealmObject event = realm.where(EventRealmObject.class).equalTo("title", "Dentist").findFirst();
        assertEquals(event.getDtStart(), alarm.getTriggerAtMs());

        // the alarm fires: a notification that opens the event
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new CalendarNotificationReceiver().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Dentist", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ViewEventActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals(event.getEventId(), open.getLongExtra("extra_event_id", -1));

        // after a restart the alarms are gone; BOOT_COMPLETED sets them again
        am.cancel(alarm.operation);
        assertEquals(null, shadowOf(am).getNextScheduledAlarm());
        new CalendarNotificationReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new CalendarNotificationReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        assertEquals(event.getDtStart(), shadowOf(am).getNextScheduledAlarm().getTriggerAtMs());
        RealmUtil.close(realm);
    }
}
