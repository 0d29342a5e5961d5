/*
 * Shows an event's seal icon as a circular image button. The icon is found by event id or icon id
 * through IconUtil, or set directly by URI. In each case loadSealImage decodes the file, crops it
 * to a circle and hides the placeholder text. Clicking starts the icon selection activity for
 * result with request code 2 and the current URI, so the view's Context must be an Activity. Both
 * constructors call init, which inflates the layout and gives the image an oval state-list
 * background.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.EventIconSelectActivity_;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.util.IconUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class EditEventSealButton extends FrameLayout {

    private long mIconId;
    protected String mIconUri;
    ImageView mSealView;
    int mCircleRadius;

    public long getIconId() {
        return mIconId;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public EditEventSealButton(Context context) {
        super(context);
        // The listener is set again inside init, so both constructors end up with the same click
        // handling.
        this.setOnClickListener(mOnClickListener);
        init();
    }

    public EditEventSealButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();
    }

    public void setIconUri(String uri) {
        mIconUri = uri;
        // Read failures are only logged, and mIconUri keeps the new value even if no image was
        // shown.
        try {
            loadSealImage(mIconUri);
        } catch (IOException e) {
            LogUtil.logDebug(e);
        }
    }

    public void setEventId(long eventId) {

        // A Realm instance is opened just for this lookup and closed right after it.
        Realm realm = RealmUtil.getInstance(getContext());
        IconRealmObject data = IconUtil.getIconData(realm, getContext(), eventId);
        RealmUtil.close(realm);

        if (data != null) {
            mIconId = data.getId();
            mIconUri = data.getFileUri();

            try {
                loadSealImage(data.getFileUri());
            } catch (IOException e) {
                LogUtil.logDebug(e);
            }
        } else {
            // With no icon found the image is cleared; unlike setIconId, the placeholder text
            // visibility is left unchanged here.
            mIconUri = null;
            mSealView.setImageDrawable(null);
        }
    }

    public void setIconId(long id) {

        // Assigned before the lookup, so getIconId returns the requested id even when no data is
        // found.
        mIconId = id;
        IconRealmObject data = IconUtil.getIconDataFromIconId(getContext(), id);
        if (data != null) {
            mIconId = data.getId();
            mIconUri = data.getFileUri();

            try {
                loadSealImage(data.getFileUri());
            } catch (IOException e) {
                LogUtil.logDebug(e);
            }
        } else {
            mIconUri = null;
            mSealView.setImageDrawable(null);
            findViewById(R.id.tv_icon).setVisibility(VISIBLE);
        }
    }

    public void loadSealImage(String path) throws IOException {

        // A null or empty path returns early, keeping the current image and URI.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        mIconUri = path;
        LogUtil.logDebug("loadSealImage path=" + path);

        InputStream is = AppFileUtil.getInputStreamFromUriString(getContext(), path);

        Bitmap originalBitmap = BitmapFactory.decodeStream(is);
        is.close();

        // drawable生成、セット
        findViewById(R.id.tv_icon).setVisibility(GONE);

        mSealView.setImageBitmap(getCircularBitmap(originalBitmap));
        mSealView.invalidate();
        // The displayed bitmap is a separate circular copy, so the decoded original can be
        // recycled once it has been drawn.
        originalBitmap.recycle();
    }

    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        // The output is a square whose side is the shorter dimension. A 200x100 source gives a
        // 100x100 output with r = 50. Since the source is drawn at its own size from the origin,
        // its left (or top) square is what remains.
        Bitmap output;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float r = 0f;
        if (bitmap.getWidth() > bitmap.getHeight()) { // 横判定
            // Integer division runs before the float conversion: a height of 101 gives r = 50.
            r = bitmap.getHeight() / 2;
        } else {
            r = bitmap.getWidth() / 2;
        }
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(r, r, r, paint);
        // SRC_IN keeps source pixels only where the opaque circle was drawn, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), EventIconSelectActivity_.class);
            intent.putExtra("extra_event_seal_path", mIconUri);
            ((Activity) getContext()).startActivityForResult(intent, 2);
        }
    };

    protected void init() {
        setOnClickListener(mOnClickListener);

        LayoutInflater.from(getContext()).inflate(R.layout.view_item_event_seal_button, this, true);

        mSealView = (ImageView) findViewById(R.id.iv_seal);

        mSealView.setBackground(createBaseBackground());
    }

    protected Drawable createBaseBackground() {
        // The base is black at alpha 0x77. Black's brightness is already 0, and HSVToColor returns
        // full alpha, so darker becomes opaque black.
        int color = Color.argb(0x77, 0, 0, 0);
        mCircleRadius = getResources().getDimensionPixelSize(R.dimen.event_edit_button_circle_radius);

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.5f;
        int darker = Color.HSVToColor(hsv);

        GradientDrawable baseShape = createGroupDrawable(color);
        GradientDrawable selectedShape = createGroupDrawable(darker);
        GradientDrawable unavailableShape = createGroupDrawable(darker);

        // Set background drawable
        StateListDrawable bgDrawable = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match, so the order of these
        // entries decides which shape is shown.
        bgDrawable.addState(new int[]{-android.R.attr.state_pressed}, baseShape);
        bgDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedShape);
        bgDrawable.addState(new int[]{-android.R.attr.state_enabled}, unavailableShape);
        return bgDrawable;
    }

    /**
     * 丸い背景のGradientDrawable作成
     *
     * @param solidColor ベース色
     * @return グラディエントドローアブル
     */
    private GradientDrawable createGroupDrawable(int solidColor) {
        // Two equal colours give a solid fill inside an oval with a one-pixel white outline.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{solidColor, solidColor});
        bg.setShape(GradientDrawable.OVAL);
        bg.setStroke(1, 0xFFFFFFFF);
        return bg;
    }

}
