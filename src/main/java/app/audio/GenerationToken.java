/*
 * Pairs the controller with the load generation captured when load created it. load hands it to
 * the metadata loader.
 */
package app.audio;

public final class GenerationToken {
   public final ExternalAudioPlayerController controller;
   public final long generation;

   public GenerationToken(ExternalAudioPlayerController controller, long generation) {
      this.controller = controller;
      this.generation = generation;
   }
}
