package app.flow3;

import app.media.MediaKind;
import app.media.MediaMetadata;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Follows the plays of one player session for the play history: which playback round plays which
 * library song, and the positions worth saving. It sends PlaybackStart and PlaybackPosition events
 * on events; whoever saves the history reads them from there.
 */
public final class PlayHistoryTracker {
    public final long sessionEpoch;
    public final boolean disabled;
    public final kotlin.jvm.functions.Function0 clock;
    /** Newest playback round per song id. */
    public final LinkedHashMap latestRoundByMedia = new LinkedHashMap();
    /** Plays under way, by playback round. */
    public final LinkedHashMap activePlays = new LinkedHashMap();
    /** Rounds whose start was already reported, so a start is reported once. */
    public final LinkedHashSet startedRounds = new LinkedHashSet();
    public final kotlinx.coroutines.flow.MutableSharedFlow events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public PlayHistoryTracker(long sessionEpoch, boolean disabled, kotlin.jvm.functions.Function0 clock) {
        this.sessionEpoch = sessionEpoch;
        this.disabled = disabled;
        this.clock = clock;
    }

    /** The song id of a library item with a positive id; null for anything else. */
    public static Long mediaIdOf(MediaMetadata item) {
        Long fileId = item.songId;
        if (fileId == null || fileId.longValue() <= 0L || item.kind != MediaKind.LIBRARY) {
            return null;
        }
        return fileId;
    }

    /** Reports the played position of a round and remembers when, for the 5 s throttle. */
    public void recordProgress(long playbackRoundId, TrackedPlay play, long positionMs) {
        play.lastReportMs = ((Number) clock.invoke()).longValue();
        events.tryEmit(new PlaybackPosition(play.mediaId, positionMs));
    }
}
