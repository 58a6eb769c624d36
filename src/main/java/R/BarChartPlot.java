/*
 * Reads per-index amounts, colors and a fill count from AgeBands for one AppHost at construction,
 * then draws them as vertical bars scaled to the widget. Only the first filledCount bars are
 * filled with their color, every bar gets a black outline, and a blue triangle is drawn below the
 * bars.
 */
package R;

import CS.System.Collections.Generic.List;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.Widget;

public class BarChartPlot extends Widget {


	private AppHost source;
	private int filledCount;
	private int barCount;
	private int[] barLengths;
	private int[] barColors;


	public BarChartPlot(AppHost source) {
		this.source = source;

		filledCount = AgeBands.countMatches(source);
		barCount = AgeBands.getEntryCount();
		barLengths = new int[barCount];
		barColors = new int[barCount];
		for (int index = 0; index<barCount; index++) {
			barLengths[index] = AgeBands.getScaledAmount(source, index);
			barColors[index] = AgeBands.getScoreColor(source, index);
		}
	}


	@Override
	public void draw(Painter painter, boolean portrait) {
		float width = computeWidth(portrait);
		float height = computeHeight(portrait);
		int unit = 5;
		// With 10 bars side is 61. The vertical scale divides by side+10, which leaves 10 units
		// under the bars for the triangle.
		int side = barCount*unit+11;
		painter.save();
			painter.scale(width/side, height/(side+10));
			float leftX = 0F;
			for (int index = 0; index<barCount; index++) {
				// bar width uses integer division
				float rightX = leftX+side/barCount;
				// The amount is read as a percentage of side: with side 61, an amount of 50 puts
				// the top at 30.5, so the bar is 30.5 units tall.
				float topY = side-side*(AgeBands.getScaledAmount(source, index)/100F);
				if (index<filledCount) {
					painter.fillRect(leftX+5F, topY, rightX-leftX+1F, side-topY, barColors[index]);
				}
				painter.strokeRect(leftX+5, topY, rightX-leftX+1F, side-topY, 0xFF000000, 1);
				leftX = rightX;
			}
			float offset = 0;
			// The triangle moves 5 units right per filled bar: with 3 filled and side 61, its
			// points are (20, 62), (25, 72) and (15, 72).
			int bar = 5*filledCount;
			int hole = 5;
			int pot = 10;
			float top = side+1;
			List vertexes = new List();
			vertexes.Add(new float[] {hole+bar+offset, top});
			vertexes.Add(new float[] {pot+bar+offset, top+pot});
			vertexes.Add(new float[] {bar+offset, top+pot});
			painter.fillPolygon(vertexes, 0xFF0000FF);
		painter.restore();
	}


}
