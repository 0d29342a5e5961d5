/*
 * Realm-persisted record for a handwriting icon, keyed by a unique long id, holding a file URI
 * string, creation and update timestamps, a preset flag and the id of the tab it belongs to.
 * Beyond plain getters and setters, the only logic is that the constructor starts isPreset as
 * false.
 */
package jp.co.velbemex.android.handwritelib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HandwriteIconData extends RealmObject {

	/**
	 * The primary key must be unique among stored icons; nothing here assigns it, so callers set
	 * it.
	 */
	@PrimaryKey
	private long id;

	private String fileUri;
	private long createdDate;
	private long updateDate;
	private boolean isPreset;
	private long tabId;

	public HandwriteIconData() {
		super();
		isPreset = false;
	}

	public boolean isPreset() {
		return isPreset;
	}

	public void setIsPreset(boolean isPreset) {
		this.isPreset = isPreset;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getFileUri() {
		return fileUri;
	}

	public void setFileUri(String fileUri) {
		this.fileUri = fileUri;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public long getTabId() {
		return tabId;
	}

	public void setTabId(long tabId) {
		this.tabId = tabId;
	}

}
