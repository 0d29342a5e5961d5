/*
 * Displays the editor's paper, lets the user drag it vertically and draws a blinking text cursor.
 * Drawing goes through mActEditor.mPaper with the current scroll offset, then the cursor is
 * painted at the paper's cursor position. run() advances the blink and scrolls by 10 px steps so
 * the cursor stays clear of the top and bottom edges. It only invalidates when the blink or the
 * offset changed. setActivity must be called before drawing, sizing or touch, because each of
 * these reads mActEditor.
 */
package jp.co.velbemex.android.handwritelib.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class ViewDisplayMemo extends View{

	private ActEditor mActEditor;
	float mDrawW;					// 描画範囲 幅
	float mDrawH;					// 描画範囲 高さ
	int mLineHeight;				// 1行の高さ
	private PositionCursor mCursor;	// 次の描画位置

	// ドラッグ処理用
	private static final float TOUCH_TOLERANCE = 4;
	/**
	 * Last touch point, kept so each move scrolls by the change since the previous accepted event.
	 */
	private float mX, mY;
	boolean mEnableScroll = false;
	int mOffsetX = 0;
	int mOffsetY = 0;
	/**
	 * The last offset that triggered a redraw; -1 means none yet, so the first change always
	 * invalidates.
	 */
	int mOffsetOldX = -1;
	int mOffsetOldY = -1;
	boolean mRequestInvalidate = true;

	public ViewDisplayMemo(Context c, AttributeSet attrs) {
		super(c, attrs);
		mCursor = new PositionCursor();
	}

	public void setActivity(ActEditor activity) {
		mActEditor = activity;

		DisplayMetrics metrics = new DisplayMetrics();
		mActEditor.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// One text line is 32 scaled pixels. Example: scaledDensity 2 gives 64 px.
		mLineHeight = (int) (32 * metrics.scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(mActEditor.mPaper!=null){
			if(mActEditor!=null){
				mActEditor.mPaper.draw(canvas, mOffsetX, mOffsetY);
				mEnableScroll = (int)(mDrawH - mActEditor.mToolbarLayout.getHeight()) < mActEditor.mPaper.mNextDrawPos.y;
			}
			if (mCursor != null) {
				// The cursor position is taken from the paper on every draw, so moving it through
				// setCursorPos shows up on the next frame.
				mCursor.mPosition = mActEditor.mPaper.mCursorPos;
				mCursor.draw(canvas);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mDrawW = w;
		mDrawH = h;

		if (mActEditor.mPaper != null) {
			mActEditor.mPaper.setSize(w, h);
		}
	}

	/**
	 * Each call is one tick. It advances the blink and scrolls down 10 px when the cursor's bottom
	 * comes within one line of the view's bottom. It scrolls up 10 px, never below 0, when the
	 * cursor is less than two lines from the top. Example: lineHeight 64 and height 800 scroll
	 * down once the on-screen y exceeds 672, and scroll up below 128.
	 */
	public void run() {
		if (mCursor != null) {
			mCursor.exec();
			int offsetY = mCursor.mPosition.y - mOffsetY;
			if ((offsetY + mLineHeight) > getHeight() - mLineHeight * 1) {
				mOffsetY += 10;
				if (mOffsetOldY != mOffsetY) {
					mRequestInvalidate = true;
					mOffsetOldY = mOffsetY;
				}
			} else if(offsetY < (mLineHeight*2)){
				mOffsetY -= 10;
				if(mOffsetY<0) mOffsetY=0;
				if (mOffsetOldY != mOffsetY) {
					mRequestInvalidate = true;
					mOffsetOldY = mOffsetY;
				}
			}
		}
		if (mRequestInvalidate) {
			invalidate();
			mRequestInvalidate = false;
		}
	}

	private void touch_start(float x, float y) {
		mX = x;
		mY = y;
		// Passes the scroll offsets along with the raw touch point so the paper can turn screen
		// coordinates into paper coordinates.
		mActEditor.mPaper.setCursorPos(x, y, mOffsetX, mOffsetY);
	}

	private void touch_up() {
	}

	private void touch_move(float x, float y) {
		float dy = (y - mY);

		if (Math.abs(dy) >= TOUCH_TOLERANCE) {
			// Dragging up (y decreasing) raises the offset, so the content moves with the finger.
			// The offset is clamped between 0 and the paper's next drawing y.
			mOffsetY += (int)(mY - y);
			if(mOffsetY<0) mOffsetY=0;
			if(mActEditor.mPaper.mNextDrawPos.y < mOffsetY) mOffsetY=mActEditor.mPaper.mNextDrawPos.y;
		}
		mX = x;
		mY = y;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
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
		return true;
	}
	
	public Bitmap makeShareBitmap(){
		return mActEditor.mPaper.makePicture();
	}

    public class PositionCursor {
    	Paint mPaint;
    	int mStatus;
    	int mBlinkCount;
    	Point mPosition;

    	public PositionCursor() {
    		// Status 2 is hidden and 3 is shown; exec alternates between them every 15 ticks. draw
    		// also paints in status 1.
    		mStatus = 2;
    		mPosition = new Point(0, 0);
    		mPaint = new Paint();
    		mPaint.setColor(0xffff0000);
        	mPaint.setStrokeWidth(8);
        	mPaint.setStyle(Paint.Style.STROKE);
    	}

    	public void exec(){
    		switch (mStatus) {
			case 2: // 非表示中
				mBlinkCount++;
				if(mBlinkCount >= 15){
					mBlinkCount = 0;
					mStatus = 3;
					// Sets the outer view's flag so that run() invalidates at the end of the same
					// tick.
					mRequestInvalidate = true;
				}
				break;
			case 3: // 表示中
				mBlinkCount++;
				if(mBlinkCount >= 15){
					mBlinkCount = 0;
					mStatus = 2;
					mRequestInvalidate = true;
				}
				break;
			}
    	}
    	public void draw(Canvas canvas){
			if(mStatus==1 || mStatus==3){
				// Converts paper coordinates to screen coordinates by subtracting the scroll
				// offsets, then draws a vertical bar one line high.
				int relX = mPosition.x - mOffsetX;
				int relY = mPosition.y - mOffsetY;
				canvas.drawLine(relX, relY, relX, relY+mLineHeight, mPaint);
			}
    	}
    }

}
