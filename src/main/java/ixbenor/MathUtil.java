package ixbenor;

/** Class MathUtil <br>
 * Small math helpers. <br>
 */
public final class MathUtil {

    /** Limit value to the range min:max. */
    public static double clamp(double value, double min, double max) {
        // If min exceeds max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }


} // end class MathUtil
