/*
 * Null-aware string helpers: a substring by start and length, an equality check in which two nulls
 * match, and a fallback value for a null string.
 */
package com.pelvavik.engine;

public abstract class StringUtils {
    public static String substringAt(String string, int start, int length) {
        // length counts characters from start; e.g. ("abcdef", 2, 3) gives "cde".
        return string.substring(start, start + length);
    }

    public static boolean equalsNullSafe(Object o1, Object o2) {
        return o1 == null && o2 == null || o1 != null && o1.equals(o2);
    }

    public static String orDefault(String string, String defaultValue) {
        return string == null ? defaultValue : string;
    }
}
