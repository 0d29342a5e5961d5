package jp.co.velbemex.android.elenote2.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.Date;


import androidx.startup.InitializationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.calendar.view.CalendarFrame;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/** The calendar's jobs, each started as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "SAVE_LOCATION", "local");
        // the manifest's androidx.startup provider, as Android starts it (WorkManager's initialisation)
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    private CalendarActivity calendar() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity_.class, new Intent(app, CalendarActivity_.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static CalendarFrame frame(CalendarActivity activity) {
        return (CalendarFrame) ((ViewGroup) activity.findViewById(R.id.calendar_view_frame)).getChildAt(0);
    }

    private static String header(CalendarActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_header_text_1)).getText() + "/"
                + ((TextView) activity.findViewById(R.id.tv_header_text_2)).getText();
    }

    /** Taps footer slot n (default icons: month view weekly, yearly, to-do, text; week view monthly, yearly, ...). */
    private static void footer(CalendarActivity activity, int n) {
        activity.findViewById(activity.getResources().getIdentifier("iv_footer_" + n, "id", activity.getPackageName())).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The month view's cell of a day (its tag is the day's Date). */
    private static View dayCell(View root, Date date) {
        if (date.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) root).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Month view, footer icons to week and year and back, a tapped day opens the day view, paging, today. */
    @Test
    public void monthSwitchesViewsAndPages() {
        CalendarActivity activity = calendar();
        CalendarDay today = CalendarDay.today();
        String thisMonth = today.getYear() + "/" + (today.getMonth() + 1);
        assertEquals(1, frame(activity).getCurrentCalendarViewType());
        assertEquals(thisMonth, header(activity));
        footer(activity, 1);
        assertEquals(2, frame(activity).getCurrentCalendarViewType());
        footer(activity, 1);
        assertEquals(1, frame(activity).getCurrentCalendarViewType());
        footer(activity, 2);
        assertEquals(4, frame(activity).getCurrentCalendarViewType());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame(activity).getCurrentCalendarViewType());

        dayCell(activity.getWindow().getDecorView(), CalendarDay.from(today.getYear(), today.getMonth(), 15).getDate()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, frame(activity).getCurrentCalendarViewType());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, frame(activity).getCurrentCalendarViewType());

        // a swipe pages to the next month; the header's today button comes back
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        ShadowLooper.idleMainLooper();
        Calendar next = today.getCalendar();
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "/" + (next.get(Calendar.MONTH) + 1), header(activity));
        activity.findViewById(R.id.btn_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(thisMonth, header(activity));
    }
}
