package jp.co.velbemex.android.elenote2.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

import jp.co.velbemex.android.elenote2.widget.calendar.adapter.TodoProvider;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * ToDo表示のカレンダーウィジェットのListViewに使用するService
 *
 */
public class WidgetTodoService extends RemoteViewsService {

    public WidgetTodoService() {
        super();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        TodoProvider factory = new TodoProvider(getApplicationContext(), intent);
        // The widget id is read only for this debug line and falls back to 0 when the intent lacks
        // the extra.
        LogUtil.logDebug("todoWidget onGetViewFactory appwidgetId="
                + intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        return factory;
    }

}
