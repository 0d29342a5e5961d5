/*
 * A Toolbar that styles itself with white title text and the gray10 color resource as its
 * background. Every constructor calls init, so instances built in code or inflated from XML look
 * the same.
 */
package jp.co.velbemex.android.timetablelib.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.timetablelib.R;

public class SettingToolbar extends Toolbar {
	public SettingToolbar(Context context) {
		super(context);
		init();
	}

	public SettingToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SettingToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setTitleTextColor(Color.WHITE);
		setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray10));
	}

}
