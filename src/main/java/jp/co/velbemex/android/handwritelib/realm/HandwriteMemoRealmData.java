/*
 * Realm record for one handwritten memo, keyed by id. It holds the saved memo file path, the paths
 * of two PNG thumbnails, a title, creation and update times, a group id, a tag and a checked flag.
 * HandwriteMemoRealmHelper creates and updates these rows. It copies them into unmanaged instances
 * before closing the Realm.
 */
package jp.co.velbemex.android.handwritelib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HandwriteMemoRealmData extends RealmObject {
	
	@PrimaryKey
	private long id;
	
	/**
	 * The thumbnail savers look a row up by this path with findFirst, so each memo should have its
	 * own path.
	 */
	private String baseObjectPath; //フルパス
	private String lineThumbnailPath; //フルパス
	private String boxThumbnailPath; //フルパス
	
	private String title;
	/**
	 * Both times are epoch milliseconds from System.currentTimeMillis, set by the helper.
	 */
	private long createAt;
	/**
	 * Rewritten on every save; HandwriteItemViewUtil puts it in the thumbnail cache key.
	 */
	private long updateAt;
	
	private long groupId;

	private String tag;

	private boolean checked;
	
	public HandwriteMemoRealmData() {}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBaseObjectPath() {
		return this.baseObjectPath;
	}

	public void setBaseObjectPath(String baseObjectPath) {
		this.baseObjectPath = baseObjectPath;
	}

	public String getLineThumbnailPath() {
		return this.lineThumbnailPath;
	}

	public void setLineThumbnailPath(String lineThumbnailPath) {
		this.lineThumbnailPath = lineThumbnailPath;
	}
	
	public String getBoxThumbnailPath() {
		return this.boxThumbnailPath;
	}

	public void setBoxThumbnailPath(String boxThumbnailPath) {
		this.boxThumbnailPath = boxThumbnailPath;
	}

	public long getGroupId() {
		return this.groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public long getCreateAt() {
		return this.createAt;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public long getUpdateAt() {
		return this.updateAt;
	}

	public void setUpdateAt(long updateAt) {
		this.updateAt = updateAt;
	}

	public boolean isChecked() {
		return this.checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
