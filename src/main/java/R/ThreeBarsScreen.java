/*
 * Draws three value-driven drawDot marks, labels A, B and X, and two fixed arrows near the bottom,
 * inside a 621 by 360 design box that is fitted and centred in the view.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class ThreeBarsScreen extends ChartShapes {

	private TextStyle font;

	public ThreeBarsScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(40f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		float mw = (float)width / 621.0f;
		// The width sets the scale unless the height would overflow. For example, width 621 and
		// height 180 give 1, but 360 > 180, so the scale becomes 0.5.
		if (mw * 360 > height)
			mw = height / 360;


		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		painter.translate(-310.5f, -180);
		
		// The outer two dots receive -value and the middle one receives value, so the middle dot
		// moves opposite to its neighbours. Their third arguments, 152, 60 and 87, differ per dot.
		drawDot(painter, 167, 164, 152, 12, -value, 0xff000000, 0xff00ff00);
		drawDot(painter, 381, 167, 60, 12, value, 0xff000000, 0xff00ff00);
		drawDot(painter, 530, 167, 87, 12, -value, 0xff000000, 0xff00ff00);

		painter.drawTextBox("A", 14, 330, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("B", 321, 332, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("X", 535, 287, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		
		drawArrow(painter, 143, 358, 28, 291, 82, 348, 0xff000000);
		drawArrow(painter, 211, 354, 310, 296, 268, 345, 0xff000000);
		
		painter.restore();
	}

}
