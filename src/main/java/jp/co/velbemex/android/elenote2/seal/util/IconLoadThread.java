/*
 * Loads the icon image for each event position on a worker thread. It decodes each distinct icon
 * URI once and resizes it to half the given area. It then posts the path-to-bitmap map to the
 * listener on the thread that created the object.
 */
package jp.co.velbemex.android.elenote2.seal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import jp.co.velbemex.android.elenote2.calendar.temp.LabelPosition;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class IconLoadThread extends Thread {

    Handler mHandler = new Handler();

    Context mContext;

    List<LabelPosition> mEventInstanceResults;

    OnIconLoadListener mOnIconLoadListener;

    HashMap<String, Bitmap> mIconBitmaps;

    int mAreaWidth;
    int mAreaHeight;

    /**
     * Height comes before width here, and each is halved with integer division: areaHeight 31 and
     * areaWidth 40 give 15 and 20.
     */
    public IconLoadThread(Context context, List<LabelPosition> eventInstanceResults, int areaHeight, int areaWidth, OnIconLoadListener onIconLoadListener) {

        mOnIconLoadListener = onIconLoadListener;
        mContext = context;
        mEventInstanceResults = eventInstanceResults;
        mAreaWidth = areaWidth / 2;
        mAreaHeight = areaHeight / 2;
    }

    @Override
    public void run() {

        mIconBitmaps = new HashMap<>();

        for(int i = 0; i < mEventInstanceResults.size(); i++) {
            String path =  mEventInstanceResults.get(i).getEventInstanceResult().getEventIconUri();
            // Events with a null or empty icon URI are skipped, and a URI already in the map is
            // not decoded again.
            if (!TextUtils.isEmpty(path) && mIconBitmaps.get(path) == null) {
                // パスに対するビットマップがnullの場合は読み込む
                try {
                    // ビットマップに変換
                    InputStream is = AppFileUtil.getInputStreamFromUriString(mContext, path);
                    // The whole image is decoded at full size, with no sampling, before it is
                    // resized.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    bitmap = BitmapUtil.resize(bitmap, mAreaWidth, mAreaHeight);
                    mIconBitmaps.put(path, bitmap);
                } catch (IOException e) {
                    LogUtil.logDebug(e);
                }
            }
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mOnIconLoadListener.onLoadFinished(mIconBitmaps);
            }
        });
    }

    public interface OnIconLoadListener{
        void onLoadFinished(HashMap<String, Bitmap> iconBitmaps);
    }
}
