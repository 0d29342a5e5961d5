package jp.co.velbemex.android.todolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.DialogFragment;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TimePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.Calendar;

import jp.co.velbemex.android.elenote2.widget.calendar.todo.TodoWidget;
import jp.co.velbemex.android.elenote2.widget.service.WidgetTodoService;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTodo;
import jp.co.velbemex.android.todolib.notify.NotifyUtil;
import jp.co.velbemex.android.todolib.notify.TodoAlarmReceiver;
import jp.co.velbemex.android.todolib.notify.TodoStartupReceiver;
import jp.co.velbemex.android.todolib.realm.ToDoGroupRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.tag.TagEditActivity;
import jp.co.velbemex.android.utillib.tag.realm.TagModule;
import jp.co.velbemex.android.utillib.tag.realm.TagRealmData;

import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** To-dos: the list (create, complete, tag, move, delete) and the editor with its reminder. */
@RunWith(RobolectricTestRunner.class)
public class ToDoJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the helper keeps its Realm file path for the process; each test has its own files dir
        Field config = TodoRealmHelper.class.getDeclaredField("configuration");
        config.setAccessible(true);
        // Setting a static field takes null as its target; the cleared configuration is rebuilt on
        // the next open, under this test's files dir.
        config.set(null, null);
        // Realm must be initialised with this test's application before any helper or
        // Realm.getInstance call.
        Realm.init(app);
    }

    @Test
    public void theListCreatesCompletesTagsMovesAndDeletesToDos() {
        // The tag id 3 and group id 7 come back as fixed keys from the helpers below.
        long tagId = addTag("work");
        long groupId = addGroup("Home");
        // from the calendar's footer
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, new Intent(app, ToDoActivity.class)).setup().get();
        // The create button starts EditToDo; the editor is built from that intent, and its result
        // is handed back to the list by hand.
        list.findViewById(R.id.create_button).performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        EditToDo editor = Robolectric.buildActivity(EditToDo.class, toEdit).setup().get();
        ((TextView) editor.findViewById(R.id.title_editText)).setText("Buy milk");
        editor.findViewById(R.id.ok).performClick();
        shadowOf(list).receiveResult(toEdit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The list sets RESULT_OK itself after a to-do is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        RecyclerView rv = list.findViewById(R.id.fragment_recycler);
        // RecyclerView makes no child views until it is measured and laid out, so getChildAt would
        // return null without this.
        layout(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        long id = todo().getId();
        assertEquals("Buy milk", todo().getTitle());

        // Tapping the row icon toggles completion.
        rv.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertTrue(todo().isStatus());

        // Menu entry 2 opens the tag editor; returning the id array {3} stores the tag string in
        // the form "{3},".
        rowMenu(rv, 2);
        Intent toTags = shadowOf(list).getNextStartedActivity();
        assertEquals(TagEditActivity.class.getName(), toTags.getComponent().getClassName());
        shadowOf(list).receiveResult(toTags, Activity.RESULT_OK, new Intent().putExtra("id", new long[]{tagId}));
        assertEquals("{" + tagId + "},", todo().getTagId());

        // Menu entry 3 opens the group editor, which lists the one seeded group; returning groupId
        // 7 moves the to-do into it.
        rowMenu(rv, 3);
        Intent toGroups = shadowOf(list).getNextStartedActivity();
        ToDoGroupEditActivity groups = Robolectric.buildActivity(ToDoGroupEditActivity.class, toGroups).setup().get();
        RecyclerView groupRows = groups.findViewById(R.id.recycler);
        layout(groupRows);
        assertEquals(1, groupRows.getAdapter().getItemCount());
        shadowOf(list).receiveResult(toGroups, Activity.RESULT_OK, new Intent().putExtra("groupId", groupId));
        assertEquals(groupId, todo().getGroupId());

        // tap the row to edit it
        rv = list.findViewById(R.id.fragment_recycler);
        layout(rv);
        rv.getChildAt(0).performClick();
        Intent toEdit2 = shadowOf(list).getNextStartedActivity();
        EditToDo editor2 = Robolectric.buildActivity(EditToDo.class, toEdit2).setup().get();
        ((TextView) editor2.findViewById(R.id.title_editText)).setText("Buy oat milk");
        editor2.findViewById(R.id.ok).performClick();
        assertEquals("Buy oat milk", todo().getTitle());
        // Saving the title edit keeps the group chosen earlier.
        assertEquals(groupId, todo().getGroupId());

        // Menu entry 1 asks for confirmation; the positive button deletes the to-do, and idling
        // runs the posted click.
        rowMenu(rv, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TodoRealmHelper.findDataById(app, id));
    }

    @Test
    public void settingsHideCompletedToDosAndUndoBringsOneBack() {
        Realm realm = TodoRealmHelper.realmOpen(app);
        realm.beginTransaction();
        // createObject with the primary key 1L; the to-do starts open.
        realm.createObject(ToDoRealmData.class, 1L).setTitle("Call");
        realm.commitTransaction();
        realm.close();
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, new Intent(app, ToDoActivity.class)).setup().get();
        shadowOf(list).clickMenuItem(R.id.menu_setting);
        TodoSettingFragment settings = (TodoSettingFragment) list.getSupportFragmentManager().findFragmentById(R.id.setting_container);
        // Toggling completed_visible in settings makes the list report RESULT_OK; back then
        // returns from the settings fragment to the list.
        settings.findPreference("completed_visible").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        list.onBackPressed();

        RecyclerView rv = list.findViewById(R.id.fragment_recycler);
        layout(rv);
        // With completed to-dos hidden, completing the only one empties the list, and the
        // snackbar's undo brings it back as open.
        rv.getChildAt(0).findViewById(R.id.imageView).performClick();
        layout(rv);
        assertEquals(0, rv.getAdapter().getItemCount());
        list.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        layout(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(!todo().isStatus());
    }

    @Test
    public void aReminderShowsAtItsTimeOpensTheToDoAndComesBackAfterBoot() {
        // The limit is set one day ahead, so the 9:30 reminder lies in the future.
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DATE, 1);
        // the widget's new-task button and shortcut 2 open the editor this way
        EditToDo editor = Robolectric.buildActivity(EditToDo.class, new Intent(app, EditToDo.class)).setup().get();
        ((TextView) editor.findViewById(R.id.title_editText)).setText("Dentist");
        editor.onLimitDayClicked(null);
        // The date picker is a framework DialogFragment tagged "datepicker"; its DatePicker is
        // found by walking the dialog's views.
        android.app.AlertDialog dialog = dialog(editor, "datepicker");
        find(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(limit.get(Calendar.YEAR), limit.get(Calendar.MONTH), limit.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.onNotifySetClicked(null);
        dialog = dialog(editor, "timepicker");
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(9);
        time.setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The notify time is shown as hour:minute without a leading zero on the hour.
        assertEquals("9:30", ((TextView) editor.findViewById(R.id.tv_notify)).getText().toString());
        editor.findViewById(R.id.ok).performClick();

        AlarmManager manager = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager alarms = shadowOf(manager);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The expected trigger time is the limit day at 9:30:00.000; for example, tomorrow at 9:30
        // exactly.
        limit.set(Calendar.HOUR_OF_DAY, 9);
        limit.set(Calendar.MINUTE, 30);
        limit.set(Calendar.SECOND, 0);
        limit.set(Calendar.MILLISECOND, 0);
        assertEquals(limit.getTimeInMillis(), alarm.getTriggerAtMs());

        // The receiver is run by hand with the intent saved in the alarm's PendingIntent, as the
        // alarm would deliver it.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new TodoAlarmReceiver().onReceive(app, fired);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertTrue(shadowOf(shown).getContentTitle().toString().startsWith("Dentist"));
        // Tapping the notification opens EditToDo with the to-do's id as rowId.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EditToDo.class.getName(), open.getComponent().getClassName());
        assertEquals(todo().getId(), open.getLongExtra("rowId", -1));

        // saved again from there, it keeps one alarm; so does boot, however often it is told
        Robolectric.buildActivity(EditToDo.class, open).setup().get().findViewById(R.id.ok).performClick();
        // Saving again from the notification's editor replaces the alarm instead of adding a
        // second one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // After the alarm is cancelled, two boot broadcasts together restore exactly one alarm, at
        // the same time.
        manager.cancel(alarms.peekNextScheduledAlarm().operation);
        new TodoStartupReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new TodoStartupReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(limit.getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void aDoDayReminderIsAddedUnlessItFallsOnTheLimitDay() {
        // Both dates are two days ahead; when the do day equals the limit day, one alarm is set.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        ToDoRealmData data = new ToDoRealmData();
        data.setNotifyTime("8:00");
        data.setExpirationDate(day.getTime());
        data.setExecutionDate(day.getTime());
        NotifyUtil.setReminder(data, app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Moving the do day one day earlier gives it a reminder of its own, so two alarms are now
        // scheduled.
        day.add(Calendar.DATE, -1);
        data.setExecutionDate(day.getTime());
        NotifyUtil.setReminder(data, app);
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    /** A done and an open to-do show icons of clearly different colours: in the list, its thumb view and the to-do widget. */
    @Test
    public void doneAndOpenToDosShowDifferentIcons() {
        Realm realm = TodoRealmHelper.realmOpen(app);
        realm.beginTransaction();
        realm.createObject(ToDoRealmData.class, 1L).setTitle("Call");
        ToDoRealmData done = realm.createObject(ToDoRealmData.class, 2L);
        done.setTitle("Post");
        done.setStatus(true);
        realm.commitTransaction();
        realm.close();
        ToDoActivity list = Robolectric.buildActivity(ToDoActivity.class, new Intent(app, ToDoActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.fragment_recycler);
        // The first pass checks the list view; the menu then switches the view type, and the
        // second pass checks the thumb view.
        for (int view = 0; view < 2; view++) {
            layout(rv);
            assertTrue(apart(centre(rv.getChildAt(0).findViewById(R.id.imageView)), centre(rv.getChildAt(1).findViewById(R.id.imageView))));
            shadowOf(list).clickMenuItem(R.id.menu_view_type);
        }

        // the to-do widget as the launcher adds it, showing completed to-dos
        int id = 21;
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id, new ComponentName(app, TodoWidget.class));
        // The configure screen is opened for that widget id; showing completed to-dos and all days
        // lets both seeded to-dos appear.
        Activity setting = Robolectric.buildActivity(WidgetSettingTodo.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, WidgetSettingTodo.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        ((CompoundButton) setting.findViewById(R.id.switch_show_complete_task)).setChecked(true);
        ((CompoundButton) setting.findViewById(R.id.switch_show_only_today)).setChecked(false);
        setting.findViewById(R.id.btn_finish).performClick();
        // The factory for the same widget id reads the settings saved above, so it yields two
        // rows.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetTodoService.class)
                .onGetViewFactory(new Intent(app, WidgetTodoService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
        assertTrue(apart(centre(widgetIcon(rows, 0)), centre(widgetIcon(rows, 1))));
    }

    private ImageView widgetIcon(RemoteViewsService.RemoteViewsFactory rows, int position) {
        // apply inflates the RemoteViews into real views, so the icon's drawable can be read.
        return rows.getViewAt(position).apply(app, new FrameLayout(app)).findViewById(R.id.widget_todo_row_is_complete);
    }

    /**
     * Reads the pixel at the centre of the icon's bitmap; the icon must hold a BitmapDrawable, or
     * the cast throws.
     */
    private static int centre(ImageView icon) {
        Bitmap b = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Clearly different: the channels differ by over 100 taken together. */
    private static boolean apart(int a, int b) {
        // Adds the absolute channel differences and ignores alpha: pure red against pure green
        // gives 255 + 255 + 0 = 510, which is apart; greys of 100 and 140 give 40 * 3 = 120, also
        // apart.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) > 100;
    }

    private android.app.AlertDialog dialog(Activity activity, String tag) {
        // Pending transactions are run first so that the just-shown DialogFragment can be found by
        // its tag in the framework FragmentManager.
        activity.getFragmentManager().executePendingTransactions();
        return (android.app.AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Searches depth first, checking each view before its children, and returns the first view of
     * the type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Copies the first to-do so that it stays readable after its Realm is closed; returns null
     * when there is none.
     */
    private ToDoRealmData todo() {
        Realm realm = TodoRealmHelper.realmOpen(app);
        ToDoRealmData data = realm.where(ToDoRealmData.class).findFirst();
        ToDoRealmData copy = data == null ? null : jp.co.velbemex.android.todolib.util.ToDoUtil.createCopyData(data);
        realm.close();
        return copy;
    }

    private long addGroup(String name) {
        Realm realm = TodoRealmHelper.realmOpen(app);
        realm.beginTransaction();
        ToDoGroupRealmData group = realm.createObject(ToDoGroupRealmData.class, 7L);
        group.setGroupName(name);
        realm.commitTransaction();
        realm.close();
        return 7L;
    }

    private long addTag(String name) {
        // Tags live in their own Realm file, tag.realm, which holds the TagModule schema.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("tag.realm").modules(new TagModule()).build());
        realm.beginTransaction();
        realm.createObject(TagRealmData.class, 3L).setTag(name);
        realm.commitTransaction();
        realm.close();
        return 3L;
    }

    private void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480x800 size lays out enough rows for the tests to reach the first two children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    private void rowMenu(RecyclerView rv, int item) {
        layout(rv);
        rv.getChildAt(0).findViewById(R.id.item_menu).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The view at the item's position is passed along with matching position and id, so the
        // list's item-click listener sees the chosen entry.
        items.performItemClick(items.getChildAt(item), item, item);
        // Idling runs whatever the menu choice posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
