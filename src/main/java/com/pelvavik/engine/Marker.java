/*
 * Empty abstract class that declares no fields or methods.
 */
package com.pelvavik.engine;

public abstract class Marker {}
