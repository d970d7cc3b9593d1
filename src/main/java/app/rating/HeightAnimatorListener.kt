/*
 * Animator listener that copies each animated height into the view's layout params and fades the
 * owner's frame in step with the animation's progress.
 */
package app.rating

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.updateLayoutParams

class HeightAnimatorListener(
    private val view: View,
    private val owner: RateBottomSheet,
    private val startIndex: Int,
    private val endIndex: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val height = animator.animatedValue as Int
        view.updateLayoutParams { this.height = height }
        val fraction = animator.animatedFraction
        // When startIndex is greater than endIndex the frame fades in, otherwise it fades out; at
        // fraction 0.25 the alpha is 0.25 or 0.75.
        owner.binding.frame.alpha = if (startIndex > endIndex) fraction else 1f - fraction
    }

}
