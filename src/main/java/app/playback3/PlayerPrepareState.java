/*
 * Continuation frame for PlayerController.runQueue, holding the index, the pending request and the
 * intermediate results that the call keeps while suspended.
 */
package app.playback3;

public final class PlayerPrepareState extends hb.c_2 {
    public int flags;
    public int index;
    public cc.k0_2 holder;
    public PendingRequest request;
    public Object result;
    public Object value;
    public final PlayerController controller;

    public PlayerPrepareState(PlayerController controller, hb.c_2 cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags after storing the resumed value, then re-enters runQueue with
        // this frame.
        flags |= Integer.MIN_VALUE;

        return PlayerController.runQueue(
                controller,
                this
        );
    }
}
