/*
 * Realm record for a handwriting tab keyed by id, with a preset flag that starts as false and a
 * billing id string; it defines only plain accessors.
 */
package jp.co.velbemex.android.handwritelib.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HandwriteTabData extends RealmObject {

	@PrimaryKey
	private long id;
	private boolean isPreset;

	private String billingId;
	
	public HandwriteTabData() {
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

	public String getBillingId() {
		return billingId;
	}

	public void setBillingId(String billingId) {
		this.billingId = billingId;
	}

}
