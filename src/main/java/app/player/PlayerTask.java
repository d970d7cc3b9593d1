/*
 * One listener object serves as a fragment-result listener, an Ijk error listener and an Ijk
 * prepared listener, reading its three Object fields as whatever the chosen path expects. Error
 * and prepared callbacks settle a pending CancellableContinuation for the backend. They cancel it
 * once the backend is released, fail it on errors and resume it when preparation succeeds; errors
 * that arrive after the wait is settled go to the backend's listener. Another prepared variant
 * stores the player's duration in a shared long and releases a latch.
 */
package app.player;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.media.MediaMetadata;
import app.menu.MusicSelectionAction;
import app.menu.SelectionActionHandler;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Shared callback; {@link #kind} selects which behaviour the callback methods run.
 */
public final class PlayerTask
implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener,
           FragmentResultListener {

    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * Read only by h(), which picks the prepare-completion path for 1 and the duration path for
     * any other value; b and c ignore it.
     */
    public final int kind;

    public PlayerTask(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Expects owner, payload and extra to be the handler, the item list and the selection action.
     * Only a result whose confirmed flag is true starts the deletion coroutine in the host view's
     * lifecycle scope, and a missing flag counts as false.
     */
    public final void b(String requestKey, Bundle result) {
        SelectionActionHandler handler = (SelectionActionHandler) this.owner;
        ArrayList items = (ArrayList) this.payload;
        MusicSelectionAction musicSelectionAction = (MusicSelectionAction) this.extra;
        if (result.getBoolean("confirmed")) {
            app.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(handler.host.getViewOwner()), null, null, new PlaylistDeleteTask(items, musicSelectionAction, null, 4), 3);
        }
    }

    public final void c(int what, int extraCode) {
        IjkPlayerBackend backend = (IjkPlayerBackend) this.owner;
        kotlinx.coroutines.CancellableContinuation deferred = (kotlinx.coroutines.CancellableContinuation) this.payload;
        MediaMetadata metadata = (MediaMetadata) this.extra;
        // Once the backend is released, errors only cancel a still-active wait and never reach the
        // listener.
        if (backend.released) {
            if (deferred.isActive()) {
                String str = "IjkPlayerBackend has been released";
                // CancellationException is itself an IllegalStateException, so the variable type
                // fits; failing with it cancels the waiting coroutine rather than reporting an
                // error.
                IllegalStateException exception = new CancellationException(str);
                deferred.resumeWith(kotlin.ResultKt.createFailure(exception));
            }
            return;
        }
        Uri uri = metadata.uri;
        // Example: what=1 and extraCode=2 give "IjkMediaPlayer error what=1 extra=2 uri=" followed
        // by the metadata URI.
        StringBuilder msg = new StringBuilder("IjkMediaPlayer error what=");
        msg.append(what);
        msg.append(" extra=");
        msg.append(extraCode);
        msg.append(" uri=");
        msg.append(uri);
        String message = msg.toString();
        IllegalStateException exception = new IllegalStateException(message);
        // Exactly one receiver gets the error. deferred gets it while deferred.isActive() is true;
        // otherwise the listener does, if one is set.
        if (deferred.isActive()) {
            deferred.resumeWith(kotlin.ResultKt.createFailure(exception));
            return;
        }

        playback.PlaybackListener listener = backend.listener;
        if (listener != null) {
            listener.onPlaybackError(exception);
        }
    }

    public final void h() {
        switch (this.kind) {
        case 1: {
            IjkPlayerBackend backend = (IjkPlayerBackend) this.owner;
            kotlinx.coroutines.CancellableContinuation deferred = (kotlinx.coroutines.CancellableContinuation) this.payload;
            IjkMediaPlayer mediaPlayer = (IjkMediaPlayer) this.extra;
            if (backend.released) {
                // Cancel the pending request if Ijk prepared after release.
                if (deferred.isActive()) {
                    String str = "IjkPlayerBackend has been released";
                    IllegalStateException exception = new CancellationException(str);
                    deferred.resumeWith(kotlin.ResultKt.createFailure(exception));
                }
                return;
            }

            // Cleared right away so a second prepared callback from this player cannot reach this
            // task.
            mediaPlayer.setOnPreparedListener(null);

            // When a session was requested, the player's id must match it; for example, requesting
            // 5 while the player reports 7 fails the wait, and no check happens when none was
            // requested.
            if (backend.audioSessionId != null) {
                int sessionId = mediaPlayer.getAudioSessionId();
                Integer num = backend.audioSessionId;
                if (num == null || sessionId != num.intValue()) {
                    if (deferred.isActive()) {
                        String str = "Ijk did not join requested audio session " + backend.audioSessionId;
                        IllegalStateException exception = new IllegalStateException(str);
                        deferred.resumeWith(kotlin.ResultKt.createFailure(exception));
                    }
                    return;
                }
            }
            // isActive guards every resume, since a cancelled or already-resumed continuation must
            // not be resumed again.
            if (deferred.isActive()) {
                deferred.resumeWith(kotlin.Unit.INSTANCE);
            }
            return;
        }
        default:
            kotlin.jvm.internal.Ref.LongRef observer = (kotlin.jvm.internal.Ref.LongRef) this.owner;
            IjkMediaPlayer mediaPlayer2 = (IjkMediaPlayer) this.payload;
            CountDownLatch countDownLatch = (CountDownLatch) this.extra;
            long dur = mediaPlayer2.getDuration();
            // Non-positive durations are reported as 0.
            observer.element = dur > 0 ? dur : 0L;
            // Counted down only after the value is written, so a thread waiting on the latch reads
            // the final duration.
            countDownLatch.countDown();
            return;
        }
    }

    // The fragment result, the player error and the prepared callback under the interfaces' names.
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        b(requestKey, result);
    }

    @Override
    public final boolean onError(IMediaPlayer mp, int what, int extra) {
        c(what, extra);
        // Returning true tells the player the error has been handled.
        return true;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        h();
    }
}
