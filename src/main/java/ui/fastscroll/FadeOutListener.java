/*
 * Finishes a fast-scroller fade-out once the animation stops. Type 0 hides the bubble view and
 * clears bubbleAnimator; any other type hides the scrollbar and clears scrollbarAnimator.
 */
package ui.fastscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.l4digital.fastscroll.FastScroller;

public final class FadeOutListener extends AnimatorListenerAdapter
{
    public final int type;
    public final FastScroller scroller;

    public FadeOutListener(FastScroller fastScroller, int type)
    {
        this.type = type;
        this.scroller = fastScroller;
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        // Cancel and end run the same steps, so the view ends up GONE either way. Android calls
        // onAnimationEnd after onAnimationCancel, so on cancel these steps run twice, and the
        // repeat changes nothing.
        switch (this.type) {
            case 0:
                super.onAnimationCancel(animator);
                this.scroller.bubbleView.setVisibility(View.GONE);
                this.scroller.bubbleAnimator = null;
                break;
            default:
                super.onAnimationCancel(animator);
                this.scroller.scrollbar.setVisibility(View.GONE);
                this.scroller.scrollbarAnimator = null;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch (type) {
            case 0:
                super.onAnimationEnd(animator);
                this.scroller.bubbleView.setVisibility(View.GONE);
                this.scroller.bubbleAnimator = null;
                break;
            default:
                super.onAnimationEnd(animator);
                this.scroller.scrollbar.setVisibility(View.GONE);
                this.scroller.scrollbarAnimator = null;
                break;
        }
    }
}
