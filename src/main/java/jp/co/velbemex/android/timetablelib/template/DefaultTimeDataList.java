/*
 * Holds the defaultTime list that Jackson fills in TemplateUtil's default frame loader.
 */
package jp.co.velbemex.android.timetablelib.template;

import java.util.List;

public class DefaultTimeDataList {

    List<TimeData> defaultTime;

    public List<TimeData> getDefaultTime() {
        return defaultTime;
    }
}
