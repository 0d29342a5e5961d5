/*
 * Supplies rows for the daily calendar widget's list by giving each remote adapter request a new
 * DailyProvider.
 */
package jp.co.velbemex.android.elenote2.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import jp.co.velbemex.android.elenote2.widget.calendar.adapter.DailyProvider;

/**
 * 日表示のカレンダーウィジェットのListViewに使用するService
 *
 */
public class WidgetDailyService extends RemoteViewsService {

    public WidgetDailyService() {
        super();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Uses the application context rather than the service, so the provider does not hold onto
        // this service instance.
        return new DailyProvider(getApplicationContext(), intent);
    }

}
