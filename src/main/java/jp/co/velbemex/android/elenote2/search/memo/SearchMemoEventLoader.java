/*
 * Runs one search over text, photo, voice, to-do and handwritten memos on a background thread. It
 * merges the hits into a single list of SearchMemoDetail, each tagged with its kind. The search
 * word and tag IDs are fixed at construction. The last delivered list is cached in result, so
 * restarting the loader re-delivers it without searching again, and a reset drops it.
 */
package jp.co.velbemex.android.elenote2.search.memo;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.VoiceMemo.Entity.VoiceMemo;
import jp.co.velbemex.android.elenote2.VoiceMemo.Util.VoiceSearchUtil;
import jp.co.velbemex.android.elenote2.textmemo.realm.TextMemoRealmData;
import jp.co.velbemex.android.elenote2.textmemo.util.TextMemoUtil;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.handwritelib.util.HandwriteSearch;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoUtil;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;
import jp.co.velbemex.android.todolib.util.ToDoUtil;

public class SearchMemoEventLoader extends AsyncTaskLoader<List<SearchMemoDetail>> {

	Context mContext;


	
	/**
	 * Search inputs are passed unchanged to every search helper. No method here changes them after
	 * construction.
	 */
	String mSearchWord;
	long[] mTagIds;
	
	public SearchMemoEventLoader(Context context,
			String searchWord, long[] tagIds) {
		super(context);
		this.mSearchWord = searchWord;
		this.mTagIds = tagIds;
		this.mContext = context;
	}

	/**
	 * Cache of the last list given to deliverResult. Null means nothing has loaded yet or the
	 * loader was reset, and onStartLoading relies on that to decide whether to search.
	 */
	List<SearchMemoDetail> result;

	// memo types: 0 text, 1 photo, 3 voice, 4 todo, 5 handwrite
	@Override
	public List<SearchMemoDetail> loadInBackground() {

		// Hits are appended by kind in a fixed order: text, photo, voice, to-do, handwrite. Within
		// each kind they follow the helper's order, so the list is grouped by kind rather than
		// sorted across kinds.
		List<SearchMemoDetail> allSearchResult = new ArrayList<>();


		// Each result is used with size() and no null check, so every helper must return a list,
		// possibly empty.
		List<TextMemoRealmData> textMemoList = TextMemoUtil.searchTextMemoByKeyWordAndTag(mContext, mSearchWord, mTagIds);
		if(textMemoList.size() > 0) {
			for (TextMemoRealmData textMemo : textMemoList) {
				SearchMemoDetail tempData = new SearchMemoDetail();
				tempData.setMemoType(0);
				tempData.setTextMemoRealmData(textMemo);
				allSearchResult.add(tempData);
			}
		}

		List<PhotoMemoRealmData> photoMemoList = PhotoMemoUtil.searchPhotoMemoByKeyWordAndTag(mContext, mSearchWord, mTagIds);
		if(photoMemoList.size() > 0) {
			for (PhotoMemoRealmData photoMemo : photoMemoList) {
				SearchMemoDetail tempData = new SearchMemoDetail();
				tempData.setMemoType(1);
				tempData.setPhotoMemoRealmData(photoMemo);
				allSearchResult.add(tempData);
			}
		}
		List<VoiceMemo> voiceMemoList = VoiceSearchUtil.searchVoiceMemoByKeyWordAndTag(mContext, mSearchWord, mTagIds);
		if(voiceMemoList.size() > 0) {
			for (VoiceMemo voiceMemo : voiceMemoList) {
				SearchMemoDetail tempData = new SearchMemoDetail();
				// Voice uses code 3, and no kind here uses 2. The adapter's switches match these
				// same values.
				tempData.setMemoType(3);
				tempData.setVoiceMemoRealmData(voiceMemo);
				allSearchResult.add(tempData);
			}
		}

		List<ToDoRealmData> toDoList = ToDoUtil.searchTodoByKeyWordAndTag(mContext, mSearchWord, mTagIds);
		if(toDoList.size() > 0) {
			for (ToDoRealmData toDo : toDoList) {
				SearchMemoDetail tempData = new SearchMemoDetail();
				tempData.setMemoType(4);
				tempData.setToDoRealmData(toDo);
				allSearchResult.add(tempData);
			}
		}

		List<HandwriteMemoRealmData> handwriteMemoList = HandwriteSearch.searchMemoByKeyWordAndTag(mContext, mSearchWord, mTagIds);
		if(handwriteMemoList.size() > 0) {
			for (HandwriteMemoRealmData memo : handwriteMemoList) {
				SearchMemoDetail tempData = new SearchMemoDetail();
				tempData.setMemoType(5);
				tempData.setHandwriteMemoRealmData(memo);
				allSearchResult.add(tempData);
			}
		}

		// With no hits of any kind this returns an empty list, not null. The cached result is then
		// non-null, so a later start searches again only if content has changed.
		return allSearchResult;
	}
	/*
	 * 既にロードされたデータが取得しなおされたときに、リローダが呼び出されます。
	 * 古いデータは使用されないため貯蓄しておかないと破棄されます。
	 */
	@Override
	public void deliverResult(List<SearchMemoDetail> result)
	{
		// After a reset the list is dropped instead of delivered, so a load that finishes after
		// reset reaches no listener.
		if (isReset()) {
			if (this.result != null) {
				this.result = null;
			}
			return;
		}
		// The list is cached before the started check. A result that finishes while stopped is
		// kept and handed over by the next onStartLoading.
		this.result = result;

		if (isStarted()) {
			super.deliverResult(result);
		}
	}	
	
	/*
	 *画面の向きを変更した時や、Activityがバックグランドにいったん移されて復旧する時などに呼び出される 
	 */
	@Override
	protected void onStartLoading()
	{
		// Re-delivers the cached list right away, for example after a rotation, before deciding
		// whether a fresh search is needed.
		if (result != null) {
			deliverResult(result);
		}
 
		// takeContentChanged returns and clears the pending-change flag. A search runs when that
		// flag was set or nothing is cached, so the first start, with result null, always calls
		// forceLoad.
		if (takeContentChanged() || result == null) {
			forceLoad();
		}
	}	
}
