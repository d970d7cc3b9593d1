package app.playback3;

// Suspended state of PlaybackConnector.tryConnect.
public final class ProgressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public int label;
    public Object result;
    public final PlaybackConnector this$0;

    public ProgressContinuation(PlaybackConnector connector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. The 0L argument is ignored in favour of the state kept
        // here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tryConnect(0L, this);
    }
}
