/*
 * Drawing toolkit for diagram overlays: subclasses implement drawContent for an area of a given
 * size, and the static helpers build PathBuilder paths and stroke or fill them through the
 * Painter. The arrow helpers share one arrowhead construction. The ring and arc helpers take
 * angles in degrees, convert them to radians for the sin and cos point math, and add 90 to the
 * start angle they hand to arc calls. No helper saves or restores painter state, so each one draws
 * in the caller's current transform.
 */
package R;

import util.MathUtils;

import com.pelvavik.engine.Painter;
import com.pelvavik.engine.PathBuilder;

public abstract class ChartShapes {
    public abstract void drawContent(Painter painter, float value, float width, float height);

    /**
     * Strokes a quadratic curve from the start to the end, bent by the control point, and adds a
     * head aimed from the control point toward the end, which is the curve's direction at its end.
     */
    public static void drawArrow(Painter painter, float xS, float yS, float xE, float yE, float xC, float yC, int color) {
        // The arguments go in (dx, dy) order to match the later use of sin for the x offset and
        // cos for the y offset; adding π makes the barbs trail back behind the tip.
        double angle = MathUtils.atan2(xC - xE, yC - yE);

        angle += Math.PI;

        PathBuilder arrowStart = new PathBuilder();
        float arrLength = 30;
        double angleDelta = Math.PI / 10;

        // Each barb is a 30-unit line ending at the tip, turned π/10 (18°) to one side; the head
        // and the curve are stroked separately at width 5.
        arrowStart.addLine(xE - (float) MathUtils.sin(angle - angleDelta) * arrLength, yE - (float) MathUtils.cos(angle - angleDelta) * arrLength, xE, yE);
        arrowStart.addLine(xE, yE, xE - (float) MathUtils.sin(angle + angleDelta) * arrLength, yE - arrLength * (float) MathUtils.cos(angle + angleDelta));
        painter.strokePath(arrowStart, color, 5);

        PathBuilder path = new PathBuilder();
        path.addQuad(xS, yS, xC, yC, xE, yE);
        painter.strokePath(path, color, 5);
    }

    /**
     * Same head as drawArrow but with a barb length chosen by the caller, aimed along the straight
     * line from start to end, with the body drawn by painter.drawArc.
     */
    public static void drawPointer(Painter painter, float startX, float startY, float endX, float endY, float arrLength, int color) {
        double ks = (startX - endX);
        double cos = (startY - endY);

        double angle = MathUtils.atan2(ks, cos);

        angle += Math.PI;

        PathBuilder arrowStart = new PathBuilder();
        double angleDelta = Math.PI / 10;

        arrowStart.addLine(endX - (float) MathUtils.sin(angle - angleDelta) * arrLength, endY - (float) MathUtils.cos(angle - angleDelta) * arrLength, endX, endY);
        arrowStart.addLine(endX, endY, endX - (float) MathUtils.sin(angle + angleDelta) * arrLength, endY - (float) MathUtils.cos(angle + angleDelta) * arrLength);
        painter.strokePath(arrowStart, color, 5);

        painter.drawArc(startX, startY, endX, endY, color, 5);
    }

    // Builds a toothed ring: for each of the count segments an arc on the outer radius and an arc on the inner radius.
    public static void drawDonut(Painter painter, float cx, float cy, float innerRadius, float outerRadius, int count, float offset, float startWidth, float outerWidth, float innerWidth, int color, int fillColor, float markerRadius, int markerColor) {
        // Segment angle in radians, e.g. 30° for count 12; a count of 0 or below skips the loop,
        // leaving only the marker visible.
        final float step = 6.2831855f / count;
        final float degToRad = 0.017453292f;

        offset = offset * degToRad;
        float innerLen = step - innerWidth * degToRad;

        startWidth = startWidth * degToRad;
        outerWidth = outerWidth * degToRad;

        PathBuilder shape = new PathBuilder();
        for (int i = 0; i < count; i++) {
            float base = step * i;
            float angle = base + offset;
            float outerGap = (step - outerWidth) / 2;
            double pointAngle = angle + outerGap;

            float midRadius = (outerRadius - innerRadius) / 2 + innerRadius;
            float cX = cx + (float) MathUtils.cos(pointAngle) * midRadius;
            float cY = cy + (float) MathUtils.sin(pointAngle) * midRadius;

            // A zero-length line at the ring's middle radius puts a point before each arc; with a
            // 30° step and outerWidth 15 this point is 7.5° into the segment and the second one is
            // 22.5° in.
            shape.addLine(cX, cY, cX, cY);
            float startGap = (step - startWidth) / 2;
            float outerStart = (angle + startGap) / degToRad;
            // The outer tooth sweeps exactly startWidth degrees, centred in the segment; with step
            // 30 and startWidth 5 it starts 12.5° in.
            shape.addArc(cx - outerRadius, cy - outerRadius, outerRadius * 2, outerRadius * 2, outerStart + 90, (angle + startWidth + startGap) / degToRad - outerStart);

            pointAngle = outerWidth + base + offset + outerGap;
            cX = cx + (float) MathUtils.cos(pointAngle) * midRadius;
            cY = cy + (float) MathUtils.sin(pointAngle) * midRadius;

            shape.addLine(cX, cY, cX, cY);
            float innerGap = (step - innerLen) / 2;
            float halfStep = step / 2;
            // The inner arc is shifted half a step; with step 30 and innerWidth 18, innerLen is
            // 12° and the gap is 9°, so the arc starts 24° in and spans 12°.
            float innerStart = (angle + innerGap + halfStep) / degToRad;
            shape.addArc(cx - innerRadius, cy - innerRadius, innerRadius * 2, innerRadius * 2, innerStart + 90, (angle + innerLen + innerGap + halfStep) / degToRad - innerStart);

        }

        shape.close();

        // A colour of 0 skips the fill, but the outline is always stroked at width 4.
        if (fillColor != 0) painter.fillPath(shape, fillColor);
        painter.strokePath(shape, color, 4);

        // Same rule for the marker: markerColor 0 skips its fill, but its ring is always stroked
        // at width 3.
        if (markerColor != 0) painter.fillEllipse(cx, cy, markerRadius, markerRadius, markerColor);
        painter.strokeEllipse(cx, cy, markerRadius, markerRadius, color, 3);
    }

    public static void drawArcPair(Painter painter, float cx, float cy, float max, float angle1, float angle2, float v1, float v2, int color, float weight) {
        painter.strokeArc(cx - max, cy - max, max * 2, max * 2, angle1 + 90, angle2 - angle1, color, weight);
        if (v1 != 0) {
            // v1 is used both as degrees and as a radius offset; e.g. with max 100 and v1 10, the
            // outer points sit 10° past angle1 at radii 90 and 110, joined through the arc's end
            // at radius 100.
            double angle = (angle1 + v1) * (Math.PI / 180);
            float x = cx + (float) MathUtils.cos(angle) * (max - v1);
            float y = cy + (float) MathUtils.sin(angle) * (max - v1);

            float ax = cx + (float) MathUtils.cos(angle1 * (Math.PI / 180)) * max;
            float ay = cy + (float) MathUtils.sin(angle1 * (Math.PI / 180)) * max;

            float dx = cx + (float) MathUtils.cos(angle) * (max + v1);
            float dy = cy + (float) MathUtils.sin(angle) * (max + v1);

            PathBuilder p = new PathBuilder();
            p.addLine(x, y, ax, ay);
            p.addLine(ax, ay, dx, dy);

            painter.strokePath(p, color, weight);
        }

        if (v2 != 0) {
            // Mirror of the first end: the points are taken v2 degrees back from angle2, so the
            // arms reach back along the arc.
            double angle = (angle2 - v2) * (Math.PI / 180);
            float x = cx + (float) MathUtils.cos(angle) * (max - v2);
            float y = cy + (float) MathUtils.sin(angle) * (max - v2);

            float ax = cx + (float) MathUtils.cos(angle2 * (Math.PI / 180)) * max;
            float ay = cy + (float) MathUtils.sin(angle2 * (Math.PI / 180)) * max;
            float dx = cx + (float) MathUtils.cos(angle) * (max + v2);
            float dy = cy + (float) MathUtils.sin(angle) * (max + v2);

            PathBuilder p = new PathBuilder();
            p.addLine(x, y, ax, ay);
            p.addLine(ax, ay, dx, dy);

            painter.strokePath(p, color, weight);
        }
    }

    /**
     * Strokes a ring of the given radius at width 4 and fills a disc of markerRadius, both in
     * markerColor.
     */
    public static void drawDot(Painter painter, float cx, float cy, float radius, float markerRadius, float shadowRadius, int markerColor, int shadowColor) {
        painter.strokeEllipse(cx, cy, radius, radius, markerColor, 4);
        painter.fillEllipse(cx, cy, markerRadius, markerRadius, markerColor);
    }
}
