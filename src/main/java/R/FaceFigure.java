/*
 * Draws two equal stroked circles side by side in a 523 by 247 design box, with a letter label
 * under each, scaled to fit and centred. Each circle holds six thin highlight strokes and a
 * smaller inner circle. The two differ in where these sit: the left inner circle is 31 units below
 * its centre and the right one 37 above. drawContent sets the transform once after save and
 * removes it with restore.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class FaceFigure extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);

    public FaceFigure() {
        labelFont.setSize(40f);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(-16777216);
    }

    @Override
    public void drawContent(Painter painter, float param, float width, float height) {
        float in_width = 523f;
        float in_height = 247f;

        // Uniform fit: an area of 1046 by 247 gives sx 2, and 2·247 = 494 exceeds 247, so the
        // height ratio of 1 is used instead.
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

        // glass

        painter.strokeEllipse(92f, 94f, 90f, 90f, -16777216, 4);
        painter.strokeEllipse(428f, 94f, 90f, 90f, -16777216, 4);

        // highlights

        painter.drawArc(61f, 118f, 84f, 96f, -16777216, 2f);
        painter.drawArc(62f, 130f, 97f, 95f, -16777216, 2f);
        painter.drawArc(65f, 140f, 107f, 99f, -16777216, 2f);
        painter.drawArc(71f, 148f, 114f, 105f, -16777216, 2f);
        painter.drawArc(79f, 152f, 119f, 113f, -16777216, 2f);
        painter.drawArc(89f, 155f, 121f, 123f, -16777216, 2f);

        painter.drawArc(397f, 50f, 420f, 28f, -16777216, 2f);
        painter.drawArc(398f, 62f, 433f, 27f, -16777216, 2f);
        painter.drawArc(401f, 72f, 443f, 31f, -16777216, 2f);
        painter.drawArc(407f, 80f, 450f, 37f, -16777216, 2f);
        painter.drawArc(415f, 84f, 455f, 45f, -16777216, 2f);
        painter.drawArc(425f, 87f, 457f, 55f, -16777216, 2f);

        // pupils

        painter.strokeEllipse(92f, 125f, 30f, 30f, -16777216, 4);
        painter.strokeEllipse(428f, 57f, 30f, 30f, -16777216, 4);

        // text

        painter.drawTextBox("A", 92f, 219f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 428f, 219f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        painter.restore();
    }
}
