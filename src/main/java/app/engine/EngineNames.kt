package app.engine

/** The engine the queue player drives: MediaSessionManager (see its section "the engine ..."). */
typealias PlaybackEngine = app.player.MediaSessionManager

/** The player backend kinds. */
typealias BackendType = app.player.PlayerType

/** The item's source cannot be played: it is missing or unreadable. */
typealias UnsupportedMediaException = app.player.PlayerStateException2
