/*
 * Read-only memo display for the event detail screen. It inflates its own display layout instead
 * of the edit layout. After setting the memo text, it swaps every URLSpan in that text for a
 * MyUrlSpan over the same range. MyUrlSpan.onClick ends in the plain URLSpan behaviour, and
 * openUrl gives outside code, such as MyUrlSpanClickListener, that same default behaviour.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.co.velbemex.android.elenote2.R;

/**
 * イベント詳細画面：メモ表示View
 *
 */
public class ShowEventMemoView extends EditEventMemoView {

	public ShowEventMemoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_show_event_memo, this, true);
	}

	@Override
	public void setMemo(String memo) {
		// URLSpanをカスタムURLSpanで上書きする

		TextView tvMemo = (TextView) findViewById(R.id.et_memo);
		tvMemo.setText(memo);

		// The instanceof check guards the cast; when the TextView holds plain text with no
		// spannable form, no spans are swapped.
		if (tvMemo.getText() instanceof SpannableString) {
			SpannableString text = (SpannableString)tvMemo.getText();
			URLSpan[] spanArray = (URLSpan[]) text.getSpans(0, text.length(), URLSpan.class);
			for(URLSpan span : spanArray) {
				// The range is read before removeSpan, since getSpanStart and getSpanEnd return -1
				// once a span has been removed.
				int start = text.getSpanStart(span);
				int end = text.getSpanEnd(span);

				text.removeSpan(span);
				MyUrlSpan mySpan = new MyUrlSpan(span.getURL());
				// Flags 0 re-attach the new span over exactly the old start and end.
				text.setSpan(mySpan, start, end, 0);
			}
		}
	}

	public static class MyUrlSpan extends URLSpan {
		public MyUrlSpan(String url) {
			super(url);
		}

		@Override
		public void onClick(View widget) {
			String url = getURL();
			Uri link = Uri.parse(url);

			super.onClick(widget);
		}

		// URLSpan本来の動作でURLを開く
		void openUrl(View widget) {
			super.onClick(widget);
		}
	}

}
