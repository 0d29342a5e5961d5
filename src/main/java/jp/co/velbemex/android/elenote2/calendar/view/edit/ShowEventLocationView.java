/*
 * Keeps EditEventLocationView's behaviour and changes only the layout: initLayout inflates
 * view_show_event_location into this view in place of the superclass layout.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import jp.co.velbemex.android.elenote2.R;

/**
 * イベント詳細画面：場所表示View
 */
public class ShowEventLocationView extends EditEventLocationView {

	public ShowEventLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 表示用のレイアウトを読み込む
	@Override
	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_show_event_location, this, true);
	}
}
