package jp.co.velbemex.android.elenote2.premium.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;

public class PremiumThumbAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;

    // サムネイルのパス
    List<String> mThumbPath;

    // 画面幅
    int mWindowWidth;

    public PremiumThumbAdapter(Context context, List<String> thumbPath) {

        mContext = context;

        // サムネイルのパス
        mThumbPath = thumbPath;

        // LayoutInflaterを作成
        mLayoutInflater = LayoutInflater.from(context);

        // 幅を取得
        mWindowWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return mThumbPath.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added by hand, because instantiateItem must both add
        // the view and return it.
        View view = mLayoutInflater.inflate(R.layout.list_item_template_thumbnail, container, false);
        container.addView(view);

        {
            ImageView thumbIv = (ImageView)view.findViewById(R.id.iv_listthumb);
            // HTTPS化して読み込む
            Uri uri = Uri.parse(mThumbPath.get(position).replace("http://", "https://"));
            Picasso.with(mContext)
                    .load(uri)
                    .into(thumbIv);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough since instantiateItem returns the page view itself.
        return view == object;
    }
}
