/*
 * Static wrappers that forward to java.lang.Math, so callers use one set of names for constants,
 * roots, rounding, min/max, powers and trigonometry. Most methods return Math's result unchanged;
 * powInt and acos change the types.
 */
package util;

public class MathUtils {
    public static final double E = java.lang.Math.E;
    public static final double PI = java.lang.Math.PI;

    public static double sqrt(double x){
        return java.lang.Math.sqrt(x);
    }
    public static double floor(double x){
        return java.lang.Math.floor(x);
    }
    public static double abs(double x){
        return java.lang.Math.abs(x);
    }
    /**
     * Maps to Math.ceil, so ceiling(-1.5) gives -1.0.
     */
    public static double ceiling(double x){
        return java.lang.Math.ceil(x);
    }
    public static int max(int a, int b){
        return java.lang.Math.max(a,b);
    }
    public static float max(float a, float b){
        return java.lang.Math.max(a,b);
    }
    public static float min(float a, float b){
        return java.lang.Math.min(a,b);
    }
    public static int min(int a, int b){
        return java.lang.Math.min(a,b);
    }
    public static double pow(double a, double b) {
        return java.lang.Math.pow(a,b);
    }
    /**
     * The cast truncates and saturates: powInt(2, -1) gives 0, and powInt(2, 31) gives
     * Integer.MAX_VALUE because 2147483648.0 exceeds the int range.
     */
    public static int powInt(int a, int b) {
        return (int) java.lang.Math.pow(a,b);
    }
    public static double sin(double a) {
        return java.lang.Math.sin(a);
    }
    public static double cos(double a) {
        return java.lang.Math.cos(a);
    }
    public static double atan2(double a, double b) {
        return java.lang.Math.atan2(a,b);
    }

    /**
     * The float argument widens to double before Math.acos.
     */
    public static double acos(float a) {
        return java.lang.Math.acos(a);
    }
}
