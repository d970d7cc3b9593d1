/*
 * Turns raw touches on the player surface into panel motion. A down event records the start point
 * and progress and decides whether a gesture may begin. A move past touch slop fixes a vertical or
 * horizontal direction, vertical moves drive PlayerPanelController progress, and release either
 * snaps the panel by velocity and progress or asks for a track skip. onInterceptTouchEvent takes
 * the stream from children once a direction is known, except vertical drags that start in the
 * takeover region. Those are taken only when dragging down past a scroll target already at its
 * top. Per-gesture state lives in the fields and resetGesture clears it on up or cancel.
 */
package com.pelnotra.arcmusic.ui.player;

import app.billing.PremiumBillingHelper;


import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kotlin.ranges.RangesKt;

import com.pelnotra.arcmusic.R;

import app.main.PlayerCallbackAdapter;
import app.main.ArtworkTransition;
import app.main.PanelTransition;
import app.main.LyricsPanelState;
import app.main.PlayerPanelController;
import app.main.DragDirection;
import app.main.GestureCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Root layout for the player surface.
 * Intercepts drag gestures and forwards them to the {@link PlayerPanelController}
 * as motion progress, snaps and horizontal skips.
 */
public final class PlayerSurfaceRootLayout extends FrameLayout {

    /**
     * Its target is cast to PlayerPanelController through PlayerCallbackAdapter; while null, both
     * touch handlers fall back to plain FrameLayout behaviour.
     */
    public GestureCallback gestureCallback;
    /**
     * Read once per down event to snapshot startProgress; the default supplier reports 0.
     */
    public Function0 motionProgress = () -> Float.valueOf(0.0f);

    /**
     * Set when a vertical drag from the takeover region is taken from the children, so
     * onTouchEvent stops declining it.
     */
    public boolean dragTakenOver;
    /**
     * View id of the takeover region; null means no touch ever counts as starting inside it.
     */
    public Integer verticalDragTakeoverRegionId;

    public boolean startsInVerticalRegion;
    /**
     * While false, every move and release is ignored; it is decided afresh on each down.
     */
    public boolean gestureActive;
    /**
     * Raw screen coordinates of the gesture origin; direction, progress and skip distances are
     * measured from here, and a takeover moves it.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Progress at which the current drag began; vertical moves add the scaled drag distance to it.
     */
    public float startProgress;
    /**
     * True once beginTransition has run for this gesture, so it is not repeated on each move.
     */
    public boolean progressInitialized;
    // While this view can still scroll up, a downward drag in the takeover region is left to it
    public View scrollTarget;

    // Edge margins in px; a touch that starts inside them starts no gesture
    public int edgeLeft;

    public int edgeRight;

    public int edgeBottom;

    /**
     * Owned per gesture: obtained on down or takeover, recycled on the next down or in
     * resetGesture.
     */
    public VelocityTracker velocityTracker;

    /**
     * NONE until movement passes touchSlop, then fixed as VERTICAL or HORIZONTAL for the rest of
     * the gesture.
     */
    public DragDirection gestureDirection;

    /**
     * Platform scaled touch slop in px; movement shorter than this on both axes is not yet a drag.
     */
    public final int touchSlop;

    /**
     * Scratch buffer for getLocationOnScreen, shared by the hit tests so they allocate nothing.
     */
    public final int[] screenLocation = new int[2];

    /**
     * Tests a raw screen point against a view's on-screen rectangle, edges included; a missing,
     * hidden or zero-sized view never matches. For a 200x100 view at (40, 300), raw (240, 400)
     * matches and (241, 400) does not.
     */
    public final boolean isTouchWithinView(MotionEvent event, int viewId) {
        View view = this.findViewById(viewId);
        if ((view != null) && view.isShown() && (view.getWidth() > 0) && (view.getHeight() > 0)) {
            view.getLocationOnScreen(this.screenLocation);
            if (!(event.getRawX() < (float) this.screenLocation[0]) && !(event.getRawX() > (float) (this.screenLocation[0] + view.getWidth())) && !(event.getRawY() < (float) this.screenLocation[1]) && !(event.getRawY() > (float) (this.screenLocation[1] + view.getHeight()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a new gesture: replaces the velocity tracker, records origin and progress, and clears
     * direction and takeover state before deciding whether the gesture may run.
     */
    public final void recordDownEvent(MotionEvent event, GestureCallback callback) {
        VelocityTracker oldTracker = this.velocityTracker;
        if (oldTracker != null) {
            oldTracker.recycle();
        }
        this.velocityTracker = null;
        VelocityTracker newTracker = VelocityTracker.obtain();
        newTracker.addMovement(event);
        this.velocityTracker = newTracker;
        this.downRawX = event.getRawX();
        this.downRawY = event.getRawY();
        this.startProgress = ((Number) this.motionProgress.invoke()).floatValue();
        this.gestureDirection = DragDirection.NONE;
        this.progressInitialized = false;
        this.dragTakenOver = false;
        // Edge exclusion runs only when some margin is set and this layout has been measured;
        // touches outside its bounds skip the test.
        if (((edgeLeft != 0) || (edgeRight != 0) || (edgeBottom != 0)) && (getWidth() > 0) && (getHeight() > 0)) {
            getLocationOnScreen(screenLocation);
            float localX = event.getRawX() - (float) screenLocation[0];
            float localY = event.getRawY() - (float) screenLocation[1];
            if (!(localX < 0.0f) && !(localX > (float) this.getWidth()) && !(localY < 0.0f) && !(localY > (float) this.getHeight())) {
                // Example: with width 1080 and edgeRight 48, any local x from 1032 upward falls in
                // the edge zone.
                boolean isInsideEdgeZone = (localX <= (float) edgeLeft) || (localX >= (float) getWidth() - edgeRight) || (localY >= (float) getHeight() - edgeBottom);
                if (isInsideEdgeZone) {
                    // Returning here leaves gestureActive false, so moves and release do nothing
                    // until the next down.
                    this.gestureActive = false;
                    this.startsInVerticalRegion = false;
                    return;
                }
            }
        }
        // A gesture may run while the panel is shown, or when the touch lands on the
        // expandedBackground view.
        this.gestureActive = (((PlayerPanelController) ((PlayerCallbackAdapter) callback).target).isPanelShown()) || (isTouchWithinView(event, R.id.expandedBackground));
        Integer verticalRegionId = this.verticalDragTakeoverRegionId;
        this.startsInVerticalRegion = (verticalRegionId != null) && (isTouchWithinView(event, verticalRegionId.intValue()));
    }

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Frees the tracker and clears every per-gesture flag; origin and startProgress stay until the
     * next down overwrites them.
     */
    public final void resetGesture() {
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.recycle();
        }
        this.velocityTracker = null;
        this.gestureActive = false;
        this.startsInVerticalRegion = false;
        this.dragTakenOver = false;
        this.gestureDirection = DragDirection.NONE;
        this.progressInitialized = false;
    }

    /**
     * Picks the transition for the panel's current artworkState and jumps the MotionLayout to that
     * transition's starting progress. It stores that value as startProgress, so move deltas are
     * measured from it.
     */
    public final void beginTransition(GestureCallback callback) {
        float targetProgress;
        PlayerPanelController panelController = (PlayerPanelController) ((PlayerCallbackAdapter) callback).target;
        MotionLayout motionLayout = panelController.binding.motionCore;
        switch (panelController.artworkState.ordinal()) {
            case 0:
                // From ordinal 0 the transition heads to lyrics or artwork, depending on which
                // expanded state was shown last, starting at progress 1 or 0 respectively.
                if (panelController.lastExpandedState == LyricsPanelState.LYRICS) {
                    panelController.setTransitionState(ArtworkTransition.COLLAPSED_TO_LYRICS);
                    motionLayout.setProgress(1.0f);
                    targetProgress = 1.0f;
                } else {
                    panelController.setTransitionState(ArtworkTransition.COLLAPSED_TO_ARTWORK);
                    motionLayout.setProgress(0.0f);
                    targetProgress = 0.0f;
                }
                break;
            case 1:
                panelController.setTransitionState(ArtworkTransition.ARTWORK_TO_COLLAPSED);
                targetProgress = 1.0f;
                motionLayout.setProgress(1.0f);
                break;
            case 2:
                panelController.setTransitionState(ArtworkTransition.LYRICS_TO_COLLAPSED);
                targetProgress = 0.0f;
                motionLayout.setProgress(0.0f);
                break;
            default:
                // An unmatched state calls throwInternalError and returns without marking progress
                // initialized.
                PremiumBillingHelper.throwInternalError();
                return;
        }
        this.startProgress = targetProgress;
        this.progressInitialized = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        GestureCallback cb = this.gestureCallback;
        if (cb == null) return super.onInterceptTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recording here matters because onTouchEvent never sees a down that a child
                // consumed.
                recordDownEvent(event, cb);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!gestureActive) return false;
                VelocityTracker tracker = velocityTracker;
                if (tracker != null) tracker.addMovement(event);

                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Below slop on both axes nothing is decided; with slop 24, dx 10 and dy 20 keep
                // waiting.
                if (java.lang.Math.max(java.lang.Math.abs(dx), java.lang.Math.abs(dy)) < touchSlop) return false;

                // Ties go horizontal: dx 30 and dy 30 give HORIZONTAL.
                gestureDirection = java.lang.Math.abs(dy) > java.lang.Math.abs(dx) ? DragDirection.VERTICAL : DragDirection.HORIZONTAL;
                // Horizontal drags, and vertical drags outside the takeover region, are taken at
                // once; vertical ones first set up the transition baseline.
                if (gestureDirection != DragDirection.VERTICAL || !startsInVerticalRegion) {
                    if (gestureDirection == DragDirection.VERTICAL) beginTransition(cb);
                    return true;
                }

                // Gesture started in vertical region — check scroll target
                boolean canDragDown = false;
                // Only a downward drag past slop can take over, and only if the scroll target,
                // when shown and attached, cannot scroll further up; with no usable target any
                // such downward drag takes over.
                if (dy > touchSlop) {
                    canDragDown = true;
                    View sv = scrollTarget;
                    if (sv != null) {
                        if (!sv.isShown() || !sv.isAttachedToWindow()) {
                            sv = null;
                        }
                        if (sv != null) canDragDown = !sv.canScrollVertically(-1);
                    }
                }
                if (canDragDown) {
                    // Moving the origin to the takeover point starts progress from zero delta, so
                    // the panel does not jump by the slop already travelled; the tracker restarts
                    // for the same reason.
                    dragTakenOver = true;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    VelocityTracker oldTracker = velocityTracker;
                    if (oldTracker != null) oldTracker.recycle();
                    velocityTracker = null;
                    VelocityTracker newTracker = VelocityTracker.obtain();
                    newTracker.addMovement(event);
                    velocityTracker = newTracker;
                    ((Number) motionProgress.invoke()).floatValue();
                    beginTransition(cb);
                    return true;
                }
                // Upward or short vertical drags in the region stay with the children.
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Intercept never consumes up or cancel; it only clears state.
                resetGesture();
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        GestureCallback cb = this.gestureCallback;
        if (cb == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordDownEvent(event, cb);
                // Returning gestureActive claims the rest of the stream only when a gesture may
                // run.
                return gestureActive;
            case MotionEvent.ACTION_MOVE: {
                if (!gestureActive) return false;
                VelocityTracker tracker = velocityTracker;
                if (tracker != null) tracker.addMovement(event);

                // Direction may already be set by onInterceptTouchEvent; otherwise the same slop
                // rule decides it here, consuming events meanwhile.
                if (gestureDirection == DragDirection.NONE) {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (java.lang.Math.max(java.lang.Math.abs(dx), java.lang.Math.abs(dy)) < touchSlop) {
                        return true;
                    }
                    gestureDirection = java.lang.Math.abs(dy) > java.lang.Math.abs(dx) ? DragDirection.VERTICAL : DragDirection.HORIZONTAL;
                }

                // A vertical drag from the takeover region that was not taken over is declined.
                if (gestureDirection == DragDirection.VERTICAL && startsInVerticalRegion && !dragTakenOver) {
                    return false;
                }
                if (gestureDirection == DragDirection.VERTICAL) {
                    if (!progressInitialized) beginTransition(cb);
                    float base = startProgress;
                    float deltaY = event.getRawY() - downRawY;
                    PlayerPanelController panelCtrl = (PlayerPanelController) ((PlayerCallbackAdapter) cb).target;
                    float progressDelta;
                    // Transition states with ordinals 4 and 5 raise progress as the finger moves
                    // down; all others raise it as it moves up. Example: expanded height 1000,
                    // startProgress 1 and a 250 px downward drag in the default case give 1 - 0.25
                    // = 0.75, clamped to 0..1.
                    switch (panelCtrl.transitionState.ordinal()) {
                        case 4:
                        case 5:
                            progressDelta = deltaY;
                            progressDelta /= (float) panelCtrl.getExpandedHeight();
                            break;
                        default:
                            progressDelta = -deltaY;
                            progressDelta /= (float) panelCtrl.getExpandedHeight();
                            break;
                    }
                    float adjustedBase = base + progressDelta;
                    panelCtrl.setMotionProgress(RangesKt.coerceIn(adjustedBase, 0.0f, 1.0f));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A release with no active gesture or no decided direction only resets.
                if (!gestureActive || gestureDirection == DragDirection.NONE) {
                    resetGesture();
                    return false;
                }

                VelocityTracker tracker = velocityTracker;
                if (tracker != null) tracker.addMovement(event);
                VelocityTracker velTracker = velocityTracker;
                // Velocities come out in px per second, since the unit passed is 1000 ms.
                if (velTracker != null) velTracker.computeCurrentVelocity(1000);

                switch (gestureDirection.ordinal()) {
                    case 2: {
                        // Horizontal skip
                        float deltaX = event.getRawX() - downRawX;
                        VelocityTracker vt2 = velocityTracker;
                        float velocityX = vt2 != null ? vt2.getXVelocity() : 0f;

                        PlayerPanelController panelCtrl = (PlayerPanelController) ((PlayerCallbackAdapter) cb).target;
                        // A skip needs the MotionLayout at rest (current state -1 means between
                        // states), horizontal travel of at least minCornerRadius px and speed of
                        // at least 600 px/s; a leftward swipe passes true.
                        boolean intransit = panelCtrl.binding.motionCore.getCurrentState() == -1;
                        if (!intransit && !(java.lang.Math.abs(deltaX) < panelCtrl.minCornerRadius) && !(java.lang.Math.abs(velocityX) < 600f)) {
                            panelCtrl.playbackController.invoke(deltaX < 0f);
                        }
                        break;
                    }

                    case 1: {
                        // Vertical release: snap to a state
                        float dy = event.getRawY() - downRawY;
                        float vy = velocityTracker != null ? velocityTracker.getYVelocity() : 0f;
                        float dismissDistance = (float) dy;
                        float thresholdFraction = 0.88f;
                        // A drag counts as a close gesture when it began at progress 0.95 or
                        // above.
                        boolean isCloseGesture = startProgress >= (1f - 0.05f);

                        PlayerPanelController panel = (PlayerPanelController) ((PlayerCallbackAdapter) cb).target;
                        PanelTransition currentState = panel.artworkState;
                        // maxCornerRadius also serves as the downward distance in px a close
                        // gesture must exceed.
                        float artworkDismissDistance = panel.maxCornerRadius;
                        MotionLayout ml = panel.binding.motionCore;
                        float currentProg = ml.getProgress();

                        // In the lyrics state a fling of 400 px/s or more picks an end by its
                        // direction, mirrored between COLLAPSED_TO_LYRICS and the other
                        // transition. Slower releases compare progress with a threshold of at
                        // least 0.12.
                        if (currentState == PanelTransition.LYRICS_COLLAPSED) {
                            if (panel.transitionState == ArtworkTransition.COLLAPSED_TO_LYRICS) {
                                if (vy <= -400) { ml.transitionToStart(); }
                                else if (vy >= 400) { ml.transitionToEnd(); }
                                else {
                                    // Example: maxCornerRadius 60 over expanded height 1000 gives
                                    // 0.06, raised to the 0.12 floor.
                                    float maxProg = java.lang.Math.max(artworkDismissDistance / (float) panel.getExpandedHeight(), 0.120000005f);
                                    if (currentProg <= 1.0f - maxProg) { ml.transitionToStart(); }
                                    else if (currentProg <= 0.5f) { ml.transitionToStart(); }
                                    else { ml.transitionToEnd(); }
                                }
                            } else {
                                if (vy >= 400) { ml.transitionToEnd(); }
                                else if (vy <= -400) { ml.transitionToStart(); }
                                else {
                                    float maxProg = java.lang.Math.max(artworkDismissDistance / (float) panel.getExpandedHeight(), 0.120000005f);
                                    if (currentProg >= maxProg) { ml.transitionToEnd(); }
                                    else if (currentProg >= 0.5f) { ml.transitionToEnd(); }
                                    else { ml.transitionToStart(); }
                                }
                            }
                        } else {
                            // Normal artwork ↔ collapsed — velocity overrides, then distance/progress
                            if (vy <= -400) { panel.expandPanel(); }
                            else if (vy >= 400) { panel.collapsePanel(true); }
                            else if (isCloseGesture && dismissDistance > artworkDismissDistance && currentProg <= thresholdFraction) {
                                panel.collapsePanel(true);
                            }
                            else if (currentProg >= 0.5f) { panel.expandPanel(); }
                            else { panel.collapsePanel(true); }
                        }
                        break;
                    }
                }
                // Every decided release ends here, so the next down starts clean; returning true
                // marks the release consumed.
                resetGesture();
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }


    public final GestureCallback getGestureCallback() {
        return gestureCallback;
    }

    public final void setGestureCallback(GestureCallback gesturecallback) {
        this.gestureCallback = gesturecallback;
    }

    public final Function0 getMotionProgress() {
        return motionProgress;
    }

    /**
     * Only the next down sees a new supplier, since progress is sampled there.
     */
    public final void setMotionProgress(Function0 progress) {
        motionProgress = progress;
    }

    public final Integer getVerticalDragTakeoverRegionId() {
        return verticalDragTakeoverRegionId;
    }

    /**
     * Takes effect at the next down, when startsInVerticalRegion is computed.
     */
    public final void setVerticalDragTakeoverRegionId(Integer regionId) {
        verticalDragTakeoverRegionId = regionId;
    }

    public PlayerSurfaceRootLayout(Context context, AttributeSet attrSet, int i) {
        super(context, attrSet, i);
        // Slope is scaled for the screen density of this context.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.gestureDirection = DragDirection.NONE;
    }

    public PlayerSurfaceRootLayout(Context context, AttributeSet attrSet) {
        // Mask 4 makes the style argument default to 0.
        this(context, attrSet, 0, 4, null);
    }

    public PlayerSurfaceRootLayout(Context context) {
        // Mask 6 defaults both the attributes (null) and the style (0).
        this(context, null, 0, 6, null);
    }

    /**
     * Applies the default-argument mask: bit 2 nulls the attributes and bit 4 zeroes the style
     * before delegating.
     */
    public PlayerSurfaceRootLayout(Context context, AttributeSet attrSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrSet, (mask & 4) != 0 ? 0 : i);
    }
}
