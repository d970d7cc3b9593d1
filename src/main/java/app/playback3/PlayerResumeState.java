package app.playback3;

public final class PlayerResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public kotlinx.coroutines.CompletableDeferred state;
    public long startMs;
    public long endMs;
    public Object value;
    public final PlayerController controller;

    public PlayerResumeState(PlayerController controller, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);

        this.controller = controller;
    }

    /**
     * Stores the resumed value and sets the sign bit of flags, then calls awaitAcceptance again
     * with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;

        // OR with Integer.MIN_VALUE sets only the sign bit, so lower flag bits are kept.
        flags |= Integer.MIN_VALUE;

        return controller.awaitAcceptance(
                0L,
                0L,
                this
        );
    }
}
