/*
 * Adapts an Android Bitmap to ImageResource: size queries read the bitmap, and getNative hands
 * back the Bitmap that CanvasRenderer casts for drawing.
 */
package com.pelvavik.engine;

import android.graphics.Bitmap;

public class BitmapImage implements ImageResource {
    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public Object getNative() {
        return bitmap;
    }

    Bitmap bitmap;

    public BitmapImage (Bitmap nativeBitmap) {
        bitmap = nativeBitmap;
    }
}
