package jp.co.velbemex.android.utillib;

/**
 * タググループの変更イベントクラスです。
 *
 */
public class SearchMemoItemTagGroupChangeEvent {

    /** タググループId */
    private long id = -1;
    /** メモ表示タイプ */
    private int memoType = 0;


    /**
     * <P><B>機能概要：</B><BR>
     * コンストラクタです。<BR>
     *
     * @param id タググループId
     * @param memoType メモの表示タイプ
     */
    public SearchMemoItemTagGroupChangeEvent(long id, int memoType) {
        // The only constructor overwrites both fields, so the -1 and 0 defaults are never seen.
        this.id = id;
        this.memoType = memoType;
    }

    /**
     * タググループIDを取得します。
     *
     */
    public long getId() {
        return id;
    }

    /**
     * メモ表示タイプを取得します。
     *
     */
    public int getMemoType() {
        return memoType;
    }
}
