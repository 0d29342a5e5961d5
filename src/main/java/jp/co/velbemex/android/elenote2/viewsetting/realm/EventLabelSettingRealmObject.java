/*
 * Describes how event labels are drawn and stores that description in Realm under a long id. It
 * holds text, background and border colors; label, background, border and color type codes; a
 * template name; and an editable flag. The full constructor fills every field at once, while the
 * empty one is the one Realm uses. The three colors are kept as long, but both the constructor and
 * the setters take them as int, so each value goes through Java's int-to-long widening.
 */
package jp.co.velbemex.android.elenote2.viewsetting.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * イベントラベル設定
 *
 */
public class EventLabelSettingRealmObject extends RealmObject{

    @PrimaryKey
    private long id;

    /** イベントテキストの色 */
    private long eventTextColor;

    /** イベントラベルの種別 */
    private int eventLabelType;

    /** イベントラベルの背景種別 */
    private int eventLabelBackgroundType;

    /** イベントラベルの枠種別 */
    private int eventLabelBorderType;

    /** イベントラベルの色種別 */
    private int eventLabelColorType;

    /** イベントラベルの背景色 */
    private long backgroundColor;

    /** イベントラベルの枠の色 */
    private long borderColor;

    /** テンプレート名 */
    private String templateName;

    /** 編集可否 */
    private boolean isEditable;

    /**
     * Leaves every field at its Java default: id, colors and type codes are 0, templateName is
     * null and isEditable is false.
     */
    public EventLabelSettingRealmObject() {}

    /**
     * コンストラクタ
     * @param id ID
     * @param eventTextColor イベントテキストの色
     * @param eventLabelType イベントラベルの種別
     * @param eventLabelBackgroundType イベントラベルの背景種別
     * @param eventLabelBorderType イベントラベルの枠種別
     * @param eventLabelColorType イベントラベルの色種別
     * @param backgroundColor イベントラベルの背景色
     * @param borderColor イベントラベルの枠の色
     * @param templateName テンプレート名
     * @param isEditable 編集可否
     */
    public EventLabelSettingRealmObject(long id, int eventTextColor, int eventLabelType, int eventLabelBackgroundType,
                                        int eventLabelBorderType, int eventLabelColorType, int backgroundColor,
                                        int borderColor, String templateName, boolean isEditable) {
        this.id = id;
        // The int argument widens to long with its sign kept. For example, the int -16777216,
        // whose bit pattern is 0xFF000000, is stored as -16777216, not as 4278190080.
        this.eventTextColor = eventTextColor;
        this.eventLabelType = eventLabelType;
        this.eventLabelBackgroundType = eventLabelBackgroundType;
        this.eventLabelBorderType = eventLabelBorderType;
        this.eventLabelColorType = eventLabelColorType;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.templateName = templateName;
        this.isEditable = isEditable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Any value set through this class came in as an int, so it can be narrowed back to an int
     * without loss.
     */
    public long getEventTextColor() {
        return eventTextColor;
    }

    public void setEventTextColor(int eventTextColor) {
        this.eventTextColor = eventTextColor;
    }

    public int getEventLabelType() {
        return eventLabelType;
    }

    public void setEventLabelType(int eventLabelType) {
        this.eventLabelType = eventLabelType;
    }

    public int getEventLabelBackgroundType() {
        return eventLabelBackgroundType;
    }

    public void setEventLabelBackgroundType(int eventLabelBackgroundType) {
        this.eventLabelBackgroundType = eventLabelBackgroundType;
    }

    public int getEventLabelBorderType() {
        return eventLabelBorderType;
    }

    public void setEventLabelBorderType(int eventLabelBorderType) {
        this.eventLabelBorderType = eventLabelBorderType;
    }

    public int getEventLabelColorType() {
        return eventLabelColorType;
    }

    public void setEventLabelColorType(int eventLabelColorType) {
        this.eventLabelColorType = eventLabelColorType;
    }

    public long getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Takes an int like the other color setters, so a value passed here is stored exactly as the
     * same argument to the constructor would be.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public long getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * templateName may be null, as it is after the empty constructor runs.
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
