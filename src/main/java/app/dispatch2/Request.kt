package app.dispatch2

/** One storage write: the queue to write and the storage revision and generation it was taken at. */
internal class Request(val snapshot: PlaybackQueue, val revision: Long, val generation: Long)
