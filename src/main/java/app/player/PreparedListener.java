/*
 * MediaPlayer prepared callback for one prepare attempt. If the backend is closing, it fails the
 * waiting continuation with a CancellationException. Otherwise it detaches itself, marks the
 * backend prepared, and resumes the continuation with Unit if it is still waiting.
 */
package app.player;

import android.media.MediaPlayer;

import java.util.concurrent.CancellationException;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
  public final MediaPlayerBackend player;
  public final kotlinx.coroutines.CancellableContinuation cancellable;
  public final MediaPlayer mediaPlayer;

  public PreparedListener(MediaPlayerBackend player, kotlinx.coroutines.CancellableContinuation cancellable, MediaPlayer mediaPlayer) {
    this.player = player;
    this.cancellable = cancellable;
    this.mediaPlayer = mediaPlayer;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    MediaPlayerBackend backend = this.player;
    kotlinx.coroutines.CancellableContinuation continuation = this.cancellable;
    MediaPlayer mediaPlayer = this.mediaPlayer;
    // When the backend is closing, prepared stays unchanged and this listener stays attached.
    if (backend.closing) {
      if (continuation.isActive()) {
        CancellationException cancellation = new CancellationException("MediaPlayerBackend has been released");
        continuation.resumeWith(kotlin.ResultKt.createFailure(cancellation));
        return;
      }
    }
    else {
      mediaPlayer.setOnPreparedListener(null);
      // prepared is set even when no continuation is waiting any more, so the flag still matches
      // the player.
      backend.prepared = true;
      if (continuation.isActive()) {
        continuation.resumeWith(kotlin.Unit.INSTANCE);
      }
    }
  }
}
