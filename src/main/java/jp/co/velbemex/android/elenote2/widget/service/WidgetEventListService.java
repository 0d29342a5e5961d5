/*
 * Supplies rows for the event-list calendar widget's list by giving each remote adapter request
 * its own EventListProvider.
 */
package jp.co.velbemex.android.elenote2.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import jp.co.velbemex.android.elenote2.widget.calendar.adapter.EventListProvider;

/**
 * イベント表示のカレンダーウィジェットのListViewに使用するService
 *
 */
public class WidgetEventListService extends RemoteViewsService {

    public WidgetEventListService() {
        super();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each call builds a fresh provider from the application context and the request intent.
        return new EventListProvider(getApplicationContext(), intent);
    }

}
