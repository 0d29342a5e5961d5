/*
 * RecyclerView adapter that shows handwritten memos from Realm either as text rows with an update
 * date or as cropped thumbnails, chosen by one view type for the whole list. It keeps two result
 * sets: the full results, which carry the change listener, and mQueryRealmResults, which is what
 * is bound and counted. setSearchKey derives the second from the first by title, and listSort
 * sorts both. A row tap either toggles the memo's checked flag in a Realm transaction (edit mode)
 * or posts an edit event. The row menu posts tag, group, share or title events through EventBus,
 * or deletes the memo directly.
 */
package jp.co.velbemex.android.handwritelib.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.event.CheckItemEvent;
import jp.co.velbemex.android.handwritelib.event.MemoEditEvent;
import jp.co.velbemex.android.handwritelib.event.MemoGroupEditEvent;
import jp.co.velbemex.android.handwritelib.event.MemoShareEvent;
import jp.co.velbemex.android.handwritelib.event.MemoTagEditEvent;
import jp.co.velbemex.android.handwritelib.event.TitleEditEvent;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteQueryUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.EditTextWithDeleteButton;

public class HandWriteListAdapter extends RecyclerView.Adapter<HandWriteListAdapter.ViewHolder>{

	/**
	 * Unfiltered memo results; the change listener added in the constructor is attached to the
	 * object passed in here.
	 */
	RealmResults<HandwriteMemoRealmData> mHandwriteMemoRealmDataRealmResults;
	/**
	 * Results actually displayed; it is the same object as the full results until a search key is
	 * set.
	 */
	RealmResults<HandwriteMemoRealmData> mQueryRealmResults;

	LayoutInflater inflater;
	/**
	 * Changed only through setEditMode, which does not refresh rows, so the caller must notify the
	 * adapter afterwards.
	 */
	boolean mIsEditMode;
	Realm mRealm;


	Context mContext;

	// 0: テキストのみのリスト, 1: サムネイル表示
	int mViewType;

	/**
	 * sort and where().findAll() return new result objects, so the listener registered here stays
	 * on the original results and not on those later made by listSort or setSearchKey.
	 */
	public HandWriteListAdapter(Context context, Realm realm, RealmResults<HandwriteMemoRealmData> handwriteMemoRealmDatas, final int viewType){
		mHandwriteMemoRealmDataRealmResults = handwriteMemoRealmDatas;
		mQueryRealmResults = mHandwriteMemoRealmDataRealmResults;
		inflater = LayoutInflater.from(context);
		mContext = context;
		mRealm = realm;
		mViewType = viewType;

		mHandwriteMemoRealmDataRealmResults.addChangeListener(new RealmChangeListener<RealmResults<HandwriteMemoRealmData>>(){
			@Override
			public void onChange(RealmResults<HandwriteMemoRealmData> element) {
				// データの変更があった場合は通知
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView;
		// viewType comes from getItemViewType, which returns mViewType for every position, so all
		// rows inflate the same layout.
		if (viewType == 0) {
			itemView = inflater.inflate(R.layout.list_item_handwrite, parent, false);
		}else{
			itemView = inflater.inflate(R.layout.list_item_thumb_handwrite, parent, false);
		}

		return new ViewHolder(itemView, viewType);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final HandwriteMemoRealmData data;

		// Position indexes the displayed (possibly filtered) results, not the full set.
		data = mQueryRealmResults.get(position);

		holder.title_textView.setText(data.getTitle());

		if(getItemViewType(position) == 0){
			holder.update_textView.setText(dateToString(data.getUpdateAt()));

			if(TextUtils.isEmpty(data.getLineThumbnailPath())){
				// Resource 0 clears the image, so a recycled row does not keep a previous memo's
				// thumbnail.
				holder.thumbView.setImageResource(0);
			}else{
				File lineThumb = new File(data.getLineThumbnailPath());
				Picasso.with(mContext).load(lineThumb).into(holder.thumbView);
			}
		}else{
			int w = mContext.getResources().getDimensionPixelOffset(R.dimen.list_thumb_width);
			int h = mContext.getResources().getDimensionPixelOffset(R.dimen.list_thumb_height);

			if(TextUtils.isEmpty(data.getBoxThumbnailPath())){
				holder.thumbView.setImageResource(0);
			}else{
				// The stable key includes updateAt, so after a memo is edited Picasso uses a new
				// cache key instead of serving the old thumbnail.
				Picasso.with(mContext).load(new File(data.getBoxThumbnailPath())).transform(new CropSquareTransformation(w, h)).stableKey(String.valueOf(data.hashCode() + ":" + data.getUpdateAt())).into(holder.thumbView);
			}
		}

		// The memo is stored as the view tag so the click handler can read it back from the
		// clicked view.
		holder.mRootView.setTag(data);
		holder.mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(isEditMode()) {
					// The checked flag is persisted in Realm, which also fires the change listener
					// and refreshes the list.
					mRealm.beginTransaction();
					data.setChecked(!data.isChecked());
					mRealm.commitTransaction();

					EventBus.getDefault().post(new CheckItemEvent());
				}else{
					HandwriteMemoRealmData memoRealmData = (HandwriteMemoRealmData)view.getTag();
					EventBus.getDefault().post(new MemoEditEvent(memoRealmData));
				}
			}
		});

		holder.item_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showMenuDialog(data);
			}
		});

		if(mIsEditMode) {
			holder.checkBox.setChecked(data.isChecked());
			holder.checkBox.setVisibility(View.VISIBLE);
			// overView exists only in the thumbnail layout (ViewHolder leaves it null for type 0),
			// so it is touched only when the view type is 1.
			if (getItemViewType(position) == 1) {
				if (data.isChecked()) {
					holder.overView.setVisibility(View.VISIBLE);
				}else{
					holder.overView.setVisibility(View.GONE);
				}
			}
		}
		else {
			holder.checkBox.setVisibility(View.GONE);
			if (getItemViewType(position) == 1) {
				holder.overView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemViewType(int position){
		return mViewType;
	}

	/**
	 * Menu indexes follow the array order: 0 edit, 1 title, 2 delete, 3 tag, 4 group, 5 share.
	 */
	private void showMenuDialog(final HandwriteMemoRealmData data){
		String[] listItems = {
				mContext.getString(R.string.ItemEdit),
				mContext.getString(R.string.ItemEditTitle),
				mContext.getString(R.string.ItemDelete),
				mContext.getString(R.string.ItemEditTag),
				mContext.getString(R.string.ItemChangeGroup),
				mContext.getString(R.string.menu_share)};

		new AlertDialog.Builder(mContext).setItems(listItems, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
					case 0:
						// Edit and delete are ignored unless the preference
						// "upgrade_storage_completed" reads true, with false as the default.
						if (PreferenceHelper.read(mContext, "upgrade_storage_completed", false)) {
							EventBus.getDefault().post(new MemoEditEvent(data));
						}
						break;
					case 1:
						showInputDialog(data);
						break;
					case 2:
						if (PreferenceHelper.read(mContext, "upgrade_storage_completed", false)){
							new AlertDialog.Builder(mContext).setTitle(R.string.title_activity_hand_write_list)
									.setMessage(R.string.deleteMessage)
									.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Deletes by querying the memo's id rather than
											// passing the object itself.
											HandwriteQueryUtil.removeMemo(mContext, mRealm, mRealm.where(HandwriteMemoRealmData.class).equalTo("id", data.getId()));
										}
									}).setNegativeButton(R.string.no, null).show();
						}
						break;
					case 3:
						EventBus.getDefault().post(new MemoTagEditEvent(data.getId()));
						break;
					case 4:
						EventBus.getDefault().post(new MemoGroupEditEvent(data.getId()));
						break;
					case 5:
						EventBus.getDefault().post(new MemoShareEvent(data.getBaseObjectPath()));
						break;
					default:
						break;
				}
			}
		}).show();
	}

	/**
	 * The title is not written here; the new text and memo id are posted as a TitleEditEvent for a
	 * subscriber to apply.
	 */
	private void showInputDialog(final HandwriteMemoRealmData memo){
		final EditTextWithDeleteButton titleEt = new EditTextWithDeleteButton(mContext);
		titleEt.setSingleLine();
		titleEt.setText(memo.getTitle());

		final AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.ItemEditTitle))
				.setView(titleEt)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EventBus.getDefault().post(new TitleEditEvent(memo.getId(), titleEt.getText().toString()));
					}
				}).setNegativeButton(R.string.no, null)
				.create();

		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				// Focus is requested in onShow because the edit field is only attached once the
				// dialog window is shown.
				titleEt.requestEditFocus();
			}
		});
		dialog.show();
	}

	@Override
	public int getItemCount() {
		return mQueryRealmResults.size();
	}

	/**
	 * Only the displayed results are scanned, so checked memos hidden by the current search are
	 * not returned.
	 */
	public Long[] getCheckedIds(){
		List<Long> ids = new ArrayList<>();
		for(int i = 0; i < getItemCount(); i++){
			if(mQueryRealmResults.get(i).isChecked()){
				ids.add(mQueryRealmResults.get(i).getId());
			}
		}
		return ids.toArray(new Long[ids.size()]);
	}

	public boolean isEditMode() {
		return mIsEditMode;
	}

	public void setEditMode(boolean isEditMode){
		mIsEditMode = isEditMode;
	}

	/**
	 * A null or empty key restores the full results; otherwise the filter runs on the full
	 * results, so it keeps any order set by listSort.
	 */
	public void setSearchKey(final String searchKey){
		if(TextUtils.isEmpty(searchKey)){
			mQueryRealmResults = mHandwriteMemoRealmDataRealmResults;
		}else{
			mQueryRealmResults = mHandwriteMemoRealmDataRealmResults.where().contains("title", searchKey).findAll();
		}
		notifyDataSetChanged();
	}

	/**
	 * update_textView is found only for text rows and overView only for thumbnail rows; the other
	 * stays null.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder{

		public TextView title_textView;
		public TextView update_textView;
		public ImageView thumbView;
		public ImageView item_menu;
		public CheckBox checkBox;
		public View mRootView;
		public View overView;

		public ViewHolder(View itemView, int viewType) {
			super(itemView);
			mRootView = itemView;
			thumbView = (ImageView)itemView.findViewById(R.id.image_view);
			title_textView = (TextView)itemView.findViewById(R.id.title_text);
			item_menu = (ImageView)itemView.findViewById(R.id.item_menu);
			checkBox = (CheckBox)itemView.findViewById(R.id.handwrite_list_checkbox);

			if (viewType == 0) {
				update_textView = (TextView) itemView.findViewById(R.id.update_date_text);
			}else{
				overView = itemView.findViewById(R.id.over_view);
			}
		}
	}

	/**
	 * Cuts out a region of full source height whose width is height times w/h, starting at x = 3;
	 * e.g. w=120, h=90 on a 300x200 bitmap gives width 266, covering x 3 to 268.
	 */
	private class CropSquareTransformation implements Transformation {

		float mWidth;
		float mHeight;

		public CropSquareTransformation(int w, int h) {
			mWidth = w;
			mHeight = h;
		}

		@Override
		public Bitmap transform(Bitmap source) {
			float factor = mWidth / mHeight;
			// createBitmap throws IllegalArgumentException if 3 plus the computed width exceeds
			// the source width.
			Bitmap result = Bitmap.createBitmap(source, 3, 0, (int) (source.getHeight() *factor), source.getHeight());

			// createBitmap can return the source itself; Picasso requires the source to be
			// recycled only when a different bitmap is returned.
			if(result != source) {
				source.recycle();
			}
			return result;
		}

		@Override
		public String key() {
			return "square()";
		}
	}

	private String dateToString(long date) {
		// The pattern comes from string resources and a new formatter is built on each call.
		SimpleDateFormat sdf1 = new SimpleDateFormat(mContext.getString(R.string.date_format_1));
		return sdf1.format(new Date(date));
	}

	// 1=タイトル昇順, 2=タイトル降順, 3=作成日時昇順, 4=作成日時降順, 5=更新日時昇順, 6=更新日時降順
	public void listSort(int sortMode){
		switch (sortMode){
			case 1:	// タイトル昇順
				mQueryRealmResults = mQueryRealmResults.sort("title");
				mHandwriteMemoRealmDataRealmResults = mHandwriteMemoRealmDataRealmResults.sort("title");
				break;
			case 2:	// タイトル降順
				mQueryRealmResults = mQueryRealmResults.sort("title", Sort.DESCENDING);
				mHandwriteMemoRealmDataRealmResults = mHandwriteMemoRealmDataRealmResults.sort("title", Sort.DESCENDING);
				break;
			case 3:	// 作成日時昇順
				mQueryRealmResults = mQueryRealmResults.sort("createAt");
				mHandwriteMemoRealmDataRealmResults = mHandwriteMemoRealmDataRealmResults.sort("createAt");
				break;
			case 4:	// 作成日時降順
				mQueryRealmResults = mQueryRealmResults.sort("createAt", Sort.DESCENDING);
				mHandwriteMemoRealmDataRealmResults = mHandwriteMemoRealmDataRealmResults.sort("createAt", Sort.DESCENDING);
				break;
			case 5:	// 更新日時昇順
				mQueryRealmResults = mQueryRealmResults.sort("updateAt");
				mHandwriteMemoRealmDataRealmResults = mHandwriteMemoRealmDataRealmResults.sort("updateAt");
				break;
			case 6:	// 更新日時降順
				mQueryRealmResults = mQueryRealmResults.sort("updateAt", Sort.DESCENDING);
				mHandwriteMemoRealmDataRealmResults = mHandwriteMemoRealmDataRealmResults.sort("updateAt", Sort.DESCENDING);
				break;
			default:
				break;
		}

		notifyDataSetChanged();
	}
}
