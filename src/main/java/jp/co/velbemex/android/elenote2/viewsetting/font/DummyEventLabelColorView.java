/*
 * Draws a small filled circle with a border as a sample of an event label color. setColor sets up
 * both paints and invalidates, then onDraw paints the fill and the border at the same center and
 * radius.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.elenote2.R;

/**
 * ラベルダミービュー用
 */
public class DummyEventLabelColorView extends View {
    private Paint backgroundPaint;
    private Paint borderPaint;

    /**
     * The field initializer runs after the View constructor, so getContext() is available. Holiday
     * samples take their RGB from this color.
     */
    private int baseColor = ContextCompat.getColor(getContext(), R.color.blue2);

    public DummyEventLabelColorView(Context context, AttributeSet set) {
        super(context, set);

        backgroundPaint = new Paint();
        borderPaint = new Paint();
    }

    public void setColor(boolean isHoliday, int settingColor) {
        backgroundPaint.setColor(settingColor);

        borderPaint.setStyle(Paint.Style.STROKE);
        int borderWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dummy_event_label_border_width);
        borderPaint.setStrokeWidth(borderWidth);
        backgroundPaint.setAntiAlias(true);
        borderPaint.setAntiAlias(true);

        // Holiday samples get a dashed border, with dash and gap both equal to the border width.
        // Their fill uses baseColor's RGB with the setting color's alpha, so a half-transparent
        // setting gives a half-transparent blue2. Other samples get a solid border and the setting
        // color.
        if (isHoliday) {
            DashPathEffect pathEffect = new DashPathEffect(new float[]{borderWidth, borderWidth}, 0);
            borderPaint.setPathEffect(pathEffect);

            backgroundPaint.setColor(Color.argb(Color.alpha(settingColor),
                    Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)));
        } else {
            borderPaint.setPathEffect(null);

            backgroundPaint.setColor(settingColor);
        }

        // 枠線色はテーマのcolorControlNormalを使う
        TypedValue tv = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.colorControlNormal, tv, true);
        borderPaint.setColor(ContextCompat.getColor(getContext(), tv.resourceId));

        invalidate();
    }

    /**
     * Returns the fill color. For a holiday this is the blended baseColor value rather than the
     * settingColor passed in.
     */
    public int getSettingColor() {
        return backgroundPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);
        // The radius leaves room for the stroke on both sides: width 40 and stroke 2 give radius
        // 18, centered at (20, 20). Only the width is used, and the fill is drawn first so the
        // border lies on top.
        int radius = (int) (canvas.getWidth() - (borderPaint.getStrokeWidth() * 2)) / 2;
        canvas.drawCircle(radius + borderPaint.getStrokeWidth(), radius + borderPaint.getStrokeWidth(), radius, backgroundPaint);

        canvas.drawCircle(radius + borderPaint.getStrokeWidth(), radius + borderPaint.getStrokeWidth(), radius, borderPaint);
    }
}
