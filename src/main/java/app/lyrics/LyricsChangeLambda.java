/*
 * Suspend block that reports whether two lyric texts differ, returning Boolean true when left and
 * right are not equal. Both kinds behave the same way; kind is only carried over into the copies
 * that create makes.
 */
package app.lyrics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LyricsChangeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String left;
    public final String right;
    public final int kind;

    public LyricsChangeLambda(String left, String right, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // invoke builds a fresh copy bound to the given continuation and runs it at once with
        // Unit, so each call starts from a new instance.
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0:
                return ((LyricsChangeLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LyricsChangeLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; the copy keeps the same two texts and the same kind.
        switch (this.kind) {
            case 0:
                String rightText = right;
                return new LyricsChangeLambda(left, rightText, continuation, 0);
            default:
                String otherRightText = right;
                return new LyricsChangeLambda(left, otherRightText, continuation, 1);

        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        String rightText = right;
        String leftText = left;
        switch (kind) {
            case 0:
                // Rethrows when the resume value is a failure, before any comparison happens.
                ResultKt.throwOnFailure(result);
                // Intrinsics.areEqual treats two nulls as equal, so null against null gives false,
                // while null against "" gives true.
                return Boolean.valueOf(!Intrinsics.areEqual(leftText, rightText));
            default:
                ResultKt.throwOnFailure(result);
                return Boolean.valueOf(!Intrinsics.areEqual(leftText, rightText));

        }
    }
}
