/*
 * Bar chart of three percentages in a fixed 600×200 design space, stretched non-uniformly to the
 * widget's size. setShares stores the shares and requests a redraw. draw then lays out one row per
 * share, holding its percentage, its row number and a filled, outlined bar.
 */
package R;

import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.VerticalAlignment;
import com.pelvavik.engine.Widget;

public class DistributionChart extends Widget {
    private int firstShare = 0;
    private int secondShare = 0;
    private int thirdShare  = 0;

    public DistributionChart() {
        this.paint.setSize(35f);
        this.paint.setStyle(0xff000000);
    }

    public void setShares(int[] values) {
        firstShare = values[0];
        secondShare = values[1];
        // Only values[0] and values[1] are read, and the third share is the remainder to 100; if
        // the first two add up to more than 100 it is negative, e.g. 60 and 50 give −10.
        thirdShare = 100 - firstShare - secondShare;

        invalidate();
    }

    @Override
    public void draw(Painter painter, boolean portrait) {
        final float width = computeWidth(portrait);
        final float height = computeHeight(portrait);

        painter.save();
        painter.scale(width / 600f, height / 200f);

        painter.strokeRect(1, 1, 599, 198, 0xffcccccc, 2);
        painter.strokeRect(111, 1, 39, 198, 0xffcccccc, 2);

        // 100% spans 422 units, and the +3 keeps a 0% bar visible as a sliver; e.g. 37% gives
        // (int)156.14 + 3 = 159. A 100% bar starting at x 160 ends at 585, inside the frame.
        final int firstLen = (int)(firstShare * 422f / 100) + 3;
        final int secondLen = (int)(secondShare * 422f / 100) + 3;
        final int thirdLen = (int)(thirdShare * 422f / 100) + 3;

        // The text rows are centred at y 35, 101 and 167, which matches the 40-unit bars that
        // start 20 units higher.
        painter.drawTextBox(firstShare + "%", 110, 35, paint, HorizontalAlignment.RIGHT, VerticalAlignment.CENTER, true);
        painter.drawTextBox(secondShare + "%", 110, 101, paint, HorizontalAlignment.RIGHT, VerticalAlignment.CENTER, true);
        painter.drawTextBox(thirdShare + "%", 110, 167, paint, HorizontalAlignment.RIGHT, VerticalAlignment.CENTER, true);

        painter.drawTextBox("1", 130, 35, paint, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("2", 130, 101, paint, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);
        painter.drawTextBox("3", 130, 167, paint, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        painter.fillRect(160, 15, firstLen, 40, 0xff0000ff);
        painter.fillRect(160, 81, secondLen, 40, 0xff0000ff);
        painter.fillRect(160, 147, thirdLen, 40, 0xff0000ff);

        painter.strokeRect(160, 15, firstLen, 40, 0xff000000, 1);
        painter.strokeRect(160, 81, secondLen, 40, 0xff000000, 1);
        painter.strokeRect(160, 147, thirdLen, 40, 0xff000000, 1);

        painter.restore();
    }

}
