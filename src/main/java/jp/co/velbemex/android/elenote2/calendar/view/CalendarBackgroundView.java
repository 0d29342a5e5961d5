/*
 * Shows the calendar background from the last-used calendar view setting. When the view is
 * attached, it opens a Realm and looks up the matching CalendarViewRealmObject. It then applies
 * that record's template colour, image and alpha, and registers with EventBus. A background
 * invalidate event reapplies the same record. On detach the view unregisters and closes the Realm,
 * so the record is only read while the view is attached.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.io.File;

import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.calendar.event.CalendarInvalidateEvent;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.realm.TemplateRealmObject;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * 実際にカレンダービューの背景を表示するビューです。<br>
 * 設定された色、画像にもとづいて背景を表示します。<br>
 */
public class CalendarBackgroundView extends ImageView {

    /**
     * Kept after the first lookup so that onEventMainThread can reapply the same record without
     * querying again.
     */
    CalendarViewRealmObject mCalendarViewRealmObject;

    /**
     * The template's image path, or null when the record has no template; loadBitmap reads it too.
     */
    String mImagePath;

    /**
     * Opened on attach and closed on detach; the record above is read through it.
     */
    Realm mRealm;

    public CalendarBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRealm = RealmUtil.getInstance(getContext());
        long viewId = ApplicationSettingUtil.getLastCalendarViewId(getContext());
        // findFirst yields null when no record has this id; setCalendarViewRealmObject then
        // returns and leaves the background untouched.
        mCalendarViewRealmObject = mRealm.where(CalendarViewRealmObject.class).equalTo("id", Long.valueOf(viewId)).findFirst();
        setCalendarViewRealmObject(mCalendarViewRealmObject);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the Realm is closed keeps an event from reapplying the record
        // through a closed Realm.
        EventBus.getDefault().unregister(this);
        RealmUtil.close(mRealm);
        super.onDetachedFromWindow();
    }

    /**
     * EventBus delivers this on the main thread; events whose background flag is false are
     * ignored.
     */
    public void onEventMainThread(CalendarInvalidateEvent event) {
        if (event.isInvalidateBackground()) {
            setCalendarViewRealmObject(mCalendarViewRealmObject);
        }
    }

    /**
     * Applies colour, alpha and image from the record's template, with fixed defaults when there
     * is no template. An empty path shows the bundled drawable looked up by name, a path to an
     * existing file loads that file, and a path to a missing file leaves only the background
     * colour.
     */
    private void setCalendarViewRealmObject(CalendarViewRealmObject calendarViewRealmObject) {
        mCalendarViewRealmObject = calendarViewRealmObject;
        if (mCalendarViewRealmObject == null) {
            return;
        }

        int calendarColor = Color.WHITE;
        int calendarAlpha = 51;

        if (mCalendarViewRealmObject.getTemplateRealmObject() != null) {
            TemplateRealmObject tro = mCalendarViewRealmObject.getTemplateRealmObject();
            calendarColor = tro.getCalendarColor();
            mImagePath = tro.getCalendarImagePath();
            calendarAlpha = tro.getCalendarImageAlpha();
        } else {
            mImagePath = null;
        }

        setBackgroundColor(calendarColor);
        setImageAlpha(calendarAlpha);

        if (TextUtils.isEmpty(mImagePath)) {
            setImageResource(getResources().getIdentifier("calender_body", "drawable", "jp.co.velbemex.android.charis"));
        } else if (!TextUtils.isEmpty(mImagePath) && new File(mImagePath).exists()) {
            // Clearing the drawable first also clears the view's stored URI, so setImageURI
            // reloads the file even if the path is unchanged.
            setImageDrawable(null);
            setImageURI(Uri.fromFile(new File(mImagePath)));
        } else {
            setImageDrawable(null);
        }

        getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getDrawable();
    }

    /**
     * Scales the image by the larger of the two view-to-image ratios so that it covers the view.
     * For a 1080×1920 view and a 1000×1000 image, scaleX is 1.08 and scaleY is 1.92, so the image
     * is drawn at 1920×1920. The matrix has no translation, so the overflow extends past the right
     * edge. Both ratios depend on the view already being measured.
     */
    private void loadBitmap() {
        setScaleType(ScaleType.MATRIX);
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeFile(mImagePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        float scaleX = ((float) viewWidth) / imageWidth;
        float scaleY = ((float) viewHeight) / imageHeight;
        float scale = Math.max(scaleX, scaleY);
        LogUtil.logDebug("loadBitmap viewWidth=" + viewWidth + " viewHeight=" + viewHeight + " imageWidth=" + imageWidth
                + " imageHeight=" + imageHeight + " scale=" + scale);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        setImageMatrix(matrix);
        if (TextUtils.isEmpty(mImagePath)) {
            setImageDrawable(null);
        } else {
            setImageURI(Uri.fromFile(new File(mImagePath)));
        }
        invalidate();
    }

}
