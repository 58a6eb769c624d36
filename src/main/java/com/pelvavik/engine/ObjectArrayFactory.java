/*
 * Wraps an object array in a new ReversedIterable.
 */
package com.pelvavik.engine;

public abstract class ObjectArrayFactory {
    public static ReversedIterable create(Object[] array) {
        return new ReversedIterable(array);
    }
}
