package com.pelvavik.engine;

/**
 * Lays out children at a fixed design size, scales them uniformly to fit the parent with centring,
 * and maps touch points back into design coordinates.
 */
public class ScalingWidget extends Widget {
    protected int landscapeWidth, landscapeHeight, portraitWidth, portraitHeight;

    /**
     * Example: design 800 by 600, parent getWidth 1200 and getHeight 1000. 1200 / 600 gives 2, but
     * 2 * 800 exceeds 1000, so the scale becomes 1000 / 800 = 1.25.
     */
    public float getScale(boolean landscapeMode) {
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;
        int parentHeight = parent.getHeight(landscapeMode);
        float scale = parent.getWidth(landscapeMode) / height;
        if (scale * width > parentHeight) {
            scale = parentHeight / width;
        }
        return scale;
    }

    public void setDesignSize(int landscapeWidth, int landscapeHeight, int portraitWidth, int portraitHeight) {
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;

        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
    }

    @Override
    public void onTouchUp(boolean landscapeMode, float x, float y) {
        float scale = getScale(landscapeMode);
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;
        // Inverse of the draw transform: divide by the scale, then subtract the centring offset in
        // design units. With scale 1.25 and offset 180, y 300 maps to 60.
        super.onTouchUp(landscapeMode, x / scale - (parent.getHeight(landscapeMode) / scale - width) / 2, y / scale - (parent.getWidth(landscapeMode) / scale - height) / 2);
    }

    @Override
    public void onTouchDown(boolean landscapeMode, float x, float y) {
        float scale = getScale(landscapeMode);
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;
        super.onTouchDown(landscapeMode, x / scale - (parent.getHeight(landscapeMode) / scale - width) / 2, y / scale - (parent.getWidth(landscapeMode) / scale - height) / 2);
    }

    @Override
    public void onTouchMove(boolean landscapeMode, float x, float y) {
        float scale = getScale(landscapeMode);
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;
        super.onTouchMove(landscapeMode, x / scale - (parent.getHeight(landscapeMode) / scale - width) / 2, y / scale - (parent.getWidth(landscapeMode) / scale - height) / 2);
    }

    private int backgroundColor = 0;

    @Override
    public void draw(Painter target, boolean landscapeMode) {

        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;

        int parentHeight = parent.getHeight(landscapeMode);
        // Same computation as getScale. Both must stay in step or touch points drift from what is
        // drawn.
        float scale = parent.getWidth(landscapeMode) / height;
        if (scale * width > parentHeight) {
            scale = parentHeight / width;
        }
        // offsets that center the scaled content inside the parent
        float x = (parentHeight / scale - width) / 2;
        // With the numbers from getScale, x is (800 - 800) / 2 = 0 and y is (960 - 600) / 2 = 180.
        float y = (parent.getWidth(landscapeMode) / scale - height) / 2;

        if (backgroundColor != 0) {
            target.drawColor(backgroundColor);
        }

        // save and restore bracket the transform and clip so they do not leak into whatever is
        // drawn next.
        target.save();
        target.scale(scale, scale);
        target.translate(x, y);

        // Clipping to the design area keeps children out of the surrounding margins.
        target.clipRect(0, 0, (int) width, (int) height);
        super.draw(target, landscapeMode);
        target.restore();
    }

    @Override
    public void onScroll(boolean landscapeMode, float x, float y, float wheelRotation) {
        float scale = getScale(landscapeMode);
        float width = landscapeMode ? landscapeWidth : portraitWidth;
        float height = landscapeMode ? landscapeHeight : portraitHeight;
        super.onScroll(landscapeMode, x / scale - (parent.getHeight(landscapeMode) / scale - width) / 2, y / scale - (parent.getWidth(landscapeMode) / scale - height) / 2, wheelRotation);
    }

    @Override
    public int getWidth(boolean landscapeMode) {
        return landscapeMode ? landscapeHeight : portraitHeight;
    }

    @Override
    public int getHeight(boolean landscapeMode) {
        return landscapeMode ? landscapeWidth : portraitWidth;
    }

    public ScalingWidget(int landscapeWidth, int landscapeHeight, int portraitWidth, int portraitHeight) {
        setDesignSize(landscapeWidth, landscapeHeight, portraitWidth, portraitHeight);
    }
}
