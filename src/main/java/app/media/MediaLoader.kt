package app.media

import kotlin.coroutines.CoroutineContext

/** Loads media on its own [dispatcher]; a load request runs there and its result is the load's result. */
class MediaLoader(val dispatcher: CoroutineContext)
