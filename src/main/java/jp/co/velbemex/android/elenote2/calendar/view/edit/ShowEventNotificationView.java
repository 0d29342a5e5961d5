/*
 * Read-only notification display for the event detail screen. It reuses the edit view's logic but
 * inflates display layouts and hides the add button. Each reminder becomes a single text row whose
 * text is getRemindText of its minutes.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.calendar.temp.RemindResult;

/**
 * イベント詳細画面：通知表示View
 *
 */
public class ShowEventNotificationView extends EditEventNotificationView {

	public ShowEventNotificationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// mAddButton is already assigned here because the superclass constructor has finished.
		mAddButton.setVisibility(View.GONE);
	}

	protected void initLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_show_event_notification, this, true);
	}

	protected View createReminderItemView(RemindResult remindResult) {
		// Inflated with no parent, so the returned row is not attached anywhere by this method.
		View view = mLayoutInflater.inflate(R.layout.item_show_event_reminder, null);

		TextView tvReminder = (TextView) view.findViewById(R.id.tv_reminder);
		tvReminder.setText(getRemindText(remindResult.getMinutes()));

		return view;
	}

}
