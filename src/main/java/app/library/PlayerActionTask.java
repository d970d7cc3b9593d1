/*
 * Runs one of three actions chosen by kind, each reading its inputs from the three untyped fields.
 * Kind 0 executes an update statement and returns the changed-row count. Kinds 1 and 2 create and
 * asynchronously prepare an IjkMediaPlayer or a MediaPlayer for a backend. For the player kinds, h
 * receives a CancellableContinuation, which is handed to the backend's error and prepared
 * listeners rather than resumed here. Every throwable, checked or not, leaves h unchanged through
 * rethrow.
 */
package app.library;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.audio.DeferredAction;
import app.billing.PremiumBillingHelper;
import app.log.Logger;
import app.media.MediaMetadata;
import app.player.CompletionListener;
import app.player.ErrorListener;
import app.player.FilePath;
import app.player.IjkPlayerBackend;
import app.player.MediaPlayerBackend;
import app.player.MediaUri;
import app.player.PlayerInfoListener;
import app.player.PlayerStateException2;
import app.player.PlayerTask;
import app.player.PreparedListener;
import playback.PlaybackListener;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlayerActionTask implements pb.l_2 {

    /**
     * What these hold depends on kind: SQL text, an Integer and an id list for 0, or a backend, a
     * PlaybackListener and a MediaMetadata for 1 and 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PlayerActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object h(Object obj) {
        try {
            switch ((kind)) {

                // The SQL in first needs one placeholder for the Integer followed by one per list
                // element, in that order.
                case 0:
                    String str = (String) first;
                    Integer param = (Integer) second;
                    List strList = (List) third;
                    q2.a_2 db = (q2.a_2) obj;
                    db.getClass();
                    q2.c_2 stmt = db.C(str);

                    try {
                        // A null Integer is bound through b(1) rather than d. Otherwise index 1
                        // carries its value.
                        if (param == null) {
                            stmt.b(1);
                        } else {
                            stmt.d(1, param.intValue());
                        }
                        // Ids bind from index 2 upward: with param 5 and list [10, 20], index 1
                        // gets 5, index 2 gets 10 and index 3 gets 20. Each element must be a
                        // Number or the cast throws.
                        int idx = 2;
                        Iterator it = strList.iterator();

                        while (it.hasNext()) {
                            Object v = it.next();
                            stmt.d(idx++, ((Number) v).longValue());
                        }
                        stmt.y();
                        // The count is read from the connection after y() has run, so it reflects
                        // this statement.
                        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(db);

                    } finally {
                        // The statement is closed even when binding or execution throws.
                        stmt.close();
                    }

                case 1: {
                    final IjkPlayerBackend backend = (IjkPlayerBackend) first;
                    PlaybackListener listener = (PlaybackListener) second;
                    MediaMetadata meta = (MediaMetadata) third;
                    kotlinx.coroutines.CancellableContinuation s = (kotlinx.coroutines.CancellableContinuation) obj;
                    s.getClass();
                    // A backend prepares only once. A second call logs a warning and returns null
                    // without touching the existing player.
                    if (backend.player != null) {
                        Logger.warn("Confirmed backend is single preparation only");
                        return null;
                    }
                    backend.listener = listener;
                    // The native libraries load at most once per process. The static lock keeps
                    // two threads from loading them together, and the flag is set only after
                    // loading returns.
                    synchronized (IjkPlayerBackend.lock) {
                        if (!IjkPlayerBackend.warned) {
                            IjkMediaPlayer.loadLibrariesOnce(null);
                            IjkPlayerBackend.warned = true;
                        }
                    }
                    IjkMediaPlayer player = new IjkMediaPlayer();
                    // All options are set before setDataSource and prepareAsync. The
                    // start-on-prepared value of 0 keeps the player from starting on its own once
                    // it is ready.
                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "seek-at-start", 1L);

                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1L);
                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0L);
                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L);
                    Number sessionId = backend.audioSessionId;
                    // Without a session id this option is left unset.
                    if (sessionId != null) {
                        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "audio-session-id",
                                sessionId.intValue());
                    }
                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
                    // The player is stored before listeners are attached and before prepareAsync,
                    // so the backend already holds it when any callback runs.
                    backend.player = player;

                    player.setOnCompletionListener(mp -> new DeferredAction(1, backend).prime());
                    player.setOnErrorListener(new PlayerTask(backend, s, meta, 0));

                    player.setOnPreparedListener(new PlayerTask(backend, s, player, 1));
                    // A local path wins over the uri; meta.uri is used only when path is null.
                    String path = meta.path;
                    Object sourceHandle;
                    if (path != null) {
                        // A missing file throws PlayerStateException2 naming the path, which the
                        // outer catch passes on unchanged.
                        if (!new File(path).exists()) {
                            throw new PlayerStateException2("Playback source file not found: ".concat(path));
                        }
                        sourceHandle = new FilePath(path);
                    } else {
                        sourceHandle = new MediaUri(meta.uri);
                    }

                    if (sourceHandle instanceof FilePath) {
                        player.setDataSource(((FilePath) sourceHandle).path);
                    } else if (sourceHandle instanceof MediaUri) {
                        player.setDataSource(backend.appContext,
                                ((MediaUri) sourceHandle).uri);
                    } else {
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    }

                    // Preparation is asynchronous: h returns Unit right away, and readiness or
                    // failure reaches the listeners that hold s.
                    player.prepareAsync();
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    MediaPlayerBackend ref = (MediaPlayerBackend) first;
                    // speedWorkaround is read first and decides further down whether
                    // PlaybackParams are applied.
                    boolean flag = ref.speedWorkaround;
                    PlaybackListener listener = (PlaybackListener) second;
                    MediaMetadata meta = (MediaMetadata) third;
                    kotlinx.coroutines.CancellableContinuation state = (kotlinx.coroutines.CancellableContinuation) obj;
                    state.getClass();
                    // The same one-preparation rule as kind 1 applies here.
                    if (ref.player != null) {
                        Logger.warn("Confirmed backend is single preparation only");
                        return null;
                    }

                    ref.playerQueue = listener;
                    MediaPlayer mp = new MediaPlayer();
                    ref.player = mp;
                    Number sessionId = ref.sessionLimit;
                    if (sessionId != null) {
                        mp.setAudioSessionId(sessionId.intValue());
                    }
                    // The attributes declare media usage and music content for this player.
                    mp.setAudioAttributes((new AudioAttributes.Builder())

                            .setUsage(AudioAttributes.USAGE_MEDIA)

                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

                            .build());
                    mp.setOnInfoListener(new PlayerInfoListener(ref));

                    mp.setOnCompletionListener(new CompletionListener(ref));

                    mp.setOnErrorListener(new ErrorListener(ref, state, mp, meta));
                    mp.setOnPreparedListener(new PreparedListener(ref, state, mp));
                    String path = meta.path;
                    Object sourceHandle;
                    if (path != null) {
                        if (!new File(path).exists()) {
                            throw new PlayerStateException2("Playback source file not found: ".concat(path));
                        }
                        sourceHandle = new FilePath(path);
                    } else {
                        sourceHandle = new MediaUri(meta.uri);
                    }

                    if (sourceHandle instanceof FilePath) {
                        mp.setDataSource(((FilePath) sourceHandle).path);
                    } else if (sourceHandle instanceof MediaUri) {
                        mp.setDataSource(ref.applicationContext, ((MediaUri)
                                sourceHandle).uri);
                    } else {
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    }

                    // Params are applied only when speedWorkaround is set. Inside this branch the
                    // speed is always 1.000001F, and it is set before prepareAsync.
                    if (flag) {
                        PlaybackParams params = (new PlaybackParams())
                                .setSpeed(flag ? 1.000001F : 1.0F);

                        params.getClass();

                        mp.setPlaybackParams(params);
                    }
                    mp.prepareAsync();
                    return kotlin.Unit.INSTANCE;
                }

                default:
                    // 3 (fragment lifecycle observers) and the rest (channel error drain) are library steps, kept out of the build.
                    throw new IllegalStateException("library kind " + kind);
            }
        } catch (Throwable thr) {
            // Checked exceptions, such as IOException from setDataSource, leave h without being
            // wrapped.
            throw rethrow(thr);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and
        // nothing is ever returned.
        throw (T) thrown;
    }
}
