/*
 * Scores perceived color distance with the CIEDE2000 formula, with all three weights set to 1.
 * Colors are converted to L*a*b* through LabDifference.rgb2lab. difference divides by the
 * white-to-black distance so that this pair scores 1.
 */
package jp.co.velbemex.android.elenote2.calendar.util.color;

public class CIE2kDifference implements ColorDifference{
  
  private static final double hueWeight = 1.0d;
  private static final double chromaWeight = 1.0d;
  private static final double lightnessWeight = 1.0d;
  
  private static final double pow25To7 = Math.pow(25.0d, 7.0d);
  private static final double radians30 = Math.toRadians(30.0d);
  private static final double radians6 = Math.toRadians(6.0d);
  private static final double radians63 = Math.toRadians(63.0d);
  private static final double radians60 = Math.toRadians(60.0d);
  private static final double radians275 = Math.toRadians(275.0d);
  private static final double radians25 = Math.toRadians(25.0d);

  /**
   * Static fields load in order, and these constants are not compile-time values, so MAX must stay
   * below them or it would read them as zero.
   */
  private static final double MAX = dif(DColor.WHITE, DColor.BLACK);

  public double difference(DColor p, DColor q) {
    return dif(p, q) / MAX;
  }

  
  public static double dif(DColor p, DColor q) {
    double[] lab1 = LabDifference.rgb2lab(p);
    double l1 = lab1[0];
    double a1 = lab1[1];
    double b1 = lab1[2];
    
    double[] lab2 = LabDifference.rgb2lab(q);
    double l2 = lab2[0];
    double a2 = lab2[1];
    double b2 = lab2[2];
    
    return dif(l1, a1, b1, l2, a2, b2);
  }

  public static double dif(
      double l1, double a1, double b1,
      double l2, double a2, double b2
      ) {
    final double deltaLPrime = l2 - l1;
    final double l = (l1 + l2) / 2.0d;
    
    final double c = (Math.hypot(a1, b1) + Math.hypot(a2, b2)) / 2.0d;
    final double cPow7 = Math.pow(c, 7.0d);
    // With c = 0, g is 0.5 and a' = 1.5a. g nears 0 as c grows well past 25.
    final double g = (1.0d - Math.sqrt(cPow7 / (cPow7 + pow25To7))) / 2.0d;
    final double aPrime1 = a1 + a1 * g;
    final double aPrime2 = a2 + a2 * g;
    
    final double cPrime1 = Math.hypot(aPrime1, b1);
    final double cPrime2 = Math.hypot(aPrime2, b2);
    final double cPrimeMean = (cPrime1 + cPrime2) / 2.0d;
    final double cPrimeMeanPow7 = Math.pow(cPrimeMean, 7.0d);
    final double deltaCPrime = cPrime2 - cPrime1;
    
    // Hues come from atan2 and are moved into [0, 2π). A color whose a' and b are both zero gets
    // hue 0.
    double hPrime1 = (b1 == 0.0d && aPrime1 == 0.0d ? 0 : Math.atan2(b1, aPrime1));
    if (hPrime1 < 0) hPrime1 = Math.PI * 2.0d + hPrime1;
    double hPrime2 = (b2 == 0.0d && aPrime2 == 0.0d ? 0 : Math.atan2(b2, aPrime2));
    if (hPrime2 < 0) hPrime2 = Math.PI * 2.0d + hPrime2;
    
    double hPrimeDiff = hPrime2 - hPrime1;
    
    // If either chroma is zero, the hue difference is set to zero. Otherwise a gap above π is
    // wrapped the short way around. Example: 350° and 10° give -340°, which becomes 20°.
    if (cPrime1 * cPrime2 == 0.0d) {
      hPrimeDiff = 0.0d;
    } else {
      if (Math.abs(hPrime1 - hPrime2) > Math.PI) {
        if (hPrime2 <= hPrime1) {
          hPrimeDiff += Math.PI * 2.0d;
        } else {
          hPrimeDiff -= Math.PI * 2.0d;
        }
      }
    }

    double deltaHPrime = 2.0d *
        Math.sqrt(cPrime1 * cPrime2) * Math.sin(hPrimeDiff / 2.0d);
 
    double hPrime = 0;

    // The mean hue stays 0 when either chroma is zero, matching the difference above.
    if (cPrime1 * cPrime2 != 0.0d) {
      hPrime = Math.abs(hPrime1 - hPrime2);
      if (hPrime > Math.PI) {
        hPrime = hPrime1 + hPrime2 + (Math.PI * 2);
      } else {
        hPrime = hPrime1 + hPrime2;
      }

      hPrime /= 2.0d;
    }
    
    final double t = 1.0d - (0.17d * Math.cos(hPrime - radians30))
        + (0.24d * Math.cos(hPrime * 2.0d))
        + (0.32d * Math.cos(((hPrime * 3.0d) + radians6)))
        - (0.20d * Math.cos(((hPrime * 4.0d) - radians63)));
    
    final double rotationAngle =
        radians60 * Math.exp(-Math.pow(((hPrime - radians275) / radians25), 2.0d));
    
    final double rC = 2.0d * Math.sqrt(cPrimeMeanPow7 / (cPrimeMeanPow7 + pow25To7));
    final double lPower2 = Math.pow(l - 50.0d, 2.0d);
    final double sL = 1.0d + ((0.015d * lPower2) / Math.sqrt(20.0d + lPower2));
    final double sC = 1.0d + 0.045d * cPrimeMean;
    final double sH = 1.0d + 0.015d * cPrimeMean * t;
    final double rT = -Math.sin(rotationAngle) * rC;
    
    // rT is never positive because rotationAngle lies in (0, 60°] and rC is at least 0, so the
    // last term lowers the distance when the chroma and hue differences share a sign.
    return Math.sqrt(
        Math.pow(deltaLPrime / (lightnessWeight * sL), 2.0d) +
        Math.pow(deltaCPrime / (chromaWeight * sC), 2.0d) +
        Math.pow(deltaHPrime / (hueWeight * sH), 2.0d) +
        rT * (deltaCPrime / (chromaWeight * sC)) * (deltaHPrime / (hueWeight * sH))
        );
  }
}
