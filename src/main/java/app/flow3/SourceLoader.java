/*
 * Loads a playback source for a song's metadata as a suspending call.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

import app.media.MediaMetadata;

public interface SourceLoader {
    Object load(MediaMetadata mediaMetadata, Continuation $completion);
}
