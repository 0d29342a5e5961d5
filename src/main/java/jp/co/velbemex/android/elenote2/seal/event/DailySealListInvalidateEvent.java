package jp.co.velbemex.android.elenote2.seal.event;

/** Asks the open day-stamp lists to redraw. */
public class DailySealListInvalidateEvent {
}
