/*
 * Dispatches from a Realm model class to the generated code for that model, for 48 model classes.
 * createColumnInfo passes the schema info to the static createColumnInfo of the model's proxy
 * class and returns the result. getSimpleClassNameImpl returns the model's unqualified class name
 * as a fixed string. Both methods call checkClass first, then walk an if/else chain of exact Class
 * comparisons, and throw the exception from getMissingProxyClassException for any class not
 * listed. The class has no fields, so its methods share no state and can be called in any order.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject;
import jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject;
import jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject;
import jp.co.velbemex.android.elenote2.diary.DiaryData;
import jp.co.velbemex.android.elenote2.diary.StampData;
import jp.co.velbemex.android.elenote2.news.entity.NewsInformation;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig;
import jp.co.velbemex.android.elenote2.premium.realm.PackChildData;
import jp.co.velbemex.android.elenote2.premium.realm.PackRealmData;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject;
import jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget;
import jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget;
import jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig;
import jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig;

/**
 * Marks this mediator as a Realm module. Every model it can answer for is named in the branches
 * below, so adding a model class means adding a branch to both methods.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Builds the column metadata for one model by calling the static createColumnInfo of that
     * model's proxy with schemaInfo unchanged; this method adds nothing to the result. For
     * example, a call with DiaryData.class fails the first eleven tests, matches on the twelfth,
     * and returns
     * jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.createColumnInfo(schemaInfo).
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so a class the base class rejects never reaches the comparisons.
        // A null clazz that got past this call would throw at the first clazz.equals.
        checkClass(clazz);
        // Class.equals is an exact match, so a subclass of a listed model matches no branch and
        // falls through to the exception. Each class appears once, so the order of the tests
        // affects only how many comparisons run.
        if (clazz.equals(ColorRealmObject.class)) {
            // Each proxy name is the model's package and class name with dots replaced by
            // underscores, plus "RealmProxy". For example,
            // jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject maps to
            // jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy. Moving a
            // model to another package changes the proxy it must point to.
            return jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HolidayRealmObject.class)) {
            // The proxy classes are used without any import. By Java's rules each of them must
            // therefore be in this io.realm package, beside the mediator.
            return jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarGroupRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventHistoryRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RokuyoRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
            // The multievent models need the full calendartools_multievent path in their proxy
            // names, so moving them between packages needs matching changes on these lines.
            return jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiEventRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DiaryData.class)) {
            // DiaryData does not end in RealmObject, yet its proxy is still its full name plus
            // RealmProxy, giving DiaryDataRealmProxy. The suffix is added to the class name as
            // written.
            return jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StampData.class)) {
            return jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewsInformation.class)) {
            return jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewsRealmItem.class)) {
            return jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PassCodeConfig.class)) {
            return jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PackChildData.class)) {
            return jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PackRealmData.class)) {
            // PackChildData and PackRealmData are separate classes with separate proxies. No
            // branch here maps two model classes to one proxy.
            return jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DailySealRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DailySealTabObject.class)) {
            return jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IconRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IconTabObject.class)) {
            return jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RelationDailySealRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RelationIconRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
            // ShortcutSettingRealmObject sits directly in the shortcut package with no realm
            // subpackage. Its proxy name therefore has one segment fewer:
            // jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.
            return jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarViewRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TemplateRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
            return jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TempDailyWidget.class)) {
            return jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TempEventListWidget.class)) {
            return jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TempMonthlyWidget.class)) {
            return jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TempTimetableWidget.class)) {
            return jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TempTodoWidget.class)) {
            return jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TempWeeklyWidget.class)) {
            return jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TempYearlyWidget.class)) {
            return jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventListWidgetConfig.class)) {
            // The widget config models are different classes from the Temp widget models above.
            // Each widget kind therefore has two branches and two proxies, for example
            // TempMonthlyWidget and MonthlyWidgetConfig.
            return jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MonthlyWidgetConfig.class)) {
            return jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimetableWidgetConfig.class)) {
            return jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TodayWidgetConfig.class)) {
            return jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TodoWidgetConfig.class)) {
            return jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeeklyWidgetConfig.class)) {
            return jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(YearlyWidgetConfig.class)) {
            // This is the last listed model. A new model class has to be added as another else-if
            // before the final else, both here and in getSimpleClassNameImpl; otherwise calls for
            // it throw.
            return jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that matched none of the tests above. The base class builds
            // the exception and it is thrown here, so this method never finishes without calling a
            // proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each listed model to its Java simple name as a fixed string, using the same exact tests
     * in the same order as createColumnInfo. The strings have no package, so two models with the
     * same simple name would get the same string. In the current list all 48 names differ.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same guard as in createColumnInfo, applied before any string is chosen.
        checkClass(clazz);
        if (clazz.equals(ColorRealmObject.class)) {
            // The name is a written-out literal, not clazz.getSimpleName(). Renaming
            // ColorRealmObject without editing this string would make the returned name differ
            // from the Java name.
            return "ColorRealmObject";
        } else if (clazz.equals(HolidayRealmObject.class)) {
            return "HolidayRealmObject";
        } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
            return "CalendarGroupColorRealmObject";
        } else if (clazz.equals(CalendarGroupRealmObject.class)) {
            return "CalendarGroupRealmObject";
        } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
            return "CalendarNotificationRealmObject";
        } else if (clazz.equals(EventHistoryRealmObject.class)) {
            // EventHistoryRealmObject is tested before EventRealmObject. Because matching is
            // exact, swapping these two branches would change no result.
            return "EventHistoryRealmObject";
        } else if (clazz.equals(EventRealmObject.class)) {
            return "EventRealmObject";
        } else if (clazz.equals(RokuyoRealmObject.class)) {
            return "RokuyoRealmObject";
        } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
            return "MultiEventNotificationRealmObject";
        } else if (clazz.equals(MultiEventRealmObject.class)) {
            return "MultiEventRealmObject";
        } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
            return "MultiRelationExInfoRealmObject";
        } else if (clazz.equals(DiaryData.class)) {
            // DiaryData maps to "DiaryData": the string is exactly the simple name, with no suffix
            // added. The proxy names in createColumnInfo, by contrast, append RealmProxy.
            return "DiaryData";
        } else if (clazz.equals(StampData.class)) {
            return "StampData";
        } else if (clazz.equals(NewsInformation.class)) {
            return "NewsInformation";
        } else if (clazz.equals(NewsRealmItem.class)) {
            return "NewsRealmItem";
        } else if (clazz.equals(PassCodeConfig.class)) {
            return "PassCodeConfig";
        } else if (clazz.equals(PackChildData.class)) {
            return "PackChildData";
        } else if (clazz.equals(PackRealmData.class)) {
            return "PackRealmData";
        } else if (clazz.equals(DailySealRealmObject.class)) {
            return "DailySealRealmObject";
        } else if (clazz.equals(DailySealTabObject.class)) {
            return "DailySealTabObject";
        } else if (clazz.equals(IconRealmObject.class)) {
            return "IconRealmObject";
        } else if (clazz.equals(IconTabObject.class)) {
            return "IconTabObject";
        } else if (clazz.equals(RelationDailySealRealmObject.class)) {
            return "RelationDailySealRealmObject";
        } else if (clazz.equals(RelationIconRealmObject.class)) {
            return "RelationIconRealmObject";
        } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
            return "ShortcutSettingRealmObject";
        } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
            return "CalendarViewDisplaySettingRealmObject";
        } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
            return "CalendarViewFontSettingRealmObject";
        } else if (clazz.equals(CalendarViewRealmObject.class)) {
            return "CalendarViewRealmObject";
        } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
            return "CalendarViewSealSettingRealmObject";
        } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
            return "DayOfWeekColorSettingRealmObject";
        } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
            return "EventLabelSettingRealmObject";
        } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
            return "RelationCalendarAndGroupRealmObject";
        } else if (clazz.equals(TemplateRealmObject.class)) {
            return "TemplateRealmObject";
        } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
            return "ToolbarSettingRealmObject";
        } else if (clazz.equals(TempDailyWidget.class)) {
            // The Temp widget models and the config models below have distinct names, for example
            // "TempMonthlyWidget" and "MonthlyWidgetConfig". The two classes for a widget kind
            // therefore never share a name string.
            return "TempDailyWidget";
        } else if (clazz.equals(TempEventListWidget.class)) {
            return "TempEventListWidget";
        } else if (clazz.equals(TempMonthlyWidget.class)) {
            return "TempMonthlyWidget";
        } else if (clazz.equals(TempTimetableWidget.class)) {
            return "TempTimetableWidget";
        } else if (clazz.equals(TempTodoWidget.class)) {
            return "TempTodoWidget";
        } else if (clazz.equals(TempWeeklyWidget.class)) {
            return "TempWeeklyWidget";
        } else if (clazz.equals(TempYearlyWidget.class)) {
            return "TempYearlyWidget";
        } else if (clazz.equals(EventListWidgetConfig.class)) {
            return "EventListWidgetConfig";
        } else if (clazz.equals(MonthlyWidgetConfig.class)) {
            return "MonthlyWidgetConfig";
        } else if (clazz.equals(TimetableWidgetConfig.class)) {
            return "TimetableWidgetConfig";
        } else if (clazz.equals(TodayWidgetConfig.class)) {
            return "TodayWidgetConfig";
        } else if (clazz.equals(TodoWidgetConfig.class)) {
            return "TodoWidgetConfig";
        } else if (clazz.equals(WeeklyWidgetConfig.class)) {
            return "WeeklyWidgetConfig";
        } else if (clazz.equals(YearlyWidgetConfig.class)) {
            return "YearlyWidgetConfig";
        } else {
            // A model added to createColumnInfo but not to this method would get its column info
            // there, yet a name lookup for it would throw from this line.
            throw getMissingProxyClassException(clazz);
        }
    }

}
