/*
 * Base for automatic check tasks: subclasses implement doCheck and set mIsCompleted when finished.
 */
package jp.co.velbemex.android.elenote2.autocheck.task;


public abstract class AbstCheckTask {

    protected boolean mIsCompleted;

    public abstract void doCheck();

    public abstract boolean isFailedToCancel();

    public boolean isCompleted() {
        return mIsCompleted;
    }
}
