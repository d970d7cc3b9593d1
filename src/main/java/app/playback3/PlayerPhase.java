/*
 * Player phases; the short snapshot constructor starts in IDLE or SELECTED.
 */
package app.playback3;

public enum PlayerPhase {
    IDLE,
    SELECTED,
    PREPARING,
    PLAYING,
    PAUSED,
    COMPLETED,
    STOPPED,
    ERROR,
    RELEASED
}
