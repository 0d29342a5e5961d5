/*
 * Border choices for an event label, each with a numeric code and a string resource;
 * DummyEventLabelView outlines in the setting's color for COLOR, draws no outline for NONE, and
 * uses blue2 for GROUP.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import jp.co.velbemex.android.elenote2.R;

public enum EventLabelBorderType {
    NONE(0, R.string.text_event_label_setting_none_border),
    GROUP(1, R.string.text_event_label_setting_group),
    COLOR(2, R.string.text_event_label_setting_color);

    private int textRes;
    /**
     * Fixed code 0 to 2 returned by getValue, set apart from the ordinal.
     */
    private int value;

    private EventLabelBorderType(int value, int textRes) {
        this.value = value;
        this.textRes = textRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getValue() {
        return value;
    }
}
