/*
 * Display-only seal image for the event detail screen, built on the edit button. It hides the
 * label, supplies no base background and disables itself. It hides the whole view when setting the
 * event id leaves no icon URI. loadSealImage opens the URI string as a stream, decodes it to a
 * Bitmap, shows it in the inherited seal image view and records the URI in mIconUri.
 */
package jp.co.velbemex.android.elenote2.calendar.view.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.LogUtil;

/**
 * カレンダーイベント詳細画面の印関連表示View
 *
 */
public class ShowEventSealButton extends EditEventSealButton {

	public ShowEventSealButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		// ラベル文字は不要
		View tvIcon = findViewById(R.id.tv_icon);
		tvIcon.setVisibility(View.GONE);

		setEnabled(false);
	}

	@Override
	protected Drawable createBaseBackground() {
		return null;
	}

	@Override
	public void setEventId(long aEventId) {
		super.setEventId(aEventId);
		// Visibility follows mIconUri as it stands after the superclass call; null hides the whole
		// view.
		if( mIconUri == null ) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void loadSealImage( String aIconUri ) throws IOException {
		// A null or empty URI returns early, leaving mIconUri and the shown image unchanged.
		if( TextUtils.isEmpty(aIconUri) ) {
			return;
		}

		mIconUri = aIconUri;
		LogUtil.logDebug("loadSealImage path=" + aIconUri);
		InputStream is = AppFileUtil.getInputStreamFromUriString(getContext(), aIconUri);
		Bitmap bmpSealImage = BitmapFactory.decodeStream(is);
		is.close();

		View tvIcon = findViewById(R.id.tv_icon);
		tvIcon.setVisibility(View.GONE);

		mSealView.setImageBitmap(bmpSealImage);
		mSealView.invalidate();
	}

	@Override
	public void setIconId(long aIconId) {
		super.setIconId(aIconId);
		// The label is hidden again after the superclass call, so it stays hidden whatever that
		// call did to it.
		View tvIcon = findViewById(R.id.tv_icon);
		tvIcon.setVisibility(View.GONE);
	}
}
