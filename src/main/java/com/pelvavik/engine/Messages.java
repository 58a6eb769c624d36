/*
 * Thin wrappers over MessageFormat.format. For example, formatTwo("{0} of {1}", 3, 10) gives 3 of
 * 10. Single quotes in the pattern act as escapes.
 */
package com.pelvavik.engine;

import java.text.MessageFormat;

@SuppressWarnings("unused")
public abstract class Messages {
    public static String formatTwo(String message, Object arg0, Object arg1) {
        return MessageFormat.format(message, arg0, arg1);
    }

    public static String formatThree(String message, Object arg0, Object arg1, Object arg2) {
        return MessageFormat.format(message, arg0, arg1, arg2);
    }
}
