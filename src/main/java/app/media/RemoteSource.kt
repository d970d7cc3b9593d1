package app.media

/** A playback source that supplies its own artwork, so widgets can show it. */
interface RemoteSource
