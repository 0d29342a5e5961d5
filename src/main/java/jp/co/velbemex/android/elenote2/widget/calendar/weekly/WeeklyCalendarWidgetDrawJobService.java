/*
 * Runs the weekly widget's drawing as a scheduled job, building a fresh WeeklyCalendarWidgetDrawer
 * each time and passing it the widget id and reference time taken from the job extras.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.weekly;

import android.app.job.JobParameters;
import android.app.job.JobService;

import jp.co.velbemex.android.elenote2.widget.constants.WidgetWeeklyConstants;
import jp.co.velbemex.android.utillib.LogUtil;

public class WeeklyCalendarWidgetDrawJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtil.logDebug("WeeklyCalendarWidgetDrawJobService onStartJob ");

        WeeklyCalendarWidgetDrawer weeklyCalendarWidgetEntity = new WeeklyCalendarWidgetDrawer(this);
        // Missing extras give widget id 0 and time 0L.
        weeklyCalendarWidgetEntity.updateWidget(
                params.getExtras().getInt(WidgetWeeklyConstants.COLUMN_APP_WIDGET_ID, 0),
                params.getExtras().getLong(WidgetWeeklyConstants.KEY_CURRENT_CALENDAR, 0L));
        // Drawing completes inside this call, so false reports that no work is still running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the scheduler to run the job again if it is stopped early.
        return true;
    }
}
