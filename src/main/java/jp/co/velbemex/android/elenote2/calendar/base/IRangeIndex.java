package jp.co.velbemex.android.elenote2.calendar.base;

/**
 * 日付とカレンダーViewのカレンダーIndexの変換を行う
 */
public interface IRangeIndex{

    /**
     * カレンダーのトータルページ数を取得
     * @return トータルページ数
     */
    int getCount();

    /**
     * 日付からカレンダーのIndex位置を取得
     * @param day 対象日
     * @return カレンダー位置
     */
    int indexOf(CalendarDay day);

    /**
     * カレンダーのIndex位置から日付を取得
     * @param position カレンダーのページ位置
     * @return 対象日
     */
    CalendarDay getItem(int position);
}
