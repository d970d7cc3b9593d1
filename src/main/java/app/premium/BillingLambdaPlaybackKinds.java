// Kinds 20 and 25 of app.premium.BillingLambda, kept out of the build (README, "Second copies kept out of
// the build"): nothing creates BillingLambda(20) or BillingLambda(25) (a request's data; a playback error sent
// on PlaybackConnection.events with its toast, which the playback code now reports itself). Their bodies, as
// they stood in BillingLambda.invoke:
package app.premium;

import app.flow3.Request;
import app.playback2.PlaybackConnection;
import app.playback.NoPlayableSongs;
import app.playback.PlayFailed;
import app.playback.PlaybackError;
import app.playback.SongFileMissing;

import com.pelnotra.arcmusic.R;
import kotlin.Unit;

final class BillingLambdaPlaybackKinds {
    static Object invoke(int kind, Object arg) {
        Unit unitResult = Unit.INSTANCE;
        switch (kind) {
            case 20:
                return ((Request) arg).data;
            case 25: {
                PlaybackError playbackError = (PlaybackError) arg;
                playbackError.getClass();
                PlaybackConnection connection = PlaybackConnection.INSTANCE;
                // Every error is sent on events. Only the three kinds below also pass a message to
                // the toast; any other error returns without one.
                PlaybackConnection.INSTANCE.getEvents().tryEmit(playbackError);
                int message;
                if (playbackError instanceof PlayFailed) {
                    message = R.string.play_failed;
                } else if (playbackError instanceof SongFileMissing) {
                    message = R.string.song_file_missing_skipped;
                } else if (playbackError.equals(NoPlayableSongs.INSTANCE)) {
                    message = R.string.no_playable_songs_in_queue;
                } else {
                    return unitResult;
                }
                app.util2.ToastUtils.showToastResId(app.util2.ToastUtils.INSTANCE, message);
                return unitResult;
            }
        }
        return unitResult;
    }
}
