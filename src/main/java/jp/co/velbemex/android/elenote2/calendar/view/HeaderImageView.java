/*
 * Paints the calendar screen's header from the template of the last used calendar view setting. It
 * applies a background color, an image alpha, and either a custom image file or the bundled header
 * drawable. On attach it opens a Realm, loads and applies the setting, and subscribes to EventBus;
 * on detach it unsubscribes and closes the Realm. Invalidation events that flag the background
 * re-apply the same setting.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.io.File;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;

/**
 * <p>
 * ヘッダービュー
 * </p>
 */
public class HeaderImageView extends ImageView {

    /**
     * Managed object read through mRealm, so it is only valid between attach and detach.
     */
    CalendarViewRealmObject mCalendarViewRealmObject;
    Realm mRealm;

    /**
     * コンストラクタ
     *
     * @param context
     *            コンテキスト
     * @param attrs
     *            属性
     */
    public HeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Viewの追加時のコールバックメソッド
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRealm = RealmUtil.getInstance(getContext());
        // The row must exist, since setCalendarViewRealmObject dereferences it directly.
        mCalendarViewRealmObject = mRealm.where(CalendarViewRealmObject.class).equalTo("id", ApplicationSettingUtil.getLastCalendarViewId(getContext())).findFirst();
        setCalendarViewRealmObject(mCalendarViewRealmObject);
        EventBus.getDefault().register(this);
    }

    /**
     * Viewの除去時のコールバックメソッド
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        RealmUtil.close(mRealm);
        super.onDetachedFromWindow();
    }

    /**
     * カレンダー画面のキャッシュ無効化イベントを受け取る
     * @param event
     */
    public void onEventMainThread(CalendarInvalidateEvent event) {
        if (event.isInvalidateBackground()) {
            setCalendarViewRealmObject(mCalendarViewRealmObject);
        }
    }

    /**
     * Without a template the header is white at alpha 255 with the bundled image. Example: a
     * template whose image file was deleted still sets color and alpha, but the header shows
     * calender_header.
     */
    private void setCalendarViewRealmObject(CalendarViewRealmObject calendarViewRealmObject) {
        mCalendarViewRealmObject = calendarViewRealmObject;

        int headerColor = Color.WHITE;
        int headerImageAlpha = 255;
        String headerImagePath = null;
        if (mCalendarViewRealmObject.getTemplateRealmObject() != null) {
            TemplateRealmObject templateRealmObject = mCalendarViewRealmObject.getTemplateRealmObject();
            headerColor = templateRealmObject.getHeaderColor();
            headerImagePath = templateRealmObject.getHeaderImagePath();
            headerImageAlpha= templateRealmObject.getHeaderImageAlpha();
        }

        setBackgroundColor(headerColor);
        setImageAlpha(headerImageAlpha);

        if (!TextUtils.isEmpty(headerImagePath) && new File(headerImagePath).exists()) {
            // Clears the remembered URI so an unchanged path is loaded again and an edited file
            // shows up.
            setImageDrawable(null);
            setImageURI(Uri.fromFile(new File(headerImagePath)));
        } else {
            setImageResource(R.drawable.calender_header);
        }
    }
}
