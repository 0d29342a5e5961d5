/*
 * Text color choices for an event label, with numeric codes and string resources;
 * DummyEventLabelView colors the text blue2 for GROUP and uses the setting's own text color for
 * COLOR.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import jp.co.velbemex.android.elenote2.R;

public enum EventLabelColorType {
    GROUP(0, R.string.text_event_label_setting_group),
    COLOR(1,R.string.text_event_label_setting_color);

    private int textRes;
    /**
     * Code returned by getValue: 0 for GROUP and 1 for COLOR.
     */
    private int value;

    private EventLabelColorType(int value, int textRes) {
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
