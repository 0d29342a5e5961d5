package jp.co.velbemex.android.handwritelib.adapter;

import android.content.Context;

/** The list divider: the app's one DividerItemDecoration, under the name this package imports. */
public class DividerItemDecoration extends jp.co.velbemex.android.elenote2.calendar.view.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context);
    }
}
