/*
 * Toolbar that always has a white title and a navyblue3 background, applied by each of its three
 * constructors after the matching super constructor.
 */
package jp.co.velbemex.android.utillib.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.utillib.R;

public class AppToolBar extends Toolbar {

    public AppToolBar(Context context) {
        super(context);
        init();
    }

    public AppToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super, so these colours replace any title colour or background that came from XML
     * attributes or the style.
     */
    private void init(){
        setTitleTextColor(Color.WHITE);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.navyblue3));
    }

}
