/*
 * Holds per-playback state for a temporary audio clip that runs on its own HandlerThread. Player
 * tasks, seeks and the releaser read and write its shared player, output, playing and
 * resumeWhenReady fields. runTask invokes a task and reports any failure to the controller through
 * the callback token, unless cancelled is set.
 */
package app.audio;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.HandlerThread;

import app.artist.PayloadRunnable;
import tv.danmaku.ijk.media.player.IMediaPlayer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlin.Result;

public final class TemporaryAudioSession {
    public final GenerationToken callback;
    public final AtomicBoolean cancelled;
    public final CancellationSignal cancellationSignal;
    public final Context context;
    public final boolean enabled;
    public final Handler handler;
    public AssetDataSource output;
    public final PayloadRunnable progressTask;
    public IMediaPlayer player;
    public boolean playing;
    public boolean resumeWhenReady;
    public final HandlerThread thread;

    /**
     * Each session starts and owns a live thread until a releaser quits it. The handler is bound
     * to that thread's looper, and only the application context is kept.
     */
    public TemporaryAudioSession(final Context ctx, final boolean enable, final GenerationToken cb) {
        Objects.requireNonNull(cb);
        this.enabled = enable;
        this.callback = cb;
        this.context = ctx.getApplicationContext();
        final HandlerThread trd = new HandlerThread("TemporaryAudio");
        trd.start();
        this.thread = trd;
        this.handler = new Handler(this.thread.getLooper());
        this.cancelled = new AtomicBoolean(false);
        this.cancellationSignal = new CancellationSignal();
        this.progressTask = new PayloadRunnable(7, this);
    }

    /**
     * No throwable escapes this method. A task that throws, or that returns a Result.Failure, is
     * reported once through ControllerAction(controller, 0), unless the session is cancelled.
     */
    public final void runTask(final Function0 arg) {
        Object res;
        try {
            res = arg.invoke();
        } catch (Throwable e) {
            res = new Result.Failure(e);
        }
        // A failed task is reported to the controller unless the session was cancelled
        if (res instanceof Result.Failure && !this.cancelled.get()) {
            final GenerationToken token = this.callback;
            final ExternalAudioPlayerController controller = token.controller;
            ExternalAudioPlayerController.runIfGeneration(controller, token.generation, new ControllerAction(controller, 0));
        }
    }
}
