/*
 * Holds a static reset method whose body does nothing when called.
 */
package com.pelvavik.engine;

public abstract class NoOpHelper {
    public static void reset() {}
}
