/*
 * Builds and edits the calendar views stored in Realm. getAllCalendarView reads the views for the
 * current save location and can seed one through createCalendarView. That method writes, in a
 * single transaction, the view with its group links, toolbar rows from ToolbarHelper, display,
 * font and seal settings, and three day-colour rows. The add and remove methods each open and
 * commit their own transaction, so callers must not already be inside one, because Realm rejects a
 * nested beginTransaction. findCalendarView looks a view up by id, and copyTmpData returns an
 * unmanaged copy of a template.
 */
package jp.co.velbemex.android.elenote2.viewsetting.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendar.realm.CalendarGroupRealmObject;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarGroupUtil;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewDisplaySettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.RelationCalendarAndGroupRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

/**
 * カレンダービューユーティリティークラス
 */
public class CalendarViewHelper {

    /**
     * The save-location flag is read from application settings on each query, so the list follows
     * whatever location is current at call time. With createIfEmpty false, an empty result is
     * returned as is.
     */
    public static RealmResults<CalendarViewRealmObject> getAllCalendarView(Context context,
                                                                           Realm realm,
                                                                           boolean createIfEmpty) {
        // ロケーションごとのカレンダービューの一覧を返す。0件だった場合は、作成して一覧を再読み込みして返す。
        RealmQuery<CalendarViewRealmObject> query = realm.where(CalendarViewRealmObject.class)
                .equalTo("isSaveLocationGoogle", ApplicationSettingUtil.isSaveLocationGoogle(context));
        RealmResults<CalendarViewRealmObject> result = query.findAll();
        if (result.size() == 0) {
            // 0件の場合はデータを作る。
            if (createIfEmpty) {
                // This writes and commits a new view inside its own transaction, so
                // getAllCalendarView must be called outside any open write transaction when
                // createIfEmpty is true.
                createCalendarView(context, realm);
                // Runs the same filter again so the returned results include the view just
                // written.
                result = realm.where(CalendarViewRealmObject.class)
                        .equalTo("isSaveLocationGoogle", ApplicationSettingUtil.isSaveLocationGoogle(context))
                        .findAll();
            }
        }
        LogUtil.logDebug("createCalendarView getAllCalendarView called result=" + result.size());
        return result;
    }

    /**
     * Seeds one complete view for the current save location and returns its new id. Groups are
     * loaded first, outside the transaction. All later writes sit between beginTransaction and
     * commitTransaction, so the view and its child objects become visible together.
     */
    public static long createCalendarView(final Context context, Realm realm) {
        List<CalendarGroupRealmObject> groupRealmObjects = GroupLoadManager.getAllGroup(context);
        LogUtil.logDebug("createCalendarView saveLocation=" + ApplicationSettingUtil.isSaveLocationGoogle(context) + " groupRealmObjects=" + groupRealmObjects.size());

        realm.beginTransaction();
        // The id comes from RealmAutoIncrement and is fixed when the object is created. Each child
        // object made below stores it as calendarViewId so it can be matched back to this view.
        CalendarViewRealmObject setting = realm.createObject(CalendarViewRealmObject.class, Long.valueOf(RealmAutoIncrement.newId(realm, CalendarViewRealmObject.class)));
        setting.setIsSaveLocationGoogle(ApplicationSettingUtil.isSaveLocationGoogle(context));
        setting.setIsVisibleTodo(true);

        String name = context.getString(R.string.default_calendarview_name);
        setting.setName(name);

        // Read once and copied into every child object's calendarViewId in the rest of this
        // method.
        long calendarViewId = setting.getId();

        // 祝日とアラートグループは除外して、全グループを追加する。
        for (int i = 0; i < groupRealmObjects.size(); i++){
            // Compares by exact string equality with the literal as receiver, so a group whose
            // owner account is null is not skipped here and does not throw.
            if ("ja.japanese#holiday@group.v.calendar.google.com".equals(groupRealmObjects.get(i).getOwnerAccount())) {
                continue;
            }
            if(CalendarGroupUtil.isAlertGroup(groupRealmObjects.get(i).getAccountType())){
                continue;
            }

            // Each kept group gets its own relation object. It is created inside the open
            // transaction and appended to the view's relation list.
            RelationCalendarAndGroupRealmObject calendarGroupSetting = realm.createObject(RelationCalendarAndGroupRealmObject.class);
            calendarGroupSetting.setCalendarViewId(calendarViewId);
            calendarGroupSetting.setCalendarGroupId(groupRealmObjects.get(i).getGroupId());
            setting.getRelationCalendarAndGroupRealmList().add(calendarGroupSetting);
        }

        // ツールバーの設定値を作成する。
        ToolbarHelper.addMasterData(context, realm, setting.getToolbarSettingRealmObjects(), calendarViewId);

        // カレンダー表示設定を作る。
        CalendarViewDisplaySettingRealmObject calendarViewDisplaySettingRealmObject = new CalendarViewDisplaySettingRealmObject();
        calendarViewDisplaySettingRealmObject.setCalendarViewId(calendarViewId);

        // copyToRealm stores the unmanaged settings object and returns the managed copy. The view
        // links to that returned copy; later changes to the local object would not be saved.
        setting.setCalendarViewDisplaySettingRealmObject(realm.copyToRealm(calendarViewDisplaySettingRealmObject));

        // フォント設定を作る。
        CalendarViewFontSettingRealmObject fontRealmObject = new CalendarViewFontSettingRealmObject();
        fontRealmObject.setCalendarViewId(calendarViewId);
        // All three fonts start with the default name from resources. The Japanese branch below
        // replaces the names and also sets the paths, which this default case leaves untouched.
        fontRealmObject.setDateFontName(context.getString(R.string.text_font_default));
        fontRealmObject.setDowFontName(context.getString(R.string.text_font_default));
        fontRealmObject.setEventFontName(context.getString(R.string.text_font_default));

        if(LocaleUtil.isJapanese()){
            // The path is built from the app's files directory. Whether the file exists is not
            // checked here.
            File font = new File(context.getFilesDir().getPath() + "/font/uzura.ttf");
            fontRealmObject.setDateFontName("\u3046\u305a\u3089\u30d5\u30a9\u30f3\u30c8");
            fontRealmObject.setDateFontPath(font.getPath());
            fontRealmObject.setDowFontName("\u3046\u305a\u3089\u30d5\u30a9\u30f3\u30c8");
            fontRealmObject.setDowFontPath(font.getPath());
            fontRealmObject.setEventFontName("\u3046\u305a\u3089\u30d5\u30a9\u30f3\u30c8");
            fontRealmObject.setEventFontPath(font.getPath());
        }

        // The event font colour is never set on this object, so each event category's colour
        // copies whatever default the settings class holds.
        fontRealmObject.setEventFontColorNotAllday(fontRealmObject.getEventFontColor());
        // Colours are ARGB ints. Timed events get an opaque black background and border, are drawn
        // as a label, and take background and border from the group.
        fontRealmObject.setEventBackgroundColorNotAllday(0xFF000000);
        fontRealmObject.setEventBorderColorNotAllday(0xFF000000);
        fontRealmObject.setEventLabelTypeNotAllday(EventLabelType.LABEL.getValue());
        fontRealmObject.setEventBackgroundTypeNotAllday(EventLabelBackgroundType.GROUP.getValue());
        fontRealmObject.setEventBorderTypeNotAllday(EventLabelBorderType.GROUP.getValue());
        fontRealmObject.setEventFontColorTypeNotAllday(EventLabelColorType.COLOR.getValue());

        fontRealmObject.setEventFontColorAllday(fontRealmObject.getEventFontColor());
        // All-day events get a black background with alpha 0x7F, roughly half transparent, and an
        // opaque black border. They use the whole style and take their colours from the group.
        fontRealmObject.setEventBackgroundColorAllday(0x7F000000);
        fontRealmObject.setEventBorderColorAllday(0xFF000000);
        fontRealmObject.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
        fontRealmObject.setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
        fontRealmObject.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
        fontRealmObject.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());

        fontRealmObject.setEventFontColorHoliday(fontRealmObject.getEventFontColor());
        // Holiday events get a half-transparent red background and an opaque red border. Their
        // background and border types are COLOR, so these fixed colours are used instead of the
        // group's.
        fontRealmObject.setEventBackgroundColorHoliday(0x7fff0000);
        fontRealmObject.setEventBorderColorHoliday(0xffff0000);
        fontRealmObject.setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
        fontRealmObject.setEventBackgroundTypeHoliday(EventLabelBackgroundType.COLOR.getValue());
        fontRealmObject.setEventBorderTypeHoliday(EventLabelBorderType.COLOR.getValue());
        fontRealmObject.setEventFontColorTypeHoliday(EventLabelColorType.COLOR.getValue());

        fontRealmObject.setYearMonthFontName(context.getString(R.string.text_font_default));
        fontRealmObject.setYearMonthFontColor(Color.WHITE);
        fontRealmObject.setYearMonthFont("");
        fontRealmObject.setMenuFontName(context.getString(R.string.text_font_default));
        fontRealmObject.setMenuFontColor(Color.WHITE);
        fontRealmObject.setMenuFont("");

        // These lines must follow the font-name block above. The month day-of-week font copies the
        // day-of-week name and path as already chosen: the Japanese font file, or the default name
        // with no path set here. Its colour copies the white menu colour.
        fontRealmObject.setMonthDowFontName(fontRealmObject.getDowFontName());
        fontRealmObject.setMonthDowFontColor(fontRealmObject.getMenuFontColor());
        fontRealmObject.setMonthDowFontPath(fontRealmObject.getDowFontPath());

        setting.setCalendarViewFontSettingRealmObject(realm.copyToRealm(fontRealmObject));

        // シール表示設定を作る。
        CalendarViewSealSettingRealmObject calendarViewSealSettingRealmObject = new CalendarViewSealSettingRealmObject();
        calendarViewSealSettingRealmObject.setCalendarViewId(calendarViewId);
        setting.setCalendarViewSealSettingRealmObject(realm.copyToRealm(calendarViewSealSettingRealmObject));

        // 土日祝の表示色を作る。
        DayOfWeekColorSettingRealmObject dayOfWeekColorSettingRealmObject;

        // createObject makes a managed row directly inside the transaction, so the row is appended
        // to the view's list without copyToRealm.
        dayOfWeekColorSettingRealmObject = realm.createObject(DayOfWeekColorSettingRealmObject.class);
        dayOfWeekColorSettingRealmObject.setCalendarViewId(calendarViewId);
        dayOfWeekColorSettingRealmObject.setColor(ContextCompat.getColor(context, R.color.monthly_background_saturday));
        dayOfWeekColorSettingRealmObject.setDayOfWeek(Calendar.SATURDAY);
        setting.getDayOfWeekColorSettingRealmObjects().add(dayOfWeekColorSettingRealmObject);

        dayOfWeekColorSettingRealmObject = realm.createObject(DayOfWeekColorSettingRealmObject.class);
        dayOfWeekColorSettingRealmObject.setCalendarViewId(calendarViewId);
        dayOfWeekColorSettingRealmObject.setColor(ContextCompat.getColor(context, R.color.monthly_background_sunday));
        dayOfWeekColorSettingRealmObject.setDayOfWeek(Calendar.SUNDAY);
        setting.getDayOfWeekColorSettingRealmObjects().add(dayOfWeekColorSettingRealmObject);

        dayOfWeekColorSettingRealmObject = realm.createObject(DayOfWeekColorSettingRealmObject.class);
        dayOfWeekColorSettingRealmObject.setCalendarViewId(calendarViewId);
        dayOfWeekColorSettingRealmObject.setColor(ContextCompat.getColor(context, R.color.monthly_background_sunday));
        // 0 is not one of Calendar's day constants, which run from SUNDAY = 1 to SATURDAY = 7.
        // This third row therefore carries Sunday's colour under a key no weekday uses.
        dayOfWeekColorSettingRealmObject.setDayOfWeek(0);
        setting.getDayOfWeekColorSettingRealmObjects().add(dayOfWeekColorSettingRealmObject);

        realm.commitTransaction();

        // Same value as calendarViewId, read after the commit.
        return setting.getId();
    }

    /**
     * Links one group to one view in its own transaction. It does not check for an existing link,
     * so calling it twice for the same pair creates two relation rows. removeGroupToCalendarView
     * later deletes every match.
     */
    public static void addGroupToCalendarView(Realm realm, CalendarGroupRealmObject group, CalendarViewRealmObject calendarView) {
        realm.beginTransaction();
        LogUtil.logDebug("addGroupToCalendarView calendarView=" + calendarView.getId() + " : " + calendarView.getName() + "  to   group=" + group.getGroupId() + " : " + group.getName());
        RelationCalendarAndGroupRealmObject calendarGroupSetting = realm.createObject(RelationCalendarAndGroupRealmObject.class);
        calendarGroupSetting.setCalendarViewId(calendarView.getId());
        calendarGroupSetting.setCalendarGroupId(group.getGroupId());
        calendarView.getRelationCalendarAndGroupRealmList().add(calendarGroupSetting);
        realm.commitTransaction();
    }

    /**
     * Calls addGroupToCalendarView for each view of the given location, so each view is committed
     * separately. If a later call fails, earlier views keep the link. With no matching views,
     * nothing is written.
     */
    public static void addGroupToAllCalendarView(Realm realm, CalendarGroupRealmObject group, boolean isSaveLocationGoogle) {
        RealmResults<CalendarViewRealmObject> result = realm.where(CalendarViewRealmObject.class)
                .equalTo("isSaveLocationGoogle", isSaveLocationGoogle)
                .findAll();

        for (int i = 0; i < result.size(); i++) {
            addGroupToCalendarView(realm, group, result.get(i));
        }
    }

    /**
     * The query runs only over this view's relation list, so other views' links to the same group
     * stay. deleteAllFromRealm removes the matching rows from the Realm, not just from the list.
     * With zero matches, an empty transaction is still opened and committed.
     */
    public static void removeGroupToCalendarView(Realm realm, CalendarGroupRealmObject group, CalendarViewRealmObject calendarView) {
        realm.beginTransaction();
        RealmList<RelationCalendarAndGroupRealmObject> results = calendarView.getRelationCalendarAndGroupRealmList();
        RealmResults<RelationCalendarAndGroupRealmObject> realmResults =
                results.where().equalTo("calendarGroupId", group.getGroupId()).findAll();
        realmResults.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Returns the first view with this id, or null when none exists, so callers must handle null.
     */
    public static CalendarViewRealmObject findCalendarView(Realm realm, long calendarViewId) {
        RealmQuery<CalendarViewRealmObject> query = realm.where(CalendarViewRealmObject.class)
                .equalTo("id", calendarViewId);
        CalendarViewRealmObject result = query.findFirst();

        return result;
    }

    /**
     * Builds an unmanaged TemplateRealmObject, copying the listed fields one by one. Any field not
     * listed keeps its default value in the copy. Edits to the copy are not stored until it is
     * written back through Realm.
     */
    public static TemplateRealmObject copyTmpData(TemplateRealmObject sourceObject) {
        TemplateRealmObject tmpObject = new TemplateRealmObject();
        tmpObject.setCalendarViewId(sourceObject.getCalendarViewId());
        tmpObject.setPurchaseId(sourceObject.getPurchaseId());
        tmpObject.setFooterImageAlpha(sourceObject.getFooterImageAlpha());
        tmpObject.setFooterColor(sourceObject.getFooterColor());
        tmpObject.setCalendarColor(sourceObject.getCalendarColor());
        tmpObject.setCalendarImageAlpha(sourceObject.getCalendarImageAlpha());
        tmpObject.setCalendarImagePath(sourceObject.getCalendarImagePath());
        tmpObject.setFooterImagePath(sourceObject.getFooterImagePath());
        tmpObject.setHeaderColor(sourceObject.getHeaderColor());
        tmpObject.setHeaderImageAlpha(sourceObject.getHeaderImageAlpha());
        tmpObject.setHeaderImagePath(sourceObject.getHeaderImagePath());
        tmpObject.setIsTemplateChanged(sourceObject.isTemplateChanged());
        tmpObject.setOnePointPath(sourceObject.getOnePointPath());
        tmpObject.setTemplateName(sourceObject.getTemplateName());
        tmpObject.setThemeColor(sourceObject.getThemeColor());
        tmpObject.setMenuBackgroundImageAlpha(sourceObject.getMenuBackgroundImageAlpha());
        tmpObject.setMenuBackgroundImagePath(sourceObject.getMenuBackgroundImagePath());
        tmpObject.setMenuBackgroundColor(sourceObject.getMenuBackgroundColor());
        tmpObject.setThemeColorMode(sourceObject.getThemeColorMode());
        return tmpObject;
    }


}
