package app.engine

/** The playback engine controller a TuningSession drives. */
typealias EngineController = app.player.MediaSessionManager
