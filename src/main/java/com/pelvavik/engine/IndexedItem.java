/*
 * Base for items that carry an integer resource id fixed at construction.
 */
package com.pelvavik.engine;

public abstract class IndexedItem {
    public final int resourceId;

    public IndexedItem(int resourceId) {
        this.resourceId = resourceId;
    }
}
