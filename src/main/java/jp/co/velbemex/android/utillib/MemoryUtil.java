/*
 * Builds a multi-line text report of system memory, taken from ActivityManager, and of this
 * process's own memory use.
 */
package jp.co.velbemex.android.utillib;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

/**
 * メモリ情報取得の汎用クラスです。
 *
 */
public class MemoryUtil {

	/**
	 * メモリ情報を文字列化します。
	 *
	 * @param context Context
	 * @return メモリ情報
	 */
	public static String getFreeMemory(Context context) {
		String rv = "";

		// Javaアプリに割り当てられる最大メモリサイズを取得 (MB)
		long heapMaxSize = Runtime.getRuntime().maxMemory() / 1024 / 1024;

		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);

		// 現在のプロセスの使用メモリ情報を取得
        final Debug.MemoryInfo[] memInfoArray = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});

		// availMem and threshold are in bytes and the per-process figures are in kilobytes; each
		// entry ends with a newline.
		rv += "利用可能なメモリーサイズ:" + mi.availMem;
		rv += "\n";
		rv += "メモリ不足かどうかのしきい値(B):" + mi.threshold;
		rv += "\n";
		rv += "システムがメモリ不足と判断しているか:" + mi.lowMemory;
		rv += "\n";

		rv += "使用中のメモリーサイズ(KB):" + memInfoArray[0].getTotalPrivateDirty();
		rv += "\n";
		rv += "プロセスの使用メモリ合計サイズ(KB):" + memInfoArray[0].getTotalPss();
		rv += "\n";
		rv += "共有メモリーの使用合計サイズ(KB):" + memInfoArray[0].getTotalSharedDirty();
		rv += "\n";


		return rv;

	}
}
