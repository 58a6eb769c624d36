/*
 * Button that paints a rounded background image clipped to its outline, an optional centred icon,
 * and a caption shrunk to fit, then strokes the outline on top. The outline path and the fitted
 * font size are cached against the last drawn size and rebuilt only when that size changes.
 * setEnabled switches the text colour and blocks clicks, and the inherited pressed flag picks the
 * background.
 */
package R;

import common.Action;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.BitmapImage;
import com.pelvavik.engine.ColorUtil;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.PathBuilder;
import com.pelvavik.engine.TextButton;
import com.pelvavik.engine.VerticalAlignment;

public class ToggleButton extends TextButton {
    private PathBuilder outline;

    /**
     * Font size that fits the caption; −1 means it has not been measured yet.
     */
    private float fittedTextSize = -1f;

    private int padLeft = 2;
    private int padRight = 2;
    private int padBottom = 0;

    /**
     * Size the outline was built for; −1 forces a build on the first draw.
     */
    private float lastWidth = -1f;
    private float lastHeight = -1f;

    private BitmapImage icon = null;
    private float portraitIconScale = 1.0f;
    private float landscapeIconScale = 1.0f;

    /**
     * These field initializers load both backgrounds for every instance, before either constructor
     * body runs.
     */
    private BitmapImage upImage = AssetCache.loadBitmap(DrawableId.BUTTON_UP);
    private BitmapImage pressedImage = AssetCache.loadBitmap(DrawableId.BUTTON_PRESSED);

    public ToggleButton(String value) {
        super(value);
        setTextColor(0xff000000);
    }

    /**
     * The layout and onClick go to TextButton, and size becomes the starting point for fitting the
     * caption.
     */
    public ToggleButton(String value, int[][] layout, int size, Action onClick) {
        super(value, layout, onClick);
        this.setTextSize(size);
        this.setTextColor(0xff000000);
    }

    /**
     * Acts only on a real change. Disabled text is painted grey, and onClick ignores taps while
     * disabled.
     */
    public void setEnabled(boolean value) {
        if(enabled2 != value) {
            enabled2 = value;

            paint.setStyle(enabled2 ? this.textColor : disabledTextColor);

            invalidate();
        }
    }

    public void setIcon(BitmapImage value, float portraitIconScale, float landscapeIconScale) {
        this.portraitIconScale = portraitIconScale;
        this.landscapeIconScale = landscapeIconScale;
        this.icon = value;
        invalidate();
    }

    /**
     * top is stored in the inherited padding field. No redraw is requested and the fitted size is
     * kept, so a change made after the first draw refits the caption only after the next size
     * change.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        this.padding = top;
        padRight = right;
        padBottom = bottom;
    }

    @Override
    public void draw(Painter painter, boolean portrait) {
        final float w = computeWidth(portrait);
        final float h = computeHeight(portrait);

        // A size change rebuilds the outline and clears the fitted size, so the caption is
        // measured again for the new width.
        if (w != lastWidth || h != lastHeight) {
            outline = new PathBuilder();
            float radius = 10 * 2;
            int offset = 1;

            float left = offset;
            float top = offset;

            // Each corner arc has a 20-unit box, and the right and bottom ones start 22 in, so the
            // outline spans from 1 to w − 2 and h − 2.
            float right = w - radius - 2;
            float bottom = h - radius - 2;

            outline.addArc(left, top, radius, radius, 270, 90);
            outline.addArc(right, top, radius, radius, 0, 90);
            outline.addArc(right, bottom, radius, radius, 90, 90);
            outline.addArc(left, bottom, radius, radius, 180, 90);
            outline.close();

            lastWidth = w;
            lastHeight = h;
            fittedTextSize = -1f;
        }

        painter.save();
        // The clip trims the background, icon and text to the rounded shape; restore lifts it
        // before the border stroke, so the full line width shows.
        painter.clipPath(outline);

        // The pressed image is used only while the button is also enabled.
        painter.drawImage( pressed && enabled2? pressedImage : upImage, 0, 0, (int)w, (int)h);

        int internalWidth = (int)w - padLeft - padRight;
        int internalHeight = (int)h - padding - padBottom;

        final float maxTextWidth = internalWidth;
        // This runs only while the cache is empty; the chosen size stays set in paint, and every
        // later draw reuses it.
        if (fittedTextSize < 0) {
            float fontSize = textSize;

            // shrink the font one step at a time until the caption fits the inner width, stopping at
            // size 1 when even that does not fit
            while (true) {
                fittedTextSize = fontSize;
                paint.setSize(fontSize);
                if (painter.measureText(text, paint) > maxTextWidth) {
                    fontSize = fittedTextSize - 1f;
                    if (fontSize < 1f)
                        break;
                }
                else break;
            }
        }

        if (icon != null) {
            // The icon scale depends on orientation and ignores padding: the icon is centred in
            // the whole button, and the caption is drawn over it.
            final float iconWidth = icon.getWidth() * (portrait? portraitIconScale : landscapeIconScale);
            final float iconHeight = icon.getHeight() * (portrait? portraitIconScale : landscapeIconScale);
            final float left = (w - iconWidth) / 2f;
            final float top = (h - iconHeight) / 2f;
            painter.drawImageRect(icon, left, top, iconWidth, iconHeight);
        }

        // The caption is centred in the padded inner box; e.g. w 100 with padLeft 2 and padRight 2
        // gives internalWidth 96 and x 2 + 48 = 50.
        painter.drawTextBox(text, (int)(padLeft + internalWidth / 2.0), (int)(padding + internalHeight / 2.0), paint, HorizontalAlignment.CENTER, VerticalAlignment.CENTER, true);

        painter.restore();

        // Grey border at width 2, stroked after restore, so it is not clipped.
        painter.strokePath(outline, ColorUtil.argb(118, 118, 118), 2);
    }

    @Override
    public void onClick(boolean portrait, float x, float y) {
        // A disabled button swallows the tap and never reaches the base handler.
        if (!enabled2) return;
        else {
            super.onClick(portrait, x, y);
        }
    }
}
