package app.player;

import android.media.MediaPlayer;

import java.util.concurrent.CancellationException;

/**
 * Resumes the waiting preparation when MediaPlayer finishes preparing, or cancels it if the
 * backend is closing.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
  public final MediaPlayerBackend player;
  public final cc.g_2 cancellable;
  public final MediaPlayer mediaPlayer;

  public PreparedListener(MediaPlayerBackend player, cc.g_2 cancellable, MediaPlayer mediaPlayer) {
    this.player = player;
    this.cancellable = cancellable;
    this.mediaPlayer = mediaPlayer;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    MediaPlayerBackend backend = this.player;
    cc.g_2 continuation = this.cancellable;
    MediaPlayer mediaPlayer = this.mediaPlayer;
    if (backend.closing) {
      if (continuation.a()) {
        CancellationException cancellation = new CancellationException("MediaPlayerBackend has been released");
        continuation.m(new bb.j(cancellation));
        return;
      }
    }
    else {
      // The listener is detached and the prepared flag set before resuming, so the resumed code
      // already sees a prepared player.
      mediaPlayer.setOnPreparedListener(null);
      backend.prepared = true;
      if (continuation.a()) {
        continuation.m(kotlin.Unit.INSTANCE);
      }
    }
  }
}
