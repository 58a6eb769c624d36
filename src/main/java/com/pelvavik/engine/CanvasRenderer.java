/*
 * Implements Painter by forwarding each drawing call to the one Android Canvas given at
 * construction. Shapes get a fresh anti-aliased Paint per call, while bitmaps share one dithering
 * Paint held in a field. Transform and clip calls change the canvas state, so callers pair save
 * with restore to undo them. drawText and drawTextBox change the alignment of the style's
 * TextPaint in place, so a style keeps whatever alignment the last of them set.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.List;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import common.ListSums;

import java.util.ArrayList;

public class CanvasRenderer implements Painter {
    /**
     * paint is used only for bitmap drawing; canvas receives every call.
     */
    Paint paint; Canvas canvas;

    @Override
    public void drawColor(int color) {
        canvas.drawColor(color);
    }

    @Override
    public void clipPath(PathHandle path) {
        canvas.clipPath((Path)path.getNative());
    }

    @Override
    public void fillPath(PathHandle path, int color) {
        // A 1-pixel stroke on top of the fill lets the anti-aliased edge reach half a pixel beyond
        // the path.
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(1);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath((Path) path.getNative(), pathPaint);
    }

    @Override
    public void strokePath(PathHandle path, int color, float strokeWidth)
    {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth((float)strokeWidth);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath((Path) path.getNative(), pathPaint);
    }

    @Override
    public void drawImage(ImageResource image, int x, int y, int width, int height) {
        // The whole source bitmap is scaled into the destination box, so a 64 by 64 image drawn
        // with width 128 and height 32 is stretched twice as wide and squashed to half height.
        canvas.drawBitmap((Bitmap) image.getNative(),
                new Rect(0, 0, image.getWidth(), image.getHeight()),
                new Rect(x, y, x + width, y + height),
                paint);
    }

    @Override
    public float measureText(String text, TextStyle textStyle) {
        // Returns the width of the glyph ink box from getTextBounds, which can differ from the
        // advance width that Paint.measureText gives, as used by the justified layout in drawText.
        Rect bounds = new Rect();
        TextPaint textPaint = (TextPaint)textStyle.getNative();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    @Override
    public void drawText(String text, float x, float y, TextStyle textStyle, int width, HorizontalAlignment horizontal, VerticalAlignment vertical) {
        TextPaint textPaint = (TextPaint)textStyle.getNative();
        // Both branches place text from its left edge: StaticLayout applies its own
        // Layout.Alignment and the justified branch draws each part at its left offset, so any
        // CENTER or RIGHT left on the paint by drawTextBox is reset.
        textPaint.setTextAlign(Paint.Align.LEFT);

        Layout.Alignment alignGravity = Layout.Alignment.ALIGN_CENTER;
        switch (horizontal) {
            case LEFT:
                alignGravity = Layout.Alignment.ALIGN_NORMAL;
                break;
            case RIGHT:
                alignGravity = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case JUSTIFY:
                alignGravity = Layout.Alignment.ALIGN_NORMAL;
                break;
            default:
                break;
        }
        if (horizontal == HorizontalAlignment.JUSTIFY) {
            //
            //  Justified text is laid out manually here.
            //
            // Split the source string on paragraphs
            String[] paragraphs = text.split("(\r\n|\r|\n)", -1);
            //
            ArrayList /* <ArrayList <String> > */ lines = new ArrayList();
            // lines, widths and spaces run in parallel, one entry per output line: the string
            // parts, their measured widths, and the gap to put between parts, where 0 marks a
            // paragraph's last line.
            ArrayList currentLine = new ArrayList();
            //
            ArrayList /* <ArrayList <Float> > */ widths = new ArrayList ();
            ArrayList currentWidths = new ArrayList();
            //
            ArrayList /* <Float> */ spaces = new ArrayList();
            //
            // Calculate characteristic values for text.
            float spaceWidth = textPaint.measureText(" ");
            // ascent is negative, so descent minus ascent is the full glyph height: ascent -20 and
            // descent 5 give 25.
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float lineHeight = metrics.descent - metrics.ascent;
            //
            // Chunk text string(s) into lines.
            //
            for(String paragraph : paragraphs){
                // split drops trailing empty strings, so trailing spaces vanish while leading and
                // doubled spaces leave empty entries.
                String[] paragraphPasts = paragraph.split(" ");
                //
                //  Runs of extra whitespaces are kept as separate parts.
                //
                ArrayList<String> mutatedPasts = new ArrayList<>();
                String currentWhitespacesStr = "";
                // Each empty entry stands for one extra space, and a run is emitted as its own
                // part before the next word. Example: a, two spaces, b splits into a, empty, b and
                // becomes the parts a, one space, b, so the run keeps its width when drawn.
                for (String paragraphPast : paragraphPasts) {
                    if (paragraphPast.length() == 0) {
                        currentWhitespacesStr += " ";
                    } else {
                        if (currentWhitespacesStr.length() > 0) {
                            mutatedPasts.add(currentWhitespacesStr);
                        }
                        mutatedPasts.add(paragraphPast);
                        currentWhitespacesStr = "";
                    }
                }
                // Wrap example with width 100 and spaceWidth 5: parts of 40, 30 and 40 give 40,
                // then 40+35=75, then 75+45=120, which exceeds 100, so the first two parts close a
                // line with gap (100-70)/(2-1)=30 and the third opens the next line at 40.
                float currentLineWidth = 0;
                for(String paragraphPast : mutatedPasts){
                    float pastWidth = textPaint.measureText(paragraphPast);
                    float totalWidth = pastWidth;
                    if (currentLineWidth != 0)
                        totalWidth += spaceWidth;
                    // If adding this part would exceed width, the current line is closed and the
                    // part starts the next line without a separator. An empty line is not closed,
                    // so a part wider than width stands alone on its line.
                    if (currentLineWidth != 0 && currentLineWidth + totalWidth > width) {
                        //
                        // Begin a new line.
                        //
                        lines.add(currentLine);
                        widths.add(currentWidths);
                        // The gap spreads the leftover width evenly over the spaces between parts,
                        // so the last part's right edge lands on width.
                        spaces.add(new Float((width - ListSums.sum(currentWidths)) / (currentWidths.size() - 1)));
                        currentLineWidth = 0;
                        currentLine = new ArrayList();
                        currentWidths = new ArrayList();
                        totalWidth = pastWidth;
                    }
                    currentLine.add(paragraphPast);
                    currentWidths.add(new Float(pastWidth));
                    currentLineWidth += totalWidth;
                }
                //
                //  Current paragraph is ended. Add a new line.
                //  This line is not aligned!
                //
                lines.add(currentLine);
                // A 0 gap makes drawing fall back to spaceWidth, so a paragraph's last line stays
                // ragged. A blank paragraph, as from two newlines in a row, yields a line with no
                // parts that still advances by one lineHeight.
                spaces.add(new Float(0));
                widths.add(currentWidths);
                currentLine = new ArrayList();
                currentWidths = new ArrayList();
            }
            if (currentLine.size() > 0) {
                lines.add(currentLine);
                widths.add(currentWidths);
            }
            // Lines start at x, y; CENTER shifts them up by half their height, as in the branch
            // below.
            float currentY = y;
            if (vertical == VerticalAlignment.CENTER) {
                // Example: 4 lines of height 20 start 40 above y.
                currentY -= lines.size() * lineHeight / 2;
            }
            for (int line = 0; line < lines.size(); line ++){
                float offset = x;
                for (int past = 0; past < ((ArrayList)lines.get(line)).size(); past ++){
                    // The baseline sits one lineHeight below the line's top at currentY.
                    canvas.drawText((String)((ArrayList)lines.get(line)).get(past), offset, currentY + lineHeight, textPaint);
                    float delta = ((Float)spaces.get(line)).floatValue();
                    if (delta == 0) {
                        delta = spaceWidth;
                    }
                    // Advances past the part's measured width plus the line's gap, so with the
                    // example gap of 30 the second part starts at x+70.
                    offset += ((Float)((ArrayList)widths.get(line)).get(past)).floatValue() + delta;
                }
                currentY += lineHeight;
            }
        } else {
            // Spacing multiplier 1 and extra 0 keep the font's own line height, and includePad
            // false drops the extra top and bottom padding; the layout wraps at width and aligns
            // each line inside it by alignGravity.
            StaticLayout staticLayout = new StaticLayout(text, textPaint, width, alignGravity, 1, 0, false);
            // save and restore keep the translation from leaking into later drawing.
            canvas.save();
            canvas.translate(x, y);
            if (vertical == VerticalAlignment.CENTER) {
                // Shifts up by half the laid-out height, so a 90-pixel layout starts at y-45; the
                // int cast truncates toward zero.
                canvas.translate(0, (int) (staticLayout.getHeight() / -2.0));
            }
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public float measureTextHeight(String text, TextStyle textStyle, int width, boolean enableDrawing) {
        TextPaint textPaint = (TextPaint)textStyle.getNative();
        Layout.Alignment alignGravity = Layout.Alignment.ALIGN_NORMAL;
        //
        //  A width of 0 means no width limit.
        //
        if (width == 0){
            // With the largest int as wrap width, only explicit newlines start new lines. The
            // other StaticLayout settings match drawText, so a nonzero width measures the height
            // drawText would lay out.
            width = Integer.MAX_VALUE;
        }
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, alignGravity, 1, 0, false);
        return staticLayout.getHeight();
    }

    @Override
    public void drawTextBox(String text, float x, float y, TextStyle style, HorizontalAlignment horizontal, VerticalAlignment vertical, boolean useFontMetrics) {
        // x is anchored by Paint.Align: the text starts at, is centred on, or ends at x. The
        // alignment stays set on the style's paint after the call.
        TextPaint paint = (TextPaint) style.getNative();
        switch (horizontal) {
            case LEFT:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case CENTER:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case RIGHT:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                break;
        }
        if (useFontMetrics) {
            // ascent is negative above the baseline, so TOP puts the baseline ascent below y and
            // brings the font's top to y.
            Paint.FontMetrics metrics = paint.getFontMetrics();
            switch (vertical) {
                case TOP:
                    //Alignment shift: +(-metrics.ascent)
                    canvas.drawText(text, x, y - metrics.ascent, paint);
                    break;
                case CENTER:
                    // The baseline moves down by metrics.bottom, the font's lowest extent below
                    // the baseline.
                    canvas.drawText(text, x, y + metrics.bottom, paint);
                    break;
                case BOTTOM:
                    //Alignment shift: -(metrics.descent + metrics.leading)
                    canvas.drawText(text, x, y - metrics.descent - metrics.leading, paint);
                    break;
                default:
                    break;
            }
        } else {
            Rect bounds = new Rect();
            // Ink bounds are relative to the baseline: top is negative and bottom positive.
            // Example with top -20 and bottom 5: TOP puts the baseline at y+20 so ink starts at y,
            // CENTER at y+7.5 so ink spans y-12.5 to y+12.5, and BOTTOM at y-5 so ink ends at y.
            paint.getTextBounds(text, 0, text.length(), bounds);

            switch (vertical) {
                case TOP:
                    //Alignment shift: +(bounds.height() - bounds.bottom)
                    canvas.drawText(text, x, y + bounds.height() - bounds.bottom, paint);
                    break;
                case CENTER:
                    canvas.drawText(text, x, y + bounds.height() / 2f - bounds.bottom, paint);
                    break;
                case BOTTOM:
                    //Alignment shift: -bounds.bottom
                    canvas.drawText(text, x, y - bounds.bottom, paint);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void fillEllipse(float x, float y, float width, float height, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        RectF rectangle = new RectF();
        // width and height are half-extents around the centre x, y: x 50 and width 20 give a box
        // from 30 to 70. Corner radii equal to the half-extents turn the rounded rectangle into an
        // ellipse.
        rectangle.left = x - width;
        rectangle.top = y - height;
        rectangle.right = x + width;
        rectangle.bottom = y + height;
        canvas.drawRoundRect(rectangle, width, height, paint);
    }

    @Override
    public void fillRoundRect(int x, int y, int w, int h, int xCorner, int yCorner, int color)
    {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(1);
        pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // right and bottom are x+w-1 and y+h-1, so x 10 and w 5 give edges at 10 and 14, the first
        // and last pixel columns.
        canvas.drawRoundRect(new RectF(x , y, x + w-1, y + h-1), xCorner, yCorner, pathPaint);
    }

    @Override
    public void strokeRoundRect(int x, int y, int w, int h, int xCorner, int yCorner, int color, int strokeWidth) {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(strokeWidth);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(x, y, x + w-1, y + h-1), xCorner, yCorner, pathPaint);
    }

    @Override
    public void clipRect(float x, float y, float width, float height) {
        // Converts width and height into right and bottom edges and intersects that box with the
        // current clip.
        canvas.clipRect(x, y, x + width, y + height);
    }

    @Override
    public void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }

    @Override
    public void rotate(float degrees) {
        canvas.rotate(degrees);
    }

    @Override
    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void fillRect(int x, int y, int width, int height, int color) {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(1);
        pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x, y, x + width-1, y + height-1, pathPaint);
    }

    @Override
    public void strokeRect(float x, float y, float w, float h, int color, float strokeWidth) {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(strokeWidth);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(new RectF(x, y, x + w-1, y + h-1), pathPaint);
    }
    @Override
    public void fillRect(float x, float y, float w, float h, int color) {
        fillRect((int)x, (int)y, (int)w, (int)h, color);
    }

    @Override
    public void strokeEllipse(float x, float y, float w, float h, int color, int strokeWidth) {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(strokeWidth);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        RectF rectangle = new RectF();
        rectangle.left = x - w;
        rectangle.top = y - h;
        rectangle.right = x + w;
        rectangle.bottom = y + h;
        // Same centre and half-extent convention as fillEllipse, but stroked only.
        canvas.drawRoundRect(rectangle, w, h, pathPaint);
    }

    @Override
    public void strokeArc(float x, float y, float w, float h, float startAngle, float sweepAngle, int color, float strokeWidth)
    {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(strokeWidth);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        // Canvas measures angles clockwise from three o'clock, so a startAngle of 90 becomes 0 and
        // starts at three o'clock. useCenter false draws an open arc with no lines to the centre.
        canvas.drawArc(new RectF(x, y, x + w-1, y + h-1), (float)(startAngle - 90/*shift so that 0 degrees points up*/), (float)sweepAngle, false, pathPaint);
    }

    @Override
    public void drawArc(float startX, float startY, float endX, float endY, int color, float strokeWidth) {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(strokeWidth);
        // Draws a straight line from the start point to the end point.
        canvas.drawLine(startX, startY, endX, endY, pathPaint);
    }

    @Override
    public void drawImageRect(ImageResource image, float x, float y, float width, float height) {
        // The float destination lets the image land on fractional positions, unlike drawImage's
        // int Rect.
        canvas.drawBitmap((Bitmap) image.getNative(),
	            new Rect(0, 0,
	                    image.getWidth(), image.getHeight()), //srcRect
				new RectF(x, y,
	                    x + width, y + height), //destRect
	            paint);
    }

    @Override
    public void strokeRect(int x, int y, int w, int h, int color, int strokeWidth) {
        Paint pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(strokeWidth);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(new RectF(x, y, x + w-1, y + h-1), pathPaint);
    }

    @Override
    public void fillPolygon(List /* <float[]> */ points, int color) {
        Paint pathPaint = new Paint ();
        pathPaint.setColor(color);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(1);
        pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float[] firstpoint = (float[])points.get(0);
        Path path = new Path ();
        // The path starts at the first point, then lines to every point in order, the first
        // included, before close joins the last point back to the first.
        path.moveTo(firstpoint[0], firstpoint[1]);
        for (float[] point: (List<float[]>)points) {
            path.lineTo(point[0], point[1]);
        }
        path.close();
        canvas.drawPath(path, pathPaint);
    }

    public CanvasRenderer(Canvas canvas) {
        this.canvas = canvas;
        this.paint = new Paint (Paint.DITHER_FLAG);
    }

}
