/*
 * Coordinates the player panel's MotionLayout, which moves between a collapsed mini-player, an
 * expanded artwork view and an expanded lyrics view through three scene transitions.
 * setTransitionState picks the transition, setMotionProgress moves along it, and applyProgress
 * derives from that progress the artwork size and corners, the sheet expansion and which view
 * groups are visible. setPanelState applies what depends on the settled state: enabled controls,
 * keep-screen-on, analytics and the state reported to the binder. showPanel and hidePanel fade and
 * slide the whole root, and opening waits until both isAttached and isReady are true.
 */
package app.main;

import app.analytics.AnalyticsLogger;
import app.analytics.ScreenNameParam;
import app.analytics.ScreenType;
import app.analytics.ScreenViewEvent;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.PathInterpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.connection.CollectionController;
import app.library2.UiActionRunner;
import app.handlers.SurfaceCallbacks;
import app.ui.binding.PlayerBinding;

import app.billing.PremiumBillingHelper;

import com.pelnotra.arcmusic.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.HashBuilder;

public final class PlayerPanelController {
    /**
     * Used by the show animation in showPanel; collapseInterpolator is used by the hide animation
     * in hidePanel.
     */
    public static final PathInterpolator expandInterpolator = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
    public static final PathInterpolator collapseInterpolator = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    public final PlayerBinding binding;
    public final MotionHelper motionHelper;
    public final CollectionController bottomSheetController;
    public final SurfaceCallbacks playerUiHost;
    public final UiActionRunner playbackController;

    /**
     * Mini-player controls: applyProgress shows them only toward the collapsed end, and
     * setPanelState enables them only while collapsed.
     */
    public final List artworkViews;
    public final List lyricsContainerViews;
    public final List lyricViews;
    public final List interactiveViews;

    /**
     * Last visibility applied to each view list, keyed by the list, so setViewsVisible skips lists
     * whose visibility has not changed.
     */
    public final LinkedHashMap visibilityCache;

    public boolean isAttached;
    public boolean isReady;
    /**
     * Records an expand request made before the panel was attached and ready, so showPanel can
     * carry it out later.
     */
    public boolean pendingExpand;
    /**
     * Lets applyProgress animate the artwork scale live even when the layout rests in a state.
     */
    public boolean forceProgressSync;

    public LyricsPanelState currentState;
    /**
     * The most recent state other than COLLAPSED; expandPanel uses it to decide whether to reopen
     * lyrics.
     */
    public LyricsPanelState lastExpandedState;

    /**
     * artworkState is the scene transition currently set, and transitionState also records its
     * direction.
     */
    public PanelTransition artworkState;
    public ArtworkTransition transitionState;

    public ViewPropertyAnimator animator;

    public int safeTopInset;
    public int safeBottomInset;
    public final float minCornerRadius;
    public final float maxCornerRadius;
    public float currentCornerRadius;

    public PlayerPanelController(PlayerBinding binding, MotionHelper motionHelper,
                                 CollectionController bottomSheetController,
                                 SurfaceCallbacks playerUiHost, UiActionRunner playbackController) {
        this.binding = binding;
        this.motionHelper = motionHelper;
        this.bottomSheetController = bottomSheetController;
        this.playerUiHost = playerUiHost;
        this.playbackController = playbackController;

        // Starts collapsed, with artwork as the state to reopen and the collapsed-artwork
        // transition recorded; the layout itself is not touched here.
        currentState = LyricsPanelState.COLLAPSED;
        lastExpandedState = LyricsPanelState.ARTWORK;
        artworkState = PanelTransition.COLLAPSED_ARTWORK;
        transitionState = ArtworkTransition.COLLAPSED_TO_ARTWORK;

        artworkViews = cb.l_2.o(new View[]{binding.btnMiniPlayPause, binding.btnMiniQueue, binding.miniProgress});
        lyricViews = cb.l_2.o(new View[]{binding.btnCollapse, binding.btnMore, binding.btnFavorite,
                binding.tvArtist, binding.tvTitle, binding.expandedBackground});
        interactiveViews = cb.l_2.o(new View[]{
                binding.btnCollapse,
                binding.btnMore,
                binding.btnEqualizer,
                binding.btnFavorite,
                binding.btnTimer,
                binding.btnNext,
                binding.btnPlayPause,
                binding.btnPrevious,
                binding.btnShuffle,
                binding.btnLyrics,
                binding.btnQueue,
                binding.speedBadge,
                binding.btnRepeat
        });
        lyricsContainerViews = cb.l_2.n(binding.lyricsFragmentContainer);

        visibilityCache = new LinkedHashMap();
        minCornerRadius = dpToPx(64);
        maxCornerRadius = dpToPx(72);
        // NaN means no radius has been applied yet, so the first applyProgress always sets one.
        currentCornerRadius = Float.NaN;
    }

    // Moves the safe-area guidelines of every motion state to the current insets.
    public final void updateGuidelines() {
        MotionLayout layout = binding.motionCore;
        int height = layout.getHeight();
        // Before layout the height is 0 and the guidelines would be wrong, so nothing is changed
        // until a height is measured.
        if (height <= 0) return;

        // Collapsed background height: the 84dp bar plus the bottom inset, e.g. 168 + 48 = 216 px
        // at density 2.
        int topGuide = dpToPx(84) + safeBottomInset;
        // Example: a 2000 px layout with a 48 px bottom inset puts the bottom guideline at 1952;
        // it never goes below 0.
        int bottomGuide = Math.max(0, height - safeBottomInset);

        Iterator iterator = cb.l_2.o(new Integer[]{R.id.state_collapsed, R.id.state_expanded_artwork,
                R.id.state_expanded_lyrics}).iterator();
        while (iterator.hasNext()) {
            int stateId = ((Number) iterator.next()).intValue();
            ConstraintSet set = layout.getConstraintSet(stateId);

            set.getConstraint(R.id.guidelineTopSafe).layout.guideBegin = safeTopInset;
            // guideEnd and guidePercent are reset to -1 so that only guideBegin positions the
            // guideline.
            set.getConstraint(R.id.guidelineTopSafe).layout.guideEnd = -1;
            set.getConstraint(R.id.guidelineTopSafe).layout.guidePercent = -1.0f;

            set.getConstraint(R.id.guidelineBottomSafe).layout.guideBegin = bottomGuide;
            set.getConstraint(R.id.guidelineBottomSafe).layout.guideEnd = -1;
            set.getConstraint(R.id.guidelineBottomSafe).layout.guidePercent = -1.0f;

            if (stateId == R.id.state_collapsed) {
                set.getConstraint(R.id.expandedBackground).layout.mHeight = topGuide;
                set.getConstraint(R.id.playerArtworkView).layout.bottomMargin = safeBottomInset + dpToPx(24);
            }

            // Each edited set is written back with updateState so the layout uses the new
            // guidelines for that state.
            layout.updateState(stateId, set);
        }
    }

    public final void setMotionProgress(float progress) {
        // applyProgress receives the same value given to motionCore, so the derived view state
        // matches the layout at once.
        float value = cb.l_2.b(progress, 0.0f, 1.0f);
        binding.motionCore.setProgress(value);
        applyProgress(value);
    }

    public final void setViewsVisible(List views, boolean visible) {
        // An absent entry is null and never equals the flag, so the first call for a list always
        // applies.
        if (!Intrinsics.areEqual(visibilityCache.get(views), visible)) {
            visibilityCache.put(views, visible);

            // Hidden views become INVISIBLE rather than GONE, so they keep their place in the
            // layout.
            int desiredVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            Iterator iterator = views.iterator();
            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                if (child.getVisibility() != desiredVisibility) {
                    child.setVisibility(desiredVisibility);
                }
            }
        }
    }

    public final void collapsePanel(boolean animated) {
        // Cleared first so a deferred expand request is dropped even when this method returns
        // early.
        pendingExpand = false;
        MotionLayout motionLayout = binding.motionCore;

        // Nothing to do when the root is not VISIBLE (0) or the layout already rests in the
        // collapsed state.
        if (binding.root.getVisibility() != 0 || motionLayout.getCurrentState() == R.id.state_collapsed) {
            return;
        }

        setTransitionState(currentState == LyricsPanelState.LYRICS
                ? ArtworkTransition.LYRICS_TO_COLLAPSED
                : ArtworkTransition.ARTWORK_TO_COLLAPSED);

        // In transition_lyrics_collapsed the collapsed state is the end, while in
        // transition_collapsed_artwork it is the start, hence the two directions.
        if (animated) {
            if (artworkState == PanelTransition.LYRICS_COLLAPSED) {
                motionLayout.transitionToEnd();
            } else {
                motionLayout.transitionToStart();
            }
            return;
        }

        // Without animation no transition runs to completion, so the layout jumps to the collapsed
        // end and the state is set here.
        if (artworkState == PanelTransition.LYRICS_COLLAPSED) {
            setMotionProgress(1.0f);
            setPanelState(LyricsPanelState.COLLAPSED);
        } else {
            animateToProgress(0.0f, true);
        }
    }

    public final int getExpandedHeight() {
        // Example at density 2 with a 48 px bottom inset: 2000 - 168 - 48 = 1784. Floored at 1 so
        // callers never get zero or a negative height, such as before layout.
        int height = binding.motionCore.getHeight() - dpToPx(84) - safeBottomInset;
        if (height < 1) {
            return 1;
        }
        return height;
    }

    public final void expandPanel() {
        MotionLayout motionLayout = binding.motionCore;
        // Set before the readiness check so the request survives until showPanel can carry it out.
        pendingExpand = true;

        if (!isAttached || !isReady) {
            return;
        }

        showPanel(true);
        if (binding.root.getVisibility() != 0) {
            return;
        }

        // Lyrics reopen only from the collapsed state when lyrics were the last expanded state;
        // otherwise the target is the artwork state.
        boolean preferLyrics = currentState == LyricsPanelState.COLLAPSED && lastExpandedState == LyricsPanelState.LYRICS;
        int targetState = preferLyrics ? R.id.state_expanded_lyrics : R.id.state_expanded_artwork;

        if (motionLayout.getCurrentState() == targetState) {
            return;
        }

        setTransitionState(preferLyrics ? ArtworkTransition.COLLAPSED_TO_LYRICS : ArtworkTransition.COLLAPSED_TO_ARTWORK);
        // transition_lyrics_collapsed has collapsed at its end, so the layout is first placed at
        // progress 1 and then run back to its start, the lyrics state.
        if (preferLyrics) {
            setMotionProgress(1.0f);
            motionLayout.transitionToStart();
        } else {
            motionLayout.transitionToEnd();
        }
    }

    public final int dpToPx(int dp) {
        // Truncates toward zero: 84dp at density 2.625 is 220.5 and becomes 220.
        return (int) (dp * binding.root.getResources().getDisplayMetrics().density);
    }

    public final void hidePanel(boolean animated) {
        View panelView = binding.root;

        // Any running show or hide animation is cancelled so two animators never drive the root at
        // once.
        if (animator != null) {
            animator.cancel();
        }
        animator = null;

        // Already hidden: only alpha, offset and state are reset, so a later show starts from
        // neutral values.
        if (panelView.getVisibility() != 0) {
            panelView.setAlpha(1.0f);
            panelView.setTranslationY(0.0f);
            setPanelState(LyricsPanelState.COLLAPSED);
            return;
        }

        pendingExpand = false;
        if (!animated) {
            // 8 is View.GONE.
            panelView.setVisibility(8);
            panelView.setAlpha(1.0f);
            panelView.setTranslationY(0.0f);
            setPanelState(LyricsPanelState.COLLAPSED);
            return;
        }

        // Slides down by the bar height plus bottom inset while fading out over 180 ms; this path
        // does not change the visibility itself.
        float translationY = dpToPx(84) + safeBottomInset;
        animator = panelView.animate()
                .alpha(0.0f)
                .translationY(translationY)
                .setDuration(180)
                .setInterpolator(collapseInterpolator)
                .withEndAction(new LayoutResetRunnable(this, 1));
    }

    public final boolean isPanelShown() {
        // 0 is View.VISIBLE; a visible but collapsed panel does not count as shown.
        return binding.root.getVisibility() == 0 && currentState != LyricsPanelState.COLLAPSED;
    }

    public final void applyProgress(float progress) {
        PlayerBinding binding = this.binding;
        View collapseButton = binding.btnLyrics;
        MotionLayout motionLayout = binding.motionCore;
        PlayerSurfaceBinder binder = (PlayerSurfaceBinder) this.playerUiHost.target;

        // Expansion fraction for the artwork controller by transition ordinal: 0 follows progress,
        // 1 (artwork-lyrics) stays 1 since both ends are expanded, and 2 (lyrics-collapsed) is
        // inverted because progress 1 is collapsed there.
        float useFractionCollapsedToArtwork = cb.l_2.b(progress, 0.0f, 1.0f);
        switch (artworkState.ordinal()) {
            case 0:
                break;
            case 1:
                useFractionCollapsedToArtwork = 1.0f;
                break;
            case 2:
                useFractionCollapsedToArtwork = 1.0f - useFractionCollapsedToArtwork;
                break;
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }
        ArtworkController artworkController = binder.artworkHandler;
        // Example: a value of 0.6 on the lyrics-to-collapsed transition gives a fraction of 0.4,
        // below 0.5, so the controller gets COLLAPSED.
        ExpansionState expansionState = cb.l_2.b(useFractionCollapsedToArtwork, 0.0f, 1.0f) >= 0.5f
                ? ExpansionState.EXPANDED
                : ExpansionState.COLLAPSED;
        artworkController.defaultState = expansionState;
        // defaultState is always stored, while applyState runs only when the controller has
        // pending set.
        if (artworkController.pending) {
            artworkController.applyState(expansionState, false);
        }

        // This fraction is 1 only at the expanded artwork state: it follows progress from
        // collapsed to artwork, is inverted from artwork to lyrics, and stays 0 on the
        // lyrics-to-collapsed transition.
        float useFractionCollapsedToLyrics = cb.l_2.b(progress, 0.0f, 1.0f);
        switch (artworkState.ordinal()) {
            case 0:
                break;
            case 1:
                useFractionCollapsedToLyrics = 1.0f - useFractionCollapsedToLyrics;
                break;
            case 2:
                useFractionCollapsedToLyrics = 0.0f;
                break;
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }
        // -1 is what MotionLayout reports between states, so the scale is live during a transition
        // or whenever forceProgressSync is set.
        boolean allowLiveScale = forceProgressSync || motionLayout.getCurrentState() == -1;
        ArtworkController artworkController2 = binder.artworkHandler;
        ArtworkScaleTracker tracker = artworkController2.scaleTracker;
        tracker.scale = cb.l_2.b(useFractionCollapsedToLyrics, 0.0f, 1.0f);
        tracker.animating = allowLiveScale;
        artworkController2.animateScale(tracker.computeScale(false));

        // Same shape as the scale fraction, mapped to a radius between dpToPx(12) and dpToPx(4),
        // which are 24 and 8 px at density 2.
        float cornerProgress = cb.l_2.b(progress, 0.0f, 1.0f);
        switch (artworkState.ordinal()) {
            case 0:
                break;
            case 1:
                cornerProgress = 1.0f - cornerProgress;
                break;
            case 2:
                cornerProgress = 0.0f;
                break;
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }
        cornerProgress = cb.l_2.b(cornerProgress, 0.0f, 1.0f);
        float minRadius = dpToPx(12);
        float maxRadius = dpToPx(4);
        float targetRadius = HashBuilder.lerp(minRadius, maxRadius, cornerProgress, maxRadius);
        // The radius is reapplied only if none was set yet or it moved by 0.5 px or more, sparing
        // repeated view updates during a drag.
        if (Float.isNaN(currentCornerRadius) || !(Math.abs(currentCornerRadius - targetRadius) < 0.5f)) {
            currentCornerRadius = targetRadius;
            binding.playerArtworkView.setCornerRadius(targetRadius);
        }

        switch (artworkState.ordinal()) {
            case 0: {
                PathInterpolator interpolator = MotionHelper.defaultInterpolator;
                motionHelper.applyFraction(progress, false);
                bottomSheetController.setExpansion(progress);

                // Strictly between 0.001 and 0.999 the title and artist lose their selected state;
                // setPanelState selects them again once a state is reached.
                if (!(progress <= 0.001f) && !(progress >= 0.999f)) {
                    binder.seekHandler.setFavorite(false);
                }

                // Between 0.42 and 0.47 neither group shows: at 0.45 the mini controls are already
                // hidden and the expanded controls not yet shown.
                setViewsVisible(artworkViews, progress < 0.42f);
                setViewsVisible(lyricViews, progress > 0.47f);
                setViewsVisible(lyricsContainerViews, false);

                collapseButton.setActivated(false);
                motionLayout.setClickable(progress > 0.01f);
                break;
            }
            case 1: {
                PathInterpolator interpolator = MotionHelper.defaultInterpolator;
                motionHelper.applyFraction(1.0f, false);
                bottomSheetController.setExpansion(1.0f);

                setViewsVisible(artworkViews, false);
                setViewsVisible(lyricViews, true);
                // Both ends of this transition are expanded, so the lyrics container appears as
                // soon as progress leaves 0 and btnLyrics turns active past 0.5.
                setViewsVisible(lyricsContainerViews, progress > 0.001f);

                collapseButton.setActivated(progress > 0.5f);
                motionLayout.setClickable(true);
                break;
            }
            case 2: {
                // Progress 0 is the lyrics state and 1 is collapsed here, so the sheet expansion
                // runs backwards.
                float distanceFactor = 1.0f - progress;
                PathInterpolator interpolator = MotionHelper.defaultInterpolator;
                motionHelper.applyFraction(distanceFactor, false);
                bottomSheetController.setExpansion(distanceFactor);

                if (!(progress <= 0.001f) && !(progress >= 0.999f)) {
                    binder.seekHandler.setFavorite(false);
                }

                setViewsVisible(artworkViews, progress > 0.001f);
                setViewsVisible(lyricViews, progress < 0.999f);
                setViewsVisible(lyricsContainerViews, progress < 0.999f);

                collapseButton.setActivated(progress < 0.5f);
                motionLayout.setClickable(progress < 0.99f);
                break;
            }
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }
        // Artwork interaction is on only when the root is visible and the layout rests exactly in
        // the expanded artwork state, not mid-transition.
        binder.binding.playerArtworkView.setInteractionActive(binding.root.getVisibility() == 0
                && motionLayout.getCurrentState() == R.id.state_expanded_artwork);
    }

    public final void animateToProgress(float progress, boolean collapse) {
        // Direction comes from comparing with the current progress, and an equal target counts as
        // collapsed-to-artwork; both choices select the same scene transition. The progress is set
        // at once and no animation starts here.
        setTransitionState(progress >= binding.motionCore.getProgress() ? ArtworkTransition.COLLAPSED_TO_ARTWORK : ArtworkTransition.ARTWORK_TO_COLLAPSED);

        float clamped = cb.l_2.b(progress, 0.0f, 1.0f);
        setMotionProgress(clamped);

        // The state becomes ARTWORK only at 0.999 or above, so a target like 0.5 ends COLLAPSED.
        if (collapse) {
            setPanelState(clamped >= 0.999f ? LyricsPanelState.ARTWORK : LyricsPanelState.COLLAPSED);
        }
    }

    public final void setTransitionState(ArtworkTransition transition) {
        transitionState = transition;
        // Each pair of transitions shares one motion scene transition.
        switch (transition.ordinal()) {
            case 0:
            case 1:
                artworkState = PanelTransition.COLLAPSED_ARTWORK;
                break;
            case 2:
            case 3:
                artworkState = PanelTransition.ARTWORK_LYRICS;
                break;
            case 4:
            case 5:
                artworkState = PanelTransition.LYRICS_COLLAPSED;
                break;
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }

        // Callers rely on this call to set the scene transition before they move progress or call
        // transitionToStart or transitionToEnd.
        MotionLayout motionLayout = binding.motionCore;
        int transitionId;
        switch (artworkState.ordinal()) {
            case 0: transitionId = R.id.transition_collapsed_artwork; break;
            case 1: transitionId = R.id.transition_artwork_lyrics; break;
            case 2: transitionId = R.id.transition_lyrics_collapsed; break;
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }
        motionLayout.setTransition(transitionId);
    }

    public final void showPanel(boolean animated) {
        View panelView = binding.root;

        // Not ready: progress is reset without changing the panel state, then hidePanel handles
        // visibility and state.
        if (!isReady || !isAttached) {
            animateToProgress(0.0f, false);
            hidePanel(animated);
            return;
        }

        // Captured before any change, to detect the hidden-to-shown edge below.
        boolean wasShown = panelView.getVisibility() == 0;

        if (animator != null) {
            animator.cancel();
        }
        animator = null;

        if (panelView.getVisibility() == 0) {
            panelView.setAlpha(1.0f);
            panelView.setTranslationY(0.0f);
        } else {
            panelView.setVisibility(0);
            if (!animated) {
                panelView.setAlpha(1.0f);
                panelView.setTranslationY(0.0f);
            } else {
                // Starts at 0.9 alpha, one bar height plus bottom inset below, and rises into
                // place over 240 ms.
                float startTranslationY = dpToPx(84) + safeBottomInset;
                panelView.setAlpha(0.9f);
                panelView.setTranslationY(startTranslationY);
                animator = panelView.animate()
                        .alpha(1.0f)
                        .translationY(0.0f)
                        .setDuration(240)
                        .setInterpolator(expandInterpolator)
                        .withEndAction(new LayoutResetRunnable(this, 2));
            }
        }

        // Reapplied because several effects of the state depend on the root being visible, such as
        // keep-screen-on and the HIDDEN report.
        setPanelState(currentState);

        // Runs only on the edge from hidden to shown with an expand pending; posting to motionCore
        // defers the work until after this call returns.
        if (!wasShown && panelView.getVisibility() == 0 && pendingExpand) {
            binding.motionCore.post(new LayoutResetRunnable(this, 0));
        }
    }

    public final void setPanelState(LyricsPanelState newState) {
        PlayerSurfaceBinder binder = (PlayerSurfaceBinder) this.playerUiHost.target;
        PlayerBinding binding = this.binding;
        View collapseButton = binding.btnFavorite;
        View panelView = binding.root;
        View lyricsScreenView = binding.lyricsFragmentContainer;

        currentState = newState;
        if (newState != LyricsPanelState.COLLAPSED) {
            lastExpandedState = newState;
        }

        bottomSheetController.applyTint();

        PanelState sheetState = newState == LyricsPanelState.COLLAPSED ? PanelState.COLLAPSED : PanelState.EXPANDED;
        bottomSheetController.applyState(sheetState);

        // The screen stays on only while the visible panel shows lyrics.
        lyricsScreenView.setKeepScreenOn(panelView.getVisibility() == 0 && newState == LyricsPanelState.LYRICS);

        ArtworkController artworkController = binder.artworkHandler;
        ExpansionState expansionState = newState == LyricsPanelState.COLLAPSED ? ExpansionState.COLLAPSED : ExpansionState.EXPANDED;
        artworkController.defaultState = expansionState;
        if (artworkController.pending) {
            artworkController.applyState(expansionState, false);
        }

        ScreenType screen;
        switch (newState.ordinal()) {
            case 0: screen = null; break;
            case 1: screen = ScreenType.PlayerArtwork; break;
            case 2: screen = ScreenType.PlayerLyrics; break;
            default:
                PremiumBillingHelper.throwInternalError();
                return;
        }

        // binder.queueItem holds the last logged screen, so a screen view is logged once per
        // change; ordinal 0 clears it, so returning to the same screen afterwards is logged again.
        if (screen != null) {
            if (binder.queueItem != screen) {
                binder.queueItem = screen;

                AnalyticsLogger.logParam(ScreenViewEvent.instance, ScreenNameParam.instance, screen);
            }
        } else {
            binder.queueItem = null;
        }

        PanelState2 panelState;
        // A hidden root reports HIDDEN whatever the requested state.
        if (panelView.getVisibility() != 0) {
            panelState = PanelState2.HIDDEN;
        } else {
            panelState = newState != LyricsPanelState.COLLAPSED ? PanelState2.EXPANDED : PanelState2.COLLAPSED;
        }
        binder.controller.invoke(panelState);

        // Restores the selected state of title and artist that applyProgress cleared
        // mid-transition.
        binder.seekHandler.setFavorite(true);

        Iterator iterator = interactiveViews.iterator();
        boolean isExpanded = newState != LyricsPanelState.COLLAPSED;
        while (iterator.hasNext()) {
            View v = (View) iterator.next();
            v.setEnabled(isExpanded);
            v.setClickable(isExpanded);
        }

        binding.seekBar.setEnabled(newState != LyricsPanelState.COLLAPSED);
        lyricsScreenView.setEnabled(newState == LyricsPanelState.LYRICS);
        lyricsScreenView.setClickable(newState == LyricsPanelState.LYRICS);

        // Vertical drags are handed to the lyrics container only in the lyrics state; null removes
        // the region.
        binding.playerSurfaceRoot.setVerticalDragTakeoverRegionId(newState == LyricsPanelState.LYRICS ? Integer.valueOf(R.id.lyricsFragmentContainer) : null);

        collapseButton.setEnabled(newState != LyricsPanelState.COLLAPSED);
        collapseButton.setClickable(newState != LyricsPanelState.COLLAPSED);
        binding.btnLyrics.setActivated(newState == LyricsPanelState.LYRICS);

        boolean isArtworkVisible = newState == LyricsPanelState.ARTWORK;
        SeekBarController seekHandler = binder.seekHandler;
        PlayerBinding seekBinding = seekHandler.binding;
        View prevButton = seekBinding.speedBadge;
        // The speed and timer badges respond only in the artwork state.
        prevButton.setEnabled(isArtworkVisible);
        prevButton.setClickable(isArtworkVisible);

        View nextButton = seekBinding.timerBadge;
        nextButton.setEnabled(isArtworkVisible);
        nextButton.setClickable(isArtworkVisible);

        // Mini controls are enabled only when collapsed, the reverse of interactiveViews.
        boolean disabled = newState == LyricsPanelState.COLLAPSED;
        Iterator artworkIterator = artworkViews.iterator();
        while (artworkIterator.hasNext()) {
            View v = (View) artworkIterator.next();
            v.setEnabled(disabled);
            v.setClickable(disabled);
        }
    }
}
