package app.player;

import app.coroutine.SuspendLambda;

import functions.Supplier;

import handlers.HandlerHolder;

import app.library.MediaWriteJob;

import metadata.MediaMetadata;

/**
 * Operations shared by playback backends. Every method except release returns a result object.
 */
public interface PlayerEngine {
    Object setVolume(float volume, SuspendLambda suspendLambda);

    Object prepare(IsCurrentItemCheck isCurrentItemCheck, MediaWriteJob writeJob);

    void release();

    Object seekTo(long positionDifference, SuspendLambda suspendLambda);

    Object setTrack(KeyedMutexTask keyedMutexTask);

    Object runAction(Supplier supplier, SuspendLambda suspendLambda);

    Object stop(SuspendLambda suspendLambda);

    Object setSpeed2(float speed, SuspendLambda suspendLambda);

    Object load(MediaMetadata mediaMetadata, HandlerHolder audioDestination, SuspendLambda suspendLambda);
}
