/*
 * When the owner is destroyed, resets the header controller, cancels the artwork gesture and load,
 * and zeroes the scale tracker before animating to the scale it then computes. It then clears the
 * drawable and the controller's pending and current state, recycles any cached bitmap, and
 * unregisters itself.
 */
package app.main;

import android.graphics.Bitmap;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Resets the player surface's artwork and releases its cached bitmap when the owner is destroyed. */
public final class ArtworkTeardownObserver implements DefaultLifecycleObserver {
    public final PlayerSurfaceBinder binder;

    public ArtworkTeardownObserver(PlayerSurfaceBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        PlayerSurfaceBinder binder = this.binder;
        binder.headerHandler.reset();
        binder.binding.playerArtworkView.artworkControlView.cancelGesture();
        ArtworkController artworkHandler = binder.artworkHandler;
        artworkHandler.cancelLoad();
        ArtworkScaleTracker scaleTracker = artworkHandler.scaleTracker;
        scaleTracker.lastPlaying = null;
        // The tracker fields are cleared before computeScale runs, so the scale it returns
        // reflects the emptied state.
        scaleTracker.scale = 0.0F;
        scaleTracker.animating = false;
        artworkHandler.animateScale(scaleTracker.computeScale(false));
        artworkHandler.artworkView.setArtworkDrawable(null);
        artworkHandler.pending = false;
        artworkHandler.currentState = null;
        PlayerCallbackAdapter animationHolder = artworkHandler.animationHolder;
        // Here the adapter's target is the cached bitmap; it is detached before recycling so no
        // reference to a recycled bitmap remains.
        Bitmap bitmap = (Bitmap) animationHolder.target;
        animationHolder.target = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Removing itself keeps this owner from running the teardown a second time.
        owner.getLifecycle().removeObserver(this);
    }
}
