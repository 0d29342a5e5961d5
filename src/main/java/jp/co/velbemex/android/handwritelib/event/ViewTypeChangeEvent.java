/*
 * Carries a view type; the list fragment rebuilds its layout, as a list for 0 and a grid
 * otherwise.
 */
package jp.co.velbemex.android.handwritelib.event;

public class ViewTypeChangeEvent {
    private int viewType;
    public int getViewType(){
        return viewType;
    }
    public ViewTypeChangeEvent(int viewType){this.viewType = viewType;}
}
