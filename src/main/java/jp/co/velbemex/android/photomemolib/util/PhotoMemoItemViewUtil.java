/*
 * Inflates and fills a small card that previews one photo memo: its title, its thumbnail, and a
 * tap that opens the full image in another app. createExinfoView builds the view, and
 * bindExInfoView can be run again on the same view with different data, so the null branch undoes
 * the text, image and click listener that the other branch set.
 */
package jp.co.velbemex.android.photomemolib.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;

import jp.co.velbemex.android.photomemolib.R;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.utillib.AppFileUtil;

public class PhotoMemoItemViewUtil {
    public static View createExinfoView(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot means the parent only supplies layout params; the caller
        // adds the view itself.
        return inflater.inflate(R.layout.view_exinfo_photo, parent, false);
    }

    public static void bindExInfoView(final Context context, View exInfoView, PhotoMemoRealmData data) {
        TextView tvTitle = (TextView) exInfoView.findViewById(R.id.tv_title);
        final ImageView ivThumb = (ImageView) exInfoView.findViewById(R.id.iv_thumb);

        if (data != null) {
            tvTitle.setText(data.getTitle());

            Picasso.with(context).load(new File(data.getThumbPath())).into(ivThumb);

            // The click handler reads the record back from this tag at tap time instead of using
            // the method parameter.
            exInfoView.setTag(data);
            exInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoMemoRealmData data = (PhotoMemoRealmData)v.getTag();
                    File file = new File(data.getFilePath());
                    // If the image file is gone, the tap does nothing rather than launching a
                    // viewer.
                    if (file.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(AppFileUtil.getShareUri(intent, context, file), "image/*");
                        // The read-permission flag lets the viewer app open the URI returned by
                        // getShareUri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }
                }
            });

        } else {
            tvTitle.setText(R.string.memo_data_is_deleted);
            // Cancelling any pending Picasso load stops an earlier thumbnail from landing in this
            // view after it is cleared.
            Picasso.with(context).cancelRequest(ivThumb);
            ivThumb.setImageDrawable(null);
            // Removing the listener makes the card of a deleted memo inert.
            exInfoView.setOnClickListener(null);
        }
    }
}
