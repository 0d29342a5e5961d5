/*
 * Job that draws one month widget from the widget ID and time movePager put in its extras, via
 * MonthlyCalendarWidgetDrawer.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.monthly;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * 月間カレンダーウィジェット描画Job.
 */

public class MonthlyCalendarWidgetDrawJobService extends JobService {
	MonthlyCalendarWidgetDrawer mDrawer;
	@Override
	public boolean onStartJob(JobParameters params) {
		mDrawer = new MonthlyCalendarWidgetDrawer(this);
		mDrawer.updateWidget(params.getExtras().getInt(MonthlyCalendarWidget.KEY_APPWIDGET_ID, 0), params.getExtras().getLong(MonthlyCalendarWidget.KEY_CURRENT_CALENDAR, 0));
		// False tells the system no work continues after this returns.
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		mDrawer = null;
		return true;
	}
}
