package jp.co.velbemex.android.elenote2.calendar.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.velbemex.android.elenote2.R;

/**
 * Draws a line of the given colour and height (px) below each item of a RecyclerView but the
 * last. The colour may be given as a colour resource id or as a colour value.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public DividerItemDecoration(Context context) {
        this(context, R.color.gray12, 1);
    }

    public DividerItemDecoration(Context context, int color) {
        this(context, color, 1);
    }

    public DividerItemDecoration(Context context, int color, int height) {
        mPaint.setColor(resolveColor(context, color));
        mHeight = height;
    }

    /** Application resource ids have the package byte 0x7f; colour values are used as they are. */
    private static int resolveColor(Context context, int color) {
        if ((color >>> 24) == 0x7f) {
            try {
                return ContextCompat.getColor(context, color);
            } catch (Resources.NotFoundException e) {
                return color;
            }
        }
        return color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
