/*
 * Horizontal text placement choices passed to Painter text-drawing methods.
 */
package com.pelvavik.engine;

public enum HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT,
    JUSTIFY
}
