/*
 * Static read and write overloads for boolean, int, long and String values; each call fetches the
 * default shared preferences for the given context and touches one key.
 */
package jp.co.velbemex.android.utillib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences ("<package>_preferences").
 */
public class PreferenceHelper {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reading a key with a different type than it was written with throws ClassCastException
     * instead of returning the default.
     */
    public static boolean read(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int read(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long read(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String read(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void write(Context context, String key, boolean value) {
        // commit() writes to disk synchronously on the calling thread and its success flag is
        // dropped; each write makes its own editor, so several writes mean several separate
        // commits.
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void write(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void write(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static void write(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
