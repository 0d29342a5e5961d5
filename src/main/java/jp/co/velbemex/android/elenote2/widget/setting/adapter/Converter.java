/*
 * Turns an item of type T into the text shown for it.
 */
package jp.co.velbemex.android.elenote2.widget.setting.adapter;

public interface Converter<T> {
    public String toDisplayString(T item);
}
