/*
 * Abstract base holding one fixed resource id set at construction.
 */
package com.pelvavik.engine;

public abstract class Priority {
    public final int resourceId;
    public Priority(int resourceId)
    {
        this.resourceId = resourceId;
    }
}
