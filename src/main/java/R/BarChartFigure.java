/*
 * Draws a fixed 521 by 317 design of three lettered labels, each above a vertical pointer ending
 * at y 197, 225 and 254, plus a separate pointer at the left, scaled to fit the given area and
 * centred in it. The constructor sets up the label font once, and drawContent keeps all its
 * transforms and drawing between painter.save and painter.restore so the caller's painter state
 * comes back unchanged.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class BarChartFigure extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);

    public BarChartFigure() {
        labelFont.setSize(40f);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(-16777216);
    }

    @Override
    public void drawContent(Painter painter, float param, float width, float height) {
        float in_width = 521f;
        float in_height = 317f;

        // Uniform fit factor: take the width ratio, but fall back to the height ratio when the
        // scaled height would overflow. For example, width 1042 and height 317 give sx 2, and
        // 2·317 = 634 > 317, so dx = sy = 1.
        float sx = width / in_width;
        float sy = height / in_height;
        float dx = sx;
        if (dx * in_height > height) {
            dx = sy;
        }

        painter.save();

        // Centring: move the origin to the area's centre, scale, then shift back by half the
        // design size, so design point 260.5,158.5 lands on the area's centre.
        painter.translate(width / 2f, height / 2f);
        painter.scale(dx, dx);
        painter.translate(-in_width / 2f, -in_height / 2f);

        painter.drawTextBox("A", 119f, 21f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 235f, 21f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("C", 357f, 21f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        drawPointer(painter, 119f, 49f, 119f, 197f, 25f, -16777216);
        drawPointer(painter, 235f, 49f, 235f, 225f, 25f, -16777216);
        drawPointer(painter, 357f, 49f, 357f, 254f, 25f, -16777216);

        drawPointer(painter, 14f, 218f, 14f, 302f, 25f, -16777216);

        painter.restore();
    }

}
