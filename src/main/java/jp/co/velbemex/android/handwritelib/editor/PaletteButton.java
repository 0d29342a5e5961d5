/*
 * Round colour swatch button: it draws a filled circle in the centre of the button and, while the
 * button is selected, an outline ring around it. Both sizes are read from dimension resources at
 * construction. onSizeChanged re-centres both shapes for the real view size, and setColor sets an
 * opaque colour on both paints and redraws.
 */
package jp.co.velbemex.android.handwritelib.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

import jp.co.velbemex.android.handwritelib.R;

public class PaletteButton extends ImageButton{
	private int mCircleRadius;
	private int mBorderRadius;
	ShapeDrawable mMasterShape;
	ShapeDrawable mBorderShape;

	public PaletteButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// These "radius" values are used below as the full width and height of each oval, so each
		// one is a diameter in practice.
		mCircleRadius = context.getResources().getDimensionPixelOffset(R.dimen.parette_btn_radius);
		mBorderRadius = context.getResources().getDimensionPixelOffset(R.dimen.parette_btn_border_radius);
		
		mMasterShape = new ShapeDrawable(new OvalShape());
		mMasterShape.setIntrinsicHeight(mCircleRadius);
		mMasterShape.setIntrinsicWidth(mCircleRadius);
		mMasterShape.setBounds(0, 0, mCircleRadius, mCircleRadius);

		mBorderShape = new ShapeDrawable(new OvalShape());
		mBorderShape.setIntrinsicHeight(mBorderRadius);
		mBorderShape.setIntrinsicWidth(mBorderRadius);
		mBorderShape.setBounds(0, 0, mBorderRadius, mBorderRadius);
		// STROKE style makes the border a ring, so it does not cover the filled circle drawn
		// first.
		mBorderShape.getPaint().setStyle(Paint.Style.STROKE);
		mBorderShape.getPaint().setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.parette_btn_border_width));
	}
	
	public void recycle(){
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Centres each oval at (w/2, h/2) with a side equal to its dimension. Example: w = 100 and
		// mCircleRadius = 40 give bounds 30..70.
		mMasterShape.setBounds(w/2 - mCircleRadius/2, h/2 - mCircleRadius/2, w/2 + mCircleRadius/2, h/2 + mCircleRadius/2);
		mBorderShape.setBounds(w/2 - mBorderRadius/2, h/2 - mBorderRadius/2, w/2 + mBorderRadius/2, h/2 + mBorderRadius/2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mMasterShape.draw(canvas);
		if(isSelected()){
			mBorderShape.draw(canvas);
		}
	}
	
	public void setColor(int color){
		// ORing in 0xff000000 forces full alpha, so a colour passed as 0x00FF0000 draws as opaque
		// red.
		mMasterShape.getPaint().setColor(0xff000000 | color);
		mBorderShape.getPaint().setColor(0xff000000 | color);
		invalidate();
	}
}
