/*
 * Carries the search hit tapped outside edit mode, posted on EventBus by the adapter.
 */
package jp.co.velbemex.android.elenote2.search.memo;

public class SearchMemoClickEvent {

	private SearchMemoDetail searchMemoDetail;
	public SearchMemoClickEvent(SearchMemoDetail itemData) {
		super();
		this.searchMemoDetail = itemData;
	}
	public SearchMemoDetail getSearchMemoDetail() {
		return searchMemoDetail;
	}
}
