package jp.co.velbemex.android.utillib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * 汎用クラスです。
 *
 */
public class NotificationUtil {
	/**
	 * 通常通知チャンネル。
	 */
	public static final String CHANNEL_OTHER_NOTIFICATION = "other_notification";
	/**
	 * Events 通知チャンネル。
	 */
	public static final String CHANNEL_EVENTS_NOTIFICATION = "events_notification";


	/**
	 * android api 23以上では PendingIntent の FLAG_IMMUTABLE を、それ未満では 0 を返します。
	 */
	public static int getImmutableIntentFlag() {
		// FLAG_IMMUTABLE exists only from API 23, so older releases get 0.
		if (Build.VERSION.SDK_INT >= 23) {
			//	android api 23以上
			return PendingIntent.FLAG_IMMUTABLE;
		} else {
			return 0;
		}
	}


	/**
	 * 汎用通知を表示します。
	 *
	 * @param context
	 * @param channelID      通知チャンネルのID
	 * @param smallIcon      スモールアイコン
	 * @param bitmap         ラージアイコンのビットマップ
	 * @param title          通知タイトル
	 * @param contentText    通知内容
	 * @param contentIntent  リンクするintent
	 * @param vibrateEnabled バイブを鳴らすならtrue（API 26未満のみ）
	 * @param useSound       サウンドも有効にするならtrue（vibrateEnabledもtrueにする、API 26未満のみ）
	 */
	public static void showNotification(Context context, String channelID, int smallIcon, Bitmap bitmap, String title,
										String contentText, PendingIntent contentIntent, boolean vibrateEnabled, boolean useSound) {


		// From API 26 the channel controls sound and vibration, so vibrateEnabled and useSound are
		// ignored here. The channel must already be registered or nothing is shown.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			//Android 8.0 (API level 26) 以上
			Notification.Builder notificationBuilder = new Notification.Builder(context, channelID);
			notificationBuilder.setSmallIcon(smallIcon);
			notificationBuilder.setLargeIcon(bitmap);
			notificationBuilder.setContentTitle(title);
			notificationBuilder.setContentText(contentText);
			notificationBuilder.setContentIntent(contentIntent);
			notificationBuilder.setAutoCancel(true);

			// NotificationManagerの取得
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Notificationの生成
			android.app.Notification notification = notificationBuilder.build();
			// 通知の発出
			notificationManager.notify(0, notification);
		} else {
			//従来と同じ処理
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.setSmallIcon(smallIcon);
			builder.setLargeIcon(bitmap);
			builder.setContentTitle(title);
			builder.setContentText(contentText);
			builder.setContentIntent(contentIntent);
			builder.setAutoCancel(true);

			if (vibrateEnabled) {
				// No initial delay, then six 300 ms buzzes each followed by a 100 ms pause.
				long[] pattern = new long[]{0, 300, 100, 300, 100, 300, 100, 300, 100, 300, 100, 300, 100};
				// useSound only matters when vibrateEnabled is true, and it also turns on the
				// default lights.
				if (useSound) {
					builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
				} else {
					builder.setDefaults(Notification.DEFAULT_VIBRATE);
				}
				builder.setVibrate(pattern);
			}

			NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
			// Both branches use ID 0, so a new notification replaces the one still showing.
			notificationManager.notify(0, builder.build());
		}

	}

}
