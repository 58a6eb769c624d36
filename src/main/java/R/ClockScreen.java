/*
 * Draws two dials that turn with value, a large one labelled A and a smaller one labelled B,
 * inside a 306 by 306 design box that is scaled to fit and centred. Each label is drawn in a frame
 * rotated by the same value term that is added to its dial's angle argument, so the letter turns
 * with its dial.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.ColorUtil;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class ClockScreen extends ChartShapes {

	private TextStyle font;

	public ClockScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(30f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(ColorUtil.argb(85, 85, 85));
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		// The two dials divide v by different amounts (16 and 6), so the small dial turns faster.
		float v = value*4;
		float mw = (float)width / 306.0f;
		if (mw * 306 > height)
			mw = height / 306;

		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		painter.translate(-153, -153);

		drawDonut(painter, 153, 152, 118, 137, 16, 11 + v/16, 5, 10, 13, 0xff000000,
				0xffffffff, 15, 0xff000000);
		
		painter.strokeEllipse(153, 152, 150, 150, 0xff000000, 3);
		painter.save();
		painter.translate(153, 152);
		// With value 4, v is 16, so this rotation is 1, matching the 11 + 1 passed to drawDonut
		// above.
		painter.rotate(v/16);
		painter.drawTextBox("A", -30, 2, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.restore();
		
		drawDonut(painter, 230, 163, 37, 56, 6, 16 + v/6, 10, 24, 34, 0xff000000,
				ColorUtil.argb(204, 204, 204), 8, 0xff000000);
		painter.save();
		painter.translate(230, 163);
		painter.rotate(v/6);
		painter.drawTextBox("B", -20, 0, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.restore();
		
		
		painter.restore();
	}

}
