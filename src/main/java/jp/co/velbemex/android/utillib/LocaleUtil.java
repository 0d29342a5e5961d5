/*
 * Checks whether the default locale is exactly Japanese, and turns that into a JSON key suffix:
 * empty for Japanese, "_en" for everything else.
 */
package jp.co.velbemex.android.utillib;

import java.util.Locale;

/**
 * ロケール情報操作の汎用クラスです。
 *
 */
public class LocaleUtil {

	/**
	 * 日本語環境かどうかを示す値を返します。
	 *
	 * @return true：日本語環境、false：日本語環境以外
	 */
	public final static boolean isJapanese() {
		// Both checks use exact equality, so the default must be ja_JP or plain ja; any other
		// region, such as ja_US, gives false.
		if(Locale.JAPAN.equals(Locale.getDefault()) || Locale.JAPANESE.equals(Locale.getDefault()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

    /**
     * json のプレフィックスを返します。
     *
     * @return 日本語環境の場合は空文字、それ以外の場合はアンダーバー（_）＋enを返します。
     */
    public final static String getJsonPrefix() {
        String jsonPrefix = "";
        if (!LocaleUtil.isJapanese()){
            jsonPrefix = "_en";
        }
        return jsonPrefix;
    }
}
