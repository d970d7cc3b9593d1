/*
 * Lists two transition kinds, CROSSFADE and GAPLESS, with no behaviour of their own.
 */
package app.playback3;

public enum TransitionType {
   CROSSFADE,
   GAPLESS;
}
