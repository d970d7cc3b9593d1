package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs onEnd when the animation ends (a cancelled animation ends too). */
class AnimatorEndListener(private val onEnd: () -> Any?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
