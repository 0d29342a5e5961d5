package jp.co.velbemex.android.utillib;

/**
 * DBタイプの採番定義です。
 *
 */
public class MemoTypeMaster {
	/** テキストメモタイプ */
	public static final int MEMO_TYPE_TEXT = 0;
	/** 写真メモタイプ */
	public static final int MEMO_TYPE_PHOTO = 1;
	/** ボイスメモタイプ */
	public static final int MEMO_TYPE_VOICE = 3;
	/** ToDoメモタイプ */
	public static final int MEMO_TYPE_TODO = 4;
	/** 手書きメモタイプ */
	public static final int MEMO_TYPE_HANDWRITE = 5;
	/** 連絡先メモタイプ */
	public static final int MEMO_TYPE_CONTACT = 6;
}
