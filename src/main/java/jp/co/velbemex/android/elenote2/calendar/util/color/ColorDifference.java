/*
 * A contract for color distances; implementations scale white against black to 1.
 */
package jp.co.velbemex.android.elenote2.calendar.util.color;

public interface ColorDifference {
  public double difference(DColor p, DColor q);
}
