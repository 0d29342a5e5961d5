/*
 * Composes bitmaps onto one ARGB_8888 bitmap of the size given at construction, drawing each one
 * as is or, once setTrimCircle has been called, masked to that circle. getBitmap hands back that
 * same bitmap, so draws made afterwards still change it.
 */
package jp.co.velbemex.android.utillib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Draws bitmaps onto a new bitmap of a fixed size, optionally trimmed to a circle.
 */
public class BitmapTrim {

    private final Bitmap mBitmap;
    private final Canvas mCanvas;
    private final Paint mPaint = new Paint();
    private boolean mTrimCircle;
    private int mCx, mCy, mRadius;

    public BitmapTrim(int width, int height) {
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    public void setAntiAlias(boolean antiAlias) {
        mPaint.setAntiAlias(antiAlias);
        mPaint.setFilterBitmap(antiAlias);
    }

    /** Later draws keep only what falls inside this circle. */
    public void setTrimCircle(int cx, int cy, int radius) {
        mTrimCircle = true;
        mCx = cx;
        mCy = cy;
        mRadius = radius;
    }

    public void drawBitmap(Bitmap source, int x, int y) {
        if (!mTrimCircle) {
            mCanvas.drawBitmap(source, x, y, mPaint);
            return;
        }
        // The offscreen layer starts transparent, so the circle is the only destination and SRC_IN
        // keeps the source just inside it; restoring the layer blends the result over what the
        // bitmap already holds.
        int save = mCanvas.saveLayer(0, 0, mBitmap.getWidth(), mBitmap.getHeight(), null);
        mCanvas.drawCircle(mCx, mCy, mRadius, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mCanvas.drawBitmap(source, x, y, mPaint);
        mPaint.setXfermode(null);
        mCanvas.restoreToCount(save);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
