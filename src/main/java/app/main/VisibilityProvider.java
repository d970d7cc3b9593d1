/*
 * Supplies the VisibilityMode that callers read to decide showing or hiding.
 */
package app.main;

public interface VisibilityProvider {
    VisibilityMode getVisibilityMode();
}
