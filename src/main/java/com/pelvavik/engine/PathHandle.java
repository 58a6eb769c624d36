/*
 * Gives the platform path object, which CanvasRenderer casts to Path.
 */
package com.pelvavik.engine;

public interface PathHandle {
    Object getNative();
}
