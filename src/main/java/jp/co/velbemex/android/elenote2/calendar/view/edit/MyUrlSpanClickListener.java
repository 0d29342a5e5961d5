/*
 * Dialog button listener that opens the span's URL against the widget when any button is pressed,
 * because onClick ignores which button it is.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.DialogInterface;
import android.view.View;

// ダイアログのボタン押下時にURLを開くリスナー
class MyUrlSpanClickListener implements DialogInterface.OnClickListener {
	final ShowEventMemoView.MyUrlSpan span;
	final View widget;
	MyUrlSpanClickListener(ShowEventMemoView.MyUrlSpan span, View widget) {
		this.span = span;
		this.widget = widget;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		span.openUrl(widget);
	}
}
