/*
 * Builds a vertical settings menu for one calendar view from its Realm record, and turns each tap
 * into a dialog, an activity launch or a direct Realm write. setCalendarViewObjects supplies the
 * Realm, the manager and the record. init then derives the menu colors and typeface, rebuilds the
 * item list in createMenuList and inflates one row per item. A shared click listener either
 * toggles a row's expand area or passes the row's menu id to onMenuSelected, which writes inside
 * mRealm transactions and posts CalendarInvalidateEvent through EventBus. doDesignReset rewrites
 * the whole design in one transaction and posts CalendarViewSettingChangeEvent, which this view
 * receives while attached and answers by running init again.
 */
package jp.co.velbemex.android.elenote2.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.autocheck.ApplicationFirstDataUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.util.CalendarViewManager;
import jp.co.velbemex.android.elenote2.calendar.view.NavigationView;
import jp.co.velbemex.android.elenote2.premium.PremiumItemListActivity_;
import jp.co.velbemex.android.elenote2.premium.PremiumRecommendActivity_;
import jp.co.velbemex.android.elenote2.viewsetting.calendarview.CalendarViewListDialog;
import jp.co.velbemex.android.elenote2.viewsetting.event.CalendarViewSettingChangeEvent;
import jp.co.velbemex.android.elenote2.viewsetting.font.DowFontSettingDialog;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventFontSettingDialog;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBackgroundType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelBorderType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelColorType;
import jp.co.velbemex.android.elenote2.viewsetting.font.EventLabelType;
import jp.co.velbemex.android.elenote2.viewsetting.font.FontSettingDialog;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewFontSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.DayOfWeekColorSettingRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.toolbar.ToolbarIconColorSettingDialog;
import jp.co.velbemex.android.elenote2.viewsetting.toolbar.ToolbarSettingActivity_;
import jp.co.velbemex.android.elenote2.viewsetting.util.ToolbarHelper;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.TypefaceUtils;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * Extends LinearLayout so rows can be added directly as children; there is no adapter, so every
 * rebuild removes all rows and adds them again.
 */
public class CalendarSettingNavigationView extends LinearLayout {

    /**
     * Keys for the switch in onMenuSelected, so each value must stay unique. The order of rows
     * comes from createMenuList, not from these numbers: MENU_ID_SHOW_TODO (19) sits between the
     * holiday row and the toolbar rows.
     */
    private static final int MENU_ID_CALENDARVIEW = 1;
    private static final int MENU_ID_CALENDARGROUP = 2;
    private static final int MENU_ID_TEMPLATE = 3;
    private static final int MENU_ID_BACKGROUND = 4;
    private static final int MENU_ID_DOW_COLOR = 5;
    private static final int MENU_ID_FONT_DATE = 6;
    private static final int MENU_ID_FONT_DOW = 7;
    private static final int MENU_ID_FONT_EVENT = 8;
    private static final int MENU_ID_START_DOW = 9;
    private static final int MENU_ID_SHOW_WEEKNO = 10;
    private static final int MENU_ID_SHOW_ROKUYO = 11;
    private static final int MENU_ID_SHOW_HOLIDAY = 12;
    private static final int MENU_ID_TOOLBAR_MONTHLY = 13;
    private static final int MENU_ID_TOOLBAR_WEEKLY = 14;
    private static final int MENU_ID_TOOLBAR_DAILY = 15;
    private static final int MENU_ID_TOOLBAR_ICON = 16;
    private static final int MENU_ID_SEAL = 17;
    private static final int MENU_ID_DESIGN_RESET = 18;
    private static final int MENU_ID_SHOW_TODO = 19;
    private static final int MENU_ID_FONT_YEAR_MONTH = 20;
    private static final int MENU_ID_FONT_MENU = 21;

    /**
     * Rebuilt from scratch on every init, so it matches the record as it was at the last rebuild;
     * the inflated rows also hold their items as view tags.
     */
    List<NavigationView.NavigationItem> mNavigationItems;
    /**
     * Each Realm write shown here runs between beginTransaction and commitTransaction on this
     * instance, so mCalendarViewRealmObject has to be managed by the same Realm.
     */
    Realm mRealm;
    CalendarViewRealmObject mCalendarViewRealmObject;
    /**
     * Passed into the font and seal dialogs, and told to resetViewSettings after a design reset
     * has been committed.
     */
    CalendarViewManager mCalendarViewManager;
    /**
     * Starting value only; init replaces it with the stored menu font color before any row is
     * built.
     */
    int mTextColor = Color.WHITE;
    // 0: black icons, 1: white icons
    int mTextColorMode = 1;
    /**
     * Typeface.DEFAULT unless a menu font path is stored; the rows and sub-headers share it, and
     * so does the calendar group selector.
     */
    Typeface menuTypeface;

    /**
     * Obtained once from the constructor's context and reused for every row and sub-header
     * inflation.
     */
    LayoutInflater mLayoutInflater;

    /**
     * Two-argument constructor used when the view is inflated from layout XML; no rows exist until
     * setCalendarViewObjects is called.
     */
    public CalendarSettingNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLayoutInflater = LayoutInflater.from(getContext());
    }

    /**
     * Entry point that must run before any tap or settings event, because init and every menu
     * action read the fields stored here. Calling it again with another record rebuilds every row
     * for that record. calendarViewRealmObject must be non-null, since its name and id are read
     * for the log first.
     */
    public void setCalendarViewObjects(Realm realm, CalendarViewManager calendarViewManager,
                                       CalendarViewRealmObject calendarViewRealmObject) {
        LogUtil.logDebug(
                "setCalendarViewObjects calendarView=" + calendarViewRealmObject.getName() + " : "
                        + calendarViewRealmObject.getId());

        this.mRealm = realm;
        this.mCalendarViewRealmObject = calendarViewRealmObject;
        this.mCalendarViewManager = calendarViewManager;
        init();
    }

    /**
     * Derives the colors and typeface from the record, then replaces all child views with rows for
     * a fresh item list. It runs on setup and on each CalendarViewSettingChangeEvent received
     * while the view is attached.
     */
    private void init() {
        // black menu text uses black icons, anything else white ones
        if (mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFontColor()
                == Color.BLACK) {
            // Only an exact Color.BLACK match selects mode 0; a dark grey such as 0xFF333333 still
            // falls into mode 1 and gets white icons.
            mTextColorMode = 0;
        } else {
            mTextColorMode = 1;
        }
        mTextColor = mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFontColor();
        // A null or empty menu font path keeps the default typeface; doDesignReset stores an empty
        // path, so after a reset this branch is skipped.
        menuTypeface = Typeface.DEFAULT;
        if (!TextUtils.isEmpty(
                mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFont())) {
            menuTypeface = TypefaceUtils.createFromFile(
                    mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFont());
        }

        // Removing first keeps a rebuild from adding a second copy of every row below the first.
        removeAllViews();
        createMenuList();

        for (int i = 0; i < mNavigationItems.size(); i++) {
            NavigationView.NavigationItem navigationItem = mNavigationItems.get(i);
            View childView;
            // Sub-headers and CalendarSettingView rows are the only two item kinds createMenuList
            // adds, so anything that is not a sub-header is cast to CalendarSettingView.
            if (navigationItem instanceof NavigationView.NavigationSubHeader) {
                childView = createSubHeaderView(
                        (NavigationView.NavigationSubHeader) navigationItem);
            } else {
                childView = createMenuView((CalendarSettingView) navigationItem);
            }

            addView(childView);
        }
    }

    /**
     * Sub-headers use the row text color and typeface but are drawn at 60 percent opacity, which
     * sets them apart from the setting rows.
     */
    private View createSubHeaderView(NavigationView.NavigationSubHeader navigationSubHeader) {
        TextView view = (TextView) mLayoutInflater
                .inflate(R.layout.view_item_navigation_subheader, null);
        view.setAlpha(0.6f);

        view.setTextColor(mTextColor);
        view.setTypeface(menuTypeface);
        view.setText(navigationSubHeader.getTitle());
        return view;
    }

    /**
     * Inflates one setting row: a title, an optional detail line, an optional checkbox and an
     * arrow whose visibility shows whether the row expands.
     */
    private View createMenuView(CalendarSettingView item) {
        View v = mLayoutInflater.inflate(R.layout.view_item_calendar_menu, null);
        TextView tvText = (TextView) v.findViewById(R.id.tv_text);
        TextView tvDetail = (TextView) v.findViewById(R.id.tv_detail);
        ImageView ivArrow = (ImageView) v.findViewById(R.id.iv_more);

        tvText.setTextColor(mTextColor);
        tvText.setTypeface(menuTypeface);
        tvDetail.setTextColor(mTextColor);
        tvDetail.setTypeface(menuTypeface);
        // The detail text is dimmed to half opacity below the full-opacity title.
        tvDetail.setAlpha(0.5f);

        tvText.setText(item.getTitle());
        tvDetail.setText(item.getDetail());
        // A null or empty detail hides the line entirely with GONE, so rows without a detail take
        // no extra height.
        if (TextUtils.isEmpty(item.getDetail())) {
            tvDetail.setVisibility(GONE);
        } else {
            tvDetail.setVisibility(VISIBLE);
        }
        // The item is stored as the tag so the single shared click listener can recover which row
        // was tapped.
        v.findViewById(R.id.ll_menu).setTag(item);
        v.findViewById(R.id.ll_menu).setOnClickListener(mMenuClickListener);

        // The checkbox is shown only for checkable rows and starts from the stored value. After
        // that the checkbox itself carries the live state until the next rebuild.
        if (item.isCheckable()) {
            CheckBox chk = (CheckBox) v.findViewById(R.id.chk_menu);
            chk.setChecked(item.isDefaultCheck());
            chk.setVisibility(VISIBLE);
        }

        // The arrow starts in its down form; the click listener switches it to the up form when
        // the area opens.
        if (mTextColorMode == 0) {
            ivArrow.setImageResource(R.drawable.vector_list_down_black);
        } else {
            ivArrow.setImageResource(R.drawable.vector_list_down_white);
        }

        // expand area
        LinearLayout expandArea = (LinearLayout) v.findViewById(R.id.expand_area);
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout for rows that cannot
        // expand.
        if (item.getExpandView() == null) {
            v.findViewById(R.id.iv_more).setVisibility(INVISIBLE);
        } else {
            v.findViewById(R.id.iv_more).setVisibility(VISIBLE);
            // A View can have only one parent. createMenuList builds a new selector on every
            // rebuild, so each rebuild attaches a fresh expand view here.
            expandArea.addView(item.getExpandView());
        }

        return v;
    }

    /**
     * Shared by every row. A row with an expand view toggles its expand area, and any other row is
     * dispatched by menu id. The tapped view is ll_menu, so expand_area and iv_more are looked up
     * from its parent row.
     */
    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CalendarSettingView calendarSettingView = (CalendarSettingView) view.getTag();
            if (calendarSettingView.getExpandView() != null) {
                // toggle the expand area
                ImageView iv = (ImageView) ((View) view.getParent()).findViewById(R.id.iv_more);
                // A visible area collapses and shows the down arrow, and a hidden area opens and
                // shows the up arrow; the arrow color follows mTextColorMode, as it does at build
                // time.
                if (((View) view.getParent()).findViewById(R.id.expand_area).getVisibility()
                        == VISIBLE) {
                    ((View) view.getParent()).findViewById(R.id.expand_area).setVisibility(GONE);

                    if (mTextColorMode == 0) {
                        iv.setImageResource(R.drawable.vector_list_down_black);
                    } else {
                        iv.setImageResource(R.drawable.vector_list_down_white);
                    }
                } else {
                    ((View) view.getParent()).findViewById(R.id.expand_area).setVisibility(VISIBLE);
                    if (mTextColorMode == 0) {
                        iv.setImageResource(R.drawable.vector_list_up_black);
                    } else {
                        iv.setImageResource(R.drawable.vector_list_up_white);
                    }
                }
            } else {
                // Rows with an expand view never reach this call, which is why onMenuSelected has
                // no case for MENU_ID_CALENDARGROUP.
                onMenuSelected(view, calendarSettingView.getMenuId());
            }
        }
    };

    /**
     * Builds the ordered item list from the current record. Detail texts are read now, so a
     * setting changed elsewhere shows up only after the next init.
     */
    private void createMenuList() {
        mNavigationItems = new ArrayList<>();
        // Calendar view section

        mNavigationItems
                .add(new NavigationView.NavigationSubHeader(R.string.subheader_calendar));

        // The detail line of this row is the name of the calendar view being edited.
        mNavigationItems.add(new CalendarSettingView(MENU_ID_CALENDARVIEW, R.string.section_calendar_view,
                mCalendarViewRealmObject.getName()));

        CalendarSettingView viewCalendarGroup =
                new CalendarSettingView(MENU_ID_CALENDARGROUP, R.string.section_calendar_group,
                        null);
        // The calendar group row expands inline instead of opening a dialog; the selector gets the
        // current text color and typeface so it matches the menu around it.
        SelectCalendarGroupView selectCalendarGroupView =
                new SelectCalendarGroupView(getContext(), mRealm,
                        mCalendarViewRealmObject.getRelationCalendarAndGroupRealmList(),
                        mCalendarViewRealmObject.getId(), mTextColor, menuTypeface);
        viewCalendarGroup.setExpandView(selectCalendarGroupView);
        mNavigationItems.add(viewCalendarGroup);

        // template name, marked when the template was customized
        String name = null;
        // For a changed template named A, the detail becomes A followed by the custom suffix. With
        // no template, or with an empty name, the default template text is shown instead.
        if (mCalendarViewRealmObject.getTemplateRealmObject() != null) {
            name = mCalendarViewRealmObject.getTemplateRealmObject().getTemplateName();
            if (!TextUtils.isEmpty(name)
                    && mCalendarViewRealmObject.getTemplateRealmObject().isTemplateChanged()) {
                name += getContext().getString(R.string.text_design_template_custom);
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = getContext().getString(R.string.text_default_template);
        }

        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_TEMPLATE, R.string.section_template, name));

        // Rows built with a null detail show only their title.
        mNavigationItems
                .add(new CalendarSettingView(MENU_ID_BACKGROUND, R.string.section_background, null));
        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_DOW_COLOR, R.string.section_dow_color, null));
        mNavigationItems
                .add(new NavigationView.NavigationSubHeader(R.string.subheader_font));
        mNavigationItems.add(new CalendarSettingView(MENU_ID_FONT_DATE, R.string.section_font_date,
                mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                        .getDateFontName()));

        // The detail joins two stored names with a comma: the month day-of-week font first, then
        // the day-of-week font.
        mNavigationItems.add(new CalendarSettingView(MENU_ID_FONT_DOW, R.string.section_font_dow,
                mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMonthDowFontName()
                        + "," + mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                        .getDowFontName()));

        // The stored event font size is used as an index into this array, so it must lie within
        // its bounds. For example, a stored 2, which is what doDesignReset writes, shows the third
        // entry.
        String[] fontSizes = getContext().getResources().getStringArray(R.array.array_font_size);
        mNavigationItems.add(new CalendarSettingView(MENU_ID_FONT_EVENT, R.string.section_font_event,
                mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getEventFontName()
                        + "," + fontSizes[mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                        .getEventFontSize()]));

        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_FONT_YEAR_MONTH, R.string.section_font_yearmonth,
                        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                                .getYearMonthFontName()));
        mNavigationItems.add(new CalendarSettingView(MENU_ID_FONT_MENU, R.string.section_font_menu,
                mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().getMenuFontName()));

        mNavigationItems
                .add(new NavigationView.NavigationSubHeader(R.string.subheader_display_detail));
        mNavigationItems
                .add(new CalendarSettingView(MENU_ID_START_DOW, R.string.section_start_dow, null));

        // Checkable rows pass true plus the stored flag. A tap toggles the checkbox, and
        // onMenuSelected writes the new state back to the record.
        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_SHOW_WEEKNO, R.string.section_show_weekno, null,
                        true, mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                        .isShowWeekNo()));
        // The rokuyo row exists only when LocaleUtil reports Japanese, so MENU_ID_SHOW_ROKUYO can
        // be dispatched only in that case.
        if (LocaleUtil.isJapanese()) {
            mNavigationItems.add(
                    new CalendarSettingView(MENU_ID_SHOW_ROKUYO, R.string.section_show_rokuyo, null,
                            true,
                            mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                                    .isShowRokuyo()));
        }
        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_SHOW_HOLIDAY, R.string.section_show_holiday, null,
                        true,
                        mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                                .isShowHoliday()));

        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_SHOW_TODO, R.string.section_todo, null,
                        true, mCalendarViewRealmObject.isVisibleTodo()));

        mNavigationItems
                .add(new NavigationView.NavigationSubHeader(R.string.subheader_toolbar));
        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_TOOLBAR_MONTHLY, R.string.section_toolbar_monthly,
                        null));
        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_TOOLBAR_WEEKLY, R.string.section_toolbar_weekly,
                        null));
        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_TOOLBAR_DAILY, R.string.section_toolbar_daily,
                        null));
        // The stored toolbar icon color is likewise an index into this array; doDesignReset stores
        // 1, which shows the second entry.
        String[] toolbarIconColors = getContext().getResources()
                .getStringArray(R.array.array_toolbar_icon_colors);
        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_TOOLBAR_ICON, R.string.section_toolbar_icon,
                        toolbarIconColors[mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().getToolbarIconColor()]));

        mNavigationItems.add(new NavigationView.NavigationSubHeader(R.string.subheader_other));
        mNavigationItems
                .add(new CalendarSettingView(MENU_ID_SEAL, R.string.section_seal, null));

        mNavigationItems.add(
                new CalendarSettingView(MENU_ID_DESIGN_RESET, R.string.section_design_reset, null));
    }

    /**
     * Carries out a tapped row's action. The casts require the view's context to be an Activity,
     * and every launched screen uses request code 1, so its result comes back to that Activity's
     * onActivityResult.
     */
    private void onMenuSelected(View view, int menuId) {
        switch (menuId) {
            case MENU_ID_CALENDARVIEW:
                new CalendarViewListDialog(getContext(), mRealm).show();
                break;
            case MENU_ID_TEMPLATE: {
                Intent intent = new Intent(getContext(), PremiumItemListActivity_.class);
                // Both extras are read by the item list screen; the record id tells it which
                // calendar view is being edited.
                intent.putExtra("premium_tabs", new int[]{0, 5});
                intent.putExtra("calendarview_id",
                        mCalendarViewRealmObject.getId());
                ((Activity) getContext()).startActivityForResult(intent, 1);
                break;
            }
            case MENU_ID_BACKGROUND: {
                // Background editing opens directly only when the isBackgroundFree preference is
                // true. With the default false, it goes to the recommend screen when online and
                // shows a network message when offline.
                boolean isFree = PreferenceHelper.read(getContext(), "isBackgroundFree", false);
                if (isFree) {
                    Intent intent = new Intent(getContext(), BackgroundSettingActivity_.class);
                    ((Activity) getContext()).startActivityForResult(intent, 1);
                } else {
                    if (HttpUtil.isOnline(getContext())) {
                        Intent intent = new Intent(getContext(), PremiumRecommendActivity_.class);
                        intent.putExtra("select_item_id",
                                "jp.co.velbemex.android.charis.inapp.func.backgroundimage");
                        ((Activity) getContext()).startActivityForResult(intent, 1);
                    } else {
                        SimpleDialogUtil.createSimpleDialog(getContext(), R.string.message_network)
                                .show();
                    }
                }
                break;
            }
            case MENU_ID_DOW_COLOR: {
                new DowColorSettingDialog(getContext(), mRealm, mCalendarViewRealmObject).show();
                break;
            }
            case MENU_ID_FONT_DATE: {
                new FontSettingDialog(getContext(), mRealm, mCalendarViewManager,
                        mCalendarViewRealmObject,
                        1).show();
                break;
            }
            case MENU_ID_FONT_DOW: {
                new DowFontSettingDialog(getContext(), mRealm, mCalendarViewManager,
                        mCalendarViewRealmObject).show();
                break;
            }
            case MENU_ID_FONT_EVENT: {
                new EventFontSettingDialog(getContext(), mRealm, mCalendarViewManager,
                        mCalendarViewRealmObject).show();
                break;
            }
            case MENU_ID_START_DOW: {
                // The choice dialog counts from zero while the stored start day counts from one. A
                // stored 2 preselects index 1, and picking index 2 stores 3.
                SimpleDialogUtil.createSimpleChoiceDialog(getContext(), R.array.dayofweek_name,
                        mCalendarViewRealmObject
                                .getCalendarViewDisplaySettingRealmObject().getStartDow()
                                - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Committing before posting means any subscriber that reads the
                                // record during the post sees the new start day.
                                mRealm.beginTransaction();

                                mCalendarViewRealmObject
                                        .getCalendarViewDisplaySettingRealmObject()
                                        .setStartDow(which + 1);

                                mRealm.commitTransaction();

                                EventBus.getDefault()
                                        .post(new CalendarInvalidateEvent(0));
                                dialog.dismiss();
                            }
                        }).show();
                break;
            }
            case MENU_ID_SHOW_WEEKNO: {
                // The tap flips the checkbox first and then stores its new state, so the two stay
                // equal. The view passed in is ll_menu, so the checkbox must sit inside it for
                // findViewById to find it.
                CheckBox chk = (CheckBox) view.findViewById(R.id.chk_menu);
                chk.setChecked(!chk.isChecked());

                mRealm.beginTransaction();
                mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                        .setIsShowWeekNo(chk.isChecked());
                mRealm.commitTransaction();

                // The invalidate event goes out only after the commit, so the flag is already
                // stored when it is handled.
                EventBus.getDefault()
                        .post(new CalendarInvalidateEvent(3));
                break;
            }
            case MENU_ID_SHOW_ROKUYO: {
                CheckBox chk = (CheckBox) view.findViewById(R.id.chk_menu);
                chk.setChecked(!chk.isChecked());

                mRealm.beginTransaction();
                mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                        .setIsShowRokuyo(chk.isChecked());
                mRealm.commitTransaction();

                if (chk.isChecked()) {
                    // load the rokuyo data in the background if it was not loaded yet
                    if (!PreferenceHelper
                            .read(getContext(), "rokuyo_upgrade_load_finished2",
                                    false)) {
                        // The loader runs off the main thread and posts its own invalidate event
                        // when done. A failure is only logged, and the flag committed above stays
                        // true.
                        Thread th = new Thread() {
                            @Override
                            public void run() {

                                try {
                                    ApplicationFirstDataUtil.loadRokuyoData(getContext());

                                    EventBus.getDefault().post(
                                            new CalendarInvalidateEvent(3));
                                } catch (Exception e) {
                                    LogUtil.logError(e.getMessage(), e);
                                }
                            }
                        };
                        th.start();
                    }
                }

                // Posted right away whether or not the loader started, so the calendar redraws
                // now, and once more if the loader finishes.
                EventBus.getDefault()
                        .post(new CalendarInvalidateEvent(3));
                break;
            }
            case MENU_ID_SHOW_HOLIDAY: {
                CheckBox chk = (CheckBox) view.findViewById(R.id.chk_menu);
                chk.setChecked(!chk.isChecked());

                // The holiday flag follows the same flip-then-store order as the week number row.
                mRealm.beginTransaction();
                mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                        .setIsShowHoliday(chk.isChecked());
                mRealm.commitTransaction();

                EventBus.getDefault()
                        .post(new CalendarInvalidateEvent(1));
                break;
            }
            case MENU_ID_TOOLBAR_MONTHLY: {
                Intent intent = new Intent(getContext(), ToolbarSettingActivity_.class);
                intent.putExtra("calendarview_id",
                        mCalendarViewRealmObject.getId());
                // The three toolbar rows open the same screen and differ only in toolbar_type:
                // monthly sends 1, weekly 2 and daily 3.
                intent.putExtra("toolbar_type", 1);

                ((Activity) getContext()).startActivityForResult(intent, 1);
                break;
            }
            case MENU_ID_TOOLBAR_WEEKLY: {
                Intent intent = new Intent(getContext(), ToolbarSettingActivity_.class);
                intent.putExtra("calendarview_id",
                        mCalendarViewRealmObject.getId());
                intent.putExtra("toolbar_type", 2);

                ((Activity) getContext()).startActivityForResult(intent, 1);
                break;
            }
            case MENU_ID_TOOLBAR_DAILY: {
                Intent intent = new Intent(getContext(), ToolbarSettingActivity_.class);
                intent.putExtra("calendarview_id",
                        mCalendarViewRealmObject.getId());
                intent.putExtra("toolbar_type", 3);

                ((Activity) getContext()).startActivityForResult(intent, 1);
                break;
            }
            case MENU_ID_TOOLBAR_ICON: {
                new ToolbarIconColorSettingDialog(getContext(), mRealm, mCalendarViewRealmObject)
                        .show();
                break;
            }
            case MENU_ID_SEAL: {
                new SealSettingDialog(getContext(), mRealm, mCalendarViewManager,
                        mCalendarViewRealmObject).show();
                break;
            }
            case MENU_ID_DESIGN_RESET: {
                // Nothing changes until the user confirms, because doDesignReset runs only from
                // the positive button's listener; the negative button gets no listener.
                SimpleDialogUtil.createSimpleDialog(getContext(), R.string.message_design_reset,
                        R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doDesignReset();
                            }
                        }, null).show();
                break;
            }
            case MENU_ID_FONT_YEAR_MONTH: {
                // The same FontSettingDialog serves the date, year-month and menu rows, which are
                // told apart only by the last argument: 1, 4 or 5.
                new FontSettingDialog(getContext(), mRealm, mCalendarViewManager,
                        mCalendarViewRealmObject,
                        4).show();
                break;
            }
            case MENU_ID_FONT_MENU: {
                new FontSettingDialog(getContext(), mRealm, mCalendarViewManager,
                        mCalendarViewRealmObject,
                        5).show();
                break;
            }
            case MENU_ID_SHOW_TODO: {
                CheckBox chk = (CheckBox) view.findViewById(R.id.chk_menu);
                chk.setChecked(!chk.isChecked());

                mRealm.beginTransaction();
                mCalendarViewRealmObject
                        .setIsVisibleTodo(chk.isChecked());
                mRealm.commitTransaction();

                EventBus.getDefault()
                        .post(new CalendarInvalidateEvent(1));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Resets all design settings of the current calendar view to their defaults.
     */
    private void doDesignReset() {
        // All writes, deletions and object creations below happen inside this one transaction,
        // which Realm requires for createObject and deleteAllFromRealm.
        mRealm.beginTransaction();

        // Dropping the template makes the menu show the default template text on the next rebuild.
        mCalendarViewRealmObject.setTemplateRealmObject(null);

        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setDateFontName(getContext().getString(R.string.text_font_default));
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setDateFontColor(Color.BLACK);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDateFontPath("");

        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setEventFontName(getContext().getString(R.string.text_font_default));
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontPath("");
        // The event font size is an array index; 2 selects the third entry of the font size array
        // that the menu shows.
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setEventFontSize(2);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setEventFontColor(Color.BLACK);

        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontPath("");
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setDowFontName(getContext().getString(R.string.text_font_default));
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject().setDowFontColor(Color.BLACK);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setYearMonthFontName(getContext().getString(R.string.text_font_default));
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setYearMonthFontColor(Color.WHITE);
        mCalendarViewRealmObject.getCalendarViewFontSettingRealmObject()
                .setYearMonthFont("");

        mCalendarViewRealmObject
                .getCalendarViewFontSettingRealmObject()
                .setMenuFontName(getContext().getString(R.string.text_font_default));
        mCalendarViewRealmObject
                .getCalendarViewFontSettingRealmObject().setMenuFontColor(Color.WHITE);
        // An empty menu font path makes init fall back to Typeface.DEFAULT when the menu rebuilds.
        mCalendarViewRealmObject
                .getCalendarViewFontSettingRealmObject().setMenuFont("");

        // These copies must come after the resets above. The month day-of-week font takes the
        // day-of-week name and path that were just reset, and its color becomes Color.WHITE
        // because the menu font color was set to WHITE a few lines earlier.
        CalendarViewFontSettingRealmObject fontSettingRealmObject =
                mCalendarViewRealmObject
                        .getCalendarViewFontSettingRealmObject();
        fontSettingRealmObject
                .setMonthDowFontName(fontSettingRealmObject.getDowFontName());
        fontSettingRealmObject
                .setMonthDowFontColor(fontSettingRealmObject.getMenuFontColor());
        fontSettingRealmObject
                .setMonthDowFontPath(fontSettingRealmObject.getDowFontPath());
        fontSettingRealmObject.setEventFontBold(false);
        // The not-all-day, all-day and holiday event font colors all copy the event font color,
        // which is Color.BLACK by this point.
        fontSettingRealmObject.setEventFontColorNotAllday(fontSettingRealmObject.getEventFontColor());
        fontSettingRealmObject
                .setEventBackgroundColorNotAllday(Color.BLACK);
        fontSettingRealmObject.setEventBorderColorNotAllday(Color.BLACK);
        fontSettingRealmObject.setEventLabelTypeNotAllday(
                EventLabelType.LABEL.getValue());
        fontSettingRealmObject.setEventBackgroundTypeNotAllday(
                EventLabelBackgroundType.GROUP.getValue());
        fontSettingRealmObject.setEventBorderTypeNotAllday(
                EventLabelBorderType.GROUP.getValue());
        fontSettingRealmObject.setEventFontColorTypeNotAllday(
                EventLabelColorType.COLOR.getValue());
        fontSettingRealmObject.setEventFontColorAllday(fontSettingRealmObject.getEventFontColor());
        fontSettingRealmObject.setEventBackgroundColorAllday(0x7F000000);
        fontSettingRealmObject.setEventBorderColorAllday(Color.BLACK);
        fontSettingRealmObject.setEventLabelTypeAllday(EventLabelType.WHOLE.getValue());
        fontSettingRealmObject
                .setEventBackgroundTypeAllday(EventLabelBackgroundType.GROUP.getValue());
        fontSettingRealmObject.setEventBorderTypeAllday(EventLabelBorderType.GROUP.getValue());
        fontSettingRealmObject.setEventFontColorTypeAllday(EventLabelColorType.COLOR.getValue());
        fontSettingRealmObject
                .setEventFontColorHoliday(fontSettingRealmObject.getEventFontColor());
        fontSettingRealmObject.setEventBackgroundColorHoliday(0x7FFF0000);
        fontSettingRealmObject.setEventBorderColorHoliday(Color.RED);
        fontSettingRealmObject
                .setEventLabelTypeHoliday(EventLabelType.WHOLE.getValue());
        fontSettingRealmObject.setEventBackgroundTypeHoliday(
                EventLabelBackgroundType.COLOR.getValue());
        fontSettingRealmObject.setEventBorderTypeHoliday(
                EventLabelBorderType.COLOR.getValue());
        fontSettingRealmObject.setEventFontColorTypeHoliday(
                EventLabelColorType.COLOR.getValue());

        fontSettingRealmObject.setDailyEventFontColorAllday(Color.BLACK);
        fontSettingRealmObject.setDailyEventFontColorHoliday(Color.BLACK);
        fontSettingRealmObject.setDailyEventFontColorNotAllday(Color.BLACK);
        fontSettingRealmObject.setTodoFontColor(Color.BLACK);
        fontSettingRealmObject.setDailyEventFontColorTodo(Color.BLACK);

        // The stored toolbar icon color is an index; 1 picks the second entry of the toolbar icon
        // color array.
        mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                .setToolbarIconColor(1);

        // deleteAllFromRealm removes the old day-of-week color objects from the Realm itself, not
        // just from the list, before the three default entries are created below.
        mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().deleteAllFromRealm();

        // A stored start day of 2 preselects index 1 in the start day choice dialog.
        mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                .setStartDow(2);

        mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                .setIsShowWeekNo(false);

        mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                .setIsShowRokuyo(false);

        mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject()
                .setIsShowHoliday(true);

        mCalendarViewRealmObject.setIsVisibleTodo(true);

        // recreate the default toolbar settings
        mCalendarViewRealmObject.getToolbarSettingRealmObjects().deleteAllFromRealm();

        // addMasterData gets the now-empty list and the record id, and it runs inside the
        // transaction that is still open.
        ToolbarHelper.addMasterData(getContext(),
                mRealm, mCalendarViewRealmObject.getToolbarSettingRealmObjects(),
                mCalendarViewRealmObject.getId());

        mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().setSealSize(5);
        mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject().setAlpha(127);
        mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject()
                .setIsAutoTriming(true);
        mCalendarViewRealmObject.getCalendarViewSealSettingRealmObject()
                .setIsVisibleEventName(true);

        // default day-of-week background colors
        DayOfWeekColorSettingRealmObject dowColorSetting = mRealm
                .createObject(DayOfWeekColorSettingRealmObject.class);
        // Each new color object carries the record id and is also appended to the record's list,
        // so it can be reached either way.
        dowColorSetting.setCalendarViewId(mCalendarViewRealmObject.getId());
        dowColorSetting
                .setColor(ContextCompat.getColor(getContext(), R.color.monthly_background_saturday));
        dowColorSetting.setDayOfWeek(7);
        mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().add(dowColorSetting);

        dowColorSetting = mRealm.createObject(DayOfWeekColorSettingRealmObject.class);
        dowColorSetting.setCalendarViewId(mCalendarViewRealmObject.getId());
        dowColorSetting
                .setColor(ContextCompat.getColor(getContext(), R.color.monthly_background_sunday));
        dowColorSetting.setDayOfWeek(1);
        mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().add(dowColorSetting);

        dowColorSetting = mRealm.createObject(DayOfWeekColorSettingRealmObject.class);
        dowColorSetting.setCalendarViewId(mCalendarViewRealmObject.getId());
        dowColorSetting
                .setColor(ContextCompat.getColor(getContext(), R.color.monthly_background_sunday));
        dowColorSetting.setDayOfWeek(0);
        mCalendarViewRealmObject.getDayOfWeekColorSettingRealmObjects().add(dowColorSetting);

        // The commit comes before resetViewSettings and the events, so whatever they trigger reads
        // the reset values.
        mRealm.commitTransaction();

        mCalendarViewManager.resetViewSettings();

        EventBus.getDefault()
                .post(new CalendarInvalidateEvent(0));
        // This view subscribes to CalendarViewSettingChangeEvent itself, so while attached it
        // rebuilds its rows with the reset fonts and colors.
        EventBus.getDefault()
                .post(new CalendarViewSettingChangeEvent());
    }

    /**
     * greenrobot EventBus delivers to methods named onEventMainThread on the main thread, so this
     * rebuild runs on the UI thread even when the event is posted from another thread. It relies
     * on setCalendarViewObjects having run already.
     */
    public void onEventMainThread(CalendarViewSettingChangeEvent event) {

        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing only while attached limits event-driven rebuilds to the time the view is
        // attached to a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the superclass call pairs with the registration in
        // onAttachedToWindow and stops events from reaching a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Row model for the menu: a string resource title, optional detail text, an optional expand
     * view and an optional checkbox with its starting state, keyed by a menu id.
     */
    public static class CalendarSettingView extends NavigationView.NavigationItem {
        private int mTitle;
        private String mDetail;
        /**
         * When set, a tap toggles this view's area instead of dispatching the menu id.
         */
        private View mExpandView;
        /**
         * False by default, so rows from the three-argument constructor show no checkbox.
         */
        private boolean mCheckable = false;
        private boolean mDefaultCheck = false;
        private int mMenuId;

        /**
         * Plain row with no checkbox; a null detail hides the detail line.
         */
        public CalendarSettingView(int menuId, int title, String detail) {
            super();
            mMenuId = menuId;
            mTitle = title;
            mDetail = detail;
        }

        /**
         * Checkable form; defaultCheck sets only the starting state of the row's checkbox.
         */
        public CalendarSettingView(int menuId, int title, String detail, boolean checkable,
                                   boolean defaultCheck) {
            super();
            mMenuId = menuId;
            mTitle = title;
            mDetail = detail;
            mCheckable = checkable;
            mDefaultCheck = defaultCheck;
        }

        public boolean isCheckable() {
            return mCheckable;
        }

        public boolean isDefaultCheck() {
            return mDefaultCheck;
        }

        public String getDetail() {
            return mDetail;
        }

        public void setDetail(String detail) {
            this.mDetail = detail;
        }

        /**
         * A string resource id, passed to TextView.setText as an int.
         */
        public int getTitle() {
            return mTitle;
        }

        public View getExpandView() {
            return mExpandView;
        }

        public void setExpandView(View expandView) {
            this.mExpandView = expandView;
        }

        public int getMenuId() {
            return mMenuId;
        }
    }
}
