/*
 * Builds and fills a list row showing a memo's title and box thumbnail. createExinfoView inflates
 * the row, then bindExInfoView fills it from a HandwriteMemoRealmData. Given null, it instead
 * shows a deleted-memo message and clears the thumbnail and click handler. The thumbnail loads
 * through Picasso with CropSquareTransformation, and a click opens ActPreview with the memo's
 * path, title and id.
 */
package jp.co.velbemex.android.handwritelib.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.preview.ActPreview;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;

public class HandwriteItemViewUtil {

	public static final View createExinfoView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.view_exinfo_handwrite, parent, false);
		return view;
	}

	public static final void bindExInfoView(final Context context, View view, final HandwriteMemoRealmData data) {
		TextView title_tv = (TextView) view.findViewById(R.id.tv_title);
		ImageView thumb_iv = (ImageView) view.findViewById(R.id.iv_thumb);
		int width = context.getResources().getDimensionPixelOffset(R.dimen.exinfo_thumb_width);
		int height = context.getResources().getDimensionPixelOffset(R.dimen.exinfo_thumb_height);

		if (data != null) {
			title_tv.setText(data.getTitle());

			if(TextUtils.isEmpty(data.getBoxThumbnailPath())) {
				// Cancelling keeps an earlier request for a reused view from later filling it with
				// another memo's image.
				Picasso.with(context).cancelRequest(thumb_iv);
				thumb_iv.setImageResource(0);
			} else {
				// The stable key joins the object's hash with updateAt, so a newer save gives a
				// new cache key and the fresh thumbnail loads.
				Picasso.with(context).load(new File(data.getBoxThumbnailPath()))
				.transform(new CropSquareTransformation(
						width, height))
				.stableKey(String.valueOf(data.hashCode()+":"+data.getUpdateAt()))
				.into(thumb_iv);
			}

			view.setTag(data);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// プレビュー画面へ遷移
					Intent it = new Intent(context, ActPreview.class);
					it.putExtra("filename", data.getBaseObjectPath());
					it.putExtra("titlename", data.getTitle());
					it.putExtra("rowid", data.getId());
					context.startActivity(it);
				}
			});

		} else {
			// 表示内容を削除
			title_tv.setText(R.string.memo_data_is_deleted);
			Picasso.with(context).cancelRequest(thumb_iv);
			thumb_iv.setImageDrawable(null);
			// Clearing the listener keeps a deleted row from opening a preview with old data.
			view.setOnClickListener(null);
		}

	}

	/**
	 * 画像の切出し
	 */
	public static class CropSquareTransformation implements Transformation {
		float mWidth, mHeight;

		public CropSquareTransformation(int mWidth, int mHeight) {
			super();
			this.mWidth = mWidth;
			this.mHeight = mHeight;
		}

		@Override
		public Bitmap transform(Bitmap target) {
			// Keeps the top strip of the image at the target's aspect ratio: for a 1000-pixel-wide
			// bitmap and a 200x100 target, v is 0.5, so the result is 1000x500 from the top-left
			// corner.
			float v = mHeight/mWidth;

			int height = (int)(target.getWidth() * v);
			Bitmap result = Bitmap.createBitmap(target, 0, 0, target.getWidth(), height);
			// createBitmap can return the source itself; only when a new bitmap comes back is the
			// source recycled.
			if (result != target) {
				target.recycle();
			}
			return result;
		}

		@Override
		public String key() {
			// The key is fixed and does not include the width and height.
			return "square()";
		}
	}

}
