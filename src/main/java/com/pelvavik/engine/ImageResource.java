/*
 * Platform image handle with a pixel size, drawn through Painter image methods.
 */
package com.pelvavik.engine;

public interface ImageResource {
    Object getNative();
    int getWidth();
    int getHeight();
}
