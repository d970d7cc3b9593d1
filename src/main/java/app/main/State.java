package app.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

/**
 * Slide state of one text line of the player surface while the shown item changes.
 *
 * <p>slideDirection is set when an item change begins (-1 or 1); the line's next new text then
 * leaves the old text as a snapshot overlay in the root layout and waits one width away, hidden,
 * with targetAlpha set (active). MediaTransitionController.completeIfCurrent settles it (settling)
 * and StateResetRunnable clears it at the end.
 */
public final class State {
    public final PlayerSurfaceRootLayout root;
    public final View targetView;
    public int slideDirection;
    public boolean active;
    public boolean settling;
    /** Alpha of the line before the slide; null when no slide took it. */
    public Float savedAlpha;
    /** Alpha the incoming text settles to; null while no new text came in. */
    public Float targetAlpha;
    public SnapshotOverlay outgoingSnapshot;

    public State(PlayerSurfaceRootLayout root, View targetView) {
        this.root = root;
        this.targetView = targetView;
    }

    /**
     * Copies the line as it is now into an overlay image at the same place in the root layout.
     * Nothing is copied for a line that is not laid out or not shown, or when a snapshot is held.
     */
    public void captureSnapshot() {
        View view = targetView;
        if (outgoingSnapshot != null || view.getWidth() <= 0 || view.getHeight() <= 0 || !view.isShown()) {
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } catch (RuntimeException | OutOfMemoryError e) {
            return;
        }
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        root.offsetDescendantRectToMyCoords(view, bounds);
        ImageView overlay = new ImageView(root.getContext());
        overlay.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bounds.width(), bounds.height());
        params.leftMargin = bounds.left + (int) view.getTranslationX();
        params.topMargin = bounds.top + (int) view.getTranslationY();
        overlay.setAlpha(view.getAlpha());
        overlay.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        root.addView(overlay, params);
        outgoingSnapshot = new SnapshotOverlay(overlay, bitmap);
    }

    /** Removes the overlay from the root layout and recycles its bitmap. */
    public void clearSnapshot() {
        SnapshotOverlay snapshot = outgoingSnapshot;
        outgoingSnapshot = null;
        if (snapshot == null) {
            return;
        }
        ImageView view = snapshot.view;
        view.animate().cancel();
        view.setImageDrawable(null);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (!snapshot.bitmap.isRecycled()) {
            snapshot.bitmap.recycle();
        }
    }

    /** Returns the line to rest at once: no snapshot, no offset, its saved alpha, no slide. */
    public void reset() {
        targetView.animate().cancel();
        clearSnapshot();
        targetView.setTranslationX(0.0f);
        if (savedAlpha != null) {
            targetView.setAlpha(savedAlpha);
        }
        slideDirection = 0;
        active = false;
        settling = false;
        savedAlpha = null;
        targetAlpha = null;
    }
}
