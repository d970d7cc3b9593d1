/*
 * Wraps a controller and a request pair as a no-argument function whose call reports whether the
 * pair matches the controller's active session; every kind value runs that same check.
 */
package app.playback3;

public final class ActiveSessionCheck implements kotlin.jvm.functions.Function0 {
    public final PlaybackController owner;
    public final kotlin.Pair request;
    public final int kind;

    public ActiveSessionCheck(PlaybackController controller, kotlin.Pair pair, int k) {
        kind = k;

        owner = controller;
        request = pair;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return owner.matchesActiveSession(request);
            default:
                return owner.matchesActiveSession(request);
        }
    }
}
