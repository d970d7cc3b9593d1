/*
 * Applies a seek to one of four targets, chosen by type: a temporary audio session, the external
 * audio player controller, an IJK player backend or a platform MediaPlayer backend. The controller
 * branch writes the clamped position into state. It then passes the actual seek to the session's
 * handler thread as a type-0 SeekAction and resumes playback if play was requested.
 */
package app.audio;

import android.media.MediaPlayer;

import app.motion.TaskDispatcher;
import app.player.IjkPlayerBackend;
import app.player.MediaPlayerBackend;
import app.util.Failures;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SeekAction implements Function0 {
    public final int type; // Type determines which logic to execute
    public final Object target;
    public final long positionMs;

    /**
     * The constructor takes type, position and target in that order; target must be of the class
     * that type expects, or the cast in invoke fails.
     */
    public SeekAction(int type, long positionMs, Object target) {
        this.type = type;
        this.positionMs = positionMs;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
        case 0:
            TemporaryAudioSession owner = (TemporaryAudioSession) this.target;
            // A session that is not playing ignores the seek.
            if (owner.playing) {
                tv.danmaku.ijk.media.player.IMediaPlayer pc = owner.player;
                if (pc != null) {
                    pc.seekTo(this.positionMs);
                }
            }
            return Unit.INSTANCE;

        case 1:
            ExternalAudioPlayerController s = (ExternalAudioPlayerController) this.target;
            Job job = s.loadJob;
            StateFlow holder = s.state;
            if (job != null) {
                // cancel does not wait for the job, so its work may still be unwinding when the
                // new state is set.
                job.cancel(null);
            }

            MutableStateFlow mutableState = s.mutableState;
            StateFlow state = holder;
            long safePositionMs = this.positionMs;
            // If positionMs < 0, set to 0. Otherwise use positionMs.
            long clamped = (safePositionMs < 0) ? 0L : safePositionMs;
            TemporaryAudioState newState = TemporaryAudioState.copy(
                    (TemporaryAudioState) state.getValue(),
                    false,
                    true,
                    false,
                    false,
                    0L,
                    clamped,
                    60);
            mutableState.setValue(newState);

            StateFlow currentState = holder;
            // Position is read back from state, so a clamped position of 0 sends no seek to the
            // session; a seek to -500 ms is one example.
            if (((TemporaryAudioState) currentState.getValue()).positionMs > 0) {
                TemporaryAudioSession temp = s.temporaryAudio;
                if (temp != null) {
                    long targetPos = ((TemporaryAudioState) holder.getValue()).positionMs;
                    SeekAction action = new SeekAction(0, targetPos, temp);
                    // The seek is posted to the session's handler, so it runs on the session's own
                    // thread instead of the caller's.
                    temp.handler.post(new TaskDispatcher(temp, 2, action));
                }
            }
            if (s.playRequested) {
                s.play();
            }
            return Unit.INSTANCE;

        case 2:
            IjkPlayerBackend ijkBackend = (IjkPlayerBackend) this.target;
            IjkMediaPlayer vector = ijkBackend.player;
            if (vector != null) {
                long ijkPosition = this.positionMs;
                // Negative positions become 0 for the IJK player, which takes a long directly.
                if (ijkPosition < 0) {
                    ijkPosition = 0;
                }
                vector.seekTo(ijkPosition);
                ijkBackend.pendingStart = false;
                return Unit.INSTANCE;
            }
            Failures.fail("Required value was null.");
            return null;

        default:
            MediaPlayerBackend player = (MediaPlayerBackend) this.target;
            Object mediaPlayer = player.player;
            if (mediaPlayer != null) {
                // MediaPlayer.seekTo takes an int, so the position is clamped to 0..2,147,483,647:
                // 3,000,000,000 ms becomes 2,147,483,647, and -5 becomes 0.
                long clamped2 = RangesKt.coerceIn(this.positionMs, 0L, 2147483647L);
                MediaPlayer mp = (MediaPlayer) mediaPlayer;
                mp.seekTo((int) clamped2);
                player.looping = false;
                return Unit.INSTANCE;
            }
            Failures.fail("Required value was null.");
            return null;
        }
    }
}
