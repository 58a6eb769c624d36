/*
 * Draws a labelled figure: an outlined circle, a right-pointing arrow shape marked 1, a
 * downward-pointing body shape marked 2, and three pointers leading out toward labels A, B and C.
 * The two outlines are built once in the constructor and stroked on every drawContent call.
 * drawContent fits a 454 by 457 design box to the view and centres it.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class LabelledShapesScreen extends ChartShapes {

	private TextStyle font;

	private PathBuilder arrowPath;
	private PathBuilder bodyPath;

	public LabelledShapesScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(40f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);

		// A closed pentagon whose tip at (131, 247) sits on the circle's centre row, y = 247.
		// Label 1 at (59, 253) falls inside it.
		arrowPath = new PathBuilder();
		arrowPath.addLine(2, 218, 94, 218);
		arrowPath.addLine(94, 218, 131, 247);
		arrowPath.addLine(131, 247, 94, 285);
		arrowPath.addLine(94, 285, 2, 285);
		arrowPath.close();

		// A closed pentagon pointing down to (247, 132), almost in line with the circle's centre x
		// of 249. Label 2 at (247, 59) falls inside it.
		bodyPath = new PathBuilder();
		bodyPath.addLine(211, 2, 280, 2);
		bodyPath.addLine(280, 2, 280, 98);
		bodyPath.addLine(280, 98, 247, 132);
		bodyPath.addLine(247, 132, 211, 98);
		bodyPath.close();
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		float mw = (float)width / 454.0f;
		if (mw * 457 > height)
			mw = height / 457;

		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		// Moves the design centre (227, 228.5), which is half of 454 by 457, onto the view centre.
		painter.translate(-227, -228.5f);

		painter.drawTextBox("1", 59, 253, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("2", 247, 59, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("A", 211, 435, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("B", 380, 417, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("C", 431, 282, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.strokeEllipse(249, 247, 91, 91, 0xff000000, 4);
		painter.strokePath(arrowPath, 0xff000000, 4);
		painter.strokePath(bodyPath, 0xff000000, 4);

		// Each pointer starts near the circle and heads outward toward one of the labels A, B and
		// C.
		drawPointer(painter, 250, 364, 250, 446, 30, 0xff000000);
		drawPointer(painter, 368, 250, 446, 250, 30, 0xff000000);
		drawPointer(painter, 335, 335, 392, 387, 30, 0xff000000);
		painter.restore();
	}

}
