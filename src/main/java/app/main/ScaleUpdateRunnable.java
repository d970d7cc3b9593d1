/*
 * End action for an artwork scale animation: it sets pauseScaleLayer to the final scale and clears
 * pendingAnimator. It applies only if the view's detachGeneration still equals the value captured
 * when the animation began; animateScale increments that counter on every call.
 */
package app.main;

import android.view.View;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;

public final class ScaleUpdateRunnable implements Runnable {
    public final PlayerSurfaceArtworkView artworkView;

    public final long generation;
    public final float scale;

    public ScaleUpdateRunnable(PlayerSurfaceArtworkView artworkView, long generation, float scale) {
        this.artworkView = artworkView;
        this.generation = generation;
        this.scale = scale;
    }

    @Override
    public final void run() {
        PlayerSurfaceArtworkView artworkView1 = artworkView;
        long gen = artworkView1.detachGeneration;
        View viewToScale = artworkView1.pauseScaleLayer;

        if (gen != this.generation) return;
        artworkView1.pendingAnimator = null;
        viewToScale.setScaleX(this.scale);
        viewToScale.setScaleY(this.scale);
    }
}
