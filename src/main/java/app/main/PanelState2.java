/*
 * Enumerates three panel states, declared from hidden to expanded.
 */
package app.main;

public enum PanelState2 {
    HIDDEN,
    COLLAPSED,
    EXPANDED
}
