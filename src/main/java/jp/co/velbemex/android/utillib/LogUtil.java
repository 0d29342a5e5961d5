/*
 * A static logging facade in which every log call funnels into outputLog. outputLog puts the
 * caller's class, method and line in front of the text, sends the text or the exception to
 * Firebase Crashlytics, and writes to logcat under a shared tag only when logging is on. Whether
 * logging starts on is read once at class load from a DEBUG field, found by reflection in the
 * first of several app BuildConfig classes that exists. The flag and the tag are static and shared
 * by all callers, and setShowLog changes them for every later call.
 */
package jp.co.velbemex.android.utillib;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

/**
 * ログ出力処理の汎用クラスです。
 *
 */
public class LogUtil {
	/** ログを出力するかどうか */
	private static boolean mIsShowLog = (boolean) getBuildConfigValue("DEBUG");
	/** ログタグ */
	private static String TAG = "LogUtil";



	/**
	 * アプリのビルドフラグを返します。
	 *
	 * @param name フラグ名称
	 * @return フラグ値
	 */
	public static Object getBuildConfigValue(String name) {
	    // The candidates are tried in order, and the first class that exists with a public field
	    // of this name wins; each failure is swallowed and the next candidate is tried.
	    try {
	        /** アプリ別のBuildConfigがあるので、取得できるものをとってくる */
	        return getBuildConfigValue("jp.co.velbemex.android.ausmart.elenote" + ".BuildConfig", name);
	    } catch (ClassNotFoundException e) {} catch (NoSuchFieldException e) {} catch (IllegalAccessException e) {}
	    try {
	        /** アプリ別のBuildConfigがあるので、取得できるものをとってくる */
	        return getBuildConfigValue("com.mobiroo.n.velbemex.elenote" + ".BuildConfig", name);
	    } catch (ClassNotFoundException e) {} catch (NoSuchFieldException e) {} catch (IllegalAccessException e) {}
	    try {
	        /** アプリ別のBuildConfigがあるので、取得できるものをとってくる */
	        return getBuildConfigValue("jp.co.velbemex.android.elenote2" + ".BuildConfig", name);
	    } catch (ClassNotFoundException e) {} catch (NoSuchFieldException e) {} catch (IllegalAccessException e) {}
	    try {
	        /** アプリ別のBuildConfigがあるので、取得できるものをとってくる */
	        return getBuildConfigValue("jp.co.velbemex.android.charis" + ".BuildConfig", name);
	    } catch (ClassNotFoundException e) {} catch (NoSuchFieldException e) {} catch (IllegalAccessException e) {}
	    try {
	        /** アプリ別のBuildConfigがあるので、取得できるものをとってくる */
	        return getBuildConfigValue("com.mobiroo.n.velbemex.charis" + ".BuildConfig", name);
	    } catch (ClassNotFoundException e) {} catch (NoSuchFieldException e) {} catch (IllegalAccessException e) {}
	    // This is reached only when no candidate matched, so an unknown flag name reads as false
	    // instead of failing.
	    return false;
	}

	/**
	 * アプリのビルドフラグを返します。
	 *
	 * @param className ビルドフラグクラス名
	 * @param name フラグ名称
	 * @return フラグ値
	 * @throws NoSuchFieldException
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 */
	public static Object getBuildConfigValue(String className, String name) throws NoSuchFieldException, ClassNotFoundException, IllegalAccessException {
	    Class<?> clazz = Class.forName(className);
	    Field field = clazz.getField(name);
	    // A null receiver works because BuildConfig fields are static; a missing class or field
	    // comes out as one of the declared checked exceptions.
	    return field.get(null);
	}

	/**
	 * ログを出力する場合はtrueを返します。
	 *
	 * @return true：ログを出力する、false：ログを出力しない
	 */
	public static boolean isShowLog() {
		return mIsShowLog;
	}

	/**
	 * ログの出力設定を更新します。
	 *
	 * @param tag デバッグ用タグ
	 * @param isShowLog ログを出力する場合：true、出力しない場合：false
	 */
	public static void setShowLog(String tag, boolean isShowLog) {
		// Both fields are static, so the new tag and switch apply to every caller from this point
		// on.
		TAG = tag;
		mIsShowLog = isShowLog;
	}



	/**
	 * デバッグログを出力します。
	 */
	public static void logDebug(){
		outputLog(Log.DEBUG, null, null);
	}

	/**
	 * デバッグログを出力します。
	 *
	 * @param message デバッグ文字列
	 */
	public static void logDebug(String message){
		outputLog(Log.DEBUG, message, null);
	}

	/**
	 * デバッグログを出力します。
	 *
	 * @param e デバッグ対象の投げられた例外
	 */
	public static void logDebug(Throwable e){
		outputLog(Log.DEBUG, null, e);
	}

	/**
	 * デバッグログを出力します。
	 *
	 * @param message デバッグ文字列
	 * @param e デバッグ対象の投げられた例外
	 */
	public static void logDebug(String message, Throwable e){
		outputLog(Log.DEBUG, message, e);
	}

	/**
	 * 情報ログを出力します。
	 */
	public static void logInfo(){
		outputLog(Log.INFO, null, null);
	}

	/**
	 * 情報ログを出力します。
	 *
	 * @param message 情報文字列
	 */
	public static void logInfo(String message){
		outputLog(Log.INFO, message, null);
	}

	/**
	 * 情報ログを出力します。
	 *
	 * @param message 情報文字列
	 * @param e 情報対象の投げられた例外
	 */
	public static void logInfo(String message, Throwable e){
		outputLog(Log.INFO, message, e);
	}

	/**
	 * エラーログを出力します。
	 */
	public static void logError(){
		outputLog(Log.ERROR, null, null);
	}

	/**
	 * エラーログを出力します。
	 *
	 * @param message エラー文字列
	 */
	public static void logError(String message){
		outputLog(Log.ERROR, message, null);
	}

	/**
	 * エラーログを出力します。
	 *
	 * @param message エラー文字列
	 * @param e 投げられた例外
	 */
	public static void logError(String message, Throwable e){
		outputLog(Log.ERROR, message, e);
	}

	/**
	 * ログを出力します。
	 *
	 * @param priority Log.DEBUG,Log.INFO,Log.ERROR
	 * @param message デバッグ／エラー文字列
	 * @param e 投げられた例外
	 */
	private static void outputLog(int priority, String message, Throwable e) {
		String appendInfo = "";

		// The caller prefix is always there, and the message, when given, follows it, e.g.
		// "Foo#bar:10>> saved".
		if(message == null) {
			appendInfo = getStackTraceInfo();
		} else {
			appendInfo = getStackTraceInfo() + message;
		}

        // Crashlytics gets output whatever mIsShowLog says; when an exception is given, only the
        // exception is recorded there and the prefixed text is not sent.
        if(e == null) {
           FirebaseCrashlytics.getInstance().log(appendInfo);
        } else {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

		// Only the logcat output is switched off by the flag.
		if(!mIsShowLog) return;

		switch(priority){
		case android.util.Log.DEBUG:
			if(e == null){
				android.util.Log.d(TAG, appendInfo);
			} else {
				android.util.Log.d(TAG, appendInfo, e);
			}
			break;

		case android.util.Log.INFO:
			if(e == null){
				android.util.Log.i(TAG, appendInfo);
			} else {
				android.util.Log.i(TAG, appendInfo, e);
			}
			break;

		case android.util.Log.ERROR:
			if(e == null){
				android.util.Log.e(TAG, appendInfo);
			} else {
				android.util.Log.e(TAG, appendInfo, e);
			}
			break;

		default:
			// 何もしない
			break;
		}
	}

	/**
	 * スタックトレース文字列を取得します。
	 *
	 * @param e デバッグ対象の投げられた例外
	 */
	public static String toStackTraceStr(Exception e) {
	    // Writes the full trace, causes included, into a string; pw.flush makes sure everything
	    // written has reached sw before it is read.
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	    e.printStackTrace(pw);
	    pw.flush();
	    return sw.toString();
	}

	/**
	 * スタックトレース情報を取得します。
	 *
	 * @return スタックトレース情報
	 */
	private static String getStackTraceInfo(){
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		StackTraceElement ste = stack[Math.min(5, stack.length - 1)];
		String className = ste.getClassName();
		int idx = className.lastIndexOf(".");
		String info = className.substring(idx + 1) + "#" + ste.getMethodName() + ":" + ste.getLineNumber() + ">> ";
		return info;
	}

}
