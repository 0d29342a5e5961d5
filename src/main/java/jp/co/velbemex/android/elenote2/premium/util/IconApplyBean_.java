/*
 * Subclass that the rest of the app obtains through getInstance_. It stores the given context,
 * copies it into mContext and then calls init, so the parent's setup order holds. Its
 * startApplyIcon override queues the parent's work on BackgroundExecutor with no delay, so the
 * caller returns at once. rebind swaps the context and reruns init, which adds another
 * OrigGsonConverter to the template each time.
 */
package jp.co.velbemex.android.elenote2.premium.util;

import android.content.Context;

import jp.co.velbemex.android.elenote2.premium.data.PremiumIconData;

import org.androidannotations.api.BackgroundExecutor;

public final class IconApplyBean_
    extends IconApplyBean
{

    private Context context_;
    private Object rootFragment_;

    private IconApplyBean_(Context context) {
        context_ = context;
        init_();
    }

    private IconApplyBean_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static IconApplyBean_ getInstance_(Context context) {
        return new IconApplyBean_(context);
    }

    public static IconApplyBean_ getInstance_(Context context, Object rootFragment) {
        return new IconApplyBean_(context, rootFragment);
    }

    private void init_() {
        mContext = context_;
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void startApplyIcon(final PremiumIconData icondata, final IconApplyListener listener, final int tabType) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    IconApplyBean_.super.startApplyIcon(icondata, listener, tabType);
                } catch (Throwable e) {
                    // Anything the parent's own catch does not handle, such as an Error or an
                    // exception thrown inside a listener callback, is passed to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
