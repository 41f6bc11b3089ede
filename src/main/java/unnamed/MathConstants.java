/*
 * Holds double-precision tolerances that are derived once, when the class loads, from the spacing
 * of doubles at 1.0.
 */
package unnamed;

import kotlin.jvm.JvmField;

public final class MathConstants {
    @JvmField
    public static final double epsilon;
    @JvmField
    public static final double fourthRootEpsilon;
    public static final MathConstants instance = new MathConstants();
    @JvmField
    public static final double inverseFourthRootEpsilon;
    @JvmField
    public static final double inverseSqrtEpsilon;
    @JvmField
    public static final double ln2 = Math.log(2.0);
    @JvmField
    public static final double sqrtEpsilon;

    static {
        double d = 1;
        // Math.ulp(1.0) is 2^-52, about 2.22e-16, and the later fields follow as 2^-26, 2^-13,
        // 2^26 and 2^13, so inverseFourthRootEpsilon is exactly 8192. Each line uses the value
        // from the line before, so this order must stay.
        epsilon = Math.ulp(d);
        sqrtEpsilon = Math.sqrt(epsilon);
        fourthRootEpsilon = Math.sqrt(sqrtEpsilon);
        Double.isNaN(d);
        inverseSqrtEpsilon = d / sqrtEpsilon;
        Double.isNaN(d);
        inverseFourthRootEpsilon = d / fourthRootEpsilon;
    }
}
