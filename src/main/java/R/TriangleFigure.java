/*
 * Draws one box-like outline in a 692 by 303 design box, made of a six-sided closed path and three
 * strokes meeting at 395,94, with three letter labels along y 280, scaled to fit and centred. The
 * path is built once in the constructor and only stroked in drawContent, between one save and
 * restore pair.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class TriangleFigure extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);
    /**
     * A closed outline through 244,250, 244,94, 299,52, 452,52, 452,210 and 395,250; close joins
     * the last point back to the first.
     */
    private PathBuilder path;

    public TriangleFigure() {
        labelFont.setSize(40f);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(-16777216);

        path = new PathBuilder();
        path.addLine(244f, 250f, 244f, 94f);
        path.addLine(244f, 94f, 299f, 52f);
        path.addLine(299f, 52f, 452f, 52f);
        path.addLine(452f, 52f, 452f, 210f);
        path.addLine(452f, 210f, 395f, 250f);
        path.close();
    }

    @Override
    public void drawContent(Painter painter, float param, float width, float height) {
        float in_width = 692f;
        float in_height = 303f;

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

        // geometry

        painter.strokePath(path, -16777216, 4f);

        // All three strokes start at 395,94. One runs down to 395,250 and one runs left to 244,94,
        // both vertices of the path, and one runs up to the vertex 452,52, so the inner lines meet
        // the outline exactly. Move them together with the path.
        painter.drawArc(395f, 94f, 395f, 250f, -16777216, 4f);
        painter.drawArc(395f, 94f, 244f, 94f, -16777216, 4f);
        painter.drawArc(395f, 94f, 452f, 52f, -16777216, 4f);

        // text

        painter.drawTextBox("A", 78f, 280f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 325f, 280f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("C", 604f, 280f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        painter.restore();
    }
}
