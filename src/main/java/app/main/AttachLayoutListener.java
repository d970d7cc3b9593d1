/*
 * Links a view, once it is attached, to the nearest PlayerSurfaceRootLayout above it. On attach
 * the listener removes itself and climbs the parent chain. If it finds a root layout, it stores
 * layoutTarget as that layout's scrollTarget and gives the LayoutAnchor both the layout and the
 * same target view. If no such layout encloses the view, nothing is wired.
 */
package app.main;

import android.view.View;
import android.view.ViewParent;

import app.slide.LayoutAnchor;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

public final class AttachLayoutListener implements android.view.View.OnAttachStateChangeListener {
    public final View view;
    public final LayoutAnchor slideController;
    public final View layoutTarget;

    public AttachLayoutListener(View view, LayoutAnchor slideController, View layoutTarget) {
        this.view = view;
        this.slideController = slideController;
        this.layoutTarget = layoutTarget;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        View view2 = view;
        view2.getClass();
        // Removed before the search so the wiring is tried on the first attach only, even when no
        // root layout is found.
        this.view.removeOnAttachStateChangeListener(this);
        LayoutAnchor slideController = this.slideController;
        // Walk up the hierarchy to the nearest PlayerSurfaceRootLayout.
        ViewParent parent = view2.getParent();
        PlayerSurfaceRootLayout layout;
        while (true) {
            // The climb stops at null or a non-View parent, such as the view root, which means no
            // PlayerSurfaceRootLayout encloses the view.
            if (!(parent instanceof View)) {
                layout = null;
                break;
            }
            if (parent instanceof PlayerSurfaceRootLayout) {
                layout = (PlayerSurfaceRootLayout) parent;
                break;
            }
            parent = ((View) parent).getParent();
        }
        if (layout == null) {
            return;
        }
        // One view serves as both the layout's scroll target and the anchor's anchorView.
        View target = layout.scrollTarget = layoutTarget;
        slideController.rootLayout = layout;
        slideController.anchorView = target;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        View view2 = view;
        view2.getClass();
    }
}
