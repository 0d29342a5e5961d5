/*
 * A compound view that wraps the event's memo text field, reading and writing its text by looking
 * the field up on each call.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.velbemex.android.elenote2.R;

public class EditEventMemoView extends LinearLayout {

	public EditEventMemoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		initLayout();
	}

	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_edit_event_memo, this, true);
	}

	public String getEventMemo(){
		TextView memo = (TextView)findViewById(R.id.et_memo);
		return memo.getText().toString();
	}

	public void setMemo(String memo) {
		TextView memoEt = (TextView)findViewById(R.id.et_memo);
		memoEt.setText(memo);
	}

	/**
	 * Only the memo field is toggled, not the layout. On every call, for either value, the hint is
	 * cleared to an empty string.
	 */
	@Override
	public void setEnabled(boolean enabled){
		TextView memo = (TextView)findViewById(R.id.et_memo);
		memo.setEnabled(enabled);
		memo.setHint("");
	}
}
