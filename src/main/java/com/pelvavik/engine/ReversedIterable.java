/*
 * Iterates an array's elements from last to first. The array is wrapped as a list view, and a
 * ListIterator positioned past the end is walked backwards. hasNext maps to hasPrevious and next
 * maps to previous.
 */
package com.pelvavik.engine;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedIterable<T> implements Iterable<T> {

    private final List<T> items;

    public ReversedIterable(T[] original) {
        items = Arrays.asList(original);
    }

    @Override
    public Iterator<T> iterator() {
        final ListIterator<T> it = items.listIterator(items.size());

        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return it.hasPrevious();
            }
            @Override
            public T next() {
                return it.previous();
            }
            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}
