/*
 * Single-method interface combining two untyped Objects into one Object result.
 */
package app.functional;

import core.FunctionMarker;

public interface BinaryFunction extends FunctionMarker {
   Object combine(Object first, Object second);
}
