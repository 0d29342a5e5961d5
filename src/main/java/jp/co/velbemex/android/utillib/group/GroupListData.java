package jp.co.velbemex.android.utillib.group;

/**
 * One row of the group edit list.
 */
public class GroupListData extends GroupData {
}
