/*
 * Runs one timetable widget redraw as a job: it reads the widget id from the extras (0 if absent)
 * and draws synchronously, so the job is finished on return. If the system stops it, the job asks
 * to be rescheduled.
 */
package jp.co.velbemex.android.elenote2.widget.calendar.timetable;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class TimetableWidgetDrawJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {

        int appWidgetId = params.getExtras().getInt("appwidgetId",0);
        TimetableWidgetDrawer drawer = new TimetableWidgetDrawer(this);
        drawer.updateWidget(appWidgetId);

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
