/*
 * Common base of the daily and monthly label entries, holding the event that each label draws.
 */
package jp.co.velbemex.android.elenote2.calendar.temp;

/**
 * 各ビュー(月予定ビュー、日予定ビュー)でのラベル描画に必要な情報を持つクラス
 */
public abstract class LabelPosition {
    protected EventInstanceResult mEventInstanceResult;

    public EventInstanceResult getEventInstanceResult() {
        return mEventInstanceResult;
    }
}
