/*
 * Turns taps on the player artwork into relative seeks, and shows a fading label with the seek
 * direction and the accumulated seconds. Touch events arrive in onTouchEvent. While feedback is
 * visible it handles follow-up taps itself; otherwise it passes events to a GestureDetector built
 * around ArtworkGestureListener. seek() updates the label, icon and scrim, schedules the hide, and
 * reports the step through onSeekBy. The fields seekActive, seekDirection, seekCount,
 * seekDurationMs and tapPending are shared by these paths and cleared together by resetSeekState.
 * Nothing responds until setInteractionActive(true) has been called.
 */
package com.pelnotra.arcmusic.ui.player;


import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.arcmusic.R;

import app.main.ArtworkGestureListener;
import app.main.EntryPhase;
import app.main.SeekDirection;

import app.outline.RoundedOutlineProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerSurfaceArtworkControlView extends FrameLayout {
    /**
     * Fallback steps for when a provider returns less than one second; the forward value is also
     * what the label state resets to.
     */
    private static final long DEFAULT_FORWARD_MS = 30_000L;
    private static final long DEFAULT_BACKWARD_MS = 15_000L;
    private static final int EMPTY_SEEK_COUNT = 0;
    /**
     * Fade-out length; it matches the 800 ms delay posted in seek(), so the hide runs just as the
     * fade ends.
     */
    private static final long FEEDBACK_SHOW_MS = 800L;
    public final GestureDetector gestureDetector;
    public final FrameLayout seekFeedbackGroup;
    public final PlayerSurfaceArtworkSeekScrimView seekScrimView;
    public final LinearLayout seekContentGroup;
    public final ImageView seekDirectionIcon;
    public final TextView seekDurationText;
    /**
     * Posted to hide the feedback after a seek. It is removed whenever a new tap or an explicit
     * hide takes over, so a stale post cannot clear fresh feedback.
     */
    public final Runnable hideFeedbackRunnable;
    /**
     * Pixels a pending repeat tap may move before it counts as a drag, scaled for the screen.
     */
    public final int touchSlop;
    public SeekDirection seekDirection;
    public Function0 fastForwardStepMsProvider;
    public Function0 rewindStepMsProvider;
    public long seekDurationMs;
    /**
     * Consecutive seeks with the same direction and step; the label shows seekCount times the step
     * in seconds.
     */
    public int seekCount;
    public boolean interactionActive;
    public boolean multiTouch;
    public boolean seekActive;
    public Function1 onSeekBy;
    public boolean gestureCancelled;
    /**
     * Set on a down while feedback is showing; the matching up seeks again if it stays within the
     * slop and the long-press timeout. downX, downY and downTime record that down.
     */
    public boolean tapPending;
    /**
     * Once set, the remaining events of the gesture are swallowed until an up or a cancel clears
     * it.
     */
    public boolean touchConsumed;
    public float downX;
    public float downY;
    public long downTime;

    /**
     * The view starts disabled and invisible because interactionActive is false. The getClass()
     * calls throw if the layout lacks one of the ids. The initial label reads 30 seconds, matching
     * the forward default.
     */
    public PlayerSurfaceArtworkControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fastForwardStepMsProvider = () -> 30000L;
        this.rewindStepMsProvider = () -> 15000L;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.seekDurationMs = DEFAULT_FORWARD_MS;
        this.hideFeedbackRunnable = this::resetSeekState;
        this.gestureDetector = new GestureDetector(context, new ArtworkGestureListener(this));
        LayoutInflater.from(context).inflate(R.layout.view_player_surface_artwork_control, this, true);
        View seekFeedbackGroup;
        View seekScrimView;
        View seekContentGroup;
        View seekDirectionIcon;
        View seekDurationText;
        seekFeedbackGroup = findViewById(R.id.seekFeedbackGroup);
        seekFeedbackGroup.getClass();
        this.seekFeedbackGroup = (FrameLayout) seekFeedbackGroup;
        seekScrimView = findViewById(R.id.seekScrimView);
        seekScrimView.getClass();
        this.seekScrimView = (PlayerSurfaceArtworkSeekScrimView) seekScrimView;
        seekContentGroup = findViewById(R.id.seekContentGroup);
        seekContentGroup.getClass();
        this.seekContentGroup = (LinearLayout) seekContentGroup;
        seekDirectionIcon = findViewById(R.id.seekDirectionIcon);
        seekDirectionIcon.getClass();
        this.seekDirectionIcon = (ImageView) seekDirectionIcon;
        seekDurationText = findViewById(R.id.seekDurationText);
        seekDurationText.getClass();
        this.seekDurationText = (TextView)seekDurationText;
        Object[] seek_duration_seconds_short = new Object[1];
        seek_duration_seconds_short[0] = String.valueOf(30);
        this.seekDurationText.setText(context.getString(R.string.seek_duration_seconds_short,
                seek_duration_seconds_short));
        this.setClipToOutline(true);
        this.setOutlineProvider(new RoundedOutlineProvider(this, 1));
        this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.applyEnabledState(false);
    }

    public final Function0 getFastForwardStepMsProvider() {
        return this.fastForwardStepMsProvider;
    }

    public final boolean getInteractionActive$app() {
        return this.interactionActive;
    }

    public final Function0 getRewindStepMsProvider() {
        return this.rewindStepMsProvider;
    }

    /**
     * Returns early when nothing changes, so repeated calls don't cancel a running gesture.
     * Turning interaction off cancels the gesture and hides the feedback before the view itself is
     * hidden.
     */
    public final void setInteractionActive(boolean active) {
        if (this.interactionActive == active) {
            return;
        }
        this.interactionActive = active;
        if (!active) {
            this.cancelGesture();
        }
        this.applyEnabledState(active);
    }

    public final void setFastForwardStepMsProvider(Function0 provider) {
        // getClass() throws on a null provider, so this field never holds null.
        provider.getClass();
        this.fastForwardStepMsProvider = provider;
    }

    public final void setRewindStepMsProvider(Function0 provider) {
        provider.getClass();
        this.rewindStepMsProvider = provider;
    }

    public final Function1 getOnSeekBy() {
        return this.onSeekBy;
    }

    public final void setOnSeekBy(Function1 task) {
        this.onSeekBy = task;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        event.getClass();
        if (!this.interactionActive) {
            return false;
        } else {
            int actionMasked = event.getActionMasked();
            switch(actionMasked) {
                // ACTION_DOWN clears the flags left by the previous gesture.
                case 0:
                    this.multiTouch = false;
                    this.touchConsumed = false;
                    // While seek feedback is showing, a quick tap seeks again instead of reaching the detector.
                    if (this.seekActive) {
                        this.tapPending = true;
                        this.downX = event.getX();
                        this.downY = event.getY();
                        this.downTime = event.getEventTime();
                        this.removeCallbacks(this.hideFeedbackRunnable);
                        this.seekFeedbackGroup.animate().cancel();
                        this.seekFeedbackGroup.setAlpha(1.0F);
                        this.seekFeedbackGroup.setVisibility(VISIBLE);
                        return true;
                    }
                    break;
                // ACTION_UP. A pending repeat tap seeks again if released within the long-press
                // timeout, toward the half of the view it landed in; on a view 1000 px wide, x =
                // 400 seeks back. A longer hold only hides the feedback. A gesture already
                // consumed, or ended by a second pointer, just clears its flags.
                case 1:
                    if (!this.touchConsumed && !this.multiTouch) {
                        if (this.tapPending) {
                            this.tapPending = false;
                            boolean withinLongPress =
                                    event.getEventTime() - this.downTime <= ViewConfiguration.getLongPressTimeout();
                            if (withinLongPress) {
                                SeekDirection direction;
                                if (event.getX() < (float)this.getWidth() / (float) 2) {
                                    direction = SeekDirection.REWIND;
                                } else {
                                    direction = SeekDirection.FORWARD;
                                }
                                // CONTINUE lets seek() add to the current count instead of
                                // starting over.
                                this.seek(direction, EntryPhase.CONTINUE);
                                return true;
                            } else {
                                this.hideFeedback();
                                return true;
                            }
                        }
                        // Not a repeat tap, so the up goes on to the detector.
                        break;
                    }
                    this.multiTouch = false;
                    this.touchConsumed = false;
                    return true;
                // ACTION_MOVE. A pending tap that drifts beyond touchSlop on either axis becomes a
                // drag; this hides the feedback and consumes the rest of the gesture.
                case 2:
                    if (this.touchConsumed) {
                        return true;
                    }
                    if (this.tapPending) {
                        float dx = Math.abs(event.getX() - this.downX);
                        float dy = Math.abs(event.getY() - this.downY);
                        float slop = (float)this.touchSlop;
                        if (dx <= slop) {
                            if (dy <= slop) {
                                return true;
                            }
                        }

                        this.hideFeedback();
                        this.touchConsumed = true;
                        return true;
                    }
                    break;
                // ACTION_CANCEL clears every flag and still reaches the detector, so the
                // detector's own gesture state resets too.
                case 3:
                    multiTouch = false;
                    this.touchConsumed = false;
                    this.tapPending = false;
                    this.hideFeedback();
                    this.gestureDetector.onTouchEvent(event);
                    return true;
                case 4:
                default:
                    break;
                case 5:
                    // A second pointer ends the gesture; the detector gets a cancel instead.
                    this.multiTouch = true;
                    this.touchConsumed = true;
                    this.hideFeedback();
                    // A copy is obtained so the original event is left untouched, and it is
                    // recycled once the detector is done with it.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    this.gestureDetector.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    return true;
            }
            return this.gestureDetector.onTouchEvent(event);
        }
    }

    @Override
    public final boolean performClick() {
        if (!this.interactionActive) {
            return false;
        } else {
            this.hideFeedback();
            return super.performClick();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancels the detector and removes the pending hide before the view leaves the window.
        this.cancelGesture();
        super.onDetachedFromWindow();
    }

    /**
     * INVISIBLE rather than GONE keeps the view's layout size while disabled. Focus is dropped so
     * a hidden view does not keep it.
     */
    public final void applyEnabledState(boolean enabled) {
        this.setVisibility(enabled ? VISIBLE : INVISIBLE);
        this.setEnabled(enabled);
        this.setClickable(enabled);
        this.setFocusable(enabled);
        this.setImportantForAccessibility(enabled ? IMPORTANT_FOR_ACCESSIBILITY_YES :
                IMPORTANT_FOR_ACCESSIBILITY_NO);
        if (!enabled) {
            this.clearFocus();
        }
    }

    /**
     * Gives the detector a synthetic cancel at the current uptime, because no real cancel arrives
     * when interaction is switched off or the view detaches. It then clears the feedback and the
     * gesture flags.
     */
    public final void cancelGesture() {
        long timestamp = SystemClock.uptimeMillis();
        MotionEvent cancelEvent = MotionEvent.obtain(timestamp, timestamp, MotionEvent.ACTION_CANCEL, (float)EMPTY_SEEK_COUNT, (float)EMPTY_SEEK_COUNT, EMPTY_SEEK_COUNT);
        this.gestureDetector.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
        this.hideFeedback();
        this.gestureCancelled = false;
        this.multiTouch = false;
        this.touchConsumed = false;
    }

    /**
     * Unlike resetSeekState alone, this also removes the pending hide post.
     */
    public final void hideFeedback() {
        this.removeCallbacks(this.hideFeedbackRunnable);
        this.seekFeedbackGroup.animate().cancel();
        this.resetSeekState();
    }

    /**
     * Body of hideFeedbackRunnable. It resets direction, count and step to their defaults, so the
     * next seek starts a new count, and it restores alpha to 1 after the fade.
     */
    public final void resetSeekState() {
        this.seekFeedbackGroup.animate().cancel();
        this.seekFeedbackGroup.setVisibility(INVISIBLE);
        this.seekFeedbackGroup.setAlpha(1.0F);
        this.seekActive = false;
        this.seekDirection = null;
        this.seekCount = EMPTY_SEEK_COUNT;
        this.seekDurationMs = DEFAULT_FORWARD_MS;
        this.tapPending = false;
    }

    /**
     * Does nothing unless onSeekBy is set and interaction is active. The callback receives
     * direction.step times the single step just taken, not the accumulated total shown in the
     * label.
     */
    public final void seek(SeekDirection direction, EntryPhase phase) {
        Function1 task = this.onSeekBy;
        if (task != null) {
            if (this.interactionActive) {
                Object defaultStep = direction == SeekDirection.FORWARD ? DEFAULT_FORWARD_MS :
                        DEFAULT_BACKWARD_MS;
                Function0 preferredStep = direction == SeekDirection.FORWARD
                        ? this.fastForwardStepMsProvider
                        : this.rewindStepMsProvider;
                // Steps below one second fall back to the default step.
                long stepMs = ((Number)preferredStep.invoke()).longValue();
                // For example, a forward provider returning 500 yields a 30000 ms step.
                if (stepMs < 1000L) {
                    stepMs = (Long) defaultStep;
                }

                // Repeated seeks in the same direction and step add up in the label.
                if (phase != EntryPhase.START && this.seekDirection == direction && this.seekDurationMs == stepMs) {
                    ++this.seekCount;
                } else {
                    // The count starts fresh on a START phase, a new direction, or a step that
                    // changed since the last seek.
                    this.seekDirection = direction;
                    this.seekCount = 1;
                    this.seekDurationMs = stepMs;
                }

                this.seekActive = true;
                this.seekScrimView.setDirection(direction);
                TextView durationLabel = this.seekDurationText;
                Context context = this.getContext();
                Object[] string = new Object[1];
                // Integer division drops fractions. A 10000 ms step tapped three times shows 30,
                // while a 1500 ms step counts as 1 second per tap.
                long durationSeconds = this.seekDurationMs / 1000L;
                long totalDurationSeconds = durationSeconds * this.seekCount;
                string[0] = String.valueOf(totalDurationSeconds);
                durationLabel.setText(context.getString(R.string.seek_duration_seconds_short,
                        string));
                int iconResId = direction == SeekDirection.REWIND
                        ? R.drawable.ic_artwork_seek_backward
                        : R.drawable.ic_artwork_seek_forward;
                this.seekDirectionIcon.setImageResource(iconResId);
                // The icon goes before the text for rewind and after it for forward; it is moved
                // only when it sits at the wrong index.
                int desiredIndex = direction == SeekDirection.REWIND ? 0 : 1;
                int currentIndex =
                        this.seekContentGroup.indexOfChild(this.seekDirectionIcon);
                if (currentIndex != desiredIndex) {
                    this.seekContentGroup.removeView(this.seekDirectionIcon);
                    this.seekContentGroup.addView(this.seekDirectionIcon, desiredIndex);
                }
                // The content shifts a quarter of the view width toward the tapped side, for
                // example -250 px for rewind on a 1000 px view.
                float quarterX = direction == SeekDirection.REWIND
                        ? (float)(-this.getWidth()) / 4.0F
                        : (float)this.getWidth() / 4.0F;
                this.seekContentGroup.setTranslationX(quarterX);

                // Any earlier hide post and fade are dropped, then a new fade from full opacity
                // and a matching hide post begin, so each tap extends the feedback.
                this.removeCallbacks(this.hideFeedbackRunnable);
                this.seekFeedbackGroup.animate().cancel();
                this.seekFeedbackGroup.setAlpha(1.0F);
                this.seekFeedbackGroup.setVisibility(VISIBLE);
                this.seekFeedbackGroup.animate().alpha(0.0F)
                        .setDuration(FEEDBACK_SHOW_MS)
                        .start();
                this.postDelayed(this.hideFeedbackRunnable, 800L);
                task.invoke(direction.step * stepMs);
            }
        }
    }

    public PlayerSurfaceArtworkControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSurfaceArtworkControlView(Context context) {
        this(context, null, 0);
    }
}
