package lambdas;

import app.audio.ControllerAction;
import app.audio.ExternalAudioPlayerController;
import app.audio.GenerationToken;
import app.audio.TemporaryAudioSession;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The temporary player's error listener (kind 6, see PlaybackTask kind 2): unless the session was
 * cancelled, the controller handles the failure as it does a failed session task (ControllerAction
 * 0, for the session's generation). The error is handled, so no completion follows.
 */
public final class SessionListener implements IMediaPlayer.OnErrorListener {
    public final int kind;
    public final TemporaryAudioSession session;

    public SessionListener(int kind, TemporaryAudioSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (!session.cancelled.get()) {
            GenerationToken token = session.callback;
            ExternalAudioPlayerController controller = token.controller;
            ExternalAudioPlayerController.runIfGeneration(controller, token.generation, new ControllerAction(controller, 0));
        }
        return true;
    }
}
