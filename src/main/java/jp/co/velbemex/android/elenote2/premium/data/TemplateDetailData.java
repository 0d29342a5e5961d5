/*
 * Describes a template's look as read from JSON: a one-point image, font download URLs, theme and
 * toolbar colors, and nested blocks for the header, calendar, footer and menu backgrounds and for
 * event fonts. Jackson fills each nested object from the JSON object under the key of the same
 * name, and every level skips unknown keys. Colors, sizes and images are kept as raw strings and
 * settings as raw ints, with no parsing or checking in this class.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * テンプレート詳細データ.
 *
 * Json変換用
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class TemplateDetailData {

  public String onepoint_image;

  public String date_font_downloadurl;
  public String dayofweek_font_downloadurl;
  public String theme_color;
  public String theme_color_mode;
  public String toolbar_icon_color;

  /**
   * Null when the JSON omits the block, so reading a nested field needs a null check on the block
   * first.
   */
  public HeaderData header_data;
  public CalendarData calendar_data;
  public EventFontData event_font_data;
  public FooterData footer_data;
  public MenuData menu_data;


  /**
   * The nested classes are static because Jackson cannot create a non-static inner class without
   * an outer instance.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class HeaderData {
    public String background_image;
    public String background_color;
    /**
     * A missing opacity key reads as 0, which cannot be told apart from an explicit 0.
     */
    public int background_color_opacity;
    public int background_image_opacity;

  }

  /**
   * Same four fields as HeaderData; the four background classes share no base type, so a change to
   * one shape must be repeated in the others.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class CalendarData {
    public String background_image;
    public String background_color;
    public int background_color_opacity;
    public int background_image_opacity;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class FooterData {
    public String background_image;
    public String background_color;
    public int background_color_opacity;
    public int background_image_opacity;

  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class MenuData {
    public String background_image;
    public String background_color;
    public int background_color_opacity;
    public int background_image_opacity;
  }


  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class EventFontData {
    /**
     * Kept as a string; nothing in this class converts it to a number.
     */
    public String font_size;
    public String downloadurl;

    /**
     * These nine color strings are stored unparsed.
     */
    public String  date_font_color;
    public String  dow_font_color;
    public String  year_month_font_color;// 月表示：年月
    public String  dow_monthly_font_color;// 月表示：カレンダー
    public String  todo_font_color;
    public String  daily_event_font_color_allday;
    public String  daily_event_font_color_holiday;
    public String  daily_event_font_color_not_allday;
    public String  daily_todo_font_color;

    /**
     * The label, color type, background type and border type settings come in allday, holiday and
     * not_allday triples; each is a bare int with no range check, and a missing key gives 0.
     */
    public int event_label_type_allday;// 設定値；丸・四角・なし
    public int event_label_type_holiday;// 設定値；丸・四角・なし
    public int event_label_type_not_allday;// 設定値；丸・四角・なし
    public int event_font_color_type_allday;// 設定値；文字色の種類
    public int event_font_color_type_holiday;// 設定値；文字色の種類
    public int event_font_color_type_not_allday;// 設定値；文字色の種類
    /**
     * Color strings for the same three event kinds, each null when absent.
     */
    public String event_font_color_allday;
    public String event_font_color_holiday;
    public String event_font_color_not_allday;
    public int event_label_background_type_allday;// 設定値；マスク・自動・太字・透明・白
    public int event_label_background_type_holiday;// 設定値；マスク・自動・太字・透明・白
    public int event_label_background_type_not_allday;// 設定値；マスク・自動・太字・透明・白
    public String event_label_background_color_allday;
    public String event_label_background_color_holiday;
    public String event_label_background_color_not_allday;
    public int event_label_border_type_allday;// 設定値；無・薄・濃
    public int event_label_border_type_holiday;// 設定値；無・薄・濃
    public int event_label_border_type_not_allday;// 設定値；無・薄・濃
    public String event_label_border_color_allday;
    public String event_label_border_color_holiday;
    public String event_label_border_color_not_allday;

    /**
     * Stays false unless the JSON sets it to true.
     */
    public boolean event_font_bold = false;// イベントフォントを太字にする

    @Override
    public String toString() {
      // Builds a debug string by joining fields in a fixed order that differs from declaration
      // order; a field appears only if it is listed here by hand, and a null string prints as
      // 'null' inside the quotes.
      return "EventFontData{" +
          "downloadurl='" + downloadurl + '\'' +
          ", font_size='" + font_size + '\'' +
          ", event_label_type_allday=" + event_label_type_allday +
          ", event_label_type_holiday=" + event_label_type_holiday +
          ", event_label_type_not_allday=" + event_label_type_not_allday +
          ", event_font_color_type_allday=" + event_font_color_type_allday +
          ", event_font_color_type_holiday=" + event_font_color_type_holiday +
          ", event_font_color_type_not_allday=" + event_font_color_type_not_allday +
          ", event_font_color_allday='" + event_font_color_allday + '\'' +
          ", event_font_color_holiday='" + event_font_color_holiday + '\'' +
          ", event_font_color_not_allday='" + event_font_color_not_allday + '\'' +
          ", event_label_background_type_allday=" + event_label_background_type_allday +
          ", event_label_background_type_holiday=" + event_label_background_type_holiday +
          ", event_label_background_type_not_allday=" + event_label_background_type_not_allday +
          ", event_label_background_color_allday='" + event_label_background_color_allday + '\'' +
          ", event_label_background_color_holiday='" + event_label_background_color_holiday + '\'' +
          ", event_label_background_color_not_allday='" + event_label_background_color_not_allday + '\'' +
          ", event_label_border_type_allday=" + event_label_border_type_allday +
          ", event_label_border_type_holiday=" + event_label_border_type_holiday +
          ", event_label_border_type_not_allday=" + event_label_border_type_not_allday +
          ", event_label_border_color_allday='" + event_label_border_color_allday + '\'' +
          ", event_label_border_color_holiday='" + event_label_border_color_holiday + '\'' +
          ", event_label_border_color_not_allday='" + event_label_border_color_not_allday + '\'' +
          ", daily_event_font_color_allday='" + daily_event_font_color_allday + '\'' +
          ", daily_event_font_color_holiday='" + daily_event_font_color_holiday + '\'' +
          ", daily_event_font_color_not_allday='" + daily_event_font_color_not_allday + '\'' +
          ", date_font_color='" + date_font_color + '\'' +
          ", dow_font_color='" + dow_font_color + '\'' +
          ", todo_font_color='" + todo_font_color + '\'' +
          ", daily_todo_font_color='" + daily_todo_font_color + '\'' +
          '}';
    }
  }

}
