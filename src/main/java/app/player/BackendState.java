package app.player;

import app.playback3.QueueExecutionIdentity;

import java.util.LinkedHashSet;

/**
 * Per-session state for one backend; it starts with the given item as its only member and the
 * media player backend type.
 */
public final class BackendState {
    public final pb.l_2 emit;
    public final LinkedHashSet items;
    public ec.h_2 actionChannel;
    public PlayerType backendType;
    public CrossfadeManager backend;
    public QueueExecutionIdentity currentItem;
    public QueueExecutionIdentity pendingItem;
    public boolean prepared;
    public kotlinx.coroutines.Job session;
    public long positionMs;
    public long durationMs;
    public cc.h1_2 stateFlow;
    public long startTimeMs;
    /**
     * Volatile, so a write is seen by readers on other threads; PlaybackPositionCheck compares it
     * to an action's request id.
     */
    public volatile long playbackPosition;
    public boolean released;

    public BackendState(QueueExecutionIdentity currentItem, pb.l_2 emit) {
        // Fails fast with a NullPointerException on a null item before anything is stored.
        currentItem.getClass();
        this.currentItem = currentItem;
        this.emit = emit;
        QueueExecutionIdentity[] identities = {currentItem};
        LinkedHashSet requests = new LinkedHashSet(cb.z_2.v(identities.length));
        cb.j.F(identities, requests);
        this.items = requests;
        this.actionChannel = com.bumptech.glide.d_2.a(Integer.MAX_VALUE, 6, null);
        cc.h1_2 deferred = new cc.n_2();
        deferred.V(bb.x_2.a);
        this.stateFlow = deferred;
        this.backendType = PlayerType.MEDIA_PLAYER;
    }
}
