/*
 * Loads the seal image for each day in a date range on a worker thread and hands the results back
 * to the thread that created the object. The constructor fixes a target size from the cell area
 * and the seal-size setting. run() turns the start and end into UTC keys and asks DailySealUtil
 * for a day-to-path map. It then decodes each distinct path once at reduced size and posts both
 * maps to the listener through a Handler.
 */
package jp.co.velbemex.android.elenote2.seal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewSealSettingRealmObject;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.BitmapUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.CalendarUtils;

public class DailySealLoadThread extends Thread {

    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so the
     * object must be created on a thread that has one, and onLoadFinished runs there rather than
     * on this worker thread.
     */
    Handler mHandler = new Handler();

    Calendar mStartCal;
    Calendar mEndCal;
    OnDailySealLoadListener mOnDailySealLoadListener;
    Context mContext;
    HashMap<Long, String> mSealPathMap;
    HashMap<String, Bitmap> mSealBitmaps;
    int mAreaWidth;
    int mAreaHeight;

    public DailySealLoadThread(Context context, Calendar startCal, Calendar endCal
            , int areaWidth, int areaHeight
            , CalendarViewSealSettingRealmObject sealSetting, OnDailySealLoadListener onDailySealLoadListener) {

        mOnDailySealLoadListener = onDailySealLoadListener;
        mContext = context;
        mStartCal = startCal;
        mEndCal = endCal;
        float halfWidth = (float) areaWidth / 2;
        float halfHeight = (float) areaHeight / 2;
        // The seal grows from half the area: areaWidth 100 with sealSize 5 gives halfWidth 50 and
        // width 50 + 5 * 5 = 75, sealSize 0 gives 50 and sealSize 10 gives the full 100; the int
        // casts below truncate.
        float width = halfWidth + ((halfWidth / 10.0f) * sealSetting.getSealSize());
        float height = halfHeight + ((halfHeight / 10.0f) * sealSetting.getSealSize());
        mAreaWidth = (int) width;
        mAreaHeight = (int) height;
        LogUtil.logDebug("areaWidth="+areaWidth+" mAreaWidth="+mAreaWidth);
    }

    @Override
    public void run() {

        // まず現在の表示月のスタンプの兼ね合いを取得
        long utcStartTime = CalendarUtils.switchLocalTimeToUTC(mStartCal);
        long utcEndTime = CalendarUtils.switchLocalTimeToUTC(mEndCal);
        mSealPathMap = DailySealUtil.getSealPathListFromUTCtime(mContext
                , utcStartTime, utcEndTime);

        mSealBitmaps = new HashMap<>();
        Iterator<Long> it = mSealPathMap.keySet().iterator();
        while (it.hasNext()) {
            long time = it.next();
            String path = mSealPathMap.get(time);
            // Bitmaps are keyed by path, so days that share one image decode it once; a path whose
            // load threw gets no entry and is tried again for each later day that uses it.
            if (path != null && mSealBitmaps.get(path) == null) {
                // パスに対するビットマップがnullの場合は読み込む
                try {
                    // 画像サイズを縮小して読み込むためにまずサイズを取得
                    InputStream isOriginal = AppFileUtil.getInputStreamFromUriString(mContext, path);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, only the width and height are read into options
                    // and no pixels are allocated; this consumes the stream, so a second one is
                    // opened for the real decode.
                    BitmapFactory.decodeStream(isOriginal, null, options);
                    isOriginal.close();
                    // 縮小して読み込み
                    InputStream is = AppFileUtil.getInputStreamFromUriString(mContext, path);
                    options.inSampleSize = BitmapUtil.calculateInSampleSize(options, mAreaWidth, mAreaHeight);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    is.close();
                    // 指定サイズでトリミング
                    bitmap = BitmapUtil.resize(bitmap, mAreaWidth, mAreaHeight);
                    mSealBitmaps.put(path, bitmap);
                } catch (IOException e) {
                    LogUtil.logDebug(e);
                }
            }
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mOnDailySealLoadListener.onLoadFinished(mSealPathMap, mSealBitmaps);
            }
        });
    }

    /**
     * sealPathMap maps each day's UTC key to a path, and sealBitmaps maps each path that loaded to
     * its bitmap, so a day's image is found by looking up both maps in turn.
     */
    public interface OnDailySealLoadListener{
        void onLoadFinished(HashMap<Long, String> sealPathMap, HashMap<String, Bitmap> sealBitmaps);
    }
}
