/*
 * Sends the app's widget-refresh broadcast, whose action is the package name plus
 * ".action.WIDGET_UPDATE_ALL".
 */
package jp.co.velbemex.android.utillib;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class BroadcastUtil {
	public static final void sendWidgetUpdateBroadcast(Context context) {
		Intent intent = new Intent();
		intent.setAction(context.getPackageName() + ".action.WIDGET_UPDATE_ALL");
		if (Build.VERSION.SDK_INT >= 4) {
			// Limits delivery to receivers in this app's own package.
			intent.setPackage(context.getPackageName());
		}
		// include background receivers
		intent.setFlags(0x01000000);
		LogUtil.logDebug("sendWidgetUpdateBroadcast called");
		context.sendBroadcast(intent);
	}	
}
