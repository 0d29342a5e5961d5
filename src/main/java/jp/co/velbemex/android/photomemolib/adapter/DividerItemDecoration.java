package jp.co.velbemex.android.photomemolib.adapter;

import android.content.Context;

/**
 * 縦リストの区切り線（androidx の DividerItemDecoration を縦向きで使う）
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
