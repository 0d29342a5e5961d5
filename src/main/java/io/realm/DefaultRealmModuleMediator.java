/*
 * Lists the persisted model classes of the app in a fixed, unmodifiable set, and pairs each of
 * those same classes with its expected object schema, taken from the class's matching proxy type.
 * The static initializer builds the set once, when the class is first initialized.
 * getExpectedObjectSchemaInfoMap rebuilds its map on every call. The set and the map are written
 * out separately, each as a hand-aligned list of the same 48 classes, so nothing keeps the two in
 * step. A model class added or removed in one place must be changed in the other as well.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The RealmModule annotation marks this mediator as a Realm module. It extends RealmProxyMediator,
 * so Realm can ask it about the model classes it covers instead of resolving each class on its
 * own.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the fixed set of model classes this mediator answers for. It is assigned exactly once,
     * at the end of the static block. The final modifier means a second assignment would not
     * compile. The unmodifiable wrapper means the contents cannot change after class
     * initialization.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity hint of 48 equals the number of adds that follow. If a class is added or
        // removed, this hint affects only resizing cost, never which classes end up in the set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(48);
        // The adds run in alphabetical order of fully qualified class name, which helps only when
        // reading. A HashSet keeps no insertion order, so iterating MODEL_CLASSES need not follow
        // this listing. Adding the same class twice is harmless: the second add returns false and
        // the set stays the same size.
        modelClasses.add(jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject.class);
        // Membership depends only on the add call, not on the package. Classes here sit in several
        // packages with and without a realm segment, for example diary, news.entity and
        // passcode.entity.
        modelClasses.add(jp.co.velbemex.android.elenote2.diary.DiaryData.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.diary.StampData.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.news.entity.NewsInformation.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.premium.realm.PackChildData.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.premium.realm.PackRealmData.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.seal.realm.IconTabObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject.class);
        // The fourteen widget types, seven Temp classes and seven WidgetConfig classes, are each
        // registered as a separate class. Similar names do not make them share an entry, in this
        // set or in the schema map below.
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig.class);
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig.class);
        // This is the 48th add, so the set ends with 48 distinct classes. That count is the figure
        // the capacity hints here and in getExpectedObjectSchemaInfoMap are sized for.
        modelClasses.add(jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig.class);
        // The local set is wrapped only after every add has run, and the unwrapped reference never
        // leaves the static block. Any later add or remove through MODEL_CLASSES throws
        // UnsupportedOperationException. The JVM runs the static block once under its
        // class-initialization guarantee, so any thread that reads MODEL_CLASSES sees the complete
        // set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Each call allocates a new HashMap and fills it with 48 entries. A caller may therefore
     * change the returned map without affecting later calls. Each value comes from the static
     * getExpectedObjectSchemaInfo of the proxy class paired with that key on the same line.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for the 48 puts that follow, the same hint the model set uses. A wrong number here
        // changes only how often the map resizes, not its contents.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(48);
        // Each proxy is named after the model's fully qualified name, with dots replaced by
        // underscores and RealmProxy appended. For example, appsetting.realm.ColorRealmObject
        // pairs with a proxy whose name ends in appsetting_realm_ColorRealmObjectRealmProxy.
        // Pairing a key with another class's proxy would compile, because values are only typed
        // OsObjectSchemaInfo. That key would then carry the wrong class's schema.
        infoMap.put(jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject.class, jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject.class, jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject.class, jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject.class, jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject.class, jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject.class, jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject.class, jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class, jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject.class, jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject.class, jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject.class, jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // The diary classes follow the same naming rule without a realm package segment:
        // diary.DiaryData pairs with a proxy ending in diary_DiaryDataRealmProxy. The rule tracks
        // the package path exactly, whatever it contains.
        infoMap.put(jp.co.velbemex.android.elenote2.diary.DiaryData.class, jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.diary.StampData.class, jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.news.entity.NewsInformation.class, jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem.class, jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig.class, jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.premium.realm.PackChildData.class, jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.premium.realm.PackRealmData.class, jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject.class, jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject.class, jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject.class, jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.seal.realm.IconTabObject.class, jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject.class, jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject.class, jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject.class, jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // CalendarViewRealmObject appears alongside four CalendarView setting classes, but each
        // has its own key and its own proxy call. No schema here is shared or derived from another
        // entry.
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject.class, jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // Within each widget group the order is alphabetical, the same as in the model set.
        // Keeping both lists in one order makes it easier to check that every class in one has a
        // partner in the other.
        infoMap.put(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget.class, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget.class, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget.class, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget.class, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget.class, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget.class, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget.class, jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class, jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig.class, jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig.class, jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig.class, jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig.class, jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig.class, jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.getExpectedObjectSchemaInfo());
        // HashMap.put replaces the value for a key already present. A copied line would therefore
        // leave 47 distinct keys and raise no error, while the set above would still hold 48
        // classes. After this last put, the key set should be exactly the 48 classes in
        // MODEL_CLASSES. Neither list is derived from the other, so both are edited by hand
        // together.
        infoMap.put(jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig.class, jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain mutable HashMap, unlike MODEL_CLASSES, which is wrapped
        // unmodifiable. Its iteration order follows hashing, not the order of the puts above.
        return infoMap;
    }

}
