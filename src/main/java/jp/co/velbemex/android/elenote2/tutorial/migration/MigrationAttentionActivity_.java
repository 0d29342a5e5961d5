/*
 * Subclass of MigrationAttentionActivity that binds views through a view-change notifier. During
 * onCreate it makes its own notifier current, so this activity registers as a listener. After
 * restoring the previous notifier it sets the layout, which triggers onViewChanged to bind the
 * toolbar and call initialize. It also keeps a class-keyed object map and offers static intent
 * builders for a Context or a Fragment.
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

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MigrationAttentionActivity_
    extends MigrationAttentionActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifies the registered listener, this activity, after every setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * getBean returns null for any class never stored with putBean.
     */
    private final Map<Class<?>, Object> beans_ = (new HashMap<Class<?>, Object>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must happen while this notifier is current, so the swap precedes
        // init_ and super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier before setContentView keeps later registrations off this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_migration_attention);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type surfaces as ClassCastException where the result
        // is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change rebinds mToolbar and calls initialize again.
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

    public static MigrationAttentionActivity_.IntentBuilder_ intent(Context context) {
        return new MigrationAttentionActivity_.IntentBuilder_(context);
    }

    public static MigrationAttentionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MigrationAttentionActivity_.IntentBuilder_(fragment);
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
        // Null when the layout lacks R.id.toolbar; initialize then receives null.
        mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        initialize();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MigrationAttentionActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MigrationAttentionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), MigrationAttentionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first, then an Activity context with options. Otherwise a plain start that
            // ignores requestCode.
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
