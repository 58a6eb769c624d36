/*
 * Widget that paints an optional bitmap, fitted and centred in its area, and then lets a
 * ChartShapes overlay draw over it using the panel's stored value and full size. setValue stores
 * the value and requests a redraw.
 */
package R;

import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.BitmapImage;
import com.pelvavik.engine.Painter;
import com.pelvavik.engine.Priority;
import com.pelvavik.engine.Widget;

public class ImagePanel extends Widget {
    private BitmapImage image;
    private boolean hasImage;
    private float value;
    private ChartShapes overlay;

    /**
     * The bitmap is loaded only when hasImage is true. Otherwise draw paints just the overlay.
     */
    public ImagePanel(boolean hasImage, Priority drawable, ChartShapes overlay) {
        this.overlay = overlay;
        this.hasImage = hasImage;

        if (hasImage) {
            image = AssetCache.loadBitmap(drawable);
        }
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    public void draw(Painter painter, boolean portrait) {
        final float w = computeWidth(portrait);
        final float h = computeHeight(portrait);

        if(hasImage) {
            final float iw = image.getWidth();
            final float ih = image.getHeight();

            // Scales to the height, then to the width if the result is too wide; e.g. a 200×100
            // image in a 300×300 area gives 3, but 600 > 300, so the scale is 1.5 and the image
            // becomes 300×150, placed 75 from the top.
            float scaleFactor = h / ih;
            if (scaleFactor * iw > w) {
                scaleFactor = w /  iw;
            }

            float rectWidth = (int)(iw * scaleFactor);
            float rectHeight = (int)(ih * scaleFactor);

            float left = (w - rectWidth) / 2;
            float top = (h - rectHeight) / 2;

            painter.drawImage(image, (int)(left), (int)(top), (int)rectWidth, (int)rectHeight);
        }

        // The overlay receives the widget's width and height, not the image rectangle, and does
        // its own fitting.
        if (overlay != null) {
            overlay.drawContent(painter, value, w, h);
        }
    }
}
