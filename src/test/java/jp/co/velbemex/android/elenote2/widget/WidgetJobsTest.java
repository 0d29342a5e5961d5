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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.widget.calendar.todo.TodoWidget;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.view.WidgetSettingTodo;

/** Widgets added and configured as a launcher does it, and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until LockObserverApplication compiles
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
    public void todoWidget_configSavedAndViewApplied() {
        int id = addAndConfigure(TodoWidget.class, WidgetSettingTodo.class, 12);
        assertEquals(1, config(TodoWidgetConfig.class, id).getSortOrder());
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.grid_todo_list));
    }



}
