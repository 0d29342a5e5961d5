/*
 * Draws the ModulePaper held by ActPreview, scrolled vertically by mOffsetY, together with a
 * blinking red insert cursor at the paper's cursor position. ActPreview must call setActivity
 * before layout, because drawing, sizing and touch handling all read the activity's mPaper. The
 * activity's 20 ms loop calls run, which advances the blink, auto-scrolls when the cursor nears
 * the top or bottom, and invalidates only when something changed. A touch-down moves the paper's
 * cursor to the touched point, and a drag scrolls the page between 0 and the paper's next draw
 * position.
 */
package jp.co.velbemex.android.handwritelib.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class ViewPreviewMemo extends View {

    /* スクロールとみなす最小の移動量 */
    private static final float TOUCH_TOLERANCE = 4;

    private ActPreview mActPreview;
    /**
     * Last touch point, used as the base for drag deltas.
     */
    private float mX, mY;

    /**
     * One line's height in pixels; the cursor bar is drawn this tall, and it sets the auto-scroll
     * margins.
     */
    int mLineHeight;

    float mDrawW;
    float mDrawH;
    int mOffsetX;
    int mOffsetY;
    private PositionCursor mCursor;
    /**
     * Recomputed on each draw: true when the paper content reaches past the visible height above
     * the toolbar.
     */
    boolean mEnableScroll = false;
    /**
     * Starts true so the first tick draws; run clears it after invalidating.
     */
    boolean mRequestInvalidate = true;

    public ViewPreviewMemo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCursor = new PositionCursor();
    }

    //---------------------------
    // アクティビティの参照をセットします
    //---------------------------
    public void setActivity(ActPreview activity) {
        mActPreview = activity;

        DisplayMetrics metrics = new DisplayMetrics();
        mActPreview.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a scaledDensity of 2.0 gives 64 px.
        mLineHeight = (int) (32 * metrics.scaledDensity);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mActPreview.mPaper != null) {
            if (mActPreview != null) {

                //******************************************
                // 用紙データの描画
                //******************************************

                // 用紙オブジェクトをキャンバスに渡して描画を実行させます。
                mActPreview.mPaper.draw(canvas, mOffsetX, mOffsetY);

                // Example: a view height of 1000, a toolbar of 120 and content ending at y 900
                // give 880 < 900, so scrolling is enabled.
                mEnableScroll = (int) (mDrawH - mActPreview.mToolbarLayout.getHeight()) < mActPreview.mPaper.mNextDrawPos.y;
            }
            if (mCursor != null) {
                // Refreshed from the paper's cursor position on every draw.
                mCursor.mPosition = mActPreview.mPaper.mCursorPos;
                mCursor.draw(canvas);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        mDrawW = width;
        mDrawH = height;
        if (mActPreview.mPaper != null) {
            mActPreview.mPaper.setSize(width, height);
        }
    }

    public void run() {
        if (mCursor != null) {
            mCursor.exec();

            // カーソルが画面の上端・下端に近づいたらスクロールします。
            if (mCursor.mPosition.y - mOffsetY + mLineHeight > getHeight() - mLineHeight * 1) {
                mOffsetY += 10;
                mRequestInvalidate = true;
            } else if (mCursor.mPosition.y - mOffsetY < mLineHeight * 2) {
                mOffsetY -= 10;
                mRequestInvalidate = true;
                // Upward scrolling stops at 0.
                if (mOffsetY < 0) {
                    mOffsetY = 0;
                }
            }
        }
        if (mRequestInvalidate) {
            invalidate();
            mRequestInvalidate = false;
        }
    }

    //*************************
    // タッチされた際の処理を呼び出し
    //*************************

    //-------------------------
    // 最初に触れたときの処理
    //-------------------------
    private void touch_start(float x, float y) {
        mX = x;
        mY = y;

        // タッチされた座標から、挿入カーソル位置を計算し、カーソル位置を設定します。
        // ※このときオフセット位置情報を渡します。
        mActPreview.mPaper.setCursorPos(mX, mY, mOffsetX, mOffsetY);
    }

    //------------------------
    // 点滅する挿入位置カーソル
    //------------------------
    public class PositionCursor {
        /**
         * Blink states: 2 hides the bar and 3 shows it, and draw also shows it for 1. Each state
         * lasts 15 ticks, about 300 ms with the activity's 20 ms loop.
         */
        int mStatus = 2;
        int mBlinkCount;
        Paint mPaint;
        Point mPosition = new Point(0, 0);

        public PositionCursor() {
            // Runs inside the view constructor, so it resets the outer view's scroll offsets.
            mOffsetX = 0;
            mOffsetY = 0;

            mPaint = new Paint();
            mPaint.setColor(Color.RED);
            mPaint.setStrokeWidth(8);
            mPaint.setStyle(Paint.Style.STROKE);
        }

        public void exec() {
            if (mStatus == 2) {
                mBlinkCount++;
                if (mBlinkCount >= 15) {
                    mBlinkCount = 0;
                    mStatus = 3;
                    // Only a state change requests a redraw, so ticks in between cause no
                    // invalidate.
                    mRequestInvalidate = true;
                }
            } else if (mStatus == 3) {
                mBlinkCount++;
                if (mBlinkCount >= 15) {
                    mBlinkCount = 0;
                    mStatus = 2;
                    mRequestInvalidate = true;
                }
            }
        }

        public void draw(Canvas canvas) {
            // Converts paper coordinates to view coordinates by subtracting the scroll offsets.
            int x = mPosition.x - mOffsetX;
            int y = mPosition.y - mOffsetY;
            if (mStatus == 1 || mStatus == 3) {
                canvas.drawLine(x, y, x, y + mLineHeight, mPaint);
            }
        }
    }

    //---------------------------
    // タッチしているものが動いた際の処理
    //---------------------------
    private void touch_move(float x, float y) {

        //-------------------
        // タッチ移動の移動量が0に近い場合は無視させるのです
        //-------------------
        float dy = Math.abs(y - mY);

        // mX and mY are updated below even for ignored moves, so steps smaller than 4 px do not
        // add up.
        if (dy >= TOUCH_TOLERANCE) {
            // A drag up from mY 500 to y 470 adds 30 to mOffsetY and brings later content into
            // view. The result is clamped between 0 and the paper's next draw position y.
            mOffsetY += (int) (mY - y);
            if (mOffsetY < 0) {
                mOffsetY = 0;
            }
            if (mActPreview.mPaper.mNextDrawPos.y < mOffsetY) {
                mOffsetY = mActPreview.mPaper.mNextDrawPos.y;
            }
        }

        mX = x;
        mY = y;
    }

    //---------------------------
    // タッチしているものがはなされた際の処理
    //---------------------------
    private void touch_up() {
    }

    //****************************************
    // タッチイベント受け取り
    // ※ここでイベントを受け取って、それぞれに応じた処理を呼び出す。
    //****************************************
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // ACTION_MASK strips the pointer index, so secondary pointer events match none of the
        // cases.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
        }
        // Returns true for every event so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    //-----------------------------------------
    // 共有アプリに渡すためのBitmapを作らせる
    //-----------------------------------------
    public Bitmap makeShareBitmap() {
        return mActPreview.mPaper.makePicture();
    }

}
