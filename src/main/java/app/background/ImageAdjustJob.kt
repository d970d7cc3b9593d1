/*
 * A suspend function object whose kind picks one action: blur the target bitmap by param, dispatch
 * a focus-gain command carrying param, or set the target session's engine volume to param.
 */
package app.background

import android.graphics.Bitmap
import app.playback3.PlaybackCommands
import app.playback3.SetFocusGain
import app.player.PlaybackSession
import kotlin.coroutines.Continuation

class ImageAdjustJob private constructor(
    private val kind: Int,
    private val target: Any,
    private val param: Float,
) : suspend (Any?) -> Any? {
    /**
     * The completion argument is dropped; only kind, target and param are kept.
     */
    constructor(target: Any, param: Float, completion: Continuation<*>?, kind: Int) : this(kind, target, param)

    override suspend fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> BitmapBlur.applyBlur(target as Bitmap, param, reuseSource = false)
            1 -> {
                PlaybackCommands.dispatch(
                    SetFocusGain(param)
                )
                Unit
            }
            else -> {
                (target as PlaybackSession).engine.setVolume(param)
                Unit
            }
        }
    }
}
