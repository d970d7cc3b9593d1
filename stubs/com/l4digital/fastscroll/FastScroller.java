/*
 * Stand-in for com.l4digital.fastscroll.FastScroller (the l4digital fast-scroll library, which no
 * registry serves): a scrollbar beside a RecyclerView whose handle can be dragged to scroll the
 * list. It shows while the list scrolls and fades out a second after it stops.
 */
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.fastscroll.FadeOutListener;
import ui.fastscroll.FastScrollerTask;

public class FastScroller extends LinearLayout {
    /** The bubble next to the handle while it is dragged. */
    public final TextView bubbleView;
    /** The scrollbar track holding the handle. */
    public final View scrollbar;
    public final View handleView;
    public ViewPropertyAnimator bubbleAnimator;
    public ViewPropertyAnimator scrollbarAnimator;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private final FastScrollerTask hideTask = new FastScrollerTask(this, 0);

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (handleView.isSelected() || !isEnabled()) {
                return;
            }
            setHandlePosition(scrollProportion(rv));
            if (dy != 0) {
                showScrollbar();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !handleView.isSelected()) {
                postDelayed(hideTask, 1000L);
            } else {
                removeCallbacks(hideTask);
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout here, while the library reads its own style
     * attributes, such as handle and bubble colours; this stub always draws a fixed grey handle
     * and always fades the scrollbar out.
     */
    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        float density = context.getResources().getDisplayMetrics().density;
        bubbleView = new TextView(context);
        // The bubble stays hidden for good in this stub, since nothing here sets its text or shows
        // it; the library can show it beside the dragged handle with text from a section indexer.
        bubbleView.setVisibility(GONE);
        addView(bubbleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout track = new LinearLayout(context);
        track.setOrientation(VERTICAL);
        scrollbar = track;
        handleView = new View(context);
        GradientDrawable handle = new GradientDrawable();
        handle.setColor(0xFF8A8B93);
        handle.setCornerRadius(3.0f * density);
        handleView.setBackground(handle);
        track.addView(handleView, new LayoutParams(Math.round(6.0f * density), Math.round(48.0f * density)));
        track.setVisibility(GONE);
        addView(track, new LayoutParams(Math.round(12.0f * density), LayoutParams.MATCH_PARENT));
        setGravity(Gravity.END);
    }

    /** Follows list and lets its handle scroll it; null detaches. */
    public void attachRecyclerView(RecyclerView view) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = view;
        if (view != null) {
            view.addOnScrollListener(scrollListener);
        }
    }

    public void detachRecyclerView() {
        attachRecyclerView(null);
    }

    /** The pull-to-refresh of the list, switched off while the handle is dragged. */
    public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView rv = recyclerView;
        if (rv == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < scrollbar.getX() - handleView.getWidth()) {
                    return false;
                }
                requestDisallowInterceptTouchEvent(true);
                handleView.setSelected(true);
                removeCallbacks(hideTask);
                showScrollbar();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                // fall through: the press itself moves the handle
            case MotionEvent.ACTION_MOVE:
                float proportion = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
                setHandlePosition(proportion);
                scrollTo(rv, proportion);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleView.setSelected(false);
                requestDisallowInterceptTouchEvent(false);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
                postDelayed(hideTask, 1000L);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float scrollProportion(RecyclerView rv) {
        int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
        return range <= 0 ? 0f : (float) rv.computeVerticalScrollOffset() / range;
    }

    private static void scrollTo(RecyclerView rv, float proportion) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.round(proportion * (adapter.getItemCount() - 1));
        rv.scrollToPosition(position);
    }

    private void setHandlePosition(float proportion) {
        float range = Math.max(0, getHeight() - handleView.getHeight());
        handleView.setY(proportion * range);
    }

    private void showScrollbar() {
        if (scrollbarAnimator != null) {
            scrollbarAnimator.cancel();
            scrollbarAnimator = null;
        }
        scrollbar.setAlpha(1f);
        scrollbar.setVisibility(VISIBLE);
    }

    /** Fades the scrollbar out (run by the delayed hide task). */
    public static void hideScrollbar(FastScroller scroller) {
        scroller.scrollbarAnimator = scroller.scrollbar.animate().alpha(0f).setDuration(300L)
                .setListener(new FadeOutListener(scroller, 1));
    }

    /** Fades the bubble out. */
    public static void hideBubble(FastScroller scroller) {
        scroller.bubbleAnimator = scroller.bubbleView.animate().alpha(0f).setDuration(100L)
                .setListener(new FadeOutListener(scroller, 0));
    }
}
