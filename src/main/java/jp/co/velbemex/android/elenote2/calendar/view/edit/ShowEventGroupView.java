/*
 * Display-only EditEventGroupView that swaps in the view_show_event_group layout through its
 * initLayout override and disables itself after construction.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import jp.co.velbemex.android.elenote2.R;

public class ShowEventGroupView extends EditEventGroupView {

    public ShowEventGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 表示のみの場合常時無効
        this.setEnabled(false);
    }

    // 表示用のレイアウトを読み込む
    @Override
    protected void initLayout() {

        LayoutInflater factory = LayoutInflater.from(getContext());
        factory.inflate(R.layout.view_show_event_group, this, true);
    }
}
