/*
 * Turns incoming playback sources into one observable UI state for an audio player screen.
 * handleEvent resolves a source into an ExternalPlaybackItem, stores it as currentTrack and starts
 * the ExternalAudioPlayerController. publishState maps a controller TemporaryAudioState onto an
 * ExternalAudioPlayerUiState, and reset returns everything to the empty state. Every state this
 * class emits is written to mutableState, which observers read through uiState. The constructor
 * registers a receiver for the audio-becoming-noisy broadcast, and onCleared unregisters it.
 */
package app.audio;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import app.artist.ArtistDetailFunctions;
import app.billing.PremiumBillingHelper;
import app.compat.CompatHelper;
import app.coroutines.ResultDispatcher;
import app.coroutines.SuspendTask;
import app.tasks.SuspendAction;
import text.StringUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

public final class AudioPlayerViewModel extends AndroidViewModel {
    public final MutableStateFlow mutableState;
    /**
     * Read-only view of mutableState for observers, so they see each emitted state but cannot
     * write one through it.
     */
    public final StateFlow uiState;
    public final ExternalAudioPlayerController playback;
    public final NoisyReceiver noisyReceiver;
    /**
     * Item last resolved by handleEvent; null after reset or an error event, and publishState does
     * nothing while it is null.
     */
    public ExternalPlaybackItem currentTrack;

    public AudioPlayerViewModel(Application application) {
        super(application);
        application.getClass();
        ArtistDetailFunctions metadataLoader = new ArtistDetailFunctions(2, application);
        AudioFocusController audioFocusController = new AudioFocusController(application, new ResultDispatcher(5, this));
        // The controller gets the view model's coroutine scope, the metadata loader and two
        // suspend actions bound to the focus controller's acquire and release methods.
        this.playback = new ExternalAudioPlayerController(
                ViewModelKt.getViewModelScope(this),
                metadataLoader,
                new SuspendAction(0, audioFocusController, AudioFocusController.class, "acquire", "acquire()Z", 0, 0, 2),
                new SuspendAction(0, audioFocusController, AudioFocusController.class, "release", "release()V", 0, 0, 3));
        // Starts with the same empty state that reset() emits, so observers see no track until
        // handleEvent runs.
        this.mutableState = StateFlowKt.MutableStateFlow(new ExternalAudioPlayerUiState(null, null, null, 0L, 0L, false, false, false, null, 1023));
        this.uiState = FlowKt.asStateFlow(this.mutableState);
        this.noisyReceiver = new NoisyReceiver(0, this);
        // Registered once per instance; onCleared() unregisters this same receiver.
        CompatHelper.registerReceiverCompat(application, this.noisyReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"), null, 4);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(this, null, 2));
    }

    // Releases the player and stops listening for noisy-audio broadcasts.
    @Override
    public final void onCleared() {
        this.playback.reset();
        Context context = getApplication();
        context.getClass();
        context.unregisterReceiver(this.noisyReceiver);
    }

    public final void handleEvent(PlaybackSource playbackSource) {
        // Clearing first means a new source, including an error, never inherits the previous
        // track, player or UI state.
        reset();
        ExternalPlaybackItem item;
        if (playbackSource instanceof Playable) {
            item = ((Playable) playbackSource).item;
        } else if (playbackSource instanceof LibraryCandidate) {
            LibraryCandidate candidate = (LibraryCandidate) playbackSource;
            Uri uri = candidate.uri;
            ExternalAudioMetadata metadata = candidate.metadata;
            String title = metadata.title;
            // Title falls back from metadata title to display name to the URI's last path segment
            // to "Audio", with blank strings counting as missing; title "  ", displayName null and
            // a URI ending in song.mp3 give "song.mp3".
            if (title == null || StringUtils.isBlank(title)) {
                title = null;
            }
            if (title == null && ((title = metadata.displayName) == null || StringUtils.isBlank(title))) {
                title = null;
            }
            if (title == null) {
                String lastPathSegment = candidate.uri.getLastPathSegment();
                title = (lastPathSegment == null || StringUtils.isBlank(lastPathSegment)) ? null : lastPathSegment;
                if (title == null) {
                    title = "Audio";
                }
            }
            String artist = metadata.artist;
            if (artist == null || StringUtils.isBlank(artist)) {
                artist = null;
            }
            if (artist == null) {
                artist = "<unknown>";
            }
            Long durationMs = metadata.durationMs;
            // A null or non-positive duration becomes 0, so -1 and null both yield 0L.
            long durationMs2 = (durationMs == null || durationMs.longValue() <= 0) ? 0L : durationMs.longValue();
            String mimeType = metadata.mimeType;
            item = new ExternalPlaybackItem(uri, title, artist, durationMs2, mimeType, metadata.displayName);
        } else {
            // Source types other than the three handled ones reach throwInternalError; if that
            // returns, only the reset state has been published.
            if (!(playbackSource instanceof ErrorEvent)) {
                PremiumBillingHelper.throwInternalError();
                return;
            }
            // An error source publishes an ERROR state at once and leaves currentTrack null, so
            // later publishState calls return early and cannot overwrite it.
            ExternalPlaybackFailure failure = ((ErrorEvent) playbackSource).failure;
            ExternalAudioPlayerUiState playbackEvent = new ExternalAudioPlayerUiState(
                    LoadState.ERROR,
                    failure.displayName == null ? "Audio" : failure.displayName,
                    failure.uri != null ? failure.uri.getLastPathSegment() : null,
                    0L,
                    0L,
                    false, false, false, failure.reason, 504);
            MutableStateFlow content = this.mutableState;
            content.getClass();
            content.setValue(playbackEvent);
            return;
        }

        // currentTrack is set before the player starts so that publishState can build READY states
        // for this item.
        this.currentTrack = item;
        Uri uri = item.uri;
        ExternalAudioPlayerController controller = this.playback;
        controller.reset();
        controller.sourceUri = uri;
        controller.initialized = false;
        controller.playRequested = true;
        MutableStateFlow playerState = controller.mutableState;
        // The controller state is replaced with an all-default snapshot before load(), so the
        // state read below cannot carry the previous track's flags.
        TemporaryAudioState initialState = new TemporaryAudioState();
        playerState.getClass();
        playerState.setValue(initialState);
        controller.load();
        // Publishes once right away so the UI shows the new track without waiting for the next
        // controller update.
        publishState((TemporaryAudioState) controller.state.getValue());
    }

    /**
     * A failed snapshot always yields an ERROR state with PLAYBACK_FAILED and zero position and
     * duration.
     */
    public final void publishState(TemporaryAudioState temporaryAudioState) {
        var playbackItem = currentTrack;

        if (playbackItem == null) {
            return;
        }

        final var titl2 = playbackItem.title;
        final var isError = temporaryAudioState.failed;
        var durationMs = temporaryAudioState.durationMs;

        // Decide which state to emit based on the source state's properties.
        final ExternalAudioPlayerUiState uiState;

        if (isError) {
            uiState = new ExternalAudioPlayerUiState(LoadState.ERROR, titl2, playbackItem.displayName, 0L, 0L, false, false, false, FailureReason.PLAYBACK_FAILED,
                    496);
        } else {
            // Prefer the player's reported duration; otherwise use the item's own, never below zero.
            var durationMsCoerceAtLeast = durationMs;
            Long longDurationMs = (durationMsCoerceAtLeast > 0L) ? durationMsCoerceAtLeast : null;
            long trackDurationMs = (longDurationMs != null) ? longDurationMs : playbackItem.durationMs;
            long safeDurationMs = Math.max(0, trackDurationMs);

            var displayTitle = titl2;
            var displaySubtitle = playbackItem.artist;
            // Negative positions are clamped to 0 below. The last flag uses the player's own
            // duration, not the fallback: a player reporting 0 with an item duration of 180000
            // shows 180000 but passes false.
            var safeDisplayPositionMs = temporaryAudioState.positionMs;

            // Create the new UI state.
            uiState = new ExternalAudioPlayerUiState(
                LoadState.READY, displayTitle, displaySubtitle, Math.max(0, safeDisplayPositionMs), safeDurationMs, temporaryAudioState.playing, true ^ temporaryAudioState.loading,
                temporaryAudioState.ready && (durationMs > 0), null, 512);
        }

        var content = this.mutableState;
        content.getClass();
        content.setValue(uiState);
    }

    /**
     * Clears currentTrack before resetting the player, so any publishState call made meanwhile
     * returns early.
     */
    public final void reset() {
        this.currentTrack = null;
        this.playback.reset();
        ExternalAudioPlayerUiState externalAudioPlayerUiState = new ExternalAudioPlayerUiState(null, null, null, 0L, 0L, false, false, false, null, 1023);
        MutableStateFlow content = this.mutableState;
        content.getClass();
        content.setValue(externalAudioPlayerUiState);
    }
}
