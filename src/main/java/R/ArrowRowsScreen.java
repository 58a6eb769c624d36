/*
 * Draws a fixed diagram of five horizontal pointers on the left, labels A and B on the right, and
 * two arrows leading from the right side to those labels. The drawing uses a 521 by 366 design
 * space, which drawContent scales evenly to fit the given area and centres there.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class ArrowRowsScreen extends ChartShapes {

	private TextStyle font;

	public ArrowRowsScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(40f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		// This is the scale that fits the design box. For example, width 1042 and height 500 give
		// 2, but 2 * 366 = 732 exceeds 500, so the height-limited 500 / 366 ≈ 1.37 is used
		// instead.
		float mw = (float)width / 521.0f;
		if (mw * 366 > height)
			mw = height / 366;


		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		// Half of 521 by 366, so the design centre lands on the view centre set by the first
		// translate.
		painter.translate(-260.5f, -183);

		painter.drawTextBox("A", 507, 50, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("B", 507, 307, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		
		drawPointer(painter, 2, 62, 138, 62, 30, 0xff000000);
		drawPointer(painter, 2, 120, 138, 120, 30, 0xff000000);
		drawPointer(painter, 2, 175, 138, 175, 30, 0xff000000);
		drawPointer(painter, 2, 232, 138, 232, 30, 0xff000000);
		drawPointer(painter, 2, 298, 138, 298, 30, 0xff000000);
		
		drawArrow(painter, 493, 145, 470, 45, 489, 102, 0xff000000);
		drawArrow(painter, 493, 202, 470, 308, 489, 247, 0xff000000);
		
		painter.restore();
	}

}
