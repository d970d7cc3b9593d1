package notification;

import android.support.v4.media.session.MediaSessionCompat;

import app.playback.Play;
import app.playback.Pause;
import app.playback3.Seek;
import app.playback3.SeekBy;
import app.playback.SkipNext;
import app.playback.SkipPrevious;
import app.playback.Stop;

/**
 * Maps media session transport callbacks to queue commands; every command goes through
 * controller.dispatch.
 */
public final class MediaControlCallback extends MediaSessionCompat.Callback {
  public final MediaSessionController controller;

  public MediaControlCallback(MediaSessionController controller) {
    super();
    this.controller = controller;
  }

  // Custom action: toggles the favorite or closes the player.
  @Override
  public final void onCustomAction(String action, android.os.Bundle extras) {
    // These strings must match the ones set by buildFavoriteAction and buildCloseAction; any other
    // action is ignored.
    if (action.equals("custom_toggle_favorite")) {
      this.controller.favoriteAction.invoke();
    } else if (action.equals("custom_close")) {
      this.controller.closeAction.invoke();
    }
  }

  // Seeks forward by the configured step, or 30 s when the step is under one second.
  @Override
  public final void onFastForward() {
    MediaSessionController controller = this.controller;
    Object value = controller.positionSource.invoke();
    // Steps below 1000 ms use the default: 500 gives 30000, while 10000 stays 10000.
    Long step = (Long) (((Number) value).longValue() < 1000L ? null : value);
    long amount = step != null ? step.longValue() : 30000L;
    controller.dispatch(new SeekBy(amount));
  }

  // Skips to the next item.
  @Override
  public final void onSkipToNext() {
    this.controller.dispatch(SkipNext.INSTANCE);
  }

  // Skips to the previous item.
  @Override
  public final void onSkipToPrevious() {
    this.controller.dispatch(SkipPrevious.INSTANCE);
  }

  // Seeks backward by the configured step, or 15 s when the step is under one second.
  @Override
  public final void onRewind() {
    MediaSessionController controller = this.controller;
    Object value = controller.durationSource.invoke();
    // A value of 0 seeks back 15000 ms; 20000 seeks back 20000 ms.
    Long step = (Long) (((Number) value).longValue() < 1000L ? null : value);
    long amount = step != null ? step.longValue() : 15000L;
    // Negated so that SeekBy moves backward.
    controller.dispatch(new SeekBy(-amount));
  }

  // Seeks to the given position.
  @Override
  public final void onSeekTo(long position) {
    Seek seek = new Seek(position);
    this.controller.dispatch(seek);
  }

  // Pauses playback.
  @Override
  public final void onPause() {
    this.controller.dispatch(Pause.INSTANCE);
  }

  // Stops playback.
  @Override
  public final void onStop() {
    this.controller.dispatch(Stop.INSTANCE);
  }

  // Starts playback.
  @Override
  public final void onPlay() {
    this.controller.dispatch(Play.INSTANCE);
  }
}
