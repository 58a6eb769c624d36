/*
 * Enum with a single constant, Utc.
 */
package com.pelvavik.engine;

public enum TimeZoneKind
{
    Utc
}
