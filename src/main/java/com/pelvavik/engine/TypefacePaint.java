/*
 * Adapts an Android TextPaint to the TextStyle interface, and getNative exposes the paint itself.
 * setTypeface derives the active typeface from the one given to the constructor. Each style case
 * also resets both strike-through and underline, so only one style is in effect at a time.
 */
package com.pelvavik.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefacePaint implements TextStyle
{
    public TextPaint paint;
    Typeface currentTypeface;
    Typeface baseTypeface;

    @Override
    public Object getNative(){ return paint; }

    @Override
    public void setSize(float size)
    {
        paint.setTextSize(size);
    }

    @Override
    public void setStyle(int color)
    {
        // The int is an Android color value, passed straight to the paint.
        paint.setColor(color);
    }

    @Override
    public void setTypeface(FontStyle type)
    {
        // A null style throws NullPointerException, as a switch does on a null enum.
        switch (type)
        {
            case Regular:
                currentTypeface = baseTypeface;
                paint.setTypeface(currentTypeface);
                paint.setStrikeThruText(false);
                paint.setUnderlineText(false);
                break;
            case Bold:
                // Built from baseTypeface rather than currentTypeface, so Bold after Italic gives
                // plain bold, not bold italic.
                currentTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
                paint.setTypeface(currentTypeface);
                paint.setStrikeThruText(false);
                paint.setUnderlineText(false);
                break;
            case Italic:
                currentTypeface = Typeface.create(baseTypeface, Typeface.ITALIC);
                paint.setTypeface(currentTypeface);
                paint.setStrikeThruText(false);
                paint.setUnderlineText(false);
                break;
            case Strikeout:
                currentTypeface = baseTypeface;
                paint.setTypeface(currentTypeface);
                paint.setStrikeThruText(true);
                paint.setUnderlineText(false);
                break;
            case Underline:
                currentTypeface = baseTypeface;
                paint.setTypeface(currentTypeface);
                paint.setStrikeThruText(false);
                paint.setUnderlineText(true);
                break;
        }
    }

    public TypefacePaint(Typeface typeface)
    {
        baseTypeface = typeface;
        currentTypeface = typeface;

        paint = new TextPaint();
        // Centered alignment makes the x passed to drawing calls the middle of the text. The paint
        // starts black, filled and anti-aliased.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTypeface(currentTypeface);
        paint.setStrikeThruText(false);
        paint.setUnderlineText(false);
    }
}
