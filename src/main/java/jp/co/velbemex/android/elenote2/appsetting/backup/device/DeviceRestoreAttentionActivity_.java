/*
 * Subclass that binds DeviceRestoreAttentionActivity's views and runs its file picking as a
 * background task. During onCreate it installs its own view-change notifier, registers itself,
 * runs the parent's onCreate, puts the previous notifier back and then sets the layout. Setting
 * any content view fires onViewChanged, which looks up the four views and calls initialize. It
 * also keeps a per-activity bean map and offers an intent builder for launching this screen from a
 * Context or a Fragment.
 */
package jp.co.velbemex.android.elenote2.appsetting.backup.device;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import jp.co.velbemex.android.elenote2.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceRestoreAttentionActivity_
    extends DeviceRestoreAttentionActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this activity's own notifier is
        // installed first and the previous one is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the parent's permission request runs before
        // the views exist, and initialize runs only once this call binds them.
        setContentView(R.layout.activity_device_restore_attention);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the fields are bound again and initialize
        // runs again whenever the content view is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DeviceRestoreAttentionActivity_.IntentBuilder_ intent(Context context) {
        return new DeviceRestoreAttentionActivity_.IntentBuilder_(context);
    }

    public static DeviceRestoreAttentionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DeviceRestoreAttentionActivity_.IntentBuilder_(fragment);
    }

    /**
     * Beans are keyed by class, so a second bean of the same class replaces the first; getBean
     * returns null for an unknown class and casts without a check.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public <T > T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup uses an id from the layout set in onCreate; an id missing from that layout
        // leaves its field null, and initialize then fails on it.
        mHeaderIv = ((ImageView) hasViews.internalFindViewById(R.id.iv_header));
        mAttentionTv = ((TextView) hasViews.internalFindViewById(R.id.tv_attention));
        mAttention2Tv = ((TextView) hasViews.internalFindViewById(R.id.tv_attention2));
        mAttention3Tv = ((TextView) hasViews.internalFindViewById(R.id.tv_attention3));
        initialize();
    }

    @Override
    public void loadFiles() {
        // The parent's loadFiles runs as a background task with an empty id, no delay and an empty
        // serial; any Throwable goes to the default uncaught-exception handler instead of being
        // dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    DeviceRestoreAttentionActivity_.super.loadFiles();
                } catch (Throwable e) {
                    {
                        Thread.UncaughtExceptionHandler eh_ = Thread.getDefaultUncaughtExceptionHandler();
                        eh_.uncaughtException(Thread.currentThread(), e);
                    }
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DeviceRestoreAttentionActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DeviceRestoreAttentionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DeviceRestoreAttentionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A builder made from a fragment starts through that fragment so the result returns to
            // it. Otherwise an Activity context starts for result with the last options, and a
            // plain Context can only start the activity, with no result delivered.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
