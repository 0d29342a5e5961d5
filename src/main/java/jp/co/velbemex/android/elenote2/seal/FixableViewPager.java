package jp.co.velbemex.android.elenote2.seal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose paging by swipe can be fixed (turned off), e.g. while in edit mode. */
public class FixableViewPager extends ViewPager {
    private boolean mFixMode = false;

    public FixableViewPager(Context context) {
        super(context);
    }

    public FixableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixMode(boolean fixMode) {
        mFixMode = fixMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mFixMode && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mFixMode && super.onTouchEvent(ev);
    }
}
