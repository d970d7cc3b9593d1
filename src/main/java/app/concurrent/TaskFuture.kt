package app.concurrent

/** A future of any result: Guava-style getDone reads only its isDone and get. */
typealias TaskFuture = java.util.concurrent.Future<*>
