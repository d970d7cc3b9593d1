/*
 * Immutable full state of the queue player: the queue, phase, play-when-ready flag, execution
 * identity, position, requested and applied speed, volume and focus gain, transition settings,
 * stop-after-current flag, last failure and artwork revision. A new state comes either from a
 * queue plus defaults, through the masked constructor, or from copy. copy takes a replacement
 * value for every field and a bit mask that picks which fields to keep from the old snapshot.
 * equals and hashCode cover every field, so any change, even to artworkRevision alone, gives a
 * distinct state.
 */
package app.playback3;

import app.dispatch2.PlaybackQueue;

public final class QueuePlayerSnapshot {
    public final PlaybackQueue queue;
    public final PlayerPhase phase;
    public final boolean playWhenReady;
    public final QueueExecutionIdentity execution;
    public final Long positionMs;
    public final float speed;
    /**
     * Always null from the short constructor; only copy or the full constructor can set it.
     */
    public final Float appliedSpeed;
    /**
     * The short constructor fixes this at 1.0, so only the full constructor can start it at
     * another value.
     */
    public final float mainVolume;
    public final float focusGain;
    public final QueueTransitionSettings transitionSettings;
    public final boolean stopAfterCurrent;
    /**
     * Null when there is no failure. It is compared with the exception's own equals, which for
     * Throwable is object identity unless a subclass overrides it.
     */
    public final Exception failure;
    public final long artworkRevision;

    // Set bits of mask (0x10, 0x20, 0x200, 0x1000) give the matching argument its default value.
    public QueuePlayerSnapshot(PlaybackQueue mediaItem, Long positionMs, float speed, QueueTransitionSettings transitionSettings, long artworkRevision, int mask) {
        // The phase comes from the queue: a null URI gives IDLE, anything else gives SELECTED.
        // playWhenReady and stopAfterCurrent start false, the identity, applied speed and failure
        // start null, and volume and focus gain start at 1.0. Example: mask 0x30 gives a null
        // position and speed 1.0 whatever was passed. Mask 0x200 builds the settings from (6,
        // false, false). mediaItem must be non-null because getUri is called on it.
        this(mediaItem, mediaItem.getUri() == null ? PlayerPhase.IDLE : PlayerPhase.SELECTED, false, null, (mask & 16) != 0 ? null : positionMs, (mask & 32) != 0 ? 1.0f : speed, null, 1.0f, 1.0f, (mask & 512) != 0 ? new QueueTransitionSettings(6, false, false) : transitionSettings, false, null, (mask & 4096) != 0 ? 0L : artworkRevision);
    }

    // Set bits of mask keep the snapshot's own value; the main volume is always kept.
    public static QueuePlayerSnapshot copy(QueuePlayerSnapshot snapshot, PlaybackQueue mediaItem, PlayerPhase playerPhase, boolean playWhenReady, QueueExecutionIdentity execution, Long positionMs, float speed, Float appliedSpeed, float focusGain, QueueTransitionSettings transitionSettings, boolean stopAfterCurrent, Exception failure, long artworkRevision, int mask) {
        PlaybackQueue newQueue;
        if ((mask & 1) != 0) {
            newQueue = snapshot.queue;
        } else {
            newQueue = mediaItem;
        }
        PlayerPhase newPhase;
        if ((mask & 2) != 0) {
            newPhase = snapshot.phase;
        } else {
            newPhase = playerPhase;
        }
        boolean newPlayWhenReady = (mask & 4) != 0 ? snapshot.playWhenReady : playWhenReady;
        QueueExecutionIdentity newExecution = (mask & 8) != 0 ? snapshot.execution : execution;
        Long newPositionMs = (mask & 16) != 0 ? snapshot.positionMs : positionMs;
        float newSpeed = (mask & 32) != 0 ? snapshot.speed : speed;
        Float newAppliedSpeed = (mask & 64) != 0 ? snapshot.appliedSpeed : appliedSpeed;
        float mainVolume = snapshot.mainVolume;
        float newFocusGain = (mask & 256) != 0 ? snapshot.focusGain : focusGain;
        QueueTransitionSettings newTransitionSettings;
        if ((mask & 512) != 0) {
            newTransitionSettings = snapshot.transitionSettings;
        } else {
            newTransitionSettings = transitionSettings;
        }
        boolean newStopAfterCurrent = (mask & 1024) != 0 ? snapshot.stopAfterCurrent : stopAfterCurrent;
        Exception newFailure = (mask & 2048) != 0 ? snapshot.failure : failure;
        long newArtworkRevision = (mask & 4096) != 0 ? snapshot.artworkRevision : artworkRevision;
        return new QueuePlayerSnapshot(newQueue, newPhase, newPlayWhenReady, newExecution, newPositionMs, newSpeed, newAppliedSpeed, mainVolume, newFocusGain, newTransitionSettings, newStopAfterCurrent, newFailure, newArtworkRevision);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuePlayerSnapshot)) {
            return false;
        }
        QueuePlayerSnapshot queuePlayerSnapshot = (QueuePlayerSnapshot) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Float.hashCode.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.queue, queuePlayerSnapshot.queue) && this.phase == queuePlayerSnapshot.phase && this.playWhenReady == queuePlayerSnapshot.playWhenReady && kotlin.jvm.internal.Intrinsics.areEqual(this.execution, queuePlayerSnapshot.execution) && kotlin.jvm.internal.Intrinsics.areEqual(this.positionMs, queuePlayerSnapshot.positionMs) && Float.compare(this.speed, queuePlayerSnapshot.speed) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.appliedSpeed, queuePlayerSnapshot.appliedSpeed) && Float.compare(this.mainVolume, queuePlayerSnapshot.mainVolume) == 0 && Float.compare(this.focusGain, queuePlayerSnapshot.focusGain) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.transitionSettings, queuePlayerSnapshot.transitionSettings) && this.stopAfterCurrent == queuePlayerSnapshot.stopAfterCurrent && kotlin.jvm.internal.Intrinsics.areEqual(this.failure, queuePlayerSnapshot.failure) && this.artworkRevision == queuePlayerSnapshot.artworkRevision;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a nullable field adds 0
        // when null. queue and transitionSettings are dereferenced directly, so both must be
        // non-null.
        int hashCode = ((((this.queue.hashCode() * 31) + this.phase.hashCode()) * 31) + Boolean.hashCode(this.playWhenReady)) * 31;
        QueueExecutionIdentity execution = this.execution;
        hashCode = (hashCode + (execution == null ? 0 : execution.hashCode())) * 31;
        Long l = this.positionMs;
        hashCode = (((hashCode + (l == null ? 0 : l.hashCode())) * 31) + Float.hashCode(this.speed)) * 31;
        Float f = this.appliedSpeed;
        hashCode = (((((hashCode + (f == null ? 0 : f.hashCode())) * 31) + Float.hashCode(this.mainVolume)) * 31) + Float.hashCode(this.focusGain)) * 31;
        hashCode = (((hashCode + this.transitionSettings.hashCode()) * 31) + Boolean.hashCode(this.stopAfterCurrent)) * 31;
        Exception failure = this.failure;
        hashCode = (hashCode + (failure == null ? 0 : failure.hashCode())) * 31;
        return hashCode + Long.hashCode(this.artworkRevision);
    }

    @Override
    public final String toString() {
        return "QueuePlayerSnapshot(queue=" + this.queue + ", phase=" + this.phase + ", playWhenReady=" + this.playWhenReady + ", execution=" + this.execution + ", positionMs=" + this.positionMs + ", speed=" + this.speed + ", appliedSpeed=" + this.appliedSpeed + ", mainVolume=" + this.mainVolume + ", focusGain=" + this.focusGain + ", transitionSettings=" + this.transitionSettings + ", stopAfterCurrent=" + this.stopAfterCurrent + ", failure=" + this.failure + ", artworkRevision=" + this.artworkRevision + ")";
    }

    /**
     * Stores every argument exactly as given, with no checks and no defaults, so the caller
     * chooses the phase, the volume and every flag.
     */
    public QueuePlayerSnapshot(PlaybackQueue queue, PlayerPhase phase, boolean playWhenReady, QueueExecutionIdentity execution, Long positionMs, float speed, Float appliedSpeed, float mainVolume, float focusGain, QueueTransitionSettings transitionSettings, boolean stopAfterCurrent, Exception failure, long artworkRevision) {
        this.queue = queue;
        this.phase = phase;
        this.playWhenReady = playWhenReady;
        this.execution = execution;
        this.positionMs = positionMs;
        this.speed = speed;
        this.appliedSpeed = appliedSpeed;
        this.mainVolume = mainVolume;
        this.focusGain = focusGain;
        this.transitionSettings = transitionSettings;
        this.stopAfterCurrent = stopAfterCurrent;
        this.failure = failure;
        this.artworkRevision = artworkRevision;
    }
}
