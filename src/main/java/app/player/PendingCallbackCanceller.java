/*
 * A task that, when invoked with any argument, cancels one pending callback on the holder's
 * Handler and returns Unit.
 */
package app.player;

import android.os.Handler;

import kotlin.Unit;

import functions.Task;

import handlers.HandlerHolder;

import util.PendingCallback;

public final class PendingCallbackCanceller implements Task {
    public final HandlerHolder handlerHolder;
    public final PendingCallback pendingCallback;

    public PendingCallbackCanceller(HandlerHolder handlerHolder, PendingCallback pendingCallback) {
        this.handlerHolder = handlerHolder;
        this.pendingCallback = pendingCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Handler) this.handlerHolder.handler).removeCallbacks(this.pendingCallback);
        return Unit.INSTANCE;
    }
}
