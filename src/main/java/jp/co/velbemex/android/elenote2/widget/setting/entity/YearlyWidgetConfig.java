/*
 * Realm record of one yearly widget's settings, keyed by id, holding the widget id, a color, a
 * transparency and startDow; with no initializers, every number starts at 0.
 */
package jp.co.velbemex.android.elenote2.widget.setting.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YearlyWidgetConfig extends RealmObject {

    @PrimaryKey
    private long id;
    private long appwidgetId;

    private int color;
    private int transparency;
    /**
     * Stored as a bare int with no range check here, so callers decide which values are valid.
     */
    private int startDow;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppwidgetId() {
        return appwidgetId;
    }

    public void setAppwidgetId(long appwidgetId) {
        this.appwidgetId = appwidgetId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public int getStartDow() {
        return startDow;
    }

    public void setStartDow(int startDow) {
        this.startDow = startDow;
    }
}
