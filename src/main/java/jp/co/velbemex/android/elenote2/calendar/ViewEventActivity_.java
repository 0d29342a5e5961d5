/*
 * Extends ViewEventActivity so its read-only event views and launch parameters are filled in
 * automatically. onCreate registers this activity with its own OnViewChangedNotifier, copies seven
 * intent extras into fields, runs the superclass onCreate, restores the previous notifier and then
 * inflates activity_view_event. Setting content fires the notifier, which calls onViewChanged to
 * bind eleven views and call initViews. Extra keys are string-for-string the same as in
 * EditEventActivity_, so an id and times passed to one screen can be forwarded to the other under
 * the same names.
 */
package jp.co.velbemex.android.elenote2.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventDateTimeView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventGroupView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventLocationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventMemoView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventNotificationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventRruleView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.ShowEventSealButton;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.ShowEventExInfoView;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewEventActivity_ extends ViewEventActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects listeners while it is the static current notifier; only this activity registers
     * during onCreate, so only it is told when content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * BeanHolder store keyed by class, one bean per class, with a later put replacing an earlier
     * one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier as the static current one so init_ registers here; the previous
        // notifier is saved for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the superclass onCreate already sees mEventId, the times
        // and the flags from the intent.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so registrations made later by other objects don't attach
        // to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating last keeps view fields null through super.onCreate; this call triggers
        // onViewChanged and so initViews.
        setContentView(R.layout.activity_view_event);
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
     * Each overload notifies after the content is set, so a second setContentView re-binds every
     * view field and calls initViews again.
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
     * Entry point for launching the viewer, e.g. intent(ctx).mEventId(42L) puts 42 under
     * extra_event_id, which injectExtras_ copies back into mEventId.
     */
    public static ViewEventActivity_.IntentBuilder_ intent(Context context) {
        return new ViewEventActivity_.IntentBuilder_(context);
    }

    public static ViewEventActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ViewEventActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        // Returns null for a class never put; the cast matches because putBean pairs each class
        // with a value of that type.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Unlike the editor, the title is bound as a plain TextView and the fields take Show* view
     * types; a missing id leaves a field null, and a mismatched type makes its cast throw.
     * initViews runs after all assignments.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mActivityTitleEt = ((TextView) hasViews.internalFindViewById(R.id.tv_activity_title));
        mTitleEt = ((TextView) hasViews.internalFindViewById(R.id.et_title));
        mEditEventDateTimeView = ((ShowEventDateTimeView) hasViews.internalFindViewById(R.id.editEventDateTimeView));
        mEditEventGroupView = ((ShowEventGroupView) hasViews.internalFindViewById(R.id.editEventGroupView));
        mEditEventLocationView = ((ShowEventLocationView) hasViews.internalFindViewById(R.id.editEventLocationView));
        mEditEventMemoView = ((ShowEventMemoView) hasViews.internalFindViewById(R.id.editEventMemoView));
        mEditEventExInfoView = ((ShowEventExInfoView) hasViews.internalFindViewById(R.id.editEventExInfoView));
        mEditEventNotificationView = ((ShowEventNotificationView) hasViews.internalFindViewById(R.id.editEventNotificationView));
        mEditEventRruleView = ((ShowEventRruleView) hasViews.internalFindViewById(R.id.editEventRruleView));
        mSealButton = ((ShowEventSealButton) hasViews.internalFindViewById(R.id.btn_seal));
        mEditButton = ((FloatingActionButton) hasViews.internalFindViewById(R.id.iv_btn_edit));
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Every field is set only when its key is present, so a missing extra keeps the
            // field's prior value instead of becoming 0 or false.
            if (extras_.containsKey(M_EVENT_ID_EXTRA)) {
                mEventId = (extras_.getLong(M_EVENT_ID_EXTRA));
            }
            if (extras_.containsKey(M_EXTRA_START_TIME_EXTRA)) {
                mExtraStartTime = (extras_.getLong(M_EXTRA_START_TIME_EXTRA));
            }
            if (extras_.containsKey(M_EXTRA_END_TIME_EXTRA)) {
                mExtraEndTime = (extras_.getLong(M_EXTRA_END_TIME_EXTRA));
            }
            if (extras_.containsKey(M_EXTRA_CALENDAR_VIEW_ID_EXTRA)) {
                mExtraCalendarViewId = (extras_.getLong(M_EXTRA_CALENDAR_VIEW_ID_EXTRA));
            }
            // Booleans are read with getBoolean to match the builder's boolean setters, e.g.
            // mExtraIsHoliday(true) yields mExtraIsHoliday == true here.
            if (extras_.containsKey(M_IS_MULTI_EVENT_MODE_EXTRA)) {
                mIsMultiEventMode = (extras_.getBoolean(M_IS_MULTI_EVENT_MODE_EXTRA));
            }
            if (extras_.containsKey(M_MULTI_EVENT_ID_EXTRA)) {
                mMultiEventId = (extras_.getLong(M_MULTI_EVENT_ID_EXTRA));
            }
            if (extras_.containsKey(M_EXTRA_IS_HOLIDAY_EXTRA)) {
                mExtraIsHoliday = (extras_.getBoolean(M_EXTRA_IS_HOLIDAY_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras whenever the intent is replaced, so the seven fields follow the newest
        // intent; views are not re-bound here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Keys shared by injectExtras_ and IntentBuilder_; changing a key on only one side makes that
     * extra silently ignored.
     */
    public static final String M_EVENT_ID_EXTRA = "extra_event_id";
    public static final String M_EXTRA_START_TIME_EXTRA = "extra_event_starttime";
    public static final String M_EXTRA_END_TIME_EXTRA = "extra_event_endtime;";
    public static final String M_EXTRA_CALENDAR_VIEW_ID_EXTRA = "calendarview_id";
    public static final String M_IS_MULTI_EVENT_MODE_EXTRA = "extra_edit_event_multievent_mode";
    public static final String M_MULTI_EVENT_ID_EXTRA = "extra_edit_event_multievent_id";
    public static final String M_EXTRA_IS_HOLIDAY_EXTRA = "extra_edit_event_isHoliday";

    public static class IntentBuilder_
        extends ActivityIntentBuilder <ViewEventActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when non-null, the result is delivered to that
         * fragment instead of its host activity.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ViewEventActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity as of construction.
            super(fragment.getActivity(), ViewEventActivity_.class);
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

        /**
         * Each setter returns the builder for chaining, e.g. mEventId(7L).mMultiEventId(3L) puts
         * both longs into one intent.
         */
        public ViewEventActivity_.IntentBuilder_ mEventId(long mEventId) {
            return super.extra(M_EVENT_ID_EXTRA, mEventId);
        }

        public ViewEventActivity_.IntentBuilder_ mExtraStartTime(long mExtraStartTime) {
            return super.extra(M_EXTRA_START_TIME_EXTRA, mExtraStartTime);
        }

        public ViewEventActivity_.IntentBuilder_ mExtraEndTime(long mExtraEndTime) {
            return super.extra(M_EXTRA_END_TIME_EXTRA, mExtraEndTime);
        }

        public ViewEventActivity_.IntentBuilder_ mExtraCalendarViewId(long mExtraCalendarViewId) {
            return super.extra(M_EXTRA_CALENDAR_VIEW_ID_EXTRA, mExtraCalendarViewId);
        }

        public ViewEventActivity_.IntentBuilder_ mIsMultiEventMode(boolean mIsMultiEventMode) {
            return super.extra(M_IS_MULTI_EVENT_MODE_EXTRA, mIsMultiEventMode);
        }

        public ViewEventActivity_.IntentBuilder_ mMultiEventId(long mMultiEventId) {
            return super.extra(M_MULTI_EVENT_ID_EXTRA, mMultiEventId);
        }

        /**
         * Stores a boolean, so injectExtras_ must read this key with getBoolean, as it does.
         */
        public ViewEventActivity_.IntentBuilder_ mExtraIsHoliday(boolean mExtraIsHoliday) {
            return super.extra(M_EXTRA_IS_HOLIDAY_EXTRA, mExtraIsHoliday);
        }

    }

}
