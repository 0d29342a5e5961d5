/*
 * Binds diary entries from a Realm query to list rows and turns row taps and row-menu choices into
 * edits or delete requests. The constructor keeps the given results as a master list plus a
 * derived display list. setFilter and flushFilter replace the display list, and every position the
 * adapter uses indexes that display list. A change listener on the master list redraws all rows
 * when data changes. Taps map the row view back to a position through the attached RecyclerView
 * and go to OnItemClickListener, while each row's menu either starts the edit screen or posts a
 * DiaryDeleteEvent for the hosting screen to confirm.
 */
package jp.co.velbemex.android.elenote2.diary;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.Calendar;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.HolidayUtil;
import jp.co.velbemex.android.elenote2.calendar.base.CalendarDay;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.datetime.DateFormatUtil;

/** 日記リストアダプタ */
public class DiaryListAdapter extends RecyclerView.Adapter<DiaryListAdapter.ViewHolder> implements View.OnClickListener {

    /** コンテキスト */
    private Context mContext;

    /** ローカル一時保持用 マスターデータ */
    private RealmResults<DiaryData> mMasterDiaryList;

    /** ローカル一時保持用 検索用 */
    private RealmResults<DiaryData> mFilterdList;

    /** Realm */
    private Realm mRealm;

    /** 画面参照先 */
    private RecyclerView mRecycler;

    /** インフレータ */
    private LayoutInflater mInflater;

    /** リスナー */
    private OnItemClickListener mListener;

    /**
     * コンストラクタ
     *
     * @param context      コンテキスト
     * @param realm        Realm
     * @param myDiaryList  RealmResults<DiaryData>
     */
    public DiaryListAdapter(Context context, Realm realm, RealmResults<DiaryData> myDiaryList) {

        mContext = context;

        // マスタデータ保持
        mMasterDiaryList = myDiaryList;
        // 表示データ保持
        mFilterdList = mMasterDiaryList.where().findAll();
        // Realm
        mRealm = realm;
        // インフレータ初期化
        mInflater = LayoutInflater.from(context);

        // データベースの変更を監視し、DBに変更があったらUIを更新
        mMasterDiaryList.addChangeListener(new RealmChangeListener<RealmResults<DiaryData>>() {
            // Fires when committed writes change the master results, including deletions made by
            // removeDiaryData.
            @Override
            public void onChange(RealmResults<DiaryData> element) {
                // データが変更されたので、全体を更新する
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onClick can turn a clicked row view into its adapter position; cleared again on
        // detach.
        mRecycler = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecycler = null;
    }

    /**
     * {@inheritDoc}
     *
     * ソースを見る限りメインスレッドから呼び出される。
     */
    @Override
    public DiaryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // ビュー、ビューホルダー作成
        View view = mInflater.inflate(R.layout.list_item_diary, parent, false);
        // This adapter is the single click listener for every row; the row is identified at click
        // time by position rather than by a captured index.
        view.setOnClickListener(this);

        // ビューホルダー作成
        return new ViewHolder(view);
    }

    /**
     * OnItemClickListener を設定します。
     * @param listener OnItemClickListener
     */
    public void setOnItemClickListener(DiaryListAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {

        // RecyclerView未初期化なら何もしない
        if(mRecycler == null) {
            return;
        }

        // リスナーがnullなら何もしない
        if (mListener != null) {

            // 押下された日記を特定する
            int pos = mRecycler.getChildAdapterPosition(view);
            // NO_POSITION occurs while a row is being removed or the adapter is refreshing, so
            // such taps are dropped.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // pos indexes the display list, matching what the row shows.
            DiaryData dd = mFilterdList.get(pos);

            // リスナー実行
            mListener.onItemClick(this, pos, dd);
        }
    }

    /**
     * ListViewは行を再利用するので、onBindViewHolderでデータを表示するたびに
     * 行ごとのtextViewやビューを取得するための参照を取得する
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /** 日記画像 */
        ImageView mDiaryImage;

        /** 日記本文 */
        TextView mDiaryBody;

        /** 更新日時 */
        TextView mDiaryUpdateYmd;

        /** アイテムメニューボタン */
        View mItemMenuButton;

        /** コンストラクタ */
        public ViewHolder(View itemView) {
            super(itemView);
            mDiaryImage = null;
            mDiaryBody = null;
            mDiaryUpdateYmd = null;
            mItemMenuButton = null;
            // A view missing from the layout leaves its field null; onBindViewHolder checks the
            // body and date views before using them.
            mDiaryImage = (ImageView) itemView.findViewById(R.id.diary_image);
            mDiaryBody = (TextView) itemView.findViewById(R.id.diary_body);
            mDiaryUpdateYmd = (TextView) itemView.findViewById(R.id.diary_update_ymd);
            mItemMenuButton = itemView.findViewById(R.id.btn_item_menu);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // 中身のデータを取得
        final DiaryData data = mFilterdList.get(position);
        // Rows whose object has been deleted from Realm are skipped.
        if (data == null || !data.isValid() || holder.mDiaryBody == null || holder.mDiaryUpdateYmd == null) {
            return;
        }

        // 更新日時
        String dateString;

        // デフォルト画像を設定
        Picasso.with(mContext).cancelRequest(holder.mDiaryImage);
        // Any pending image load for this recycled holder is cancelled first, so a late load meant
        // for an earlier row cannot overwrite this one; the default thumbnail stays when no stamp
        // exists.
        holder.mDiaryImage.setImageResource(R.drawable.bg_thumb_diary);

        // スタンプファイルフルパス
        Calendar calendar = DateFormatUtil.convDateFormat2ToCalendar(mContext, data.getUpdateYmd(),
                mContext.getResources().getConfiguration().locale);
        // The stamp is looked up by the entry's date in milliseconds, parsed from updateYmd with
        // the device locale; the same Calendar is reused for the holiday check.
        String filePath = DailySealUtil.getSealPath(mContext, calendar.getTimeInMillis());

        // スタンプ画像を表示
        if (TextUtils.isEmpty(filePath) == false) {
            // fit() scales to the ImageView's measured size and centerInside keeps the whole stamp
            // visible.
            Picasso.with(mContext).load(Uri.parse(filePath)).fit().centerInside().into(holder.mDiaryImage);
        }

        // 日記本文を表示
        holder.mDiaryBody.setText("");
        // Text is reset first because a recycled holder may still show a previous row's body.
        if (data.getDiaryContents() != null) {
            holder.mDiaryBody.setText(data.getDiaryContents());
        }


        // 更新日時を表示
        holder.mDiaryUpdateYmd.setText("");
        if (data.getUpdateYmd() != null) {

            // A parse failure is only logged, leaving the date text blank.
            try {

                // 日付を設定
                dateString = DateFormatUtil.convDateFormat2ToAnyFormat(
                        mContext, data.getUpdateYmd(),
                        mContext.getString(R.string.date_format_with_dayofweek));
                holder.mDiaryUpdateYmd.setText(dateString);

            } catch (ParseException ex) {
                LogUtil.logError(ex.getMessage());
            }

            // 更新日の祝日や曜日を判断し、色を変える
            CalendarDay calendarDay = CalendarDay.from(calendar);
            boolean isNationalHoliday = HolidayUtil.isHolidayFromLocaltime(mContext, calendarDay.getCalendar().getTimeInMillis());
            String dayText = holder.mDiaryUpdateYmd.getText().toString();
            // The colour is chosen from the formatted text: a date whose text contains the
            // localized Sunday string, or any national holiday, gets the Sunday colour. It is set
            // in every branch because recycled rows keep their previous colour.
            if (isNationalHoliday
                    || dayText.contains(mContext.getString(R.string.sunday))) {
                // 祝日・日曜の色
                holder.mDiaryUpdateYmd.setTextColor(ContextCompat.getColor(mContext, R.color.diary_text_date_sunday));
            } else if (dayText.contains(mContext.getString(R.string.saturday))) {
                // 土曜の色
                holder.mDiaryUpdateYmd.setTextColor(ContextCompat.getColor(mContext, R.color.diary_text_date_saturday));
            } else {
                // 上記以外の色
                holder.mDiaryUpdateYmd.setTextColor(ContextCompat.getColor(mContext, R.color.diary_text_date_normalday));
            }
        }

        // アイテムのメニューボタン
        holder.mItemMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
                bld.setItems(R.array.diary_item_contextmenu, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the diary_item_contextmenu array: 0 edits, 1 deletes,
                        // anything else is ignored.
                        switch (which) {
                            case 0:
                                // 編集画面に遷移
                                Intent editIntent = new Intent(mContext, DiaryEditActivity.class);
                                // Only a positive id is passed; the screen is started through the
                                // hosting Activity so its result arrives there under request code
                                // 1001.
                                if(data.getId() > 0) {
                                    editIntent.putExtra("KEY_DIARY_DATA", data.getId());
                                }
                                ((Activity) mContext).startActivityForResult(editIntent, 1001);
                                break;
                            case 1:
                                // データ削除イベント送信
                                EventBus.getDefault().post(new DiaryDeleteEvent(position));
                                break;
                            default:
                                break;
                        }
                    }
                });
                bld.show();
            }
        });
    }

    /**
     * 現在選択されたアイテムの日記データを削除します。
     *
     * @param itemPosition 現在選択されたアイテムの位置
     */
    public void removeDiaryData(int itemPosition) {
        // 選択されたアイテムを削除（表示中のリスト上の位置で特定する）
        mRealm.beginTransaction();
        // Realm writes must run inside a transaction; the row is chosen by its position in the
        // displayed, possibly filtered list.
        mFilterdList.deleteFromRealm(itemPosition);
        mRealm.commitTransaction();
    }

    /** リストの数を返す */
    @Override
    public int getItemCount() {
        if(mFilterdList == null){
            return 0;
        }
        return mFilterdList.size();
    }
    
    /**
     *  フィルタをクリアする
     */
    public void flushFilter(){
        // Both filter methods replace the display list with a fresh query on the master list; the
        // caller must then call notifyDataSetChanged, as DiaryListActivity does.
        mFilterdList = mMasterDiaryList.where().findAll();
    }

    /**
     *  クエリ条件で取得しなおす
     *  @param query クエリ条件
     */
    public void setFilter(String query){
        // Keeps entries whose diaryContents contains the query as a substring; for example "rain"
        // matches "heavy rain today".
        mFilterdList = mMasterDiaryList.where().contains("diaryContents", query).findAll();
    }

    /**
     * リストアイテムのクリックを通知するリスナーインターフェイス
     */
    public interface OnItemClickListener {

        /**
         * リストアイテムクリックを通知します。
         *
         * @param adapter アダプタ
         * @param position リストの位置
         * @param data 日記データ
         */
        void onItemClick(DiaryListAdapter adapter, int position, DiaryData data);
    }
}
