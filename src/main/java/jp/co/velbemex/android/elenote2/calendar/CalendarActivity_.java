/*
 * Extends CalendarActivity so its view fields and its two int extras are filled in without manual
 * lookups. onCreate registers this activity with its own OnViewChangedNotifier and copies intent
 * extras into fields before the superclass onCreate runs, then inflates activity_calendar. Each
 * setContentView overload fires the notifier, which calls onViewChanged to bind every view and
 * then run Initialize. The nested IntentBuilder_ writes the same keys that injectExtras_ reads, so
 * launchers and this class stay in step through the shared constants.
 */
package jp.co.velbemex.android.elenote2.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.view.NavigationView;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalendarActivity_ extends CalendarActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is the static current notifier; during onCreate only
     * this activity registers, so only it is told when content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder store keyed by class; each class maps to at most one bean, and a second put for
     * the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the static current one so the registration in init_ lands here; the
        // returned previous notifier is kept for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are copied before super.onCreate, so the superclass onCreate already sees
        // mCurrentCalendar and mStartCalendar taken from the intent.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so registrations made later by other objects do not
        // attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating last means view fields are still null during super.onCreate, and Initialize
        // runs only once the layout exists.
        setContentView(R.layout.activity_calendar);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every overload notifies after the content is set, so calling setContentView again re-binds
     * all view fields and runs Initialize again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for launching this screen, e.g. intent(ctx).mCurrentCalendar(2) stores 2 under
     * CALENDAR_TYPE, which injectExtras_ copies back into mCurrentCalendar.
     */
    public static CalendarActivity_.IntentBuilder_ intent(Context context) {
        return new CalendarActivity_.IntentBuilder_(context);
    }

    public static CalendarActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new CalendarActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null for a class never put; the unchecked cast matches because putBean ties each
        // key to a value of that type.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * A missing id leaves its field null, and a view of another type makes the cast throw
     * ClassCastException; Initialize sees the fields only after all are assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mDrawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout));
        mFloatingActionButton = ((FloatingActionButton) hasViews.internalFindViewById(R.id.create_event));
        mCalendarViewFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.calendar_view_frame));
        mNavigationView = ((NavigationView) hasViews.internalFindViewById(R.id.navigationview));
        mNaviTitleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_navi_title));
        mMenuBgIv = ((ImageView) hasViews.internalFindViewById(R.id.iv_menu_bg));
        mCloseButtonIv = ((ImageButton) hasViews.internalFindViewById(R.id.btn_navi_close));
        mLeftDrawer = hasViews.internalFindViewById(R.id.left_drawer);
        mNewsTv = ((TextView) hasViews.internalFindViewById(R.id.tv_news));
        mAdView = hasViews.internalFindViewById(R.id.adView);
        mAdArea = hasViews.internalFindViewById(R.id.ad_area);
        Initialize();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each field is written only when its key is present, so an absent key keeps the
            // field's prior value instead of resetting it to 0.
            if (extras_.containsKey(M_CURRENT_CALENDAR_EXTRA)) {
                mCurrentCalendar = (extras_.getInt(M_CURRENT_CALENDAR_EXTRA));
            }
            if (extras_.containsKey(M_START_CALENDAR_EXTRA)) {
                mStartCalendar = (extras_.getInt(M_START_CALENDAR_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras whenever the intent is replaced, so the two calendar fields follow the
        // newest intent; view fields are not re-bound here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static final String M_CURRENT_CALENDAR_EXTRA = "CALENDAR_TYPE";
    public static final String M_START_CALENDAR_EXTRA = "CALENDAR_TYPE_DETAILS";

    public static class IntentBuilder_
        extends ActivityIntentBuilder <CalendarActivity_.IntentBuilder_>
    {

        /**
         * Non-null only when built from a Fragment; then results go back to that fragment rather
         * than to its host activity.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CalendarActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CalendarActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public CalendarActivity_.IntentBuilder_ mCurrentCalendar(int mCurrentCalendar) {
            return super.extra(M_CURRENT_CALENDAR_EXTRA, mCurrentCalendar);
        }

        public CalendarActivity_.IntentBuilder_ mStartCalendar(int mStartCalendar) {
            return super.extra(M_START_CALENDAR_EXTRA, mStartCalendar);
        }

    }

}
