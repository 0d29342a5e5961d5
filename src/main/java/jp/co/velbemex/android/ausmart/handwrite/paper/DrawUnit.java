/*
 * Holds one drawable image as both a live Bitmap and its PNG bytes, so the unit survives Java
 * serialization. addNewBitmap fills both forms, but serialization keeps only the bytes. After
 * deserializing, call makeBitmap before draw or getBitmap.
 */
package jp.co.velbemex.android.ausmart.handwrite.paper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class DrawUnit implements Serializable {

    static final long serialVersionUID = 4339620187331268604L;

    byte[] mBitmapArray = null;
    transient Bitmap mBitmap;
    public int mType;

    public DrawUnit(int type) {
        mType = type;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void deleteBitmap() {
        mBitmap.recycle();
        mBitmap = null;
    }

    public void addNewBitmap(Bitmap bmp, boolean forceExpand, int densityDpi) {
        if (forceExpand) {
            // Scale to a height of 32dp, keeping the aspect ratio
            int height = densityDpi * 32 / 160;
            float ratio = (float) height / (float) bmp.getHeight();
            int width = (int) ((float) bmp.getWidth() * ratio);
            mBitmap = Bitmap.createScaledBitmap(bmp, width, (int) ((float) bmp.getHeight() * ratio), true);
            mBitmap.setDensity(densityDpi);
        } else {
            mBitmap = Bitmap.createBitmap(bmp);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG ignores the quality value of 100. These bytes are the only image data that is
        // serialized.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        mBitmapArray = baos.toByteArray();
    }

    public void makeBitmap() {
        if (mBitmapArray != null) {
            mBitmap = BitmapFactory.decodeByteArray(mBitmapArray, 0, mBitmapArray.length);
        }
    }


    public void draw(Canvas canvas, float left, float top) {
        // Only types 1 and 4 draw, both the same way, at left/top with no Paint; any other type
        // draws nothing.
        switch (mType) {
            case 1:
                canvas.drawBitmap(mBitmap, left, top, null);
                break;
            case 4:
                canvas.drawBitmap(mBitmap, left, top, null);
                break;
            default:
                break;
        }
    }
}
