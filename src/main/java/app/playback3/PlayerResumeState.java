/*
 * Continuation frame for PlayerController.awaitAcceptance, keeping the start and end times across
 * suspension.
 */
package app.playback3;

public final class PlayerResumeState extends hb.c_2 {
    public int flags;
    public cc.n_2 state;
    public long startMs;
    public long endMs;
    public Object value;
    public final PlayerController controller;

    public PlayerResumeState(PlayerController controller, hb.c_2 cont) {
        super(cont);

        this.controller = controller;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags after storing the resumed value, then re-enters
        // awaitAcceptance with this frame.
        flags |= Integer.MIN_VALUE;

        return controller.awaitAcceptance(
                0L,
                0L,
                this
        );
    }
}
