/*
 * Gathers the 39 views of the player surface into final fields so code holding the binding reads
 * them directly instead of searching the inflated tree. The constructor only assigns each argument
 * to the field of the same name and checks nothing, so a null argument stays null in its field.
 * getRoot returns the field root, typed as PlayerSurfaceRootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

/**
 * Binding of the player surface (layout_player_surface), made by MainActivity when it inflates
 * the player stub. Each field is the view with the id of its name; the root is also bound under
 * its id playerSurfaceRoot.
 */
public final class PlayerBinding implements ViewBinding {
    /**
     * Held apart from playerSurfaceRoot though both share a type; getRoot reads only this field.
     */
    public final PlayerSurfaceRootLayout root;
    public final ConstraintLayout bottomControlsGroup;
    public final AppCompatImageView btnCollapse;
    public final AppCompatImageView btnEqualizer;
    public final AppCompatImageView btnFavorite;
    public final AppCompatImageView btnLyrics;
    /**
     * The mini controls btnMiniPlayPause and btnMiniQueue and the full-size btnPlayPause and
     * btnQueue are separate views of the same type, so mixing them up compiles silently.
     */
    public final AppCompatImageView btnMiniPlayPause;
    public final AppCompatImageView btnMiniQueue;
    public final AppCompatImageView btnMore;
    public final AppCompatImageView btnNext;
    public final AppCompatImageView btnPlayPause;
    public final AppCompatImageView btnPrevious;
    public final AppCompatImageView btnQueue;
    public final AppCompatImageView btnRepeat;
    public final AppCompatImageView btnShuffle;
    public final AppCompatImageView btnTimer;
    public final LinearLayout compactTextGroup;
    public final View expandedBackground;
    public final LinearLayout expandedTextGroup;
    public final FrameLayout lyricsFragmentContainer;
    public final ProgressBar miniProgress;
    /**
     * The binding only holds this androidx MotionLayout; it starts no transition and sets no
     * state.
     */
    public final MotionLayout motionCore;
    public final ConstraintLayout playbackControlsGroup;
    public final LinearLayout playbackStatusGroup;
    public final PlayerSurfaceArtworkView playerArtworkView;
    /**
     * Assigned from its own parameter, not copied from root, so it matches root only when the
     * caller passes the same view for both.
     */
    public final PlayerSurfaceRootLayout playerSurfaceRoot;
    public final LinearLayout progressGroup;
    /**
     * SeekBar extends ProgressBar, yet seekBar and miniProgress are separate views kept in
     * separate fields.
     */
    public final SeekBar seekBar;
    public final LinearLayout speedBadge;
    public final Space statusBadgeSpacer;
    public final LinearLayout timerBadge;
    /**
     * tvTitle/tvTitleCompact and tvArtist/tvArtistCompact are independent TextViews; the binding
     * does not link them, so writing one leaves its twin as it was.
     */
    public final TextView tvArtist;
    public final TextView tvArtistCompact;
    public final TextView tvDuration;
    public final TextView tvElapsed;
    public final TextView tvSpeedBadge;
    public final TextView tvTimerBadge;
    public final TextView tvTitle;
    public final TextView tvTitleCompact;

    /**
     * Apart from root in first place, parameters follow the lexical order of the ids, from
     * bottomControlsGroup to tvTitleCompact. Fourteen AppCompatImageView buttons and eight
     * TextViews sit in runs of one type, so a shifted argument still compiles and binds the wrong
     * view; the inflating code must keep this exact order.
     */
    public PlayerBinding(
            PlayerSurfaceRootLayout root,
            ConstraintLayout bottomControlsGroup,
            AppCompatImageView btnCollapse,
            AppCompatImageView btnEqualizer,
            AppCompatImageView btnFavorite,
            AppCompatImageView btnLyrics,
            AppCompatImageView btnMiniPlayPause,
            AppCompatImageView btnMiniQueue,
            AppCompatImageView btnMore,
            AppCompatImageView btnNext,
            AppCompatImageView btnPlayPause,
            AppCompatImageView btnPrevious,
            AppCompatImageView btnQueue,
            AppCompatImageView btnRepeat,
            AppCompatImageView btnShuffle,
            AppCompatImageView btnTimer,
            LinearLayout compactTextGroup,
            View expandedBackground,
            LinearLayout expandedTextGroup,
            FrameLayout lyricsFragmentContainer,
            ProgressBar miniProgress,
            MotionLayout motionCore,
            ConstraintLayout playbackControlsGroup,
            LinearLayout playbackStatusGroup,
            PlayerSurfaceArtworkView playerArtworkView,
            PlayerSurfaceRootLayout playerSurfaceRoot,
            LinearLayout progressGroup,
            SeekBar seekBar,
            LinearLayout speedBadge,
            Space statusBadgeSpacer,
            LinearLayout timerBadge,
            TextView tvArtist,
            TextView tvArtistCompact,
            TextView tvDuration,
            TextView tvElapsed,
            TextView tvSpeedBadge,
            TextView tvTimerBadge,
            TextView tvTitle,
            TextView tvTitleCompact) {
        // One assignment per parameter, in field order, with no renaming and no null check.
        this.root = root;
        this.bottomControlsGroup = bottomControlsGroup;
        this.btnCollapse = btnCollapse;
        this.btnEqualizer = btnEqualizer;
        this.btnFavorite = btnFavorite;
        this.btnLyrics = btnLyrics;
        this.btnMiniPlayPause = btnMiniPlayPause;
        this.btnMiniQueue = btnMiniQueue;
        this.btnMore = btnMore;
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.btnPrevious = btnPrevious;
        this.btnQueue = btnQueue;
        this.btnRepeat = btnRepeat;
        this.btnShuffle = btnShuffle;
        this.btnTimer = btnTimer;
        this.compactTextGroup = compactTextGroup;
        this.expandedBackground = expandedBackground;
        this.expandedTextGroup = expandedTextGroup;
        this.lyricsFragmentContainer = lyricsFragmentContainer;
        this.miniProgress = miniProgress;
        this.motionCore = motionCore;
        this.playbackControlsGroup = playbackControlsGroup;
        this.playbackStatusGroup = playbackStatusGroup;
        this.playerArtworkView = playerArtworkView;
        this.playerSurfaceRoot = playerSurfaceRoot;
        this.progressGroup = progressGroup;
        this.seekBar = seekBar;
        this.speedBadge = speedBadge;
        this.statusBadgeSpacer = statusBadgeSpacer;
        this.timerBadge = timerBadge;
        this.tvArtist = tvArtist;
        this.tvArtistCompact = tvArtistCompact;
        this.tvDuration = tvDuration;
        this.tvElapsed = tvElapsed;
        this.tvSpeedBadge = tvSpeedBadge;
        this.tvTimerBadge = tvTimerBadge;
        this.tvTitle = tvTitle;
        this.tvTitleCompact = tvTitleCompact;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower type, so callers reach the root layout's own
     * methods without a cast.
     */
    @Override
    public PlayerSurfaceRootLayout getRoot() {
        return root;
    }
}
