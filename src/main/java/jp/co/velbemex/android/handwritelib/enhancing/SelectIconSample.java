/*
 * Builds a panel of handwriting icons from the strings returned by
 * HandwriteQueryUtil.getHandwriteIcons and reports choices to the hosting context, which must
 * implement OnEmojiClickListener. initViews inflates the layout, sets the display metrics, and
 * then decodes and scales each icon through loadBitmapFromContentUri. The icons are placed two per
 * row view, one in the top slot and one in the bottom slot. Tapping an icon logs a stat event and
 * passes the icon's string to the listener. Close passes -1, and buy starts another activity for a
 * result.
 */
package jp.co.velbemex.android.handwritelib.enhancing;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.util.HandwriteQueryUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;
import jp.co.velbemex.android.utillib.AppPackageUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;

public class SelectIconSample extends FrameLayout implements View.OnClickListener{
	private Context mContext;
	private OnEmojiClickListener mListener;
	private DisplayMetrics metrics;
	ImageView[] iconViews;
	String[] mIconUris;
	private int currentIndex;
	
    ContentResolver cr;

    public SelectIconSample(Context context) {
		super(context);
		mContext = getContext();
		// The cast throws ClassCastException unless the context implements OnEmojiClickListener.
		// Later calls also cast the same context to Activity.
		mListener = (OnEmojiClickListener)mContext;
		
		// icon取得
		initViews();
    }

	public void initViews(){
		// icon取得
        mIconUris = HandwriteQueryUtil.getHandwriteIcons(getContext());
        
        // Clearing the frame first lets initViews be called again to rebuild the panel without
        // stacking a second copy of the layout.
        removeAllViews();
        
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View pagerView = inflater.inflate(R.layout.handwrite_select_icon, this, false);
        
		addView(pagerView);
		
		iconViews = new ImageView[mIconUris.length]; 
		// This must run before the loop below, because loadBitmapFromContentUri reads
		// metrics.scaledDensity to size every icon.
		metrics = getContext().getResources().getDisplayMetrics();		

		LogUtil.logDebug("handwriteicon size="+mIconUris.length);
	        
	    final LinearLayout topiconview =  (LinearLayout) pagerView.findViewById(R.id.iconzone);
	         
        // 2個ずつ上下に並べる
        for (currentIndex = 0; currentIndex < mIconUris.length; currentIndex++) {
            // Only even indices create a row view; each odd index is filled by the step before it.
            // For example, five icons give the pairs (0,1) and (2,3), and index 4 gets a row to
            // itself, so three child views result.
            if (currentIndex % 2 == 0) {
            	// With an odd count, the last icon takes only the top slot of its row view, and
            	// the bottom slot gets no image or listener.
            	if(currentIndex + 1== mIconUris.length)
            	{
                    View bottomiconview = inflater.inflate(R.layout.handwrite_list_icon, null);

                    iconViews[currentIndex] = (ImageView)bottomiconview.findViewById(R.id.topicon);
                    iconViews[currentIndex].setImageBitmap(loadBitmapFromContentUri(mIconUris[currentIndex]));
                    iconViews[currentIndex].setOnClickListener(this);
            		topiconview.addView(bottomiconview);
       
            	}else{
                    View bottomiconview = inflater.inflate(R.layout.handwrite_list_icon, null);

                    iconViews[currentIndex] = (ImageView)bottomiconview.findViewById(R.id.topicon);
                    iconViews[currentIndex].setImageBitmap(loadBitmapFromContentUri(mIconUris[currentIndex]));
                    iconViews[currentIndex].setOnClickListener(this);
                	
                    iconViews[currentIndex + 1] = (ImageView)bottomiconview.findViewById(R.id.buttomicon);
                    iconViews[currentIndex + 1].setImageBitmap(loadBitmapFromContentUri(mIconUris[currentIndex + 1]));
                    iconViews[currentIndex + 1].setOnClickListener(this);
                    
                    topiconview.addView(bottomiconview);
            	}

            }
        }
        LogUtil.logDebug("handwriteicon size viewCount=" + topiconview.getChildCount());
		
		// For these three package prefixes the buy button is hidden. Its listener is still
		// attached below, but it cannot be tapped while gone.
		if (AppPackageUtil.getPackagePrefix(getContext()).equals("sb")
				|| AppPackageUtil.getPackagePrefix(getContext()).equals("au")
				|| AppPackageUtil.getPackagePrefix(getContext()).equals("charis_sb")) {
			pagerView.findViewById(R.id.btn_buy_icon)
					.setVisibility(View.GONE);
		}

		// [購入]ボタン
		pagerView
				.findViewById(R.id.btn_buy_icon)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onClickBuyButton(v);
					}
				});

		// [戻る]ボタン
		pagerView.findViewById(R.id.btn_close).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onClickCloseButton(v);
					}
				});
	}

	    // 戻るボタンクリック
	public void onClickCloseButton(View v) {
		// The interface documents -1 as meaning that nothing was selected.
		mListener.onEmojiClick(-1);
	}	
	    
	// 購入ボタンクリック
	public void onClickBuyButton(View v) {
		Intent intent = new Intent();
		intent.setClassName(mContext, "jp.co.velbemex.android.elenote2.premium.PremiumItemListActivity_");
    	// The request code 7 comes back in the hosting activity's onActivityResult, so mContext
    	// must be an Activity here.
    	intent.putExtra("premium_tabs", new int[]{3, 5});
    	((Activity)mContext).startActivityForResult(intent, 7);
    }

    @Override
	public void onClick(View v) {
		// The tapped view is found by identity against iconViews, and the index found is used to
		// read the matching entry of mIconUris.
		for(int i = 0;i < iconViews.length;i ++){
			if(v == iconViews[i]){
                // イベントタイプ
                String eventAction = "UseHandIcon";

                // イベントの対象
                String data = mIconUris[i];
                File tempicon = new File(data);
                // The icon string is treated as a file path. For example, "a/b/c.png" gives the
                // label "handwrite_icon.b.c.png".
                String parentDirName =  tempicon.getParentFile().getName();
                String iconname = tempicon.getName();
                String eventLabel = "handwrite_icon."+parentDirName+"."+iconname;

                // イベントの値
                String eventValue = "Click";

                StatUtil.sendEvent(mContext.getApplicationContext(), eventAction, eventLabel, eventValue);
                mListener.onEmojiClick(mIconUris[i]);

			}
		}
	}

	// icon取得
    public Bitmap loadBitmapFromContentUri(String containerUri) {
    	Bitmap bitmap = null;
    	InputStream source = null;
		try {
			source = AppFileUtil.getInputStreamFromUriString(mContext, containerUri);
			// decodeStream yields null for data it cannot decode, so the icon's image ends up
			// empty.
			Bitmap decoded = BitmapFactory.decodeStream(source);
			if (decoded == null) {
				return null;
			}
			// The icon is scaled to a 32×32 square in scaled-density units. With a scaledDensity
			// of 2.0, that is 64×64 pixels.
			bitmap = Bitmap.createScaledBitmap(decoded, (int) (32 * metrics.scaledDensity),
				     (int) (32 * metrics.scaledDensity), true);
			return bitmap;
	
		} catch (FileNotFoundException e) {
    		// I/O failures are only logged, so bitmap stays null and null is returned at the end.
    		LogUtil.logDebug(e);
		} catch (IOException e) {
    		LogUtil.logDebug(e);
		} finally {

			if (source != null) {
				// InputStream, OutputStreamのclose()失敗は握り潰す
				try {
					source.close();
				} catch (IOException e) {
		    		LogUtil.logDebug(e);
				}
			}

		}
		return bitmap;
    }

	/**
	 * スタンプ選択用コールバック.
	 */
	public interface OnEmojiClickListener {
		/**
		 * スタンプが選択された時に呼ばれるコールバック.
		 * 
		 * @param indexOfImages
		 *            選択されたスタンプのインデックス。選択されなかった場合は-1
		 */
		void onEmojiClick(int indexOfImages);
        /**
         * This overload carries the selected icon's string instead of an index.
         */
        void onEmojiClick(String indexOfImages);

	}

}
