/*
 * Turns a JSON stream into a model object for whichever of the 48 listed model classes the caller
 * names, by handing the reader to that class's generated proxy. The class token first goes to the
 * inherited checkClass and is then compared with equals along one fixed chain; the first match
 * calls that proxy's static createUsingJsonStream with the same Realm and reader, and the result
 * is narrowed to E with Class.cast. A class that matches no branch, a subclass of a listed model
 * included, ends in the exception built by getMissingProxyClassException. The mediator keeps no
 * state of its own; the only shared thing is the reader, which is passed on untouched, so wherever
 * it stands when this is called is where the proxy starts reading.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

// Maps the app's Realm model classes to their generated proxy classes.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Creates a model object from a JSON stream by dispatching to the matching proxy's createUsingJsonStream.
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before any comparison, so whatever checkClass rejects never reaches the chain or
        // the reader, and the stream is left unread in that case.
        checkClass(clazz);
        // Matching uses equals on the Class object, not isAssignableFrom, so only the exact model
        // class selects a branch; a subclass or an interface token skips every branch and reaches
        // the final else. Because each branch tests a different class, at most one can match, and
        // the order of the chain changes only how many comparisons run before the match.
        if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject.class)) {
            // Each proxy's name is the model's fully qualified name with dots replaced by
            // underscores plus RealmProxy, so a model a.b.C pairs with a_b_CRealmProxy. The cast
            // cannot fail for a non-null result, because clazz equals the model type the proxy
            // builds; a null result passes through Class.cast as null.
            return clazz.cast(jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject.class)) {
            // Same pattern as every branch below: the Realm and reader go to the proxy unchanged,
            // and this method adds no reading, validation or transaction handling of its own
            // around the call.
            return clazz.cast(jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject.class)) {
            // The calendar models in this stretch each get their own branch even though they share
            // a package; sharing a package gives no grouping here, and each class still needs its
            // own exact match.
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject.class)) {
            // The three multievent models follow the same rule; their proxy names are longer only
            // because their package path has one more segment, and the dots-to-underscores mapping
            // is unchanged.
            return clazz.cast(jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.DiaryData.class)) {
            // DiaryData and StampData sit in a package with no realm or entity segment, but the
            // proxy name still follows the same mapping, ending in DiaryDataRealmProxy.
            return clazz.cast(jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.StampData.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsInformation.class)) {
            // Both news classes resolve the same way; a class missing from this chain fails at the
            // final else even if a proxy for it exists, because lookup happens only through these
            // explicit comparisons.
            return clazz.cast(jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig.class)) {
            // One branch per model, with no shared fallback between classes, so a stream meant for
            // PassCodeConfig cannot be routed to any other proxy by mistake.
            return clazz.cast(jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackChildData.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackRealmData.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject.class)) {
            // The six seal-package models each map to their own proxy; how related objects such as
            // the Relation classes are read from nested JSON is left to the proxies, not handled
            // in this chain.
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconTabObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject.class)) {
            // ShortcutSettingRealmObject is one package level higher than the realm subpackages,
            // and its proxy name is correspondingly shorter, matching its own path exactly.
            return clazz.cast(jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject.class)) {
            // The viewsetting models take the largest run of branches, yet lookup cost is still
            // only a handful of equals calls per model ahead of the match in the chain.
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget.class)) {
            // The seven Temp widget models sit in one entity package; each needs its own
            // comparison because equals matches a single class only.
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class)) {
            // The widget setting configs follow the same pattern; a class added to the schema but
            // left out of these branches makes this method throw at the final else, not return
            // null.
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig.class)) {
            // Last model branch; a new model class needs a matching branch above the final else,
            // using its own proxy, or JSON stream creation for it fails with the exception below.
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for any class that checkClass lets through but no branch matches; the
            // exception is built by the inherited helper and thrown here, so callers get an
            // exception rather than a null result, and the reader has not been touched.
            throw getMissingProxyClassException(clazz);
        }
    }
}
