/*
 * Continuation frame for PlayerController.submitRequest. It holds the values that the suspended
 * call keeps across resumption and re-enters that call when resumed.
 */
package app.playback3;

public final class PlayerLoadState extends hb.c_2 {
    public int flags;
    public cc.n_2 state;
    public long timeoutMs;
    public Object value;
    public final PlayerController controller;

    public PlayerLoadState(PlayerController controller, fb.c_2 cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags and stores the resumed value, then re-enters submitRequest
        // with this frame.
        flags |= Integer.MIN_VALUE;

        return controller.submitRequest(
                null,
                0L,
                null,
                this
        );
    }
}
