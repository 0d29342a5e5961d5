/*
 * Answers per-model-class questions for the Realm runtime by comparing a Class against a fixed
 * chain of the model classes imported here, one equals test per class. The embedded-ness query
 * answers false for each listed class, while the embedded-update path throws a not-embedded
 * exception naming that class. Any class outside the chain, in either method, ends with the
 * inherited missing-proxy exception. Both chains recognise the same classes in the same order and
 * must be edited together when a model is added, removed or moved. No fields or shared state
 * exist, so the methods may be called in any order.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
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
 * The annotation marks this class as a Realm module; the class declares no fields, so all it knows
 * about the model types lives in the class literals of the if-else chains below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Compares clazz by equals against each imported model class in turn and returns false at the
     * first match, so a known class costs one comparison for each class listed before it. Because
     * the classes are distinct, the order changes only the cost, never the answer. A null clazz
     * fails with NullPointerException on the first equals call. A class not in the chain,
     * including a subclass of a listed model (Class equality is exact), reaches the final else.
     * Example: HolidayRealmObject.class fails the ColorRealmObject test, matches the second test
     * and yields false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns the same false; the branches exist so that membership in this list,
        // not the returned value, decides between returning and throwing.
        if (clazz.equals(ColorRealmObject.class)) {
            return false;
        } else if (clazz.equals(HolidayRealmObject.class)) {
            return false;
        } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
            return false;
        } else if (clazz.equals(CalendarGroupRealmObject.class)) {
            return false;
        } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
            return false;
        } else if (clazz.equals(EventHistoryRealmObject.class)) {
            return false;
        } else if (clazz.equals(EventRealmObject.class)) {
            return false;
        } else if (clazz.equals(RokuyoRealmObject.class)) {
            return false;
        } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
            return false;
        } else if (clazz.equals(MultiEventRealmObject.class)) {
            return false;
        } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
            return false;
        } else if (clazz.equals(DiaryData.class)) {
            return false;
        } else if (clazz.equals(StampData.class)) {
            return false;
        } else if (clazz.equals(NewsInformation.class)) {
            return false;
        } else if (clazz.equals(NewsRealmItem.class)) {
            // DiaryData and StampData sit directly in the diary package, without the realm or
            // entity subpackage most other models use, so their class literals and the name
            // strings used later must keep that shorter package.
            return false;
        } else if (clazz.equals(PassCodeConfig.class)) {
            return false;
        } else if (clazz.equals(PackChildData.class)) {
            return false;
        } else if (clazz.equals(PackRealmData.class)) {
            return false;
        } else if (clazz.equals(DailySealRealmObject.class)) {
            return false;
        } else if (clazz.equals(DailySealTabObject.class)) {
            return false;
        } else if (clazz.equals(IconRealmObject.class)) {
            return false;
        } else if (clazz.equals(IconTabObject.class)) {
            return false;
        } else if (clazz.equals(RelationDailySealRealmObject.class)) {
            return false;
        } else if (clazz.equals(RelationIconRealmObject.class)) {
            return false;
        } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
            return false;
        } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
            return false;
        } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
            return false;
        } else if (clazz.equals(CalendarViewRealmObject.class)) {
            return false;
        } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
            return false;
        } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
            return false;
        } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
            return false;
        } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
            return false;
        } else if (clazz.equals(TemplateRealmObject.class)) {
            return false;
        } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
            return false;
        } else if (clazz.equals(TempDailyWidget.class)) {
            // The Temp widget classes here and the widget Config classes below come from different
            // packages, calendar.entity and setting.entity, so similarly named pairs such as
            // TempMonthlyWidget and MonthlyWidgetConfig are distinct classes and each needs its
            // own test.
            return false;
        } else if (clazz.equals(TempEventListWidget.class)) {
            return false;
        } else if (clazz.equals(TempMonthlyWidget.class)) {
            return false;
        } else if (clazz.equals(TempTimetableWidget.class)) {
            return false;
        } else if (clazz.equals(TempTodoWidget.class)) {
            return false;
        } else if (clazz.equals(TempWeeklyWidget.class)) {
            return false;
        } else if (clazz.equals(TempYearlyWidget.class)) {
            return false;
        } else if (clazz.equals(EventListWidgetConfig.class)) {
            return false;
        } else if (clazz.equals(MonthlyWidgetConfig.class)) {
            return false;
        } else if (clazz.equals(TimetableWidgetConfig.class)) {
            return false;
        } else if (clazz.equals(TodayWidgetConfig.class)) {
            return false;
        } else if (clazz.equals(TodoWidgetConfig.class)) {
            return false;
        } else if (clazz.equals(WeeklyWidgetConfig.class)) {
            return false;
        } else if (clazz.equals(YearlyWidgetConfig.class)) {
            // YearlyWidgetConfig is the last test, so an unregistered class is rejected only after
            // every comparison above has failed.
            return false;
        } else {
            // Reached for any class this module does not list; the exception comes from the
            // inherited helper, so this method has no path that returns true.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Expects realmObject to be an instance whose direct superclass is the model class, because
     * the dispatch reads getClass().getSuperclass() rather than getClass(). For an object whose
     * own class is a listed model, the dispatch is decided by whatever that model extends instead.
     * The method never completes normally: a listed superclass throws a not-embedded exception
     * carrying that model's fully qualified name, and anything else throws the missing-proxy
     * exception. A null realmObject fails with NullPointerException at getClass.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Example: for an object whose superclass is DiaryData, clazz becomes DiaryData.class. The
        // first eleven tests fail, the twelfth matches, and the call throws with the name ending
        // in diary.DiaryData.
        Class clazz = realmObject.getClass().getSuperclass();

        // The tests follow the same classes in the same order as the embedded-ness query above, so
        // a class that gets false there is exactly a class that throws the not-embedded exception
        // here.
        if (clazz.equals(ColorRealmObject.class)) {
            // The name is passed as a string literal rather than derived from clazz, so it must
            // match the class tested just above; renaming or moving a model means editing the
            // literal as well as the class reference.
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.appsetting.realm.ColorRealmObject");
        } else if (clazz.equals(HolidayRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.appsetting.realm.HolidayRealmObject");
        } else if (clazz.equals(CalendarGroupColorRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupColorRealmObject");
        } else if (clazz.equals(CalendarGroupRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject");
        } else if (clazz.equals(CalendarNotificationRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendar.realm.CalendarNotificationRealmObject");
        } else if (clazz.equals(EventHistoryRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendar.realm.EventHistoryRealmObject");
        } else if (clazz.equals(EventRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendar.realm.EventRealmObject");
        } else if (clazz.equals(RokuyoRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendar.realm.RokuyoRealmObject");
        } else if (clazz.equals(MultiEventNotificationRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventNotificationRealmObject");
        } else if (clazz.equals(MultiEventRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject");
        } else if (clazz.equals(MultiRelationExInfoRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject");
        } else if (clazz.equals(DiaryData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.diary.DiaryData");
        } else if (clazz.equals(StampData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.diary.StampData");
        } else if (clazz.equals(NewsInformation.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.news.entity.NewsInformation");
        } else if (clazz.equals(NewsRealmItem.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem");
        } else if (clazz.equals(PassCodeConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig");
        } else if (clazz.equals(PackChildData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.premium.realm.PackChildData");
        } else if (clazz.equals(PackRealmData.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.premium.realm.PackRealmData");
        } else if (clazz.equals(DailySealRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject");
        } else if (clazz.equals(DailySealTabObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject");
        } else if (clazz.equals(IconRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject");
        } else if (clazz.equals(IconTabObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.seal.realm.IconTabObject");
        } else if (clazz.equals(RelationDailySealRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject");
        } else if (clazz.equals(RelationIconRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.seal.realm.RelationIconRealmObject");
        } else if (clazz.equals(ShortcutSettingRealmObject.class)) {
            // The literal follows this class's import, which is in the shortcut package rather
            // than the viewsetting package used by the neighbouring tests; copying a neighbour's
            // prefix would give a wrong name.
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.shortcut.ShortcutSettingRealmObject");
        } else if (clazz.equals(CalendarViewDisplaySettingRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject");
        } else if (clazz.equals(CalendarViewFontSettingRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject");
        } else if (clazz.equals(CalendarViewRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject");
        } else if (clazz.equals(CalendarViewSealSettingRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject");
        } else if (clazz.equals(DayOfWeekColorSettingRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject");
        } else if (clazz.equals(EventLabelSettingRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.EventLabelSettingRealmObject");
        } else if (clazz.equals(RelationCalendarAndGroupRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject");
        } else if (clazz.equals(TemplateRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject");
        } else if (clazz.equals(ToolbarSettingRealmObject.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject");
        } else if (clazz.equals(TempDailyWidget.class)) {
            // Like the class literal, this string spells the calendar.entity package of the Temp
            // widgets, while the Config branches further down use setting.entity.
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.calendar.entity.TempDailyWidget");
        } else if (clazz.equals(TempEventListWidget.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.calendar.entity.TempEventListWidget");
        } else if (clazz.equals(TempMonthlyWidget.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.calendar.entity.TempMonthlyWidget");
        } else if (clazz.equals(TempTimetableWidget.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTimetableWidget");
        } else if (clazz.equals(TempTodoWidget.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.calendar.entity.TempTodoWidget");
        } else if (clazz.equals(TempWeeklyWidget.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.calendar.entity.TempWeeklyWidget");
        } else if (clazz.equals(TempYearlyWidget.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.calendar.entity.TempYearlyWidget");
        } else if (clazz.equals(EventListWidgetConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.setting.entity.EventListWidgetConfig");
        } else if (clazz.equals(MonthlyWidgetConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.setting.entity.MonthlyWidgetConfig");
        } else if (clazz.equals(TimetableWidgetConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.setting.entity.TimetableWidgetConfig");
        } else if (clazz.equals(TodayWidgetConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.setting.entity.TodayWidgetConfig");
        } else if (clazz.equals(TodoWidgetConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.setting.entity.TodoWidgetConfig");
        } else if (clazz.equals(WeeklyWidgetConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.setting.entity.WeeklyWidgetConfig");
        } else if (clazz.equals(YearlyWidgetConfig.class)) {
            throw getNotEmbeddedClassException("jp.co.velbemex.android.elenote2.widget.setting.entity.YearlyWidgetConfig");
        } else {
            // Reached when the superclass is not listed; the helper is given that superclass, not
            // realmObject's own class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true without looking at any class or object, so every caller asking this
     * mediator gets the same answer for all the models above.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
