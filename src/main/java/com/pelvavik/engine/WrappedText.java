/*
 * Multi-line text widget that picks the largest font size, in half-point steps down from
 * maxTextSize, at which the wrapped text fits the widget's height. The chosen size stays in paint.
 * Draw refits only when the width or height differs from the cached values, and each setter that
 * changes layout zeroes the cache to force a refit.
 */
package com.pelvavik.engine;

public class WrappedText extends Widget {

    private String text;
    private HorizontalAlignment alignment = HorizontalAlignment.LEFT;

    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private int backgroundColor = 0;

    // shrinks the text size in half steps until the wrapped text fits
    void fitTextSize(boolean portrait, Painter p) {
        // Starts at maxTextSize and stops once below 1 even if still too wide, e.g. from 40 it
        // makes at most 79 measurements.
        float textSize = maxTextSize;
        float maxHeight = computeHeight(portrait);
        int maxWidth = computeWidth(portrait);

        while (true) {
            paint.setSize(textSize);

            // Text wraps at maxWidth, so only the height decides whether a size fits; paint keeps
            // the last size tried when the loop ends.
            float textHeight = (float)p.measureTextHeight(text, paint, maxWidth, true);

            if(textHeight > maxHeight) {
                textSize -= 0.5f;
                if(textSize < 1.0f)
                    break;
            } else
                break;
        }
    }

    private float maxTextSize;

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        cachedWidth = 0;
        cachedHeight = 0;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        cachedWidth = 0;
        cachedHeight = 0;
        invalidate();
    }

    public void setAlignment(HorizontalAlignment alignment) {
        this.alignment = alignment;
        cachedWidth = 0;
        cachedHeight = 0;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setStyle(color);
    }

    @Override
    public void draw(Painter p, boolean portrait) {
        int width = computeWidth(portrait);
        int height = computeHeight(portrait);

        if (cachedWidth != width || cachedHeight != height) {
            cachedWidth = width;
            cachedHeight = height;
            fitTextSize(portrait, p);
        }

        // save and restore keep the translation from affecting later drawing.
        p.save();
        p.translate(0, padding);

        if(backgroundColor != 0)
            p.drawColor(backgroundColor);

        // Uses the cached width, which equals the current width because draw refreshed the cache
        // above.
        p.drawText(text, 0, 0, paint, cachedWidth, alignment, VerticalAlignment.TOP);

        p.restore();
    }

    public WrappedText(String text) {
        this.text = text;
    }
}
