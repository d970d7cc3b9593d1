/*
 * Continuation frame for PlayerController.editRequest, holding only its flags and the resumed
 * value.
 */
package app.playback3;

public final class PlayerReleaseState extends hb.c_2 {
    public int flags;
    public Object value;
    public final PlayerController controller;

    public PlayerReleaseState(PlayerController controller, hb.c_2 cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags, then re-enters editRequest with this frame.
        flags |= Integer.MIN_VALUE;

        return controller.editRequest(
                null,
                this
        );
    }
}
