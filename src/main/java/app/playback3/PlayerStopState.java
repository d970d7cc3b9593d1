/*
 * Continuation frame for PlayerController.processRequest, keeping a DetachedState and the
 * controller across suspension.
 */
package app.playback3;

public final class PlayerStopState extends hb.c_2 {
    public int flags;
    public DetachedState detachedState;
    public PlayerController owner;
    public Object value;
    public final PlayerController controller;

    public PlayerStopState(PlayerController controller, hb.c_2 cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags after storing the resumed value, then re-enters
        // processRequest with this frame.
        flags |= Integer.MIN_VALUE;

        return PlayerController.processRequest(
                controller,
                null,
                this
        );
    }
}
