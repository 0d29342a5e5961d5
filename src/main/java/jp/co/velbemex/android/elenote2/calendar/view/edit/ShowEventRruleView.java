/*
 * Repeat-rule display for the event detail screen. It inflates a show layout in place of the edit
 * one and calls setEnabled(false) right after construction.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import jp.co.velbemex.android.elenote2.R;

public class ShowEventRruleView extends EditEventRruleView  {

	public ShowEventRruleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setEnabled(false);
	}

	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_show_event_rrule, this, true);
	}

}
