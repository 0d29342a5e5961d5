/*
 * Has no fields or methods; an instance carries only its type.
 */
package jp.co.velbemex.android.elenote2.search;

public class SearchItemCheckedEvent {
}
