package jp.co.velbemex.android.utillib.tag;

/**
 * One row of the tag edit list.
 */
public class TagListData extends TagData {
}
