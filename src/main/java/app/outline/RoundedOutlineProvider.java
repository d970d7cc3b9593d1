package app.outline;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;

/**
 * Outline of the artwork controls (kind 1): a rounded rectangle over the whole view with the
 * corner radius the artwork image shows, so seek feedback is clipped like the artwork.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final View view;
    public final int kind;

    public RoundedOutlineProvider(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void getOutline(View target, Outline outline) {
        float radius = 0f;
        if (target.getParent() instanceof PlayerSurfaceArtworkView) {
            PlayerSurfaceArtworkView artwork = (PlayerSurfaceArtworkView) target.getParent();
            RectF bounds = new RectF(0f, 0f, target.getWidth(), target.getHeight());
            radius = artwork.artworkImage.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(bounds);
        }
        outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
    }
}
