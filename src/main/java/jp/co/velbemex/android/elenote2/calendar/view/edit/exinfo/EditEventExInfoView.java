package jp.co.velbemex.android.elenote2.calendar.view.edit.exinfo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceUtil;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiEventRealmObject;
import jp.co.velbemex.android.elenote2.calendartools.multievent.realm.MultiRelationExInfoRealmObject;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoRealmHelper;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.TodoRealmHelper;
import jp.co.velbemex.android.utillib.contact.ContactData;
import jp.co.velbemex.android.utillib.contact.ContactHelper;
import jp.co.velbemex.android.utillib.exinfo.ExInfoHelper;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

/**
 * 拡張メモ（手書きメモやToDoなど）を表示する部品
 *
 */
public class EditEventExInfoView extends FrameLayout {

	RecyclerView mRecyclerView;
	/**
	 * Owns the displayed item list; isEmptyAdapter treats an item count of 1 as still empty.
	 */
	protected ExinfoRecyclerAdapter mExinfoRecyclerAdapter;

	public EditEventExInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_edit_event_exinfo, this, true);

		// The same add listener is also handed to the adapter in createAdapter, so both entry
		// points open the same selection screen.
		findViewById(R.id.btn_add_exinfo).setOnClickListener(onAddButtonOnclickListener);

		// リサイクラービュー
		mRecyclerView = (RecyclerView)findViewById(R.id.rv_exinfo);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRecyclerView.setHasFixedSize(true);

		// アダプター
		mExinfoRecyclerAdapter = createAdapter();
		mRecyclerView.setAdapter(mExinfoRecyclerAdapter);
	}

	protected ExinfoRecyclerAdapter createAdapter() {
		ExinfoRecyclerAdapter adapter = new ExinfoRecyclerAdapter(getContext(), onAddButtonOnclickListener, onRemoveExButtonClickListener, true);
		return adapter;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the add button is toggled; super.setEnabled is not called, so the frame's own
		// enabled state is left as it was.
		findViewById(R.id.btn_add_exinfo).setEnabled(enabled);
	}

	View.OnClickListener onRemoveExButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Relies on the remove button's tag holding the ExInfoDetail it belongs to; any other
			// tag type makes this cast throw.
			final ExInfoDetail exInfoData = (ExInfoDetail)view.getTag();

	    	// The item is removed only on the yes button; the no button has a null listener and
	    	// just closes the dialog.
	    	SimpleDialogUtil.createSimpleDialog(
	    			getContext(),
	    			getContext().getString(R.string.message_delete_exinfo),
	    			getContext().getString(R.string.yes),
	    			getContext().getString(R.string.no),
	    			new DialogInterface.OnClickListener() {
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    			mExinfoRecyclerAdapter.removeItem(exInfoData);
	    		}
	    	}
	    	, null
	    	).show();
		}
	};

	View.OnClickListener onAddButtonOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The cast requires this view's Context to be an Activity. The selection returns under
			// request code 1, and addIntentResult reads memoType and memoIds from that result
			// Intent.
			Intent intent = new Intent(getContext(), ExInfoTypeSelectActivity_.class);
			((Activity)getContext()).startActivityForResult(intent, 1);
		}
	};

	public void addIntentResult(Intent intent) {

		if( intent == null ) {
			return;
		}

		// A missing memoType extra yields -1, which setExData matches to no record type.
		int memoType = intent.getIntExtra("memoType", -1);
		// Type 6 (contacts) carries String ids, and every other type carries long ids. Both are
		// stored as Strings, so long 42 becomes "42".
		if( memoType == 6 ) {
			// 連絡先
			String[] expInfos = intent.getStringArrayExtra("memoIds");
			for(int i=0; i<expInfos.length; i++) {
				addItem(memoType, String.valueOf(expInfos[i]));
			}

		} else {
			long[] expInfos = intent.getLongArrayExtra("memoIds");
			for(int i=0; i<expInfos.length; i++) {
				addItem(memoType, String.valueOf(expInfos[i]));
			}
		}
	}

	/**
	 * 新しく選択された拡張情報を画面に反映する
	 * @param memoType
	 * @param expId
	 */
	public void addItem(int memoType, String expId) {
		final ExInfoDetail exInfo = new ExInfoDetail();
		exInfo.mExInfoData.memoId = expId;
		exInfo.mExInfoData.memoType = memoType;

		// The record is looked up before the adapter receives the item, so the item is added with
		// its record already filled.
		setExData(exInfo);

		mExinfoRecyclerAdapter.addItem(exInfo);
		// With isEmptyAdapter's threshold, the list is shown and the placeholder hidden once
		// getItemCount reaches 2.
		if( !isEmptyAdapter() ) {
			mRecyclerView.setVisibility(View.VISIBLE);
			findViewById(R.id.ll_area_empty_exinfo).setVisibility(View.GONE);
		}
	}

	public boolean isEmptyAdapter() {
		if (mExinfoRecyclerAdapter.getItemCount() <= 1) {
			return true;
		} else {
			return false;
		}
	}

	private void setExData(ExInfoDetail exInfo) {
		if (exInfo.mExInfoData.memoType == 5) {
			// 手書きメモ
			exInfo.mHandwriteMemoRealmData = HandwriteMemoRealmHelper.findDataById(getContext(), Long.parseLong(exInfo.mExInfoData.memoId));
		} else if (exInfo.mExInfoData.memoType == 3) {
			// ボイスメモ
			exInfo.mVoiceMemo = VoiceUtil.findDataById(getContext(), Long.parseLong(exInfo.mExInfoData.memoId));
		} else if (exInfo.mExInfoData.memoType == 0) {
			// テキストメモ
			exInfo.mTextMemoRealmData = TextMemoRealmHelper.findDataById(getContext(), Long.parseLong(exInfo.mExInfoData.memoId));
		} else if (exInfo.mExInfoData.memoType == 1) {
			// フォトメモ
			exInfo.mPhotoMemoRealmData = PhotoMemoRealmHelper.findDataById(getContext(), Long.parseLong(exInfo.mExInfoData.memoId));
		} else if (exInfo.mExInfoData.memoType == 4) {
			// ToDo
			exInfo.mToDoRealmData = TodoRealmHelper.findDataById(getContext(), Long.parseLong(exInfo.mExInfoData.memoId));
		} else if (exInfo.mExInfoData.memoType == 6) {
			// 連絡先
			exInfo.mContactData = ContactHelper.findDataById(getContext(), exInfo.mExInfoData.memoId);
		}
	}

	/**
	 * 指定イベントの拡張情報を読み込んで表示する
	 * @param eventId
	 */
	public void loadExInfoData( long eventId ) {
		// The list is reset to its empty state before loading, so a reload does not stack items;
		// addItem shows the list again once items exist.
		mExinfoRecyclerAdapter.clearItems();
		mRecyclerView.setVisibility(View.GONE);
		findViewById(R.id.ll_area_empty_exinfo).setVisibility(View.VISIBLE);

		List<ExInfoHelper.ExInfoData> exInfoDatas = ExInfoHelper.loadExInfoDatas(getContext(), eventId);
		for (int i = 0; i < exInfoDatas.size(); i++) {
			addItem(exInfoDatas.get(i).memoType, exInfoDatas.get(i).memoId);
		}
	}

	/**
	 * マルチイベントの拡張情報を読み込んで表示する
	 * @param multiEventRealmObject
	 */
	public void loadMultiExInfoData( MultiEventRealmObject multiEventRealmObject) {
		// Unlike loadExInfoData, this does not clear first, so the multi-event's items are
		// appended to whatever is already shown.
		RealmList<MultiRelationExInfoRealmObject> multiRelationExInfoRealmObjects =
				multiEventRealmObject.getMultiRelationExInfoRealmObjects();
		for (int i = 0; i < multiRelationExInfoRealmObjects.size(); i++) {

			addItem(multiRelationExInfoRealmObjects.get(i).getMemoType(),
					multiRelationExInfoRealmObjects.get(i).getMemoId());
		}
	}

	/**
	 * 画面表示上のデータを返す（タイプ未設定のものは除く）
	 * @return
	 */
	public List<ExInfoHelper.ExInfoData> getExInfoDataList() {
		List<ExInfoDetail> data = mExinfoRecyclerAdapter.getExInfoDatas();
		List<ExInfoHelper.ExInfoData> ret = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			// Entries whose memoType is -1 (type not set) are left out of the returned list.
			if (data.get(i).mExInfoData.memoType != -1) {
				ret.add(data.get(i).mExInfoData);
			}
		}
		return ret;
	}

	@Override
	public String toString() {
		List<ExInfoDetail> data = mExinfoRecyclerAdapter.getExInfoDatas();
		// Builds "type:id," for each entry, with a trailing comma; for example, "0:12,6:abc,". An
		// empty list gives "".
		String ret = "";
		for (int i = 0; i < data.size(); i++) {
			ret += data.get(i).mExInfoData.memoType + ":" + data.get(i).mExInfoData.memoId + ",";
		}
		return ret;
	}

	/**
	 * 拡張情報をイベントに紐付けて保存する
	 */
	public void saveExInfoData(long eventId){
		List<ExInfoDetail> data = mExinfoRecyclerAdapter.getExInfoDatas();
		List<ExInfoHelper.ExInfoData> exInfoDatas = new ArrayList<>();
		// Unlike getExInfoDataList, no -1 filter is applied; every adapter entry is passed to
		// saveExinfoDatas.
		for (int i = 0; i < data.size(); i++) {
			exInfoDatas.add(data.get(i).mExInfoData);
		}
		ExInfoHelper.saveExinfoDatas(getContext(), eventId, exInfoDatas);
	}

	/**
	 * 拡張情報をマルチイベントに追加する
	 */
	public void saveMultiExInfoData(Realm realm,MultiEventRealmObject multiEventRealmObject){
		List<ExInfoDetail> data = mExinfoRecyclerAdapter.getExInfoDatas();
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).mExInfoData.memoType != -1) {
				MultiRelationExInfoRealmObject multiRelationExInfoRealmObject =
						realm.createObject(MultiRelationExInfoRealmObject.class);
				multiRelationExInfoRealmObject.setMemoId(data.get(i).mExInfoData.memoId);
				multiRelationExInfoRealmObject.setMemoType(data.get(i).mExInfoData.memoType);

				multiEventRealmObject.getMultiRelationExInfoRealmObjects().add(multiRelationExInfoRealmObject);
			}
		}
	}

	/**
	 * 各拡張情報のデータを再取得して表示を更新する
	 */
	@Override
	public void invalidate() {
		// invalidate can run before the constructor assigns the adapter, for example during
		// inflation, hence the null check.
		if (mExinfoRecyclerAdapter != null) {
			List<ExInfoDetail> data = mExinfoRecyclerAdapter.getExInfoDatas();
			for (int i = 0; i < data.size(); i++) {
				// Each record is re-fetched into its existing ExInfoDetail before a single
				// full-list redraw.
				setExData(data.get(i));
			}
			mExinfoRecyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * mExInfoData is the part that gets saved. setExData fills at most one record field, the one
	 * matching memoType, and the others stay null.
	 */
	public static class ExInfoDetail {
		ExInfoHelper.ExInfoData mExInfoData = new ExInfoHelper.ExInfoData();
		ToDoRealmData mToDoRealmData = null;
		TextMemoRealmData mTextMemoRealmData = null;
		PhotoMemoRealmData mPhotoMemoRealmData = null;
		VoiceMemo mVoiceMemo = null;
		HandwriteMemoRealmData mHandwriteMemoRealmData = null;
		ContactData mContactData = null;
	}
}
