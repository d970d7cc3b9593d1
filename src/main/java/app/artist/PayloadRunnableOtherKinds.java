/*
 * Runs one deferred action on a target chosen by kind. Kind 6 starts a LibraryRefresher pass, and
 * kind 9 runs a MotionHelper's show/hide animator back toward zero. Any other kind throws
 * UnsupportedOperationException. The target is cast for each kind, so a kind paired with the wrong
 * target fails with ClassCastException.
 */
package app.artist;

import android.animation.ValueAnimator;
import android.os.Messenger;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.audio.PlayerTask;
import app.audio.TemporaryAudioSession;
import app.connection.CollectionController;
import app.library3.LibraryRefresher;
import app.lyrics.EditLyricsFragment;
import app.shape.AppSheetHelper;
import app.media.BrowserConnection;

import app.recycler.MotionHelper;



import kotlin.reflect.KProperty;


/**
 * The kinds of PayloadRunnable that no caller posts, kept here as they stood (out of the build,
 * README): 6 (the library refresher's pending pass) and 9 (a show/hide animator's reverse). They
 * throw in PayloadRunnable.
 */
final class PayloadRunnableOtherKinds implements Runnable {
    final int kind;
    final Object target;

    PayloadRunnableOtherKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Object target = this.target;
        switch (kind) {
            case 6:
                LibraryRefresher libraryRefresher = (LibraryRefresher) target;
                libraryRefresher.pending = false;
                libraryRefresher.refresh();
                return;
            case 9:
                MotionHelper motionHelper = (MotionHelper) target;
                ValueAnimator valueAnimator = motionHelper.showHideAnimator;
                int state = motionHelper.animationState;
                // State 1 cancels the running animator and then reverses. State 2 reverses without
                // cancelling. Any other state returns without change. The reverse sets state 3 and
                // animates from the current value to 0 over 500 ms, so a value of 0.6 animates 0.6
                // to 0.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                motionHelper.animationState = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
