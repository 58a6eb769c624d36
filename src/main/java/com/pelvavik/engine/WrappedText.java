package com.pelvavik.engine;

public class WrappedText extends Widget {

    private String text;
    private HorizontalAlignment alignment = HorizontalAlignment.LEFT;

    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private int textColor = 0;

    // shrinks the text size in half steps until the wrapped text fits
    void fitTextSize(boolean forWidth, Painter p) {
        // Starts at lineSpacing and stops once below 1 even if still too wide, e.g. from 40 it
        // makes at most 79 measurements.
        float textSize = lineSpacing;
        float maxWidth = computeWidth(forWidth);
        int maxHeight = computeHeight(forWidth);

        while (true) {
            paint.setSize(textSize);

            float textWidth = (float)p.measureTextHeight(text, paint, maxHeight, true);

            if(textWidth > maxWidth) {
                textSize -= 0.5f;
                if(textSize < 1.0f)
                    break;
            } else
                break;
        }
    }

    private float lineSpacing;

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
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
    public void draw(Painter p, boolean forWidth) {
        int width = computeHeight(forWidth);
        int height = computeWidth(forWidth);

        // Fitting reruns only when the size changes; the setters zero the cache to force it.
        if (cachedWidth != width || cachedHeight != height) {
            cachedWidth = width;
            cachedHeight = height;
            fitTextSize(forWidth, p);
        }

        // save and restore keep the translation from affecting later drawing.
        p.save();
        p.translate(0, padding);

        if(textColor != 0)
            p.drawColor(textColor);

        p.drawText(text, 0, 0, paint, cachedWidth, alignment, VerticalAlignment.TOP);

        p.restore();
    }

    public WrappedText(String text) {
        this.text = text;
    }
}
