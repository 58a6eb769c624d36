/*
 * Marker interface with no methods, extending FunctionMarker for callback types.
 */
package app.functional;

import core.FunctionMarker;

public interface BaseCallback extends FunctionMarker {
}
