/*
 * The causes that a Failure or the player UI state can report for an unusable source.
 */
package app.audio;

public enum FailureReason {
   MISSING_URI,
   UNSUPPORTED_ACTION,
   UNSUPPORTED_SCHEME,
   NON_AUDIO_MIME,
   UNREADABLE,
   METADATA_READ_FAILED,
   PLAYBACK_FAILED;
}
