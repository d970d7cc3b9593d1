package app.callback

/** Callback of an image load handed to CoroutineKey.onResultCallback. */
interface ImageCallback
