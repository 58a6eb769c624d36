/*
 * Draws three identical trapezoid outlines across a 650 by 290 design box, each crossed by a stack
 * of horizontal strokes with its own spacing, plus a letter label above each, scaled to fit and
 * centred. The trapezoid is built once in the constructor and stroked three times by translating
 * the painter instead of rebuilding it. Everything in drawContent sits inside one save and restore
 * pair, with an inner pair just for the shifted copies.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class FunnelFigure extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);
    /**
     * A closed outline whose top edge runs from 2 to 188 at y 55 and whose bottom edge runs from
     * 36 to 149 at y 287, in design units.
     */
    private PathBuilder path;

    public FunnelFigure() {
        labelFont.setSize(40f);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(-16777216);

        path = new PathBuilder();
        path.addLine(2f, 55f, 188f, 55f);
        path.addLine(188f, 55f, 149f, 287f);
        path.addLine(149f, 287f, 36f, 287f);
        path.close();
    }

    @Override
    public void drawContent(Painter painter, float param, float width, float height) {
        float in_width = 650f;
        float in_height = 290f;

        float sx = width / in_width;
        float sy = height / in_height;
        float dx = sx;
        // The smaller useful ratio wins. For example, an area of 650 by 580 gives sx 1, and 1·290
        // does not exceed 580, so dx stays 1 and the box is centred vertically.
        if (dx * in_height > height) {
            dx = sy;
        }

        painter.save();

        painter.translate(width / 2f, height / 2f);
        painter.scale(dx, dx);
        painter.translate(-in_width / 2f, -in_height / 2f);

        // text

        painter.drawTextBox("A", 101f, 22f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 323f, 22f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("C", 556f, 22f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        // lines

        painter.drawArc(9f, 106f, 53f, 106f, -16777216, 3f);
        painter.drawArc(11f, 117f, 55f, 117f, -16777216, 3f);
        painter.drawArc(13f, 132f, 57f, 132f, -16777216, 3f);
        painter.drawArc(15f, 146f, 59f, 146f, -16777216, 3f);
        painter.drawArc(18f, 165f, 62f, 165f, -16777216, 3f);
        painter.drawArc(21f, 183f, 65f, 183f, -16777216, 3f);
        painter.drawArc(24f, 208f, 68f, 208f, -16777216, 3f);
        painter.drawArc(28f, 234f, 72f, 234f, -16777216, 3f);
        painter.drawArc(32f, 260f, 76f, 260f, -16777216, 3f);

        // The same construction shifted right by 227 to match the second outline's offset; here
        // the gaps stay at about 21 units.
        painter.drawArc(237f, 106f, 281f, 106f, -16777216, 3f);
        painter.drawArc(239f, 127f, 283f, 127f, -16777216, 3f);
        painter.drawArc(242f, 148f, 286f, 148f, -16777216, 3f);
        painter.drawArc(246f, 169f, 290f, 169f, -16777216, 3f);
        painter.drawArc(249f, 190f, 293f, 190f, -16777216, 3f);
        painter.drawArc(252f, 212f, 296f, 212f, -16777216, 3f);
        painter.drawArc(255f, 233f, 299f, 233f, -16777216, 3f);
        painter.drawArc(258f, 254f, 302f, 254f, -16777216, 3f);

        // Shifted right by 457, the sum of the two translations below; the gaps mostly shrink
        // downward, from 32 to 12 units.
        painter.drawArc(467f, 106f, 511f, 106f, -16777216, 3f);
        painter.drawArc(471f, 138f, 515f, 138f, -16777216, 3f);
        painter.drawArc(475f, 164f, 519f, 164f, -16777216, 3f);
        painter.drawArc(478f, 186f, 522f, 186f, -16777216, 3f);
        painter.drawArc(481f, 204f, 525f, 204f, -16777216, 3f);
        painter.drawArc(484f, 223f, 528f, 223f, -16777216, 3f);
        painter.drawArc(486f, 239f, 530f, 239f, -16777216, 3f);
        painter.drawArc(488f, 251f, 532f, 251f, -16777216, 3f);

        // geometry

        {
            painter.strokePath(path, -16777216, 4f);
        }

        {
            painter.save();
            // The translations add up: the second copy sits at 227 and the third at 227 + 230 =
            // 457. The restore removes both, so nothing drawn afterward inherits them.
            painter.translate(227f, 0f);
            painter.strokePath(path, -16777216, 4f);
            painter.translate(230f, 0f);
            painter.strokePath(path, -16777216, 4f);
            painter.restore();
        }

        painter.restore();
    }

}
