/*
 * Draws three ring-and-cross targets across a 759 by 272 design box, each with a letter label
 * beneath it at y 245, scaled uniformly to fit and centred. Each target is two concentric stroked
 * ellipses, a horizontal and a vertical drawArc through the shared centre, and a small filled dot.
 * The targets keep the outer size of 105 while the inner ellipse and the cross shrink from 83 to
 * 68 to 49. The constructor prepares the label font, which every draw reuses.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class CrossFigure extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);

    public CrossFigure() {
        labelFont.setSize(40f);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(-16777216);
    }

    @Override
    public void drawContent(Painter painter, float param, float width, float height) {
        float in_width = 759f;
        float in_height = 272f;

        // Uses the width ratio unless it would push the 272-unit height past the area, then
        // switches to the height ratio, so the whole box stays visible with its proportions kept.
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

        painter.drawTextBox("A", 107f, 245f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 376f, 245f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("C", 652f, 245f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        painter.strokeEllipse(107f, 106f, 105f, 105f, -16777216, 4);
        painter.strokeEllipse(107f, 106f, 83f, 83f, -16777216, 4);
        // The arms span ±83 around the centre, from 24 to 190 and from 23 to 189, matching the
        // inner ellipse's 83. The later targets keep the same match with 68 and 49, so change the
        // arms and the inner ellipse together.
        painter.drawArc(24f, 106f, 190f, 106f, -16777216, 8f);
        painter.drawArc(107f, 23f, 107f, 189f, -16777216, 8f);
        painter.fillEllipse(107f, 106f, 13f, 13f, -16777216);

        painter.strokeEllipse(376f, 106f, 105f, 105f, -16777216, 4);
        painter.strokeEllipse(376f, 106f, 68f, 68f, -16777216, 4);
        painter.drawArc(308f, 106f, 444f, 106f, -16777216, 8f);
        painter.drawArc(376f, 38f, 376f, 174f, -16777216, 8f);
        painter.fillEllipse(376f, 106f, 13f, 13f, -16777216);

        painter.strokeEllipse(652f, 106f, 105f, 105f, -16777216, 4);
        painter.strokeEllipse(652f, 106f, 49f, 49f, -16777216, 4);
        painter.drawArc(603f, 106f, 701f, 106f, -16777216, 8f);
        painter.drawArc(652f, 57f, 652f, 155f, -16777216, 8f);
        painter.fillEllipse(652f, 106f, 13f, 13f, -16777216);

        // Undoes the centring and scaling pushed after save, so later drawing by the caller is not
        // affected.
        painter.restore();
    }

}
