package jp.co.velbemex.android.elenote2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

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
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity_;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingActivity_;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutUtil;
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
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Binds a widget id to the provider and finishes its configure screen as the launcher starts it. */
    private int addAndConfigure(Class<?> provider, Class<? extends android.app.Activity> config, int id) {
        widgets.bindAppWidgetId(id, new ComponentName(app, provider));
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, config)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        android.app.Activity a = Robolectric.buildActivity(config, intent).setup().get();
        a.findViewById(R.id.btn_finish).performClick();
        ShadowLooper.idleMainLooper();
        return id;
    }

    private <T extends io.realm.RealmObject> T config(Class<T> cls, int id) {
        Realm realm = RealmUtil.getInstance(app);
        return realm.where(cls).equalTo("appwidgetId", id).findFirst();
    }

    @Test
    public void eventListWidget_configSavedAndHeaderShowsToday() {
        int id = addAndConfigure(EventListCalendarWidget.class, WidgetSettingEventList.class, 11);
        assertNotNull(config(EventListWidgetConfig.class, id));
        View v = widgets.getViewFor(id);
        assertNotNull(v);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                ((TextView) v.findViewById(R.id.day_1)).getText().toString());
    }

    @Test
    public void todoWidget_configSavedAndViewApplied() {
        int id = addAndConfigure(TodoWidget.class, WidgetSettingTodo.class, 12);
        assertEquals(1, config(TodoWidgetConfig.class, id).getSortOrder());
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.grid_todo_list));
    }

    @Test
    public void monthWidget_configSchedulesDrawJob() {
        int id = addAndConfigure(MonthlyCalendarWidget.class, WidgetSettingMonthlyCalendar.class, 13);
        assertNotNull(config(MonthlyWidgetConfig.class, id));
        JobScheduler js = (JobScheduler) app.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(js.getPendingJob(id));
    }

    @Test
    public void yearWidget_listsTwelveMonthBitmaps() {
        widgets.bindAppWidgetId(14, new ComponentName(app, YearlyCalendarWidget.class));
        Intent intent = new Intent(app, WidgetYearlyService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 14);
        RemoteViewsService.RemoteViewsFactory f =
                Robolectric.setupService(WidgetYearlyService.class).onGetViewFactory(intent);
        f.onCreate();
        f.onDataSetChanged();
        assertEquals(12, f.getCount());
        assertNotNull(f.getViewAt(0).apply(app, null));
    }

    @Test
    public void shortcuts_firstFourPublishedAndSettingsSave() {
        ShortcutUtil.createFirstShortcut(app);
        ShortcutManager sm = app.getSystemService(ShortcutManager.class);
        assertEquals(4, sm.getDynamicShortcuts().size());
        assertEquals(CalendarActivity_.class.getName(),
                sm.getDynamicShortcuts().get(1).getIntent().getComponent().getClassName());

        ShortcutSettingActivity_ a = Robolectric.buildActivity(ShortcutSettingActivity_.class).setup().get();
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(a.isFinishing());
        assertEquals(15, RealmUtil.getInstance(app).where(ShortcutSettingRealmObject.class).findAll().size());
    }
}
