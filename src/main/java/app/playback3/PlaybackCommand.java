/*
 * Marker interface with no members, used to type playback commands.
 */
package app.playback3;

public interface PlaybackCommand {}
