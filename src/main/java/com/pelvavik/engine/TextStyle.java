package com.pelvavik.engine;

/**
 * Text style wrapper; getNative exposes the platform object for text drawing.
 */
public interface TextStyle {
    Object getNative();
    void setSize(float size);
    void setStyle(int style);
    void setTypeface(FontStyle style);
}
