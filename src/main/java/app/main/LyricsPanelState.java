/*
 * Three panel states: collapsed, showing artwork, or showing lyrics.
 */
package app.main;

public enum LyricsPanelState {
    COLLAPSED,
    ARTWORK,
    LYRICS;

    LyricsPanelState() {
    }
}
