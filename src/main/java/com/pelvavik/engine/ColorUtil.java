/*
 * Packs 0–255 red, green and blue into one opaque ARGB int.
 */
package com.pelvavik.engine;

public abstract class ColorUtil {
    public static int argb(int r, int g, int b) {
        return (255 << 24) | (r << 16) | (g << 8) | b;
    }
}
