/*
 * Holds the integer IDs of the premium screen's tabs, the intent extra keys that carry a tab list
 * and a selected tab, and the purchase IDs of function items. The tab IDs run 0 to 6 and appear in
 * that order in TAB_ALL, so each ID equals its index there. isShowPackRecommend takes one of these
 * tab IDs and decides whether a pack recommendation applies.
 */
package jp.co.velbemex.android.elenote2.premium;

/**
 * 定数クラス
 */
public class PremiumConstants {

    /**
     * Returns false only for the all-items tab (6) and the pack tab (5). Any other value returns
     * true, including IDs outside 0 to 6 such as -1.
     */
    public static boolean isShowPackRecommend(int tabType) {
        switch (tabType) {
            case Tab.TAB_ID_ALL:
            case Tab.TAB_ID_PACK:
                return false;
            default:
                return true;
        }
    }

    public static class Tab {
        public static final int TAB_ID_DESIGN = 0;
        public static final int TAB_ID_EVENT_ICON = 1;
        public static final int TAB_ID_DAILY_SEAL = 2;
        public static final int TAB_ID_HANDWRITE = 3;
        public static final int TAB_ID_EXTRA = 4;
        public static final int TAB_ID_PACK = 5;
        public static final int TAB_ID_ALL = 6;

        /**
         * The default tab set, with one pager page per entry. PremiumItemListActivity compares the
         * length of a passed tab array with this one's length (7) to tell the full screen from a
         * restricted one.
         */
        public static final int[] TAB_ALL = new int[]{
                TAB_ID_DESIGN,
                TAB_ID_EVENT_ICON,
                TAB_ID_DAILY_SEAL,
                TAB_ID_HANDWRITE,
                TAB_ID_EXTRA,
                TAB_ID_PACK,
                TAB_ID_ALL
        };
    }


    public static final String TAG_SELECT_ITEM_ID = "select_item_id";
    public static final String TAG_SELECT_TAB = "select_tab";
    public static final String TAG_PREMIUM_TABS = "premium_tabs";

    /**
     * 機能アイテムのpurchase_id
     */
    public final static String FUNC_BACKGROUND_PURCHASED_ID = "jp.co.velbemex.android.charis.inapp.func.backgroundimage";
    public final static String FUNC_FREESEARCH_PURCHASED_ID = "jp.co.velbemex.android.charis.inapp.func.freesearch";
    public final static String FUNC_CONTACTS_PURCHASED_ID = "jp.co.velbemex.android.charis.inapp.func.contacts";
    public final static String FUNC_TIMETABLE_PURCHASED_ID = "jp.co.velbemex.android.charis.inapp.func.timetable";
    public final static String FUNC_MULTI_PURCHASED_ID = "jp.co.velbemex.android.charis.inapp.func.multievent";
}
