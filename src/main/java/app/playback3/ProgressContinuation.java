/*
 * Keeps a long in J$0 across a suspension of tryConnect. On resume it stores the result, flags
 * label and re-enters tryConnect with 0 and itself.
 */
package app.playback3;

// Suspended state of PlaybackConnector.tryConnect.
public final class ProgressContinuation extends hb.c_2 {
    public long J$0;
    public int label;
    public Object result;
    public final PlaybackConnector this$0;

    public ProgressContinuation(PlaybackConnector connector, fb.c_2 completion) {
        super(completion);
        this.this$0 = connector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tryConnect(0L, this);
    }
}
