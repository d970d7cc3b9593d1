/*
 * On resumption it stores the delivered result, marks the label and calls runOnLoop again with
 * itself, so the suspended call continues from the saved action and player fields.
 */
package app.player;

import app.coroutine.ContextualContinuation;

import functions.Supplier;

/** Suspension state of {@link MediaPlayerBackend#runOnLoop}. */
public final class PlayerContinuation extends ContextualContinuation {
    public Supplier action;
    public MediaPlayerBackend player;
    public Object result;
    public int label;
    public final MediaPlayerBackend receiver;

    public PlayerContinuation(MediaPlayerBackend mediaPlayerBackend, ContextualContinuation continuation) {
        super(continuation);
        this.receiver = mediaPlayerBackend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is the usual Kotlin suspend-function marker that the call is a
        // resumption and not a fresh entry.
        this.label |= Integer.MIN_VALUE;

        return this.receiver.runOnLoop(null, null, this);
    }
}
