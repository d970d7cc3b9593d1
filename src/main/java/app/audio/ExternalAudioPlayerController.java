package app.audio;

import android.net.Uri;

import cc.h1_2;
import kotlinx.coroutines.Job;

import app.flow.b1_2;
import app.flow.r1_2;

import app.tasks.SuspendAction;
import app.artist.ArtistDetailFunctions;

/**
 * Drives one external audio session. generation rises on every cancelLoad, and work scheduled
 * under an older generation is skipped. State is written through mutableState and read through
 * state.
 */
public final class ExternalAudioPlayerController {
   public final q1.a_2 scope;
   public final ArtistDetailFunctions metadataLoader;
   public final SuspendAction focusGate;
   public final SuspendAction playbackService;
   public final r1_2 mutableState;
   public final b1_2 state;
   public boolean initialized;
   public boolean playRequested;
   public boolean pendingResume;
   public Uri sourceUri;
   public long generation;
   public Job loadJob;
   public TemporaryAudioSession temporaryAudio;

   public ExternalAudioPlayerController(
      q1.a_2 scope, ArtistDetailFunctions metadataLoader, SuspendAction focusGate, SuspendAction playbackService
   ) {
      this.scope = scope;
      this.metadataLoader = metadataLoader;
      this.focusGate = focusGate;
      this.playbackService = playbackService;
      this.mutableState = fc.o_2.c(new TemporaryAudioState());
      this.state = new b1_2(this.mutableState);
      this.playRequested = true;
   }

   /**
    * Launches a check that runs action only if the generation is unchanged when the check
    * executes.
    */
   public static final void runIfGeneration(ExternalAudioPlayerController controller, long expectedGeneration, pb.a_2 action) {
      cc.z_2.s(controller.scope, null, null, new PositionStaleCheck(expectedGeneration, controller, action, null), 3);
   }

   /**
    * The first call loads the source. Later calls reset and zero the position and duration instead
    * of loading again.
    */
   public static final void initializeOnce(ExternalAudioPlayerController controller) {
      if (!controller.initialized) {
         controller.initialized = true;
         controller.load();
         return;
      }
      controller.reset();
      r1_2 mutableState = controller.mutableState;
      TemporaryAudioState updated = TemporaryAudioState
         .copy((TemporaryAudioState) controller.state.p.getValue(), false, false, false, false, 0L, 0L, 111);
      mutableState.m(null, updated);
   }

   /**
    * keepPending false forgets any pending resume and also calls playbackService.c().
    */
   public final void pause(boolean keepPending) {
      b1_2 state = this.state;
      // Playback resumes later only if it was playing or about to play.
      this.pendingResume = keepPending
         && (this.pendingResume || ((TemporaryAudioState) state.p.getValue()).playing || this.playRequested);
      this.playRequested = false;
      TemporaryAudioSession session = this.temporaryAudio;
      if (session != null) {
         PlayerTask pauseTask = new PlayerTask(session, 0);
         session.handler.post(new a0.f0_2(session, 2, pauseTask));
      }

      TemporaryAudioState paused = TemporaryAudioState
         .copy((TemporaryAudioState) state.p.getValue(), false, false, false, false, 0L, 0L, 123);
      r1_2 mutableState = this.mutableState;
      mutableState.m(null, paused);
      if (!keepPending) {
         this.playbackService.c();
      }
   }

   /**
    * Unlike pause, stop always forgets a pending resume and always calls playbackService.c().
    */
   public final void stop() {
      this.pendingResume = false;
      this.playRequested = false;
      TemporaryAudioSession session = this.temporaryAudio;
      if (session != null) {
         PlayerTask pauseTask = new PlayerTask(session, 0);
         session.handler.post(new a0.f0_2(session, 2, pauseTask));
      }

      TemporaryAudioState stopped = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.p.getValue(), false, false, false, false, 0L, 0L, 123);
      r1_2 mutableState = this.mutableState;
      mutableState.m(null, stopped);
      this.playbackService.c();
   }

   /**
    * Does nothing without a source URI. cancelLoad runs first so the token and job capture the
    * bumped generation: for example, generation 3 becomes 4, and both hold 4.
    */
   public final void load() {
      Uri uri = this.sourceUri;
      if (uri == null) {
         return;
      }
      this.cancelLoad();
      long expectedGeneration = this.generation;
      TemporaryAudioState loading = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.p.getValue(), true, false, false, false, 0L, 0L, 120);
      r1_2 mutableState = this.mutableState;
      mutableState.m(null, loading);
      GenerationToken token = new GenerationToken(this, expectedGeneration);
      PositionCheckAction block = new PositionCheckAction(expectedGeneration, this, null, 0);
      // The job handle is kept so the next cancelLoad can cancel it.
      this.loadJob = cc.z_2.s(this.scope, null, null, block, 3);
      Boolean initialized = this.initialized;
      // The loader receives the initialized flag and the token, and preparation is then posted to
      // the new session's handler.
      TemporaryAudioSession session = (TemporaryAudioSession) this.metadataLoader.g(initialized, token);
      this.temporaryAudio = session;
      b1.a_2 prepareTask = new b1.a_2(session, 2, uri);
      session.handler.post(new a0.f0_2(session, 2, prepareTask));
   }

   /**
    * Runs even with no load active, in which case it only bumps the generation and nulls the
    * fields.
    */
   public final void cancelLoad() {
      // A new generation makes callbacks of the previous session stale.
      this.generation += 1L;
      h1_2 job = this.loadJob;
      if (job != null) {
         job.f(null);
      }

      this.loadJob = null;
      TemporaryAudioSession session = this.temporaryAudio;
      // compareAndSet releases a session only once, both on a separate thread and on its handler.
      if (session != null && session.cancelled.compareAndSet(false, true)) {
         new Thread(new TemporaryAudioReleaser(session, 0), "TemporaryAudioCancel").start();
         session.handler.post(new TemporaryAudioReleaser(session, 1));
      }

      this.temporaryAudio = null;
   }

   public final void seekTo(long positionMs) {
      TemporaryAudioState value = (TemporaryAudioState) this.state.p.getValue();
      // Seeking is ignored until the source is prepared with a positive duration.
      if (value.prepared) {
         long durationMs = value.durationMs;
         if (durationMs > 0L) {
            long clamped = cb.l_2.e(positionMs, 0L, durationMs);
            TemporaryAudioSession session = this.temporaryAudio;
            if (session != null) {
               SeekTask seekTask = new SeekTask(0, clamped, session);
               session.handler.post(new a0.f0_2(session, 2, seekTask));
            }

            TemporaryAudioState withPosition = TemporaryAudioState.copy(value, false, false, false, false, clamped, 0L, 87);
            r1_2 seekState = this.mutableState;
            seekState.m(null, withPosition);
         }
      }
   }

   public final void play() {
      // Without focus the play request is dropped, and playRequested is cleared.
      if (!(Boolean) this.focusGate.c()) {
         this.playRequested = false;
         return;
      }
      this.playRequested = true;
      TemporaryAudioSession session = this.temporaryAudio;
      if (session != null) {
         PlayerTask startTask = new PlayerTask(session, 1);
         session.handler.post(new a0.f0_2(session, 2, startTask));
      }

      TemporaryAudioState playing = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.p.getValue(), false, false, true, false, 0L, 0L, 115);
      r1_2 mutableState = this.mutableState;
      mutableState.m(null, playing);
   }

   /**
    * Full teardown that cancels the load, drops both flags and clears the playing state.
    */
   public final void reset() {
      this.cancelLoad();
      this.playRequested = false;
      this.pendingResume = false;
      this.playbackService.c();
      TemporaryAudioState cleared = TemporaryAudioState
         .copy((TemporaryAudioState) this.state.p.getValue(), false, false, false, false, 0L, 0L, 120);
      r1_2 mutableState = this.mutableState;
      mutableState.m(null, cleared);
   }

}
