/*
 * Stores one history entry of text, icon id, color and type under a unique id, together with a
 * lastUsed long; the class holds values and computes nothing.
 */
package jp.co.velbemex.android.elenote2.calendar.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventHistoryRealmObject extends RealmObject {

    private String text;
    private long iconId;
    /**
     * Boxed so the stored color can be null, which stays distinct from an int color of 0.
     */
    private Integer color;
    private int type;
    @PrimaryKey
    private long id;
    private long lastUsed;

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getIconId() {
        return iconId;
    }

    public void setIconId(long iconId) {
        this.iconId = iconId;
    }
}
