/*
 * Drives the calendar's settings drawer as a user would: it taps rows found by their titles,
 * answers dialogs, builds the activities they start from Robolectric's records, and checks what
 * lands on the shown CalendarViewRealmObject. Setup initializes WorkManager before building
 * CalendarActivity_, then keeps the drawer view and a Realm for the test. The shared helpers
 * (current, row, click, clickItem, latestDialog, layout, idle) follow taps with main-looper idling
 * so posted work runs before the next lookup or assertion. Several helpers are static, and
 * CalendarGroupJobsTest uses them too. Two tests instead take CalendarJobsTest's calendar and
 * check the colours it draws.
 */
package jp.co.velbemex.android.elenote2.viewsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.calendar.CalendarJobsTest;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.view.CalendarBackgroundView;
import jp.co.velbemex.android.elenote2.calendar.view.monthly.MonthlySubHeaderView;
import jp.co.velbemex.android.elenote2.calendar.view.yearly.CustomMonthView;
import jp.co.velbemex.android.elenote2.premium.PremiumRecommendActivity_;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.elenote2.viewsetting.toolbar.ToolbarSettingActivity_;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/** The calendar's view settings drawer, driven from the calendar screen as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class ViewSettingJobsTest {

    CalendarActivity_ activity;
    CalendarSettingNavigationView drawer;
    Realm realm;

    @Before
    public void openCalendar() {
        // what the merged manifest's WorkManagerInitializer does in the app
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // Done before the activity is built, since the calendar screen may use WorkManager as it
        // starts.
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        activity = Robolectric.buildActivity(CalendarActivity_.class).setup().get();
        // Kept for row(); detail() looks it up again before use.
        drawer = activity.findViewById(R.id.calendar_setting_navigationview);
        realm = RealmUtil.getInstance(activity);
    }

    @After
    public void close() {
        RealmUtil.close(realm);
    }

    /** Job 2: red Sundays and another date font are stored on the shown view. */
    @Test
    public void redSundaysAndAnotherFont() throws Exception {
        click(row(R.string.section_dow_color));
        AlertDialog dow = latestDialog();
        // Label 1 is the day checked below with dowColor(current(), 1).
        dow.findViewById(R.id.tv_dow_color_1).performClick();
        AlertDialog picker = latestDialog();
        ((SeekBar) picker.findViewById(R.id.seekbar_alpha)).setProgress(255);
        ((SeekBar) picker.findViewById(R.id.seekbar_red)).setProgress(255);
        ((SeekBar) picker.findViewById(R.id.seekbar_green)).setProgress(0);
        ((SeekBar) picker.findViewById(R.id.seekbar_blue)).setProgress(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, dowColor(current(), 1));

        // the font file the first run copies; the list returns it at once since it is on disk
        File font = new File(activity.getFilesDir(), "font/uzura.ttf");
        // mkdirs makes the font directory on first use; REPLACE_EXISTING lets the copy overwrite a
        // file left from an earlier run.
        font.getParentFile().mkdirs();
        try (InputStream in = activity.getAssets().open("uzura.ttf")) {
            Files.copy(in, font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        click(row(R.string.section_font_date));
        AlertDialog fontDialog = latestDialog();
        fontDialog.findViewById(R.id.et_font_name).performClick();
        // Item 1 of the font list is the copied font, whose name shows in the dialog next.
        clickItem(latestDialog(), 1);
        assertEquals("Uzura", ((TextView) fontDialog.findViewById(R.id.et_font_name)).getText().toString());
        fontDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The stored path is the copied file's own path.
        assertEquals(font.getPath(), current().getCalendarViewFontSettingRealmObject().getDateFontPath());
        assertEquals("Uzura", detail(R.string.section_font_date));
    }

    /** Job 3: the monthly footer gets the monthly icon ticked and saved. */
    @Test
    public void toolbarChoiceIsSaved() {
        click(row(R.string.section_toolbar_monthly));
        // getNextStartedActivity removes the intent from Robolectric's queue as it returns it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolbarSettingActivity_.class.getName(), intent.getComponent().getClassName());
        ToolbarSettingActivity_ toolbar = Robolectric.buildActivity(ToolbarSettingActivity_.class, intent)
                .setup().get();
        RecyclerView rv = toolbar.findViewById(R.id.recycler_view);
        layout(rv);
        // type 0 (monthly) is off by default on the monthly footer
        assertFalse(toolbarItem(1, 0).isChecked());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        toolbar.findViewById(R.id.btn_save).performClick();
        // Saving sets RESULT_OK; the row is then read again from Realm.
        assertEquals(Activity.RESULT_OK, shadowOf(toolbar).getResultCode());
        assertTrue(toolbarItem(1, 0).isChecked());
    }

    /** A sixth ticked icon is refused: the footer has five slots. */
    @Test
    public void toolbarTakesAtMostFiveIcons() {
        click(row(R.string.section_toolbar_daily));
        ToolbarSettingActivity_ toolbar = Robolectric.buildActivity(ToolbarSettingActivity_.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rv = toolbar.findViewById(R.id.recycler_view);
        layout(rv);
        // the daily footer starts with five ticked; a sixth shows the message and stays off
        rv.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The refusal shows as a dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
        toolbar.findViewById(R.id.btn_save).performClick();
        // The tapped position 6 matches type 6 on calendarType 3, the daily footer, which stays
        // off after saving.
        assertFalse(toolbarItem(3, 6).isChecked());
    }

    /** Job 4: with the background feature bought, a gallery image is cropped and saved as the template. */
    @Test
    public void backgroundImageBecomesTheTemplate() throws Exception {
        // Unlocks the editor; backgroundWithoutFeatureOpensUpsell shows that without this flag the
        // drawer opens the upsell.
        PreferenceHelper.write(activity, "isBackgroundFree", true);
        click(row(R.string.section_background));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<BackgroundSettingActivity_> controller =
                Robolectric.buildActivity(BackgroundSettingActivity_.class, intent).setup();
        BackgroundSettingActivity_ bg = controller.get();
        // Gives the window focus as a device would before the buttons are used.
        controller.windowFocusChanged(true);

        bg.findViewById(R.id.btn_calendar_setting).performClick();
        // Called directly with a null view.
        bg.onBackgroundImageSelectButtonClicked(null);
        // Item 1 of the source dialog starts the gallery pick, checked next as ACTION_GET_CONTENT.
        clickItem(latestDialog(), 1);
        Intent pick = shadowOf(bg).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A small 40x60 PNG in the cache directory, returned as a file URI the way a gallery
        // result would be.
        File image = new File(bg.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(bg).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // the cropper answers with its output
        Intent crop = shadowOf(bg).getNextStartedActivity();
        // The cropper's class is read from the intent's component, so the test runs whatever
        // cropper the screen starts and passes its result code and intent back.
        Activity cropper = Robolectric.buildActivity(
                Class.forName(crop.getComponent().getClassName()).asSubclass(Activity.class), crop).setup().get();
        shadowOf(bg).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        bg.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bg).getResultCode());

        String path = current().getTemplateRealmObject().getCalendarImagePath();
        assertTrue(new File(path).exists());
        assertTrue(current().getTemplateRealmObject().isTemplateChanged());
        // the Realm outlives the test; Robolectric cannot decode the JPEG into the next test's calendar
        new File(path).delete();
    }

    /** Without the feature the drawer offers the upsell instead of the editor. */
    @Test
    public void backgroundWithoutFeatureOpensUpsell() {
        click(row(R.string.section_background));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumRecommendActivity_.class.getName(), intent.getComponent().getClassName());
        // Checked by suffix, so only the feature part of the item id is fixed.
        assertTrue(intent.getStringExtra("select_item_id").endsWith("inapp.func.backgroundimage"));
    }

    /** Start day is stored 1-based from the 0-based choice; design reset restores the defaults. */
    @Test
    public void startDayAndDesignReset() {
        click(row(R.string.section_start_dow));
        // Choice 1 (zero-based) is stored as 2; choice 0 below is stored as 1.
        clickItem(latestDialog(), 1);
        assertEquals(2, current().getCalendarViewDisplaySettingRealmObject().getStartDow());
        click(row(R.string.section_start_dow));
        clickItem(latestDialog(), 0);
        assertEquals(1, current().getCalendarViewDisplaySettingRealmObject().getStartDow());

        click(row(R.string.section_design_reset));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        CalendarViewRealmObject view = current();
        // The reset brings back start day 2 and three day-of-week colour rows.
        assertEquals(2, view.getCalendarViewDisplaySettingRealmObject().getStartDow());
        assertEquals(3, view.getDayOfWeekColorSettingRealmObjects().size());
        String[] types = activity.getResources().getStringArray(R.array.toolbar_master_names);
        // One toolbar row per type for each of three footers, so 10 type names would give 30 rows.
        assertEquals(types.length * 3, view.getToolbarSettingRealmObjects().size());
    }

    /** A new install's design: the month's weekday labels, the year's title and this month's label stand out from what lies under them. */
    @Test
    @Config(qualifiers = "w411dp-h780dp")
    public void newInstallLabelsAreReadable() throws Exception {
        CalendarJobsTest.start();
        CalendarActivity calendar = CalendarJobsTest.calendar();
        List<View> views = CalendarJobsTest.all(calendar.getWindow().getDecorView());
        // The calendar body's colour; the cast assumes its background is a plain ColorDrawable.
        int body = ((ColorDrawable) views.stream().filter(v -> v instanceof CalendarBackgroundView).findFirst().get().getBackground()).getColor();
        ViewGroup strip = (ViewGroup) views.stream().filter(v -> v instanceof MonthlySubHeaderView).findFirst().get();
        // The strip's own background composited over the body gives the colour the labels sit on.
        int under = over(strip, body);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // ColorUtils gives the contrast ratio from 1 to 21; each weekday label must reach at
            // least 3.
            assertTrue(ColorUtils.calculateContrast(((TextView) strip.getChildAt(i)).getCurrentTextColor(), under) >= 3);
        }

        // After footer button 2 the current calendar view holds the year layout read below.
        CalendarJobsTest.footer(calendar, 2);
        View year = CalendarJobsTest.frame(calendar).getCurrentCalendarView();
        // The bar behind the year title is the parent of ll_year_text.
        View bar = (View) year.findViewById(R.id.ll_year_text).getParent();
        under = over(bar, body);
        assertTrue(ColorUtils.calculateContrast(((TextView) year.findViewById(R.id.tv_header_text_2)).getCurrentTextColor(), under) >= 3);
        // this month's title is drawn first, on the bar drawn first
        CalendarDay today = CalendarDay.today();
        View month = CalendarJobsTest.all(year).stream().filter(v -> v instanceof CustomMonthView
                && ((CustomMonthView) v).getYear() == today.getYear() && ((CustomMonthView) v).getMonth() == today.getMonth()).findFirst().get();
        // A bitmap the size of the month view, so drawing it records every call on the shadow
        // canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888));
        month.draw(canvas);
        // ShadowCanvas keeps draw calls in order, so index 0 is the first text and the first rect
        // drawn.
        ShadowCanvas drawn = Shadow.extract(canvas);
        assertTrue(ColorUtils.calculateContrast(drawn.getDrawnTextEvent(0).paint.getColor(), drawn.getDrawnRect(0).paint.getColor()) >= 3);
    }

    /** Placeholders of different things differ: the day view's five footer buttons and the side menu's item icons. */
    @Test
    public void footerAndMenuIconsDiffer() throws Exception {
        CalendarJobsTest.start();
        CalendarActivity calendar = CalendarJobsTest.calendar();
        CalendarDay today = CalendarDay.today();
        // Day 15 exists in every month, so the tap always hits a cell.
        CalendarJobsTest.dayCell(calendar, CalendarDay.from(today.getYear(), today.getMonth(), 15).getDate()).performClick();
        idle();
        List<Integer> footer = new ArrayList<>();
        for (int n = 1; n <= 5; n++) {
            // The footer ids iv_footer_1 to iv_footer_5 are looked up by name.
            footer.add(shapeColour(((ImageView) calendar.findViewById(calendar.getResources()
                    .getIdentifier("iv_footer_" + n, "id", calendar.getPackageName()))).getDrawable()));
        }
        // A set of five colours has five members only when no two buttons share a colour.
        assertEquals(5, new HashSet<>(footer).size());
        List<Integer> menu = new ArrayList<>();
        for (View v : CalendarJobsTest.all(calendar.findViewById(R.id.navigationview))) {
            if (v.getId() == R.id.iv_icon && ((ImageView) v).getDrawable() != null) {
                menu.add(shapeColour(((ImageView) v).getDrawable()));
            }
        }
        // More than 10 menu icons, with no colour repeated among them.
        assertTrue(menu.size() > 10);
        assertEquals(menu.size(), new HashSet<>(menu).size());
    }

    // ---- helpers

    /** The colour of a view's own background over the body's colour (the body's alone without one). */
    static int over(View v, int body) {
        // A view without a ColorDrawable background shows the body colour. Otherwise its colour is
        // composited over it: opaque gives the view's colour unchanged, while black at half alpha
        // over white gives a mid grey.
        return v.getBackground() instanceof ColorDrawable ? ColorUtils.compositeColors(((ColorDrawable) v.getBackground()).getColor(), body) : body;
    }

    /** The colour of a placeholder's shape, a little below its top edge (clear of a word on it). */
    public static int shapeColour(Drawable d) {
        // Assumes a BitmapDrawable; other drawables make the cast throw.
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // The middle column at one sixth of the height, so a 96x96 bitmap is sampled at (48, 16).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 6);
    }

    CalendarViewRealmObject current() {
        // The shown view is the one whose id was last saved in the application settings.
        return CalendarViewHelper.findCalendarView(realm, ApplicationSettingUtil.getLastCalendarViewId(activity));
    }

    static int dowColor(CalendarViewRealmObject view, int dayOfWeek) {
        // Returns the first matching row's colour, or 0 (transparent) when the view has none for
        // that day.
        for (DayOfWeekColorSettingRealmObject dc : view.getDayOfWeekColorSettingRealmObjects()) {
            if (dc.getDayOfWeek() == dayOfWeek) {
                return dc.getColor();
            }
        }
        return 0;
    }

    ToolbarSettingRealmObject toolbarItem(int calendarType, int type) {
        // Queries only the shown view's toolbar list and gives null when no row matches.
        return current().getToolbarSettingRealmObjects().where()
                .equalTo("calendarType", calendarType).equalTo("type", type).findFirst();
    }

    /** The clickable part of the drawer row titled with the given string. */
    View row(int title) {
        String text = activity.getString(title);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Children without a tv_text are skipped; the first title that matches wins.
            TextView tv = drawer.getChildAt(i).findViewById(R.id.tv_text);
            if (tv != null && text.contentEquals(tv.getText())) {
                return drawer.getChildAt(i).findViewById(R.id.ll_menu);
            }
        }
        // A missing title fails with the text that was looked for.
        throw new AssertionError("no drawer row " + text);
    }

    String detail(int title) {
        // Looked up again rather than taken from the field set in setup.
        drawer = activity.findViewById(R.id.calendar_setting_navigationview);
        return ((TextView) ((View) row(title).getParent()).findViewById(R.id.tv_detail)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void clickItem(AlertDialog dialog, int position) {
        ListView lv = dialog.getListView();
        // performItemClick needs a row view, so the adapter builds one for that position; the
        // position also stands in as the id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    static AlertDialog latestDialog() {
        // Idles first so a dialog shown by posted work is the latest one. The assertion fails if
        // it was already dismissed, and the cast fails for other dialog classes.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return (AlertDialog) d;
    }

    static EditText findEditText(View v) {
        // Depth-first search that returns the first EditText found, or null when there is none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static void layout(View v) {
        // Exact 480x2000 px measure and layout, so a RecyclerView binds rows down to 2000 px; rows
        // below that stay unbound.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
    }

    static void idle() {
        // Runs the tasks due on the main looper only; work on other threads needs the
        // sleep-and-idle loops used elsewhere.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
