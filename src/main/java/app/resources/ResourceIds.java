/*
 * Holds one fixed integer id as a public constant for other code.
 */
package app.resources;

public abstract class ResourceIds {
   public static final int LAYOUT_ID = 2131427338;
}
