/*
 * Routes a bulk insert-or-update of Realm model objects to the proxy class that matches their
 * model type. The single method reads the first element of the collection and resolves its model
 * class, stepping from a managed proxy up to the model class it extends. It writes that element
 * through the matching proxy's single-object insertOrUpdate. It then passes the same,
 * already-advanced iterator and the same cache map to that proxy's iterator-based insertOrUpdate,
 * so one proxy writes the rest of the collection. Two parallel if/else chains over the same model
 * classes do the dispatch, and an unmatched class ends in the exception from the inherited
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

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
 * The model classes this mediator can write are fixed by the class tests in the method below. A
 * model class that has no branch there makes the method throw instead of writing.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Writes every object of the collection into the given realm, picking one proxy from the first
     * element and using it for all elements. The objects argument must be non-null, because
     * iterator() is called on it at once. Its first element must also be non-null, because
     * getClass is called on it. The realm is passed unchanged to the proxy calls, and nothing in
     * this method opens, begins or commits a transaction. An empty collection writes nothing and
     * returns normally.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The first element is taken from it below, and the same
        // iterator, already past that element, is later given to the proxy, so the first element
        // is not handed over twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null for an empty collection; in that case the if below is skipped and this
        // variable is never read.
        RealmModel object = null;
        // The same map instance goes to the single-object call and to the iterator call, so
        // anything the first call records is visible to the second. The initial capacity is the
        // element count. For 40 objects, HashMap rounds the table up to 64 buckets with a resize
        // threshold of 48, so up to 48 entries fit without rehashing.
        java.util.Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // False for an empty collection, which skips all dispatch. No class is resolved, no proxy
        // is called, and no exception is thrown, even if the element type would have no proxy.
        if (iterator.hasNext()) {
            // The first element's model class (the superclass for a proxy) selects the proxy used for the whole collection
            object = iterator.next();
            // Compared only by equals against class literals below, so it must hold the exact
            // model class. A subclass of a model class that is not a RealmObjectProxy matches none
            // of the tests and ends in the exception.
            Class clazz;
            // A managed object is an instance of a proxy subclass that implements
            // RealmObjectProxy, so its own class never equals a model class literal. getSuperclass
            // climbs exactly one level, which gives the model class the proxy extends.
            if (object instanceof RealmObjectProxy) {
                clazz = object.getClass().getSuperclass();
            } else {
                // An unmanaged object is an instance of the model class itself, so its runtime
                // class is used as is.
                clazz = object.getClass();
            }
            // Class objects are compared exactly and each model class appears once, so at most one
            // branch can match. The order of the tests changes only how many comparisons run, not
            // which proxy is chosen. A class near the end, such as YearlyWidgetConfig, first
            // passes through every earlier test.
            if (clazz.equals(ColorRealmObject.class)) {
                // Writes only the first element. The cast to the model type succeeds in both cases
                // resolved above, because a proxy is a subclass of the model class it was resolved
                // to. The cache passed here is the same map the iterator call receives later.
                io.realm.jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.insertOrUpdate(realm, (ColorRealmObject) object, cache);
            } else if (clazz.equals(HolidayRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.insertOrUpdate(realm, (HolidayRealmObject) object, cache);
            } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarGroupColorRealmObject) object, cache);
            } else if (clazz.equals(CalendarGroupRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarGroupRealmObject) object, cache);
            } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarNotificationRealmObject) object, cache);
            } else if (clazz.equals(EventHistoryRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.insertOrUpdate(realm, (EventHistoryRealmObject) object, cache);
            } else if (clazz.equals(EventRealmObject.class)) {
                // Only this first element's class is inspected. The later elements go to the same
                // proxy without any class test in this method, whatever their own type.
                io.realm.jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.insertOrUpdate(realm, (EventRealmObject) object, cache);
            } else if (clazz.equals(RokuyoRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.insertOrUpdate(realm, (RokuyoRealmObject) object, cache);
            } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.insertOrUpdate(realm, (MultiEventNotificationRealmObject) object, cache);
            } else if (clazz.equals(MultiEventRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.insertOrUpdate(realm, (MultiEventRealmObject) object, cache);
            } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, (MultiRelationExInfoRealmObject) object, cache);
            } else if (clazz.equals(DiaryData.class)) {
                // DiaryData and StampData sit in a different package from most model classes, but
                // dispatch treats them alike, because only the exact class object matters, not
                // where it is declared.
                io.realm.jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.insertOrUpdate(realm, (DiaryData) object, cache);
            } else if (clazz.equals(StampData.class)) {
                io.realm.jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.insertOrUpdate(realm, (StampData) object, cache);
            } else if (clazz.equals(NewsInformation.class)) {
                io.realm.jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.insertOrUpdate(realm, (NewsInformation) object, cache);
            } else if (clazz.equals(NewsRealmItem.class)) {
                io.realm.jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.insertOrUpdate(realm, (NewsRealmItem) object, cache);
            } else if (clazz.equals(PassCodeConfig.class)) {
                io.realm.jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.insertOrUpdate(realm, (PassCodeConfig) object, cache);
            } else if (clazz.equals(PackChildData.class)) {
                io.realm.jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insertOrUpdate(realm, (PackChildData) object, cache);
            } else if (clazz.equals(PackRealmData.class)) {
                io.realm.jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.insertOrUpdate(realm, (PackRealmData) object, cache);
            } else if (clazz.equals(DailySealRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insertOrUpdate(realm, (DailySealRealmObject) object, cache);
            } else if (clazz.equals(DailySealTabObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.insertOrUpdate(realm, (DailySealTabObject) object, cache);
            } else if (clazz.equals(IconRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.insertOrUpdate(realm, (IconRealmObject) object, cache);
            } else if (clazz.equals(IconTabObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.insertOrUpdate(realm, (IconTabObject) object, cache);
            } else if (clazz.equals(RelationDailySealRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.insertOrUpdate(realm, (RelationDailySealRealmObject) object, cache);
            } else if (clazz.equals(RelationIconRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.insertOrUpdate(realm, (RelationIconRealmObject) object, cache);
            } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.insertOrUpdate(realm, (ShortcutSettingRealmObject) object, cache);
            } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewDisplaySettingRealmObject) object, cache);
            } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewFontSettingRealmObject) object, cache);
            } else if (clazz.equals(CalendarViewRealmObject.class)) {
                // CalendarViewRealmObject is tested after two classes whose names begin the same
                // way. Class equality compares whole class objects, so a shared name prefix cannot
                // cause a wrong match.
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewRealmObject) object, cache);
            } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insertOrUpdate(realm, (CalendarViewSealSettingRealmObject) object, cache);
            } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insertOrUpdate(realm, (DayOfWeekColorSettingRealmObject) object, cache);
            } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.insertOrUpdate(realm, (EventLabelSettingRealmObject) object, cache);
            } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insertOrUpdate(realm, (RelationCalendarAndGroupRealmObject) object, cache);
            } else if (clazz.equals(TemplateRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insertOrUpdate(realm, (TemplateRealmObject) object, cache);
            } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
                io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insertOrUpdate(realm, (ToolbarSettingRealmObject) object, cache);
            } else if (clazz.equals(TempDailyWidget.class)) {
                // Each temporary widget class maps to its own proxy. Classes with similar fields
                // still need separate branches, because matching is on the class object, not on
                // structure.
                io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.insertOrUpdate(realm, (TempDailyWidget) object, cache);
            } else if (clazz.equals(TempEventListWidget.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.insertOrUpdate(realm, (TempEventListWidget) object, cache);
            } else if (clazz.equals(TempMonthlyWidget.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.insertOrUpdate(realm, (TempMonthlyWidget) object, cache);
            } else if (clazz.equals(TempTimetableWidget.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.insertOrUpdate(realm, (TempTimetableWidget) object, cache);
            } else if (clazz.equals(TempTodoWidget.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.insertOrUpdate(realm, (TempTodoWidget) object, cache);
            } else if (clazz.equals(TempWeeklyWidget.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.insertOrUpdate(realm, (TempWeeklyWidget) object, cache);
            } else if (clazz.equals(TempYearlyWidget.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.insertOrUpdate(realm, (TempYearlyWidget) object, cache);
            } else if (clazz.equals(EventListWidgetConfig.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.insertOrUpdate(realm, (EventListWidgetConfig) object, cache);
            } else if (clazz.equals(MonthlyWidgetConfig.class)) {
                // Routing uses the first element only. Take a collection whose first element is a
                // MonthlyWidgetConfig and whose second is a TempMonthlyWidget: this method sends
                // both to the MonthlyWidgetConfig proxy.
                io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.insertOrUpdate(realm, (MonthlyWidgetConfig) object, cache);
            } else if (clazz.equals(TimetableWidgetConfig.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.insertOrUpdate(realm, (TimetableWidgetConfig) object, cache);
            } else if (clazz.equals(TodayWidgetConfig.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.insertOrUpdate(realm, (TodayWidgetConfig) object, cache);
            } else if (clazz.equals(TodoWidgetConfig.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.insertOrUpdate(realm, (TodoWidgetConfig) object, cache);
            } else if (clazz.equals(WeeklyWidgetConfig.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.insertOrUpdate(realm, (WeeklyWidgetConfig) object, cache);
            } else if (clazz.equals(YearlyWidgetConfig.class)) {
                io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.insertOrUpdate(realm, (YearlyWidgetConfig) object, cache);
            } else {
                // Reached when the resolved class equals none of the tests above, including a
                // subclass of a model class and any model class without a branch here. The throw
                // comes before any proxy has run and before the iterator is used again, so no
                // element of the collection is handed to a proxy.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, so only the single-object call above runs. When
            // true, the iterator sits at the second element, because next was called once above.
            if (iterator.hasNext()) {
                // Repeats the class tests with the same classes in the same order, and clazz is
                // unchanged, so the branch taken here is the counterpart of the one taken above.
                // Each branch now passes the iterator instead of a single object.
                if (clazz.equals(ColorRealmObject.class)) {
                    // The proxy receives the remaining elements through the iterator. No cast
                    // happens here, so this method does not check the elements after the first
                    // against clazz.
                    io.realm.jp_co_velbemex_android_elenote2_appsetting_realm_ColorRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HolidayRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_appsetting_realm_HolidayRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupColorRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarGroupRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendar_realm_CalendarGroupRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendar_realm_CalendarNotificationRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventHistoryRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendar_realm_EventHistoryRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendar_realm_EventRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RokuyoRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendar_realm_RokuyoRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventNotificationRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiEventRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiEventRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_calendartools_multievent_realm_MultiRelationExInfoRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DiaryData.class)) {
                    // This is the same cache instance as in the single-object DiaryData call, so
                    // the first diary entry and the later ones share one map for the whole batch.
                    io.realm.jp_co_velbemex_android_elenote2_diary_DiaryDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StampData.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_diary_StampDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsInformation.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_news_entity_NewsInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsRealmItem.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_news_entity_NewsRealmItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PassCodeConfig.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_passcode_entity_PassCodeConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PackChildData.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_premium_realm_PackChildDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PackRealmData.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_premium_realm_PackRealmDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DailySealRealmObject.class)) {
                    // By the time this runs, the first DailySealRealmObject has already gone
                    // through its single-object call. Whatever that call put into the cache is
                    // available while the later elements are processed.
                    io.realm.jp_co_velbemex_android_elenote2_seal_realm_DailySealRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DailySealTabObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_seal_realm_DailySealTabObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IconRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_seal_realm_IconRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IconTabObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_seal_realm_IconTabObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RelationDailySealRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationDailySealRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RelationIconRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_seal_realm_RelationIconRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_shortcut_ShortcutSettingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
                    // The work for each batch follows a fixed order: one single-object write, then
                    // one iterator write, both against the same realm. Nothing runs between them
                    // except this second chain of class tests.
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewDisplaySettingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewFontSettingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarViewRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewSealSettingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_DayOfWeekColorSettingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_EventLabelSettingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_RelationCalendarAndGroupRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TemplateRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_TemplateRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_viewsetting_realm_ToolbarSettingRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TempDailyWidget.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempDailyWidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TempEventListWidget.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempEventListWidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TempMonthlyWidget.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempMonthlyWidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TempTimetableWidget.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTimetableWidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TempTodoWidget.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempTodoWidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TempWeeklyWidget.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempWeeklyWidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TempYearlyWidget.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_calendar_entity_TempYearlyWidgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventListWidgetConfig.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_EventListWidgetConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MonthlyWidgetConfig.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_MonthlyWidgetConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimetableWidgetConfig.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TimetableWidgetConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TodayWidgetConfig.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodayWidgetConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TodoWidgetConfig.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_TodoWidgetConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WeeklyWidgetConfig.class)) {
                    io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_WeeklyWidgetConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(YearlyWidgetConfig.class)) {
                    // This is the last class tested. Reaching it costs a comparison against every
                    // earlier class in this chain, on top of the full walk through the first
                    // chain.
                    io.realm.jp_co_velbemex_android_elenote2_widget_setting_entity_YearlyWidgetConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Builds its exception with the same inherited helper and the same clazz as
                    // the first chain, so both throws report the same class.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
