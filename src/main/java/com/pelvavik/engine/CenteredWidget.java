/*
 * Places a fixed design-size box, one size per orientation, in the middle of its parent. draw
 * translates the painter by the centring offset and clips to the box before Widget draws, and each
 * touch handler subtracts the same offset so the coordinates passed on are relative to the box.
 * Reported width and height are the design size, not the parent's.
 */
package com.pelvavik.engine;

/**
 * Widget that centers its content inside the parent and
 * shifts the touch events accordingly.
 */
public abstract class CenteredWidget extends Widget {

    /**
     * 0 means no background. drawColor fills the whole current clip, so the colour covers the
     * parent's area, not only the content box.
     */
    private int backgroundColor = 0;

    public void setBackgroundColor(int value) {
        backgroundColor = value;
        invalidate();
    }

    private boolean centerVertically = true;
    private boolean centerHorizontally = true;

    /**
     * Design sizes, fixed at construction; the portrait flag of each callback picks the pair.
     */
    private int portraitWidth, portraitHeight, landscapeWidth, landscapeHeight;

    @Override
    public void onTouchUp(boolean portrait, float x, float y) {
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;

        int parentWidth = parent.getWidth(portrait);
        int parentHeight = parent.getHeight(portrait);

        // Example: parent getWidth 1000 with design width 800 gives an offset of 100, so touch x
        // 150 becomes 50. Content larger than the parent gives a negative offset.
        super.onTouchUp(portrait, x - (centerHorizontally ? (parentWidth - width) / 2 : 0), y - (centerVertically ? (parentHeight - height) / 2 : 0));
    }

    @Override
    public void onTouchDown(boolean portrait, float x, float y) {
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;

        int parentWidth = parent.getWidth(portrait);
        int parentHeight = parent.getHeight(portrait);

        // Same offset as in onTouchUp and draw; a change to the centring must be made in all of
        // these methods to keep touches aligned with drawing.
        super.onTouchDown(portrait, x - (centerHorizontally ? (parentWidth - width) / 2 : 0), y - (centerVertically ? (parentHeight - height) / 2 : 0));
    }

    @Override
    public void onTouchMove(boolean portrait, float x, float y) {
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;

        int parentWidth = parent.getWidth(portrait);
        int parentHeight = parent.getHeight(portrait);

        super.onTouchMove(portrait, x - (centerHorizontally ? (parentWidth - width) / 2 : 0), y - (centerVertically ? (parentHeight - height) / 2 : 0));
    }

    @Override
    public void draw(Painter target, boolean portrait) {
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;

        int parentWidth = parent.getWidth(portrait);
        int parentHeight = parent.getHeight(portrait);

        // Offsets are float, so an odd gap gives a half pixel: parent height 601 and design height
        // 400 give y 100.5. A false centring flag pins that axis to 0.
        float x = centerHorizontally ? (parentWidth - width) / 2 : 0;
        float y = centerVertically ? (parentHeight - height) / 2 : 0;

        // drawColor runs before save and translate, so it is neither shifted nor limited to the
        // box.
        if (backgroundColor != 0) {
            target.drawColor(backgroundColor);
        }

        target.save();
        target.translate(x, y);

        // The clip is in translated coordinates, so content cannot draw outside the design box;
        // restore removes both translation and clip.
        target.clipRect(0, 0, (int) width, (int) height);
        super.draw(target, portrait);
        target.restore();
    }

    @Override
    public int getHeight(boolean portrait) {
        return portrait ? portraitHeight : landscapeHeight;
    }

    @Override
    public int getWidth(boolean portrait) {
        return portrait ? portraitWidth : landscapeWidth;
    }

    public CenteredWidget(int portraitWidth, int portraitHeight, int landscapeWidth, int landscapeHeight) {
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
    }
}
