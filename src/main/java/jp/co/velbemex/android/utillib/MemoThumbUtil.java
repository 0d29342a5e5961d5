/*
 * Works out how many thumbnail columns fit across the screen width.
 */
package jp.co.velbemex.android.utillib;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 汎用クラスです。
 *
 */
public class MemoThumbUtil {

	/**
	 * 
	 * サムネイル数を返します。
	 */
	public static int getThumbColumn(Context context){
        float memoThumbSizeDp = context.getResources().getDimension(R.dimen.memo_thumb_width);
    	DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    	// getDimension already returns pixels, and the int cast truncates: a 1080 px wide screen
    	// with 300 px thumbnails gives 3.
    	int count = (int) ( (float)metrics.widthPixels / memoThumbSizeDp);
    	LogUtil.logDebug("column:" + count);
        return count;
	}
	
}
