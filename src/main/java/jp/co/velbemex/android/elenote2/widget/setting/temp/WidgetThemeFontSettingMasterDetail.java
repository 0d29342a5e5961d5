package jp.co.velbemex.android.elenote2.widget.setting.temp;

public class WidgetThemeFontSettingMasterDetail {

    // イベント色
    public String event_font_color_allday;
    public String event_font_color_not_allday;
    public String event_font_color_holiday;
    /**
     * The int type fields start at 0 and their String counterparts at null until assigned.
     */
    public int event_font_color_type_allday;
    public int event_font_color_type_not_allday;
    public int event_font_color_type_holiday;
    // イベントラベル
    public String event_label_background_color_allday;
    public String event_label_background_color_not_allday;
    public String event_label_background_color_holiday;
    public int event_label_background_type_allday;
    public int event_label_background_type_not_allday;
    public int event_label_background_type_holiday;

    public String event_label_border_bolor_allday;
    public String event_label_border_bolor_not_allday;
    public String event_label_border_bolor_holiday;
    public int event_label_border_type_allday;
    public int event_label_border_type_not_allday;
    public int event_label_border_type_holiday;

    public int event_label_type_allday;
    public int event_label_type_not_allday;
    public int event_label_type_holiday;

    public String daily_event_font_color_allday;
    public String daily_event_font_color_not_allday;
    public String daily_event_font_color_holiday;

    public String todo_font_color_allday;

}
