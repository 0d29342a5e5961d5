package jp.co.velbemex.android.elenote2.seal.realm;

import io.realm.RealmObject;

/** The icon given to one event. */
public class RelationIconRealmObject extends RealmObject {

    private long eventId;
    private String filePath;
    private boolean isSaveLocationGoogle;
    private IconRealmObject icon;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSaveLocationGoogle() {
        return isSaveLocationGoogle;
    }

    public void setIsSaveLocationGoogle(boolean isSaveLocationGoogle) {
        this.isSaveLocationGoogle = isSaveLocationGoogle;
    }

    public IconRealmObject getIcon() {
        return icon;
    }

    public void setIcon(IconRealmObject icon) {
        this.icon = icon;
    }
}
