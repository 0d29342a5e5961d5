package jp.co.velbemex.android.elenote2.premium.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.elenote2.R;

/**
 * ViewPagerのページ位置を点で示すインジケータ
 */
public class ViewPagerIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrentPosition;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        float step = r * 4;
        float x = (getWidth() - step * (mCount - 1)) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(ContextCompat.getColor(getContext(),
                    i == mCurrentPosition ? R.color.indicator_on : R.color.indicator_off));
            canvas.drawCircle(x + step * i, getHeight() / 2f, r, mPaint);
        }
    }
}
