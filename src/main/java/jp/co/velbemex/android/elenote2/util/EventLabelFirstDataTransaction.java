/*
 * Seeds default event label settings, then rewrites the label and text-color fields of each
 * calendar view font setting and each widget configuration to matching defaults. updateData
 * imports EventLabelSettingRealmObject rows from a bundled JSON asset in one write transaction and
 * commits it. It then calls six writers in a fixed order, and each writer queries all records of
 * its Realm class and updates every record inside a write transaction of its own. The widget
 * writers choose text colors from the record's getColor() code, while the calendar view writer
 * copies the existing event font color. RealmUtil.getInstance calls updateData when no
 * EventLabelSettingRealmObject rows exist, so the Realm passed in must be open on the calling
 * thread and must not already be in a write transaction.
 */
package jp.co.velbemex.android.elenote2.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * Holds only static methods and no fields, so all data reaches the writers through the Context and
 * Realm arguments.
 */
public class EventLabelFirstDataTransaction {

    /**
     * Whether the import succeeds decides what later opens do. When it fails, the cancelled
     * transaction leaves the label table empty, so the next RealmUtil.getInstance call finds zero
     * rows and runs this method again. After a successful commit the table is non-empty, so this
     * method is not triggered again.
     */
    public static final void updateData(Context context,final Realm realm) {

        try {
            realm.beginTransaction();
            // Realm's createAllFromJson reads the stream as a JSON array and creates one
            // EventLabelSettingRealmObject per element, so the asset must hold an array at its top
            // level.
            InputStream is = context.getAssets().open("default_event_label_template.json");
            realm.createAllFromJson(EventLabelSettingRealmObject.class,is);
            is.close();
            // The import has to be committed before any writer runs. Each writer calls
            // beginTransaction itself, and Realm rejects a second beginTransaction while one is
            // already open on the same instance.
            realm.commitTransaction();

            // Each writer updates a different Realm class, and none reads a field that another
            // writes, so swapping their order does not change what is stored.
            writeViewSettings(context,realm);
            writeWeeklyWidgetSettings(context,realm);
            writeTodayWidgetSettings(context,realm);
            writeMonthlyWidgetSettings(context,realm);
            writeEventListWidgetSettings(context,realm);
            writeTodoWidgetSettings(context,realm);

        }catch(IOException e){
            // An IOException from opening or parsing the asset skips every writer below. The open
            // write transaction is cancelled, and the exception is logged.
            realm.cancelTransaction();
            LogUtil.logDebug(e);
        }
    }

    private static final void writeTodoWidgetSettings(Context context,Realm realm) {
        // An empty table gives an empty result, so the loop body never runs and no transaction is
        // opened.
        RealmResults<TodoWidgetConfig> configs = realm.where(TodoWidgetConfig.class).findAll();
        for(TodoWidgetConfig config : configs){
            realm.beginTransaction();
            // ContextCompat.getColor resolves the resource to a concrete color int, so the record
            // stores the color value itself, not the resource id.
            if(config.getColor() == 10){
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 40){
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 30){
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else if(config.getColor() == 50){
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else{
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }

            realm.commitTransaction();
        }
    }



    /**
     * Gives each WeeklyWidgetConfig a complete set of label defaults for three kinds of event: not
     * all-day, all-day and holiday. It then chooses the text colors from getColor(). Not-all-day
     * events get a LABEL type with GROUP background and border, and all-day events a WHOLE type
     * with GROUP background and border. Holidays get a WHOLE type with COLOR background and border
     * types, paired with the explicit holiday colors set below. Every kind uses the COLOR font
     * color type.
     */
    private static final void writeWeeklyWidgetSettings(Context context,Realm realm) {

        RealmResults<WeeklyWidgetConfig> configs = realm.where(WeeklyWidgetConfig.class).findAll();




        for(WeeklyWidgetConfig config : configs){

            realm.beginTransaction();
            config.setEventFontColorNotAllday(Color.BLACK);
            config.setEventBackgroundColorNotAllday(Color.BLACK);
            config.setEventBorderColorNotAllday(Color.BLACK);
            config.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
            config.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
            config.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

            config.setEventFontColorAllday(Color.BLACK);
            // In Android's ARGB int form this is black with alpha 0x7F, so the all-day background
            // is partly transparent, unlike the opaque Color.BLACK used for the border.
            config.setEventBackgroundColorAllday(0x7F000000);
            config.setEventBorderColorAllday(Color.BLACK);
            config.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
            config.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

            config.setEventFontColorHoliday(Color.BLACK);
            // The holiday background has the same RGB as the border on the next line (0xFF0000),
            // but alpha 0x7F instead of 0xFF.
            config.setEventBackgroundColorHoliday(0x7FFF0000);
            config.setEventBorderColorHoliday(0xFFFF0000);
            config.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
            config.setEventBorderTypeHoliday(EventLabelBorderType.COLOR.getValue());
            config.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());

            config.setTodoFontColor(Color.BLACK);

            // Only codes 10 and 40 select R.color.white1. Codes 30 and 50 and every other value
            // end with R.color.black, so a config with code 30 stores black in all four text color
            // fields.
            if(config.getColor() == 10){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 40){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 30){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else if(config.getColor() == 50){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else{
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }


            // Committing once per config means each record's defaults and colors are stored
            // together as one atomic change.
            realm.commitTransaction();

        }

    }


    private static final void writeTodayWidgetSettings(Context context,Realm realm) {
        RealmResults<TodayWidgetConfig> todayWidgetConfigs = realm.where(TodayWidgetConfig.class).findAll();


        for(TodayWidgetConfig config :todayWidgetConfigs){
            realm.beginTransaction();

            config.setEventBackgroundColorNotAllday(Color.BLACK);
            config.setEventBorderColorNotAllday(Color.BLACK);
            config.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
            config.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
            config.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

            config.setEventBackgroundColorAllday(Color.BLACK);
            config.setEventBorderColorAllday(Color.BLACK);
            config.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeAllday(EventLabelBorderType.NONE.getValue());
            config.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

            if(config.getColor() == 10){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 40){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 30){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else if(config.getColor() == 50){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else{
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }


            // The holiday fields come after the color branch, but the branch never touches them,
            // so placing them before it would store the same values.
            config.setEventBackgroundColorHoliday(0xFFFF0000);
            config.setEventBorderColorHoliday(0xFFFF0000);
            config.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
            config.setEventBorderTypeHoliday(EventLabelBorderType.NONE.getValue());
            config.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());
            realm.commitTransaction();

        }

    }


    /**
     * Writes each MonthlyWidgetConfig with exactly the same values as the weekly writer. That
     * means partly transparent all-day and holiday backgrounds, GROUP and COLOR border types, and
     * provisional black font colors, followed by the getColor() branch that sets the final text
     * colors.
     */
    private static final void writeMonthlyWidgetSettings(Context context,Realm realm) {

        RealmResults<MonthlyWidgetConfig> configs = realm.where(MonthlyWidgetConfig.class).findAll();


        for(MonthlyWidgetConfig config : configs){
            realm.beginTransaction();
            config.setEventFontColorNotAllday(Color.BLACK);
            config.setEventBackgroundColorNotAllday(Color.BLACK);
            config.setEventBorderColorNotAllday(Color.BLACK);
            config.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
            config.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
            config.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

            config.setEventFontColorAllday(Color.BLACK);
            config.setEventBackgroundColorAllday(0x7F000000);
            config.setEventBorderColorAllday(Color.BLACK);
            config.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
            config.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

            config.setEventFontColorHoliday(Color.BLACK);
            config.setEventBackgroundColorHoliday(0x7FFF0000);
            config.setEventBorderColorHoliday(0xFFFF0000);
            config.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
            config.setEventBorderTypeHoliday(EventLabelBorderType.COLOR.getValue());
            config.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());

            config.setTodoFontColor(Color.BLACK);

        // This branch is still inside the loop and the open transaction, so its writes become part
        // of the same commit as the defaults above.
        if(config.getColor() == 10){
            config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
            config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
            config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
            config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
        }else if(config.getColor() == 40){
            config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
            config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
            config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
            config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
        }else if(config.getColor() == 30){
            config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
            config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
            config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
            config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
        }else if(config.getColor() == 50){
            config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
            config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
            config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
            config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
        }else{
            config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
            config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
            config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
            config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
        }


            realm.commitTransaction();
        }

    }



    /**
     * Combines the provisional black font colors used by the weekly writer with the today writer's
     * layout values. These are an opaque black all-day background, NONE borders for all-day and
     * holiday events, and an opaque 0xFFFF0000 holiday background.
     */
    private static final void writeEventListWidgetSettings(Context context,Realm realm) {

        RealmResults<EventListWidgetConfig> configs = realm.where(EventListWidgetConfig.class).findAll();

        for(EventListWidgetConfig config : configs){
            realm.beginTransaction();
            config.setEventFontColorNotAllday(Color.BLACK);
            config.setEventBackgroundColorNotAllday(Color.BLACK);
            config.setEventBorderColorNotAllday(Color.BLACK);
            config.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
            config.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
            config.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

            config.setEventFontColorAllday(Color.BLACK);
            config.setEventBackgroundColorAllday(Color.BLACK);
            config.setEventBorderColorAllday(Color.BLACK);
            config.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
            config.setEventBorderTypeAllday(EventLabelBorderType.NONE.getValue());
            config.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

            config.setEventFontColorHoliday(Color.BLACK);
            config.setEventBackgroundColorHoliday(0xFFFF0000);
            config.setEventBorderColorHoliday(0xFFFF0000);
            config.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
            config.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
            config.setEventBorderTypeHoliday(EventLabelBorderType.NONE.getValue());
            config.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());

            config.setTodoFontColor(Color.BLACK);

            // Uses the same code mapping as the other widget writers: 10 and 40 give white1, and
            // any other code gives black. Changing it here leaves the other writers unchanged.
            if(config.getColor() == 10){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 40){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.white1));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.white1));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.white1));
            }else if(config.getColor() == 30){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else if(config.getColor() == 50){
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }else{
                config.setEventFontColorAllday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorHoliday(ContextCompat.getColor(context,R.color.black));
                config.setEventFontColorNotAllday(ContextCompat.getColor(context,R.color.black));
                config.setTodoFontColor(ContextCompat.getColor(context,R.color.black));
            }


            realm.commitTransaction();

        }

    }






    /**
     * For each calendar view font setting, copies the stored event font color into every per-kind
     * font field, including the Daily variants. It also fills in the same label layout defaults as
     * the weekly writer, and picks the menu and year-month font colors from the linked calendar
     * view's template. The link to the view exists only through getCalendarViewId(), which is
     * matched against the view's "id" field.
     */
    private static final void writeViewSettings(Context context,Realm realm) {
        final RealmResults<CalendarViewFontSettingRealmObject> calendarViewFontSettings = realm.where(CalendarViewFontSettingRealmObject.class).findAll();

        for(CalendarViewFontSettingRealmObject fontSettingRealmObject : calendarViewFontSettings){


            realm.beginTransaction();
            // The lookup runs inside the write transaction. findFirst returns null when no
            // CalendarViewRealmObject has that id, and the color choice below handles that case.
            CalendarViewRealmObject calendarViewRealmObject =
                    realm.where(CalendarViewRealmObject.class).equalTo("id", fontSettingRealmObject.getCalendarViewId()).findFirst();

            // getEventFontColor() is never changed in this loop, so all eight copied fields
            // receive the same value. For example, a stored event font color of 0xFF333333 ends up
            // in each of them.
            fontSettingRealmObject.setEventFontColorNotAllday(fontSettingRealmObject.getEventFontColor());
            fontSettingRealmObject.setEventBackgroundColorNotAllday(Color.BLACK);
            fontSettingRealmObject.setEventBorderColorNotAllday(Color.BLACK);
            fontSettingRealmObject.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
            fontSettingRealmObject.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
            fontSettingRealmObject.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
            fontSettingRealmObject.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

            fontSettingRealmObject.setEventFontColorAllday(fontSettingRealmObject.getEventFontColor());
            fontSettingRealmObject.setEventBackgroundColorAllday(0x7F000000);
            fontSettingRealmObject.setEventBorderColorAllday(Color.BLACK);
            fontSettingRealmObject.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
            fontSettingRealmObject.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
            fontSettingRealmObject.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
            fontSettingRealmObject.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

            fontSettingRealmObject.setEventFontColorHoliday(fontSettingRealmObject.getEventFontColor());
            fontSettingRealmObject.setEventBackgroundColorHoliday(0x7FFF0000);
            fontSettingRealmObject.setEventBorderColorHoliday(0xFFFF0000);
            fontSettingRealmObject.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
            fontSettingRealmObject.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
            fontSettingRealmObject.setEventBorderTypeHoliday(EventLabelBorderType.COLOR.getValue());
            fontSettingRealmObject.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());

            fontSettingRealmObject.setTodoFontColor(fontSettingRealmObject.getEventFontColor());

            fontSettingRealmObject.setDailyEventFontColorNotAllday(fontSettingRealmObject.getEventFontColor());
            fontSettingRealmObject.setDailyEventFontColorAllday(fontSettingRealmObject.getEventFontColor());
            fontSettingRealmObject.setDailyEventFontColorHoliday(fontSettingRealmObject.getEventFontColor());
            fontSettingRealmObject.setDailyEventFontColorTodo(fontSettingRealmObject.getEventFontColor());

            // The menu and year-month colors are WHITE unless a calendar view with a template is
            // found. In that case theme color mode 1 gives WHITE and any other mode gives BLACK. A
            // missing view and a view without a template both fall back to WHITE.
            if (calendarViewRealmObject != null) {
                if(calendarViewRealmObject.getTemplateRealmObject() != null) {
                    if(calendarViewRealmObject.getTemplateRealmObject().getThemeColorMode() == 1){
                        fontSettingRealmObject.setMenuFontColor(Color.WHITE);
                        fontSettingRealmObject.setYearMonthFontColor(Color.WHITE);
                    }else{
                        fontSettingRealmObject.setMenuFontColor(Color.BLACK);
                        fontSettingRealmObject.setYearMonthFontColor(Color.BLACK);
                    }
                }else{
                    fontSettingRealmObject.setYearMonthFontColor(Color.WHITE);
                    fontSettingRealmObject.setMenuFontColor(Color.WHITE);
                }
            }else{
                fontSettingRealmObject.setYearMonthFontColor(Color.WHITE);
                fontSettingRealmObject.setMenuFontColor(Color.WHITE);
            }
            // Both font names are reset to the app's default font string resource, replacing
            // whatever was stored before.
            fontSettingRealmObject.setYearMonthFontName(context.getString(R.string.text_font_default));
            fontSettingRealmObject.setMenuFontName(context.getString(R.string.text_font_default));

            // These three lines must follow the menu color choice above, because the MonthDow
            // color copies getMenuFontColor(). If moved earlier, it would copy the previously
            // stored menu color. The MonthDow name and path are copied from the Dow fields.
            fontSettingRealmObject.setMonthDowFontName(fontSettingRealmObject.getDowFontName());
            fontSettingRealmObject.setMonthDowFontColor(fontSettingRealmObject.getMenuFontColor());
            fontSettingRealmObject.setMonthDowFontPath(fontSettingRealmObject.getDowFontPath());
            realm.commitTransaction();
        }

    }
}
