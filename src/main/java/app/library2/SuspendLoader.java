/*
 * Suspend lambda of three arguments that pairs a LibraryTabListState with a SyncState. invoke
 * copies the two values into a fresh instance with the same index and runs that instance's
 * invokeSuspend at once. invokeSuspend checks the passed result and returns a kotlin.Pair of the
 * two values, and nothing in it suspends. All four index branches behave the same.
 */
package app.library2;

public final class SuspendLoader extends app.coroutine.SuspendLambda implements app.functions.SuspendFunction3 {

    /**
     * Carried into each copy that invoke makes; every value leads to the same pairing.
     */
    public final int index;
    /**
     * Set only on the copy that invoke creates, never on the instance invoke is called on.
     */
    public app.library3.LibraryTabListState source;
    public app.sync.SyncState loadState;

    public SuspendLoader(int arity, final kotlin.coroutines.Continuation continuation, int index) {
        super(arity, continuation);
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        final int index = this.index;

        final app.library3.LibraryTabListState source = (app.library3.LibraryTabListState) first;
        final app.sync.SyncState loadState = (app.sync.SyncState) second;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) third;

        switch (index) {
            case 0: {
                // A new instance per call keeps concurrent calls from sharing source and
                // loadState.
                final SuspendLoader suspendLoader = new SuspendLoader(3, continuation, 0);
                suspendLoader.source = source;
                suspendLoader.loadState = loadState;

                // Unit is passed as the result, so throwOnFailure lets it through and the pair
                // comes back straight away. For example, invoke(state, SyncState.Ready, cont)
                // returns Pair(state, Ready).
                return suspendLoader.invokeSuspend(app.runtime.Unit.INSTANCE);
            }
            case 1: {
                final SuspendLoader suspendLoader = new SuspendLoader(3, continuation, 1);
                suspendLoader.source = source;
                suspendLoader.loadState = loadState;

                return suspendLoader.invokeSuspend(app.runtime.Unit.INSTANCE);
            }
            case 2: {
                final SuspendLoader suspendLoader = new SuspendLoader(3, continuation, 2);
                suspendLoader.source = source;
                suspendLoader.loadState = loadState;

                return suspendLoader.invokeSuspend(app.runtime.Unit.INSTANCE);
            }
            default: {
                final SuspendLoader suspendLoader = new SuspendLoader(3, continuation, 3);
                suspendLoader.source = source;
                suspendLoader.loadState = loadState;

                return suspendLoader.invokeSuspend(app.runtime.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Every branch reads the two stored fields and returns them as a pair.
        switch (index) {
            case 0: {
                final app.library3.LibraryTabListState source = this.source;
                final app.sync.SyncState loadState = this.loadState;
                // Rethrows when result carries a failure; a normal resume passes through.
                app.runtime.CoroutineUtils.throwOnFailure(result);
                return new kotlin.Pair(source, loadState);
            }
            case 1: {
                final app.library3.LibraryTabListState source = this.source;
                final app.sync.SyncState loadState = this.loadState;
                app.runtime.CoroutineUtils.throwOnFailure(result);
                return new kotlin.Pair(source, loadState);
            }
            case 2: {
                final app.library3.LibraryTabListState source = this.source;
                final app.sync.SyncState loadState = this.loadState;
                app.runtime.CoroutineUtils.throwOnFailure(result);
                return new kotlin.Pair(source, loadState);
            }
            default: {
                final app.library3.LibraryTabListState source = this.source;
                final app.sync.SyncState loadState = this.loadState;
                app.runtime.CoroutineUtils.throwOnFailure(result);
                return new kotlin.Pair(source, loadState);
            }
        }
    }
}
