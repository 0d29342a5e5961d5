/*
 * Maps RGB channel values linearly to XYZ with a fixed 3×3 matrix, keeps its inverse for the way
 * back, and measures Euclidean distance in XYZ. The static block builds the inverse first and then
 * sets MAX, the white-to-black distance, which difference divides by. LabDifference builds on
 * rgb2xyz and xyz2rgb.
 */
package jp.co.velbemex.android.elenote2.calendar.util.color;

public class XYZDifference implements ColorDifference {
  
  private static final double[][] rgbToXyzMatrix = new double[][] {
      new double[] { 0.4124f, 0.3576f, 0.1805f },
      new double[] { 0.2126f, 0.7152f, 0.0722f },
      new double[] { 0.0193f, 0.1192f, 0.9505f }
  };

  private static final double[][] xyzToRgbMatrix;
  
  static {
    // Rows are named bottom-up, so row 0 is a3, b3, c3. m is the determinant, and each entry below
    // is a cofactor divided by m, which gives the inverse.
    double a3 = rgbToXyzMatrix[0][0];
    double b3 = rgbToXyzMatrix[0][1];
    double c3 = rgbToXyzMatrix[0][2];
    double a2 = rgbToXyzMatrix[1][0];
    double b2 = rgbToXyzMatrix[1][1];
    double c2 = rgbToXyzMatrix[1][2];
    double a1 = rgbToXyzMatrix[2][0];
    double b1 = rgbToXyzMatrix[2][1];
    double c1 = rgbToXyzMatrix[2][2];
    double m = a3 * b2 * c1 + a2 * b1 * c3 + a1 * b3 * c2
      - a3 * b1 * c2 - a1 * b2 * c3 - a2 * b3 * c1;

    xyzToRgbMatrix = new double[][] {
      new double[] { (b2 * c1 - b1 * c2) / m, (b1 * c3 - b3 * c1) / m, (b3 * c2 - b2 * c3) / m },
      new double[] { (a1 * c2 - a2 * c1) / m, (a3 * c1 - a1 * c3) / m, (a2 * c3 - a3 * c2) / m },
      new double[] { (a2 * b1 - a1 * b2) / m, (a1 * b3 - a3 * b1) / m, (a3 * b2 - a2 * b3) / m }
    };
    
    MAX = xyzDistance(DColor.WHITE, DColor.BLACK);
  }
  
  private static final double MAX;
  
  /**
   * Channels are used exactly as given, so 0–255 inputs give XYZ on that same scale.
   */
  public static double getX(double r, double g, double b) {
    return rgbToXyzMatrix[0][0] * r + rgbToXyzMatrix[0][1] * g + rgbToXyzMatrix[0][2] * b;
  }
  
  public static double getY(double r, double g, double b) {
    return rgbToXyzMatrix[1][0] * r + rgbToXyzMatrix[1][1] * g + rgbToXyzMatrix[1][2] * b;
  }
  
  public static double getZ(double r, double g, double b) {
    return rgbToXyzMatrix[2][0] * r + rgbToXyzMatrix[2][1] * g + rgbToXyzMatrix[2][2] * b;
  }
  
  
  public static double getR(double[] xyz) {
    return xyzToRgbMatrix[0][0] * xyz[0] + xyzToRgbMatrix[0][1] * xyz[1] + xyzToRgbMatrix[0][2] * xyz[2];
  }
  
  public static double getG(double[] xyz) {
    return xyzToRgbMatrix[1][0] * xyz[0] + xyzToRgbMatrix[1][1] * xyz[1] + xyzToRgbMatrix[1][2] * xyz[2];
  }
  
  public static double getB(double[] xyz) {
    return xyzToRgbMatrix[2][0] * xyz[0] + xyzToRgbMatrix[2][1] * xyz[1] + xyzToRgbMatrix[2][2] * xyz[2];
  }

  
  public static double[] rgb2xyz(DColor p) {
    return new double[] { getX(p.r(), p.g(), p.b()),
                          getY(p.r(), p.g(), p.b()),
                          getZ(p.r(), p.g(), p.b()) };
  }
  
  /**
   * The results are neither clamped nor rounded, so they can fall outside 0–255.
   */
  public static DColor xyz2rgb(double[] xyz) {
    return new DColor(getR(xyz), getG(xyz), getB(xyz));
  }
    
  public double difference(DColor p, DColor q) {
    return xyzDistance(p, q) / MAX;
  }

  
  private static final double xyzDistance(DColor p, DColor q) {
    double[] xyz1 = rgb2xyz(p);
    double[] xyz2 = rgb2xyz(q);
    
    double x1 = xyz1[0];
    double y1 = xyz1[1];
    double z1 = xyz1[2];
    
    double x2 = xyz2[0];
    double y2 = xyz2[1];
    double z2 = xyz2[2];
    
    return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2));
  }
  
}
