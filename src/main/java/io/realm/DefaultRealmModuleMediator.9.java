/*
 * Turns a JSON object into a stored model object for whichever model class the caller names, by
 * handing the work to that class's generated proxy. The method compares the requested Class
 * against each known model class in turn. On the first exact match it calls the paired proxy's
 * static createOrUpdateUsingJsonObject with the same realm, json and update arguments, then casts
 * the result back to the requested type. No state is kept between calls, and a class with no
 * branch ends in a thrown exception rather than a null result.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation marks this class as a Realm module, and extending RealmProxyMediator lets Realm
 * route per-class operations through it. The class is package-private, so only code in io.realm
 * can name it directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The type parameter ties the return type to clazz, so asking for a given model class yields a
     * reference of that class. The realm, json and update arguments pass through unchanged to the
     * chosen proxy. What update does with an existing object, and which JSON keys are read, are
     * therefore decided there and not here. JSONException is declared because a proxy call may
     * throw it while reading fields; it propagates out of this method untouched.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before any comparison, so whatever it enforces on clazz applies to every
        // branch below, including the final throw. Without it, a null clazz would reach
        // clazz.equals in the first branch and fail there with a NullPointerException.
        checkClass(clazz);

        // Class objects are compared with equals, which for Class is identity, so only the exact
        // model class matches. A subclass of a model class falls through every branch to the
        // exception. Each branch pairs a model class with a proxy named after the model's full
        // package path, with dots replaced by underscores and RealmProxy appended. For example, a
        // model Z in package x.y pairs with x_y_ZRealmProxy. A model class with no branch here
        // cannot be created from JSON through this method.
        if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject.class)) {
            // clazz.cast hands back the proxy's result typed as E. It throws ClassCastException if
            // the returned object is not an instance of clazz, and it passes a null result through
            // as null.
            return clazz.cast(jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.DiaryData.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.StampData.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsInformation.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackChildData.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackRealmData.class)) {
            // Each Class literal can equal clazz in at most one branch, so the order of the
            // branches never changes which proxy is chosen. It only changes the cost: a class near
            // the end is compared against every earlier literal first, so a lookup is linear in
            // the number of branches above it.
            return clazz.cast(jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconTabObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class)) {
            // Every proxy call passes the same three arguments in the order realm, json, update.
            // That is this method's own parameter list with clazz dropped, because each proxy
            // already handles exactly one class. Because each branch repeats this call by hand, a
            // change to the proxy signature has to be made in all of them.
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig.class)) {
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig.class)) {
            // This is the last class the chain recognizes. Any clazz that passed checkClass but
            // matched none of the literals above, including a subclass of a listed model,
            // continues to the else branch.
            return clazz.cast(jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The exception built for clazz by getMissingProxyClassException is thrown rather than
            // returned, so the method never completes normally without having called a proxy.
            // Callers can therefore treat a normal return as coming from the matching proxy, even
            // when that return is null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
