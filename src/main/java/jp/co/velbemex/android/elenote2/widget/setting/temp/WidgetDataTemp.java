/*
 * Plain id and name holder with public fields and no behavior.
 */
package jp.co.velbemex.android.elenote2.widget.setting.temp;

public class WidgetDataTemp {

    public long id;
    public String name;

}
