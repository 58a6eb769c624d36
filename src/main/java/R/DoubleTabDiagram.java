/*
 * Builds one shape as three paths in the constructor and strokes it twice per draw, with the
 * second copy shifted 332 units right. Both sit in a 598 by 366 reference box that is fitted to
 * the area and centered. A dot marks each copy, and labels A and B sit above them.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class DoubleTabDiagram extends ChartShapes {


	private TextStyle labelFont;
	/**
	 * The outline is closed, but leftTab and rightTab are open three-segment paths. Their sides at
	 * x 36 and x 82 are not drawn, because they meet the outline's own edges there.
	 */
	private PathBuilder outline;
	private PathBuilder leftTab;
	private PathBuilder rightTab;


	public DoubleTabDiagram() {
		labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);
		labelFont.setSize(30F);
		labelFont.setTypeface(FontStyle.Bold);
		labelFont.setStyle(0xFF000000);

		outline = new PathBuilder();
		outline.addLine(36F, 2F, 263F, 2F);
		outline.addLine(263F, 2F, 263F, 49F);
		outline.addLine(263F, 49F, 82F, 49F);
		outline.addLine(82F, 49F, 82F, 314F);
		outline.addLine(82F, 314F, 36F, 361F);
		outline.close();

		leftTab = new PathBuilder();
		leftTab.addLine(36F, 304F, 2F, 304F);
		leftTab.addLine(2F, 304F, 2F, 248F);
		leftTab.addLine(2F, 248F, 36F, 248F);

		rightTab = new PathBuilder();
		rightTab.addLine(82F, 248F, 263F, 248F);
		rightTab.addLine(263F, 248F, 263F, 304F);
		rightTab.addLine(263F, 304F, 82F, 304F);
	}


	@Override
	public void drawContent(Painter painter, float progress, float area, float availH) {
		float referenceW = 299F*2F;
		float referenceH = 366F;
		// Width is fitted first and height caps it; 598 covers both copies of a 299-wide shape.
		float pivot = area/referenceW;
		if (pivot*referenceH>availH) {
			pivot = availH/referenceH;
		}
		painter.save();
			painter.translate(area/2F, availH/2F);
			painter.scale(pivot, pivot);
			painter.translate(-referenceW/2F, -referenceH/2F);

			painter.strokePath(outline, 0xFF000000, 4F);
			painter.strokePath(leftTab, 0xFF000000, 4F);
			painter.strokePath(rightTab, 0xFF000000, 4F);

			painter.fillEllipse(60F, 276F, 7F, 7F, 0xFF000000);

			// The nested save keeps the 332 shift from reaching the labels drawn after restore.
			painter.save();
				painter.translate(332F, 0F);
				painter.strokePath(outline, 0xFF000000, 4F);
				painter.strokePath(leftTab, 0xFF000000, 4F);
				painter.strokePath(rightTab, 0xFF000000, 4F);
				painter.fillEllipse(60F, 276F, 7F, 7F, 0xFF000000);
			painter.restore();

			painter.drawTextBox("A", 241F, 115F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
			painter.drawTextBox("B", 548F, 115F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.restore();
	}


}
