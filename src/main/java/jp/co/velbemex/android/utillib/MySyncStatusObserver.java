package jp.co.velbemex.android.utillib;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.SyncStatusObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Watches the sync state of the given accounts for one authority. Reports onSyncsStarted when the
 * first account starts syncing and onSyncsFinished once every started sync has ended, then stops
 * listening. Callbacks run on the main thread.
 */
public class MySyncStatusObserver implements SyncStatusObserver {

    public interface Callback {
        void onSyncsStarted();

        void onSyncsFinished();
    }

    private final List<Account> mAccounts;
    private final String mAuthority;
    private final Callback mCallback;
    private final Set<Account> mActive = new HashSet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Object mProviderHandle;
    private boolean mStarted;
    private boolean mFinished;

    public MySyncStatusObserver(Account[] accounts, String authority, Callback callback) {
        mAccounts = Arrays.asList(accounts);
        mAuthority = authority;
        mCallback = callback;
    }

    /** The handle from ContentResolver.addStatusChangeListener, removed when syncing finishes. */
    public void setProviderHandle(Object providerHandle) {
        mProviderHandle = providerHandle;
    }

    @Override
    public synchronized void onStatusChanged(int which) {
        if (mFinished) {
            return;
        }
        for (Account account : mAccounts) {
            boolean busy = ContentResolver.isSyncPending(account, mAuthority)
                    || ContentResolver.isSyncActive(account, mAuthority);
            if (busy) {
                mActive.add(account);
            } else {
                mActive.remove(account);
            }
        }
        if (!mStarted && !mActive.isEmpty()) {
            mStarted = true;
            mHandler.post(mCallback::onSyncsStarted);
        } else if (mStarted && mActive.isEmpty()) {
            mFinished = true;
            if (mProviderHandle != null) {
                ContentResolver.removeStatusChangeListener(mProviderHandle);
            }
            mHandler.post(mCallback::onSyncsFinished);
        }
    }
}
