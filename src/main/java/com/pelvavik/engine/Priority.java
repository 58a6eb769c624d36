package com.pelvavik.engine;

public abstract class Priority {
    /**
     * Fixed at construction; subclasses cannot change it afterwards.
     */
    public final int priority;
    public Priority(int priority)
    {
        this.priority = priority;
    }
}
