/*
 * Exercises the calendar screens the way a user reaches them, under Robolectric. It covers
 * long-pressing a day cell, building custom repeat rules in the editor's dialog, copying and
 * searching from the event view, attaching memos from the photo, voice, to-do and handwriting
 * modules, and the review prompt shown on back. The shared helpers (start, calendar, create,
 * dayTitles, open, chooseItem, confirm, settle, plusDays and others) are statically imported from
 * CalendarJobsTest, and setUp stores the Application returned by start() before each test. Results
 * are checked in three ways: in the Realm stores the screens write to, through the intents the
 * views start, and by recording the text the month grid draws on a canvas.
 */
package jp.co.velbemex.android.elenote2.calendar;

import static jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceListActivity;
import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ExInfoTypeSelectActivity;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ExInfoTypeSelectActivity_;
import jp.co.velbemex.android.elenote2.search.SearchActivity_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.HandWriteListActivity;
import jp.co.velbemex.android.handwritelib.preview.ActPreview;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.photomemolib.PhotoMemoActivity;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

/** The calendar's day menu, custom repeats, copies, attachments and review prompt, each started as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDayJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = start();
    }

    /** The first day of next month: a month whose grid never draws today's mark on the days the tests use. */
    private static CalendarDay nextMonth() {
        // Works on a copy of today's calendar: adding a month clamps the day, then the day is set
        // to 1. For example, 31 January becomes the last day of February and then 1 February.
        Calendar cal = CalendarDay.today().getCalendar();
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DATE, 1);
        return CalendarDay.from(cal);
    }

    /** The calendar opened on a day, as the widgets open it. */
    private CalendarActivity calendarOn(CalendarDay day) {
        // The extra carries the day's epoch milliseconds.
        return calendar(new Intent(app, CalendarActivity_.class).putExtra("select_calendarday", day.getDate().getTime()));
    }

    private static void longPressMenu(CalendarActivity activity, CalendarDay day, int item) {
        // Idling after the long click lets the menu dialog appear before an item is chosen by its
        // index.
        dayCell(activity, day.getDate()).performLongClick();
        ShadowLooper.idleMainLooper();
        chooseItem(item);
    }

    /** The paint of the number that the month grid draws in a day's cell. */
    private static Object numberPaint(CalendarActivity activity, CalendarDay day) {
        View cell = dayCell(activity, day.getDate());
        View grid = (View) cell.getParent();
        // The grid is the cell's parent, so the cell's bounds are in the grid's coordinates.
        // Drawing the grid into a bitmap of its own size records every drawText call on the
        // ShadowCanvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888));
        grid.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        Object paint = null; // null (not drawn) fails the callers' checks against a Sunday's paint
        // A text counts only if its string is the day number and its position lies inside this
        // cell. This keeps a match from another cell drawing the same digits. If several texts
        // match, the last one wins.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent text = shadow.getDrawnTextEvent(i);
            if (text.text.equals(String.valueOf(day.getDay())) && text.x >= cell.getLeft() && text.x < cell.getRight()
                    && text.y >= cell.getTop() && text.y < cell.getBottom()) {
                paint = text.paint;
            }
        }
        return paint;
    }

    /** A weekday's long-press menu: a colour from the picker, holiday on then off, and the day stamp's menu. */
    @Test
    public void aDaysLongPressMenuSetsItsColourAndHolidayAndOpensTheStampMenu() {
        CalendarDay first = nextMonth();
        CalendarActivity activity = calendarOn(first);
        // the Wednesday of the month's third week and the Sunday before it
        CalendarDay day = plusDays(first, 14 + (Calendar.WEDNESDAY - plusDays(first, 14).getCalendar().get(Calendar.DAY_OF_WEEK) + 7) % 7);
        CalendarDay sunday = plusDays(day, -3);
        // The Realm colour and holiday rows are keyed by this converted value, not by the local
        // millisecond time.
        long utcDay = CalendarUtils.switchLocalTimeToUTC(day.getCalendar());
        Object weekdayPaint = numberPaint(activity, day);
        // The two paints must differ before any change, so the later assertSame checks prove that
        // the holiday setting switched the paint object.
        assertNotSame(weekdayPaint, numberPaint(activity, sunday));

        // day colour: the picker's first palette colour
        longPressMenu(activity, day, 0);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.imageButton1).performClick();
        confirm();
        settle();
        Realm realm = RealmUtil.getInstance(app);
        int color = realm.where(ColorRealmObject.class).equalTo("date", utcDay).findFirst().getColor();
        assertNotEquals(0, color);
        // the menu reads it back: the picker opens on the day's colour
        longPressMenu(activity, day, 0);
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Color.red(color), ((SeekBar) picker.findViewById(R.id.seekbar_red)).getProgress());
        assertEquals(Color.blue(color), ((SeekBar) picker.findViewById(R.id.seekbar_blue)).getProgress());
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // holiday: a weekday's dialog offers "Holiday"; it draws the number as a Sunday's; the next time it offers "Not a holiday"
        longPressMenu(activity, day, 2);
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        confirm();
        settle();
        assertTrue(realm.where(HolidayRealmObject.class).equalTo("date", utcDay).findFirst().isOn());
        assertSame(numberPaint(activity, sunday), numberPaint(activity, day));
        longPressMenu(activity, day, 2);
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        confirm();
        settle();
        assertFalse(realm.where(HolidayRealmObject.class).equalTo("date", utcDay).findFirst().isOn());
        assertSame(weekdayPaint, numberPaint(activity, day));
        RealmUtil.close(realm);

        // day stamp: the stamp menu for a day without one (no "remove")
        longPressMenu(activity, day, 1);
        AlertDialog stamps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, stamps.getListView().getAdapter().getCount());
        assertEquals(app.getResources().getStringArray(R.array.calendar_context_seal_menu_arrays)[0], stamps.getListView().getAdapter().getItem(0));
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so SUNDAY (1) maps to "SU"; these are the iCalendar
     * weekday codes used in BYDAY.
     */
    private static final String[] DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /** A custom weekly repeat on two weekdays, three times; its view copies it into a second event, and searches its title. */
    @Test
    public void customRepeatShowsOnItsDaysAndTheViewCopiesAndSearchesIt() {
        CalendarDay first = nextMonth();
        CalendarDay other = plusDays(first, 3);
        CalendarActivity activity = calendarOn(first);
        // Custom repeat is item 5 of the rule menu, and spinner position 1 is weekly. Only the
        // second day's weekday is clicked, yet the expected rule lists both weekdays, so first's
        // weekday is already selected when the dialog opens.
        create(activity, editor -> {
            editor.mTitleEt.setText("Yoga");
            editor.mEditEventRruleView.performClick();
            chooseItem(5);
            AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
            ((Spinner) custom.findViewById(R.id.sp_freq)).setSelection(1);
            ShadowLooper.idleMainLooper();
            ViewGroup weekly = custom.findViewById(R.id.weekly_area);
            ((ViewGroup) weekly.findViewById(R.id.customRruleWeekView)).getChildAt(other.getCalendar().get(Calendar.DAY_OF_WEEK) - 1).performClick();
            ((Spinner) weekly.findViewById(R.id.sp_roop_finish)).setSelection(1);
            ShadowLooper.idleMainLooper();
            chooseItem(2); // 3 times
            custom.findViewById(R.id.btn_complete).performClick();
            ShadowLooper.idleMainLooper();
        });
        int a = first.getCalendar().get(Calendar.DAY_OF_WEEK) - 1;
        int b = other.getCalendar().get(Calendar.DAY_OF_WEEK) - 1;
        // The weekdays are listed in week order, starting from Sunday. For example, if first is a
        // Thursday (a = 4), other is a Sunday (b = 0), and byday is "SU,TH".
        String byday = DAYS[Math.min(a, b)] + "," + DAYS[Math.max(a, b)];
        String rrule = "FREQ=WEEKLY;COUNT=3;INTERVAL=1;WKST=SU;BYDAY=" + byday;
        Realm realm = RealmUtil.getInstance(app);
        assertEquals(rrule, realm.where(EventRealmObject.class).equalTo("title", "Yoga").findFirst().getRrule());
        // With COUNT=3 the occurrences fall at offsets 0, 3 and 7. Offset 10 would be a fourth
        // occurrence and offset 1 is not one of the chosen weekdays, so neither may show the
        // event.
        for (int offset : new int[]{0, 1, 3, 7, 10}) {
            assertEquals("day +" + offset, offset == 1 || offset == 10 ? List.of() : List.of("Yoga"), dayTitles(activity, plusDays(first, offset)));
            activity.onBackPressed();
        }

        // the view's copy: the editor filled in with the event, saved as a second one
        dayTitles(activity, first);
        ViewEventActivity viewer = open(activity, "Yoga");
        viewer.findViewById(R.id.btn_copy).performClick();
        // The copy menu's first item starts the editor already filled with the event. Saving it
        // gives a second event with the same title and rule, so both appear on the second day.
        chooseItem(0);
        EditEventActivity copy = editor(shadowOf(viewer).getNextStartedActivity());
        assertEquals("Yoga", copy.mTitleEt.getText().toString());
        copy.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals(2, realm.where(EventRealmObject.class).equalTo("title", "Yoga").equalTo("rrule", rrule).count());
        activity.onBackPressed();
        assertEquals(List.of("Yoga", "Yoga"), dayTitles(activity, other));
        RealmUtil.close(realm);

        // the view's search: the search screen with the title; its result closes the view
        viewer.findViewById(R.id.btn_search).performClick();
        // The search intent carries the title as search_title, and a RESULT_OK answer must close
        // the viewer.
        Intent search = nextStarted(viewer);
        assertEquals(SearchActivity_.class.getName(), search.getComponent().getClassName());
        assertEquals("Yoga", search.getStringExtra("search_title"));
        shadowOf(viewer).receiveResult(search, Activity.RESULT_OK, null);
        assertTrue(viewer.isFinishing());
    }

    /** The custom dialog's "Last" week of the month: saved as -1, shown on the month's last such weekday, and reopened on "Last". */
    @Test
    public void customMonthlyRepeatOnTheLastWeekdayIsSavedShownAndReopened() {
        CalendarDay first = nextMonth();
        CalendarActivity activity = calendarOn(first);
        create(activity, editor -> {
            editor.mTitleEt.setText("Review");
            editor.mEditEventRruleView.performClick();
            chooseItem(5);
            AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
            ((Spinner) custom.findViewById(R.id.sp_freq)).setSelection(2);
            ShadowLooper.idleMainLooper();
            Spinner weekNo = custom.findViewById(R.id.monthly_area).findViewById(R.id.sp_weekno);
            weekNo.setSelection(weekNo.getCount() - 1);
            assertEquals("Last", weekNo.getSelectedItem());
            custom.findViewById(R.id.btn_complete).performClick();
        });
        int dow = first.getCalendar().get(Calendar.DAY_OF_WEEK);
        Realm realm = RealmUtil.getInstance(app);
        assertEquals("FREQ=MONTHLY;INTERVAL=1;WKST=SU;BYDAY=-1" + DAYS[dow - 1], realm.where(EventRealmObject.class).equalTo("title", "Review").findFirst().getRrule());
        RealmUtil.close(realm);
        CalendarDay last = first;
        // Steps forward a week at a time while still inside the month. For example, from Monday
        // the 1st of a 30-day month it goes to 8, 15, 22 and 29, so last is the 29th, and only the
        // 29th, not the 22nd, shows the event.
        while (plusDays(last, 7).getMonth() == first.getMonth()) {
            last = plusDays(last, 7);
        }
        assertEquals(List.of(), dayTitles(activity, plusDays(last, -7)));
        activity.onBackPressed();
        assertEquals(List.of("Review"), dayTitles(activity, last));

        ViewEventActivity viewer = open(activity, "Review");
        viewer.findViewById(R.id.iv_btn_edit).performClick();
        EditEventActivity editor = editor(nextStarted(viewer));
        // Reopening the custom dialog from the editor must restore the monthly area and the "Last"
        // selection from the saved rule.
        editor.mEditEventRruleView.performClick();
        chooseItem(5);
        View monthly = ShadowDialog.getLatestDialog().findViewById(R.id.monthly_area);
        assertEquals(View.VISIBLE, monthly.getVisibility());
        assertEquals("Last", ((Spinner) monthly.findViewById(R.id.sp_weekno)).getSelectedItem());
    }

    /** A photo memo and a voice memo attached through the attachment type screen; the event view shows both and opens them. */
    @Test
    public void photoAndVoiceMemosAttachedToAnEventAreShownAndOpen() throws Exception {
        // A 4x4 JPEG and a photo memo row with id 1 are written. The voice memo row also gets id
        // 1, and the rowid check below depends on it.
        File photo = new File(app.getExternalFilesDir(""), "PHOTO/beach.jpg");
        photo.getParentFile().mkdirs();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        Realm photos = PhotoMemoRealmHelper.openRealm(app);
        photos.beginTransaction();
        PhotoMemoRealmData photoMemo = photos.createObject(PhotoMemoRealmData.class, 1L);
        photoMemo.setTitle("Beach");
        photoMemo.setFilePath(photo.getPath());
        photoMemo.setThumbPath(photo.getPath());
        photoMemo.setGroupId(-1L);
        photoMemo.setCreateDate(new Date());
        photoMemo.setUpdateDate(new Date());
        photos.commitTransaction();
        Realm voices = VoiceUtil.openRealmDB(app);
        voices.beginTransaction();
        VoiceMemo voiceMemo = voices.createObject(VoiceMemo.class, 1L);
        voiceMemo.setTitle("Directions");
        voiceMemo.setFilePath(new File(app.getFilesDir(), "directions.3gp").getPath());
        voiceMemo.setDuration(5);
        voiceMemo.setGroupId(-1L);
        voiceMemo.setCreateDate(new Date());
        voiceMemo.setUpdateDateTime(new Date());
        voices.commitTransaction();
        // CAMERA is granted up front, before the photo button is used in the attachment flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        CalendarActivity activity = calendar();
        create(activity, editor -> {
            editor.mTitleEt.setText("Trip");
            // an existing photo memo: the photo button's first choice, the memo ticked in the list
            editor.findViewById(R.id.btn_add_exinfo).performClick();
            // Each screen is built from the intent the previous one started. The memo is ticked
            // directly in Realm before onSelectInsertClicked, and returnTo passes each result back
            // list to type screen to editor.
            ExInfoTypeSelectActivity types = Robolectric.buildActivity(ExInfoTypeSelectActivity_.class, nextStarted(editor)).setup().get();
            types.onPhotoButtonClicked(null);
            chooseItem(0);
            PhotoMemoActivity photoList = Robolectric.buildActivity(PhotoMemoActivity.class, nextStarted(types)).setup().get();
            photos.beginTransaction();
            photoMemo.setChecked(true);
            photos.commitTransaction();
            photoList.onSelectInsertClicked(null);
            returnTo(types, photoList);
            returnTo(editor, types);
            // a voice memo
            editor.findViewById(R.id.btn_add_exinfo).performClick();
            types = Robolectric.buildActivity(ExInfoTypeSelectActivity_.class, nextStarted(editor)).setup().get();
            types.onVoiceButtonClicked(null);
            VoiceListActivity voiceList = Robolectric.buildActivity(VoiceListActivity.class, nextStarted(types)).setup().get();
            voices.beginTransaction();
            voiceMemo.setChecked(true);
            voices.commitTransaction();
            voiceList.onSelectInsertClicked(null);
            returnTo(types, voiceList);
            returnTo(editor, types);
        });

        dayTitles(activity, CalendarDay.today());
        ViewEventActivity viewer = open(activity, "Trip");
        // the row of attachments; the user taps each
        RecyclerView list = attachments(viewer);
        List<String> shown = new ArrayList<>();
        // Both attachments are tapped first; the intents they started are read afterwards.
        for (int i = 0; i < 2; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            shown.add(((TextView) item.findViewById(R.id.tv_title)).getText().toString());
            item.performClick();
        }
        assertEquals(List.of("Beach", "Directions"), shown);
        // the latest first: the voice memo's list opened on it, then the photo's viewer
        Intent voice = shadowOf(viewer).getNextStartedActivity();
        assertEquals(VoiceListActivity.class.getName(), voice.getComponent().getClassName());
        // rowid 1 matches the voice memo id written above.
        assertEquals(1L, voice.getLongExtra("rowid", -1));
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        RealmUtil.close(photos);
        RealmUtil.close(voices);
    }

    /** The event's row of attachments laid out 480 px wide. */
    private static RecyclerView attachments(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.editEventExInfoView).findViewById(R.id.rv_exinfo);
        // Without an exact measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null; the 480 px width is also the bound
        // checked in the to-do test.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        return list;
    }

    /** A to-do and a handwritten memo (the second through the list's own add entry) sit side by side in the event view and open their screens. */
    @Test
    public void aToDoAndAHandwrittenMemoAttachedToAnEventAreShownAndOpen() {
        Realm todos = TodoRealmHelper.realmOpen(app);
        todos.beginTransaction();
        ToDoRealmData todo = todos.createObject(ToDoRealmData.class, 1L);
        todo.setTitle("Buy tickets");
        todo.setGroupId(-1L);
        todos.commitTransaction();
        Realm handwrites = HandwriteMemoRealmHelper.openRealm(app);
        handwrites.beginTransaction();
        HandwriteMemoRealmData memo = handwrites.createObject(HandwriteMemoRealmData.class, 1L);
        memo.setTitle("Map");
        memo.setBaseObjectPath(new File(app.getFilesDir(), "map.dat").getPath());
        memo.setGroupId(-1L);
        handwrites.commitTransaction();

        CalendarActivity activity = calendar();
        create(activity, editor -> {
            editor.mTitleEt.setText("Concert");
            editor.findViewById(R.id.btn_add_exinfo).performClick();
            ExInfoTypeSelectActivity types = Robolectric.buildActivity(ExInfoTypeSelectActivity_.class, nextStarted(editor)).setup().get();
            types.onToDoButtonClicked(null);
            ToDoActivity todoList = Robolectric.buildActivity(ToDoActivity.class, nextStarted(types)).setup().get();
            todos.beginTransaction();
            todo.setChecked(true);
            todos.commitTransaction();
            todoList.onSelectInsertClicked(null);
            returnTo(types, todoList);
            returnTo(editor, types);
            // the empty row's button has gone: the list's first entry adds
            attachments(editor).findViewHolderForAdapterPosition(0).itemView.performClick();
            types = Robolectric.buildActivity(ExInfoTypeSelectActivity_.class, nextStarted(editor)).setup().get();
            types.onHandwriteButtonClicked(null);
            HandWriteListActivity handwriteList = Robolectric.buildActivity(HandWriteListActivity.class, nextStarted(types)).setup().get();
            handwrites.beginTransaction();
            memo.setChecked(true);
            handwrites.commitTransaction();
            handwriteList.onSelectInsertClicked(null);
            returnTo(types, handwriteList);
            returnTo(editor, types);
        });

        dayTitles(activity, CalendarDay.today());
        ViewEventActivity viewer = open(activity, "Concert");
        // both in one row, without scrolling
        RecyclerView list = attachments(viewer);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // A right edge of at most 480 means both items fit in the laid-out width with no
            // scrolling.
            assertTrue(item.getRight() <= 480);
            shown.add(((TextView) item.findViewById(R.id.tv_title)).getText().toString());
            item.performClick();
        }
        assertEquals(List.of("Buy tickets", "Map"), shown);
        Intent preview = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ActPreview.class.getName(), preview.getComponent().getClassName());
        // The handwriting preview reads the key "rowid" and the to-do editor reads "rowId", and
        // each must be 1, the id of the row created above.
        assertEquals(1L, preview.getLongExtra("rowid", -1));
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(EditToDo.class.getName(), edit.getComponent().getClassName());
        assertEquals(1L, edit.getLongExtra("rowId", -1));
        RealmUtil.close(todos);
        RealmUtil.close(handwrites);
    }

    /** Two weeks after the first start, back on the last view asks for a rating; five stars offer the store, and it is asked only once. */
    @Test
    public void backAfterTwoWeeksAsksForAReviewOnce() {
        // The trigger time is set 15 days back (15 × 86,400,000 ms), which is past the two-week
        // point, so back shows the dialog instead of finishing.
        PreferenceHelper.write(app, "review_show_trigger_time", System.currentTimeMillis() - 15 * 86_400_000L);
        CalendarActivity activity = calendar();
        activity.onBackPressed();
        AlertDialog review = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(review.isShowing());
        assertFalse(activity.isFinishing());
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(5);
        review.findViewById(R.id.btn_review).performClick();
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_review_dialog_next).getVisibility());
        review.findViewById(R.id.btn_review_more).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=jp.co.velbemex.android.charis"), store.getData());
        assertFalse(review.isShowing());
        assertFalse(activity.isFinishing());

        // The second back shows no new dialog, since the latest one is still the same object, and
        // the activity finishes: the prompt appears only once.
        activity.onBackPressed();
        assertSame(review, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
