/*
 * Mutable pair of ints; ScrollableList keeps each child's top offset in second.
 */
package com.pelvavik.engine;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
