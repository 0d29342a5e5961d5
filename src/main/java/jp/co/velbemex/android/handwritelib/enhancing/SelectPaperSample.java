/*
 * An activity that shows a grid of eight paper samples. Each sample pairs a drawable id from
 * Consts.papersample with a title string. ImageAdapter binds the BindData list to the grid and
 * reuses cell views through ViewHolder tags. Tapping a sample returns a result with dataflg 0 and
 * a 1-based paperIndex, then closes the activity.
 */
package jp.co.velbemex.android.handwritelib.enhancing;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.util.Consts;
import jp.co.velbemex.android.utillib.LogUtil;

public class SelectPaperSample extends Activity {

	ImageAdapter adapter;
	private Context mContext;
	StateListDrawable drawables;
	ContentResolver cr;
	List<String> name = new ArrayList<String>();
	List<String> bg1 = new ArrayList<String>();
	List<String> bg2 = new ArrayList<String>();
	List<String> bg3 = new ArrayList<String>();
	List<String> bg4 = new ArrayList<String>();
	List<String> bg5 = new ArrayList<String>();
	List<String> bg6 = new ArrayList<String>();
	List<String> bg7 = new ArrayList<String>();
	List<String> bg8 = new ArrayList<String>();
	List<String> bg9 = new ArrayList<String>();

	List<BindData> mDatas = new ArrayList<BindData>();

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Resources r = getResources();
		// The resource ids are stored as strings and turned back into ints by Integer.valueOf in
		// getView. Consts.papersample must have at least eight entries, or an
		// ArrayIndexOutOfBoundsException is thrown here.
		mDatas.add(new BindData(String.valueOf(Consts.papersample[0]),
				r.getString(R.string.handwrite_papera)));
		mDatas.add(new BindData(String.valueOf(Consts.papersample[1]),
				r.getString(R.string.handwrite_paperb)));
		mDatas.add(new BindData(String.valueOf(Consts.papersample[2]),
				r.getString(R.string.handwrite_paperc)));
		mDatas.add(new BindData(String.valueOf(Consts.papersample[3]),
				r.getString(R.string.handwrite_paperd)));
		mDatas.add(new BindData(String.valueOf(Consts.papersample[4]),
				r.getString(R.string.handwrite_papere)));
		mDatas.add(new BindData(String.valueOf(Consts.papersample[5]),
				r.getString(R.string.handwrite_paperf)));
		mDatas.add(new BindData(String.valueOf(Consts.papersample[6]),
				r.getString(R.string.handwrite_paperg)));
		mDatas.add(new BindData(String.valueOf(Consts.papersample[7]),
				r.getString(R.string.handwrite_paperh)));

		setContentView(R.layout.handwrite_select_paper);
		GridView g = (GridView) findViewById(R.id.gridview);
		adapter = new ImageAdapter(this, R.layout.handwrite_item, mDatas);
		g.setAdapter(adapter);
		// 横向きの時は列を増やす
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
			g.setNumColumns(4);
		}else {
			g.setNumColumns(3);
		}
			
		g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView parent, View v,
							int position, long id) {
						Intent intent = new Intent();
						// Only positions that map to a sample entry return a result. Position 0
						// becomes paperIndex 1, and -1 is the value of Activity.RESULT_OK.
						if (position < Consts.papersample.length) {
							intent.putExtra("dataflg", 0);
							intent.putExtra("paperIndex", position + 1);
							SelectPaperSample.this.setResult(-1, intent);
							finish();
						}
					}
				});

	}

	public void onClickCloseButton(View v) {
		finish();
	}

	public void onClickBuyButton(View v) {
	}

	/**
	 * This static helper returns null if the stream decodes to nothing or the URI cannot be
	 * opened. The FileNotFoundException is only logged.
	 */
	public static Bitmap loadBitmapFromContentUri(ContentResolver cr, Uri uri) {
		Bitmap bitmap = null;
		InputStream source = null;
		try {
			// InputStream取得
			source = cr.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(source);

			return bitmap;
		} catch (FileNotFoundException e) {
			LogUtil.logDebug(e);
		} finally {
			if (source != null) {
				// InputStreamのclose()失敗は握り潰す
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
	 * A grid item takes its image either from a resource id or from a drawable. getView picks
	 * between them by position, not by which field is set.
	 */
	public class BindData {
		String iconId;
		String title;
		StateListDrawable drawable;

		BindData(String iconId, String title) {
			this.iconId = iconId;
			this.title = title;
		}

		BindData(StateListDrawable drawable, String title) {
			this.drawable = drawable;
			this.title = title;
		}
	}

	public class ImageAdapter extends ArrayAdapter<BindData> {

		private LayoutInflater inflater;
		private int layoutId;

		public ImageAdapter(Context context, int layoutId, List<BindData> datas) {
			// Passing 0 as the row resource is fine only because getView inflates layoutId itself
			// and never relies on the superclass view.
			super(context, 0, datas);
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.layoutId = layoutId;

		}

		// getViewをオーバーライド
		// 実際に１行ずつの表示/制御を行うのがこのメソッド
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is inflated only when none is recycled, and its child views are cached in
			// a ViewHolder tag so that later binds skip findViewById.
			if (convertView == null) {
				// 再利用可能なビューが無い時だけ新しく作る
				convertView = inflater.inflate(layoutId, parent, false);
				ViewHolder mViewHolder = new ViewHolder();
				mViewHolder.textView = ((TextView) convertView
						.findViewById(R.id.textview));
				mViewHolder.imageView = ((ImageView) convertView
						.findViewById(R.id.imageview));
				convertView.setTag(mViewHolder);
			}
			// 使いまわし
			ViewHolder holder = (ViewHolder) convertView.getTag();
			BindData item = this.getItem(position);
			holder.textView.setText(item.title);
			// Positions below the sample count use the parsed iconId. Other positions would use
			// the drawable, which only the second BindData constructor sets.
			if (position < Consts.papersample.length) {
				holder.imageView.setImageResource(Integer.valueOf(item.iconId));
			} else {
				holder.imageView.setImageDrawable(item.drawable);
			}

			return convertView;
		}
	}

	/**
	 * Holds a cell's text and image views so that a recycled cell can be rebound directly.
	 */
	static class ViewHolder {
		TextView textView;
		ImageView imageView;
	}
}
