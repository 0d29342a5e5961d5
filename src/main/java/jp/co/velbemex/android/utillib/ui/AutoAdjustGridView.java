/*
 * Lays out its children in rows of one shared height. In child order, each child goes into the
 * first row whose free width is greater than the child's width, so a later narrow child can fill a
 * gap left in an earlier row. onMeasure works out every child's rectangle and stores it in
 * mItemHolders, and onLayout only applies those stored rectangles. Measure must therefore run
 * before layout.
 */
package jp.co.velbemex.android.utillib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 子Viewを空きのある行へ左から詰めて配置するViewGroup
 *
 */
public class AutoAdjustGridView extends ViewGroup {

    public AutoAdjustGridView(Context context) {
        super(context);
    }

    public AutoAdjustGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Placement worked out by the latest onMeasure, with one entry per child in child order; it is
     * null until the first measure.
     */
    List<ItemHolder> mItemHolders;

    /**
     * Ignores the bounds it is given and places each child at the coordinates stored by onMeasure,
     * relative to this view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        for (int i = 0; i < this.mItemHolders.size(); i++) {
            ItemHolder itemHolder = this.mItemHolders.get(i);
            itemHolder.childView.layout(itemHolder.startX, itemHolder.startY,
                    itemHolder.endX, itemHolder.endY);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        List<Integer> rowWidths = new ArrayList<Integer>();
        // Running used width of each row; it starts with one empty row, so the first child that
        // fits goes to row 0 at x 0.
        rowWidths.add(0);

        mItemHolders = new ArrayList<ItemHolder>();
        int maxHeight = 0;

        // Row height is the tallest child's height, and one value is used for every row.
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, childView.getMeasuredHeight());
        }

        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();

            // 収まる行が無ければ新しい行(targetRow == rowWidths.size())の先頭に置く
            int targetRow = 0;
            int x = 0;
            // First fit with a strict test. Example with width 300 and children 120, 120, 100, 50:
            // row 0 takes 120 and then 120, leaving 60 free; 100 does not fit in 60, so it opens
            // row 1; 50 fits in 60, so it goes back to row 0 at x 240.
            for (; targetRow < rowWidths.size(); targetRow++) {
                if (totalWidth - rowWidths.get(targetRow) > childWidth) {
                    x = rowWidths.get(targetRow);
                    break;
                }
            }

            // No row fitted, so the loop ended without a break and x is still 0.
            if (targetRow >= rowWidths.size()) {
                rowWidths.add(x + childWidth);
            } else {
                rowWidths.set(targetRow, x + childWidth);
            }

            ItemHolder itemHolder = new ItemHolder();
            itemHolder.childView = childView;

            itemHolder.startX = x;
            // Rows stack with no gap between them: row n spans maxHeight*n up to maxHeight*(n+1).
            itemHolder.startY = maxHeight * targetRow;
            itemHolder.endX = x + childWidth;
            itemHolder.endY = maxHeight * (targetRow + 1);
            mItemHolders.add(itemHolder);
        }

        // Asks for rows × tallest height; resolveSize caps this at an AT_MOST limit or replaces it
        // with an EXACTLY size. With no children this is 0 × 1 = 0.
        int totalHeight = resolveSize(maxHeight * rowWidths.size(),
                heightMeasureSpec);

        // The width is always the size from the spec, whatever its mode, because rows were filled
        // against that width.
        setMeasuredDimension(totalWidth, totalHeight);
    }

    static class ItemHolder {
        View childView;
        int startX;
        int startY;
        int endX;
        int endY;
    }

}
