/*
 * Draws three toothed rings, three curved arrows and the labels A and B in a fixed 754×338 design
 * space, which is scaled uniformly and centred in the given area. The value passed in turns the
 * rings: the left and right rings rotate one way and the middle ring the other. It can serve as
 * ImagePanel's overlay, which calls drawContent with its stored value.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.ColorUtil;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class BalanceDiagram extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);

    /**
     * Sets up the label font once, at size 40, bold and opaque black, and both labels reuse it.
     */
    public BalanceDiagram() {
        labelFont.setSize(40);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(0xff000000);
    }

    @Override
    public void drawContent(Painter painter, float value, float width, float height) {
        // Scales the value before it becomes a degree offset; e.g. value 3 gives 12, which turns
        // the outer rings back 1° (12/12) and the middle ring forward about 1.33° (12/9).
        value *= 4;

        // The width sets the scale first and the height replaces it if it is tighter; e.g. a
        // 377×100 area gives 0.5, then 169 > 100, so the scale becomes 100/338 ≈ 0.296.
        float scale = width / 754;
        if (scale * 338 > height) scale = height / 338;

        painter.save();
        // Centre, scale, then shift by half the design size (377, 169) so that the design's centre
        // lands on the area's centre.
        painter.translate(width / 2, height / 2);

        painter.scale(scale, scale);
        painter.translate(-377, -169);

        float step = 12;
        drawDonut(painter, 140, 140, 109, 139, 12, 14 - value / step, 5, 15, 18, 0xff000000, 0xffffffff, 18, 0xff000000);
        drawDonut(painter, 358, 140, 77, 107, 9, 21 + value / 9, 10, 20, 30, 0xff000000, ColorUtil.argb(204, 204, 204), 18, 0xff000000);
        drawDonut(painter, 575, 140, 109, 139, 12, -1 - value / step, 5, 15, 18, 0xff000000, 0xffffffff, 18, 0xff000000);

        drawArrow(painter, 75, 314, 221, 307, 145, 340, 0xff000000);
        drawArrow(painter, 545, 335, 460, 302, 505, 330, 0xff000000);
        drawArrow(painter, 614, 333, 712, 281, 665, 325, 0xff000000);

        painter.drawTextBox("A", 430, 310, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 738, 280, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        painter.restore();
    }
}
