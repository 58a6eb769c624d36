/*
 * Draws a rounded button with a caption that shrinks to fit its width, and tracks a pressed state
 * from touches. Touch down and up only toggle pressed2 and do not call Widget's handlers, and
 * clicks are forwarded only while enabled2 is true. The fitted text size is kept in cachedTextSize
 * and worked out again on the next draw after setText or setTextSize reset it to -1.
 */
package com.pelvavik.engine;

import android.graphics.Color;

import common.Action;

public class TextButton extends Widget {
    protected String text;
    protected boolean pressed2 = false;
    protected float textSize = 28;
    protected int textColor = Color.BLACK;
    protected int disabledTextColor = Color.GRAY;

    protected int fillColor = ColorUtil.argb(170, 170, 170);
    protected int pressedFillColor = ColorUtil.argb(119, 119, 119);

    protected int borderColor = Color.BLACK;
    protected int disabledBorderColor = Color.GRAY;
    protected boolean enabled2 = true;

    protected int borderWidth = 2;

    public void setCaption(String newCaption) {
        text = newCaption;
        // Picks the text colour for the current enabled state; both constructors call this first,
        // before any fitting has happened.
        paint.setStyle(enabled2 ? textColor : disabledTextColor);
    }

    public void setTextSize(float size) {
        textSize = size;
        // The paint gets the requested size at once; the next draw shrinks it again if the caption
        // is too wide.
        paint.setSize(size);
        cachedTextSize = -1;
        invalidate();
    }

    public void setText(String value) {
        text = value;
        cachedTextSize = -1;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        paint.setStyle(enabled2 ? color : disabledTextColor);
        invalidate();
    }

    @Override
    public void onTouchUp(boolean portrait, float x, float y) {
        if (enabled2) {
            pressed2 = false;
        }
    }

    @Override
    public void onTouchDown(boolean portrait, float x, float y) {
        if (enabled2) {
            pressed2 = true;
        }
    }

    private float cachedTextSize = -1;

    @Override
    public void draw(Painter target, boolean portrait) {
        float width = computeWidth(portrait);
        if (width == 0) {
            return;
        } else {
            float height = computeHeight(portrait);
            // shrink the text size until the caption fits into 90% of the width
            if (cachedTextSize < 0) {
                // Tries textSize first and steps down by 1 until the caption fits 90% of the
                // width. Example: width 200 allows 180; a caption measuring 190 at 28 and 175 at
                // 27 stops at 27, which stays on the paint for later draws.
                float desiredWidth = 0.9f * width;
                float size = textSize;
                do {
                    cachedTextSize = size;
                    paint.setSize(size);
                    size = cachedTextSize - 1;
                } while (target.measureText(text, paint) > desiredWidth);
            }

            target.fillRoundRect(0, 0, (int) width, (int) height, 10, 10, pressed2 ? pressedFillColor : fillColor);
            // The border is inset by 1 pixel, shrunk by 2 and given radius 9 so it sits inside the
            // fill.
            target.strokeRoundRect(1, 1, (int) (width - 1 - 1), (int) (height - 1 - 1), 9, 9, enabled2 ? borderColor : disabledBorderColor, borderWidth);

            // draw centered caption
            target.drawTextBox(text, width / 2, height / 2, paint, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        }
    }

    @Override
    public void onClick(boolean portrait, float x, float y) {
        if (enabled2) {
            super.onClick(portrait, x, y);
        }
    }

    public TextButton(String caption) {
        setCaption(caption);
    }

    /**
     * layout is indexed [layout][field]: row 0 portrait, row 1 landscape; field 0 is left, 1 top,
     * 2 width and 3 height. Both rows need at least four entries.
     */
    public TextButton(String caption, int[][] layout, Action action) {
        setCaption(caption);

        setLeftSpec(layout[0][0], layout[1][0]);
        setTopSpec(layout[0][1], layout[1][1]);
        setWidthSpec(layout[0][2], layout[1][2]);
        setHeightSpec(layout[0][3], layout[1][3]);

        setCallback(action);
    }
}
