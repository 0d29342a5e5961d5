/*
 * Lists the kinds of event whose font can be set, each tied to a string resource for its label;
 * every DAILY variant shares the text resource of its plain counterpart.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import jp.co.velbemex.android.elenote2.R;

public enum EventFontSettingType {

    NOT_ALLDAY(R.string.text_event_label_not_allday_simple),
    ALLDAY(R.string.text_event_label_allday_simple),
    HOLIDAY(R.string.text_event_label_holiday),
    TODO(R.string.text_event_label_todo),
    DAILY_NOT_ALLDAY(R.string.text_event_label_not_allday_simple),
    DAILY_ALLDAY(R.string.text_event_label_allday_simple),
    DAILY_HOLIDAY(R.string.text_event_label_holiday),
    DAILY_TODO(R.string.text_event_label_todo);

    /**
     * String resource id returned by getTextRes; the DAILY and plain forms of a kind hold the same
     * id.
     */
    private int textRes;

    private EventFontSettingType(int textRes) {
        this.textRes = textRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
