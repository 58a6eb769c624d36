/*
 * Widget that draws a bitmap loaded from AssetCache into its area using one of three scale modes.
 * draw reads the widget size from computeHeight and computeWidth. It uses the base image, or
 * pressedImage in portrait when that is set, and then either stretches it, fits it centered by
 * explicit size, or fits it through painter transforms. The constructor always leaves pressedImage
 * null.
 */
package com.pelvavik.engine;

public class ScaledImage extends Widget
{
    private BitmapImage image;
    private BitmapImage pressedImage;
    /**
     * Default mode; no method in this class changes it.
     */
    private ScaleMode scaleMode = ScaleMode.Stretch;

    public ScaledImage(Priority priority)
    {
        this.image = AssetCache.loadBitmap(priority);
        this.pressedImage = null;
    }

    @Override
    public void draw(Painter painter, boolean portrait)
    {
        int width = computeHeight(portrait);
        int height = computeWidth(portrait);

        if (scaleMode == ScaleMode.Stretch)
        {
            // Stretch fills the whole widget, ignoring aspect ratio; pressedImage is used only
            // in portrait and when non-null.
            BitmapImage backgroundImage = (portrait) && (pressedImage != null) ? pressedImage : image;
            painter.drawImage(backgroundImage,0, 0, width, height);
        }
        else if (scaleMode == ScaleMode.FitInsideCentered)
        {
            // Example: width 200, height 100 and a 50 by 50 image give scaleXY 2, which keeps the
            // scaled width of 100 within 200, so the image is drawn 100 by 100 at x 50, y 0.
            float scaleXY, fX, fY;
            int x, y;

            // The drawn size is always taken from the base image
            if ((portrait) && (pressedImage != null))
            {
                scaleXY = (float) height / (float) image.getHeight();
                if (scaleXY * (float) image.getWidth() > (float) width)
                    scaleXY = (float) width / (float) image.getWidth();
                // Sizes are truncated to whole pixels before centering, so the offsets are
                // computed from the size actually drawn.
                fX = (int) ((float) image.getWidth() * scaleXY);
                fY = (int) (scaleXY * (float) image.getHeight());
                x = (int) (((float) width - fX) / 2f);
                y = (int) (((float) height - fY) / 2f);
                painter.drawImage(pressedImage, x, y, (int) fX, (int) fY);
            }
            else
            {
                scaleXY = (float) height / (float) image.getHeight();
                if (scaleXY * (float) image.getWidth() > (float) width)
                    scaleXY = (float) width / (float) image.getWidth();
                fX = (int) ((float) image.getWidth() * scaleXY);
                fY = (int) (scaleXY * (float) image.getHeight());
                x = (int) (((float) width - fX) / 2f);
                y = (int) (((float) height - fY) / 2f);
                painter.drawImage(image, x, y, (int) fX, (int) fY);
            }
        }
        else if (scaleMode == ScaleMode.FitInside)
        {
            // The scale is always computed from the base image
            if ((portrait) && (pressedImage != null))
            {
                // Taking the smaller ratio makes the whole image fit. With width 200, height 100
                // and a 50 by 50 image, the scale is 2, offsetX is 50 and offsetY is 0.
                float scale = util.MathUtils.min((float) width / (float)  image.getWidth(),(float) height / (float)  image.getHeight());
                float offsetX = ((float) width - ((float) image.getWidth()) * scale) / 2f;
                float offsetY = ((float) height - ((float) image.getHeight()) * scale) / 2f;

                painter.scale(offsetX, offsetY);
                painter.translate(scale, scale);
                // The image is drawn at its own size at the origin, relying on the painter
                // transform set just above for placement and scaling.
                painter.drawImage(pressedImage, 0, 0, pressedImage.getWidth(), pressedImage.getHeight());
            }
            else
            {
                float scale = util.MathUtils.min((float) width / (float)  image.getWidth(),(float) height / (float)  image.getHeight());
                float offsetX = ((float) width - ((float) image.getWidth()) * scale) / 2f;
                float offsetY = ((float) height - ((float) image.getHeight()) * scale) / 2f;

                painter.scale(offsetX, offsetY);
                painter.translate(scale, scale);
                painter.drawImage(image, 0, 0, image.getWidth(), image.getHeight());
            }
        }
    }

    public enum ScaleMode { Stretch, FitInside, FitInsideCentered }
}
