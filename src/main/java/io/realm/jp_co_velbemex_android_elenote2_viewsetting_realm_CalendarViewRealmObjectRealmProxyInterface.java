/*
 * Declares Realm accessor pairs for a calendar view, the record that ties its settings together.
 * It holds a long id, a name and two flags; single links to display, font and seal setting objects
 * and to a template; and RealmLists of toolbar settings, day-of-week colors and calendar-group
 * relations. The linked setting records each carry their own calendarViewId, and nothing in these
 * accessors keeps that id in step with this id.
 */
package io.realm;

import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;

public interface jp_co_velbemex_android_elenote2_viewsetting_realm_CalendarViewRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isVisibleTodo();
    public void realmSet$isVisibleTodo(boolean value);
    public boolean realmGet$isSaveLocationGoogle();
    public void realmSet$isSaveLocationGoogle(boolean value);
    /**
     * List-valued links are RealmLists; on a managed object the getter returns a live list, and
     * changing it is a write that needs a write transaction.
     */
    public RealmList<ToolbarSettingRealmObject> realmGet$toolbarSettingRealmObjects();
    public void realmSet$toolbarSettingRealmObjects(RealmList<ToolbarSettingRealmObject> value);
    /**
     * Single links return null when nothing is linked.
     */
    public CalendarViewDisplaySettingRealmObject realmGet$calendarViewDisplaySettingRealmObject();
    public void realmSet$calendarViewDisplaySettingRealmObject(CalendarViewDisplaySettingRealmObject value);
    public RealmList<DayOfWeekColorSettingRealmObject> realmGet$dayOfWeekColorSettingRealmObjects();
    public void realmSet$dayOfWeekColorSettingRealmObjects(RealmList<DayOfWeekColorSettingRealmObject> value);
    public CalendarViewFontSettingRealmObject realmGet$calendarViewFontSettingRealmObject();
    public void realmSet$calendarViewFontSettingRealmObject(CalendarViewFontSettingRealmObject value);
    public CalendarViewSealSettingRealmObject realmGet$calendarViewSealSettingRealmObject();
    public void realmSet$calendarViewSealSettingRealmObject(CalendarViewSealSettingRealmObject value);
    public RealmList<RelationCalendarAndGroupRealmObject> realmGet$relationCalendarAndGroupRealmList();
    public void realmSet$relationCalendarAndGroupRealmList(RealmList<RelationCalendarAndGroupRealmObject> value);
    public TemplateRealmObject realmGet$templateRealmObject();
    public void realmSet$templateRealmObject(TemplateRealmObject value);
}
