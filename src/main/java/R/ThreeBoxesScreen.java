/*
 * Draws three equal outlined boxes, 146 by 185, placed 220 units apart, each with a label A, B or
 * C centred below it. The drawing sits in a 590 by 296 design box that is fitted and centred in
 * the view.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class ThreeBoxesScreen extends ChartShapes {

	private TextStyle font;

	public ThreeBoxesScreen() {
		font = AssetCache.loadTypeface(FontFace.TAHOMA);
		font.setSize(40f);
		font.setTypeface(FontStyle.Bold);
		font.setStyle(0xff000000);
	}

	@Override
	public void drawContent(Painter painter, float value, float width,
			float height) {
		
		// For example, width 590 and height 148 give 1, but 296 > 148, so the scale drops to 0.5.
		float mw = (float)width / 590.0f;
		if (mw * 296 > height)
			mw = height / 296;


		painter.save();
		
		painter.translate(width / 2, height / 2);
		painter.scale(mw, mw);
		painter.translate(-295, -148);

		// The label x values 74, 294 and 514 are each box's left edge plus 72, close to the box
		// centre at left + 73.
		painter.drawTextBox("A", 74, 274, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("B", 294, 274, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.drawTextBox("C", 514, 274, font, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		
		painter.strokeRect(2, 24, 146, 185, 0xff000000, 4);
		painter.strokeRect(222, 24, 146, 185, 0xff000000, 4);
		painter.strokeRect(442, 24, 146, 185, 0xff000000, 4);
		
		painter.restore();
	}

}
