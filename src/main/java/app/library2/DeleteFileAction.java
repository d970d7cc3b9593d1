/*
 * Coroutine body that deletes one file, in four variants chosen by caseIndex. g is the entry
 * point: it casts its arguments, uses q to build a fresh instance bound to the given continuation
 * and scope, and runs that instance's s with Unit. Variants 0, 2 and 3 return a bb.k_2 that holds
 * either the delete's Boolean result or a bb.j wrapping the thrown error. Variant 1 ignores both
 * and yields Unit.
 */
package app.library2;

import java.io.File;

public final class DeleteFileAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object scope;
    public final int caseIndex;
    public final File file;

    /**
     * caseIndex is fixed at construction and selects the branch in g, q and s.
     */
    public DeleteFileAction(File file, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.file = file;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        int caseIndex = this.caseIndex;
        cc.w_2 scope = (cc.w_2) coroutineScope;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (caseIndex) {
            case 0:
                return ((DeleteFileAction) q(cont, scope)).s(kotlin.Unit.INSTANCE);
            case 1: {
                // Case 1 runs s but returns kotlin.Unit.INSTANCE instead of s's result.
                DeleteFileAction action = (DeleteFileAction) q(cont, scope);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                action.s(unit);
                return unit;
            }
            case 2:
                return ((DeleteFileAction) q(cont, scope)).s(kotlin.Unit.INSTANCE);
            default:
                return ((DeleteFileAction) q(cont, scope)).s(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        DeleteFileAction action;
        switch (this.caseIndex) {
            case 0:
                action = new DeleteFileAction(this.file, continuation, 0);
                action.scope = obj;
                return action;
            case 1:
                action = new DeleteFileAction(this.file, continuation, 1);
                action.scope = obj;
                return action;
            case 2:
                action = new DeleteFileAction(this.file, continuation, 2);
                action.scope = obj;
                return action;
            default:
                // Any index other than 0, 1 or 2 is copied as 3, which takes the same default
                // branch in s.
                action = new DeleteFileAction(this.file, continuation, 3);
                action.scope = obj;
                return action;
        }
    }

    @Override
    public final Object s(Object obj) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                // throwOnFailure rethrows when the coroutine was resumed with a failure, so the
                // file is touched only on a normal start.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // A file that is not deleted, for example a missing one, gives bb.k_2(false);
                    // a thrown error is caught and becomes bb.k_2(bb.j(th)).
                    result = this.file.delete();
                } catch (Throwable th) {
                    result = new bb.j(th);
                }
                return new bb.k_2(result);
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // Any error is dropped here; the caller learns only that the body finished.
                    this.file.delete();
                } catch (Throwable th) {
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    result = this.file.delete();
                } catch (Throwable th) {
                    result = new bb.j(th);
                }
                return new bb.k_2(result);
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    result = this.file.delete();
                } catch (Throwable th) {
                    result = new bb.j(th);
                }
                return new bb.k_2(result);
        }
    }
}
