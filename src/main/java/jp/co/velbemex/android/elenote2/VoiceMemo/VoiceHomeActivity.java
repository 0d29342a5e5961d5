/*
 * Base activity for the voice memo screens that gives subclasses a version-aware drawable lookup
 * and helpers to open and close the voice memo Realm.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;

public abstract class VoiceHomeActivity extends AppCompatActivity {
	protected Context mContext;

	protected Realm mRealm = null;

	protected Drawable getDrawableResource(int id) {
		// Context.getDrawable exists from API 21; older devices fall back to the Resources lookup.
		if (Build.VERSION.SDK_INT >= 21) {
			return getDrawable(id);
		} else {
			return getResources().getDrawable(id);
		}

	}

	/**
	 * Realmを開く
	 */
	 protected Realm openRealmDB(Context context, String path){
		 return VoiceUtil.openRealmDB(context);
	 }

	/**
	 * Realmを閉じる
	 */
	protected void closeRealmDB(){
		// openRealmDB does not store its result, so a subclass must assign it to mRealm for this
		// close to take effect.
		if(mRealm != null){
			mRealm.close();
		}
	}
}
