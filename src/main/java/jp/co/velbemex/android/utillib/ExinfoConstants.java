/*
 * Key names for intent extras carrying memo ids, memo type and a selection-mode flag.
 */
package jp.co.velbemex.android.utillib;

public class ExinfoConstants {
	public static final String EXTRA_TAG_MEMOIDS = "memoIds";
	public static final String EXTRA_TAG_MEMOTYPE = "memoType";
	public static final String EXTRA_TAG_IS_EXINFO_SELECT = "is_exinfo_select_mode";
}
