/*
 * Sends analytics events to Firebase Analytics and writes each one to the debug log.
 */
package jp.co.velbemex.android.utillib.appsetting;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.velbemex.android.utillib.LogUtil;

public class StatUtil {
    /**
     * Logs a screen view as an event named screen, with the screen name as its only parameter.
     */
    public static void sendScreenView(Context context, String screenName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screenName", screenName);
        firebaseAnalytics.logEvent("screen", bundle);
        LogUtil.logDebug("[Google Analytics] ScreenName: " + screenName);
    }

    /**
     * The category becomes the event name and is not sent as a parameter; action and label go in
     * the bundle.
     */
    public static void sendEvent(Context context, String category, String label, String action) {
        LogUtil.logDebug("[Google Analytics] Category: " + category
                + ", Label: " + label + ", Action: " + action);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("label", label);
        firebaseAnalytics.logEvent(category, bundle);
    }
}
