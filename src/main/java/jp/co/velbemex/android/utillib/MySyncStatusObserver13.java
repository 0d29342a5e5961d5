/*
 * Waits on a background thread until none of the given accounts has an active sync for the
 * calendar authority, then reports completion through a Handler. When a Calendar API credential
 * was given, it also compares the number of calendars the API lists with the rows the local
 * calendar provider holds for the selected account. If these differ, it watches again until they
 * match or until 30 seconds have passed since the first start. syncStartTime is shared between the
 * first call and its retries, so retries have to go through watchStart(true).
 */
package jp.co.velbemex.android.utillib;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.Calendar;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches the sync state of the given accounts and notifies the callback when syncing has finished.
 *
 */
class MySyncStatusObserver13 {
	/**
	 * Milliseconds, counted from syncStartTime, after which a calendar-count mismatch is treated
	 * as finished.
	 */
	private static final long RETRY_TIME_OUT = 30000;

	/**
	 * Enum for keeping track of the synchronization state of individual accounts.
	 */
	private enum SyncState {
		ACTIVE, FINISHED
	}

	/**
	 * Callbacks that allow this class to communicate changes in sync state.
	 */
	public interface Callback {
		void onSyncsStarted();

		void onSyncsFinished();
	}

	private final Map<Account, SyncState> mAccountSyncState = Collections.synchronizedMap(new HashMap<>());
	private final List<Account> mAccounts;
	private final String mCalendarAuthority;
	private final MySyncStatusObserver.Callback mCallback;
	/**
	 * Created on the constructing thread, so that thread needs a Looper, and every onSyncsFinished
	 * is posted to run there.
	 */
	private Handler mHandler = new Handler();
	Context mContext;
	GoogleAccountCredential mGoogleAccountCredential;
	private com.google.api.services.calendar.Calendar mService;
	long syncStartTime;

	public MySyncStatusObserver13(Account[] accounts, String calendarAuthority, MySyncStatusObserver.Callback callback, Context context, GoogleAccountCredential googleAccountCredential) {
		mContext = context;
		mAccounts = Lists.newArrayList(accounts);
		mCalendarAuthority = calendarAuthority;
		mCallback = callback;
		mGoogleAccountCredential = googleAccountCredential;

		// Without a credential, mService stays null and the finish step skips the calendar-count
		// comparison.
		if (googleAccountCredential != null) {
			//カレンダーイベントAPIを使用するためのGSuiteカレンダーサービスを起動
			// HTTPトランスポートをセットアップ
			HttpTransport mTransport = AndroidHttp.newCompatibleTransport();
			// JSONファクトリをセットアップ
			JsonFactory mJsonFactory = JacksonFactory.getDefaultInstance();

			mService = new Calendar.Builder(
					mTransport, mJsonFactory, mGoogleAccountCredential)
					.setApplicationName("Google Calendar API Android Quickstart")
					.build();
		}
		LogUtil.logDebug("init");
	}

	/**
	 * Start monitoring for synchronization completion.
	 */
	public void watchStart(final boolean retry) {
		// Retries keep the original start time, so the 30-second limit covers the whole watch and
		// not each single retry.
		if (!retry) {
			syncStartTime = System.currentTimeMillis();
		}
		LogUtil.logDebug("watchStart retry=" + retry);
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (mCallback != null) {
					if (!retry) {
						mCallback.onSyncsStarted();
					}
				}
				//同期開始まで 2秒スリープ
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					LogUtil.logDebug(e);
				}

				// Polls every 100 ms; each pass scans the accounts again, and the loop ends on the
				// first pass where no account reports an active sync.
				boolean bLoop = true;
				while (bLoop) {
					bLoop = false;
					for (Account account : mAccounts) {
						if (ContentResolver.isSyncActive(account, mCalendarAuthority)) {
							bLoop = true;
							break;
						}
					}
					//同期中のアカウントがなくなるまで100ms間隔で確認
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						LogUtil.logDebug(e);
					}
				}

				//終了後にスリープ
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					LogUtil.logDebug(e);
				}


				if (mCallback != null) {
					LogUtil.logDebug("onStatusChanged onSyncsFinished");

					if(mService == null){
						//認証情報がない場合
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								mCallback.onSyncsFinished();
							}
						});
					} else{
						try {
							// Compares the remote count from the API with the local rows for the
							// selected account in the calendar provider; equal counts are taken to
							// mean the local sync has caught up.
							int count = mService.calendarList().list().execute().getItems().size();
							ContentResolver contentResolver = mContext.getContentResolver();
							//比較用カレンダー数
							String accountName = mGoogleAccountCredential.getSelectedAccountName();
							Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
							String[] projection = new String[]{CalendarContract.Calendars.ACCOUNT_NAME};
							String where = CalendarContract.Calendars.ACCOUNT_NAME + " = ? ";
							Cursor cursor = contentResolver.query(calendarUri, projection, where, new String[]{accountName}, null);
							int localCalendarCount = cursor.getCount();
							cursor.close();
							if (count == localCalendarCount) {
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										mCallback.onSyncsFinished();
									}
								});
							} else {
								//カレンダー数が一致しない場合、30秒経過するまでは再監視し、経過後は同期完了とみなす。
								if (syncStartTime + RETRY_TIME_OUT > System.currentTimeMillis()) {
									// Starts a fresh thread with retry set to true, so
									// onSyncsStarted is not called again; for example, a mismatch
									// at 10 s retries, while one after 30 s finishes.
									watchStart(true);
								} else {
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											mCallback.onSyncsFinished();
										}
									});
								}
							}
						} catch (IOException e) {
							// On IOException the finish callback is posted without the calendar
							// count check.
							LogUtil.logDebug(e);
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									mCallback.onSyncsFinished();
								}
							});
						}
					}
				}
			}
		}).start();
	}
}
