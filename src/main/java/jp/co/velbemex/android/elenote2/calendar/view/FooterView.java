/*
 * Builds the calendar screen's footer from the stored setting for the last used calendar view. It
 * paints a background from that setting's template and fills up to five image-button slots with
 * the checked toolbar entries for the current calendar type, in their saved order.
 * onAttachedToWindow opens a Realm, loads the setting row, builds the layout and subscribes to
 * EventBus; onDetachedFromWindow undoes both steps. setCalendarType and background invalidation
 * events rebuild the buttons. A button's click posts an EventBus event, starts another activity or
 * starts a Google Calendar sync.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.VoiceListActivity;
import jp.co.velbemex.android.elenote2.appsetting.ApplicationSettingActivity;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarViewChangeEvent;
import jp.co.velbemex.android.elenote2.calendar.event.SwitchCalendarEvent;
import jp.co.velbemex.android.elenote2.diary.DiaryListActivity;
import jp.co.velbemex.android.elenote2.search.SearchActivity_;
import jp.co.velbemex.android.elenote2.textmemo.TextMemoActivity;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.event.ShowCalendarSettingEvent;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.ToolbarSettingRealmObject;
import jp.co.velbemex.android.handwritelib.HandWriteListActivity;
import jp.co.velbemex.android.photomemolib.PhotoMemoActivity;
import jp.co.velbemex.android.todolib.ToDoActivity;
import jp.co.velbemex.android.utillib.GoogleCalendarSyncUtil;

/**
 * <p>
 * フッタービュー
 * </p>
 */
public class FooterView extends FrameLayout {

    /**
     * Icon type codes that setIcon matches against the type read from each stored
     * ToolbarSettingRealmObject, so renumbering one would change which icon an existing setting
     * shows.
     */
    public static final int FOOTER_ICON_TYPE_MONTHLY = 0;
    public static final int FOOTER_ICON_TYPE_WEEKLY = 1;
    public static final int FOOTER_ICON_TYPE_YEARLY = 2;
    public static final int FOOTER_ICON_TYPE_TODO = 3;
    public static final int FOOTER_ICON_TYPE_TEXT = 4;
    public static final int FOOTER_ICON_TYPE_VOICE = 5;
    public static final int FOOTER_ICON_TYPE_HANDWRITE = 6;
    public static final int FOOTER_ICON_TYPE_PHOTO = 7;
    public static final int FOOTER_ICON_TYPE_DIARY = 8;
    public static final int FOOTER_ICON_TYPE_APP_SETTING = 9;
    public static final int FOOTER_ICON_TYPE_CALENDAR_SETTING = 10;
    public static final int FOOTER_ICON_TYPE_SYNC = 11;
    public static final int FOOTER_ICON_TYPE_SEARCH = 12;
    public static final int FOOTER_ICON_TYPE_CHANGE_CALENDARVIEW = 13;

    /**
     * Managed object read through mRealm, so it is only usable while this view is attached and
     * mRealm is open.
     */
    CalendarViewRealmObject mCalendarViewRealmObject;
    Realm mRealm;
    View mRootLayout;
    /**
     * -1 means no calendar type has been given yet; setMenu does nothing until setCalendarType
     * supplies one.
     */
    int mCalendarType = -1;
    /**
     * Either white or black, appended to drawable names in setIcon.
     */
    String mIconColorPrefix;
    /**
     * Visibility last chosen by setMenu; it starts at 0, which equals View.VISIBLE, so
     * setVisibility is unrestricted until the first build.
     */
    int mVisiblity;

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     * @param attrs
     *            属性
     */
    public FooterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Viewの追加時のコールバックメソッド
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stays open for the whole attached period because the loaded object reads through it.
        mRealm = RealmUtil.getInstance(getContext());
        // A row with the last used view id must exist, since setCalendarViewRealmObject reads its
        // display setting without a null check.
        mCalendarViewRealmObject = mRealm.where(CalendarViewRealmObject.class).equalTo("id", ApplicationSettingUtil.getLastCalendarViewId(getContext())).findFirst();
        setCalendarViewRealmObject(mCalendarViewRealmObject);
        EventBus.getDefault().register(this);
    }

    /**
     * Viewの除去時のコールバックメソッド
     */
    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribe before closing the Realm so no handler touches mCalendarViewRealmObject
        // after its Realm is closed.
        EventBus.getDefault().unregister(this);
        RealmUtil.close(mRealm);
        super.onDetachedFromWindow();
    }

    /**
     * カレンダー画面のキャッシュ無効化イベントを受け取る
     * @param event イベント
     */
    public void onEventMainThread(CalendarInvalidateEvent event) {
        // Only invalidations flagged for the background rebuild the footer; re-applying the same
        // managed object re-reads its current template and toolbar data, and the kept calendar
        // type is applied again.
        if (event.isInvalidateBackground()) {
            setCalendarViewRealmObject(mCalendarViewRealmObject);
            setCalendarType(mCalendarType);
        }
    }

    /**
     * CalendarViewRealmObjectのセット
     * @param calendarViewRealmObject
     */
    private void setCalendarViewRealmObject(CalendarViewRealmObject calendarViewRealmObject) {
        mCalendarViewRealmObject = calendarViewRealmObject;

        // Every call discards the old layout and inflates a fresh one, so no buttons, listeners or
        // slot visibility carry over from the previous build.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so addView supplies the size instead: full width, wrapped
        // height.
        mRootLayout = inflater.inflate(R.layout.view_calendar_footer, null);
        addView(mRootLayout, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // Icon color setting 1 selects the white icon set; any other value selects black.
        if (mCalendarViewRealmObject.getCalendarViewDisplaySettingRealmObject().getToolbarIconColor() == 1) {
            mIconColorPrefix = "white";
        } else  {
            mIconColorPrefix = "black";
        }

        int footerColor = Color.WHITE;
        int footerImageAlpha = 255;
        String footerImagePath = null;
        // Without a template the footer uses a white background, alpha 255 and the bundled image,
        // because footerImagePath stays null.
        if (mCalendarViewRealmObject.getTemplateRealmObject() != null) {
            TemplateRealmObject templateRealmObject = mCalendarViewRealmObject.getTemplateRealmObject();
            footerColor = templateRealmObject.getFooterColor();
            footerImagePath = templateRealmObject.getFooterImagePath();
            footerImageAlpha= templateRealmObject.getFooterImageAlpha();
        }

        ImageView footerBackground = (ImageView)mRootLayout.findViewById(R.id.iv_footer_background);
        footerBackground.setBackgroundColor(footerColor);
        footerBackground.setImageAlpha(footerImageAlpha);

        // The custom image is used only if its path is non-empty and the file still exists; a
        // deleted file falls back to the bundled drawable.
        if (!TextUtils.isEmpty(footerImagePath) && new File(footerImagePath).exists()) {
            // Clearing first makes ImageView forget the previous URI, so setting the same path
            // again decodes the file anew and shows a replaced image.
            footerBackground.setImageDrawable(null);
            footerBackground.setImageURI(Uri.fromFile(new File(footerImagePath)));
        } else {
            footerBackground.setImageResource(R.drawable.calender_footer);
        }

        setMenu();
    }

    /**
     * カレンダー種別のセット
     * @param calendarType
     */
    public void setCalendarType(int calendarType) {
        mCalendarType = calendarType;
        setMenu();
    }

    /**
     * メニューのセット
     */
    private void setMenu() {

        // Entries can only be selected with both a setting row and a calendar type; until then the
        // slots keep what the inflated layout shows.
        if (mCalendarViewRealmObject == null || mCalendarType == -1) {
            return;
        }

        // Checked entries of the current calendar type, sorted by their order field, which sets
        // the slot positions.
        RealmResults<ToolbarSettingRealmObject> toolbars = mCalendarViewRealmObject.getToolbarSettingRealmObjects().where()
                .equalTo("calendarType", mCalendarType)
                .equalTo("checked", true)
                .sort("order")
                .findAll();

        // mVisiblity is updated before setVisibility runs, so the override below lets this call
        // show a footer that was hidden.
        if (toolbars.size() == 0) {
            mVisiblity = View.GONE;
            setVisibility(View.GONE);
        } else  {
            mVisiblity = View.VISIBLE;
            setVisibility(View.VISIBLE);
        }
        int footerIndex = 0;
        for (int i = 0; i < toolbars.size(); i++) {
            if (!ApplicationSettingUtil.isSaveLocationGoogle(getContext())
                    && toolbars.get(i).getType() == FOOTER_ICON_TYPE_SYNC) {
                continue;
            }
            setFooterMenu(footerIndex, toolbars.get(i).getType());
            footerIndex++;
        }
        // Slots iv_footer_1 to iv_footer_5 are looked up by name, and each one after the last
        // filled slot is hidden.
        while (footerIndex < 5) {
            mRootLayout.findViewById(
                    getContext().getResources().getIdentifier(
                            "iv_footer_" + (footerIndex + 1),
                            "id",
                            getContext().getPackageName()))
                    .setVisibility(GONE);

            footerIndex++;
        }

    }

    @Override
    public void setVisibility(int visibility) {
        // After setMenu finds no entries, outside requests to show the footer are ignored, while
        // hiding always passes through. Example: an empty menu sets mVisiblity to GONE; a later
        // setVisibility(VISIBLE) returns here, and only a setMenu that finds entries can show the
        // footer again.
        if (mVisiblity == View.GONE && visibility == View.VISIBLE) {
            return;
        }
        super.setVisibility(visibility);
    }

    /**
     * フッターに表示するアイコンの設定
     * @param footerIndex
     * @param iconType
     */
    private void setFooterMenu(int footerIndex, int iconType) {
        ImageButton mImageButton = (ImageButton)mRootLayout.findViewById(
                getContext().getResources().getIdentifier(
                        "iv_footer_" + (footerIndex + 1),
                        "id",
                        getContext().getPackageName()));
        // Made visible explicitly because an earlier setMenu on the same layout may have hidden
        // this slot.
        mImageButton.setVisibility(VISIBLE);
        setIcon(mImageButton, iconType);
    }

    /**
     * アイコンに対するイベントセット
     * @param mImageButton
     * @param iconType
     */
    private void setIcon(ImageButton mImageButton, int iconType) {
        // An unknown icon type reaches default with imageId 0 and a null listener, leaving the
        // button without an image or a click action.
        View.OnClickListener listener = null;
        int imageId = 0;
        // setCalendarType rebuilds the menu on the same buttons without inflating again, so a
        // long-click left from the change-view type must be cleared before the slot takes another
        // type.
        mImageButton.setOnLongClickListener(null);
        switch (iconType) {
            case FOOTER_ICON_TYPE_MONTHLY:
                // Drawable names follow btn_<kind>_ plus mIconColorPrefix, e.g. btn_monthly_white
                // when the icon color setting is 1.
                imageId = getContext().getResources().getIdentifier("btn_monthly_" + mIconColorPrefix,"drawable", getContext().getPackageName());

                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SwitchCalendarEvent(1));
                    }
                };
                break;
            case FOOTER_ICON_TYPE_WEEKLY:
                imageId = getContext().getResources().getIdentifier("btn_weekly_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SwitchCalendarEvent(2));
                    }
                };
                break;
            case FOOTER_ICON_TYPE_YEARLY:
                imageId = getContext().getResources().getIdentifier("btn_yearly_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SwitchCalendarEvent(4));
                    }
                };
                break;
            case FOOTER_ICON_TYPE_TODO:
                imageId = getContext().getResources().getIdentifier("btn_todo_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ToDoActivity.class);
                        ((Activity)getContext()).startActivityForResult(intent, 2);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_TEXT:
                imageId = getContext().getResources().getIdentifier("btn_text_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), TextMemoActivity.class);
                        ((Activity)getContext()).startActivity(intent);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_VOICE:
                imageId = getContext().getResources().getIdentifier("btn_voice_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), VoiceListActivity.class);
                        ((Activity)getContext()).startActivity(intent);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_HANDWRITE:
                imageId = getContext().getResources().getIdentifier("btn_handwrite_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HandWriteListActivity.class);
                        ((Activity)getContext()).startActivity(intent);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_PHOTO:
                imageId = getContext().getResources().getIdentifier("btn_photo_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PhotoMemoActivity.class);
                        ((Activity)getContext()).startActivity(intent);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_DIARY:
                imageId = getContext().getResources().getIdentifier("btn_diary_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        // 日記一覧画面を表示
                        Intent intent = new Intent(getContext(), DiaryListActivity.class);
                        ((Activity)getContext()).startActivity(intent);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_APP_SETTING:
                imageId = getContext().getResources().getIdentifier("btn_setting_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ApplicationSettingActivity.class);
                        ((Activity)getContext()).startActivityForResult(intent, 1);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_CALENDAR_SETTING:
                imageId = getContext().getResources().getIdentifier("btn_viewsettings_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ShowCalendarSettingEvent());
                    }
                };
                break;
            case FOOTER_ICON_TYPE_SYNC:
                imageId = getContext().getResources().getIdentifier("btn_sync_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        syncBroadcast();
                    }
                };
                break;
            case FOOTER_ICON_TYPE_SEARCH:
                imageId = getContext().getResources().getIdentifier("btn_search_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), SearchActivity_.class);
                        ((Activity)getContext()).startActivityForResult(intent, 2);
                    }
                };
                break;
            case FOOTER_ICON_TYPE_CHANGE_CALENDARVIEW:
                imageId = getContext().getResources().getIdentifier("btn_changeview_" + mIconColorPrefix,"drawable", getContext().getPackageName());
                listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CalendarViewChangeEvent(1));
                    }
                };

                // Only this type gets a long-click: it posts CalendarViewChangeEvent(3) instead of
                // the click's 1, and returns true so the press is consumed.
                mImageButton.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EventBus.getDefault().post(new CalendarViewChangeEvent(3));
                        return true;
                    }
                });
                break;
            default:
                break;
        }

        mImageButton.setImageResource(imageId);
        mImageButton.setOnClickListener(listener);
    }

    /**
     * When the sync finishes, CalendarInvalidateEvent(1) is posted, so subscribed calendar views
     * can refresh; this one rebuilds only if that event flags the background.
     */
    private void syncBroadcast() {
        GoogleCalendarSyncUtil.startSync(getContext(), new GoogleCalendarSyncUtil.GoogleCalendarSyncListener() {
            @Override
            public void syncFinished() {
                EventBus.getDefault().post(new CalendarInvalidateEvent(1));
            }
        }, null);
    }
}
