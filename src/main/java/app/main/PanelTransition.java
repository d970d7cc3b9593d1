/*
 * Three transitions that link collapsed, artwork and lyrics in a cycle.
 */
package app.main;

public enum PanelTransition {
  COLLAPSED_ARTWORK,
  ARTWORK_LYRICS,
  LYRICS_COLLAPSED,
}
