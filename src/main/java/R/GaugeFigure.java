/*
 * Draws three donut shapes on a shared baseline at y 254 in a 610 by 386 design box, plus two
 * labels and an arrow, scaled to fit and centred. The param value drives two derived values that
 * move in opposite directions. One goes to the four donuts at x 130 and 480, and the other goes to
 * the middle donut at x 305. The donut and arrow geometry come from the ChartShapes helpers, which
 * are called with fixed design coordinates.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.ColorUtil;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class GaugeFigure extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);

    public GaugeFigure() {
        labelFont.setSize(40f);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(-16777216);
    }

    @Override
    public void drawContent(Painter painter, float param, float width, float height) {
        // g is three times param. Below, arca grows by a fifth of g: param 5 gives g 15 and arca
        // 40.
        float g = param * 3f;
        float in_width = 610f;
        float in_height = 386f;

        // Same fit rule as the sibling figures: the width ratio unless it overflows the height,
        // otherwise the height ratio.
        float sx = width / in_width;
        float sy = height / in_height;
        float dx = sx;
        if (dx * in_height > height) {
            dx = sy;
        }

        painter.save();

        painter.translate(width / 2f, height / 2f);
        painter.scale(dx, dx);
        painter.translate(-in_width / 2f, -in_height / 2f);

        int clr = ColorUtil.argb(200, 200, 200);
        float arca = 37f + g / 5f;
        drawDonut(painter, 130f, 254f, 104f, 128f, 13, arca, 15f, 15f, 15f, -16777216, clr, 0f, -16777216);
        drawDonut(painter, 130f, 254f, 40f, 68f, 5, arca, 9f, 30f, 39f, -16777216, ColorUtil.argb(170, 170, 170), 18f, -16777216);

        drawDonut(painter, 480f, 254f, 104f, 128f, 13, arca, 15f, 15f, 15f, -16777216, ColorUtil.argb(200, 200, 200), 0f, -16777216);
        drawDonut(painter, 480f, 254f, 40f, 68f, 5, arca, 9f, 30f, 39f, -16777216, ColorUtil.argb(170, 170, 170), 18f, -16777216);

        // This value shrinks as param grows: for param 5 it is 13 − 15/13 ≈ 11.85, while arca
        // rises.
        float arca2 = 13f - g / 13f;
        drawDonut(painter, 305f, 254f, 104f, 132f, 13, arca2, 10f, 12f, 19f, -16777216, ColorUtil.argb(230, 230, 230), 18f, -16777216);

        painter.drawTextBox("A", 130f, 45f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 480f, 94f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        drawArrow(painter, 2f, 119f, 250f, 111f, 125f, 20f, -16777216);

        painter.restore();
    }
}
