/*
 * Keeps an attached state and a controller across a suspension of attachSession. On resume it
 * calls the static attachSession with its controller, a null second argument and itself.
 */
package app.playback3;

// Suspended state of PlayerController.attachSession.
public final class SelectContinuation extends hb.c_2 {
    public AttachedState L$0;
    public PlayerController L$1;
    public int label;
    public Object result;
    public final PlayerController this$0;

    public SelectContinuation(PlayerController controller, hb.c_2 completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return PlayerController.attachSession(this.this$0, null, this);
    }
}
