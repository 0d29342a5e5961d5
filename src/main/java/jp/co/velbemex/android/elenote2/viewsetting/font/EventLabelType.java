/*
 * Lists the ways an event label can be drawn. Each constant pairs a stored int value, which is
 * what gets written to Realm, with a display string. The detail dialog offers every constant
 * except the last and maps choices by declaration order.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import jp.co.velbemex.android.elenote2.R;

public enum EventLabelType {
    WHOLE(0, R.string.text_event_label_setting_show_type_whole),
    LABEL(1, R.string.text_event_label_setting_show_type_label),
    SQUARE_DOT(2, R.string.text_event_label_setting_show_type_square_dot),
    CIRCLE_DOT(3, R.string.text_event_label_setting_show_type_circle_dot),
    /**
     * As the last constant, this one is left out of the detail dialog's display-type list.
     */
    TODO(4, R.string.text_event_label_todo)
    ;
    private int textRes;
    private int value;

    EventLabelType(int value, int textRes) {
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
