/*
 * Draws a recording volume meter by picking one of twelve indicator bitmaps for a level between 0
 * and 100. The bitmaps are decoded once when the view is constructed. setRecordingLevel only
 * stores the level, and onDraw turns the stored level into a bitmap index on each redraw.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import jp.co.velbemex.android.elenote2.R;

public class RecordingLevelView extends View {

	final int LEVEL_NUM=20;
	final int LEVEL_MAX = 100;

	Bitmap[] m_bmpIndicator;
	int m_nLevel=0;

	public RecordingLevelView(Context context) {
		super(context);
		initLayout();
	}

	public RecordingLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	/**
	 * onDraw maps rising levels to rising indices, so the order of this array decides which image
	 * each level range shows.
	 */
	protected void initLayout() {
		m_bmpIndicator = new Bitmap[12];
		m_bmpIndicator[0] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_00);
		m_bmpIndicator[1] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_01);
		m_bmpIndicator[2] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_02);
		m_bmpIndicator[3] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_03);
		m_bmpIndicator[4] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_04);
		m_bmpIndicator[5] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_05);
		m_bmpIndicator[6] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_06);
		m_bmpIndicator[7] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_07);
		m_bmpIndicator[8] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_08);
		m_bmpIndicator[9] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_09);
		m_bmpIndicator[10] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_10);
		m_bmpIndicator[11] = BitmapFactory.decodeResource(getResources(), R.drawable.indicate_volume_11);
	}

	/**
	 * Call this only once the view will not be drawn again, because onDraw reads
	 * m_bmpIndicator.length.
	 */
	protected void releaseLayout() {
		for(int nLoop=0; nLoop<m_bmpIndicator.length; nLoop++) {
			m_bmpIndicator[nLoop]=null;
		}
		m_bmpIndicator = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int dx = 0, dy = 0;
		// The divisor 100/12 is 8 under integer division, so levels 0 to 7 give index 0 and 50
		// gives 6. Levels 96 to 100 give 12, which the next line clamps to 11.
		int nIndex = m_nLevel/(LEVEL_MAX/m_bmpIndicator.length);
		if (nIndex>=m_bmpIndicator.length) nIndex=m_bmpIndicator.length-1;
		canvas.drawBitmap(m_bmpIndicator[nIndex], dx, dy, null);		
	}

	/**
	 * Stores the level and returns 0 when it lies within 0 to 100; otherwise returns 1 and keeps
	 * the old level. It requests no redraw, so the caller must invalidate the view for the change
	 * to show.
	 */
	public int setRecordingLevel(int nLevel){
		int ret = 0;

		if(nLevel >= 0 && nLevel <= 100) {
			m_nLevel = nLevel;
			ret =0;
		}else{
			ret = 1;
		}
		return ret;
		
		
	}

}
