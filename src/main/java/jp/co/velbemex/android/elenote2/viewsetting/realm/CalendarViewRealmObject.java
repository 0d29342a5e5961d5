package jp.co.velbemex.android.elenote2.viewsetting.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * カレンダーの表示設定用クラス
 *
 */
public class CalendarViewRealmObject extends RealmObject{

    /** ID */
    @PrimaryKey
    private long id;

    /** 設定名 */
    private String name;

    /** 設定の保存先 */
    private boolean isSaveLocationGoogle;

    /** ToDo表示可否（表示しない：false, 表示する：true） */
    private boolean isVisibleTodo;

    /** グループID */
    private RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmList;

    /** ツールバー設定 */
    private RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjects;

    /**「印」設定の情報 */
    private CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObject;

    /** テンプレート */
    private TemplateRealmObject templateRealmObject;

    /** 曜日毎の設定 */
    private RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjects;

    /** フォント設定 */
    private CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObject;

    /** 表示設定 */
    private CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObject;

    /**
     * Realm needs a public no-argument constructor on each RealmObject subclass, so any default
     * added here applies to every new object. On an object made with new, the lists and linked
     * settings stay null until their setters run.
     */
    public CalendarViewRealmObject() {
        super();
        // ToDoはデフォルトで表示
        this.isVisibleTodo = true;
    }

    public long getId() {
        return id;
    }

    /**
     * Realm treats id as the primary key. Once the object is stored, changing the id is refused,
     * and inserting a second object with the same id without an update fails.
     */
    public void setId(long id) {
        this.id = id;
    }

    public boolean isSaveLocationGoogle() {
        return isSaveLocationGoogle;
    }

    public void setIsSaveLocationGoogle(boolean saveLocationGoogle) {
        isSaveLocationGoogle = saveLocationGoogle;
    }

    public boolean isVisibleTodo() {
        return isVisibleTodo;
    }

    public void setIsVisibleTodo(boolean visibleTodo) {
        isVisibleTodo = visibleTodo;
    }

    public String getName() {
        return name;
    }

    /**
     * name is null on a new instance, and nothing here rejects empty or duplicate names.
     */
    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RelationCalendarAndGroupRealmObject> getRelationCalendarAndGroupRealmList() {
        return relationCalendarAndGroupRealmList;
    }

    /**
     * Replaces the whole list reference rather than adding to it. Each element's calendarViewId is
     * separate from this object's id.
     */
    public void setRelationCalendarAndGroupRealmList(RealmList<RelationCalendarAndGroupRealmObject> relationCalendarAndGroupRealmList) {
        this.relationCalendarAndGroupRealmList = relationCalendarAndGroupRealmList;
    }

    public RealmList<ToolbarSettingRealmObject> getToolbarSettingRealmObjects() {
        return toolbarSettingRealmObjects;
    }

    public void setToolbarSettingRealmObjects(RealmList<ToolbarSettingRealmObject> toolbarSettingRealmObjects) {
        this.toolbarSettingRealmObjects = toolbarSettingRealmObjects;
    }

    public CalendarViewSealSettingRealmObject getCalendarViewSealSettingRealmObject() {
        return calendarViewSealSettingRealmObject;
    }

    public void setCalendarViewSealSettingRealmObject(CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObject) {
        this.calendarViewSealSettingRealmObject = calendarViewSealSettingRealmObject;
    }

    public TemplateRealmObject getTemplateRealmObject() {
        return templateRealmObject;
    }

    public void setTemplateRealmObject(TemplateRealmObject templateRealmObject) {
        this.templateRealmObject = templateRealmObject;
    }

    /**
     * Returns the list as stored. Nothing here limits it to one entry per weekday, so the same
     * dayOfWeek value can appear more than once.
     */
    public RealmList<DayOfWeekColorSettingRealmObject> getDayOfWeekColorSettingRealmObjects() {
        return dayOfWeekColorSettingRealmObjects;
    }

    public void setDayOfWeekColorSettingRealmObjects(RealmList<DayOfWeekColorSettingRealmObject> dayOfWeekColorSettingRealmObjects) {
        this.dayOfWeekColorSettingRealmObjects = dayOfWeekColorSettingRealmObjects;
    }

    public CalendarViewFontSettingRealmObject getCalendarViewFontSettingRealmObject() {
        return calendarViewFontSettingRealmObject;
    }

    public void setCalendarViewFontSettingRealmObject(CalendarViewFontSettingRealmObject calendarViewFontSettingRealmObject) {
        this.calendarViewFontSettingRealmObject = calendarViewFontSettingRealmObject;
    }

    /**
     * Returns null for an object made with new until a display setting is set, so reading startDow
     * or the holiday flag through it needs a null check.
     */
    public CalendarViewDisplaySettingRealmObject getCalendarViewDisplaySettingRealmObject() {
        return calendarViewDisplaySettingRealmObject;
    }

    public void setCalendarViewDisplaySettingRealmObject(CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObject) {
        this.calendarViewDisplaySettingRealmObject = calendarViewDisplaySettingRealmObject;
    }
}
