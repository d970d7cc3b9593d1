/*
 * Mutable record for one playback backend session. It holds the item being played, a set of items
 * seeded with that item, the emit callback for events, a channel for actions, and position,
 * duration and seek bookkeeping. It starts with MEDIA_PLAYER as the backend type and with
 * stateFlow already completed, so a waiter on it does not block until the field is replaced.
 */
package app.player;

import app.playback3.QueueExecutionIdentity;

import java.util.LinkedHashSet;

public final class BackendState {
    public final kotlin.jvm.functions.Function1 emit;
    public final LinkedHashSet items;
    public kotlinx.coroutines.channels.Channel actionChannel;
    public PlayerType backendType;
    public CrossfadeManager backend;
    public QueueExecutionIdentity currentItem;
    public QueueExecutionIdentity pendingItem;
    public boolean prepared;
    public kotlinx.coroutines.Job session;
    public long positionMs;
    public long durationMs;
    public kotlinx.coroutines.CompletableDeferred stateFlow;
    public long startTimeMs;
    /**
     * Volatile, so reads on other threads see the latest write; PlaybackPositionCheck compares it
     * with an action's requestId.
     */
    public volatile long playbackPosition;
    public boolean released;
    /** The seek the position samples follow, and how many samples went out since. */
    public long lastSeekRequestId;
    public long progressCount;

    public BackendState(QueueExecutionIdentity currentItem, kotlin.jvm.functions.Function1 emit) {
        // Fails at once with a NullPointerException when the item is null.
        currentItem.getClass();
        this.currentItem = currentItem;
        this.emit = emit;
        QueueExecutionIdentity[] identities = {currentItem};
        LinkedHashSet requests = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(identities.length));
        kotlin.collections.ArraysKt.toCollection(identities, requests);
        this.items = requests;
        // Integer.MAX_VALUE is the kotlinx unlimited capacity, so a send never waits for a
        // receiver.
        this.actionChannel = kotlinx.coroutines.channels.ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        kotlinx.coroutines.CompletableDeferred deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
        deferred.complete(kotlin.Unit.INSTANCE);
        this.stateFlow = deferred;
        this.backendType = PlayerType.MEDIA_PLAYER;
    }
}
