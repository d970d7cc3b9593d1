/*
 * Groups theme options; ThemeOptions puts the plain entries in DEFAULT and the gradient entries in
 * COLOR.
 */
package app.theme4;

public enum ThemeSection {
    DEFAULT,
    COLOR
}
