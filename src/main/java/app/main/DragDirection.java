/*
 * Names the axis a drag moves along, or NONE.
 */
package app.main;

public enum DragDirection {
    NONE,
    VERTICAL,
    HORIZONTAL;

    DragDirection() {

    }
}
