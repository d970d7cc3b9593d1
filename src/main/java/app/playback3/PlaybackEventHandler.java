/*
 * One Function1 class whose behavior is chosen by kind. Kind 0 takes execution results. For a
 * missing-source result whose item is a LIBRARY song with a positive id and a content URI, it
 * launches a deletion continuation on the cleaner's scope; it then forwards every result to next.
 * Any other kind feeds player events into the session's PlayHistoryTracker, following each
 * playback round from start through position updates to its end. It reports MusicSuccess to next
 * the first time each round id starts.
 */
package app.playback3;

import app.analytics.MusicResult;
import app.flow3.PlayHistoryTracker;
import app.flow3.PlaybackStart;
import app.flow3.TrackedPlay;
import app.media.MediaKind;
import app.media.MediaMetadata;
import java.util.LinkedHashMap;

public final class PlaybackEventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final TuningSession state;
    public final kotlin.jvm.functions.Function1 next;

    public PlaybackEventHandler(TuningSession tuningSession, kotlin.jvm.functions.Function1 task, int k) {
        kind = k;

        state = tuningSession;
        next = task;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ExecutionResult message = (ExecutionResult) obj;

                // Null check on the incoming result.
                message.getClass();

                if (message instanceof MissingSourceState) {
                    MissingSourceCleaner sessionState = state.sessionState;
                    MediaMetadata mediaMetadata = ((MissingSourceState) message).item;

                    sessionState.getClass();

                    Long fileId = mediaMetadata.songId;

                    if (fileId != null) {
                        // Ids of zero or below, and items not of LIBRARY kind, are discarded, so
                        // only positive library ids can reach the deletion.
                        if (fileId.longValue() <= 0L || mediaMetadata.kind != MediaKind.LIBRARY) {
                            fileId = null;
                        }

                        if (fileId != null) {
                            long mediaId = fileId;
                            android.net.Uri contentUri = mediaMetadata.uri;

                            // Without a content URI nothing is launched, but the result is still
                            // forwarded below.
                            if (contentUri != null) {
                                app.coroutines.BuildersKt.launch(
                                        sessionState.q,
                                        null,
                                        null,
                                        new DeleteDocumentsContinuation(
                                                sessionState,
                                                mediaId,
                                                contentUri,
                                                null
                                        ),
                                        3
                                );
                            }
                        }
                    }
                }

                // Runs for every result, whether or not a deletion was launched.
                next.invoke(message);

                return kotlin.Unit.INSTANCE;
            default:
                IdentityProvider identityProvider = (IdentityProvider) obj;
                identityProvider.getClass();
                TuningSession messageInfo = state;
                PlayHistoryTracker history = messageInfo.settingsStore;
                LinkedHashMap latestRounds = history.latestRoundByMedia;
                kotlin.jvm.functions.Function0 clock = history.clock;
                LinkedHashMap activePlays = history.activePlays;

                // Events are ignored while tracking is disabled, and when their session epoch
                // differs from the tracker's.
                if (!history.disabled && identityProvider.identity().sessionEpoch == history.sessionEpoch) {
                    long playbackRoundId = identityProvider.identity().playbackRoundId;

                    // Round ids of zero or below are never tracked.
                    if (playbackRoundId > 0L) {
                        if (identityProvider instanceof Started) {
                            Started started = (Started) identityProvider;
                            Long identifier = PlayHistoryTracker.mediaIdOf(started.item);
                            if (identifier != null) {
                                long mediaId = identifier;
                                // add returns false for a round that has already started, so a
                                // repeated Started event for the same round records nothing a
                                // second time.
                                if (history.startedRounds.add(playbackRoundId)) {
                                    TrackedPlay holder = new TrackedPlay(
                                            mediaId,
                                            started.identity.backendGeneration,
                                            started.positionMs,
                                            ((Number) clock.invoke()).longValue()
                                    );
                                    activePlays.put(playbackRoundId, holder);
                                    Long currentPlays = (Long) latestRounds.get(identifier);
                                    long previousPlays;
                                    if (currentPlays != null) {
                                        previousPlays = currentPlays;
                                    } else {
                                        previousPlays = 0L;
                                    }
                                    // Keeps the highest round id seen for each media id; for
                                    // example, a stored 7 and a new round 5 leave 7.
                                    latestRounds.put(identifier, Math.max(previousPlays, playbackRoundId));
                                    // The start position is reported only when this round is not
                                    // older than the latest known round for the media. With a
                                    // stored 7 and round 5, the start is emitted at 0.
                                    history.events.tryEmit(
                                            new PlaybackStart(
                                                    mediaId,
                                                    playbackRoundId >= previousPlays ? started.positionMs : 0L,
                                                    started.speed
                                            )
                                    );
                                }
                            }
                        } else if (identityProvider instanceof Position) {
                            // Position events update only rounds that have a recorded start.
                            TrackedPlay holder = (TrackedPlay) activePlays.get(playbackRoundId);
                            if (holder != null) {
                                Position position = (Position) identityProvider;
                                Long identifier = PlayHistoryTracker.mediaIdOf(position.item);
                                long mediaId = holder.mediaId;
                                // Ignored when the event's media id differs from the one recorded
                                // at start.
                                if (identifier != null && identifier.longValue() == mediaId) {
                                    long backendGeneration = position.identity.backendGeneration;
                                    // Events from an older backend generation are dropped; a newer
                                    // generation replaces the stored one.
                                    if (backendGeneration >= holder.generation) {
                                        holder.generation = backendGeneration;
                                        // Events other than PROGRESS are recorded every time.
                                        // PROGRESS events are recorded only once 5000 ms have
                                        // passed since lastReportMs; with lastReportMs 10000, a
                                        // clock of 14000 skips and 15000 records.
                                        if (position.reason != PlayerEventType.PROGRESS || ((Number) clock.invoke()).longValue() - holder.lastReportMs >= 5000L) {
                                            history.recordProgress(playbackRoundId, holder, position.positionMs);
                                        }
                                    }
                                }
                            }
                        } else if (identityProvider instanceof EndedState) {
                            // Removing the entry ends tracking of the round even when the media id
                            // check below fails.
                            TrackedPlay holder = (TrackedPlay) activePlays.remove(Long.valueOf(playbackRoundId));
                            if (holder != null) {
                                EndedState ended = (EndedState) identityProvider;
                                Long identifier = PlayHistoryTracker.mediaIdOf(ended.item);
                                long mediaId = holder.mediaId;
                                if (identifier != null && identifier.longValue() == mediaId) {
                                    // The final position is recorded without the generation check
                                    // that position events use.
                                    history.recordProgress(playbackRoundId, holder, ended.positionMs);
                                }
                            }
                        }
                    }
                }
                // Runs after the history branch and apart from it, so disabled tracking, an epoch
                // mismatch or a non-positive round id does not block the report. The listeners set
                // lets it fire once per round id.
                if (identityProvider instanceof Started
                        && messageInfo.listeners.add(((Started) identityProvider).identity.playbackRoundId)) {
                    MusicResult result = MusicResult.MusicSuccess;
                    next.invoke(result);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
