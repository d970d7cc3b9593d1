/*
 * Two panel states: the panel is either collapsed or expanded.
 */
package app.main;

public enum PanelState {
  COLLAPSED,
  EXPANDED
}
