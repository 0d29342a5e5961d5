/*
 * Builds the side drawer menu as a vertical stack of views and routes taps on it to calendar mode
 * switches, activities, dialogs and a calendar sync. Each run of init reads the menu font color
 * and font of the last used calendar view from Realm, rebuilds the item list in createMenuList,
 * and inflates one child view per item in the same order, so child index and list index always
 * line up. Taps go through one shared click listener, which either toggles a submenu area or hands
 * the id to onMenuSelected. onMenuSelected then clears the row highlight and closes the drawer
 * given to setDrawerLayout. While attached to a window the view listens on the default EventBus
 * and rebuilds itself whenever calendar view settings change.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceListActivity;
import jp.co.velbemex.android.elenote2.appsetting.VersionInfoDialog;
import jp.co.velbemex.android.elenote2.appsetting.appqr.AppQRActivity;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.CalendarActivity;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.SwitchCalendarEvent;
import jp.co.velbemex.android.elenote2.calendar.loader.GroupLoadManager;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreeTimeSearchInputActivity_;
import jp.co.velbemex.android.elenote2.calendartools.group.GroupShareSelectActivity_;
import jp.co.velbemex.android.elenote2.calendartools.group.GroupShareStopActivity_;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDaySelectActivity;
import jp.co.velbemex.android.elenote2.diary.DiaryListActivity;
import jp.co.velbemex.android.elenote2.premium.PremiumItemListActivity_;
import jp.co.velbemex.android.elenote2.premium.PremiumRecommendActivity_;
import jp.co.velbemex.android.elenote2.search.SearchActivity_;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoActivity;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.event.CalendarViewSettingChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.handwritelib.HandWriteListActivity;
import jp.co.velbemex.android.photomemolib.PhotoMemoActivity;
import jp.co.velbemex.android.timetablelib.TimetableActivity;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.utillib.GoogleCalendarSyncUtil;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.TypefaceUtils;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * ナビゲーションメニュー画面
 *
 */
public class NavigationView extends LinearLayout {


    /** 月間 */
    public static final int MENU_ID_MONTHLY = 1;
    /** 週間 */
    public static final int MENU_ID_WEEKLY = 2;
    /** 年間 */
    public static final int MENU_ID_YEARLY = 3;
    /** 同期 */
    private static final int MENU_ID_SYNC = 4;
    /** カレンダー設定 */
    private static final int MENU_ID_CALENDAR_SETTING = 5;
    /** カレンダーツール */
    private static final int MENU_ID_CALENDAR_TOOL = 6;
    /** ToDo */
    private static final int MENU_ID_TODO = 7;
    /** テキストメモ */
    private static final int MENU_ID_TEXTMEMO = 8;
    /** フォトメモ */
    private static final int MENU_ID_PHOTOMEMO = 9;
    /** ボイスメモ */
    private static final int MENU_ID_VOICEMEMO = 10;
    /** 手書きメモ */
    private static final int MENU_ID_HANDWRITE = 11;
    /** 日記 */
    private static final int MENU_ID_DIARY = 12;
    /**　検索 */
    private static final int MENU_ID_SEARCH = 13;
    /** アプリ設定 */
    private static final int MENU_ID_APP_SETTING = 14;
    /** 課金アイテム */
    private static final int MENU_ID_BILLING = 15;
    /** おすすめアプリ */
    private static final int MENU_ID_RECOMMEND = 16;
    /** アプリ紹介 */
    private static final int MENU_ID_SHARE = 17;
    /** Facebook */
    private static final int MENU_ID_FACEBOOK = 18;
    /** ヘルプ */
    private static final int MENU_ID_HELP = 19;
    /** Versionダイアログ */
    private static final int MENU_ID_VERSION = 20;

    /** 空き時間検索 */
    private static final int SUB_MENU_ID_SEARCH_FREETIME = 21;
    /** タイムマップ */
    private static final int SUB_MENU_ID_TIMEMAP = 22;
    /** 連続登録 */
    private static final int SUB_MENU_ID_MULTI_EVENT_CREATE = 23;
    /** 共有カレンダー設定 */
    private static final int SUB_MENU_ID_SHARE_CALENDAR = 24;
    /** 共有カレンダー解除 */
    private static final int SUB_MENU_ID_CANCEL_SHARE_CALENDAR = 25;


    /** Drawer layout */
    DrawerLayout mDrawerLayout;

    /** メニューアイテムリスト */
    List<NavigationItem> mNavigationItems;

    /** Layout Inflater */
    LayoutInflater mLayoutInflater;

    /** 文字色 */
    int mTextColor = 0xFFFFFFFF;

    /** 文字色モード */
    int mTextColorMode = 1;

    /** Menu Font Typeface */
    Typeface menuTypeface;

    /**
     * ナビゲーションアイテム
     *
     */
    public static abstract class NavigationItem {

    }

    /**
     * ナビゲーションサブヘッダーアイテム
     *
     */
    public static class NavigationSubHeader extends NavigationItem {
        /** タイトル */
        private int mTitle;

        /**
         * ナビゲーションサブヘッダーアイテム作成
         * @param title タイトル
         */
        public NavigationSubHeader(int title) {
            // The title is a string resource id, not text; createSubHeaderView passes it to
            // TextView.setText(int).
            mTitle = title;
        }

        /**
         * @return タイトル
         */
        public int getTitle() {
            return mTitle;
        }

        /**
         * @param title タイトルをセット
         */
        public void setTitle(int title) {
            mTitle = title;
        }
    }

    /**
     * ナビゲーションメニューアイテム
     *
     */
    public static class NavigationMenu extends NavigationItem {
        /** メニューID */
        private int mMenuId;
        /** アイコン */
        private String mIcon;
        /** タイトル */
        private int mTitle;
        /** 展開する場合のメニューリスト */
        private  List<NavigationMenu> mExpandNavis = new ArrayList<>();

        /**
         * ナビゲーションメニューアイテム作成
         * @param menuId メニューID
         * @param icon アイコン
         * @param title タイトル
         */
        public NavigationMenu(int menuId, String icon, int title) {
            // icon is a drawable base name without the color suffix, and null means no icon, as
            // used for every submenu entry; menuId picks the branch taken in onMenuSelected.
            mIcon = icon;
            mMenuId = menuId;
            mTitle = title;
        }

        public String getIcon() {
            return mIcon;
        }

        public int getTitle() {
            return mTitle;
        }

        /**
         * Returns the live list rather than a copy, so createMenuList adds submenu entries
         * straight into it. A non-empty list makes the row expandable, and its own id then never
         * reaches onMenuSelected through a tap.
         */
        public List<NavigationMenu> getExpandNavis() {
            return mExpandNavis;
        }

        public int getMenuId() {
            return mMenuId;
        }
    }

    /**
     * Constructor used for XML inflation; the whole menu is built right away, so the Realm
     * settings must be readable when the view is created.
     */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are stacked top to bottom, one per item, which is what lets a child index stand
        // for a list index.
        setOrientation(LinearLayout.VERTICAL);

        init();
    }

    /**
     * 初期化
     */
    public void init() {

        // The Realm instance opened here is closed further down once the settings are read; only
        // an int color and a Typeface built from the font string are kept, so nothing from the
        // Realm object is used after it is closed.
        Realm realm = RealmUtil.getInstance(getContext());
        CalendarViewRealmObject realmObject = CalendarViewHelper.findCalendarView(realm,
                ApplicationSettingUtil.getLastCalendarViewId(getContext()));
        int textColor = realmObject.getCalendarViewFontSettingRealmObject().getMenuFontColor();
        // Only exact opaque black selects mode 0 with the black icon and arrow assets; any other
        // color, even a near-black one, selects mode 1 with white assets. Example: 0xFF000000
        // gives mode 0, while 0xFF202020 gives mode 1.
        if (textColor == Color.BLACK) {
            mTextColorMode = 0;
        } else {
            mTextColorMode = 1;
        }
        mTextColor = realmObject.getCalendarViewFontSettingRealmObject().getMenuFontColor();
        // Reset to the default typeface first so a custom font from an earlier run does not stay
        // in place when the font setting has since been cleared.
        menuTypeface = Typeface.DEFAULT;
        if (!TextUtils.isEmpty(realmObject.getCalendarViewFontSettingRealmObject().getMenuFont())) {
            menuTypeface = TypefaceUtils.createFromFile(realmObject.getCalendarViewFontSettingRealmObject().getMenuFont());
        }
        RealmUtil.close(realm);

        mLayoutInflater = LayoutInflater.from(getContext());

        // init also runs on every settings change event, so old rows are removed first; without
        // this the menu would be appended twice and child indexes would no longer match
        // mNavigationItems.
        removeAllViews();

        createMenuList();
        // Adds exactly one view per item in list order; onNavigationSelectMenuChanged relies on
        // getChildAt(i) belonging to mNavigationItems.get(i).
        for(int i = 0; i < mNavigationItems.size(); i++) {
            NavigationItem item = mNavigationItems.get(i);
            View view;
            // Anything that is not a subheader is cast to NavigationMenu; those are the only two
            // item classes that createMenuList creates.
            if (item instanceof  NavigationSubHeader) {
                view = createSubHeaderView((NavigationSubHeader) item);
            } else {
                view = createMenuView((NavigationMenu) item);
            }
            addView(view);
        }

    }


    /**
     * ナビゲーションビューの親であるDrawerLayout設定
     * @param drawerLayout
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        // May stay null, in which case onMenuSelected runs its action but leaves the drawer alone.
        mDrawerLayout = drawerLayout;
    }

    /**
     * 表示項目の作成
     */
    private void createMenuList() {
        // A new list on every call, so the order of the adds below is the display order and is
        // rebuilt from scratch on each init.
        mNavigationItems = new ArrayList<>();

        mNavigationItems.add(new NavigationSubHeader(R.string.subheader_calendar));
        mNavigationItems.add(new NavigationMenu(MENU_ID_MONTHLY, "icon_monthly", R.string.section_monthly));
        mNavigationItems.add(new NavigationMenu(MENU_ID_WEEKLY, "icon_weekly", R.string.section_weekly));
        mNavigationItems.add(new NavigationMenu(MENU_ID_YEARLY, "icon_yearly", R.string.section_yearly));
        // The sync entry is present only when the save location is Google; its presence shifts
        // every later row down by one, which is why selection lookup works off the freshly built
        // list instead of fixed positions.
        if (ApplicationSettingUtil.isSaveLocationGoogle(getContext())) {
            mNavigationItems.add(new NavigationMenu(MENU_ID_SYNC, "icon_sync", R.string.section_sync));
        }
        mNavigationItems.add(new NavigationMenu(MENU_ID_CALENDAR_SETTING, "icon_viewsettings", R.string.section_calendar_setting));

        // The calendar tool entry carries five icon-less sub entries; tapping it toggles their
        // area instead of running an action of its own.
        NavigationMenu calendarToolMenu = new NavigationMenu(MENU_ID_CALENDAR_TOOL, "icon_viewtool", R.string.section_calendar_tool);
        calendarToolMenu.getExpandNavis().add(new NavigationMenu(SUB_MENU_ID_SEARCH_FREETIME, null, R.string.subsection_search_freetime));
        calendarToolMenu.getExpandNavis().add(new NavigationMenu(SUB_MENU_ID_TIMEMAP, null, R.string.subsection_timemap));
        calendarToolMenu.getExpandNavis().add(new NavigationMenu(SUB_MENU_ID_MULTI_EVENT_CREATE, null, R.string.subsection_multi_event_create));
        calendarToolMenu.getExpandNavis().add(new NavigationMenu(SUB_MENU_ID_SHARE_CALENDAR, null, R.string.subsection_share_calendar));
        calendarToolMenu.getExpandNavis().add(new NavigationMenu(SUB_MENU_ID_CANCEL_SHARE_CALENDAR, null, R.string.subsection_cancel_share_calendar));
        mNavigationItems.add(calendarToolMenu);

        mNavigationItems.add(new NavigationSubHeader(R.string.subheader_application));
        mNavigationItems.add(new NavigationMenu(MENU_ID_TODO, "icon_todo", R.string.section_todo));
        mNavigationItems.add(new NavigationMenu(MENU_ID_TEXTMEMO, "icon_text", R.string.section_textmemo));
        mNavigationItems.add(new NavigationMenu(MENU_ID_PHOTOMEMO, "icon_photo", R.string.section_photomemo));
        mNavigationItems.add(new NavigationMenu(MENU_ID_VOICEMEMO, "icon_voice", R.string.section_voicememo));
        mNavigationItems.add(new NavigationMenu(MENU_ID_HANDWRITE, "icon_handwrite", R.string.section_handwrite));
        mNavigationItems.add(new NavigationMenu(MENU_ID_DIARY, "icon_diary", R.string.section_diary));

        mNavigationItems.add(new NavigationSubHeader(R.string.subheader_other));
        mNavigationItems.add(new NavigationMenu(MENU_ID_SEARCH, "icon_search", R.string.section_search));
        mNavigationItems.add(new NavigationMenu(MENU_ID_APP_SETTING, "icon_setting", R.string.section_app_setting));
        mNavigationItems.add(new NavigationMenu(MENU_ID_BILLING, "icon_release", R.string.section_billing));
        mNavigationItems.add(new NavigationMenu(MENU_ID_RECOMMEND, "icon_recommend", R.string.section_recommend));
        mNavigationItems.add(new NavigationMenu(MENU_ID_SHARE, "icon_share", R.string.section_introduction));
        mNavigationItems.add(new NavigationMenu(MENU_ID_FACEBOOK, "icon_facebook", R.string.section_facebook));
        mNavigationItems.add(new NavigationMenu(MENU_ID_HELP, "icon_help", R.string.section_help));
        mNavigationItems.add(new NavigationMenu(MENU_ID_VERSION, "icon_version", R.string.section_version));
    }

    /**
     * サブヘッダーのViewを作成
     * @param item サブヘッダーアイテム
     */
    private View createSubHeaderView(NavigationSubHeader item) {
        // Inflated with a null parent, so layout params on the XML root are dropped and addView
        // applies the LinearLayout defaults.
        TextView subHeaderView = (TextView) mLayoutInflater.inflate(
                R.layout.view_item_navigation_subheader, null);

        // Subheaders are drawn in the menu color at 60 percent opacity so they stand apart from
        // the tappable rows.
        subHeaderView.setAlpha(0.6f);
        subHeaderView.setTextColor(mTextColor);
        subHeaderView.setTypeface(menuTypeface);
        subHeaderView.setText(item.getTitle());

        return subHeaderView;
    }

    /**
     * メニューのViewを作成
     * @param item メニューアイテム
     */
    private View createMenuView(NavigationMenu item) {
        View menuView = mLayoutInflater.inflate(R.layout.view_item_navigation_menu, null);
        TextView textView = (TextView)menuView.findViewById(R.id.tv_text);
        ImageView iconView = (ImageView)menuView.findViewById(R.id.iv_icon);
        ImageView moreView = (ImageView)menuView.findViewById(R.id.iv_more);

        // The suffix follows the color mode so that icons and the expand arrow match the text
        // color chosen in init.
        String addName = "";
        if (mTextColorMode == 0) {
            moreView.setImageResource(R.drawable.vector_list_down_black);
            addName = "_black";
        } else {
            moreView.setImageResource(R.drawable.vector_list_down_white);
            addName = "_white";
        }

        // getIdentifier returns 0 when no drawable of that name exists, and 0 is also kept for a
        // null icon; setImageResource(0) then leaves the icon view empty. Example: "icon_todo" in
        // mode 1 looks up the drawable "icon_todo_white".
        int iconId = 0;
        if (item.getIcon() != null) {
            iconId = getResources().getIdentifier(item.getIcon() + addName , "drawable", getContext().getPackageName());
        }
        iconView.setImageResource(iconId);
        textView.setText(item.getTitle());
        textView.setTextColor(mTextColor);
        textView.setTypeface(menuTypeface);

        // The item itself is stored as the tag so the shared listener can read its menu id and
        // submenu list from whichever view was clicked.
        menuView.findViewById(R.id.ll_menu).setTag(item);
        menuView.findViewById(R.id.ll_menu).setOnClickListener(mMenuClickListener);

        LinearLayout layout = (LinearLayout)menuView.findViewById(R.id.expand_area);
        // The arrow appears only on rows that have submenu entries, which in the current list is
        // only the calendar tool row.
        if (item.getExpandNavis().size() == 0) {
            moreView.setVisibility(View.GONE);
        } else {
            moreView.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getExpandNavis().size(); i++) {
                NavigationMenu subMenu = item.getExpandNavis().get(i);
                // Sub rows are added into expand_area; they get the same listener and a
                // NavigationMenu tag, so they reach onMenuSelected like top-level rows.
                TextView subView = (TextView)mLayoutInflater.inflate(R.layout.view_item_navigation_submenu, null);
                subView.setTag(subMenu);
                subView.setOnClickListener(mMenuClickListener);
                subView.setText(subMenu.getTitle());
                subView.setTextColor(mTextColor);
                subView.setTypeface(menuTypeface);
                layout.addView(subView);
            }
        }

        // Only the three calendar mode rows make their selection area visible, so only they can
        // show the highlight set by onNavigationSelectMenuChanged.
        if (item.getMenuId() == MENU_ID_WEEKLY ||
                item.getMenuId() == MENU_ID_YEARLY ||
                item.getMenuId() == MENU_ID_MONTHLY) {
            menuView.findViewById(R.id.selectarea).setVisibility(VISIBLE);
        }

        return menuView;
    }

    /** メニューのクリックリスナー（サブメニューを持つ場合は展開／折りたたみ） */
    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both top rows and sub rows carry a NavigationMenu tag from createMenuView, so this
            // cast holds for every view using this listener.
            NavigationMenu item = (NavigationMenu)view.getTag();
            // Rows with submenus only expand or collapse; sub rows have empty lists, so they
            // always fall through to onMenuSelected.
            if (item.getExpandNavis().size() > 0) {
                // The clicked view is ll_menu, so the arrow and expand area are looked up through
                // its parent, which holds both.
                ImageView moreView = (ImageView) ((View)view.getParent()).findViewById(R.id.iv_more);
                // Visible area: hide it and show the down arrow; hidden area: show it and switch
                // to the up arrow, with the arrow color following the color mode in both cases.
                if (((View)view.getParent()).findViewById(R.id.expand_area).getVisibility() == View.VISIBLE) {
                    ((View) view.getParent()).findViewById(R.id.expand_area).setVisibility(View.GONE);
                    if (mTextColorMode == 0) {
                        moreView.setImageResource(R.drawable.vector_list_down_black);
                    } else {
                        moreView.setImageResource(R.drawable.vector_list_down_white);
                    }
                } else {
                    ((View) view.getParent()).findViewById(R.id.expand_area).setVisibility(View.VISIBLE);
                    if (mTextColorMode == 0) {
                        moreView.setImageResource(R.drawable.vector_list_up_black);
                    } else {
                        moreView.setImageResource(R.drawable.vector_list_up_white);
                    }
                }
            } else {
                onMenuSelected(view, item.getMenuId());
            }
        }
    };

    /**
     * メニューが選択された時の処理
     * @param view 選択されたView
     * @param menuId メニューID
     */
    private void onMenuSelected(View view, int menuId) {

        // メニューが選択された時の処理
        boolean skip = false;
        // Each case performs one action; after the switch the highlight is cleared unless skip is
        // set, and the drawer is closed, except for the settings case, which returns early.
        switch(menuId) {
            case MENU_ID_MONTHLY:
                // The three calendar modes post a SwitchCalendarEvent with 1, 2 or 4 and set skip,
                // so the row highlight is not cleared here.
                EventBus.getDefault().post(new SwitchCalendarEvent(1));
                skip = true;
                break;
            case MENU_ID_WEEKLY:
                EventBus.getDefault().post(new SwitchCalendarEvent(2));
                skip = true;
                break;
            case MENU_ID_YEARLY:
                EventBus.getDefault().post(new SwitchCalendarEvent(4));
                skip = true;
                break;
            case MENU_ID_SYNC:
                // Sync runs through GoogleCalendarSyncUtil; when it reports completion, a
                // CalendarInvalidateEvent(1) is posted on the default bus.
                GoogleCalendarSyncUtil.startSync(getContext(), new GoogleCalendarSyncUtil.GoogleCalendarSyncListener() {
                    @Override
                    public void syncFinished() {
                        EventBus.getDefault().post(new CalendarInvalidateEvent(1));
                    }
                }, null);
                break;
            case MENU_ID_CALENDAR_SETTING:
                ((CalendarActivity) getContext()).showCalendarSettingNavigationView();
                return;
            // Reached only by a direct call, since tapping this row toggles its submenu instead.
            case MENU_ID_CALENDAR_TOOL:
                break;
            case MENU_ID_TODO:
                Intent todoIntent = new Intent(getContext(), ToDoActivity.class);
                ((Activity) getContext()).startActivityForResult(todoIntent, 4);
                break;
            case MENU_ID_TEXTMEMO:
                Intent textMemoIntent = new Intent(getContext(), TextMemoActivity.class);
                ((Activity) getContext()).startActivity(textMemoIntent);
                break;
            case MENU_ID_PHOTOMEMO:
                Intent photoMemoIntent = new Intent(getContext(), PhotoMemoActivity.class);
                ((Activity) getContext()).startActivity(photoMemoIntent);
                break;
            case MENU_ID_VOICEMEMO:
                Intent voiceMemoIntent = new Intent(getContext(), VoiceListActivity.class);
                ((Activity) getContext()).startActivity(voiceMemoIntent);
                break;
            case MENU_ID_HANDWRITE:
                Intent handWriteIntent = new Intent(getContext(), HandWriteListActivity.class);
                ((Activity) getContext()).startActivity(handWriteIntent);
                break;
            case MENU_ID_DIARY:
                Intent diaryIntent = new Intent(getContext(), DiaryListActivity.class);
                ((Activity) getContext()).startActivityForResult(diaryIntent, 1001);
                break;
            case MENU_ID_SEARCH:
                Intent searchIntent = new Intent(getContext(), SearchActivity_.class);
                ((Activity) getContext()).startActivityForResult(searchIntent, 2);
                break;
            case MENU_ID_APP_SETTING:
                ((CalendarActivity) getContext()).startApplicationSettingActivity();
                break;
            case MENU_ID_BILLING:
                Intent billingIntent = new Intent(getContext(), PremiumItemListActivity_.class);
                ((Activity) getContext()).startActivityForResult(billingIntent, 1);
                break;
            case MENU_ID_RECOMMEND:
                // tUri is declared in this case but scoped to the whole switch block, so the later
                // link cases assign it without declaring it again; each link shows a dialog from
                // SimpleDialogUtil for the URL instead of opening a browser directly.
                Uri tUri = Uri.parse(getResources().getString(R.string.recommend_url));
                SimpleDialogUtil.createOpenBrowserDialog(getContext(), tUri).show();
                break;
            case MENU_ID_SHARE:
                Intent shareIntent = new Intent(getContext(), AppQRActivity.class);
                ((Activity) getContext()).startActivity(shareIntent);
                break;
            case MENU_ID_FACEBOOK:
                tUri = Uri.parse(getResources().getString(R.string.facebook_url));
                SimpleDialogUtil.createOpenBrowserDialog(getContext(), tUri).show();
                break;
            case MENU_ID_HELP:
                tUri = Uri.parse(getResources().getString(R.string.help_url));
                SimpleDialogUtil.createOpenBrowserDialog(getContext(), tUri).show();
                break;
            case MENU_ID_VERSION:
                VersionInfoDialog versionInfoDialog = new VersionInfoDialog(getContext());
                versionInfoDialog.show();
                break;

            case SUB_MENU_ID_SEARCH_FREETIME:
                // Paid feature gate: the preference flag defaults to false. When true the feature
                // opens; otherwise, when online, the premium recommend screen opens with the
                // product id in "select_item_id", and when offline a network message dialog is
                // shown. The next two cases follow the same pattern.
                if (PreferenceHelper.read(getContext(), "isFreeSearchFree", false)) {
                    Intent intent = new Intent(getContext(), FreeTimeSearchInputActivity_.class);
                    ((Activity)getContext()).startActivity(intent);
                } else {
                    if (HttpUtil.isOnline(getContext())) {
                        Intent intent = new Intent(getContext(), PremiumRecommendActivity_.class);
                        intent.putExtra("select_item_id", "jp.co.velbemex.android.charis.inapp.func.freesearch");
                        ((Activity)getContext()).startActivity(intent);
                    } else {
                        SimpleDialogUtil.createSimpleDialog(getContext(), R.string.message_network).show();
                    }
                }
                break;
            case SUB_MENU_ID_TIMEMAP:
                if (PreferenceHelper.read(getContext(), "isTimetableFree", false)) {
                    Intent intent = new Intent(getContext(), TimetableActivity.class);
                    ((Activity)getContext()).startActivity(intent);
                } else {
                    if (HttpUtil.isOnline(getContext())) {
                        Intent intent = new Intent(getContext(), PremiumRecommendActivity_.class);
                        intent.putExtra("select_item_id", "jp.co.velbemex.android.charis.inapp.func.timetable");
                        ((Activity)getContext()).startActivity(intent);
                    } else {
                        SimpleDialogUtil.createSimpleDialog(getContext(), R.string.message_network).show();
                    }
                }
                break;
            case SUB_MENU_ID_MULTI_EVENT_CREATE:
                // Unlike the other two gated features, both branches here use
                // startActivityForResult with request code 2.
                if (PreferenceHelper.read(getContext(), "isMultiFree", false)) {
                    Intent intent = new Intent(getContext(), MultiEventDaySelectActivity.class);
                    ((Activity)getContext()).startActivityForResult(intent, 2);
                } else {
                    if (HttpUtil.isOnline(getContext())) {
                        Intent intent = new Intent(getContext(), PremiumRecommendActivity_.class);
                        intent.putExtra("select_item_id", "jp.co.velbemex.android.charis.inapp.func.multievent");
                        ((Activity)getContext()).startActivityForResult(intent, 2);
                    } else {
                        SimpleDialogUtil.createSimpleDialog(getContext(), R.string.message_network).show();
                    }
                }
                break;
            case SUB_MENU_ID_SHARE_CALENDAR:
                // Sharing needs at least one Google account and then a non-empty group list from
                // GroupLoadManager; the account check comes first, so a missing account is the
                // message shown when both are missing.
                if (GoogleAccountUtil.getGoogleAccountList(getContext()).size() == 0) {
                    SimpleDialogUtil.createSimpleDialog(getContext(), getContext().getString(R.string.message_qr_not_account_registerd)).show();
                } else if (GroupLoadManager.getLoginnedLabelWithGroupList(getContext()).size() == 0) {
                    SimpleDialogUtil.createSimpleDialog(getContext(), getContext().getString(R.string.message_dialog_editable_calendargroup_empty)).show();
                } else {
                    Intent shareCalendarIntent = new Intent(getContext(), GroupShareSelectActivity_.class);
                    ((Activity) getContext()).startActivity(shareCalendarIntent);
                }
                break;
            case SUB_MENU_ID_CANCEL_SHARE_CALENDAR:
                // Same two checks, in the same order, before opening the screen that stops
                // sharing.
                if (GoogleAccountUtil.getGoogleAccountList(getContext()).size() == 0) {
                    SimpleDialogUtil.createSimpleDialog(getContext(), getContext().getString(R.string.message_qr_not_account_registerd)).show();
                } else if (GroupLoadManager.getLoginnedLabelWithGroupList(getContext()).size() == 0) {
                    SimpleDialogUtil.createSimpleDialog(getContext(), getContext().getString(R.string.message_dialog_editable_calendargroup_empty)).show();
                } else {
                    Intent cancelShareCalendarIntent = new Intent(getContext(), GroupShareStopActivity_.class);
                    ((Activity) getContext()).startActivity(cancelShareCalendarIntent);
                }
                break;
                
        }

        // -1 matches no menu id, so every row's highlight is cleared after any action that did not
        // set skip.
        if (!skip) onNavigationSelectMenuChanged(-1);

        // Runs after every action except the settings case, and does nothing when no DrawerLayout
        // was set.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * 最新の設定を読み込みなおす
     * @param event イベント
     */
    public void onEventMainThread(CalendarViewSettingChangeEvent event) {
        // EventBus delivers this on the main thread by its method name; the full rebuild rereads
        // color, font and sync visibility and recreates every row, which also collapses any
        // expanded submenu.
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, and unregistered on detach, so the bus holds no
        // reference to a detached view and init never runs for one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * ナビゲーションのメニュー項目が変更されたときに呼び出す用メソッド
     * @param menuId 　メニュー項目ID
     */
    public void onNavigationSelectMenuChanged(int menuId) {
        // Walks the child views and reads the item at the same index, which holds only because
        // init builds both together; subheaders are skipped and both selection views of the
        // matching row are marked selected, all others unselected.
        for (int i = 0; i < getChildCount(); i++) {
            if (mNavigationItems.get(i) instanceof NavigationMenu) {
                if (((NavigationMenu) mNavigationItems.get(i)).getMenuId() == menuId) {
                    getChildAt(i).findViewById(R.id.selectarea).setSelected(true);
                    getChildAt(i).findViewById(R.id.ll_menu_selectarea).setSelected(true);
                } else {
                    getChildAt(i).findViewById(R.id.selectarea).setSelected(false);
                    getChildAt(i).findViewById(R.id.ll_menu_selectarea).setSelected(false);
                }
            }
        }
    }

}
