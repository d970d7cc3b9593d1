/*
 * Five playback states, in declaration order.
 */
package app.main;

public enum PlaybackState {
  PLAYING,
  PAUSED,
  PREPARING,
  NON_PAUSED,
  RESET
}
