/*
 * Three icon-style choices, one held by WindowPolicy for each system bar.
 */
package app.coroutines;

public enum IconStyle {
    FOLLOW_ACTIVITY,
    DARK_ICONS,
    LIGHT_ICONS
}
