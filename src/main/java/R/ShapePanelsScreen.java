/*
 * Draws three outlined panels labelled A, B and C: two six-sided outlines, each with three drawArc
 * strokes, and a triangle with an extra open two-segment line. The paths are built once in the
 * constructor and reused by drawContent, which scales a 652 by 275 design box to fit and centres
 * it.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class ShapePanelsScreen extends ChartShapes {

	private TextStyle font;

	private PathBuilder firstPath;
	private PathBuilder secondPath;
	private PathBuilder thirdPath;
	private PathBuilder fourthPath;

	public ShapePanelsScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(40f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);

		// Six vertices, with cut corners at the top left and bottom right. The first point of each
		// drawArc call below for this panel, (2, 58), (158, 208) and (212, 1), is one of these
		// vertices.
		firstPath = new PathBuilder();
		firstPath.addLine(2, 208, 2, 58);
		firstPath.addLine(2, 58, 57, 1);
		firstPath.addLine(57, 1, 212, 1);
		firstPath.addLine(212, 1, 212, 152);
		firstPath.addLine(212, 152, 158, 208);
		firstPath.close();

		// Same outline as firstPath, but narrower and shifted right. Its vertices (253, 58), (340,
		// 208) and (396, 1) feed the second group of drawArc calls.
		secondPath = new PathBuilder();
		secondPath.addLine(253, 208, 253, 58);
		secondPath.addLine(253, 58, 311, 1);
		secondPath.addLine(311, 1, 396, 1);
		secondPath.addLine(396, 1, 396, 155);
		secondPath.addLine(396, 155, 340, 208);
		secondPath.close();

		thirdPath = new PathBuilder();
		thirdPath.addLine(408, 208, 509, 20);
		thirdPath.addLine(509, 20, 611, 208);
		thirdPath.close();

		// Left open, with no close call. It runs from the triangle's apex (509, 20) out to (649,
		// 78) and back to the triangle's corner (611, 208).
		fourthPath = new PathBuilder();
		fourthPath.addLine(509, 20, 649, 78);
		fourthPath.addLine(649, 78, 611, 208);
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		float mw = (float)width / 652.0f;
		if (mw * 275 > height)
			mw = height / 275;

		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		// Half of 652 by 275, so the design centre lands on the view centre.
		painter.translate(-326, -137.5f);

		painter.drawTextBox("A", 86, 252, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("B", 291, 252, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("C", 507, 252, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		
		painter.strokePath(firstPath, 0xff000000, 4);
		// All three arcs for this panel share the second pair (158, 58). The second panel repeats
		// the pattern with (340, 58).
		painter.drawArc(2, 58, 158, 58, 0xff000000, 4);
		painter.drawArc(158, 208, 158, 58, 0xff000000, 4);
		painter.drawArc(212, 1, 158, 58, 0xff000000, 4);
		
		painter.strokePath(secondPath, 0xff000000, 4);
		painter.drawArc(253, 58, 340, 58, 0xff000000, 4);
		painter.drawArc(340, 208, 340, 58, 0xff000000, 4);
		painter.drawArc(396, 1, 340, 58, 0xff000000, 4);
		
		painter.strokePath(thirdPath, 0xff000000, 4);
		painter.strokePath(fourthPath, 0xff000000, 4);
		
		painter.restore();
	}

}
