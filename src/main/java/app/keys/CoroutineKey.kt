package app.keys

import app.callback.ImageCallback

/** Receives the callback of an image load. */
interface CoroutineKey {
    fun onResultCallback(callback: ImageCallback?)
}
