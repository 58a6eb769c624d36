/*
 * Loads fonts, bitmaps and strings through the static resources field, keeping fonts and bitmaps
 * in static maps so each key is decoded only once. resources must be assigned before the first
 * load, since decoding and string lookup read it. Font lookups wrap the cached native Typeface in
 * a new TypefacePaint on every call, bitmap lookups return the same BitmapImage each time, and
 * strings are not cached.
 */
package com.pelvavik.engine;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public abstract class AssetCache {

    public static TypefacePaint loadDefaultTypeface()
    {
        return loadTypeface(R.FontFace.TAHOMA);
    }

    //
    // Static members
    //
    static Map typefaceCache = new HashMap();

    public static TypefacePaint loadTypeface(Labeled typeface) {

        if (typefaceCache.containsKey(typeface)) {
            return new TypefacePaint((Typeface) typefaceCache.get(typeface));
        } else {
            AssetManager assetManager = resources.getAssets();
            Typeface nativeTypeface;
            // Typeface.Builder is only available from API 26 on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                nativeTypeface = Typeface.createFromAsset(assetManager,
                        typeface.label);
            } else {
                NoOpHelper.reset();
                Typeface.Builder tb = TypefaceFactory.createTypefaceBuilder(assetManager, typeface.label);
                tb.setWeight(400); // 0-1000, normal is around 400, bold 700
                nativeTypeface = tb.build();
            }
            typefaceCache.put(typeface, nativeTypeface);
            return new TypefacePaint(nativeTypeface);

        }
    }
    public static Resources resources = null;
    /**
     * Maps each Priority key to the one BitmapImage decoded from its resourceId.
     */
    static Map bitmapCache = new HashMap();

    public static BitmapImage loadBitmap (Priority index) {
        if (bitmapCache.containsKey(index)) {
            return (BitmapImage) bitmapCache.get(index);
        } else {
            BitmapImage result = new BitmapImage(BitmapFactory.decodeResource(resources, index.resourceId));
            bitmapCache.put(index, result);
            return result;
        }
    }

    public static String loadString (IndexedItem index) {
        return resources.getString(index.resourceId);
    }
}
