/*
 * Deferred reset of a PlayerSurfaceArtworkView that acts only while its token still equals the
 * view's resetGeneration, so it does nothing once that counter has changed. Mode 0 only clears the
 * snapshot. Any other mode also returns artworkImage to zero translation, full scale and
 * savedArtworkAlpha, clears the exiting and sliding flags and restores the saved base translation
 * Z.
 */
package app.main;

import android.view.View;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;

public final class ViewResetRunnable implements Runnable {
    public final int mode;
    public final PlayerSurfaceArtworkView artworkView;

    public final long token;

    public ViewResetRunnable(PlayerSurfaceArtworkView artworkView, long token, int mode) {
        this.artworkView = artworkView;
        this.token = token;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                PlayerSurfaceArtworkView artworkView1 = artworkView;
                long gen = token;

                if (artworkView1.resetGeneration != gen) return;
                artworkView1.clearSnapshot();

            }
            default -> {
                PlayerSurfaceArtworkView artworkView1 = artworkView;
                long gen = token;

                if (artworkView1.resetGeneration == gen) {
                    artworkView1.clearSnapshot();
                    View art = artworkView1.artworkImage;
                    art.setTranslationX(0.0f);
                    art.setAlpha(artworkView1.savedArtworkAlpha);
                    art.setScaleX(1.0f);
                    art.setScaleY(1.0f);
                    artworkView1.exitingTransition = false;
                    artworkView1.slideInProgress = false;
                    Number baseZ = artworkView1.baseTranslationZ;
                    // The base translation Z is applied only when one was saved and is then
                    // dropped, so a second run leaves Z as it is.
                    if (baseZ != null) artworkView1.setTranslationZ(baseZ.floatValue());
                    artworkView1.baseTranslationZ = null;

                }
            }
        }
    }
}
