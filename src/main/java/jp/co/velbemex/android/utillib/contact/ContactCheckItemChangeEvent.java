/*
 * Event type that declares no fields or methods, so its instances carry no data.
 */
package jp.co.velbemex.android.utillib.contact;

public class ContactCheckItemChangeEvent {

}
