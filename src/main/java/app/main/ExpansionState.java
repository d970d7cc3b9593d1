/*
 * Two states, collapsed and expanded; COLLAPSED has ordinal 0.
 */
package app.main;

public enum ExpansionState {
    COLLAPSED,
    EXPANDED;

    ExpansionState() {
    }
}
