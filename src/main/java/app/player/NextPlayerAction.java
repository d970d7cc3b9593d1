/*
 * Four-argument action whose meaning depends on mode. Mode 0 is a boolean guard: both sessions are
 * released, the first one is the manager's standby slot, and the supplied check returns true. Any
 * other mode queues a prepared MediaPlayer to follow the current one through setNextMediaPlayer.
 * Before that, it throws SupersededActionException if the supplied check returns false, and it
 * returns null with a warning when either player is unusable.
 */
package app.player;

import android.media.MediaPlayer;
import app.log.Logger;
import kotlin.jvm.functions.Function0;

public final class NextPlayerAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public NextPlayerAction(Object first, Object second, Object third, Object fourth, int mode) {
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                PlaybackSession item = (PlaybackSession) arg1;
                PlaybackSession other = (PlaybackSession) arg2;
                CrossfadeManager manager = (CrossfadeManager) arg3;
                Function0 notifier = (Function0) arg4;
                return item.released && other.released && manager.standbySlot == item && (Boolean) notifier.invoke();

            default:
                kotlin.jvm.functions.Function0 playerProvider = (kotlin.jvm.functions.Function0) arg1;
                MediaPlayerBackend currentPlayer = (MediaPlayerBackend) arg2;
                MediaPlayerBackend nextPlayer = (MediaPlayerBackend) arg3;
                MediaPlayer mediaPlayer = (MediaPlayer) arg4;

                // A false check aborts with an exception rather than null, so the caller can tell
                // a superseded action from a skipped one.
                if (!((Boolean) playerProvider.invoke()).booleanValue()) {
                    throw new SupersededActionException();
                }

                if (!currentPlayer.prepared) {
                    Logger.warn("Current player is not prepared");
                    return null;
                }

                // When there is no nextPlayer object this check is skipped and mediaPlayer is
                // passed as it is; setNextMediaPlayer accepts null and then clears any queued next
                // player.
                if (nextPlayer != null && (nextPlayer.stopRequested || nextPlayer.closing || !nextPlayer.prepared)) {
                    Logger.warn("Next player has been retired");
                    return null;
                }

                MediaPlayer current = currentPlayer.player;
                if (current == null) {
                    Logger.warn("Required value was null.");
                    return null;
                }

                // On success the platform moves on to mediaPlayer when the current one completes,
                // and Unit reports success to the caller.
                current.setNextMediaPlayer(mediaPlayer);
                return kotlin.Unit.INSTANCE;
        }
    }
}
