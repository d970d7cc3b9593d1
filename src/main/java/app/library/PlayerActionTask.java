package app.library;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.io.File;
import java.util.ArrayList;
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
import app.player2.PlaybackListener;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Runs one of five actions chosen by kind. first, second and third are cast to different types per
 * kind, so a mismatched kind throws ClassCastException.
 */
public final class PlayerActionTask implements pb.l_2 {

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

                case 0:
                    String str = (String) first;
                    Integer param = (Integer) second;
                    List strList = (List) third;
                    q2.a_2 db = (q2.a_2) obj;
                    db.getClass();
                    q2.c_2 stmt = db.C(str);

                    try {
                        // A null param is never unboxed, which would throw NullPointerException.
                        // The ids then take indexes 2 upward.
                        if (param == null) {
                            stmt.b(1);
                        } else {
                            stmt.d(1, param.intValue());
                        }
                        int idx = 2;
                        Iterator it = strList.iterator();

                        while (it.hasNext()) {
                            Object v = it.next();
                            stmt.d(idx++, ((Number) v).longValue());
                        }
                        stmt.y();
                        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(db);

                    } finally {
                        stmt.close();
                    }

                case 1: {
                    final IjkPlayerBackend backend = (IjkPlayerBackend) first;
                    PlaybackListener listener = (PlaybackListener) second;
                    MediaMetadata meta = (MediaMetadata) third;
                    cc.g_2 s = (cc.g_2) obj;
                    s.getClass();
                    // A backend prepares at most once. A second call only logs a warning and
                    // returns null.
                    if (backend.player != null) {
                        Logger.warn("Confirmed backend is single preparation only");
                        return null;
                    }
                    backend.playerQueue = listener;
                    // The lock on Companion lets only one thread call IjkMediaPlayer.j, and the
                    // flag keeps that call to once while it stays set.
                    synchronized (IjkPlayerBackend.Companion) {
                        if (!IjkPlayerBackend.isProtocolWhiteListSet) {
                            IjkMediaPlayer.j();
                            IjkPlayerBackend.isProtocolWhiteListSet = true;
                        }
                    }
                    IjkMediaPlayer player = new IjkMediaPlayer();
                    player.n("enable-accurate-seek", 1L);
                    player.n("seek-at-start", 1L);

                    player.n("mediacodec", 1L);
                    player.n("opensles", 0L);
                    // With start-on-prepared at 0, playback waits for an explicit start after
                    // preparation.
                    player.n("start-on-prepared", 0L);
                    Number sessionId = backend.audioSessionId;
                    // The session id option is set only when the backend has one.
                    if (sessionId != null) {
                        player.n("audio-session-id",
                                sessionId.intValue());
                    }
                    player.n("soundtouch", 1L);
                    backend.player = player;

                    // These fields are set before the source and _prepareAsync, so they are in
                    // place before preparation starts.
                    player.b = new DeferredAction(1, backend);
                    player.c = new PlayerTask(backend, s, meta, 0);

                    player.a = new PlayerTask(backend, s, player, 1);
                    String path = meta.path;
                    Object sourceHandle;
                    if (path != null) {
                        // A missing local file fails here, synchronously, rather than during
                        // asynchronous preparation. A null path falls back to meta.uri.
                        if (!new File(path).exists()) {
                            throw new PlayerStateException2("Playback source file not found: ".concat(path));
                        }
                        sourceHandle = new FilePath(path);
                    } else {
                        sourceHandle = new MediaUri(meta.uri);
                    }

                    if (sourceHandle instanceof FilePath) {
                        player.m(((FilePath) sourceHandle).path);
                    } else if (sourceHandle instanceof MediaUri) {
                        player.e(backend.appContext,
                                ((MediaUri) sourceHandle).uri);
                    } else {
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    }

                    player._prepareAsync();
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    MediaPlayerBackend ref = (MediaPlayerBackend) first;
                    boolean flag = ref.speedWorkaround;
                    PlaybackListener listener = (PlaybackListener) second;
                    MediaMetadata meta = (MediaMetadata) third;
                    cc.g_2 state = (cc.g_2) obj;
                    state.getClass();
                    // The same single-preparation rule applies as for the ijk backend.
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
                    mp.setAudioAttributes((new AudioAttributes.Builder())

                            .setUsage(AudioAttributes.USAGE_MEDIA)

                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

                            .build());
                    // Listeners are attached before setDataSource and prepareAsync, so errors and
                    // completed preparation reach them.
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
                        mp.setDataSource(ref.appContext, ((MediaUri)
                                sourceHandle).uri);
                    } else {
                        PremiumBillingHelper.throwInternalError();
                        return null;
                    }

                    // Inside this branch flag is true, so the speed is always 1.000001F. Without
                    // speedWorkaround no params are set.
                    if (flag) {
                        PlaybackParams params = (new PlaybackParams())
                                .setSpeed(flag ? 1.000001F : 1.0F);

                        params.getClass();

                        mp.setPlaybackParams(params);
                    }
                    mp.prepareAsync();
                    return kotlin.Unit.INSTANCE;
                }

                case 3: {
                    x1.f_2 pending = (x1.f_2) first;
                    k1.y_2 host = (k1.y_2) second;
                    v1.g_2 mapper = (v1.g_2) third;
                    androidx.lifecycle.w_2 holder = (androidx.lifecycle.w_2) obj;

                    ArrayList observers = pending.g;
                    boolean found = false;

                    // found becomes true at the first observer whose p matches host.P, and the
                    // scan stops there.
                    if (observers == null || !observers.isEmpty()) {
                        for (Object item : observers) {
                            if (qb.k_2.a(((bb.i_2) item).p,
                                    host.P)) {
                                found = true;
                                break;
                            }
                        }
                    }

                    // The mapped observer is added only when holder is present and no observer
                    // matched, and only once the lifecycle is CREATED or later.
                    if (holder != null && !found) {
                        k1.u0_2 lh = host.u();
                        lh.c();

                        androidx.lifecycle.y_2 registry = lh.t;

                        if (registry.d.compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                            registry.a((androidx.lifecycle.v_2)
                                pending.i.h(mapper));
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default:
                    a9.e_2 sink = (a9.e_2) first;

                    ca.b_2 item = (ca.b_2) second;
                    cc.q_2 errorSink = (cc.q_2) third;

                    Throwable error = (Throwable) obj;

                    // The sink sees the error before it is handed to channel.j.
                    sink.h(error);

                    ec.h_2 channel = (ec.h_2) item.s;
                    channel.j(error, false);

                    // Values are drained until ec.o_2.a yields null. Each one goes to errorSink
                    // with the same error.
                    while (true) {
                        Object chanResult = channel.s();
                        Object val = ec.o_2.a(chanResult);

                        if (val == null) {
                            break;
                        }
                        errorSink.g(val, error);
                    }
                    return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable thr) {
            // setDataSource can throw IOException. It passes through unwrapped, since h declares
            // no checked exceptions.
            throw rethrow(thr);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
