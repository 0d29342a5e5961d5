/*
 * Realm model for one stamp record, keyed by the primary key id. It holds a file path relative to
 * the stamp image folder and creation and update times as long values. The constructor defaults
 * the path to an empty string and both times to 0. Each public getter and setter goes through its
 * realmGet$ or realmSet$ accessor instead of touching the field directly.
 */
package jp.co.velbemex.android.elenote2.diary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_velbemex_android_elenote2_diary_StampDataRealmProxyInterface;

import java.io.Serializable;

/**
 * スタンプテーブル クラス
 */
public class StampData extends RealmObject implements Serializable,
        jp_co_velbemex_android_elenote2_diary_StampDataRealmProxyInterface {

	/** スタンプID */
	@PrimaryKey
    private long id;

	/** スタンプ画像ファイルフォルダからの相対パス */
	private String filePath;

	/** 登録日時 */
	private long createDateTime;

	/** 更新日時 */
	private long updateDateTime;

	/**
	 * コンストラクタ
	 */
	public StampData() {
		super();
		// When the instance is a Realm proxy subclass, its object context is injected before any
		// setter below runs.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}

		// 初期化
		this.setFilePath("");
		// 0 means the time has not been assigned by this constructor.
		this.setCreateDateTime(0L);
		this.setUpdateDateTime(0L);
	}

	/**
	 * @return id
	 */
	public long getId() {
	    // Routing through the accessor lets a Realm-managed proxy supply the stored value instead
	    // of the plain field.
	    return realmGet$id();
	}
	
	/**
	 * @param id セットする id
	 */
	public void setId(long id) {
	    realmSet$id(id);
	}

	/**
	 * @return filePath
	 */
	public String getFilePath() {
	    return realmGet$filePath();
	}

	/**
	 * @param filePath セットする filePath
	 */
	public void setFilePath(String filePath) {
	    realmSet$filePath(filePath);
	}

	/**
	 * @return createDateTime
	 */
	public long getCreateDateTime() {
	    return realmGet$createDateTime();
	}

	/**
	 * @param createDateTime セットする createDateTime
	 */
	public void setCreateDateTime(long createDateTime) {
	    realmSet$createDateTime(createDateTime);
	}

	/**
	 * @return updateDateTime
	 */
	public long getUpdateDateTime() {
	    return realmGet$updateDateTime();
	}

	/**
	 * @param updateDateTime セットする updateDateTime
	 */
	public void setUpdateDateTime(long updateDateTime) {
	    realmSet$updateDateTime(updateDateTime);
	}

    //============= アクセサ ===================//
    public long realmGet$id() {
        // Plain field access, used when the object is not managed by Realm.
        return this.id;
    }
    public void realmSet$id(long value) {
        this.id = value;
    }
    public String realmGet$filePath() {
        return this.filePath;
    }
    public void realmSet$filePath(String value) {
        this.filePath = value;
    }
    public long realmGet$createDateTime() {
        return this.createDateTime;
    }
    public void realmSet$createDateTime(long value) {
        this.createDateTime = value;
    }
    public long realmGet$updateDateTime() {
        return this.updateDateTime;
    }
    public void realmSet$updateDateTime(long value) {
        this.updateDateTime = value;
    }
    //============= アクセサ　ここまで ==========//
}
