/*
 * Scales a fixed-size layout to fit inside its parent while keeping its aspect ratio, with
 * separate portrait and landscape sizes. The scale first matches the layout height to the parent
 * height. It drops to the width ratio when the scaled width would overflow, and getScale, draw,
 * getWidth and getHeight each repeat that computation. Touch and scroll points are divided by the
 * scale before the base Widget dispatch, so children are positioned and hit-tested in layout
 * units. parent must be set before any of these methods run.
 */
package com.pelvavik.engine;

public class FitWidget extends Widget
{
    /**
     * Layout sizes in unscaled units, set by the constructor and read on every call, so changing
     * them takes effect on the next draw or touch.
     */
    public int portraitWidth = 0;
    public int portraitHeight = 0;
    public int landscapeWidth = 0;
    public int landscapeHeight = 0;

    /**
     * Uses portrait sizes when portrait is true and landscape sizes otherwise. Example: 100x200
     * layout, parent getHeight 400, getWidth 150. That gives 400/200 = 2, but 2*100 = 200 > 150,
     * so the scale becomes 150/100 = 1.5. Float division, so zero layout sizes give Infinity or
     * NaN instead of throwing.
     */
    public float getScale(boolean portrait) {
        float laySrcWidth = portrait ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = portrait ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getWidth(portrait);
        float parentHeight = parent.getHeight(portrait);

        float scale = parentHeight / laySrcHeight;

        if (scale * laySrcWidth > parentSrcWidth) {
            scale = parentSrcWidth / laySrcWidth;
        }

        return scale;
    }

    @Override
    public void onTouchUp(boolean portrait, float x, float y) {
        // Divides by scale to map screen points into layout units before children hit-test. draw
        // passes the same scale to p.scale.
        float scale = getScale(portrait);

        super.onTouchUp(portrait, x / scale, y / scale);
    }

    @Override
    public void onTouchDown(boolean portrait, float x, float y) {
        float scale = getScale(portrait);

        super.onTouchDown(portrait, x / scale, y / scale);
    }

    @Override
    public void onTouchMove(boolean portrait, float x, float y) {
        float scale = getScale(portrait);

        super.onTouchMove(portrait, x / scale, y / scale);
    }

    @Override
    public void draw(Painter p, boolean portrait) {
        float laySrcWidth = portrait ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = portrait ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getWidth(portrait);
        float parentHeight = parent.getHeight(portrait);

        float scale = parentHeight / laySrcHeight;

        if (scale * laySrcWidth > parentSrcWidth) {
            scale = parentSrcWidth / laySrcWidth;
        }

        p.save();
        // Clips to the parent's area in screen units before scaling, so the background fill covers
        // the whole parent, including the strip beside a narrower layout.
        p.clipRect(0, 0, parentSrcWidth, parentHeight);

        if (this.backgroundColor != 0) {
            p.drawColor(this.backgroundColor);
        }

        // Everything after this point, child offsets and clips included, is in layout units.
        p.scale(scale, scale);

        // Unlike Widget.draw, this neither checks its own visibility nor skips children with zero
        // width or height.
        for (Widget child : children.ToArray(Widget.class)) {
            if (child != null && child.isVisible()) {
                p.save();

                int left = child.getLeft(portrait);
                int top = child.getTop(portrait);
                int width = child.computeWidth(portrait);
                int height = child.computeHeight(portrait);

                p.translate(left, top);
                p.clipRect(0, 0, width, height);

                child.draw(p, portrait);

                p.restore();
            }
        }
        p.restore();
    }

    @Override
    public void onScroll(boolean portrait, float x, float y, float dy) {
        // Only the point is scaled; dy is passed on unchanged.
        float scale = getScale(portrait);

        super.onScroll(portrait, x / scale, y / scale, dy);
    }

    @Override
    public int getHeight(boolean portrait) {
        float laySrcWidth = portrait ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = portrait ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getWidth(portrait);
        float parentHeight = parent.getHeight(portrait);

        float scale = parentHeight / laySrcHeight;
        boolean widthStretched = true;

        if (scale * laySrcWidth > parentSrcWidth) {
            scale = parentSrcWidth / laySrcWidth;
            widthStretched = false;
        }

        // Returns the parent's extent in layout units along the axis the layout does not fill.
        // With a 500-wide, 400-high parent and a 100x200 layout, scale 2 fits, so this is 200 and
        // getWidth is 250. With a 150-wide parent the scale is 1.5 and this is 400/1.5, truncated
        // to 266.
        if (widthStretched) {
            return (int) laySrcHeight;
        } else {
            return (int) (parentHeight / scale);
        }
    }

    /**
     * When the first ratio holds, the result is parent.getWidth/scale. Otherwise it is
     * laySrcWidth, 100 in the example.
     */
    @Override
    public int getWidth(boolean portrait) {
        float laySrcWidth = portrait ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = portrait ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getWidth(portrait);
        float parentHeight = parent.getHeight(portrait);

        float scale = parentHeight / laySrcHeight;
        boolean widthStretched = true;

        if (scale * laySrcWidth > parentSrcWidth) {
            scale = parentSrcWidth / laySrcWidth;
            widthStretched = false;
        }

        if (widthStretched) {
            return (int) (parentSrcWidth / scale);
        } else {
            return (int) laySrcWidth;
        }
    }

    private int backgroundColor = 0;

    /**
     * Sizes are stored as given, with no check for zero or negative values.
     */
    public FitWidget(int portraitWidth, int portraitHeight, int landscapeWidth, int landscapeHeight) {
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
    }
}
