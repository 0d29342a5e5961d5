/*
 * Converts colors between RGB, XYZ and L*a*b* and measures Euclidean distance in L*a*b*. RGB
 * reaches XYZ through XYZDifference. xyz2lab then divides each axis by the white point and applies
 * func, and lab2xyz and lab2rgb reverse these steps. difference divides by the white-to-black
 * distance so that this pair scores 1.
 */
package jp.co.velbemex.android.elenote2.calendar.util.color;

public class LabDifference implements ColorDifference {

  private static final double slopeInverse296 = 23.36111111111111;
  private static final double offset16116 = 0.13793103448275862;
  private static final double slopeFactor629 = 0.04280618311533888;
  private static final double offset429 = 0.13793103448275862;
  private static final double threshold629 = 0.20689655172413793;
  private static final double thresholdCubed = Math.pow(threshold629, 3.0d);
  /**
   * Uses the same scale as rgb2xyz, so white maps to L* = 100 and a* = b* = 0. It must stay above
   * MAX, which reads it during class load.
   */
  private static double[] whitePoint = XYZDifference.rgb2xyz(DColor.WHITE);
  
  private static final double MAX = labDistance(DColor.WHITE, DColor.BLACK);
  

  public static double[] xyz2lab(double[] xyz) {
    double[] lab = new double[3];
    
    double fx = func(xyz[0] / whitePoint[0]);
    double fy = func(xyz[1] / whitePoint[1]);
    double fz = func(xyz[2] / whitePoint[2]);
    lab[0] = 116.0d * fy - 16.0d;
    lab[1] = 500.0d * (fx - fy);
    lab[2] = 200.0d * (fy - fz);
    
    return lab;
  }
  
  public static double[] lab2xyz(double[] lab) {
    double l = lab[0];
    double a = lab[1];
    double b = lab[2];
        
    double ll = (l + 16.0d) / 116.0d;
    double fx = ll + a / 500.0d;
    double fy = ll;
    double fz = ll - b / 200.0d;
    
    // Each f is cubed above threshold629 or mapped linearly below it, and is then scaled by the
    // white point.
    double x = whitePoint[0] * (fx > threshold629 ? fx * fx * fx : (fx - offset16116) * 3.0d * slopeFactor629);
    double y = whitePoint[1] * (fy > threshold629 ? fy * fy * fy : (fy - offset16116) * 3.0d * slopeFactor629);
    double z = whitePoint[2] * (fz > threshold629 ? fz * fz * fz : (fz - offset16116) * 3.0d * slopeFactor629);
    
    return new double[] { x, y, z };
  }
  
  /**
   * Takes the cube root above thresholdCubed and a straight line below it. A ratio of 1 gives 1.
   */
  public static double func(double x) {
    return (x > thresholdCubed ? Math.pow(x, 1.0d / 3.0d) : (x * 7.787037037037036) + offset16116); 
  }
  
  public static double[] rgb2lab(DColor p) {
    return xyz2lab(XYZDifference.rgb2xyz(p));
  }
  
  public static DColor lab2rgb(double[] lab) {
    return XYZDifference.xyz2rgb(lab2xyz(lab));
  }
  
  public double difference(DColor p, DColor q) {
    return labDistance(p, q) / MAX;
  }
  
  
  private static final double labDistance(DColor p, DColor q) {
    double[] lab1 = rgb2lab(p);
    double[] lab2 = rgb2lab(q);
    
    double l1 = lab1[0];
    double a1 = lab1[1];
    double b1 = lab1[2];
    double l2 = lab2[0];
    double a2 = lab2[1];
    double b2 = lab2[2];
    
    return Math.sqrt((l1 - l2) * (l1 - l2) 
                   + (a1 - a2) * (a1 - a2)
                   + (b1 - b2) * (b1 - b2));
  }
  
}
