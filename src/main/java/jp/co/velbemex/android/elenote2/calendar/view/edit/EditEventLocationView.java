/*
 * A compound view that wraps the event's location text field, reading and writing its text by
 * looking the field up on each call.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.velbemex.android.elenote2.R;

public class EditEventLocationView extends LinearLayout {


	public EditEventLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		initLayout();
	}

	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_edit_event_location, this, true);
	}


	public String getEventLocation(){
		TextView location = (TextView)findViewById(R.id.et_location);
		return location.getText().toString();
	}

	public void setEventLocation(String location) {
		TextView locationEt = (TextView)findViewById(R.id.et_location);
		locationEt.setText(location);
	}

	/**
	 * The layout itself is not passed to super. On every call, for either value, the hint is
	 * replaced by a single space.
	 */
	@Override
	public void setEnabled(boolean enabled){
		TextView locationEt = (TextView)findViewById(R.id.et_location);
		locationEt.setEnabled(enabled);
		locationEt.setHint(" ");
	}
}
