/*
 * Draws an open bent line with a diagonal, two boxes each outlined over a solid fill with inner
 * lines, two pointers and two labels in a 490 by 455 design box, scaled to fit and centred. The
 * constructor builds all three paths once. The drawing order matters: each box is filled after the
 * earlier strokes, so its fill paints over anything already inside its outline. Its inner lines
 * and outline then go on top.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class TwoPathFigure extends ChartShapes {
    private TextStyle labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);
    /**
     * pathOne is left open, three segments from 1,3 to 93,453; pathTwo and pathThree are closed
     * six-vertex outlines.
     */
    private PathBuilder pathOne, pathTwo, pathThree;

    public TwoPathFigure() {
        labelFont.setSize(40f);
        labelFont.setTypeface(FontStyle.Bold);
        labelFont.setStyle(-16777216);

        pathOne = new PathBuilder();
        pathOne.addLine(1f, 3f, 166f, 3f);
        pathOne.addLine(166f, 3f, 166f, 399f);
        pathOne.addLine(166f, 399f, 93f, 453f);

        pathTwo = new PathBuilder();
        pathTwo.addLine(100f, 153f, 100f, 131f);
        pathTwo.addLine(100f, 131f, 154f, 90f);
        pathTwo.addLine(154f, 90f, 455f, 90f);
        pathTwo.addLine(455f, 90f, 455f, 111f);
        pathTwo.addLine(455f, 111f, 394f, 153f);
        pathTwo.close();

        pathThree = new PathBuilder();
        pathThree.addLine(100f, 344f, 100f, 278f);
        pathThree.addLine(100f, 278f, 134f, 249f);
        pathThree.addLine(134f, 249f, 428f, 249f);
        pathThree.addLine(428f, 249f, 428f, 318f);
        pathThree.addLine(428f, 318f, 394f, 344f);
        pathThree.close();
    }

    @Override
    public void drawContent(Painter painter, float param, float width, float height) {
        float in_width = 490f;
        float in_height = 455f;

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

        // text

        painter.drawTextBox("A", 472f, 148f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("B", 472f, 278f, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        // geometry

        painter.drawArc(166f, 3f, 1f, 122f, -16777216, 6f);

        painter.strokePath(pathOne, -16777216, 6f);

        drawPointer(painter, 409f, 333f, 409f, 375f, 15f, -16777216);
        drawPointer(painter, 421f, 135f, 421f, 177f, 15f, -16777216);

        painter.save();
        // The clip confines drawColor to pathTwo's interior, and restore drops the clip so later
        // strokes are not cut to the shape.
        painter.clipPath(pathTwo);
        painter.drawColor(-1);
        painter.restore();

        // Three inner lines meet at 394,131, coming from pathTwo's vertices at 100,131, 455,90 and
        // 394,153.
        painter.drawArc(100f, 131f, 394f, 131f, -16777216, 4f);
        painter.drawArc(455f, 90f, 394f, 131f, -16777216, 4f);
        painter.drawArc(394f, 153f, 394f, 131f, -16777216, 4f);

        painter.strokePath(pathTwo, -16777216, 4f);

        painter.save();
        painter.clipPath(pathThree);
        painter.drawColor(-1);
        painter.restore();

        // The same pattern for pathThree: the lines meet at 394,278, coming from its vertices at
        // 100,278, 428,249 and 394,344.
        painter.drawArc(100f, 278f, 394f, 278f, -16777216, 4f);
        painter.drawArc(428f, 249f, 394f, 278f, -16777216, 4f);
        painter.drawArc(394f, 344f, 394f, 278f, -16777216, 4f);

        painter.strokePath(pathThree, -16777216, 4f);

        painter.restore();
    }
}
