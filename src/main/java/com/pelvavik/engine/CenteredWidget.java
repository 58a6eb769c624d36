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

    private int landscapeWidth, landscapeHeight, portraitWidth, portraitHeight;

    @Override
    public void onTouchUp(boolean landscapeMode, float x, float y) {
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;

        int h = parent.getHeight(landscapeMode);
        int w = parent.getWidth(landscapeMode);

        // Example: parent getHeight 1000 with design width 800 gives an offset of 100, so touch x
        // 150 becomes 50. Content larger than the parent gives a negative offset.
        super.onTouchUp(landscapeMode, x - (centerHorizontally ? (h - width) / 2 : 0), y - (centerVertically ? (w - height) / 2 : 0));
    }

    @Override
    public void onTouchDown(boolean landscapeMode, float x, float y) {
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;

        int h = parent.getHeight(landscapeMode);
        int w = parent.getWidth(landscapeMode);

        super.onTouchDown(landscapeMode, x - (centerHorizontally ? (h - width) / 2 : 0), y - (centerVertically ? (w - height) / 2 : 0));
    }

    @Override
    public void onTouchMove(boolean landscapeMode, float x, float y) {
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;

        int h = parent.getHeight(landscapeMode);
        int w = parent.getWidth(landscapeMode);

        super.onTouchMove(landscapeMode, x - (centerHorizontally ? (h - width) / 2 : 0), y - (centerVertically ? (w - height) / 2 : 0));
    }

    @Override
    public void draw(Painter target, boolean landscapeMode) {
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;

        int h = parent.getHeight(landscapeMode);
        int w = parent.getWidth(landscapeMode);

        // These must match the offsets in the touch handlers, or touches land beside what is
        // drawn.
        float x = centerHorizontally ? (h - width) / 2 : 0;
        float y = centerVertically ? (w - height) / 2 : 0;

        if (backgroundColor != 0) {
            target.drawColor(backgroundColor);
        }

        // save and restore keep the offset and clip from leaking into later drawing.
        target.save();
        target.translate(x, y);

        // Children are clipped to the content box.
        target.clipRect(0, 0, (int) width, (int) height);
        super.draw(target, landscapeMode);
        target.restore();
    }

    @Override
    public int getWidth(boolean landscapeMode) {
        return landscapeMode ? landscapeHeight : portraitHeight;
    }

    @Override
    public int getHeight(boolean landscapeMode) {
        return landscapeMode ? landscapeWidth : portraitWidth;
    }

    /**
     * No scaling is applied; content is drawn at its design size.
     */
    public CenteredWidget(int landscapeWidth, int landscapeHeight, int portraitWidth, int portraitHeight) {
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
    }
}
