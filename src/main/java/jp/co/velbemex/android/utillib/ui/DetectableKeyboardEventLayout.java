package jp.co.velbemex.android.utillib.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that tells its listener when the soft keyboard opens or closes, judged by how
 * much of the window the keyboard covers.
 */
public class DetectableKeyboardEventLayout extends LinearLayout {

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private KeyboardListener mKeyboardListener;
    private boolean mKeyboardShown;
    private final Rect mVisibleFrame = new Rect();

    public DetectableKeyboardEventLayout(Context context) {
        super(context);
    }

    public DetectableKeyboardEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectableKeyboardEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        mKeyboardListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        getWindowVisibleDisplayFrame(mVisibleFrame);
        int rootHeight = getRootView().getHeight();
        // A keyboard takes more than a quarter of the screen; bars take less.
        boolean shown = rootHeight > 0 && mVisibleFrame.height() > 0
                && rootHeight - mVisibleFrame.height() > rootHeight / 4;
        if (shown != mKeyboardShown) {
            mKeyboardShown = shown;
            if (mKeyboardListener != null) {
                if (shown) {
                    mKeyboardListener.onKeyboardShown();
                } else {
                    mKeyboardListener.onKeyboardHidden();
                }
            }
        }
    }
}
