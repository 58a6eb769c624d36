package com.pelvavik.engine;

/**
 * Static wrappers over java.lang.Math with identical results, including NaN and infinity handling.
 */
public class Math {
    public static final double E =2.718281828459045;
    public static final double PI = 3.141592653589793;

    public static double Sqrt(double x){
        return java.lang.Math.sqrt(x);
    }
    public static double Floor(double x){
        return java.lang.Math.floor(x);
    }
    public static double Abs(double x){
        return java.lang.Math.abs(x);
    }
    public static double Ceiling(double x){
        return java.lang.Math.ceil(x);
    }
    public static int Max(int a, int b){
        return java.lang.Math.max(a,b);
    }
    public static float Max(float a, float b){
        return java.lang.Math.max(a,b);
    }
    public static float Min(float a, float b){
        return java.lang.Math.min(a,b);
    }
    public static int Min(int a, int b){
        return java.lang.Math.min(a,b);
    }
    public static double Pow(double a, double b) {
        return java.lang.Math.pow(a,b);
    }
    public static double Sin(double a) {
        return java.lang.Math.sin(a);
    }
    public static double Cos(double a) {
        return java.lang.Math.cos(a);
    }
    /**
     * Float arguments widen to double, so callers holding floats need no cast.
     */
    public static double Atan2(float a, float b) {
        return java.lang.Math.atan2(a,b);
    }

    /**
     * Returns NaN when the argument lies outside -1 to 1.
     */
    public static double Acos(float a) {
        return java.lang.Math.acos(a);
    }
}
