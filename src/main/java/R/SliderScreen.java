/*
 * Draws three value-driven dials, A, B and C, in a row at y = 187, plus a fixed arrow, inside a
 * 581 by 339 design box that is fitted and centred. Each dial gets its own saved frame: translate
 * to the dial centre, rotate by a base tilt plus a value term, draw the donut at the origin, then
 * undo the base tilt so the label follows only the value term.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class SliderScreen extends ChartShapes {

	private TextStyle font;

	public SliderScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(38f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		float v = value*5;
		float mw = (float)width / 581.0f;
		if (mw * 339 > height)
			mw = height / 339;


		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		painter.translate(-290.5f, -169.5f);
		
		// Shifts the whole layout 10 design units to the right after centring.
		painter.translate(10, 0);
		
		painter.save();
		painter.translate(81, 187);
		// With value 12, v is 60, so dial A turns to 11 - 5 = 6, B to 14 + 3.75 and C to 18 - 7.5.
		// A and C move against B.
		painter.rotate(11 - v/12);
		drawDonut(painter, 0, 0, 65, 82, 12, 0, 7, 12, 16, 0xff000000,
				0xffffffff, 10, 0xff000000);
		// Removes only the base tilt, so the label at (0, -35) stays rotated by -v/12.
		painter.rotate(-11);
		painter.drawTextBox("A", 0, -35, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.restore();

		painter.save();
		painter.translate(281, 187);
		painter.rotate(14 + v/16);
		drawDonut(painter, 0, 0, 132, 115, 16, 0, 5, 13, 17, 0xff000000,
				0xffcccccc, 15, 0xff000000);
		painter.rotate(-14);
		painter.drawTextBox("B", 0, -75, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.restore();

		painter.save();
		painter.translate(469, 187);
		painter.rotate(18 - v/8);
		drawDonut(painter, 0, 0, 53, 70, 8, 0, 10, 22, 26, 0xff000000,
				0xffffffff, 10, 0xff000000);
		painter.rotate(-18);
		painter.drawTextBox("C", 0, -30, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.restore();
		
		drawArrow(painter, 147, 95, 35, 94, 90, 62, 0xff000000);
		
		painter.restore();
	}

}
