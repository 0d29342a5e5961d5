/*
 * Shared size constants and two prebuilt ViewGroup.LayoutParams.
 */
package jp.co.velbemex.android.handwritelib.util;

import android.view.ViewGroup;

public class LayoutParams {

    // フィールド
    public static final int FP = ViewGroup.LayoutParams.MATCH_PARENT;// 親(のエリア内サイズ)一杯
    public static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;// 中身(のサイズ)一杯

    // 横(W)幅いっぱいにフィットするサイズ(F)・高さは中身の大きさ(C)
    public static final ViewGroup.LayoutParams F_W_PARAMS = new ViewGroup.LayoutParams(FP, WC);

    // 横幅・高さとも親いっぱい
    public static final ViewGroup.LayoutParams F_F_PARAMS = new ViewGroup.LayoutParams(FP, FP);

}
