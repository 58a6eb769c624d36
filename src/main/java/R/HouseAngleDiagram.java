/*
 * Draws two line figures side by side in a 795 by 408 reference box that is fitted to the area and
 * centered. The right figure is a six-sided outline with three edges meeting at the inner corner
 * (632, 146). The left figure is a closed eight-sided outline with an open inner rectangle whose
 * top corners are joined to the outline. Thin gray guide lines and "a" labels run along edges, and
 * A and B name the figures.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

public class HouseAngleDiagram extends ChartShapes {


	private TextStyle labelFont;
	private PathBuilder outline;
	private PathBuilder leftPanel;
	private PathBuilder innerStroke;


	public HouseAngleDiagram() {
		labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);
		labelFont.setSize(40F);
		labelFont.setTypeface(FontStyle.Bold);
		labelFont.setStyle(0xFF000000);

		outline = new PathBuilder();
		outline.addLine(436F, 350F, 436F, 146F);
		outline.addLine(436F, 146F, 534F, 61F);
		outline.addLine(534F, 61F, 730F, 61F);
		outline.addLine(730F, 61F, 730F, 253F);
		outline.addLine(730F, 253F, 632F, 350F);
		outline.close();

		leftPanel = new PathBuilder();
		leftPanel.addLine(86F, 301F, 86F, 103F);
		leftPanel.addLine(86F, 103F, 150F, 58F);
		leftPanel.addLine(150F, 58F, 250F, 58F);
		leftPanel.addLine(250F, 58F, 311F, 103F);
		leftPanel.addLine(311F, 103F, 311F, 301F);
		leftPanel.addLine(311F, 301F, 250F, 349F);
		leftPanel.addLine(250F, 349F, 150F, 349F);
		leftPanel.close();

		innerStroke = new PathBuilder();
		innerStroke.addLine(150F, 349F, 150F, 146F);
		innerStroke.addLine(150F, 146F, 250F, 146F);
		innerStroke.addLine(250F, 146F, 250F, 349F);
	}


	@Override
	public void drawContent(Painter painter, float progress, float area, float availH) {
		float referenceW = 397.5F*2F;
		float referenceH = 408F;
		// Width is fitted first and height caps it: 1590 by 408 available gives 2 from width, but
		// 2 times 408 exceeds 408, so the height limit sets it to 1.
		float pivot = area/referenceW;
		if (pivot*referenceH>availH) {
			pivot = availH/referenceH;
		}
		painter.save();
			painter.translate(area/2F, availH/2F);
			painter.scale(pivot, pivot);
			painter.translate(-referenceW/2F, -referenceH/2F);

			// The gray guide lines are drawn before the black strokes, so the 4-wide outlines
			// cover the spots where the guides meet the figure's corners.
			painter.drawArc(435F, 350F, 435F, 406F, 0xFF888888, 2F);
			painter.drawArc(632F, 350F, 632F, 406F, 0xFF888888, 2F);
			painter.drawArc(632F, 351F, 716F, 351F, 0xFF888888, 2F);
			painter.drawArc(730F, 254F, 792F, 254F, 0xFF888888, 2F);
			painter.drawArc(730F, 60F, 792F, 60F, 0xFF888888, 2F);

			painter.strokePath(outline, 0xFF000000, 4F);

			// Three edges run from the inner corner (632, 146) to the left edge, to the top-right
			// corner and to the bottom edge.
			painter.drawArc(632F, 146F, 436F, 146F, 0xFF000000, 4F);
			painter.drawArc(632F, 146F, 730F, 61F, 0xFF000000, 4F);
			painter.drawArc(632F, 146F, 632F, 350F, 0xFF000000, 4F);

			painter.drawArc(86F, 301F, 24F, 301F, 0xFF888888, 2F);
			painter.drawArc(85F, 301F, 85F, 404F, 0xFF888888, 2F);
			painter.drawArc(86F, 103F, 24F, 103F, 0xFF888888, 2F);
			painter.drawArc(312F, 301F, 312F, 404F, 0xFF888888, 2F);

			painter.strokePath(leftPanel, 0xFF000000, 4F);
			painter.strokePath(innerStroke, 0xFF000000, 4F);

			painter.drawArc(150F, 146F, 86F, 103F, 0xFF000000, 4F);
			painter.drawArc(250F, 146F, 311F, 103F, 0xFF000000, 4F);

			painter.drawTextBox("A", 196F, 24F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
			painter.drawTextBox("B", 591F, 24F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

			painter.drawTextBox("a", 202F, 376F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
			painter.drawTextBox("a", 536F, 376F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

			// Each rotated label translates to its point first and then rotates, so the text turns
			// about its own center; restore undoes both before the next label. Rotating by -90
			// lays text along the vertical edges, and -45 lays it along the slanted edge from
			// (730, 253) to (632, 350).
			painter.save();
				painter.translate(22F, 207F);
				painter.rotate(-90F);
				painter.drawTextBox("a", 0F, 0F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
			painter.restore();
			painter.save();
				painter.translate(760F, 160F);
				painter.rotate(-90F);
				painter.drawTextBox("a", 0F, 0F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
			painter.restore();

			painter.save();
				painter.translate(721F, 287F);
				painter.rotate(-45F);
				painter.drawTextBox("a", 0F, 0F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
			painter.restore();
		painter.restore();
	}


}
