/*
 * Holds how one event label is drawn and moves that description between stored forms. The
 * constructors fill it from the calendar font setting, one of five widget configs, a label-setting
 * realm object or plain values. For the font setting and widget configs they pick a family of
 * getters by EventFontSettingType and turn stored int codes into enums by indexing values(). The
 * two writeToSetting methods store it back, with enums written as getValue() codes. At draw time
 * the color getters that take a group color return the final ARGB int, either the group color's
 * RGB under the stored alpha or 0 when the mode is NONE.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.graphics.Color;

import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;

/**
 * Every field has a setter, and clone gives an independent copy, so callers can edit a copy and
 * write it back with writeToSetting without changing the original.
 */
public class EventLabelSetting {


    public EventLabelSetting(EventFontSettingType fontSettingType, CalendarViewFontSettingRealmObject calendarViewFontSetting) {


        // Switching on a null fontSettingType throws NullPointerException before any field is set.
        switch (fontSettingType) {
            case NOT_ALLDAY:
                // Each NOT_ALLDAY field comes from its NotAllday getter; ALLDAY and HOLIDAY below
                // repeat the same pattern with their own getters.
                this.eventTextColor = calendarViewFontSetting.getEventFontColorNotAllday();                                                                          // イベント表示色
                // The stored int is used as an index into values(), so a code of 2 gives the third
                // declared constant. A code below 0, or at or past the number of constants, throws
                // ArrayIndexOutOfBoundsException.
                this.eventLabelType = EventLabelType.values()[calendarViewFontSetting.getEventLabelTypeNotAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[calendarViewFontSetting.getEventBackgroundTypeNotAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[calendarViewFontSetting.getEventBorderTypeNotAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[calendarViewFontSetting.getEventFontColorTypeNotAllday()];                         // イベントラベル文字色
                // Background and border colors are copied as raw ARGB ints; whether they show
                // depends on the background and border types, see getBackgroundColor(int) and
                // getBorderColor(int).
                this.backgroundColor = calendarViewFontSetting.getEventBackgroundColorNotAllday();                                                                      // イベント背景色
                this.borderColor = calendarViewFontSetting.getEventBorderColorNotAllday();                                                                              // イベント枠線色
                break;
            case ALLDAY:
                this.eventTextColor = calendarViewFontSetting.getEventFontColorAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[calendarViewFontSetting.getEventLabelTypeAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[calendarViewFontSetting.getEventBackgroundTypeAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[calendarViewFontSetting.getEventBorderTypeAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[calendarViewFontSetting.getEventFontColorTypeAllday()];                         // イベントラベル文字色
                this.backgroundColor = calendarViewFontSetting.getEventBackgroundColorAllday();                                                                      // イベント背景色
                this.borderColor = calendarViewFontSetting.getEventBorderColorAllday();                                                                              // イベント枠線色
                break;
            case HOLIDAY:
                this.eventTextColor = calendarViewFontSetting.getEventFontColorHoliday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[calendarViewFontSetting.getEventLabelTypeHoliday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[calendarViewFontSetting.getEventBackgroundTypeHoliday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[calendarViewFontSetting.getEventBorderTypeHoliday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[calendarViewFontSetting.getEventFontColorTypeHoliday()];                         // イベントラベル文字色
                this.backgroundColor = calendarViewFontSetting.getEventBackgroundColorHoliday();                                                                      // イベント背景色
                this.borderColor = calendarViewFontSetting.getEventBorderColorHoliday();                                                                              // イベント枠線色
                break;

            case TODO:
                this.eventTextColor = calendarViewFontSetting.getTodoFontColor();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.TODO;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                // These zeros never reach the screen, because with both types NONE,
                // getBackgroundColor(int) and getBorderColor(int) return 0 on their own.
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;

            // The DAILY_ types read their own daily font-color getters, so a daily type can hold a
            // text color different from its non-daily counterpart while the other six values stay
            // fixed.
            case DAILY_TODO:
                this.eventTextColor = calendarViewFontSetting.getDailyEventFontColorTodo();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.TODO;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
            case DAILY_ALLDAY:
                this.eventTextColor = calendarViewFontSetting.getDailyEventFontColorAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.WHOLE;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
            case DAILY_HOLIDAY:
                this.eventTextColor = calendarViewFontSetting.getDailyEventFontColorHoliday();                                                                          // イベント表示色
                this.eventLabelType =EventLabelType.WHOLE;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
            case DAILY_NOT_ALLDAY:
                this.eventTextColor = calendarViewFontSetting.getDailyEventFontColorNotAllday();                           // イベント表示色
                this.eventLabelType = EventLabelType.WHOLE;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
        }

    }



    public EventLabelSetting(EventFontSettingType fontSettingType, EventListWidgetConfig config) {
        switch (fontSettingType) {
            case NOT_ALLDAY:
                this.eventTextColor = config.getEventFontColorNotAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeNotAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeNotAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeNotAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeNotAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorNotAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorNotAllday();                                                                              // イベント枠線色
                break;
            case ALLDAY:
                this.eventTextColor = config.getEventFontColorAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorAllday();                                                                              // イベント枠線色
                break;
            case HOLIDAY:
                this.eventTextColor = config.getEventFontColorHoliday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeHoliday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeHoliday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeHoliday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeHoliday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorHoliday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorHoliday();                                                                              // イベント枠線色
                break;

            case TODO:
                this.eventTextColor = config.getTodoFontColor();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.TODO;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
        }
    }


    /**
     * Monthly widget version, with the same case set and mapping as the event-list widget
     * constructor; only the getters come from MonthlyWidgetConfig.
     */
    public EventLabelSetting(EventFontSettingType fontSettingType, MonthlyWidgetConfig config) {
        switch (fontSettingType) {
            case NOT_ALLDAY:
                this.eventTextColor = config.getEventFontColorNotAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeNotAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeNotAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeNotAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeNotAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorNotAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorNotAllday();                                                                              // イベント枠線色
                break;
            case ALLDAY:
                this.eventTextColor = config.getEventFontColorAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorAllday();                                                                              // イベント枠線色
                break;
            case HOLIDAY:
                this.eventTextColor = config.getEventFontColorHoliday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeHoliday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeHoliday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeHoliday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeHoliday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorHoliday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorHoliday();                                                                              // イベント枠線色
                break;

            case TODO:
                this.eventTextColor = config.getTodoFontColor();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.TODO;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
        }
    }


    /**
     * Today widget version with the same four cases; a DAILY_ type again leaves every field at its
     * default.
     */
    public EventLabelSetting(EventFontSettingType fontSettingType, TodayWidgetConfig config) {
        switch (fontSettingType) {
            case NOT_ALLDAY:
                this.eventTextColor = config.getEventFontColorNotAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeNotAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeNotAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeNotAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeNotAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorNotAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorNotAllday();                                                                              // イベント枠線色
                break;
            case ALLDAY:
                this.eventTextColor = config.getEventFontColorAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorAllday();                                                                              // イベント枠線色
                break;
            case HOLIDAY:
                this.eventTextColor = config.getEventFontColorHoliday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeHoliday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeHoliday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeHoliday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeHoliday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorHoliday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorHoliday();                                                                              // イベント枠線色
                break;

            case TODO:
                this.eventTextColor = config.getTodoFontColor();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.TODO;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
        }
    }

    public EventLabelSetting(EventFontSettingType fontSettingType, TodoWidgetConfig config) {
        switch (fontSettingType) {
            case TODO:
                this.eventTextColor = config.getTodoFontColor();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.TODO;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
        }
    }

    /**
     * Weekly widget version, using the same four cases and mapping as the other widget
     * constructors.
     */
    public EventLabelSetting(EventFontSettingType fontSettingType, WeeklyWidgetConfig config) {
        switch (fontSettingType) {
            case NOT_ALLDAY:
                this.eventTextColor = config.getEventFontColorNotAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeNotAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeNotAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeNotAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeNotAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorNotAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorNotAllday();                                                                              // イベント枠線色
                break;
            case ALLDAY:
                this.eventTextColor = config.getEventFontColorAllday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeAllday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeAllday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeAllday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeAllday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorAllday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorAllday();                                                                              // イベント枠線色
                break;
            case HOLIDAY:
                this.eventTextColor = config.getEventFontColorHoliday();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.values()[config.getEventLabelTypeHoliday()];                                                       // イベントラベル範囲
                this.eventLabelBackgroundType = EventLabelBackgroundType.values()[config.getEventBackgroundTypeHoliday()];        // イベントラベル背景
                this.eventLabelBorderType = EventLabelBorderType.values()[config.getEventBorderTypeHoliday()];                          // イベントラベル枠線
                this.eventLabelColorType = EventLabelColorType.values()[config.getEventFontColorTypeHoliday()];                         // イベントラベル文字色
                this.backgroundColor = config.getEventBackgroundColorHoliday();                                                                      // イベント背景色
                this.borderColor = config.getEventBorderColorHoliday();                                                                              // イベント枠線色
                break;

            case TODO:
                this.eventTextColor = config.getTodoFontColor();                                                                          // イベント表示色
                this.eventLabelType = EventLabelType.TODO;
                this.eventLabelBackgroundType = EventLabelBackgroundType.NONE;
                this.eventLabelBorderType = EventLabelBorderType.NONE;
                this.eventLabelColorType = EventLabelColorType.COLOR;
                this.backgroundColor = 0;      // イベント背景色
                this.borderColor = 0;        // イベント枠線色
                break;
        }
    }

    /**
     * Rebuilds a saved label setting and keeps its id, so the id survives a read followed by
     * writeToSetting(EventLabelSettingRealmObject). Unlike the font-setting constructors, this one
     * also fills the text.
     */
    public EventLabelSetting(EventLabelSettingRealmObject eventLabelSettingRealmObject) {

        this.settingId = eventLabelSettingRealmObject.getId();
        // The stored colors are narrowed with an int cast, since every color in this class is held
        // as a 32-bit ARGB int; the background and border colors below get the same cast.
        this.eventTextColor = (int) eventLabelSettingRealmObject.getEventTextColor();
        // Enum codes are looked up by index in values() exactly as in the other constructors, so
        // an out-of-range stored code throws ArrayIndexOutOfBoundsException.
        this.eventLabelType = EventLabelType.values()[eventLabelSettingRealmObject.getEventLabelType()];                                           // イベントラベル範囲
        this.eventLabelBackgroundType = EventLabelBackgroundType.values()[eventLabelSettingRealmObject.getEventLabelBackgroundType()];           // イベントラベル背景
        this.eventLabelBorderType = EventLabelBorderType.values()[eventLabelSettingRealmObject.getEventLabelBorderType()];                          // イベントラベル枠線
        this.eventLabelColorType = EventLabelColorType.values()[eventLabelSettingRealmObject.getEventLabelColorType()];                                // イベントラベル文字色
        this.backgroundColor = (int) eventLabelSettingRealmObject.getBackgroundColor();                                                                        // イベント背景色
        this.borderColor = (int) eventLabelSettingRealmObject.getBorderColor();                                                                                // イベント枠線色
        // The label text is kept in the realm object's template name, and writeToSetting writes it
        // back to the same field.
        this.text = eventLabelSettingRealmObject.getTemplateName();                                                                                                // イベントテキスト
    }

    /**
     * Copies each argument as given, with no checks. clone relies on this constructor because it
     * takes every field, including settingId and text.
     */
    public EventLabelSetting(
            long settingId,
            int eventTextColor,
            EventLabelType eventLabelType,
            EventLabelBackgroundType eventLabelBackgroundType,
            EventLabelBorderType eventLabelBorderType,
            EventLabelColorType eventLabelColorType,
            int backgroundColor,
            int borderColor,
            String text
    ) {
        this.settingId = settingId;
        this.eventTextColor = eventTextColor;
        this.eventLabelType = eventLabelType;
        this.eventLabelBackgroundType = eventLabelBackgroundType;
        this.eventLabelBorderType = eventLabelBorderType;
        this.eventLabelColorType = eventLabelColorType;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.text = text;
    }

    /**
     * Only the realm-object and all-values constructors or setSettingId replace -1, so every
     * instance built from a font setting or widget config carries -1.
     */
    private long settingId = -1;
    /**
     * Used as-is unless eventLabelColorType is GROUP; in that case only its alpha survives in
     * getEventTextColor(int).
     */
    private int eventTextColor;                                // イベント表示色
    private EventLabelType eventLabelType;                                      // イベントラベル範囲
    /**
     * Decides in getBackgroundColor(int) whether backgroundColor is used whole, used for its alpha
     * only (GROUP) or replaced by 0 (NONE).
     */
    private EventLabelBackgroundType eventLabelBackgroundType;       // イベントラベル背景
    /**
     * Plays the same role for borderColor in getBorderColor(int).
     */
    private EventLabelBorderType eventLabelBorderType;                         // イベントラベル枠線
    /**
     * Only GROUP changes the result of getEventTextColor(int); every other value returns
     * eventTextColor unchanged.
     */
    private EventLabelColorType eventLabelColorType;                            // イベントラベル文字色
    /**
     * ARGB int whose alpha still applies when the background type is GROUP.
     */
    private int backgroundColor;                                        // イベント背景色
    /**
     * ARGB int whose alpha still applies when the border type is GROUP.
     */
    private int borderColor;                                                // イベント枠線色
    /**
     * Filled only by the realm-object and all-values constructors or by setText; the font-setting
     * and widget constructors leave it null.
     */
    private String text;                                                       // イベントテキスト


    /**
     * Builds the copy through the all-values constructor instead of Object.clone, so no Cloneable
     * declaration is needed and no CloneNotSupportedException can arise. The enum fields are
     * shared, which is harmless because enum constants are singletons, and the String is
     * immutable. Changing the copy through its setters therefore never affects this object.
     */
    @Override
    public EventLabelSetting clone() {
        return new EventLabelSetting(
                this.settingId,
                this.eventTextColor,
                this.eventLabelType,
                this.eventLabelBackgroundType,
                this.eventLabelBorderType,
                this.eventLabelColorType,
                this.backgroundColor,
                this.borderColor,
                this.text
        );
    }


    public void writeToSetting(EventFontSettingType fontSettingType, CalendarViewFontSettingRealmObject calendarViewFontSetting) {
        // Nothing ties this instance to the type it was read with, so passing a different type
        // stores the values in that type's fields.
        switch (fontSettingType) {
            case NOT_ALLDAY:
                calendarViewFontSetting.setEventFontColorNotAllday(this.eventTextColor);             // イベント表示色
                // getValue() supplies the stored code that the constructors turn back into an enum
                // by indexing values(), so a round trip returns the same constant only when
                // getValue() equals the constant's position. An instance whose enums are null
                // throws NullPointerException here.
                calendarViewFontSetting.setEventLabelTypeNotAllday(this.eventLabelType.getValue());                     // イベントラベル範囲
                calendarViewFontSetting.setEventBackgroundTypeNotAllday(this.eventLabelBackgroundType.getValue());       // イベントラベル背景
                calendarViewFontSetting.setEventBorderTypeNotAllday(this.eventLabelBorderType.getValue());               // イベントラベル枠線
                calendarViewFontSetting.setEventFontColorTypeNotAllday(this.eventLabelColorType.getValue());             // イベントラベル文字色
                calendarViewFontSetting.setEventBackgroundColorNotAllday(this.backgroundColor);      // イベント背景色
                calendarViewFontSetting.setEventBorderColorNotAllday(this.borderColor);  // イベント枠線色
                break;

            case ALLDAY:
                calendarViewFontSetting.setEventFontColorAllday(this.eventTextColor);             // イベント表示色
                calendarViewFontSetting.setEventLabelTypeAllday(this.eventLabelType.getValue());                     // イベントラベル範囲
                calendarViewFontSetting.setEventBackgroundTypeAllday(this.eventLabelBackgroundType.getValue());       // イベントラベル背景
                calendarViewFontSetting.setEventBorderTypeAllday(this.eventLabelBorderType.getValue());               // イベントラベル枠線
                calendarViewFontSetting.setEventFontColorTypeAllday(this.eventLabelColorType.getValue());             // イベントラベル文字色
                calendarViewFontSetting.setEventBackgroundColorAllday(this.backgroundColor);      // イベント背景色
                calendarViewFontSetting.setEventBorderColorAllday(this.borderColor);  // イベント枠線色
                break;
            case HOLIDAY:
                calendarViewFontSetting.setEventFontColorHoliday(this.eventTextColor);             // イベント表示色
                calendarViewFontSetting.setEventLabelTypeHoliday(this.eventLabelType.getValue());                     // イベントラベル範囲
                calendarViewFontSetting.setEventBackgroundTypeHoliday(this.eventLabelBackgroundType.getValue());       // イベントラベル背景
                calendarViewFontSetting.setEventBorderTypeHoliday(this.eventLabelBorderType.getValue());               // イベントラベル枠線
                calendarViewFontSetting.setEventFontColorTypeHoliday(this.eventLabelColorType.getValue());             // イベントラベル文字色
                calendarViewFontSetting.setEventBackgroundColorHoliday(this.backgroundColor);      // イベント背景色
                calendarViewFontSetting.setEventBorderColorHoliday(this.borderColor);  // イベント枠線色
                break;

            case TODO:
                calendarViewFontSetting.setTodoFontColor(this.eventTextColor);
                break;

            // Each daily type writes to its own daily text-color setter, so daily and non-daily
            // colors stay separate.
            case DAILY_TODO:
                calendarViewFontSetting.setDailyEventFontColorTodo(this.eventTextColor);
                break;
            case DAILY_ALLDAY:
                calendarViewFontSetting.setDailyEventFontColorAllday(this.eventTextColor);
                break;
            case DAILY_HOLIDAY:
                calendarViewFontSetting.setDailyEventFontColorHoliday(this.eventTextColor);
                break;
            case DAILY_NOT_ALLDAY:
                calendarViewFontSetting.setDailyEventFontColorNotAllday(this.eventTextColor);
                break;
        }
    }

    /**
     * Writes every field, including settingId and text, so the record holds this object's whole
     * state; an instance never given an id writes -1 as its id.
     */
    public void writeToSetting(EventLabelSettingRealmObject eventLabelSettingRealmObject) {

        eventLabelSettingRealmObject.setId(this.settingId);
        eventLabelSettingRealmObject.setEventTextColor(this.eventTextColor);
        // The enum fields must be non-null here, since getValue() is called on each.
        eventLabelSettingRealmObject.setEventLabelType(this.eventLabelType.getValue());
        eventLabelSettingRealmObject.setEventLabelBackgroundType(this.eventLabelBackgroundType.getValue());
        eventLabelSettingRealmObject.setEventLabelBorderType(this.eventLabelBorderType.getValue());
        eventLabelSettingRealmObject.setEventLabelColorType(this.eventLabelColorType.getValue());
        eventLabelSettingRealmObject.setBackgroundColor(this.backgroundColor);
        eventLabelSettingRealmObject.setBorderColor(this.borderColor);
        // The text goes into the template name field, matching what the realm-object constructor
        // reads.
        eventLabelSettingRealmObject.setTemplateName(this.text);

    }




    /**
     * Raw stored color. getEventTextColor(int) gives the color actually drawn once the group color
     * is applied.
     */
    public int getEventTextColor() {
        return eventTextColor;
    }

    /**
     * No check is made on the value; it is read by getEventTextColor(int) and written by both
     * writeToSetting methods.
     */
    public void setEventTextColor(int eventTextColor) {
        this.eventTextColor = eventTextColor;
    }

    public EventLabelType getEventLabelType() {
        return eventLabelType;
    }

    /**
     * Accepts null without a check, but a null type makes writeToSetting throw when it calls
     * getValue().
     */
    public void setEventLabelType(EventLabelType eventLabelType) {
        this.eventLabelType = eventLabelType;
    }

    public EventLabelBackgroundType getEventLabelBackgroundType() {
        return eventLabelBackgroundType;
    }

    /**
     * Changing this switches getBackgroundColor(int) between the stored color, the group-based
     * color and 0 without touching backgroundColor.
     */
    public void setEventLabelBackgroundType(EventLabelBackgroundType eventLabelBackgroundType) {
        this.eventLabelBackgroundType = eventLabelBackgroundType;
    }

    public EventLabelBorderType getEventLabelBorderType() {
        return eventLabelBorderType;
    }

    /**
     * Controls getBorderColor(int) in the same way for the border.
     */
    public void setEventLabelBorderType(EventLabelBorderType eventLabelBorderType) {
        this.eventLabelBorderType = eventLabelBorderType;
    }

    public EventLabelColorType getEventLabelColorType() {
        return eventLabelColorType;
    }

    /**
     * Only GROUP makes getEventTextColor(int) use the group color's RGB.
     */
    public void setEventLabelColorType(EventLabelColorType eventLabelColorType) {
        this.eventLabelColorType = eventLabelColorType;
    }

    /**
     * Raw stored color, not the one drawn; see getBackgroundColor(int).
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Raw stored color, not the one drawn; see getBorderColor(int).
     */
    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Stays -1 unless the realm-object or all-values constructor, or setSettingId, gave it another
     * value.
     */
    public long getSettingId() {
        return settingId;
    }

    /**
     * writeToSetting(EventLabelSettingRealmObject) copies this value into the record's id.
     */
    public void setSettingId(long settingId) {
        this.settingId = settingId;
    }

    /**
     * The text is written back only by writeToSetting(EventLabelSettingRealmObject), as the
     * template name; the calendar font writer ignores it.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }


    /**
     * Returns the background color to draw for a label whose group color is groupColor. GROUP
     * keeps the alpha of backgroundColor and takes red, green and blue from groupColor, so
     * backgroundColor 0x80FFFFFF with groupColor 0xFF3366CC gives 0x803366CC. NONE gives 0, and
     * any other type, including null, returns backgroundColor as stored.
     */
    public int getBackgroundColor(int groupColor) {

        // The type is compared by identity, which is exact for enum constants; a null type matches
        // neither branch.
        if (getEventLabelBackgroundType() == EventLabelBackgroundType.GROUP) {
            return Color.argb(
                    Color.alpha(backgroundColor),
                    Color.red(groupColor),
                    Color.green(groupColor),
                    Color.blue(groupColor)
            );
        } else if (getEventLabelBackgroundType() == EventLabelBackgroundType.NONE) {
            // 0 has alpha 0, so nothing shows whatever backgroundColor holds.
            return 0;
        }
        // Reached for the remaining background types, where groupColor is ignored and the stored
        // color is used unchanged.
        return backgroundColor;
    }

    /**
     * Text counterpart of getBackgroundColor(int), but with no NONE branch, so only GROUP changes
     * the result. With color type GROUP, eventTextColor 0xFFFFFFFF and groupColor 0x4000FF00 give
     * 0xFF00FF00, because the alpha of groupColor is dropped.
     */
    public int getEventTextColor(int groupColor) {
        if (getEventLabelColorType() == EventLabelColorType.GROUP) {
            return Color.argb(
                    Color.alpha(eventTextColor),
                    Color.red(groupColor),
                    Color.green(groupColor),
                    Color.blue(groupColor)
            );
        }
        return eventTextColor;
    }


    /**
     * Border counterpart of getBackgroundColor(int): GROUP pairs the alpha of borderColor with the
     * RGB of groupColor, NONE returns 0 and anything else returns borderColor. Under GROUP, a
     * borderColor of 0x00000000 yields a fully transparent color whatever groupColor is, since the
     * alpha comes from borderColor.
     */
    public int getBorderColor(int groupColor) {
        if (getEventLabelBorderType() == EventLabelBorderType.GROUP) {
            return Color.argb(
                    Color.alpha(borderColor),
                    Color.red(groupColor),
                    Color.green(groupColor),
                    Color.blue(groupColor)
            );
        } else if (getEventLabelBorderType() == EventLabelBorderType.NONE) {
            // A NONE border resolves to 0 even when borderColor holds a visible color.
            return 0;
        }

        return borderColor;
    }
}
