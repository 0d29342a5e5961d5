/*
 * Subclass of TemplateApplyBean that stores a context and runs the base init through init_. It
 * moves startApplyTemplate onto the androidannotations BackgroundExecutor. Instances come only
 * from the getInstance_ factories, and rebind swaps the context and runs init again. Throwables
 * from the base apply run go to the default uncaught exception handler, with the current thread.
 */
package jp.co.velbemex.android.elenote2.premium.util;

import android.content.Context;

import jp.co.velbemex.android.elenote2.premium.data.TemplateData;

import org.androidannotations.api.BackgroundExecutor;

public final class TemplateApplyBean_
    extends TemplateApplyBean
{

    private Context context_;
    private Object rootFragment_;

    private TemplateApplyBean_(Context context) {
        context_ = context;
        init_();
    }

    private TemplateApplyBean_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static TemplateApplyBean_ getInstance_(Context context) {
        return new TemplateApplyBean_(context);
    }

    public static TemplateApplyBean_ getInstance_(Context context, Object rootFragment) {
        return new TemplateApplyBean_(context, rootFragment);
    }

    private void init_() {
        // mContext is assigned before init() runs, so init sees the current context; rebind
        // repeats both steps.
        mContext = context_;
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * @param calendar_view_id 適用対象のカレンダーViewId
     */
    @Override
    public void startApplyTemplate(final TemplateData templateData, final TemplateApplyListener listener, final long calendar_view_id) {
        // The call returns at once, and the base startApplyTemplate runs on the executor's thread
        // with the same arguments.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TemplateApplyBean_.super.startApplyTemplate(templateData, listener, calendar_view_id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
