/*
 * Builds an Android Path from arc, line and quadratic segments for RoundedBorder to clip and
 * stroke. The first segment starts the path with moveTo, and each later segment joins from the
 * current point with lineTo. Consecutive calls therefore form one continuous outline, which close
 * joins back to its start.
 */
package com.pelvavik.engine;

import android.graphics.Path;
import android.graphics.RectF;

public class PathBuilder implements PathHandle {
    Path path;
    /**
     * True until the first segment is added; it decides between moveTo and lineTo for a segment's
     * start point.
     */
    boolean needsMoveTo = true;

    public PathBuilder() {
        path = new Path();
    }

    public void addArc(float x, float y, float width, float height, float startAngle, float arcAngle) {
        float dx = width / 2;
        float dy = height / 2;
        // The start point lies on the ellipse inscribed in the box, with angles shifted by -90 so
        // that 0 points up; e.g. startAngle 270 becomes 180 degrees, giving the leftmost point (x,
        // y + dy).
        float x0 = x + dx + dx * (float)Math.cos(Math.toRadians(startAngle - 90));
        float y0 = y + dy + dy * (float)Math.sin(Math.toRadians(startAngle - 90));
        if (needsMoveTo) {
            path.moveTo(x0, y0);
        } else {
            path.lineTo(x0, y0);
        }
        RectF rect = new RectF(x, y, x + width, y + height);
        // With forceMoveTo false, the arc stays connected to the current point instead of starting
        // a new contour.
        path.arcTo(rect, startAngle - 90, arcAngle, false);
        needsMoveTo = false;
    }

    public void addLine(float x1, float y1, float x2, float y2) {
        if (needsMoveTo) {
            path.moveTo(x1, y1);
        } else {
            path.lineTo(x1, y1);
        }
        path.lineTo(x2, y2);
        needsMoveTo = false;
    }

    public void addQuad(float x1, float y1, float x2, float y2, float x3, float y3) {
        if (needsMoveTo) {
            path.moveTo(x1, y1);
        } else {
            path.lineTo(x1, y1);
        }
        path.quadTo(x2, y2, x3, y3);
        needsMoveTo = false;
    }

    public void close() {
        path.close();
    }

    @Override
    public Path getNative() {
        return path;
    }
}
