/*
 * Requests an expedited, forced calendar sync for every Google account on the device, and calls
 * GoogleCalendarSyncListener.syncFinished when it sees the sync end. How the end is detected
 * depends on the API level. From 33 it uses a MySyncStatusObserver13 built with the credential,
 * from 21 a MySyncStatusObserver registered as a sync status listener, and below 21 a broadcast
 * receiver for sync state changes. In the two older paths the watcher is registered before
 * requestSync is called.
 */
package jp.co.velbemex.android.utillib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

public class GoogleCalendarSyncUtil {
	public interface GoogleCalendarSyncListener {
		void syncFinished();
	}

	
	public static void startSync(final Context context, final GoogleCalendarSyncListener listener, GoogleAccountCredential credential) {
    	AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager.getAccountsByType("com.google");
		
		Bundle bundle = new Bundle();
		bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
		bundle.putBoolean(ContentResolver.SYNC_EXTRAS_FORCE, true);
		
		
		if (Build.VERSION.SDK_INT >= 33) {
			MySyncStatusObserver13 observer = new MySyncStatusObserver13(accounts, CalendarContract.AUTHORITY, new MySyncStatusObserver.Callback() {
	
				@Override
				public void onSyncsStarted() {
					LogUtil.logDebug("sync started");
				}
	
				@Override
				public void onSyncsFinished() {
					LogUtil.logDebug("sync finished");
					listener.syncFinished();
				}
			}, context, credential);
			
			for (Account account : accounts) {
				ContentResolver.requestSync(account, CalendarContract.AUTHORITY, bundle);
			}
	
			// Watching starts only after every sync request has been made, and this path returns
			// before reaching the older ones.
			observer.watchStart(false);
			
			return;
		} else if (Build.VERSION.SDK_INT >= 21) {
			MySyncStatusObserver observer = new MySyncStatusObserver(
					accounts
					, CalendarContract.AUTHORITY
					, new MySyncStatusObserver.Callback() {

				@Override
				public void onSyncsStarted() {
					LogUtil.logDebug("sync started");
				}

				@Override
				public void onSyncsFinished() {
					LogUtil.logDebug("sync finished");
					listener.syncFinished();
				}
			});
			// Listens for both pending and active sync state changes; the returned handle is
			// handed to the observer.
			final Object providerHandle = ContentResolver.addStatusChangeListener(
					ContentResolver.SYNC_OBSERVER_TYPE_PENDING | ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE, observer);
			
			observer.setProviderHandle(providerHandle); 
			
			for (Account account : accounts) {
				ContentResolver.requestSync(account, CalendarContract.AUTHORITY, bundle);
			}
		} else {
			String intentName = "android.intent.action.SYNC_STATE_CHANGED";
			IntentFilter filter = new IntentFilter(intentName);
			BroadcastReceiver receiver;
			
			if (Build.VERSION.SDK_INT >= 26) {
				receiver = new BroadcastReceiver() {
					@Override
					public void onReceive(final Context context, final Intent intent) {
						// Fires when a sync-state broadcast arrives with active false, then
						// unregisters itself so this receiver calls the listener only once.
						if (intent.getAction().equals("android.intent.action.SYNC_STATE_CHANGED") && !intent.getBooleanExtra("active", false)) {
							listener.syncFinished();
							context.unregisterReceiver(this);
						}
					}
				};
				context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				// With no Google accounts no sync is requested and no broadcast would arrive, so
				// the listener is called at once.
				if (accounts.length == 0) {
					listener.syncFinished();
					return;
				}
				context.registerReceiver(receiver = new BroadcastReceiver() {
					@Override
					public void onReceive(final Context context, final Intent intent) {
						if (intent.getAction().equals("android.intent.action.SYNC_STATE_CHANGED") && !intent.getBooleanExtra("active", false)) {
							listener.syncFinished();
							context.unregisterReceiver(this);
						}
					}
				}, filter);
			}
	
			for (Account account : accounts) {
				ContentResolver.requestSync(account, CalendarContract.AUTHORITY, bundle);
			}
		}
	}		
}
