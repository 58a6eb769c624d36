/*
 * Text widget that draws an optional background and border and shrinks its font on each draw so
 * the text fits the width. Setters store a value and call invalidate. Draw works on a temporary
 * size and resets paint to textSize before returning.
 */
package com.pelvavik.engine;

public class TextLabel extends Widget {

    private int textColor = 0;

    private float textSize = 20;

    private String text;

    private int backgroundColor = 0;

    private HorizontalAlignment alignment = HorizontalAlignment.CENTER;

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * A value of 0 turns the border off; any other value draws it.
     */
    private int borderColor = 0;

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    private float borderWidth = 1f;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        paint.setSize(textSize);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setAlignment(HorizontalAlignment alignment) {
        this.alignment = alignment;
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        paint.setStyle(color);
        invalidate();
    }

    @Override
    public void draw(Painter p, boolean portrait) {
        float width = computeWidth(portrait);
        float textSize = this.textSize;
        // Leaves a 4% margin; for example, a 200-wide label allows text up to 192.
        float targetWidth = width * 0.96f;

        paint.setSize(textSize);

        // shrink the text until it fits the label
        if(width > 0) {
            // Lowers the size by one point per pass. When the width is zero or less, the loop is
            // skipped and the stored size is used.
            while (true) {
                float textWidth = p.measureText(text, paint);

                if(textWidth > targetWidth) {
                    textSize--;
                    paint.setSize(textSize);
                } else {
                    break;
                }
            }
        }

        float height = computeHeight(portrait);

        if(backgroundColor != 0)
            p.drawColor(backgroundColor);

        if(borderColor != 0) {
            // Insetting by half the border width keeps the stroke inside the label. For example,
            // width 2 draws from (1,1) with a size of width-2 by height-2.
            p.strokeRect(borderWidth / 2, borderWidth / 2, width - borderWidth, height - borderWidth, borderColor, borderWidth);
        }

        // Padding shifts the vertical centre down; an alignment other than these three draws no
        // text.
        if(alignment == HorizontalAlignment.CENTER)
            p.drawTextBox(text, width / 2, padding + height / 2, paint, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        else if(alignment == HorizontalAlignment.LEFT)
            p.drawTextBox(text, 0, padding + height / 2, paint, HorizontalAlignment.LEFT, VerticalAlignment.CENTER, true);

        else if(alignment == HorizontalAlignment.RIGHT)
            p.drawTextBox(text, width, padding + height / 2, paint, HorizontalAlignment.RIGHT, VerticalAlignment.CENTER, true);

        // Resetting to the stored size makes the shrink apply only to this draw, so a wider label
        // later can use the full size again.
        paint.setSize(this.textSize);
    }

    @Override
    public int getBottom(boolean portrait) {
        int top = getTop(portrait);

        int height = portrait ? measuredWidth == null ? padding : measuredWidth :
                measuredHeight == null ? padding : measuredHeight;

        return top + height;
    }

    @Override
    public int computeHeight(boolean portrait) {
        int height = portrait ? measuredWidth == null ? padding : measuredWidth :
                measuredHeight == null ? padding : measuredHeight;

        return height;
    }

    public TextLabel(String text) {
        this.text = text;
    }
}
