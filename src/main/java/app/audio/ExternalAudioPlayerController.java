/*
 * Drives playback of one external audio source and publishes its progress as a state flow of
 * TemporaryAudioState values. load starts a new generation: it cancels the previous session, marks
 * the state as loading, launches a background job and gets from the metadata loader a session
 * whose handler prepares the URI. Play, pause, stop and seek post tasks to that session's handler
 * and update the state at once. The generation counter, bumped on every cancellation, lets
 * runIfGeneration drop callbacks from an earlier load. playRequested and pendingResume record
 * whether play was asked for and whether it should resume after a pause.
 */
package app.audio;

import android.net.Uri;



import app.tasks.SuspendAction;
import app.artist.ArtistDetailFunctions;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import app.playback.PlaybackTask;

public final class ExternalAudioPlayerController {
   public final CoroutineScope scope;
   public final ArtistDetailFunctions metadataLoader;
   /**
    * Invoked by play, and its result is cast to Boolean. False means playback may not start.
    */
   public final SuspendAction focusGate;
   /**
    * Invoked with its result ignored whenever playback stops, resets or pauses without keeping a
    * resume pending.
    */
   public final SuspendAction playbackService;
   public final MutableStateFlow mutableState;
   public final StateFlow state;
   /**
    * Set by the first initializeOnce call and passed to the metadata loader on every load.
    */
   public boolean initialized;
   public boolean playRequested;
   public boolean pendingResume;
   /**
    * load returns without doing anything while this is null.
    */
   public Uri sourceUri;
   /**
    * Incremented by every cancelLoad. Callbacks scheduled under an older value are dropped.
    */
   public long generation;
   public Job loadJob;
   public TemporaryAudioSession temporaryAudio;

   public ExternalAudioPlayerController(
      CoroutineScope scope, ArtistDetailFunctions metadataLoader, SuspendAction focusGate, SuspendAction playbackService
   ) {
      this.scope = scope;
      this.metadataLoader = metadataLoader;
      this.focusGate = focusGate;
      this.playbackService = playbackService;
      this.mutableState = StateFlowKt.MutableStateFlow(new TemporaryAudioState());
      this.state = FlowKt.asStateFlow(this.mutableState);
      // Starts true, so a pause(true) before any play tap still marks playback as pending resume.
      this.playRequested = true;
   }

   public static final void runIfGeneration(ExternalAudioPlayerController controller, long expectedGeneration, Function0 action) {
      // The generation is compared when the launched coroutine runs, not here, so a cancelLoad in
      // between drops the action.
      BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PositionStaleCheck(expectedGeneration, controller, action, null));
   }

   public static final void initializeOnce(ExternalAudioPlayerController controller) {
      if (!controller.initialized) {
         controller.initialized = true;
         controller.load();
         return;
      }
      // Every later call clears the session and the flags and publishes a cleared state without
      // reloading.
      controller.reset();
      MutableStateFlow mutableState = controller.mutableState;
      TemporaryAudioState updated = TemporaryAudioState
         .copy((TemporaryAudioState) controller.state.getValue(), false, false, false, false, 0L, 0L, 111);
      mutableState.setValue(updated);
   }

   public final void pause(boolean keepPending) {
      StateFlow state = this.state;
      // Playback resumes later only if it was playing or about to play.
      this.pendingResume = keepPending
         && (this.pendingResume || ((TemporaryAudioState) state.getValue()).playing || this.playRequested);
      // Cleared only after the line above has read it. Example: keepPending true with nothing
      // playing but playRequested set gives true, and keepPending false always gives false.
      this.playRequested = false;
      TemporaryAudioSession session = this.temporaryAudio;
      if (session != null) {
         PlayerTask pauseTask = new PlayerTask(session, 0);
         // Posted rather than run directly, so the pause task executes on the session's own
         // handler.
         session.handler.post(() -> session.runTask(pauseTask));
      }

      TemporaryAudioState paused = TemporaryAudioState
         .copy((TemporaryAudioState) state.getValue(), false, false, false, false, 0L, 0L, 123);
      MutableStateFlow mutableState = this.mutableState;
      mutableState.setValue(paused);
      // Only a pause that keeps a resume pending leaves the playback service callback uninvoked.
      if (!keepPending) {
         this.playbackService.invoke();
      }
   }

   public final void stop() {
      this.pendingResume = false;
      this.playRequested = false;
      TemporaryAudioSession session = this.temporaryAudio;
      if (session != null) {
         PlayerTask pauseTask = new PlayerTask(session, 0);
         session.handler.post(() -> session.runTask(pauseTask));
      }

      TemporaryAudioState stopped = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.getValue(), false, false, false, false, 0L, 0L, 123);
      MutableStateFlow mutableState = this.mutableState;
      mutableState.setValue(stopped);
      this.playbackService.invoke();
   }

   public final void load() {
      Uri uri = this.sourceUri;
      if (uri == null) {
         return;
      }
      // Cancelling first bumps the generation, so expectedGeneration below belongs to this load
      // alone.
      this.cancelLoad();
      long expectedGeneration = this.generation;
      TemporaryAudioState loading = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.getValue(), true, false, false, false, 0L, 0L, 120);
      MutableStateFlow mutableState = this.mutableState;
      mutableState.setValue(loading);
      GenerationToken token = new GenerationToken(this, expectedGeneration);
      BackgroundJob block = new BackgroundJob(expectedGeneration, this, 0);
      this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
      Boolean initialized = this.initialized;
      // The loader gets the token carrying this load's generation and returns the session that
      // later player tasks are posted to.
      TemporaryAudioSession session = (TemporaryAudioSession) this.metadataLoader.invoke(initialized, token);
      this.temporaryAudio = session;
      Function0 prepareTask = () -> new PlaybackTask(session, 2, uri).call();
      session.handler.post(() -> session.runTask(prepareTask));
   }

   public final void cancelLoad() {
      // A new generation makes callbacks of the previous session stale.
      this.generation += 1L;
      Job job = this.loadJob;
      if (job != null) {
         job.cancel(null);
      }

      this.loadJob = null;
      TemporaryAudioSession session = this.temporaryAudio;
      // compareAndSet releases each session once, however many times it is cancelled.
      if (session != null && session.cancelled.compareAndSet(false, true)) {
         // The release is split between a new background thread and a task posted to the session
         // handler.
         new Thread(new TemporaryAudioReleaser(session, 0), "TemporaryAudioCancel").start();
         session.handler.post(new TemporaryAudioReleaser(session, 1));
      }

      this.temporaryAudio = null;
   }

   public final void seekTo(long positionMs) {
      TemporaryAudioState value = (TemporaryAudioState) this.state.getValue();
      // Seeking is ignored until the source is ready and has a positive duration.
      if (value.ready) {
         long durationMs = value.durationMs;
         if (durationMs > 0L) {
            // Example: 90000 ms asked on a 60000 ms track becomes 60000, and -500 becomes 0.
            long clamped = RangesKt.coerceIn(positionMs, 0L, durationMs);
            TemporaryAudioSession session = this.temporaryAudio;
            if (session != null) {
               SeekAction seekTask = new SeekAction(0, clamped, session);
               session.handler.post(() -> session.runTask(seekTask));
            }

            TemporaryAudioState withPosition = TemporaryAudioState.copy(value, false, false, false, false, clamped, 0L, 87);
            MutableStateFlow seekState = this.mutableState;
            seekState.setValue(withPosition);
         }
      }
   }

   public final void play() {
      // A refused gate also clears playRequested, so this tap no longer counts as a play request.
      if (!(Boolean) this.focusGate.invoke()) {
         this.playRequested = false;
         return;
      }
      this.playRequested = true;
      TemporaryAudioSession session = this.temporaryAudio;
      if (session != null) {
         PlayerTask startTask = new PlayerTask(session, 1);
         session.handler.post(() -> session.runTask(startTask));
      }

      TemporaryAudioState playing = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.getValue(), false, false, true, false, 0L, 0L, 115);
      MutableStateFlow mutableState = this.mutableState;
      mutableState.setValue(playing);
   }

   public final void reset() {
      // cancelLoad comes first so the session is released and old-generation callbacks are dropped
      // before the state is cleared.
      this.cancelLoad();
      this.playRequested = false;
      this.pendingResume = false;
      this.playbackService.invoke();
      TemporaryAudioState cleared = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.getValue(), false, false, false, false, 0L, 0L, 120);
      MutableStateFlow mutableState = this.mutableState;
      mutableState.setValue(cleared);
   }

}
