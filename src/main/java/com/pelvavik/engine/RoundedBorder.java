/*
 * Widget that paints its children inside a filled outline, with optional rounded corners and a
 * stroked border. draw rebuilds the PathBuilder outline only when size, border width or corner
 * radius changed. It then clips the canvas to the outline, fills it with the fill colour, lets the
 * base Widget draw the children inside the clip, restores, and strokes the border on top. Each
 * setter stores its value and calls invalidate to request a redraw.
 */
package com.pelvavik.engine;

import android.graphics.Color;

public class RoundedBorder extends Widget {
    private PathBuilder path;
    private int fillColor = Color.LTGRAY;
    private float borderWidth = 0;
    private int borderColor = Color.BLACK;
    private int cornerRadius = 0;

    /**
     * These start at -1 so the first draw builds the outline for any non-negative size and
     * settings.
     */
    private float lastWidth = -1;
    private float lastHeight = -1;
    private float lastBorderWidth = -1;
    private int lastCornerRadius = -1;

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    public void draw(Painter g, boolean portrait) {
        float width = computeWidth(portrait);
        float height = computeHeight(portrait);

        // The path depends on size, border width and corner radius only, so other changes reuse
        // the cached path.
        if (width != lastWidth || height != lastHeight || lastBorderWidth != borderWidth || lastCornerRadius != cornerRadius) {
            path = new PathBuilder();

            // Each corner is a 90-degree arc in a cornerRadius-sized square, inset by half the
            // border width so the stroke, centred on the path, stays inside the widget. addArc's
            // lineTo supplies the straight edges between arcs; e.g. width 100, radius 20 and
            // border 4 put the top-right box at x = 100 - 20 - 2 = 78.
            if (cornerRadius > 0) {
                //left + top corner
                path.addArc(
                        borderWidth / 2,
                        borderWidth / 2,
                        cornerRadius,
                        cornerRadius, 270, 90);

                //right + top corner
                path.addArc(
                        width - cornerRadius - borderWidth / 2,
                        borderWidth / 2,
                        cornerRadius,
                        cornerRadius, 0, 90);

                //right + bottom corner
                path.addArc(
                        width - cornerRadius - borderWidth / 2,
                        height - cornerRadius - borderWidth / 2,
                        cornerRadius,
                        cornerRadius, 90, 90);

                //left + bottom corner
                path.addArc(
                        borderWidth / 2,
                        height - cornerRadius - borderWidth / 2,
                        cornerRadius,
                        cornerRadius, 180, 90);
            } else {
                // With square corners only three edges are added, and close draws the fourth back
                // to the start.
                path.addLine(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, borderWidth / 2);
                path.addLine(width - borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
                path.addLine(width - borderWidth / 2, height - borderWidth / 2, borderWidth / 2, height - borderWidth / 2);
            }
            path.close();

            lastWidth = width;
            lastHeight = height;
            lastBorderWidth = borderWidth;
            lastCornerRadius = cornerRadius;
        }

        // restore undoes both the clip and the fill, so the border stroke drawn afterwards is not
        // clipped by the outline.
        g.save();
        g.clipPath(path);
        g.drawColor(fillColor);

        // Children draw after the fill and inside the clip, so they cannot paint past the rounded
        // corners.
        super.draw(g, portrait);

        g.restore();

        // Border width defaults to 0, so only the fill shows until setBorderWidth sets a positive
        // value.
        if (borderWidth > 0) {
            g.strokePath(path, borderColor, borderWidth);
        }
    }
}
