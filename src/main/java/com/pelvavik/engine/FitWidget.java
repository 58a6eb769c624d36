package com.pelvavik.engine;

public class FitWidget extends Widget
{
    public int portraitWidth = 0;
    public int portraitHeight = 0;
    public int landscapeWidth = 0;
    public int landscapeHeight = 0;

    /**
     * Uses portrait sizes when isLandscape is true and landscape sizes otherwise. Example: 100x200
     * layout, parent getWidth 400, getHeight 150. That gives 400/200 = 2, but 2*100 = 200 > 150,
     * so the scale becomes 150/100 = 1.5. Float division, so zero layout sizes give Infinity or
     * NaN instead of throwing.
     */
    public float getScale(boolean isLandscape) {
        float laySrcWidth = isLandscape ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = isLandscape ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getHeight(isLandscape);
        float dpWidthStretched = parent.getWidth(isLandscape);

        float scale = dpWidthStretched / laySrcHeight;

        if (scale * laySrcWidth > parentSrcWidth) {
            scale = parentSrcWidth / laySrcWidth;
        }

        return scale;
    }

    @Override
    public void onTouchUp(boolean isLandscape, float x, float y) {
        // Divides by scale to map screen points into layout units before children hit-test. draw
        // passes the same scale to p.scale.
        float scale = getScale(isLandscape);

        super.onTouchUp(isLandscape, x / scale, y / scale);
    }

    @Override
    public void onTouchDown(boolean isLandscape, float x, float y) {
        float scale = getScale(isLandscape);

        super.onTouchDown(isLandscape, x / scale, y / scale);
    }

    @Override
    public void onTouchMove(boolean isLandscape, float x, float y) {
        float scale = getScale(isLandscape);

        super.onTouchMove(isLandscape, x / scale, y / scale);
    }

    /**
     * Repeats getScale's arithmetic; keep both in step.
     */
    @Override
    public void draw(Painter p, boolean isLandscape) {
        float laySrcWidth = isLandscape ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = isLandscape ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getHeight(isLandscape);
        float dpWidthStretched = parent.getWidth(isLandscape);

        float scale = dpWidthStretched / laySrcHeight;

        if (scale * laySrcWidth > parentSrcWidth) {
            scale = parentSrcWidth / laySrcWidth;
        }

        p.save();
        p.clipRect(0, 0, parentSrcWidth, dpWidthStretched);

        if (this.rotation != 0) {
            p.drawColor(this.rotation);
        }

        p.scale(scale, scale);

        for (Widget child : (Widget[]) children.ToArray(Widget.class)) {
            if (child != null && child.isVisible()) {
                p.save();

                int left = child.getLeft(isLandscape);
                int top = child.getTop(isLandscape);
                int width = child.computeHeight(isLandscape);
                int height = child.computeWidth(isLandscape);

                p.translate(left, top);
                p.clipRect(0, 0, width, height);

                child.draw(p, isLandscape);

                p.restore();
            }
        }
        p.restore();
    }

    @Override
    public void onScroll(boolean isLandscape, float x, float y, float dy) {
        float scale = getScale(isLandscape);

        super.onScroll(isLandscape, x / scale, y / scale, dy);
    }

    /**
     * Reports layout units. In the example above, the second branch gives 400/1.5 = 266. When the
     * first ratio holds, the result is laySrcHeight.
     */
    @Override
    public int getWidth(boolean isLandscape) {
        float laySrcWidth = isLandscape ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = isLandscape ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getHeight(isLandscape);
        float dpWidthStretched = parent.getWidth(isLandscape);

        float scale = dpWidthStretched / laySrcHeight;
        boolean widthStretched = true;

        if (scale * laySrcWidth > parentSrcWidth) {
            scale = parentSrcWidth / laySrcWidth;
            widthStretched = false;
        }

        if (widthStretched) {
            return (int) laySrcHeight;
        } else {
            return (int) (dpWidthStretched / scale);
        }
    }

    /**
     * When the first ratio holds, the result is parent.getHeight/scale. Otherwise it is
     * laySrcWidth, 100 in the example.
     */
    @Override
    public int getHeight(boolean isLandscape) {
        float laySrcWidth = isLandscape ? this.portraitWidth : this.landscapeWidth;
        float laySrcHeight = isLandscape ? this.portraitHeight : this.landscapeHeight;
        int parentSrcWidth = parent.getHeight(isLandscape);
        float dpWidthStretched = parent.getWidth(isLandscape);

        float scale = dpWidthStretched / laySrcHeight;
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

    private int rotation = 0;

    public FitWidget(int portraitWidth, int portraitHeight, int landscapeWidth, int landscapeHeight) {
        this.portraitWidth = portraitWidth;
        this.portraitHeight = portraitHeight;
        this.landscapeWidth = landscapeWidth;
        this.landscapeHeight = landscapeHeight;
    }
}
