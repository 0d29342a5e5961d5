/*
 * Loads a typeface from a file path, falling back to the default typeface when loading throws for
 * any reason, such as a missing file.
 */
package jp.co.velbemex.android.utillib;

import android.graphics.Typeface;

/**
 * フォント表示時の取扱用クラスです。
 *
 */
public class TypefaceUtils {

	/**
	 * フォントファイルからフォントを取得して返します。
	 *
	 * @param path フォントファイルパス
	 * @return 指定したフォントファイルからフォントインスタンス
	 */
	public final static Typeface createFromFile(String path) {

		Typeface font = Typeface.DEFAULT;
		try {
			font = Typeface.createFromFile(path);
		} catch (Exception ex) {
			//無視
		}
		return font;
	}

}
