/*
 * Holds one search hit of any memo kind. memoType says which of the five record fields is filled,
 * and the loader sets only that matching field, so the others stay null. The adapter reads
 * memoType as the row's view type and flips isChecked when the row is tapped in edit mode.
 */
package jp.co.velbemex.android.elenote2.search.memo;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;

public class SearchMemoDetail {
	/**
	 * Uses the loader's codes: 0 text, 1 photo, 3 voice, 4 to-do, 5 handwrite. It selects which
	 * getter the adapter reads when binding.
	 */
	private int memoType;
	/**
	 * Selection flag for edit mode. It starts false, and the adapter resets it to false when edit
	 * mode ends.
	 */
	private boolean isChecked = false;

	public HandwriteMemoRealmData getHandwriteMemoRealmData() {
		return handwriteMemoRealmData;
	}

	public void setHandwriteMemoRealmData(
			HandwriteMemoRealmData handwriteMemoRealmData) {
		this.handwriteMemoRealmData = handwriteMemoRealmData;
	}

	/**
	 * Only the field that matches memoType is set by the loader. Reading any other getter returns
	 * null.
	 */
	private TextMemoRealmData textMemoRealmData = null;
	private PhotoMemoRealmData photoMemoRealmData = null;
	private VoiceMemo voiceMemoRealmData = null;
	private ToDoRealmData toDoRealmData = null;
	private HandwriteMemoRealmData handwriteMemoRealmData = null;


	public int getMemoType() {
		return memoType;
	}
	public void setMemoType(int memoType) {
		this.memoType = memoType;
	}
	
	public PhotoMemoRealmData getPhotoMemoRealmData() {
		return photoMemoRealmData;
	}
	public void setPhotoMemoRealmData(PhotoMemoRealmData photoMemoRealmData) {
		this.photoMemoRealmData = photoMemoRealmData;
	}
	public TextMemoRealmData getTextMemoRealmData() {
		return textMemoRealmData;
	}
	public void setTextMemoRealmData(TextMemoRealmData textMemoRealmData) {
		this.textMemoRealmData = textMemoRealmData;
	}
	
	public ToDoRealmData getToDoRealmData() {
		return toDoRealmData;
	}
	public void setToDoRealmData(ToDoRealmData toDoRealmData) {
		this.toDoRealmData = toDoRealmData;
	}
	public VoiceMemo getVoiceMemoRealmData() {
		return voiceMemoRealmData;
	}
	public void setVoiceMemoRealmData(VoiceMemo voiceMemoRealmData) {
		this.voiceMemoRealmData = voiceMemoRealmData;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
