/*
 * Subclass of MigrationAccountActivity that adds view binding and threading. During onCreate it
 * installs its own view-change notifier, so a later setContentView triggers onViewChanged, which
 * binds the toolbar and calls initialize. loadDriveFiles runs the parent's Drive lookup on a
 * background executor. showDriveFiles posts the parent's display step back to the UI thread.
 * Static intent builders start this activity from a Context or a Fragment.
 */
package jp.co.velbemex.android.elenote2.tutorial.migration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import jp.co.velbemex.android.elenote2.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MigrationAccountActivity_
    extends MigrationAccountActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it was the current notifier, and tells them the views
     * changed after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Objects stored by class; getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = (new HashMap<Class<?>, Object>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only during init_ and super.onCreate, so registrations made
        // then attach here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier swap, so onViewChanged binds the toolbar and runs initialize
        // after the parent's onCreate has logged the screen view.
        setContentView(R.layout.activity_migration_account);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so every layout change rebinds mToolbar and calls
        // initialize again.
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

    public static MigrationAccountActivity_.IntentBuilder_ intent(Context context) {
        return new MigrationAccountActivity_.IntentBuilder_(context);
    }

    public static MigrationAccountActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MigrationAccountActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Stays null if the layout has no view with R.id.toolbar.
        mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        initialize();
    }

    @Override
    public void showDriveFiles(final boolean pResult) {
        // Posts the parent's showDriveFiles to the UI thread with zero delay, because
        // loadDriveFiles calls it from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {

                MigrationAccountActivity_.super.showDriveFiles(pResult);
            }

        }
        , 0L);
    }

    @Override
    public void loadDriveFiles() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // The outer task only schedules this inner one; the parent's Drive lookup runs
                    // inside the inner task.
                    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


                        @Override
                        public void execute() {
                            try {
                                //ここから元の処理
                                MigrationAccountActivity_.super.loadDriveFiles();
                            } catch (Throwable e) {
                                // The parent already catches Exception, so mostly Errors reach
                                // here. They go to the default uncaught-exception handler instead
                                // of being dropped.
                                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                            }
                        }
                    }
                    );
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MigrationAccountActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MigrationAccountActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), MigrationAccountActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first, then an Activity context with the stored options. Any other context
            // falls back to startActivity, which ignores requestCode.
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
