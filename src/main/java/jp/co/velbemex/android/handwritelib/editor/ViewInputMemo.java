/*
 * Handwriting input pad: touch strokes become smoothed paths that are kept in mPathPen for
 * on-screen drawing. On finger-up each finished stroke is also drawn into an off-screen bitmap of
 * 1600 × 240 scaled pixels. Touch points are shifted by mOffsetX/mOffsetY into bitmap coordinates,
 * and onDraw shifts back, so moveDrawArea can pan across the wide bitmap. mRectDrawArea tracks the
 * horizontal extent of ink, which getDrawBitmap uses to crop the written part; clear resets paths,
 * bitmap, offsets and extent. The constructor casts its context to ActEditor, so the view must be
 * created inside that activity.
 */
package jp.co.velbemex.android.handwritelib.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import jp.co.velbemex.android.utillib.LogUtil;

public class ViewInputMemo extends View{
	/**
	 * Moves smaller than 2 px on both axes are ignored, which cuts noise and keeps the paths
	 * short.
	 */
	private static final float TOUCH_TOLERANCE = 2;

	boolean mOnEdit = false;
	
	DrawLine pen_path;
	ArrayList<DrawLine> mPathPen = null;

	Bitmap mCanvasBitmap;
	Canvas mCanvas;
	Paint mBitmapPaint;
	int mPenColor;
	/**
	 * Index into PEN_SIZE, not a pixel width; it must stay in 0..4. The default 2 gives a 15 px
	 * stroke.
	 */
	int mPenSize;
	static int [] PEN_SIZE = {5, 10, 15, 20, 25};	
	Rect mRectSrc;
	Rect mRectDst;
	int mWidth;
	int mHeight;
	/**
	 * Right limit for panning; moveDrawArea and onSizeChanged keep mOffsetX + view width at or
	 * below it.
	 */
	int maxWidth;
	private float mX, mY;
	float mOffsetX;
	float mOffsetY;
	/**
	 * Countdown of accepted moves until the next invalidate; with REDRAW_INTERVAL 1 every accepted
	 * move redraws.
	 */
	int mReqInvalidate;
	Rect mRectDrawArea;
	final static int REDRAW_INTERVAL = 1;

	public ViewInputMemo(Context c, AttributeSet attrs) {
		super(c, attrs);
		mPathPen = new ArrayList<ViewInputMemo.DrawLine>();
		mPathPen.clear();
		mBitmapPaint = new Paint(Paint.DITHER_FLAG);
		mPenSize = 2;
		mPenColor = Color.DKGRAY;
		mRectSrc = new Rect();
		mRectDst = new Rect();
		mReqInvalidate = REDRAW_INTERVAL;
		
		DisplayMetrics metrics = new DisplayMetrics();
		((ActEditor)c).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mWidth = ((int) (1600 * metrics.scaledDensity));
		mHeight = ((int) (240 * metrics.scaledDensity));
		maxWidth = ((int) (1600 * metrics.scaledDensity));
		mOffsetX = 0.0f;
		mOffsetY = 0.0f;
		mRectDrawArea = new Rect();
		// The extent starts inverted (left at full width, right 0), so with no ink getDrawBitmap
		// sees a width of 0 or less and returns null.
		mRectDrawArea.left = mWidth; mRectDrawArea.right = 0; mRectDrawArea.top = 0; mRectDrawArea.bottom = mHeight;
        if(mCanvasBitmap != null) mCanvasBitmap.recycle();
		mCanvasBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
		mCanvas = new Canvas(mCanvasBitmap);
		mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		mOnEdit = false;
	}
	
	public void setSize(int size){
		mPenSize = size;
	}
	public void setColor(int color){
		mPenColor = color;
	}
	public int getSize(){
		return mPenSize;
	}
	public int getColor(){
		return mPenColor;
	}

	/**
	 * One stroke. It holds a quadratic-smoothed path plus filled dots at its first and last
	 * points, which round off the ends.
	 */
	public class DrawLine{
        Path path;
        Point pointHead;
        Point pointTail;
        Paint paintPen;
        Paint paintTerminal;
        float before_x, before_y;
        
        public DrawLine(float new_x, float new_y, int size, int color){
			super();
			path = new Path();
			pointHead = new Point();
			pointTail = new Point();
			paintPen = new Paint();
			paintTerminal = new Paint();
			path.reset();
			path.moveTo(new_x, new_y);
			pointHead.set((int)new_x, (int)new_y);
			pointTail.set((int)new_x, (int)new_y);
			before_x = new_x;
			before_y = new_y;
			paintPen.setAntiAlias(true);
			paintPen.setStyle(Paint.Style.STROKE);
			paintTerminal.setAntiAlias(true);
			paintTerminal.setStyle(Paint.Style.FILL);
			setWidth(size);
			setColor(color);
        }
        public void setWidth(int size){
        	paintPen.setStrokeWidth(PEN_SIZE[size]);
        	// The dots use half the stroke width as their radius, so the end caps match the line
        	// thickness.
        	paintTerminal.setStrokeWidth(PEN_SIZE[size]/2);
        }
        public void setColor(int color){
        	paintPen.setColor(color);
        	paintTerminal.setColor(color);
        }
        public void draw(Canvas canvas){
        	canvas.drawPath(path, paintPen);
        	canvas.drawCircle(pointHead.x, pointHead.y, paintTerminal.getStrokeWidth(), paintTerminal);
        	canvas.drawCircle(pointTail.x, pointTail.y, paintTerminal.getStrokeWidth(), paintTerminal);
        }
        public void addPoint(float new_x, float new_y){
        	// Uses the previous raw point as the control point and the midpoint as the end point,
        	// which smooths the corners. Example: before (10,10) and new (20,30) curve to (15,20).
        	path.quadTo(before_x, before_y, (before_x+new_x)/2, (before_y+new_y)/2);
        	pointTail.set((int)((before_x+new_x)/2), (int)((before_y+new_y)/2));
        	before_x = new_x;
        	before_y = new_y;
        }
        public void addFinishPoint(float new_x, float new_y){
        	// Closes the stroke at the view's last accepted point mX/mY rather than at the
        	// arguments passed in.
        	path.lineTo(mX, mY);
        	pointTail.set((int)mX, (int)mY);
        }
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Paths are stored in bitmap coordinates, so translating by the negative offset maps them
		// back to the screen.
		canvas.translate(-mOffsetX, -mOffsetY);
		int max = mPathPen.size();
		for(int idx = 0; idx < max; idx++){
			mPathPen.get(idx).draw(canvas);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w;
		mHeight = h;

		// Pulls the offset back if the new width would show past maxWidth.
		if((maxWidth-mOffsetX) < mWidth) mOffsetX = maxWidth - mWidth;
		mRectSrc.set(0, 0, mWidth, mHeight);
		mRectDst.set(0, 0, mWidth, mHeight);  // 元のサイズのまま表示
	}

	/**
	 * Crops the bitmap to the inked columns plus 20 px of padding, clamped to the bitmap.
	 * Vertically it uses the full stored top and bottom. Example: left 100, right 300 and bitmap
	 * height 480 give x 80..320 and y 0..479.
	 */
	public Bitmap getDrawBitmap(){
		int w = mRectDrawArea.right - mRectDrawArea.left;
		int h = mRectDrawArea.bottom - mRectDrawArea.top;
		if(w > 0 && h > 0){
			int x1 = mRectDrawArea.left - 20;
			int y1 = mRectDrawArea.top - 20;
			int x2 = mRectDrawArea.right + 20;
			int y2 = mRectDrawArea.bottom + 20;
			if (x1 < 0){ x1 = 0; }
			if (y1 < 0){ y1 = 0; }
			if (x2 >= mCanvasBitmap.getWidth()){ x2 = mCanvasBitmap.getWidth() - 1; }
			if (y2 >= mCanvasBitmap.getHeight()){ y2 = mCanvasBitmap.getHeight() - 1; }
			return Bitmap.createBitmap(mCanvasBitmap, x1, y1, x2 - x1, y2 - y1);
		}else{
			return null;
		}
	}

	public void moveDrawArea(){
		// Shifts right by half a view width, then clamps. Example: maxWidth 3200, width 1000 and
		// offset 2000 give 2500, which is clamped to 2200.
		mOffsetX = mOffsetX + mWidth / 2;
		if((maxWidth-mOffsetX) < mWidth) mOffsetX = maxWidth - mWidth;
		LogUtil.logDebug("moveDrawArea mOffsetX=" + mOffsetX + " mWidth=" + mWidth + " mRectDrawArea.right=" + mRectDrawArea.right +
				" maxWidth=" + maxWidth);
		invalidate();
	}

	public void clear(){
		mOffsetX = 0.0f;
		mOffsetY = 0.0f;
		mRectDrawArea.left = mCanvasBitmap.getWidth(); mRectDrawArea.right = 0;
		mPathPen.clear();
		mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		mOnEdit = false;
		invalidate();
	}
	private void adjustDrawRect(){
		// Only x is tracked, so getDrawBitmap's vertical crop stays at the initial rows.
		if(mX < mRectDrawArea.left){
			mRectDrawArea.left = (int)mX;
		}
		if(mX > mRectDrawArea.right){
			mRectDrawArea.right = (int)mX;
		}
	}

	private void touch_start(float x, float y) {
		x = x + mOffsetX;
		y = y + mOffsetY;
		// Each ACTION_DOWN starts a new stroke with the pen size and colour current at that
		// moment; later changes don't restyle strokes already drawn.
		pen_path = new DrawLine(x, y, mPenSize, mPenColor);
		mPathPen.add(pen_path);
		mX = x;
		mY = y;
		adjustDrawRect();
	}
	private void touch_move(float x, float y) {
		x = x + mOffsetX;
		y = y + mOffsetY;
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);

		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			pen_path.addPoint(x, y);
			mX = x;
			mY = y;
			adjustDrawRect();
			mOnEdit = true;

			// REDRAW_INTERVAL 回ごとに再描画する
			mReqInvalidate--;
			if(mReqInvalidate <= 0){
				invalidate();
				mReqInvalidate = REDRAW_INTERVAL;
			}
		}
	}
	private void touch_up() {
		// Requires a preceding touch_start, since pen_path and the last list entry must be the
		// stroke in progress. The bitmap only receives the stroke here, once it is finished.
		pen_path.addFinishPoint(mX, mY);
		mPathPen.get(mPathPen.size()-1).draw(mCanvas);
		adjustDrawRect();
		mOnEdit = true;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// Masking with ACTION_MASK strips the pointer index, so a second finger's down or up
		// events match none of these cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touch_start(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			touch_move(x, y);
			break;
		case MotionEvent.ACTION_UP:
			touch_up();
			break;
		}
		return true;
	}
}
