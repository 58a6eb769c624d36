/*
 * Creates an Android Typeface.Builder for a font file read by path from the app's assets.
 */
package com.pelvavik.engine;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public abstract class TypefaceFactory {
    public static Typeface.Builder createTypefaceBuilder(AssetManager assets, String name) {
        return new Typeface.Builder(assets, name);
    }
}
