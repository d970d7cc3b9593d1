/*
 * Lists three player event kinds: paused, seeked and progress.
 */
package app.playback3;

public enum PlayerEventType {
   PAUSED,
   SEEKED,
   PROGRESS;
}
