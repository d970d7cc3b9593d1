package app.slide;

import android.view.View;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

/**
 * Where a view of the player surface is anchored: the enclosing PlayerSurfaceRootLayout and the
 * view that layout scrolls with. Both stay null until the view is attached inside such a layout.
 */
public final class LayoutAnchor {
    public PlayerSurfaceRootLayout rootLayout;
    public View anchorView;
}
