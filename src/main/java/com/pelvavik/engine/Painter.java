package com.pelvavik.engine;

import CS.System.Collections.Generic.List;

/**
 * Drawing surface handed to widgets. ScreenView supplies a CanvasRenderer over the view's Canvas.
 */
public interface Painter {
    void rotate(float angle);
    void translate(float x, float y);
    void setColor(int color);
    void drawTextBox(String text, float x, float y, TextStyle style, HorizontalAlignment align, VerticalAlignment valign, boolean underline);
    void drawText(String value, float x, float y, TextStyle style, int align, HorizontalAlignment halign, VerticalAlignment valign);
    void drawImage(ImageResource image, int x, int y, int left, int top);
    /**
     * Each save must be matched by a restore. RoundedBorder and ScrollableList pair them around
     * child drawing.
     */
    void save();
    void restore();
    void drawArc(float x, float y, float width, float height, int angle, float extent);
    void drawArcSegment(float x, float y, float width, float height, int start, float width1);
    void drawShadow(float x, float y, float width, float height, float radius, float delta, int color, float yOffset);
    void drawTiles(int left, int top, int clipX, int clipY, int clipWidth, int clipHeight, int colCount, int rowCount);
    void drawRoundRect(float left, float top, float right, float bottom, int color, int strokeColor);
    void drawImageRect(ImageResource image, float left, float top, float width, float height);
    void drawRect(float x, float y, float width, float height, int color);
    void drawOval(float x, float y, float width, float height, int color);
    void strokePath(PathHandle path, int color, float strokeWidth);
    /**
     * The clip lasts until the matching restore. RoundedBorder passes a PathBuilder here.
     */
    void clipPath(PathHandle path);
    void fillPath(PathHandle path, int color);
    void clipRect(float x, float y, float width, float height);
    void drawLine(int x1, int y1, int x2, int y2, int color);
    void drawLines(List points, int color);
    void drawPixels(int offsetX, int offsetY, int gridWidth, int gridHeight, int cellSize, int color);
    /**
     * ScrollableList calls this with each child's x and y position between save and restore.
     */
    void scale(float x, float y);
    void drawGradient(int x, int y, int width, int height, int color1, int color2, int duration);
    float measureText(String text, TextStyle style);
    float measureTextWidth(String text, TextStyle style, int maxWidth, boolean preferSmaller);
}
