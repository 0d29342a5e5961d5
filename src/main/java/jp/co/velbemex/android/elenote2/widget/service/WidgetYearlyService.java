/*
 * Supplies the yearly calendar widget's remote views by creating a YearlyProvider for each
 * request.
 */
package jp.co.velbemex.android.elenote2.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import jp.co.velbemex.android.elenote2.widget.calendar.adapter.YearlyProvider;
import jp.co.velbemex.android.elenote2.widget.calendar.viewsetting.WidgetYearlyViewSetting;

/**
 * 年表示のカレンダーウィジェットに使用するService
 */
public class WidgetYearlyService extends RemoteViewsService {

    public WidgetYearlyService() {
        super();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        // Each provider gets its own WidgetYearlyViewSetting, built from the application context.
        return new YearlyProvider(getApplicationContext(), intent, new WidgetYearlyViewSetting(getApplicationContext()));
    }

}
