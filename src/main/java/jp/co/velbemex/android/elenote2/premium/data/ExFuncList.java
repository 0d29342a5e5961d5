/*
 * Wrapper for a JSON object whose func_datas key holds an array of ExFuncData, bound through the
 * getter and setter.
 */
package jp.co.velbemex.android.elenote2.premium.data;

import java.util.List;

/**
 * 追加機能データリスト.
 *
 * Json変換用
 *
 */
public class ExFuncList {

    List<ExFuncData> func_datas;

    public List<ExFuncData> getFunc_datas() {
        return func_datas;
    }

    public void setFunc_datas(List<ExFuncData> func_datas) {
        this.func_datas = func_datas;
    }
}
