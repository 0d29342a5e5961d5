/*
 * Holds a color as three double channels in red, green, blue order. They come from an Android
 * packed int, as values in 0–255, or are given directly. The color-difference classes read them
 * through r(), g() and b().
 */
package jp.co.velbemex.android.elenote2.calendar.util.color;

import android.graphics.Color;

public class DColor {
  public static final DColor WHITE = new DColor(0xff000000 | Color.WHITE);
  public static final DColor BLACK = new DColor(0xff000000 | Color.BLACK);

  private final double[] color;

  public static double getRed(int color) { return Color.red(color); }

  public static double getGreen(int color) { return Color.green(color); }

  public static double getBlue(int color) { return Color.blue(color); }

  public DColor(int color) {
    this.color = new double[] { getRed(color), getGreen(color), getBlue(color) };
  }
  
  public DColor(double r, double g, double b) {
    this.color = new double[] { r, g ,b };
  }
  
  public double r() { return color[0]; }
  
  public double g() { return color[1]; }
  
  public double b() { return color[2]; }
  
  /**
   * Returns the backing array itself, so any writes through it change this color.
   */
  public double[] color() { return color; }
}
