/*
 * Creates the default toolbar rows for one calendar view. For each name in the
 * toolbar_master_names resource, it makes one row per calendar type (monthly, weekly and daily),
 * with order and type both set to the name's index. A row is checked only when that index appears
 * in the default array for its calendar type, as tested by existType. The first addMasterData
 * creates managed objects through Realm, so it must run inside a write transaction, as
 * createCalendarView does. The second builds unmanaged objects and does not touch Realm.
 */
package jp.co.velbemex.android.elenote2.viewsetting.util;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmList;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;

/*
    ツールバーのadd情報を取り扱う。
 */
public class ToolbarHelper {
    /**
     * カレンダーの種別を表す
     */
    private static final int CAL_TYPE_MONTHLY_VIEW = 1;
    /**
     * The three type codes are consecutive, 1 to 3. The loops rely on this to visit monthly,
     * weekly and daily in that order.
     */
    private static final int CAL_TYPE_WEEKLY_VIEW = 2;
    private static final int CAL_TYPE_DAILY_VIEW = 3;

    /**
     * MonthlyにAddされるメニュー項目
     */
    private static final int[] MONTHLY_DEFAULT_CHECK_ITEMS = {1, 2, 3, 4};

    /**
     * WeeklyにAddされるメニュー項目
     */
    private static final int[] WEEKLY_DEFAULT_CHECK_ITEMS = {0, 2, 3, 4};

    /**
     * DailyにAddされるメニュー項目
     */
    private static final int[] DAILY_DEFAULT_CHECK_ITEMS = {0, 1, 2, 3, 4};


    /**
     * With n names this appends 3n rows in type-major order. For 5 names that is 15 rows: type 0
     * monthly, weekly, daily, then type 1, and so on. createObject needs an open write
     * transaction, and the rows are added to the given list.
     */
    public static void addMasterData(final Context context, Realm realm,
                                     RealmList<ToolbarSettingRealmObject> list,
                                     long calendarViewId) {
        String[] displayItems;
        displayItems = context.getResources().getStringArray(R.array.toolbar_master_names);
        // Only the length of the resource array is used. The names themselves are not stored; each
        // row keeps just the index as its type and order.
        for (int toolbarType = 0; toolbarType < displayItems.length; toolbarType++) {
            for (int calType = CAL_TYPE_MONTHLY_VIEW; calType <= CAL_TYPE_DAILY_VIEW; calType++) {
                ToolbarSettingRealmObject toolbarSettingObject = realm.createObject(ToolbarSettingRealmObject.class);
                toolbarSettingObject.setCalendarViewId(calendarViewId);
                toolbarSettingObject.setCalendarType(calType);
                toolbarSettingObject.setOrder(toolbarType);
                toolbarSettingObject.setType(toolbarType);
                boolean isExistDefaultItems;
                // For index 0, the monthly row is unchecked because {1, 2, 3, 4} lacks 0, while
                // the weekly and daily rows are checked. For index 1, only the weekly row is
                // unchecked. Any index of 5 or more is unchecked for all three types.
                if (calType == CAL_TYPE_MONTHLY_VIEW) {
                    isExistDefaultItems = existType(MONTHLY_DEFAULT_CHECK_ITEMS, toolbarType);
                } else if (calType == CAL_TYPE_WEEKLY_VIEW) {
                    isExistDefaultItems = existType(WEEKLY_DEFAULT_CHECK_ITEMS, toolbarType);
                } else {
                    isExistDefaultItems = existType(DAILY_DEFAULT_CHECK_ITEMS, toolbarType);
                }

                toolbarSettingObject.setChecked(isExistDefaultItems);
                list.add(toolbarSettingObject);
            }
        }
    }

    /**
     * Produces the same rows, order and checked flags as the Realm overload, but creates them with
     * new. They are unmanaged, and nothing is stored until the list is copied into Realm.
     */
    public static void addMasterData(final Context context,
                                     RealmList<ToolbarSettingRealmObject> list,
                                     long calendarViewId) {
        String[] displayItems = context.getResources().getStringArray(R.array.toolbar_master_names);
        for (int toolbarType = 0; toolbarType < displayItems.length; toolbarType++) {
            for (int calType = CAL_TYPE_MONTHLY_VIEW; calType <= CAL_TYPE_DAILY_VIEW; calType++) {
                // Because no Realm is involved, this overload needs no open transaction.
                ToolbarSettingRealmObject toolbarSettingObject = new ToolbarSettingRealmObject();
                toolbarSettingObject.setCalendarViewId(calendarViewId);
                toolbarSettingObject.setCalendarType(calType);
                toolbarSettingObject.setOrder(toolbarType);
                toolbarSettingObject.setType(toolbarType);
                boolean isExistDefaultItems;
                if (calType == CAL_TYPE_MONTHLY_VIEW) {
                    isExistDefaultItems = existType(MONTHLY_DEFAULT_CHECK_ITEMS, toolbarType);
                } else if (calType == CAL_TYPE_WEEKLY_VIEW) {
                    isExistDefaultItems = existType(WEEKLY_DEFAULT_CHECK_ITEMS, toolbarType);
                } else {
                    isExistDefaultItems = existType(DAILY_DEFAULT_CHECK_ITEMS, toolbarType);
                }

                toolbarSettingObject.setChecked(isExistDefaultItems);
                list.add(toolbarSettingObject);
            }
        }
    }

    /*
     * デフォルトメニュー項目に含まれるかどうか
     */
    private static boolean existType(int[] settingItems, int selectedType) {
        // Scans the array linearly and returns true on the first match. An empty array or an
        // absent value returns false.
        for (int setting : settingItems) {
            if (setting == selectedType) {
                return true;
            }
        }
        return false;
    }
}
