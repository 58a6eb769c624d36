/*
 * Single-method interface mapping one untyped Object input to an Object result.
 */
package app.functional;

import core.FunctionMarker;

public interface UnaryFunction extends FunctionMarker {
   Object apply(Object input);
}
