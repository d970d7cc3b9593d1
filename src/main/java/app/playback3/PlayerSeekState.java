/*
 * Continuation frame for PlayerController.restoreSession, holding the controller and the result
 * across suspension.
 */
package app.playback3;

public final class PlayerSeekState extends hb.c_2 {
    public int flags;
    public PlayerController owner;
    public Object result;
    public final PlayerController controller;

    public PlayerSeekState(PlayerController controller, hb.c_2 cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object s(Object obj) {
        result = obj;

        // Sets the sign bit of flags after storing the resumed value, then re-enters
        // restoreSession with this frame.
        flags |= Integer.MIN_VALUE;

        return PlayerController.restoreSession(
                controller,
                null,
                this
        );
    }
}
