/*
 * Realm-stored record pairing a tag string with a long id; the id is the primary key, so no two
 * stored records can share it.
 */
package jp.co.velbemex.android.utillib.tag.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * タグのデータモデル
 */
public class TagRealmData extends RealmObject {

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @PrimaryKey
    private long id;
    private String tag;
}
