/*
 * Exposes a playback session's active flag as a no-argument function that reads the flag again on
 * each call; the kind value never changes the result.
 */
package app.playback3;

public final class FlagReader implements kotlin.jvm.functions.Function0 {
    public final PlaybackSession holder;
    public final int kind;

    public FlagReader(PlaybackSession playbackSession, int k) {
        kind = k;

        holder = playbackSession;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return holder.active.get();
            default:
                return holder.active.get();
        }
    }
}
