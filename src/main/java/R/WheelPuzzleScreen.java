/*
 * Draws a closed outline made of six arcs, eight value-driven dots, an arc pair, and two pointers
 * leading to labels A and B on the left, inside a 633 by 324 design box that is fitted and
 * centred. All eight dots receive the same -value, so they change together.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class WheelPuzzleScreen extends ChartShapes {

	private TextStyle font;

	private PathBuilder wheelPath;

	public WheelPuzzleScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(40f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);

		// Start angles 0, 71, 109, 180, 251 and 289 each equal the previous start plus its sweep.
		// The sweeps 71 + 38 + 71 + 71 + 38 + 71 total 360, so the six arcs run end to end through
		// a full turn before close.
		wheelPath = new PathBuilder();
		wheelPath.addArc(502, 1, 80, 80, 0, 71);
		wheelPath.addArc(541, 114, 80, 80, 71, 38);
		wheelPath.addArc(502, 241, 80, 80, 109, 71);
		wheelPath.addArc(41, 241, 80, 80, 180, 71);
		wheelPath.addArc(2, 114, 80, 80, 251, 38);
		wheelPath.addArc(41, 1, 80, 80, 289, 71);
		wheelPath.close();
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		float mw = (float)width / 633.0f;
		if (mw * 324 > height)
			mw = height / 324;


		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		// Half of 633 by 324, so the design centre lands on the view centre.
		painter.translate(-316.5f, -162);

		painter.drawTextBox("A", 161, 120, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("B", 163, 182, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("X", 469, 118, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		
		drawPointer(painter, 130, 123, 103, 92, 20, 0xff000000);
		drawPointer(painter, 130, 197, 108, 226, 20, 0xff000000);
		
		// Uses the same first pair, (542, 41), as one of the dots below.
		drawArcPair(painter, 542, 41, 68, 100, 180, 0, 10, 0xff000000, 5);
		
		painter.strokePath(wheelPath, 0xff888888, 5);
		
		// Drawn after the outline, so the dots are painted over it.
		drawDot(painter, 42, 154, 36, 8, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 581, 154, 36, 8, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 81, 41, 36, 8, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 316, 41, 36, 8, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 542, 41, 36, 8, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 542, 281, 36, 8, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 316, 281, 36, 8, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 81, 281, 36, 8, -value, 0xff000000, 0xff00ff00);
		
		painter.restore();
	}

}
