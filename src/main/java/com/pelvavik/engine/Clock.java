/*
 * Gives scroll timing a single wall-clock source in milliseconds.
 */
package com.pelvavik.engine;

public abstract class Clock {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
