/*
 * Logging entry point whose write method accepts a message and discards it.
 */
package com.pelvavik.engine;

@SuppressWarnings("unused")
public abstract class Log {
    public static void write(String value) {
    }
}
