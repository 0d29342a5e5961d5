/*
 * Empty event posted on the default EventBus when a check task finishes.
 */
package jp.co.velbemex.android.elenote2.autocheck.task;

public class CheckTaskFinishEvent{

}
