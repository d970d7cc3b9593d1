/*
 * Gives one display label as a string.
 */
package app.library2;

public interface LabelProvider {
    String getLabel();
}
