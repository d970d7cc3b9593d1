/*
 * Turns gestures on the player artwork into actions on its view: a double tap seeks back or
 * forward depending on which half of the view it lands in, and a confirmed single tap becomes a
 * click. The view's gestureCancelled flag is cleared when a double tap begins and set on its first
 * ACTION_UP, so each double tap seeks once.
 */
package app.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkControlView;

public final class ArtworkGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PlayerSurfaceArtworkControlView view;

    public ArtworkGestureListener(PlayerSurfaceArtworkControlView view) {
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        e.getClass();
        this.view.gestureCancelled = false;
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        e.getClass();
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            PlayerSurfaceArtworkControlView view = this.view;
            if (!view.gestureCancelled) {
                view.gestureCancelled = true;
                // A tap at x=100 on a 400 px wide view is left of 200, so it rewinds; x=200 or
                // more seeks forward.
                SeekDirection direction = e.getX() < (float) view.getWidth() / 2.0f ? SeekDirection.REWIND : SeekDirection.FORWARD;
                view.seek(direction, EntryPhase.START);
            }
        }
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        e.getClass();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        e.getClass();
        return this.view.performClick();
    }
}
