/*
 * Maps the app's 48 persisted model classes to their generated Realm proxy classes for the default
 * Realm module. A static set registers each model class once when the class loads, and
 * getModelClasses hands that same set to callers that need the list of models. newInstance takes a
 * requested model class plus the realm, row, column info and field options the object is bound to,
 * stores them in a shared object context, picks the matching proxy by exact class comparison,
 * constructs it, and then empties the context whether construction succeeded or failed. The set
 * and the if-else chain name the same classes in the same order, so a model added to the set
 * without a branch is rejected with an exception when instantiated.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
 * Marked as a Realm module and extending the library's mediator, this one class both lists the
 * model classes and builds their proxies; it is package-private, so only code in io.realm can
 * refer to it by name.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Filled once in the static block and never reassigned; getModelClasses returns this exact
     * instance rather than a copy, so every caller sees the same 48 entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity argument 48 equals the number of add calls below; HashSet rounds it up to a
        // 64-slot table whose 0.75 load-factor threshold is 48, so adding all 48 classes never
        // triggers a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(48);
        // A HashSet ignores insertion order, but this order mirrors the branch order in
        // newInstance, which makes it easy to check that both lists name the same classes; each
        // class is added once, so no add here is a duplicate that the set would silently drop.
        modelClasses.add(ColorRealmObject.class);
        modelClasses.add(HolidayRealmObject.class);
        modelClasses.add(CalendarGroupColorRealmObject.class);
        modelClasses.add(CalendarGroupRealmObject.class);
        modelClasses.add(CalendarNotificationRealmObject.class);
        modelClasses.add(EventHistoryRealmObject.class);
        modelClasses.add(EventRealmObject.class);
        modelClasses.add(RokuyoRealmObject.class);
        modelClasses.add(MultiEventNotificationRealmObject.class);
        modelClasses.add(MultiEventRealmObject.class);
        modelClasses.add(MultiRelationExInfoRealmObject.class);
        modelClasses.add(DiaryData.class);
        modelClasses.add(StampData.class);
        modelClasses.add(NewsInformation.class);
        modelClasses.add(NewsRealmItem.class);
        modelClasses.add(PassCodeConfig.class);
        modelClasses.add(PackChildData.class);
        modelClasses.add(PackRealmData.class);
        modelClasses.add(DailySealRealmObject.class);
        modelClasses.add(DailySealTabObject.class);
        modelClasses.add(IconRealmObject.class);
        modelClasses.add(IconTabObject.class);
        modelClasses.add(RelationDailySealRealmObject.class);
        modelClasses.add(RelationIconRealmObject.class);
        modelClasses.add(ShortcutSettingRealmObject.class);
        modelClasses.add(CalendarViewDisplaySettingRealmObject.class);
        modelClasses.add(CalendarViewFontSettingRealmObject.class);
        modelClasses.add(CalendarViewRealmObject.class);
        modelClasses.add(CalendarViewSealSettingRealmObject.class);
        modelClasses.add(DayOfWeekColorSettingRealmObject.class);
        modelClasses.add(EventLabelSettingRealmObject.class);
        modelClasses.add(RelationCalendarAndGroupRealmObject.class);
        modelClasses.add(TemplateRealmObject.class);
        modelClasses.add(ToolbarSettingRealmObject.class);
        modelClasses.add(TempDailyWidget.class);
        modelClasses.add(TempEventListWidget.class);
        modelClasses.add(TempMonthlyWidget.class);
        modelClasses.add(TempTimetableWidget.class);
        modelClasses.add(TempTodoWidget.class);
        modelClasses.add(TempWeeklyWidget.class);
        modelClasses.add(TempYearlyWidget.class);
        modelClasses.add(EventListWidgetConfig.class);
        modelClasses.add(MonthlyWidgetConfig.class);
        modelClasses.add(TimetableWidgetConfig.class);
        modelClasses.add(TodayWidgetConfig.class);
        modelClasses.add(TodoWidgetConfig.class);
        modelClasses.add(WeeklyWidgetConfig.class);
        modelClasses.add(YearlyWidgetConfig.class);
        // Assigned only after every add has run, so code in this class never sees the final field
        // holding a partly filled set.
        MODEL_CLASSES = modelClasses;
    }

    /**
     * Builds a new proxy for clazz bound to the given realm row. The binding arguments are not
     * passed to the proxy constructor; they are stored in the object context for the duration of
     * this call only. Every successful call returns a fresh object typed as E, and a class outside
     * the 48 listed ends in an exception rather than a null result.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try block, so the finally clause always has a
        // reference to it, even when setting it or checking the class fails.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here; a value that is not a BaseRealm fails
            // with ClassCastException inside the try, and the finally still runs.
            // acceptDefaultValue and excludeFields are stored unchanged alongside the row and
            // column info.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled, so if it throws, the finally below still empties
            // the context before the exception leaves the method.
            checkClass(clazz);

            // Dispatch uses Class.equals, an exact match: a subclass of a model, or a proxy class
            // itself, matches no branch and falls through to the else. Example: DiaryData.class
            // fails the first eleven comparisons, matches the twelfth and returns a new
            // DiaryDataRealmProxy cast to DiaryData. Each proxy's name is the model's package and
            // class name with dots replaced by underscores, followed by RealmProxy.
            if (clazz.equals(ColorRealmObject.class)) {
                // Class.cast checks at run time that the new proxy is an instance of clazz and
                // returns it typed as E, so the generic return needs no unchecked cast.
                return clazz.cast(new jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy());
            } else if (clazz.equals(HolidayRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy());
            } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy());
            } else if (clazz.equals(CalendarGroupRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy());
            } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy());
            } else if (clazz.equals(EventHistoryRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy());
            } else if (clazz.equals(EventRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy());
            } else if (clazz.equals(RokuyoRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy());
            } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy());
            } else if (clazz.equals(MultiEventRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy());
            } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy());
            } else if (clazz.equals(DiaryData.class)) {
                // The diary models sit directly in the diary package rather than a realm
                // subpackage, so their proxy names carry no realm segment; the name always follows
                // the model's actual package.
                return clazz.cast(new jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy());
            } else if (clazz.equals(StampData.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy());
            } else if (clazz.equals(NewsInformation.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy());
            } else if (clazz.equals(NewsRealmItem.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy());
            } else if (clazz.equals(PassCodeConfig.class)) {
                // The entity subpackage is likewise reflected in the proxy name, as it is for the
                // news and widget classes.
                return clazz.cast(new jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy());
            } else if (clazz.equals(PackChildData.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy());
            } else if (clazz.equals(PackRealmData.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy());
            } else if (clazz.equals(DailySealRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy());
            } else if (clazz.equals(DailySealTabObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy());
            } else if (clazz.equals(IconRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy());
            } else if (clazz.equals(IconTabObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy());
            } else if (clazz.equals(RelationDailySealRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy());
            } else if (clazz.equals(RelationIconRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy());
            } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
                // The shortcut model also sits without a realm subpackage, so its proxy name ends
                // in shortcut_ followed directly by the class name.
                return clazz.cast(new jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy());
            } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy());
            } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy());
            } else if (clazz.equals(CalendarViewRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy());
            } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy());
            } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy());
            } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy());
            } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy());
            } else if (clazz.equals(TemplateRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy());
            } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy());
            } else if (clazz.equals(TempDailyWidget.class)) {
                // The widget calendar classes, and the widget setting classes after them, keep the
                // same one-branch-per-model pattern as every branch above.
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy());
            } else if (clazz.equals(TempEventListWidget.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy());
            } else if (clazz.equals(TempMonthlyWidget.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy());
            } else if (clazz.equals(TempTimetableWidget.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy());
            } else if (clazz.equals(TempTodoWidget.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy());
            } else if (clazz.equals(TempWeeklyWidget.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy());
            } else if (clazz.equals(TempYearlyWidget.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy());
            } else if (clazz.equals(EventListWidgetConfig.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy());
            } else if (clazz.equals(MonthlyWidgetConfig.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy());
            } else if (clazz.equals(TimetableWidgetConfig.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy());
            } else if (clazz.equals(TodayWidgetConfig.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy());
            } else if (clazz.equals(TodoWidgetConfig.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy());
            } else if (clazz.equals(WeeklyWidgetConfig.class)) {
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy());
            } else if (clazz.equals(YearlyWidgetConfig.class)) {
                // Last of the 48 branches, matching the last class added to MODEL_CLASSES; a class
                // matched by none of them reaches the else below.
                return clazz.cast(new jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy());
            } else {
                // getMissingProxyClassException only builds the exception and the throw here
                // raises it; because this is still inside the try, the context is cleared before
                // the exception propagates. This path is reached when a class gets past checkClass
                // but has no branch above.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, after a return as well as after any exception, so the
            // context never keeps this call's realm, row, column info or excluded fields once the
            // method has returned or thrown.
            objectContext.clear();
        }
    }

    /**
     * Returns the set built in the static block; it lists exactly the classes newInstance has
     * branches for, so the listed models and the proxies that can be built stay in step.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }
}
