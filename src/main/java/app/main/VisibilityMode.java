/*
 * Says whether something shows when available or stays hidden.
 */
package app.main;

public enum VisibilityMode {
    SHOW_WHEN_AVAILABLE,
    HIDE;

    VisibilityMode() {

    }
}
