/*
 * Hides one part of a fast scroller when run: type 0 calls hideScrollbar and any other value calls
 * hideBubble. Because the choice is fixed at construction, one instance can be posted repeatedly
 * for the same action.
 */
package ui.fastscroll;

import com.l4digital.fastscroll.FastScroller;

public final class FastScrollerTask implements Runnable
{
    public final int type;

    public final FastScroller scroller;

    public FastScrollerTask(FastScroller fastScroller, int type)
    {
        this.type = type;
        this.scroller = fastScroller;
    }

    @Override
    public final void run()
    {
        // Here type 0 means the scrollbar, the reverse of FadeOutListener, where 0 means the
        // bubble.
        switch (this.type) {
            case 0:
                FastScroller.hideScrollbar(this.scroller);
                break;
            default:
                FastScroller.hideBubble(this.scroller);
                break;
        }
    }
}
