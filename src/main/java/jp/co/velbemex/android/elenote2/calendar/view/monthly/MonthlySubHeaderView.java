/*
 * Fills the row of day-of-week labels above the monthly grid, one label per child TextView of the
 * inflated layout, starting from the configured start day of week. On attach it opens a Realm,
 * loads the CalendarViewRealmObject whose id is the last used calendar view id, applies it, and
 * then registers on the EventBus. On detach it unregisters and closes the Realm. Background
 * invalidation events reapply the same object, so color and font settings are read again.
 */
package jp.co.velbemex.android.elenote2.calendar.view.monthly;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.utillib.TypefaceUtils;

public class MonthlySubHeaderView extends LinearLayout {

    /**
     * Open only between attach and detach, which is also the only time the event handler that
     * reads the Realm object is registered.
     */
    Realm mRealm;
    CalendarViewRealmObject mCalendarViewRealmObject;
    Typeface mDayOfWeekTypeface;

    public MonthlySubHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_monthly_subheader, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRealm = RealmUtil.getInstance(getContext());
        mCalendarViewRealmObject = mRealm.where(CalendarViewRealmObject.class)
                .equalTo("id", ApplicationSettingUtil.getLastCalendarViewId(getContext())).findFirst();
        // Labels are applied before registering, so the first invalidation event always finds them
        // already set.
        setCalendarViewRealmObject(mCalendarViewRealmObject);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the Realm is closed keeps invalidation events from reading
        // mCalendarViewRealmObject after its Realm has closed.
        EventBus.getDefault().unregister(this);
        RealmUtil.close(mRealm);
        super.onDetachedFromWindow();
    }

    public void onEventMainThread(CalendarInvalidateEvent event) {
        // Only invalidations that affect the background reapply the labels; all others are
        // ignored.
        if (event.isInvalidateBackground() == false) {
            return;
        }
        setCalendarViewRealmObject(mCalendarViewRealmObject);
    }

    private void setCalendarViewRealmObject(CalendarViewRealmObject calendarViewRealmObject) {
        Resources resource = getResources();
        String[] dayOfWeekNames = resource.getStringArray(R.array.header_week_names);
        // getStartDow follows Calendar numbering, where SUNDAY is 1, so subtracting 1 gives an
        // index into the names array. For example, a start of 2 gives index 1.
        int dayOfWeek = calendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().getStartDow() - 1;

        // White text and the default typeface stay in effect when there is no font setting or its
        // font path is empty.
        int dayOfWeekColor = Color.WHITE;
        mDayOfWeekTypeface = Typeface.DEFAULT;
        if (calendarViewRealmObject.getCalendarViewFontSettingRealmObject() != null) {
            dayOfWeekColor = calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMonthDowFontColor();
            String dayOfWeekPath = calendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMonthDowFontPath();
            if (TextUtils.isEmpty(dayOfWeekPath) == false) {
                mDayOfWeekTypeface = TypefaceUtils.createFromFile(dayOfWeekPath);
            }
        }

        // Every child is cast to TextView, so the layout must hold only TextViews and no more of
        // them than there are names in the array.
        for (int i=0; i<getChildCount(); i++) {
            TextView textView = (TextView)getChildAt(i);
            textView.setText(dayOfWeekNames[dayOfWeek]);
            textView.setTypeface(mDayOfWeekTypeface);
            // Sunday and Saturday use fixed resource colors in place of the configured color, but
            // they still get the configured typeface.
            if (dayOfWeek == Calendar.SUNDAY-1) {
                // 日曜日の文字色
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.monthly_text_dayofweek_sunday));
            } else if (dayOfWeek == Calendar.SATURDAY-1) {
                // 土曜日の文字色
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.monthly_text_dayofweek_saturday));
            } else {
                // その他の文字色
                textView.setTextColor(dayOfWeekColor);
            }
            dayOfWeek++;
            // The index wraps to 0 after the last name. With 7 names and a start index of 1, the
            // labels use indices 1 to 6 and then 0.
            if (dayOfWeek >= dayOfWeekNames.length) {
                dayOfWeek = 0;
            }
        }
    }
}
