/*
 * Draws three value-driven dials with labels A, B and X, plus a fixed arrow above the middle dial,
 * inside a 598 by 426 design box that is scaled to fit and centred. The angle terms use v/10,
 * -v/16 and v/6, so the middle dial turns opposite to the outer two, and each dial turns at its
 * own rate.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.ColorUtil;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class GaugeScreen extends ChartShapes {

	private TextStyle font;

	public GaugeScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(40f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		// Negated, so a rising value lowers the angle terms. Value 1 gives v = -4, and the three
		// angle arguments become -1.4, 11.25 and about 1.33.
		float v = -value*4;
		float mw = (float)width / 598.0f;
		if (mw * 426 > height)
			mw = height / 426;

		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		painter.translate(-299, -213);

		drawDonut(painter, 111, 261, 83, 105, 10, -1 + v/10, 9, 19, 25, 0xff000000,
				0xffffffff, 20, 0xff000000);
		drawDonut(painter, 340, 201, 130, 152, 16, 11 - v/16, 5, 10, 13, 0xff000000,
				ColorUtil.argb(204, 204, 204), 10, 0xff000000);
		drawDonut(painter, 530, 258, 44, 66, 6, 2 + v/6, 16, 30, 40, 0xff000000,
				0xffffffff, 25, 0xff000000);
		
		// Shares its centre (111, 261) with the first dial.
		painter.strokeEllipse(111, 261, 30, 30, 0xff000000, 3);
		painter.drawTextBox("A", 111, 130, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("B", 530, 170, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("X", 340, 390, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		
		
		drawArrow(painter, 278, 18, 432, 34, 355, -12, 0xff000000);
		
		painter.restore();
	}

}
