package com.pelvavik.engine;

/**
 * Drawable area that reports its width and height and can be invalidated.
 */
public interface Surface {
    int getWidth();
    int getHeight();
    void invalidate();
}
