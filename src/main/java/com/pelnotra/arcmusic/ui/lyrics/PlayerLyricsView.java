/*
 * Renders a scrollable list of lyric lines, drawing the highlighted line in bold and the rest in a
 * normal paint. setLyrics turns incoming lines into signatures to detect real content changes: a
 * change rebuilds the per-line StaticLayout entries through layoutLines, while an unchanged list
 * only moves the highlight index. All geometry is shared through scrollOffset, which every path
 * sets through setScrollOffset so it stays clamped between getMinScrollOffset and
 * getMaxScrollOffset. The offset has two meanings: it is a centred line position when a highlight
 * exists, and a top-aligned distance from the first line otherwise. Touch handling drags the
 * offset directly, flings through an OverScroller advanced in computeScroll, snaps to the nearest
 * line afterwards, and reports taps on timed lines through onLineSeekRequested.
 */
package com.pelnotra.arcmusic.ui.lyrics;

import app.coroutines.TaskRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import collections.Bounds;
import collections.ImmutableEmptyList;
import collections.IterableExtensions;
import collections.ListExtensions;

import com.google.android.gms.internal.measurement.d5_2;
import com.pelnotra.arcmusic.R;

import animators.OffsetAnimationListener;

import app.lyrics.LineSignature;
import app.lyrics.LyricsEntryLayout;
import app.lyrics.LyricsLine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import functions.Task;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerLyricsView extends View {
    /**
     * Colour, 26sp size and regular typeface are set in the constructor; used for every line
     * except the highlighted one.
     */
    public final TextPaint normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Same size as normalPaint but bold and with the on-surface colour; used only to build each
     * entry's highlighted layout.
     */
    public final TextPaint highlightPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final OverScroller scroller = new OverScroller(getContext());
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    public final int minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    public final int maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
    /**
     * Vertical gap added between consecutive entries in layoutLines, derived from 6 density-scaled
     * pixels.
     */
    public final float lineGap = d5_2.q(6f * (float) getResources().getDisplayMetrics().density);
    /**
     * Extra spacing passed to StaticLayout, so it applies between wrapped rows inside a single
     * entry, not between entries.
     */
    public final float lineSpacingExtra = d5_2.q(4f * (float) getResources().getDisplayMetrics().density);
    /**
     * Duration in milliseconds of animated scrolls to the highlight; snapDuration is the shorter
     * duration used when snapping after a drag.
     */
    public final long scrollDuration = 1000;
    public final long snapDuration = 100;

    /**
     * Signatures of the last accepted list, compared in setLyrics to detect content changes and
     * reused by onSizeChanged to rebuild layouts.
     */
    public List<LineSignature> rawLyrics;
    /**
     * One entry per lyric line, in the same order as rawLyrics, so list indices match
     * highlightIndex; stays empty while the view has no width.
     */
    public List<LyricsEntryLayout> laidOutLines;
    /**
     * -1 means no highlight, which switches scrolling, hit-testing and drawing into top-aligned
     * mode.
     */
    public int highlightIndex;
    public float scrollOffset;
    /**
     * isDragging becomes true once a move passes the touch slop; isUserScrolling is set with it
     * and cleared on release or snap.
     */
    public boolean isDragging;
    public boolean isUserScrolling;
    /**
     * Records whether a highlight existed when a drag began; while true, setLyrics and
     * onSizeChanged do not auto-scroll, and only cancelAutoScroll clears it.
     */
    public boolean hasHighlightOnDrag;
    /**
     * touchDownY anchors the slop test for the whole gesture; lastTouchY gives the per-move delta.
     */
    public float touchDownY;
    public float lastTouchY;
    /**
     * Obtained on ACTION_DOWN and recycled on up, cancel and detach, so it is null between
     * gestures.
     */
    public VelocityTracker velocityTracker;
    public ValueAnimator scrollAnimator;
    public Task onLineSeekRequested;
    /**
     * Posted 3000 ms after a snap or cancelled drag, and removed when a new drag starts or
     * cancelAutoScroll runs.
     */
    public final TaskRunnable autoResumeTask = new TaskRunnable(19, this);

    /**
     * Reads the animator's current value, which must be a Float, and routes it through
     * setScrollOffset so every frame is clamped and triggers a redraw.
     */
    public static void applyAnimatedOffset(PlayerLyricsView this$0, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        this$0.setScrollOffset(((Float) value).floatValue());
    }

    /**
     * Returns the position of the first line that is both timed and current, or -1; untimed lines
     * are never highlighted. For example, [untimed, timed+current, timed+current] gives 1.
     */
    public static int findHighlightIndex(List<LyricsLine> lyrics) {
        int index = 0;
        for (LyricsLine line : lyrics) {
            if (line.isTimed && line.isCurrent) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public PlayerLyricsView(Context context, AttributeSet attrs) {
        // Mask 4 makes defStyleAttr fall back to 0.
        this(context, attrs, 0, 4, null);
    }

    public PlayerLyricsView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public PlayerLyricsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts with no lines and no highlight, so the first setLyrics call always counts as a
        // content change unless it is empty.
        this.rawLyrics = ImmutableEmptyList.INSTANCE;
        this.laidOutLines = ImmutableEmptyList.INSTANCE;
        this.highlightIndex = -1;
        setClickable(true);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(d5_2.q(48f * (float) getResources().getDisplayMetrics().density));
        setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        Context normalContext = getContext();
        TypedValue normalValue = new TypedValue();
        int normalColor;
        // A missing theme attribute falls back to -1, which as an ARGB int is opaque white.
        if (!normalContext.getTheme().resolveAttribute(R.attr.appColorOnSurfaceVariant, normalValue, true)) {
            normalColor = -1;
        } else {
            int resourceId = normalValue.resourceId;
            // A non-zero resourceId means the attribute points at a colour resource; otherwise the
            // literal colour is in data.
            normalColor = resourceId != 0 ? normalContext.getColor(resourceId) : normalValue.data;
        }
        this.normalPaint.setColor(normalColor);
        // Both paints share this size so the normal and bold layouts wrap similarly; layoutLines
        // still reserves the taller of the two.
        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26.0f, getResources().getDisplayMetrics());
        this.normalPaint.setTextSize(fontSize);
        this.normalPaint.setTypeface(Typeface.DEFAULT);
        Context highlightContext = getContext();
        TypedValue highlightValue = new TypedValue();
        int highlightColor = -1;
        if (highlightContext.getTheme().resolveAttribute(R.attr.appColorOnSurface, highlightValue, true)) {
            int resourceId = highlightValue.resourceId;
            highlightColor = resourceId != 0 ? highlightContext.getColor(resourceId) : highlightValue.data;
        }
        this.highlightPaint.setColor(highlightColor);
        this.highlightPaint.setTextSize(fontSize);
        this.highlightPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public final Task getOnLineSeekRequested() {
        return this.onLineSeekRequested;
    }

    public final void setOnLineSeekRequested(Task task) {
        this.onLineSeekRequested = task;
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // The fading edge is drawn at full strength only when more content lies in that direction,
        // and hidden at either limit.
        return this.canScrollVertically(1) ? 1.0f : 0.0f;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return this.canScrollVertically(-1) ? 1.0f : 0.0f;
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        // Direction 0 returns false; the checks use the same limits that setScrollOffset clamps
        // to, so these are consistent with reachable offsets.
        if (direction < 0) {
            return this.scrollOffset > this.getMinScrollOffset();
        } else return direction > 0 && scrollOffset < this.getMaxScrollOffset();
    }

    public final void setLyrics(List<LyricsLine> lyrics) {
        // Signatures leave out the isCurrent flag, so playback moving from line to line alone does
        // not count as a content change.
        List<LineSignature> incomingSignatures = new ArrayList(IterableExtensions.sizeOrDefault(lyrics, 10));
        for (LyricsLine lyricsLine : lyrics) {
            incomingSignatures.add(new LineSignature(lyricsLine.startMs, lyricsLine.endMs, lyricsLine.text, lyricsLine.isTimed));
        }
        // List equals compares element by element, so only a change in timing, text, timed flag,
        // order or count takes the rebuild path.
        if (!incomingSignatures.equals(this.rawLyrics)) {
            this.rawLyrics = incomingSignatures;
            this.highlightIndex = findHighlightIndex(lyrics);
            // Layouts need a width; at width 0 they stay empty until onSizeChanged builds them.
            if (getWidth() == 0) {
                this.laidOutLines = ImmutableEmptyList.INSTANCE;
            } else {
                this.laidOutLines = this.layoutLines(lyrics);
            }
            // New content discards drag state and the pending auto-resume, then jumps without
            // animation to the highlight, or to the top when there is none.
            this.cancelAutoScroll();
            if (this.hasHighlight()) {
                this.scrollToHighlight(false);
            } else {
                this.cancelScrollAnimation();
                this.setScrollOffset(0.0f);
            }
            this.invalidate();
            return;
        }

        // Same content: only the highlighted line may have moved.
        int nextIndex = findHighlightIndex(lyrics);
        if (highlightIndex == nextIndex) return;
        highlightIndex = nextIndex;
        // Losing the highlight switches the limits to top-aligned mode, so the current offset is
        // re-clamped against the new range.
        if (nextIndex == -1) {
            this.cancelScrollAnimation();
            this.setScrollOffset(this.scrollOffset);
            return;
        }
        // While the user is scrolling, or after a drag that began with a highlight, the view only
        // redraws and does not pull the content away.
        if (!this.isUserScrolling && !this.hasHighlightOnDrag) {
            this.scrollToHighlight(true);
        } else {
            this.invalidate();
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Layout rebuilding and re-clamping run only when the size really changed.
        if (width == oldWidth && height == oldHeight) return;
        if (!this.rawLyrics.isEmpty() && this.getWidth() != 0) {
            // The original LyricsLine objects are not kept, so lines are rebuilt from the
            // signatures; isCurrent false is harmless because highlightIndex is stored separately.
            List<LyricsLine> lyrics = new ArrayList(IterableExtensions.sizeOrDefault(rawLyrics, 10));
            for (LineSignature signature : rawLyrics) {
                lyrics.add(new LyricsLine(signature.startMs, signature.endMs, signature.text, signature.isTimed, false));
            }
            this.laidOutLines = this.layoutLines(lyrics);
        }
        // A user-controlled position is kept and only re-clamped to the limits of the new size.
        if (this.isUserScrolling || this.hasHighlightOnDrag) {
            this.cancelScrollAnimation();
            this.setScrollOffset(this.scrollOffset);
        } else {
            this.cancelAutoScroll();
            if (this.hasHighlight()) {
                this.scrollToHighlight(false);
            } else {
                this.cancelScrollAnimation();
                this.setScrollOffset(this.scrollOffset);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With nothing laid out it returns false, so the gesture is left to other handlers.
        if (this.laidOutLines.isEmpty()) return false;
        VelocityTracker velocityTracker;
        switch (event.getActionMasked()) {
            // Masked action codes 0 to 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and
            // ACTION_CANCEL.
            case 0:
                // A touch stops any running animation or fling, so the finger catches the content
                // where it is.
                this.cancelScrollAnimation();
                this.scroller.forceFinished(true);
                this.isDragging = false;
                this.touchDownY = event.getY();
                this.lastTouchY = event.getY();
                velocityTracker = this.velocityTracker;
                if (velocityTracker != null) velocityTracker.recycle();
                this.velocityTracker = null;
                this.velocityTracker = VelocityTracker.obtain();
                velocityTracker = this.velocityTracker;
                if (velocityTracker != null) velocityTracker.addMovement(event);
                return true;
            case 1:
                velocityTracker = this.velocityTracker;
                if (velocityTracker != null) velocityTracker.addMovement(event);
                velocityTracker = this.velocityTracker;
                // Velocity is in pixels per second, capped at the system maximum fling velocity.
                if (velocityTracker != null) velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                velocityTracker = this.velocityTracker;
                float velocityY = velocityTracker != null ? velocityTracker.getYVelocity() : 0f;

                handleRelease:
                {
                    // A release without a drag is treated as a tap and hit-tested against the
                    // entries.
                    if (!this.isDragging) {
                        float lineY = event.getY();
                        Task onLineSeekRequested = this.onLineSeekRequested;
                        if (onLineSeekRequested != null) {
                            float contentY;
                            LyricsEntryLayout tappedLine = null;
                            if (!this.laidOutLines.isEmpty()) {
                                if (this.hasHighlight()) {
                                    // Maps the touch to content coordinates. In highlight mode the
                                    // view centre shows scrollOffset: with height 800, paddingTop
                                    // 0 and offset 1200, a tap at y 500 gives 500 - 400 + 1200 =
                                    // 1300. In top mode firstLineTop is added back instead.
                                    contentY = (lineY - (float) this.getPaddingTop()) - ((float) this.getHeight() / 2.0f) + this.scrollOffset;
                                } else {
                                    contentY = ((lineY - (float) this.getPaddingTop()) + this.getFirstLineTop()) + this.scrollOffset;
                                }
                                Iterator it = this.laidOutLines.iterator();
                                while (it.hasNext()) {
                                    Object element = it.next();
                                    LyricsEntryLayout entry = (LyricsEntryLayout) element;
                                    // The first entry whose top-to-bottom span contains the point
                                    // wins; a tap in the gap between entries matches nothing.
                                    if (contentY >= entry.top && contentY <= entry.bottom) {
                                        tappedLine = (LyricsEntryLayout) element;
                                        break;
                                    }
                                }
                            }
                            // Only timed lines seek. The break skips the resume-and-snap logic
                            // below, leaving the resulting highlight change to scroll through
                            // setLyrics.
                            if (tappedLine != null && tappedLine.line.isTimed) {
                                super.performClick();
                                onLineSeekRequested.invoke(tappedLine.line.startMs);
                                this.isUserScrolling = false;
                                break handleRelease;
                            }
                        }
                    }

                    // A plain tap that did not seek clears user scrolling and animates back to the
                    // highlight.
                    if (!this.isDragging) {
                        this.isDragging = false;
                        this.isUserScrolling = false;
                        if (this.hasHighlight()) this.scrollToHighlight(true);
                    } else if (Math.abs(velocityY) >= (float) this.minFlingVelocity) {
                        this.isDragging = false;
                        // The scroller works in ints; velocity is negated because an upward swipe
                        // increases the offset, and the fling is bounded by the current scroll
                        // limits.
                        this.scroller.fling(0, d5_2.q(this.scrollOffset), 0, d5_2.q(-velocityY),
                                0, 0, d5_2.q(this.getMinScrollOffset()), d5_2.q(this.getMaxScrollOffset()));
                        this.invalidate();
                    } else {
                        // A slow release snaps to the nearest line instead of flinging.
                        this.scrollToNearestLine();
                    }
                }
                velocityTracker = this.velocityTracker;
                if (velocityTracker != null) velocityTracker.recycle();
                this.velocityTracker = null;
                // Lets ancestors intercept again once the gesture ends.
                this.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case 2:
                velocityTracker = this.velocityTracker;
                if (velocityTracker != null) velocityTracker.addMovement(event);
                // Slop is measured from the down point, not the previous move, so small jitters
                // never start a drag.
                float dy = event.getY() - this.touchDownY;
                if (!this.isDragging && Math.abs(dy) > (float) this.touchSlop) {
                    this.isDragging = true;
                    this.isUserScrolling = true;
                    this.removeCallbacks(this.autoResumeTask);
                    // Stops the pending auto-resume and records whether auto-follow should be
                    // suppressed for this drag.
                    this.hasHighlightOnDrag = this.hasHighlight();
                }
                if (this.isDragging) {
                    // A finger moving up gives a positive delta, which advances the content.
                    float scrollDelta = this.lastTouchY - event.getY();
                    this.setScrollOffset(this.scrollOffset + scrollDelta);
                    boolean needsParentNoIntercept = false;
                    // Ancestors are told not to intercept only while this view can still scroll in
                    // the drag direction, so at an edge they can take over.
                    if (scrollDelta > 0.0f) needsParentNoIntercept = this.canScrollVertically(1);
                    else if (scrollDelta < 0.0f) needsParentNoIntercept = this.canScrollVertically(-1);
                    this.getParent().requestDisallowInterceptTouchEvent(needsParentNoIntercept);
                    this.lastTouchY = event.getY();
                }
                return true;
            case 3:
                // A cancelled gesture does not snap; it only schedules the delayed task when the
                // user had been scrolling with a highlight present.
                boolean shouldResumeAutoScroll = this.isUserScrolling || this.hasHighlightOnDrag;
                this.isDragging = false;
                this.isUserScrolling = false;
                if (shouldResumeAutoScroll && this.hasHighlight()) {
                    this.removeCallbacks(this.autoResumeTask);
                    this.postDelayed(this.autoResumeTask, 3000L);
                }
                velocityTracker = this.velocityTracker;
                if (velocityTracker != null) velocityTracker.recycle();
                this.velocityTracker = null;
                this.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final void computeScroll() {
        // Fling frames write scrollOffset directly without clamping because the fling was started
        // with the same bounds; the final frame triggers a snap.
        if (this.scroller.computeScrollOffset()) {
            this.scrollOffset = this.scroller.getCurrY();
            this.invalidate();

            if (this.scroller.isFinished()) this.scrollToNearestLine();
        } else if (this.isUserScrolling && !this.isDragging) {
            this.scrollToNearestLine();
        }
    }

    /**
     * Clears both drag flags first. Without a highlight it leaves the offset where it stopped and
     * posts nothing. Otherwise it picks the entry whose centerY is closest to scrollOffset, with
     * ties keeping the earlier line. For centres 0, 80 and 170 and offset 130, the distances are
     * 130, 50 and 40, so index 2 wins.
     */
    public final void scrollToNearestLine() {
        this.isDragging = false;
        this.isUserScrolling = false;
        if (!this.hasHighlight()) {
            return;
        }

        if (!this.laidOutLines.isEmpty()) {
            float bestDistance = Float.MAX_VALUE;
            int bestIndex = 0;
            int index = 0;
            for (Object o2 : this.laidOutLines) {
                int currentIndex = index + 1;
                // Guards the manual index counter against int overflow.
                if (index < 0) Bounds.throwIndexOverflow();
                float distance = Math.abs(((LyricsEntryLayout) o2).centerY - this.scrollOffset);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestIndex = index;
                }
                index = currentIndex;
            }
            this.animateScrollTo(this.getLineScrollOffset(bestIndex), this.snapDuration);
        }
        this.removeCallbacks(this.autoResumeTask);
        // Restarts the 3-second delay, replacing any earlier posting.
        this.postDelayed(this.autoResumeTask, 3000L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops pending callbacks, animation and fling, and recycles the tracker, so nothing runs
        // or holds resources after detach.
        this.cancelAutoScroll();
        this.cancelScrollAnimation();
        this.scroller.forceFinished(true);
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        this.velocityTracker = null;
        super.onDetachedFromWindow();
    }

    public final void cancelAutoScroll() {
        this.removeCallbacks(this.autoResumeTask);
        this.isUserScrolling = false;
        // The only place hasHighlightOnDrag is cleared, which re-enables auto-follow in setLyrics
        // and onSizeChanged.
        this.hasHighlightOnDrag = false;
        this.isDragging = false;
    }

    public final void cancelScrollAnimation() {
        ValueAnimator valueAnimator = this.scrollAnimator;
        // Cancelling before clearing the reference stops a running animator from writing further
        // offsets.
        if (valueAnimator != null) valueAnimator.cancel();
        this.scrollAnimator = null;
    }

    // Compose layouts for all lines and assign accumulated center Y positions with gaps.
    public final ArrayList<LyricsEntryLayout> layoutLines(List<LyricsLine> lyrics) {
        int availableWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        // Clamped to at least 1 so StaticLayout receives a positive width even when padding
        // exceeds the view width.
        if (availableWidth < 1) availableWidth = 1;

        ArrayList<LyricsEntryLayout> entries = new ArrayList<>();
        float offset = 0.0f;

        int index = 0;
        for (Object o : lyrics) {
            int lineIndex = index + 1;
            if (index < 0) Bounds.throwIndexOverflow();

            LyricsLine line = (LyricsLine) o;
            StaticLayout layout = this.buildLayout(line.text, availableWidth, this.normalPaint);
            StaticLayout highlightLayout = this.buildLayout(line.text, availableWidth, this.highlightPaint);
            // Bold text can wrap to more rows, so the taller layout is reserved; this keeps
            // toggling the highlight from overlapping neighbouring lines.
            float layoutHeight = Math.max(layout.getHeight(), highlightLayout.getHeight());

            if (index > 0) {
                LyricsEntryLayout last = (LyricsEntryLayout) entries.get(index - 1);
                // Centres advance by half of each adjacent height plus the gap. With heights 60
                // and 100 and a gap of 6, the second centre is 0 + 80 + 6 = 86, with top 36 and
                // bottom 136.
                offset += (last.height + layoutHeight) / 2.0f + this.lineGap;
            }

            // The first centre is 0, so the first top is negative half its height; getFirstLineTop
            // compensates for this in top-aligned mode.
            float top = offset - layoutHeight / 2.0f;
            float bottom = top + layoutHeight;
            entries.add(new LyricsEntryLayout(line, layout, highlightLayout, layoutHeight, top, bottom, offset));

            index = lineIndex;
        }
        return entries;
    }

    public final StaticLayout buildLayout(String text, int width, TextPaint paint) {
        // Full-length text, start-aligned, with lineSpacingExtra added and a multiplier of 1;
        // include-pad adds font padding to the height.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(this.lineSpacingExtra, 1.0f)
                .setIncludePad(true)
                .build();
        return layout;
    }

    public final float getFirstLineTop() {
        LyricsEntryLayout first = (LyricsEntryLayout) ListExtensions.firstOrNull(this.laidOutLines);
        // With no entries it returns 0, so top-aligned arithmetic on an empty list collapses to
        // plain padding.
        if (first != null) return first.top;
        return 0.0f;
    }

    // Scroll limits and slot targets.
    public final float getMinScrollOffset() {
        // In highlight mode the offset runs from the first to the last centerY, so any line can be
        // centred.
        if (this.hasHighlight()) {
            LyricsEntryLayout first = (LyricsEntryLayout) ListExtensions.firstOrNull(this.laidOutLines);
            float v = first != null ? first.centerY : 0.0f;
            return v;
        }
        return 0.0f;
    }

    public final float getMaxScrollOffset() {
        if (this.hasHighlight()) {
            LyricsEntryLayout last = (LyricsEntryLayout) ListExtensions.lastOrNull(this.laidOutLines);
            float v = last != null ? last.centerY : 0.0f;
            // Taking the max keeps min ≤ max, which coerceIn in setScrollOffset relies on.
            return Math.max(this.getMinScrollOffset(), v);
        }
        // Top-aligned mode: the limit is content height minus viewport height, never below 0. A
        // first top of -30 and a last bottom of 1470 give 1500 of content; a 1000 px viewport then
        // allows 500.
        LyricsEntryLayout last = (LyricsEntryLayout) ListExtensions.lastOrNull(this.laidOutLines);
        float bottomEdge = last != null ? last.bottom : 0.0f;
        float overflow = bottomEdge - this.getFirstLineTop();
        int contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        if (contentHeight < 0) contentHeight = 0;
        return Math.max(0.0f, overflow - (float) contentHeight);
    }

    public final float getLineScrollOffset(int index) {
        // Highlight mode targets the line's centre; top mode targets its top relative to the first
        // line, so index 0 gives 0. The result is clamped, so lines near the end stop at the
        // maximum.
        float value = this.hasHighlight() ? ((LyricsEntryLayout) this.laidOutLines.get(index)).centerY : ((LyricsEntryLayout) this.laidOutLines.get(index)).top - this.getFirstLineTop();
        return Bounds.coerceIn(value, this.getMinScrollOffset(), this.getMaxScrollOffset());
    }

    public void setScrollOffset(float offset) {
        // Every offset change passes through here, which keeps scrollOffset inside the current
        // limits.
        this.scrollOffset = Bounds.coerceIn(offset, this.getMinScrollOffset(), this.getMaxScrollOffset());
        this.invalidate();
    }

    public final void animateScrollTo(float target, long duration) {
        // Differences under half a pixel are set directly instead of starting an animation that
        // would not be visible.
        if (Math.abs(this.scrollOffset - target) < 0.5f) {
            this.setScrollOffset(target);
            return;
        }

        // Any running animation is cancelled first, so only one animator drives the offset at a
        // time.
        this.cancelScrollAnimation();
        ValueAnimator animator = ValueAnimator.ofFloat(this.scrollOffset, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new OffsetAnimationListener(1, this));
        animator.start();
        this.scrollAnimator = animator;
    }

    public final void scrollToHighlight(boolean animated) {
        int idx = this.highlightIndex;
        // A stale index, for example while layouts are still empty before the view has width, just
        // redraws without scrolling.
        if (idx == -1 || this.laidOutLines.isEmpty() || idx < 0 || idx >= this.laidOutLines.size()) {
            this.invalidate();
            return;
        }

        float target = this.getLineScrollOffset(this.highlightIndex);
        if (animated) {
            this.animateScrollTo(target, this.scrollDuration);
        } else {
            // The non-animated path still cancels any running animation so it cannot overwrite the
            // jump.
            this.cancelScrollAnimation();
            this.setScrollOffset(target);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.laidOutLines.isEmpty()) return;

        float halfHeight = (float) this.getHeight() / 2.0f;

        // Visible band in content coordinates; entries entirely outside it are skipped. The
        // highlight branch extends the band by the padding.
        float viewportTop = this.hasHighlight() ? this.scrollOffset - halfHeight - (float) this.getPaddingTop() : this.getFirstLineTop() + this.scrollOffset;
        float viewportBottom = this.hasHighlight() ? this.scrollOffset + halfHeight + (float) this.getPaddingBottom() : this.getFirstLineTop() + this.scrollOffset + (float) (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() >= 0 ? this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() : 0);
        Iterable entries = this.laidOutLines;

        int index = 0;
        for (Object element : entries) {
            int lineIndex = index + 1;
            if (index < 0) Bounds.throwIndexOverflow();

            LyricsEntryLayout entry = (LyricsEntryLayout) element;
            if (entry.bottom < viewportTop || entry.top > viewportBottom) {
                index = lineIndex;
                continue;
            }

            Layout base;
            // The highlighted index is drawn with the bold layout and every other line with the
            // normal one.
            if (index == this.highlightIndex) {
                base = entry.currentLayout;
            } else {
                base = entry.normalLayout;
            }

            canvas.save();
            canvas.translate(
                    (float) this.getPaddingLeft(),
                    this.hasHighlight() ? entry.centerY + halfHeight - (float) base.getHeight() / 2.0f - this.scrollOffset + (float) this.getPaddingTop() : ((float) this.getPaddingTop() + entry.top) - this.getFirstLineTop() - this.scrollOffset
            );
            base.draw(canvas);
            canvas.restore();

            index = lineIndex;
        }
    }

    public final boolean hasHighlight() {
        // -1 is the only sentinel; any other index counts as a highlight, even before layouts
        // exist.
        return this.highlightIndex != -1;
    }

    // Default-arguments constructor: mask bits select which parameters fall back to their defaults.
    public PlayerLyricsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // The marker argument is ignored; only the mask bits decide which arguments are replaced.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
