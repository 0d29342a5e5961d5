/*
 * Dispatches a bulk insert of realm model objects to the generated per-class proxy code. The
 * single method reads the collection through one iterator and finds the model class from the first
 * element, stepping from a proxy instance up to the model class it extends. It then runs two
 * parallel equality chains over the same model classes. The first chain inserts that first element
 * on its own, and the second hands the same iterator to the matching proxy so it inserts whatever
 * elements remain. One HashMap built here is passed to both stages, an empty collection does
 * nothing, and a first element whose class matches no branch ends in the exception from
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Inserts a collection of realm model objects by routing it to the proxy class that
// matches the type of its first object.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns nothing and reports failure only by exception. The stages run in a fixed order: the
     * single-object insert for element one, then the iterator insert for elements two onward. For
     * example, five TempTodoWidget objects lead to one single insert for element one and one
     * iterator call for the other four. The iterator call cannot see element one again, because
     * the iterator has already moved past it.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // This one iterator is read here for the first element and later passed on whole to the
        // proxy, so its position carries from stage one to stage two. Calling objects.iterator()
        // again for the second stage would give the proxy a fresh iterator that starts at element
        // one again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Keys are model objects and values are Long, and this same map reaches every proxy insert
        // below, so whatever the first call records is still visible to the iterator call. The
        // initial capacity comes from objects.size(), and HashMap rounds it up to a power of two.
        // For example, 100 objects give 128 buckets with a resize threshold of 96 at the default
        // 0.75 load factor.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // With no elements, nothing is inserted, no class is looked up and no exception is thrown.
        if (iterator.hasNext()) {
            // The first object decides which proxy inserts the whole collection.
            RealmModel object = iterator.next();
            // Held as a raw Class so it can be compared against every model class literal in both
            // chains. It is set once here, and the second chain reuses it unchanged.
            Class clazz;
            // For a RealmObjectProxy, getClass() would name the proxy type itself and match no
            // literal below. Taking the superclass gives the model class that the chains test for.
            // For example, an EventRealmObject proxy instance resolves here to
            // EventRealmObject.class and is routed by the EventRealmObject branch.
            if (object instanceof RealmObjectProxy) {
                clazz = object.getClass().getSuperclass();
            } else {
                // An object that does not implement RealmObjectProxy is taken by its exact runtime
                // class. The chains compare with equals, not instanceof. A subclass of a model
                // type therefore matches no branch, neither for itself nor for its parent, and
                // ends at the thrown exception.
                clazz = object.getClass();
            }

            // Each test is exact class equality, so at most one branch can match and the order of
            // the branches never changes which proxy runs. The cast inside a branch runs only
            // after that branch's own equality test has passed. For a proxy instance, that means
            // its superclass matched, so the object is an instance of the class it is cast to.
            if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject.class)) {
                // Inserts only the first element and passes in the shared cache. The remaining
                // elements are left for the iterator chain below.
                jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject.class)) {
                jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject.class)) {
                jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.DiaryData.class)) {
                // An unmanaged DiaryData created with new takes the plain getClass() path, keeps
                // DiaryData.class and matches here. A DiaryData proxy instance reaches the same
                // branch through getSuperclass().
                jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.diary.DiaryData) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.StampData.class)) {
                jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.diary.StampData) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsInformation.class)) {
                jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.news.entity.NewsInformation) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem.class)) {
                jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig.class)) {
                jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackChildData.class)) {
                jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.premium.realm.PackChildData) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackRealmData.class)) {
                jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.premium.realm.PackRealmData) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject.class)) {
                jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject.class)) {
                jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject.class)) {
                jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconTabObject.class)) {
                jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.seal.realm.IconTabObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject.class)) {
                jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject.class)) {
                jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject.class)) {
                jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject.class)) {
                jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget.class)) {
                // Example: for a list of three TempDailyWidget objects, the first is inserted by
                // this branch. Since two remain, the other two go through the TempDailyWidget
                // branch of the iterator chain.
                jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget.class)) {
                jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget.class)) {
                jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget.class)) {
                jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget.class)) {
                jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget.class)) {
                jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget.class)) {
                jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class)) {
                jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig.class)) {
                jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig.class)) {
                jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig.class)) {
                jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig.class)) {
                jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig.class)) {
                jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig) object, cache);
            } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig.class)) {
                // This is the last matched branch of the first chain, and every class here has a
                // twin branch in the iterator chain. If a class existed only in the iterator
                // chain, even one object of it would throw above. If a class existed only here, a
                // one-element collection would succeed while a two-element collection would insert
                // element one and then throw below.
                jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.insert(realm, (jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig) object, cache);
            } else {
                // Reached when the resolved class equals none of the literals above. The exception
                // is thrown before this method has written any element, and the iterator has
                // already moved past element one.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here after the single insert. Otherwise the rest goes
            // to the iterator overload of the proxy chosen by the same class.
            if (iterator.hasNext()) {
                // The second chain lists the same model classes in the same order and decides only
                // from clazz, the first element's class. This method never checks the classes of
                // elements two onward; they reach the proxy exactly as the iterator yields them.
                if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject.class)) {
                    // The iterator overload receives the iterator already advanced past element
                    // one, together with the cache that the single insert above has already used.
                    jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.DiaryData.class)) {
                    jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.diary.StampData.class)) {
                    jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsInformation.class)) {
                    jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem.class)) {
                    jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig.class)) {
                    jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackChildData.class)) {
                    jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.premium.realm.PackRealmData.class)) {
                    jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject.class)) {
                    jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.IconTabObject.class)) {
                    jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject.class)) {
                    jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget.class)) {
                    // Continuing the three-element TempDailyWidget example, this call receives the
                    // iterator with two elements left to yield.
                    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget.class)) {
                    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget.class)) {
                    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget.class)) {
                    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget.class)) {
                    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget.class)) {
                    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget.class)) {
                    jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig.class)) {
                    jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig.class)) {
                    jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig.class)) {
                    jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig.class)) {
                    jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig.class)) {
                    jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig.class)) {
                    jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig.class)) {
                    // Last branch of the iterator chain. The branch taken here is always the twin
                    // of the one that matched in the first chain, because both chains test the
                    // same clazz value.
                    jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
