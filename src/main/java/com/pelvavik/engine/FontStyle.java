/*
 * Text styles, one of which TypefacePaint applies at a time.
 */
package com.pelvavik.engine;

public enum FontStyle { Regular, Bold, Italic, Underline, Strikeout }
