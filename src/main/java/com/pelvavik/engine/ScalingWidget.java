/*
 * Scales a fixed design-size box, one per orientation, uniformly to fit its parent and centres it
 * on both axes. draw applies the scale, then a centring offset in design units, then a clip to the
 * box; the touch and scroll handlers apply the inverse so the coordinates passed on are in design
 * units. getScale and draw compute the same factor.
 */
package com.pelvavik.engine;

public class ScalingWidget extends Widget {
    /**
     * Design sizes in unscaled units; setDesignSize replaces all four, and getWidth and getHeight
     * report them rather than the parent's size.
     */
    protected int portraitWidth, portraitHeight, landscapeWidth, landscapeHeight;

    /**
     * Example: design 800 by 600, parent getHeight 1200 and getWidth 1000. 1200 / 600 gives 2, but
     * 2 * 800 exceeds 1000, so the scale becomes 1000 / 800 = 1.25.
     */
    public float getScale(boolean portrait) {
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;
        int parentWidth = parent.getWidth(portrait);
        float scale = parent.getHeight(portrait) / height;
        if (scale * width > parentWidth) {
            scale = parentWidth / width;
        }
        return scale;
    }

    public void setDesignSize(int portraitWidth, int portraitHeight, int landscapeWidth, int landscapeHeight) {
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;

        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
    }

    @Override
    public void onTouchUp(boolean portrait, float x, float y) {
        float scale = getScale(portrait);
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;
        // Inverse of draw's transform: divide by scale, then subtract the offset. With the
        // getScale example (scale 1.25, parent 1000 by 1200, design 800 by 600) the offsets are 0
        // and 180, so a touch at 500, 600 maps to 400, 300, the design centre.
        super.onTouchUp(portrait, x / scale - (parent.getWidth(portrait) / scale - width) / 2, y / scale - (parent.getHeight(portrait) / scale - height) / 2);
    }

    @Override
    public void onTouchDown(boolean portrait, float x, float y) {
        float scale = getScale(portrait);
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;
        super.onTouchDown(portrait, x / scale - (parent.getWidth(portrait) / scale - width) / 2, y / scale - (parent.getHeight(portrait) / scale - height) / 2);
    }

    @Override
    public void onTouchMove(boolean portrait, float x, float y) {
        float scale = getScale(portrait);
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;
        super.onTouchMove(portrait, x / scale - (parent.getWidth(portrait) / scale - width) / 2, y / scale - (parent.getHeight(portrait) / scale - height) / 2);
    }

    private int backgroundColor = 0;

    @Override
    public void draw(Painter target, boolean portrait) {

        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;

        int parentWidth = parent.getWidth(portrait);
        // Same computation as getScale, repeated inline; both must change together.
        float scale = parent.getHeight(portrait) / height;
        if (scale * width > parentWidth) {
            scale = parentWidth / width;
        }
        // offsets that center the scaled content inside the parent
        float x = (parentWidth / scale - width) / 2;
        float y = (parent.getHeight(portrait) / scale - height) / 2;

        if (backgroundColor != 0) {
            // Drawn before save and scale, so it fills the whole current clip, not just the box.
            target.drawColor(backgroundColor);
        }

        target.save();
        // Scaling before translating makes x and y count in design units, matching the offsets the
        // touch handlers subtract after dividing by scale.
        target.scale(scale, scale);
        target.translate(x, y);

        // The clip is in design units after the transform, so 800 by 600 covers 1000 by 750 screen
        // pixels at scale 1.25.
        target.clipRect(0, 0, (int) width, (int) height);
        super.draw(target, portrait);
        target.restore();
    }

    @Override
    public void onScroll(boolean portrait, float x, float y, float wheelRotation) {
        float scale = getScale(portrait);
        float width = portrait ? portraitWidth : landscapeWidth;
        float height = portrait ? portraitHeight : landscapeHeight;
        // wheelRotation passes through unchanged; only the position is mapped.
        super.onScroll(portrait, x / scale - (parent.getWidth(portrait) / scale - width) / 2, y / scale - (parent.getHeight(portrait) / scale - height) / 2, wheelRotation);
    }

    @Override
    public int getHeight(boolean portrait) {
        return portrait ? portraitHeight : landscapeHeight;
    }

    @Override
    public int getWidth(boolean portrait) {
        return portrait ? portraitWidth : landscapeWidth;
    }

    public ScalingWidget(int portraitWidth, int portraitHeight, int landscapeWidth, int landscapeHeight) {
        setDesignSize(portraitWidth, portraitHeight, landscapeWidth, landscapeHeight);
    }
}
