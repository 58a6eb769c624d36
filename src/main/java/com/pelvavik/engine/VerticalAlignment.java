/*
 * Vertical text placement choices passed to Painter text-drawing methods.
 */
package com.pelvavik.engine;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
}
