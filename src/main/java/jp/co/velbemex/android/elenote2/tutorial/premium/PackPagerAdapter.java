/*
 * Supplies the pages of a ViewPager, one page per pack item, each showing that pack's first
 * thumbnail image. Each page view is inflated and added to the container in instantiateItem. That
 * same view is returned as the page key, removed again in destroyItem, and matched in
 * isViewFromObject. getCount reports zero when the list is null.
 */
package jp.co.velbemex.android.elenote2.tutorial.premium;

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
import jp.co.velbemex.android.elenote2.premium.data.PackItemData;

public class PackPagerAdapter extends PagerAdapter {

    /**
     * Shared with the caller rather than copied, and may be null.
     */
    List<PackItemData> mPackItemDatas;
    Context mContext;
    LayoutInflater mLayoutInflater;

    public PackPagerAdapter(Context context, List<PackItemData> headerDesignDatas) {
        mContext = context;
        mPackItemDatas = headerDesignDatas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.list_item_tutorial_premium_thumbnail, container, false);
        container.addView(view);
        ImageView headerImage = (ImageView)view.findViewById(R.id.iv_listthumb);
        // Uses only the first thumbnail URL of the item, so each item needs at least one.
        String imgUri = mPackItemDatas.get(position).getThumbnail_urls().get(0);
        imgUri = imgUri.replace("http://","https://");
        // Picasso loads the image asynchronously into the page's ImageView.
        Picasso.with(mContext).load(Uri.parse(imgUri)).into(headerImage);
        return view;
    }

    @Override
    public int getCount() {
        if(mPackItemDatas == null){
            return 0;
        }
        return mPackItemDatas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so identity of view and key is
        // the test.
        return view.equals(o);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager treat every page as changed on notifyDataSetChanged, so all pages
        // are destroyed and rebuilt.
        return POSITION_NONE;
    }
}
