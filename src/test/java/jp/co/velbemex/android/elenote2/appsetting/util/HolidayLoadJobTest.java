package jp.co.velbemex.android.elenote2.appsetting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.calendar.loader.EventLoader;
import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HolidayLoadJobTest {

    @BeforeClass
    public static void server() {
        LocalServer.startForApp();
    }

    /** Splash's load fills the holiday table from the server; the month view's lookup then finds them. */
    @Test
    public void splashLoadFillsHolidaysTheMonthShows() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        AtomicBoolean done = new AtomicBoolean();
        HolidayLoadTask task = new HolidayLoadTask(ctx, new HolidayLoadTask.HolidayLoadListener() {
            @Override
            public void onComplete() {
                done.set(true);
            }

            @Override
            public void onFailed() {
            }
        }, "https://app.example/data/schedulest/holiday/japanese.json");
        assertEquals(Integer.valueOf(1), task.execute().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.get());

        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), Calendar.MAY, 3, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertTrue(HolidayUtil.isHolidayFromLocaltime(ctx, day.getTimeInMillis()));
        day.set(Calendar.DAY_OF_MONTH, 6);
        assertFalse(HolidayUtil.isHolidayFromLocaltime(ctx, day.getTimeInMillis()));
        day.set(Calendar.DAY_OF_MONTH, 1);
        long start = day.getTimeInMillis();
        day.add(Calendar.MONTH, 1);
        assertEquals(3, HolidayUtil.getHolidaysFromLocalTime(ctx, start, day.getTimeInMillis()).size());

        // the month view's loader labels May's days with the holidays' names
        Realm realm = RealmUtil.getInstance(ctx);
        CalendarViewRealmObject view = CalendarViewHelper.findCalendarView(realm, CalendarViewHelper.createCalendarView(ctx, realm));
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(start);
        List<String> labels = new ArrayList<>();
        for (LabelPosition label : new EventLoader(ctx, from, day, 1, view).loadInBackground()) {
            if (label.getEventInstanceResult().isHoliday()) {
                labels.add(label.getEventInstanceResult().getEventTitle());
            }
        }
        assertEquals(List.of("Constitution Memorial Day", "Greenery Day", "Children's Day"), labels);
        RealmUtil.close(realm);
    }
}
