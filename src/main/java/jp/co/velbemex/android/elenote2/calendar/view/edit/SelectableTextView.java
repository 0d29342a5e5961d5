/*
 * setSelected and setBackground both run one styling step, so the cell's look follows the selected
 * flag whichever of them is called last.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 選択状態を持つ曜日・日付・月のセル。選択中は背景を濃く、文字を太字で表示する。
 */
public class SelectableTextView extends TextView {

    /**
     * False while the superclass constructor runs, so calls made from it skip the styling; this
     * class's constructor then applies the styling once.
     */
    private boolean mCreated;

    public SelectableTextView(Context context) {
        super(context);
        mCreated = true;
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!mCreated) {
            return;
        }
        if (getBackground() != null) {
            // mutate() keeps the alpha change from reaching other views that share the drawable's
            // state; 255 is opaque and 60 mostly transparent.
            getBackground().mutate().setAlpha(selected ? 255 : 60);
        }
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (mCreated) {
            setSelected(isSelected());
        }
    }
}
