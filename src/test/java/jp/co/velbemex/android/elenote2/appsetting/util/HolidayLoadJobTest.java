package jp.co.velbemex.android.elenote2.appsetting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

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
    }
}
