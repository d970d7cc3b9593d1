package app.engine

/** Settings of a playback engine controller; AppServiceAdapter.createSession builds it with the defaults. */
class EngineConfig
