/*
 * Holds a one-element array of attribute ids for styled lookups.
 */
package app.theme2;

public abstract class StateListAttrs {
  public static final int[] attrs = {2130904230};
}
