/*
 * Drawing surface through which widgets paint shapes, paths, images and text, with save, restore,
 * translate, scale, rotate and clip calls that manage transform and clip state. ScreenView wraps
 * each frame's Android canvas in a CanvasRenderer as the Painter and hands it to the current
 * screen. RoundedBorder clips to and strokes PathBuilder outlines through it, and ScrollableList
 * translates before each child draws. The shown callers pair save with restore so that transforms
 * and clips stay local to one widget.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.List;

public interface Painter {
    void rotate(float degrees);
    void scale(float sx, float sy);
    void drawColor(int color);
    void drawTextBox(String text, float x, float y, TextStyle style, HorizontalAlignment horizontal, VerticalAlignment vertical, boolean useFontMetrics);
    void drawText(String text, float x, float y, TextStyle style, int width, HorizontalAlignment horizontal, VerticalAlignment vertical);
    void drawImage(ImageResource image, int x, int y, int width, int height);
    /**
     * Pushes transform and clip state; in the shown widgets each save is matched by a restore once
     * the child drawing is done.
     */
    void save();
    void restore();
    void drawArc(float startX, float startY, float endX, float endY, int color, float strokeWidth);
    void strokeRect(float x, float y, float width, float height, int color, float strokeWidth);
    void strokeArc(float x, float y, float width, float height, float startAngle, float sweepAngle, int color, float strokeWidth);
    void strokeRoundRect(int x, int y, int width, int height, int xCorner, int yCorner, int color, int strokeWidth);
    void strokeEllipse(float cx, float cy, float radiusX, float radiusY, int color, int strokeWidth);
    void drawImageRect(ImageResource image, float x, float y, float width, float height);
    void fillEllipse(float cx, float cy, float radiusX, float radiusY, int color);
    void fillRect(float x, float y, float width, float height, int color);
    /**
     * In the shown code the PathHandle passed here is a PathBuilder, whose getNative returns an
     * Android Path.
     */
    void strokePath(PathHandle path, int color, float strokeWidth);
    void clipPath(PathHandle path);
    void fillPath(PathHandle path, int color);
    void clipRect(float x, float y, float width, float height);
    void fillRect(int x, int y, int width, int height, int color);
    void fillPolygon(List points, int color);
    void strokeRect(int x, int y, int width, int height, int color, int strokeWidth);
    void translate(float dx, float dy);
    void fillRoundRect(int x, int y, int width, int height, int xCorner, int yCorner, int color);
    float measureText(String text, TextStyle style);
    float measureTextHeight(String text, TextStyle style, int width, boolean preferSmaller);
}
