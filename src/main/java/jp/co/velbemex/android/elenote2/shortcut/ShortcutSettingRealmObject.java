/*
 * One stored shortcut setting: which shortcut it is (index), whether it is published (checked),
 * and its place in the list (order).
 */
package jp.co.velbemex.android.elenote2.shortcut;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShortcutSettingRealmObject extends RealmObject {
    /**
     * As the primary key, index lets copyToRealmOrUpdate overwrite an existing row and lets
     * lookups find one row per shortcut.
     */
    @PrimaryKey
    private int     index;
    private boolean checked;
    private int     order;
    public ShortcutSettingRealmObject(){

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
