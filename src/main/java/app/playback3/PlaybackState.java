/*
 * Lifecycle phases of a session; matchesActiveSession accepts only ACTIVE.
 */
package app.playback3;

public enum PlaybackState {
    INACTIVE,
    ATTACHING,
    ACTIVE,
    DETACHING
}
