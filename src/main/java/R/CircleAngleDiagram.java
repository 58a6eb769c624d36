/*
 * Draws an animated linkage inside a 190 by 425 reference box that is fitted to the available
 * area. A point on a radius-40 circle around the upper center (95.5, 81.5) turns with progress. A
 * rod of length 218 joins it to a point 65 units from the lower center (95.5, 320). Each frame
 * solves the rod's far end by circle intersection, then turns a cross in each wheel to match.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.VerticalAlignment;

import util.MathUtils;

public class CircleAngleDiagram extends ChartShapes {


	private TextStyle labelFont;


	public CircleAngleDiagram() {
		labelFont = AssetCache.loadTypeface(FontFace.TAHOMA);
		labelFont.setSize(30F);
		labelFont.setTypeface(FontStyle.Bold);
		labelFont.setStyle(0xFF000000);
	}


	@Override
	public void drawContent(Painter painter, float progress, float availW, float availH) {
		float referenceW = 190F;
		float referenceH = 425F;
		// Width is fitted first and height caps it: 380 by 425 available gives 2, but 2 times 425
		// exceeds 425, so it drops to 1.
		float pivot = availW/referenceW;
		if (pivot*referenceH>availH) {
			pivot = availH/referenceH;
		}
		painter.save();
			painter.translate(availW/2F, availH/2F);
			painter.scale(pivot, pivot);
			painter.translate(-referenceW/2F, -referenceH/2F);

			// angles are in degrees; 0.017453292519943295 converts them to radians
			float sliding = progress+10F;
			// The crank point (a, b) lies 40 units from the upper center, at angle progress+10
			// degrees.
			float a = 95.5F+40F*(float) MathUtils.cos(sliding*0.017453292519943295);
			float b = 81.5F+40F*(float) MathUtils.sin(sliding*0.017453292519943295);
			float ab = (float) MathUtils.sqrt(MathUtils.pow(MathUtils.abs(a-95.5F), 2D)+MathUtils.pow(MathUtils.abs(b-320F), 2D));
			// ac is the distance from (a, b), along the line to the lower center, to the foot of
			// the far end; it comes from 218 squared (47524) and 65 squared (4225). ab stays
			// within 198.5..278.5, which is inside 153..283, so the square root for bc is always
			// real.
			float ac = (47524-4225F+ab*ab)/(2F*ab);
			float bc = (float) MathUtils.sqrt(MathUtils.powInt(218, 2)-MathUtils.pow(ac, 2D));
			// (c, d) steps ac along the unit vector toward the lower center and bc along its
			// perpendicular, which picks one of the two intersections.
			float c = a+ac*(95.5F-a)/ab+(320F-b)*bc/ab;
			float d = b+ac*(320F-b)/ab-bc*(95.5F-a)/ab;

			painter.strokeEllipse(95.5F, 81.5F, 64F, 64F, 0xFF000000, 5);
			painter.strokeEllipse(95.5F, 320F, 80.5F, 80.5F, 0xFF000000, 5);

			float aros = 20F;
			painter.drawArc(95.5F+aros*(float) MathUtils.cos(sliding*0.017453292519943295), 81.5F+aros*(float) MathUtils.sin(sliding*0.017453292519943295), 95.5F+aros*(float) MathUtils.cos((sliding+180F)*0.017453292519943295), 81.5F+aros*(float) MathUtils.sin((sliding+180F)*0.017453292519943295), 0xFF000000, 1F);
			painter.drawArc(95.5F+aros*(float) MathUtils.cos((sliding+90F)*0.017453292519943295), 81.5F+aros*(float) MathUtils.sin((sliding+90F)*0.017453292519943295), 95.5F+aros*(float) MathUtils.cos((sliding+90F+180F)*0.017453292519943295), 81.5F+aros*(float) MathUtils.sin((sliding+90F+180F)*0.017453292519943295), 0xFF000000, 1F);

			// This is the angle between the vector (95.5, 320), whose length is the square root of
			// 111520.25, and the vector from (c, d) to the lower center, in degrees from 0 to 180.
			float angle = (float) ((float) MathUtils.acos((95.5F*(95.5F-c)+320F*(320F-d))/((float) MathUtils.sqrt(111520.25F)*(float) MathUtils.sqrt((95.5F-c)*(95.5F-c)+(320F-d)*(320F-d))))*180F/Math.PI);
			float scatter = angle+74F;
			painter.drawArc(95.5F+aros*(float) MathUtils.cos(scatter*0.017453292519943295), 320F+aros*(float) MathUtils.sin(scatter*0.017453292519943295), 95.5F+aros*(float) MathUtils.cos((scatter+180F)*0.017453292519943295), 320F+aros*(float) MathUtils.sin((scatter+180F)*0.017453292519943295), 0xFF000000, 1F);
			painter.drawArc(95.5F+aros*(float) MathUtils.cos((scatter+90F)*0.017453292519943295), 320F+aros*(float) MathUtils.sin((scatter+90F)*0.017453292519943295), 95.5F+aros*(float) MathUtils.cos((scatter+90F+180F)*0.017453292519943295), 320F+aros*(float) MathUtils.sin((scatter+90F+180F)*0.017453292519943295), 0xFF000000, 1F);
			painter.fillEllipse(95.5F, 81.5F, 6F, 6F, 0xFF000000);
			painter.fillEllipse(95.5F, 320F, 6F, 6F, 0xFF000000);
			// The rod is a 24-wide black stroke with an 18-wide white one over it, which gives an
			// outlined bar; the end dots follow the same black, white, black order.
			painter.drawArc(a, b, c, d, 0xFF000000, 24F);
			painter.fillEllipse(a, b, 12F, 12F, 0xFF000000);
			painter.fillEllipse(c, d, 12F, 12F, 0xFF000000);
			painter.drawArc(a, b, c, d, 0xFFFFFFFF, 18F);
			painter.fillEllipse(a, b, 9F, 9F, 0xFFFFFFFF);
			painter.fillEllipse(c, d, 9F, 9F, 0xFFFFFFFF);
			painter.fillEllipse(a, b, 3F, 3F, 0xFF000000);
			painter.fillEllipse(c, d, 3F, 3F, 0xFF000000);

			drawArcPair(painter, 95.5F, 81.5F, 90F, -50F, 0F, 0F, 8F, 0xFF000000, 3F);
			drawArcPair(painter, 95.5F, 320F, 110F, 20F, 70F, 8F, 0F, 0xFF000000, 3F);
			drawArcPair(painter, 95.5F, 320F, 110F, 110F, 160F, 0F, 8F, 0xFF000000, 3F);

			painter.drawTextBox("A", -10F, 415F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
			painter.drawTextBox("B", 185F, 415F, labelFont, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
		painter.restore();
	}


}
