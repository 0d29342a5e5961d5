/*
 * Dispatches a single insert-or-update request for a model object to the static insertOrUpdate of
 * the proxy class that belongs to that object's model type. The one method first finds the model
 * class, stepping past a proxy subclass to its parent. It then walks a chain of exact class
 * comparisons, one for each model type imported here. It forwards the realm, the object cast to
 * its model type and the caller's cache map as received. A class that matches no branch ends in an
 * exception built by the inherited helper, so every model that must be storable through this path
 * needs its own branch.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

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
 * Declares no fields, so the mediator keeps no state of its own between calls and each dispatch
 * depends only on the arguments passed in. With no access modifier the class is package-private,
 * so code outside io.realm can reach it only as the RealmProxyMediator it extends.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Routes an insert-or-update call for a model to the proxy class matching that model's type.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The cast is unchecked because getClass and getSuperclass return a wildcard Class that
        // the type system cannot prove extends RealmModel. For a RealmObjectProxy the runtime
        // class is a proxy subclass, so its superclass is taken to reach the model class the
        // branches test; any other object uses its own class. A null obj fails the instanceof test
        // and then throws NullPointerException at getClass, before any branch runs.
        @SuppressWarnings("unchecked")
        final Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        // Each test uses equals, not isAssignableFrom, so only the exact model class matches. A
        // plain subclass of a model that is not a RealmObjectProxy keeps its own class here,
        // matches no branch and reaches the exception at the end.
        if (clazz.equals(ColorRealmObject.class)) {
            // The cast cannot fail here: clazz equals ColorRealmObject, so obj is either a
            // ColorRealmObject or a proxy whose superclass is ColorRealmObject, and both are
            // assignable to it. The same reasoning holds for every cast in the branches below.
            jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.insertOrUpdate(realm, (ColorRealmObject) obj, cache);
        } else if (clazz.equals(HolidayRealmObject.class)) {
            // A plain HolidayRealmObject and a proxy of it both arrive here, because the step
            // above reduces the proxy to its superclass. The proxy method therefore receives
            // either form and must handle both.
            jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.insertOrUpdate(realm, (HolidayRealmObject) obj, cache);
        } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarGroupColorRealmObject) obj, cache);
        } else if (clazz.equals(CalendarGroupRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarGroupRealmObject) obj, cache);
        } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarNotificationRealmObject) obj, cache);
        } else if (clazz.equals(EventHistoryRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.insertOrUpdate(realm, (EventHistoryRealmObject) obj, cache);
        } else if (clazz.equals(EventRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.insertOrUpdate(realm, (EventRealmObject) obj, cache);
        } else if (clazz.equals(RokuyoRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.insertOrUpdate(realm, (RokuyoRealmObject) obj, cache);
        } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
            // The classes tested are all distinct, so at most one branch can match any clazz.
            // Reordering the branches changes only how many comparisons run before a match, not
            // which proxy method is called.
            jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.insertOrUpdate(realm, (MultiEventNotificationRealmObject) obj, cache);
        } else if (clazz.equals(MultiEventRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.insertOrUpdate(realm, (MultiEventRealmObject) obj, cache);
        } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
            jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, (MultiRelationExInfoRealmObject) obj, cache);
        } else if (clazz.equals(DiaryData.class)) {
            // The realm and cache arguments are handed on exactly as received, with no null check
            // or other inspection in this method. Whatever the proxy records in the cache stays in
            // the caller's map after this call returns.
            jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.insertOrUpdate(realm, (DiaryData) obj, cache);
        } else if (clazz.equals(StampData.class)) {
            jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.insertOrUpdate(realm, (StampData) obj, cache);
        } else if (clazz.equals(NewsInformation.class)) {
            jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.insertOrUpdate(realm, (NewsInformation) obj, cache);
        } else if (clazz.equals(NewsRealmItem.class)) {
            jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.insertOrUpdate(realm, (NewsRealmItem) obj, cache);
        } else if (clazz.equals(PassCodeConfig.class)) {
            // Adding a new model type means adding both its import and a branch like this one.
            // Without the branch, instances of that type are never passed to a proxy and the call
            // ends in the exception below.
            jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.insertOrUpdate(realm, (PassCodeConfig) obj, cache);
        } else if (clazz.equals(PackChildData.class)) {
            jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insertOrUpdate(realm, (PackChildData) obj, cache);
        } else if (clazz.equals(PackRealmData.class)) {
            jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.insertOrUpdate(realm, (PackRealmData) obj, cache);
        } else if (clazz.equals(DailySealRealmObject.class)) {
            // Worked count: DailySealRealmObject is the 19th class tested. Storing one therefore
            // runs 18 failed equals checks before this call is reached.
            jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insertOrUpdate(realm, (DailySealRealmObject) obj, cache);
        } else if (clazz.equals(DailySealTabObject.class)) {
            jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.insertOrUpdate(realm, (DailySealTabObject) obj, cache);
        } else if (clazz.equals(IconRealmObject.class)) {
            jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.insertOrUpdate(realm, (IconRealmObject) obj, cache);
        } else if (clazz.equals(IconTabObject.class)) {
            jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.insertOrUpdate(realm, (IconTabObject) obj, cache);
        } else if (clazz.equals(RelationDailySealRealmObject.class)) {
            jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.insertOrUpdate(realm, (RelationDailySealRealmObject) obj, cache);
        } else if (clazz.equals(RelationIconRealmObject.class)) {
            jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.insertOrUpdate(realm, (RelationIconRealmObject) obj, cache);
        } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
            // ShortcutSettingRealmObject is the 25th test in the chain. The cost of a dispatch
            // grows with a model's position, because the chain is searched in order rather than
            // through a lookup table.
            jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.insertOrUpdate(realm, (ShortcutSettingRealmObject) obj, cache);
        } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
            // Position in the chain does not depend on the model's package. The view-setting
            // models begin here at the 26th test, only because of where they sit in the listing.
            jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewDisplaySettingRealmObject) obj, cache);
        } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewFontSettingRealmObject) obj, cache);
        } else if (clazz.equals(CalendarViewRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewRealmObject) obj, cache);
        } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewSealSettingRealmObject) obj, cache);
        } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insertOrUpdate(realm, (DayOfWeekColorSettingRealmObject) obj, cache);
        } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.insertOrUpdate(realm, (EventLabelSettingRealmObject) obj, cache);
        } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insertOrUpdate(realm, (RelationCalendarAndGroupRealmObject) obj, cache);
        } else if (clazz.equals(TemplateRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insertOrUpdate(realm, (TemplateRealmObject) obj, cache);
        } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
            jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insertOrUpdate(realm, (ToolbarSettingRealmObject) obj, cache);
        } else if (clazz.equals(TempDailyWidget.class)) {
            // TempDailyWidget is the 35th test. It starts the group of seven widget calendar
            // entities, which occupy positions 35 to 41.
            jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.insertOrUpdate(realm, (TempDailyWidget) obj, cache);
        } else if (clazz.equals(TempEventListWidget.class)) {
            jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.insertOrUpdate(realm, (TempEventListWidget) obj, cache);
        } else if (clazz.equals(TempMonthlyWidget.class)) {
            jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.insertOrUpdate(realm, (TempMonthlyWidget) obj, cache);
        } else if (clazz.equals(TempTimetableWidget.class)) {
            jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.insertOrUpdate(realm, (TempTimetableWidget) obj, cache);
        } else if (clazz.equals(TempTodoWidget.class)) {
            jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.insertOrUpdate(realm, (TempTodoWidget) obj, cache);
        } else if (clazz.equals(TempWeeklyWidget.class)) {
            jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.insertOrUpdate(realm, (TempWeeklyWidget) obj, cache);
        } else if (clazz.equals(TempYearlyWidget.class)) {
            // TempYearlyWidget closes that group at position 41. The seven widget setting configs
            // that follow take positions 42 to 48.
            jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.insertOrUpdate(realm, (TempYearlyWidget) obj, cache);
        } else if (clazz.equals(EventListWidgetConfig.class)) {
            jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.insertOrUpdate(realm, (EventListWidgetConfig) obj, cache);
        } else if (clazz.equals(MonthlyWidgetConfig.class)) {
            jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.insertOrUpdate(realm, (MonthlyWidgetConfig) obj, cache);
        } else if (clazz.equals(TimetableWidgetConfig.class)) {
            jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.insertOrUpdate(realm, (TimetableWidgetConfig) obj, cache);
        } else if (clazz.equals(TodayWidgetConfig.class)) {
            jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.insertOrUpdate(realm, (TodayWidgetConfig) obj, cache);
        } else if (clazz.equals(TodoWidgetConfig.class)) {
            jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.insertOrUpdate(realm, (TodoWidgetConfig) obj, cache);
        } else if (clazz.equals(WeeklyWidgetConfig.class)) {
            jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.insertOrUpdate(realm, (WeeklyWidgetConfig) obj, cache);
        } else if (clazz.equals(YearlyWidgetConfig.class)) {
            // YearlyWidgetConfig is the 48th and last class tested, so storing one costs 47 failed
            // comparisons before this call. An unlisted class costs all 48 comparisons before it
            // reaches the throw.
            jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.insertOrUpdate(realm, (YearlyWidgetConfig) obj, cache);
        } else {
            // The exception object comes from the inherited getMissingProxyClassException, given
            // the resolved clazz rather than the raw proxy class. Because insertOrUpdate declares
            // no checked exceptions, what is thrown must be unchecked. Nothing is written for the
            // object, and the caller's cache is left as it was.
            throw getMissingProxyClassException(clazz);
        }
    }
}
