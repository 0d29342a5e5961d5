/*
 * Extends EditEventActivity so its editor view fields and launch parameters are filled in
 * automatically. onCreate registers this activity with its own OnViewChangedNotifier, copies seven
 * intent extras into fields, runs the superclass onCreate, restores the previous notifier and then
 * inflates activity_edit_event. Setting content fires the notifier, which calls onViewChanged to
 * bind thirteen views and call Initialize. IntentBuilder_ writes extras under the same constants
 * injectExtras_ reads; the key strings equal those of ViewEventActivity_, so a bundle built for
 * one screen carries the same values to the other.
 */
package jp.co.velbemex.android.elenote2.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventColorButton;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventDateTimeView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventGroupView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventLocationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventMemoView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventNotificationView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventRruleView;
import jp.co.velbemex.android.elenote2.calendar.view.edit.EditEventSealButton;
import jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo.EditEventExInfoView;
import jp.co.velbemex.android.utillib.ui.DetectableKeyboardEventLayout;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditEventActivity_ extends EditEventActivity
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
        // Installs this notifier as the static current one so init_ registers here, keeping the
        // previous notifier for restoring afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the superclass onCreate already sees mEventId, the times
        // and the mode flags from the intent.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations by other objects don't attach to
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate means view fields are null until now; this call triggers
        // onViewChanged and so Initialize.
        setContentView(R.layout.activity_edit_event);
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
     * view field and calls Initialize again.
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
     * Entry point for launching the editor, e.g. intent(ctx).mEventId(42L) stores 42 under
     * extra_event_id, which injectExtras_ reads back with getLong into mEventId.
     */
    public static EditEventActivity_.IntentBuilder_ intent(Context context) {
        return new EditEventActivity_.IntentBuilder_(context);
    }

    public static EditEventActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new EditEventActivity_.IntentBuilder_(supportFragment);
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
     * An id absent from the layout leaves its field null, and a view of another type makes its
     * cast throw ClassCastException; Initialize runs only after every field is assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mActivityTitleEt = ((TextView) hasViews.internalFindViewById(R.id.tv_activity_title));
        mTitleEt = ((EditText) hasViews.internalFindViewById(R.id.et_title));
        mEditEventDateTimeView = ((EditEventDateTimeView) hasViews.internalFindViewById(R.id.editEventDateTimeView));
        mEditEventGroupView = ((EditEventGroupView) hasViews.internalFindViewById(R.id.editEventGroupView));
        mEditEventLocationView = ((EditEventLocationView) hasViews.internalFindViewById(R.id.editEventLocationView));
        mEditEventMemoView = ((EditEventMemoView) hasViews.internalFindViewById(R.id.editEventMemoView));
        mEditEventExInfoView = ((EditEventExInfoView) hasViews.internalFindViewById(R.id.editEventExInfoView));
        mEditEventNotificationView = ((EditEventNotificationView) hasViews.internalFindViewById(R.id.editEventNotificationView));
        mEditEventRruleView = ((EditEventRruleView) hasViews.internalFindViewById(R.id.editEventRruleView));
        mColorButton = ((EditEventColorButton) hasViews.internalFindViewById(R.id.btn_color));
        mSealButton = ((EditEventSealButton) hasViews.internalFindViewById(R.id.btn_seal));
        mDetectableKeyboardEventLayout = ((DetectableKeyboardEventLayout) hasViews.internalFindViewById(R.id.detectableKeyboardEventLayout));
        mSaveButton = ((FloatingActionButton) hasViews.internalFindViewById(R.id.btn_save));
        Initialize();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Every field is set only when its key is present, so a missing extra keeps the
            // field's prior value instead of becoming 0 or false.
            if (extras_.containsKey(M_EVENT_ID_EXTRA)) {
                // getLong matches the builder's long setter; the same key written as an int would
                // be read back as 0 by getLong.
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
            // mIsMultiEventMode(true) yields mIsMultiEventMode == true here.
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
        // intent while the bound views are left as they are.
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
        extends ActivityIntentBuilder <EditEventActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when non-null, the result is delivered to that
         * fragment instead of its host activity.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EditEventActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity as of construction.
            super(fragment.getActivity(), EditEventActivity_.class);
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
         * Each setter returns the builder for chaining, e.g. mEventId(7L).mExtraStartTime(t) puts
         * both longs into one intent.
         */
        public EditEventActivity_.IntentBuilder_ mEventId(long mEventId) {
            return super.extra(M_EVENT_ID_EXTRA, mEventId);
        }

        public EditEventActivity_.IntentBuilder_ mExtraStartTime(long mExtraStartTime) {
            return super.extra(M_EXTRA_START_TIME_EXTRA, mExtraStartTime);
        }

        public EditEventActivity_.IntentBuilder_ mExtraEndTime(long mExtraEndTime) {
            return super.extra(M_EXTRA_END_TIME_EXTRA, mExtraEndTime);
        }

        public EditEventActivity_.IntentBuilder_ mExtraCalendarViewId(long mExtraCalendarViewId) {
            return super.extra(M_EXTRA_CALENDAR_VIEW_ID_EXTRA, mExtraCalendarViewId);
        }

        /**
         * Stores a boolean, so injectExtras_ must read this key with getBoolean, as it does.
         */
        public EditEventActivity_.IntentBuilder_ mIsMultiEventMode(boolean mIsMultiEventMode) {
            return super.extra(M_IS_MULTI_EVENT_MODE_EXTRA, mIsMultiEventMode);
        }

        public EditEventActivity_.IntentBuilder_ mMultiEventId(long mMultiEventId) {
            return super.extra(M_MULTI_EVENT_ID_EXTRA, mMultiEventId);
        }

        public EditEventActivity_.IntentBuilder_ mExtraIsHoliday(boolean mExtraIsHoliday) {
            return super.extra(M_EXTRA_IS_HOLIDAY_EXTRA, mExtraIsHoliday);
        }

    }

}
