/*
 * Drives the player's seek bar and the small status widgets near it. updateProgress pushes a
 * playback position into the seek bar, the elapsed-time label and the mini progress bar, while the
 * SeekBar callbacks show the dragged time and hand the final position to seekListener when the
 * touch ends. The other methods set the selected state of title and artist, the favorite button
 * and the speed and timer badges from fields the caller sets first.
 */
package app.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import app.coroutines.TaskRunnable;
import app.library2.UiActionRunner;
import app.ui.binding.PlayerBinding;

import datastore.PreferencesDataStoreKt;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarController implements SeekBar.OnSeekBarChangeListener {

    public Set favoriteIds;
    public Long activeItemId;
    public Boolean isFavorite;
    public String trackTitle;
    public PlayerSurfaceStatus lastVisibilityState;
    public boolean isLyricsAvailable;
    public float playbackSpeed;

    public final PlayerBinding binding;
    public final UiActionRunner playbackController;
    public UiActionRunner seekListener;
    public boolean isTrackingTouch;

    public SeekBarController(PlayerBinding binding, UiActionRunner playbackController) {
        this.binding = binding;
        this.playbackController = playbackController;
        this.playbackSpeed = 1.0f;
        this.favoriteIds = kotlin.collections.EmptySet.INSTANCE;
    }

    public final void updateProgress(long positionMs) {
        PlayerBinding binding = this.binding;
        ProgressBar progressBar = binding.seekBar;

        // Nothing is drawn until a track title has been set.
        if (this.trackTitle == null) {
            return;
        }

        int durationInt = progressBar.getMax();
        long durationMs = durationInt < 0 ? 0L : (long) durationInt;
        // A max of 0 or less is replaced by Long.MAX_VALUE as the upper argument passed to
        // cb.l_2.e.
        if (durationMs <= 0) {
            durationMs = Long.MAX_VALUE;
        }

        long cappedPositionMs = cb.l_2.e(positionMs, 0L, durationMs);
        // Values above Integer.MAX_VALUE are cut to it because ProgressBar takes an int.
        int progress = cappedPositionMs <= 2147483647L ? (int) cappedPositionMs : 2147483647;

        progressBar.setProgress(progress);
        binding.tvElapsed.setText(PreferencesDataStoreKt.formatDuration(true, cappedPositionMs));
        // Mini progress is in thousandths of the max: 30000 ms of a 120000 max gives 30000 * 1000
        // / 120000 = 250, passed to cb.l_2.c with 0 and 1000; with no positive max it shows 0.
        binding.miniProgress.setProgress(durationInt > 0 ? cb.l_2.c((int) ((cappedPositionMs * 1000) / durationInt), 0, 1000) : 0);
    }

    public final void setFavorite(boolean favorite) {
        // Unchanged values are skipped; the first call always applies because isFavorite starts
        // null.
        if (Intrinsics.areEqual(this.isFavorite, favorite)) {
            return;
        }
        this.isFavorite = favorite;

        PlayerBinding binding = this.binding;
        binding.tvTitle.setSelected(favorite);
        binding.tvArtist.setSelected(favorite);
    }

    public final void updateFavoriteState() {
        Long currentId = this.activeItemId;
        Set favorites = this.favoriteIds;
        // A null activeItemId never counts as a favorite.
        boolean isFavorite = currentId != null && favorites.contains(currentId);
        this.binding.btnFavorite.setActivated(isFavorite);
    }

    public final void updateVisibility() {
        PlayerBinding binding = this.binding;
        View transportControls = binding.playbackStatusGroup;

        // The speed badge shows only when the speed differs from 1.0 by at least 0.001, so 1.0005
        // still counts as normal speed.
        boolean isSpeedVisible = !(Math.abs(this.playbackSpeed - 1.0f) < 0.001f);
        boolean isLyricsVisible = this.isLyricsAvailable;
        PlayerSurfaceStatus newState = new PlayerSurfaceStatus(isSpeedVisible, isLyricsVisible);

        boolean isStateChanged = !Intrinsics.areEqual(this.lastVisibilityState, newState);
        this.lastVisibilityState = newState;

        binding.speedBadge.setVisibility(isSpeedVisible ? View.VISIBLE : View.GONE);
        binding.statusBadgeSpacer.setVisibility(newState.showBoth ? View.VISIBLE : View.GONE);
        binding.timerBadge.setVisibility(isLyricsVisible ? View.VISIBLE : View.GONE);

        transportControls.setVisibility(newState.showAny ? View.VISIBLE : View.INVISIBLE);

        // The posted task runs only when the badge combination differs from the previous call.
        if (isStateChanged) {
            transportControls.post(new TaskRunnable(23, this));
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags update the label here; updateProgress sets it for playback-driven
            // changes.
            this.binding.tvElapsed.setText(PreferencesDataStoreKt.formatDuration(true, progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.isTrackingTouch = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A null seekBar falls back to position 0, and isTrackingTouch is cleared before
        // seekListener is called.
        long targetPosition = seekBar != null ? seekBar.getProgress() : 0L;
        this.isTrackingTouch = false;

        UiActionRunner controller = this.seekListener;
        if (controller != null) {
            controller.invoke(targetPosition);
        }
    }
}
