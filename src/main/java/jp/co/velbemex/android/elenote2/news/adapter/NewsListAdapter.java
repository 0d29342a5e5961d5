package jp.co.velbemex.android.elenote2.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmResults;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.news.NewsContentsActivity_;
import jp.co.velbemex.android.elenote2.news.entity.NewsRealmItem;
import jp.co.velbemex.android.elenote2.news.util.NewsUtil;

/**
 * お知らせ一覧のアダプタ。行をタップするとその位置のお知らせを開く（requestCode 0）。
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsHolder> {

    private final Context mContext;
    private final RealmResults<NewsRealmItem> mNewsList;

    public NewsListAdapter(Context context, RealmResults<NewsRealmItem> newsList) {
        mContext = context;
        mNewsList = newsList;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        NewsRealmItem item = mNewsList.get(position);
        holder.title.setText(item.getTitle());
        holder.title.setTypeface(null, item.isAlreadyRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.date.setText(NewsUtil.dateToString(mContext, item.getDate()));
        holder.unread.setVisibility(item.isAlreadyRead() ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(mContext, NewsContentsActivity_.class);
            intent.putExtra("mPosition", holder.getAdapterPosition());
            ((Activity) mContext).startActivityForResult(intent, 0);
        });
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final View unread;

        NewsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_news_title);
            date = itemView.findViewById(R.id.tv_news_date);
            unread = itemView.findViewById(R.id.iv_news_unread);
        }
    }
}
